package com.zenmeza.ycoffdatetool.Bean;

/**
 * @描述 EventBus事件：分组变化时发送，首页重建分组页
 **/
public class ChangPagerBean {
}
