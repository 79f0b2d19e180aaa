package com.zenmeza.ycoffdatetool.Bean;

/**
 * @描述 EventBus事件：列表数据变化（如排序方式改变）时发送
 **/
public class ChangDataBean {
}
