/*
 * Runs the reminder editor under Robolectric by driving its real views, then checks both the
 * screen and the database. One test walks a full add from the home screen and checks every stored
 * field and the list row. One checks that save refuses first a missing picture, then a missing
 * name. One edits a stored reminder from its row. Dialog input, menu choices and title-bar presses
 * go through TestUi helpers. Each test starts from an empty database.
 */
package com.zenmeza.ycoffdatetool;

import android.Manifest;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.Settings;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenmeza.ycoffdatetool.Activity.AddRemindActivity;
import com.zenmeza.ycoffdatetool.Activity.MainActivity;
import com.zenmeza.ycoffdatetool.Bean.RemindBean;
import com.zenmeza.ycoffdatetool.Bean.RemindBeanSqlUtil;
import com.zenmeza.ycoffdatetool.Util.TimeUtils;
import com.youyi.yyviewsdklibrary.View.MyEditView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddRemindActivityTest {

    /**
     * The Robolectric application, used to grant permissions, read started intents and reach the
     * files directories.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the text of a child of a ViewGroup. Child 1 of the title bar is its title text.
     */
    private static String text(android.app.Activity activity, int id, int child) {
        return ((TextView) ((android.view.ViewGroup) activity.findViewById(id)).getChildAt(child)).getText().toString();
    }

    /**
     * TestUi.idle runs after each click so that the following assertion sees the result of the
     * click.
     */
    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestUi.idle();
    }

    /**
     * Covers the happy path: defaults, every picker and button, the custom-day validation, saving,
     * and how the saved row is shown.
     */
    @Test
    public void addFromListStoresEveryChoiceAndShowsTheRow() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.bt_add);
        AddRemindActivity add = TestUi.next(main.get(), AddRemindActivity.class);
        String today = TimeUtils.getCurrentDate();
        // A new reminder starts with both dates on today.
        assertEquals(today, text(add, R.id.id_edit_date_start));
        assertEquals(today, text(add, R.id.id_edit_date_end));
        for (int id : new int[]{R.id.bt_day0, R.id.bt_time0, R.id.bt_tip_all}) {
            assertTrue(((CompoundButton) add.findViewById(id)).isChecked());
        }
        // The defaults are day0 and the first time button. AlarmUtil's default branch gives 07:00,
        // so the alarm falls on today at 07:00.
        assertEquals("提醒时间为：" + today + " 07:00", text(add, R.id.id_real_time));

        // With camera permission granted, choosing item 0 goes on to capture without a permission
        // prompt.
        shadowOf(mApp).grantPermissions(Manifest.permission.CAMERA);
        click(add, R.id.id_edit_img);
        TestUi.chooseItem(0);
        ImageView img = (ImageView) add.findViewById(R.id.id_edit_img);
        // Polls up to 100 times at 50 ms, about 5 seconds, because the image arrives
        // asynchronously.
        for (int i = 0; i < 100 && img.getDrawable() == null; i++) {
            Thread.sleep(50);
            TestUi.idle();
        }
        assertNotNull(img.getDrawable());

        ((MyEditView) add.findViewById(R.id.id_edit_name)).setText("酸奶");
        click(add, R.id.id_edit_date_end);
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so (2027, 0, 10) is 10 January 2027.
        datePicker.updateDate(2027, 0, 10);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(add, R.id.bt_day_user);
        // "1.5" is not a whole day count, so it is refused with a toast. The following "5" is
        // accepted.
        TestUi.input("1.5");
        assertEquals("输入有误!", ShadowToast.getTextOfLatestToast());
        click(add, R.id.bt_day_user);
        TestUi.input("5");
        assertEquals("提前5天", text(add, R.id.bt_day_user));
        // 10 − 5 days gives the 5th, at the still-default 07:00.
        assertEquals("提醒时间为：2027年01月05日 07:00", text(add, R.id.id_real_time));
        click(add, R.id.bt_day2);
        click(add, R.id.bt_time1);
        // The stored beforeType asserted below is "day3", so bt_day2 selects three days: 10 − 3 =
        // 7. bt_time1 selects 09:00.
        assertEquals("提醒时间为：2027年01月07日 09:00", text(add, R.id.id_real_time));
        click(add, R.id.bt_time_user);
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(18, 5);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestUi.idle();
        // A custom time replaces the preset, and "18:05" is later stored as remindTimeValue with
        // remindTime timeuser.
        assertEquals("提醒时间为：2027年01月07日 18:05", text(add, R.id.id_real_time));
        click(add, R.id.bt_tip_notic);
        click(add, R.id.bt_tip_alert);
        // Without overlay permission, tapping alert opens the overlay settings screen. The saved
        // remindTip asserted below stays "notic".
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(mApp).getNextStartedActivity().getAction());

        // Title-bar entry 2 is the save action, as the success toast and the finishing activity
        // show.
        TestUi.titleBar(add, 2);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        List<RemindBean> all = RemindBeanSqlUtil.getInstance().searchAll();
        assertEquals(1, all.size());
        RemindBean bean = all.get(0);
        assertEquals("酸奶", bean.getRemindName());
        // Both stored times are local midnight of their dates, matching TimeUtils.getLongTime.
        assertEquals(TimeUtils.getLongTime("2027年01月10日"), bean.getTimeEnd());
        assertEquals(TimeUtils.getLongTime(today), bean.getTimeStart());
        assertEquals("day3", bean.getBeforeType());
        assertEquals("timeuser", bean.getRemindTime());
        assertEquals("18:05", bean.getRemindTimeValue());
        assertEquals("notic", bean.getRemindTip());
        // The picture was written to a real file, and its path is stored in img.
        assertTrue(new File(bean.getImg()).isFile());

        // Pausing and resuming the home screen makes it reload the list, so the new reminder
        // appears.
        main.pause().resume();
        ListView list = (ListView) main.get().findViewById(R.id.id_listview);
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("酸奶", ((TextView) row.findViewById(R.id.id_name)).getText().toString());
        // 10 January 2027 is a Sunday, and the row shows the date, three spaces, then the weekday.
        assertEquals("过期时间：2027年01月10日   星期日", ((TextView) row.findViewById(R.id.id_detail)).getText().toString());
        assertEquals("提醒时间：2027年01月07日 18:05", ((TextView) row.findViewById(R.id.id_tip_time)).getText().toString());
        // Counted with java.time rather than TimeUtils, so the row's day count is checked against
        // an independent calculation.
        long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(2027, 1, 10));
        assertEquals("" + days, ((TextView) row.findViewById(R.id.id_day)).getText().toString());
    }

    /**
     * The picture check runs before the name check, and neither lets anything reach the database.
     */
    @Test
    public void saveIsRefusedWithoutPictureThenWithoutName() throws Exception {
        AddRemindActivity add = Robolectric.buildActivity(AddRemindActivity.class).setup().get();
        TestUi.titleBar(add, 2);
        assertEquals("请先拍摄物品主图", ShadowToast.getTextOfLatestToast());

        // Writes a real PNG into the external pictures directory so that the gallery path has an
        // image to pick.
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(mApp.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "tea.png"))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(mApp).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(add, R.id.id_edit_img);
        // Picks the second entry of the image menu, then the first entry offered next.
        TestUi.chooseItem(1);
        TestUi.chooseItem(0);
        // Exactly one PNG ends up copied into the internal files directory.
        assertEquals(1, mApp.getFilesDir().listFiles((dir, name) -> name.endsWith(".png")).length);
        TestUi.titleBar(add, 2);
        // With a picture present, the empty name is now what blocks the save, and the screen stays
        // open.
        assertEquals("请输入名称！", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(0, RemindBeanSqlUtil.getInstance().searchAll().size());
    }

    /**
     * The row menu and a plain row tap both open the editor for the same reminder. Saving there
     * overwrites that reminder instead of adding another.
     */
    @Test
    public void editFromRowAndRowMenuUpdatesTheSameReminder() {
        RemindBean stored = TestUi.store("牛奶", null, 10);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ListView list = (ListView) main.get().findViewById(R.id.id_listview);
        android.view.View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.bt_more).performClick();
        // Entry 3 of the row's menu opens the editor with the title "编辑".
        TestUi.chooseItem(3);
        assertEquals("编辑", text(TestUi.next(main.get(), AddRemindActivity.class), R.id.id_title_bar, 1));
        row.performClick();
        AddRemindActivity edit = TestUi.next(main.get(), AddRemindActivity.class);
        // The editor is filled with the stored name, end date and day0 choice.
        assertEquals("牛奶", ((MyEditView) edit.findViewById(R.id.id_edit_name)).getText());
        assertEquals(stored.getDateEnd(), text(edit, R.id.id_edit_date_end));
        assertTrue(((CompoundButton) edit.findViewById(R.id.bt_day0)).isChecked());

        ((MyEditView) edit.findViewById(R.id.id_edit_name)).setText("全脂牛奶");
        // Overlay permission is granted here, so choosing alert is kept this time and saved.
        ShadowSettings.setCanDrawOverlays(true);
        click(edit, R.id.bt_tip_alert);
        TestUi.titleBar(edit, 2);
        List<RemindBean> all = RemindBeanSqlUtil.getInstance().searchAll();
        assertEquals(1, all.size());
        // Saving under the same remindID replaces the row, so the count stays at 1.
        assertEquals(stored.getRemindID(), all.get(0).getRemindID());
        assertEquals("全脂牛奶", all.get(0).getRemindName());
        assertEquals("alert", all.get(0).getRemindTip());

        // A reminder deleted while its row is still shown is saved again as a new one.
        RemindBeanSqlUtil.getInstance().delByID(stored.getRemindID());
        // The editor opened from the stale row still accepts a save once a new picture and name
        // are given.
        row.performClick();
        AddRemindActivity gone = TestUi.next(main.get(), AddRemindActivity.class);
        shadowOf(mApp).grantPermissions(Manifest.permission.CAMERA);
        click(gone, R.id.id_edit_img);
        TestUi.chooseItem(0);
        ((MyEditView) gone.findViewById(R.id.id_edit_name)).setText("酸奶");
        TestUi.titleBar(gone, 2);
        // The reminder is stored again, under the new name.
        assertEquals("酸奶", RemindBeanSqlUtil.getInstance().searchAll().get(0).getRemindName());
    }
}
