/*
 * Turns a reminder's end date and advance setting into the text of when it should fire. The result
 * is the date in yyyy年MM月dd日 form, a space, and an HH:mm time, or 不提醒 for dayno.
 */
package com.zenmeza.ycoffdatetool.App;

import com.zenmeza.ycoffdatetool.Bean.Enum.BeforeTypeEnum;
import com.zenmeza.ycoffdatetool.Bean.Enum.RemindTimeEnum;
import com.zenmeza.ycoffdatetool.Bean.RemindBean;
import com.zenmeza.ycoffdatetool.Util.TimeUtils;

import java.util.Calendar;

/**
 * @描述 计算实际提醒时间：过期日期减去提前天数，加上提醒时刻
 **/
public class AlarmUtil {

    public static String getRealAlarmTime(RemindBean remindBean) {
        return getRealAlarmTime(remindBean.getDateEnd(), remindBean.getBeforeType(), remindBean.getBeforeTypeValue(),
                remindBean.getRemindTime(), remindBean.getRemindTimeValue());
    }

    public static String getRealAlarmTime(String dateEnd, String beforeType, int beforeTypeValue, String remindTime, String remindTimeValue) {
        int beforeDay;
        // Enum.valueOf throws IllegalArgumentException for a name that is not a constant. The
        // fixed cases give 0, 1 or 3 days, and every other constant, such as dayuser in the tests,
        // uses beforeTypeValue.
        switch (BeforeTypeEnum.valueOf(beforeType)) {
            case dayno:
                return "不提醒";
            case day0:
                beforeDay = 0;
                break;
            case day1:
                beforeDay = 1;
                break;
            case day3:
                beforeDay = 3;
                break;
            default:
                beforeDay = beforeTypeValue;
                break;
        }
        String time;
        // A constant without its own case, such as time7 in the tests, falls back to 07:00. Only
        // timeuser uses remindTimeValue, taken as given.
        switch (RemindTimeEnum.valueOf(remindTime)) {
            case time9:
                time = "09:00";
                break;
            case time11:
                time = "11:00";
                break;
            case time12:
                time = "12:00";
                break;
            case timeuser:
                time = remindTimeValue;
                break;
            default:
                time = "07:00";
                break;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(TimeUtils.getLongTime(dateEnd));
        // Calendar rolls months and years over: 2027年01月10日 minus 10 days gives 2026年12月31日.
        calendar.add(Calendar.DAY_OF_MONTH, -beforeDay);
        return TimeUtils.formatDate(calendar.getTimeInMillis()) + " " + time;
    }
}
