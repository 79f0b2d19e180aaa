/*
 * Opens the full-screen countdown from a row menu and checks the texts, the digit size and font,
 * the once-a-second update and the two-tap exit. The second test checks that the screen closes at
 * once when the reminder id is missing or no longer stored.
 */
package com.zenmeza.ycoffdatetool;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.zenmeza.ycoffdatetool.AD.MyApp;
import com.zenmeza.ycoffdatetool.Activity.MainActivity;
import com.zenmeza.ycoffdatetool.Activity.RemindFullActivity;
import com.zenmeza.ycoffdatetool.Bean.RemindBean;
import com.zenmeza.ycoffdatetool.Bean.RemindBeanSqlUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemindFullActivityTest {

    private static String text(RemindFullActivity full, int id) {
        return ((TextView) full.findViewById(id)).getText().toString();
    }

    /** Days, hours, minutes and seconds shown add up to the time left between then and now. */
    private static void assertShowsTimeLeftSince(RemindFullActivity full, RemindBean bean, long before) {
        // Converts the four shown fields back to seconds: days times 86400, hours times 3600,
        // minutes times 60, plus seconds.
        long shown = Long.parseLong(text(full, R.id.remind_less_day)) * 86400 + Long.parseLong(text(full, R.id.remind_less_hour)) * 3600
                + Long.parseLong(text(full, R.id.remind_less_min)) * 60 + Long.parseLong(text(full, R.id.remind_less_second));
        // The shown total must lie between the seconds left at the moment before the screen
        // started and the seconds left now. Integer division truncates both bounds.
        assertTrue(shown <= (bean.getTimeEnd() - before) / 1000 && shown >= (bean.getTimeEnd() - System.currentTimeMillis()) / 1000);
    }

    @Test
    public void countsDownEverySecondAndClosesOnSecondTap() {
        RemindBean bean = TestUi.store("Milk", null, 10);
        // 90061000 ms is 86400 + 3600 + 60 + 1 seconds, that is 1 day, 1 hour, 1 minute and 1
        // second, so every field starts above zero.
        bean.setTimeEnd(System.currentTimeMillis() + 90061000L);
        RemindBeanSqlUtil.getInstance().add(bean);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = (ListView) main.findViewById(R.id.id_listview);
        list.getAdapter().getView(0, null, list).findViewById(R.id.bt_more).performClick();
        TestUi.chooseItem(2);
        // Taken before the countdown screen is built, so it gives the upper bound of the time
        // left.
        long before = System.currentTimeMillis();
        RemindFullActivity full = TestUi.next(main, RemindFullActivity.class);

        assertEquals("距离" + bean.getDateEnd() + "仅剩：", text(full, R.id.remind_time));
        assertEquals("Milk", text(full, R.id.remind_name));
        assertShowsTimeLeftSince(full, bean, before);
        int[] digits = {R.id.remind_less_day, R.id.remind_less_hour, R.id.remind_less_min, R.id.remind_less_second};
        for (int id : digits) {
            TextView digit = (TextView) full.findViewById(id);
            // The digit size is computed in integer steps. For a height of 1920 it is 1920 / 2 *
            // 30 / 100 = 288.
            assertEquals(MyApp.mHeight / 2 * 30 / 100, digit.getTextSize(), 0.01);
            assertEquals("fonts/ds_digi.ttf", shadowOf(digit.getTypeface()).getFontDescription().getFamilyName());
        }
        ((TextView) full.findViewById(R.id.remind_less_second)).setText("-");
        before = System.currentTimeMillis();
        // Advances the main looper's clock by one second and runs what was posted for that time.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertShowsTimeLeftSince(full, bean, before);

        // The first tap on the background only warns; the second one finishes the screen.
        full.findViewById(R.id.rel_main).performClick();
        assertEquals("再点击一次即可退出！", ShadowToast.getTextOfLatestToast());
        assertFalse(full.isFinishing());
        full.findViewById(R.id.rel_main).performClick();
        assertTrue(full.isFinishing());
    }

    @Test
    public void closesWhenOpenedWithoutReminderOrWithADeletedOne() {
        // Without a remindID extra, the screen finishes during onCreate.
        assertTrue(Robolectric.buildActivity(RemindFullActivity.class).create().get().isFinishing());
        // The id belongs to a reminder that was stored and then deleted, so it is no longer found.
        Intent deleted = new Intent().putExtra("remindID", TestUi.store("Milk", null, 1).getRemindID());
        RemindBeanSqlUtil.getInstance().delByID(deleted.getStringExtra("remindID"));
        assertTrue(Robolectric.buildActivity(RemindFullActivity.class, deleted).create().get().isFinishing());
    }
}
