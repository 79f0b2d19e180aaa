package com.zenmeza.ycoffdatetool.Bean;

/**
 * @描述 EventBus事件：每秒发送一次，用于刷新倒计时
 **/
public class UpdateTimeBean {
}
