/*
 * Exercises the reminder list on the first page: search, day colours and the per-row menu. setUp
 * stores three reminders ending in 10, 2 and 0 days. The list orders them by end date, so rows 0,
 * 1 and 2 are Bread, milk tea and Milk. rowMenu opens a row's more button and picks a menu item,
 * and each test then checks the database through RemindBeanSqlUtil, the shown views or what
 * Robolectric recorded.
 */
package com.zenmeza.ycoffdatetool;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenmeza.ycoffdatetool.Activity.MainActivity;
import com.zenmeza.ycoffdatetool.Activity.RemindFullActivity;
import com.zenmeza.ycoffdatetool.Bean.RemindBean;
import com.zenmeza.ycoffdatetool.Bean.RemindBeanSqlUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OffTimeFragmentTest {

    private MainActivity mMain;
    private ListView mList;
    /**
     * The reminder at row 2, whose stored flags the menu tests read back by id.
     */
    private RemindBean mMilk;

    @Before
    public void setUp() {
        mMilk = TestUi.store("Milk", null, 10);
        TestUi.store("milk tea", null, 2);
        TestUi.store("Bread", null, 0);
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        mList = (ListView) mMain.findViewById(R.id.id_listview);
    }

    private View row(int position) {
        // Builds a fresh row view from the adapter, so it reflects the adapter's data at the
        // moment of the call.
        return mList.getAdapter().getView(position, null, mList);
    }

    private void rowMenu(int position, int item) {
        row(position).findViewById(R.id.bt_more).performClick();
        TestUi.chooseItem(item);
    }

    @Test
    public void searchKeepsMatchesIgnoringCaseAndMarksTheTextRed() {
        EditText search = (EditText) mMain.findViewById(R.id.id_search_view);
        search.setText("mil");
        // Matching ignores case, and both matches keep their end-date order, milk tea before Milk.
        assertEquals(Arrays.asList("milk tea", "Milk"), TestUi.names(mList));
        Spanned name = (Spanned) ((TextView) row(0).findViewById(R.id.id_name)).getText();
        ForegroundColorSpan red = name.getSpans(0, name.length(), ForegroundColorSpan.class)[0];
        // The match is coloured with a ForegroundColorSpan of opaque red over exactly the typed
        // text.
        assertEquals(0xFFFF0000, red.getForegroundColor());
        assertEquals("mil", name.subSequence(name.getSpanStart(red), name.getSpanEnd(red)).toString());
        search.setText("");
        // An empty search brings back all three reminders.
        assertEquals(3, mList.getAdapter().getCount());
    }

    @Test
    public void daysLeftAreColouredByHowSoon() {
        int[] colours = {R.color.red, R.color.warningColor, R.color.successColor};
        for (int i = 0; i < 3; i++) {
            // Rows at 0, 2 and 10 days left use the red, warning and success colours in that
            // order.
            assertEquals(mMain.getResources().getColor(colours[i]), ((TextView) row(i).findViewById(R.id.id_day)).getCurrentTextColor());
        }
    }

    @Test
    public void notificationMenuStoresFlagShowsNotificationAndTipUntilTurnedOff() {
        NotificationManager manager = (NotificationManager) mMain.getSystemService(Context.NOTIFICATION_SERVICE);
        // Menu item 0 on Milk stores the notification flag and posts one notification titled with
        // the name. It then shows a tip dialog.
        rowMenu(2, 0);
        assertTrue(RemindBeanSqlUtil.getInstance().searchByID(mMilk.getRemindID()).getIsNotic());
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Milk", shadowOf(shown.get(0)).getContentTitle());
        TestUi.clickButton(DialogInterface.BUTTON_POSITIVE);
        // A second reminder adds a second notification rather than replacing the first.
        rowMenu(1, 0);
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
        // The negative button of the tip dialog turns the tip off for later uses.
        TestUi.clickButton(DialogInterface.BUTTON_NEGATIVE);
        rowMenu(0, 0);
        // The latest dialog is then the row menu itself, which has no message, so no tip was
        // shown.
        assertEquals("no tip after 不再提示", 0, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().length());
    }

    @Test
    public void floatMenuNeedsOverlayPermission() {
        // Item 1 without overlay permission only toasts and opens the overlay settings screen; the
        // float flag stays false.
        rowMenu(2, 1);
        assertEquals("请先打开悬浮权限！", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(mMain.getApplication()).getNextStartedActivity().getAction());
        assertFalse(RemindBeanSqlUtil.getInstance().searchByID(mMilk.getRemindID()).getIsFloat());
        // Once overlays are allowed, the same item stores the float flag.
        ShadowSettings.setCanDrawOverlays(true);
        rowMenu(2, 1);
        assertTrue(RemindBeanSqlUtil.getInstance().searchByID(mMilk.getRemindID()).getIsFloat());
    }

    @Test
    public void fullScreenMenuOpensCountdownOfThatReminder() {
        rowMenu(2, 2);
        // Item 2 starts the full-screen countdown with the reminder's id in the remindID extra.
        assertEquals(mMilk.getRemindID(), shadowOf(mMain).getNextStartedActivity().getStringExtra("remindID"));
    }

    @Test
    public void deleteAsksFirstAndShowsEmptyViewAfterTheLast() {
        rowMenu(0, 4);
        // Delete asks first, and the negative button leaves all three reminders stored.
        TestUi.clickButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, RemindBeanSqlUtil.getInstance().searchAll().size());
        // Each round deletes the top row, and the list and the database shrink together down to
        // zero.
        for (int left = 2; left >= 0; left--) {
            rowMenu(0, 4);
            TestUi.clickButton(DialogInterface.BUTTON_POSITIVE);
            assertEquals(left, mList.getAdapter().getCount());
            assertEquals(left, RemindBeanSqlUtil.getInstance().searchAll().size());
        }
        assertEquals(View.VISIBLE, mMain.findViewById(R.id.id_empty).getVisibility());
    }

    @Test
    public void unpaidUserCannotAddASeventhReminder() {
        for (int i = 0; i < 3; i++) {
            // Three more reminders on top of setUp's three make six, the limit for an unpaid user.
            TestUi.store("item" + i, null, 5);
        }
        mMain.findViewById(R.id.bt_add).performClick();
        assertEquals("普通用户目前只能添加6个提醒哦！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The limit dialog replaces the add screen, so no activity is started.
        assertNull(shadowOf(mMain).getNextStartedActivity());
    }
}
