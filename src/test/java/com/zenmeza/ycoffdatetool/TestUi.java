package com.zenmeza.ycoffdatetool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenmeza.ycoffdatetool.Bean.RemindBean;
import com.zenmeza.ycoffdatetool.Bean.RemindBeanSqlUtil;
import com.zenmeza.ycoffdatetool.Util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** What the tests do as a user: store a reminder, tap the title bar, answer the latest dialog. */
public class TestUi {

    /** Stores a reminder as AddRemindActivity would, ending the given number of days from today. */
    public static RemindBean store(String name, String group, int daysLeft) {
        long end = TimeUtils.getLongTime(TimeUtils.getCurrentDate()) + daysLeft * 86400000L;
        RemindBean bean = new RemindBean(null, TimeUtils.createID(), name, group, TimeUtils.getCurrentDate(),
                TimeUtils.formatDate(end), end, end, name + ".png", 0, false, false, "day0", 0, "time7", "07:00", "all", false);
        RemindBeanSqlUtil.getInstance().add(bean);
        return bean;
    }

    /** 0 back, 1 title, 2 menu. */
    public static void titleBar(Activity activity, int index) {
        ((ViewGroup) activity.findViewById(R.id.id_title_bar)).getChildAt(index).performClick();
        idle();
    }

    public static void chooseItem(int index) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        idle();
    }

    public static void clickButton(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    /** Types into the latest edit dialog and presses OK. */
    public static void input(String text) {
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(text);
        clickButton(DialogInterface.BUTTON_POSITIVE);
    }

    /** Starts the activity that the given one asked for, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The names that a reminder list shows, top to bottom. */
    public static List<String> names(View list) {
        ListAdapter adapter = ((ListView) list).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((TextView) adapter.getView(i, null, (ListView) list).findViewById(R.id.id_name)).getText().toString());
        }
        return names;
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }
}
