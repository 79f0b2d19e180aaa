/*
 * Checks getRealAlarmTime against one end date for each fixed advance and time choice, for a
 * user-set advance and time, and for the no-reminder case.
 */
package com.zenmeza.ycoffdatetool;

import com.zenmeza.ycoffdatetool.App.AlarmUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AlarmUtilTest {

    @Test
    public void dueTimeIsEndDateLessAdvanceDaysAtTheChosenTime() {
        String end = "2027年01月10日";
        assertEquals("2027年01月10日 07:00", AlarmUtil.getRealAlarmTime(end, "day0", 0, "time7", ""));
        assertEquals("2027年01月09日 11:00", AlarmUtil.getRealAlarmTime(end, "day1", 0, "time11", ""));
        assertEquals("2027年01月07日 09:00", AlarmUtil.getRealAlarmTime(end, "day3", 0, "time9", ""));
        assertEquals("2027年01月07日 12:00", AlarmUtil.getRealAlarmTime(end, "day3", 0, "time12", ""));
        // Going ten days back from 10 January crosses into the previous year.
        assertEquals("2026年12月31日 18:30", AlarmUtil.getRealAlarmTime(end, "dayuser", 10, "timeuser", "18:30"));
        assertEquals("不提醒", AlarmUtil.getRealAlarmTime(end, "dayno", 0, "time7", ""));
    }
}
