/*
 * Constant names are saved as text and parsed back with valueOf.
 */
package com.zenmeza.ycoffdatetool.Bean.Enum;

/**
 * @描述 提醒时间：07:00、09:00、11:00、12:00、自定义
 **/
public enum RemindTimeEnum {
    time7, time9, time11, time12, timeuser
}
