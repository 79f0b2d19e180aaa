package com.zenmeza.ycoffdatetool;

import com.zenmeza.ycoffdatetool.Bean.RemindBean;
import com.zenmeza.ycoffdatetool.Bean.RemindBeanSqlUtil;
import com.zenmeza.ycoffdatetool.Util.TimeUtils;

/** Stores a reminder as AddRemindActivity would, ending the given number of days from today. */
public class Reminders {

    public static RemindBean store(String name, String group, int daysLeft) {
        long end = TimeUtils.getLongTime(TimeUtils.getCurrentDate()) + daysLeft * 86400000L;
        RemindBean bean = new RemindBean(null, TimeUtils.createID(), name, group, TimeUtils.getCurrentDate(),
                TimeUtils.paseDate(end), end, end, "", 0, false, false, "day0", 0, "time7", "07:00", "all", false);
        RemindBeanSqlUtil.getInstance().add(bean);
        return bean;
    }
}
