/*
 * Constant names are saved as text and parsed back with valueOf.
 */
package com.zenmeza.ycoffdatetool.Bean.Enum;

/**
 * @描述 提前提醒的天数类型：不提醒、当天、提前1天、提前3天、自定义
 **/
public enum BeforeTypeEnum {
    dayno, day0, day1, day3, dayuser
}
