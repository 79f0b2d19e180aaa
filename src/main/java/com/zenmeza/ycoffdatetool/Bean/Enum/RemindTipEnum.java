/*
 * Constant names are saved as text in the remindTip column.
 */
package com.zenmeza.ycoffdatetool.Bean.Enum;

/**
 * @描述 提醒方式：通知、弹窗、全部
 **/
public enum RemindTipEnum {
    notic, alert, all
}
