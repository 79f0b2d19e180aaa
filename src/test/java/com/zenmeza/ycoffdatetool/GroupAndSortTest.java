/*
 * Robolectric tests that drive the real screens as a user would. They add a group from the
 * add-reminder screen, save a reminder into another group from a group's tab, and pick each sort
 * order from the title bar. Data is written straight to the database, and pages are found through
 * their pager tag.
 */
package com.zenmeza.ycoffdatetool;

import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.zenmeza.ycoffdatetool.Activity.AddRemindActivity;
import com.zenmeza.ycoffdatetool.Activity.FolderSetActivity;
import com.zenmeza.ycoffdatetool.Activity.MainActivity;
import com.zenmeza.ycoffdatetool.Bean.RangeBean;
import com.zenmeza.ycoffdatetool.Bean.RangeBeanSqlUtil;
import com.zenmeza.ycoffdatetool.Bean.RemindBeanSqlUtil;
import com.youyi.yyviewsdklibrary.View.MyEditView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GroupAndSortTest {

    private static View page(MainActivity main, int position) {
        // FragmentPagerAdapter tags each fragment as android:switcher:<pager id>:<position>, so
        // this finds the fragment at a position. A page the pager has not created yet is not
        // found.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.id_view_pager + ":" + position).getView();
    }

    @Test
    public void choosingAGroupWithNoneOpensGroupScreenWhichAddsATab() {
        // Main is built first, so it is already open and must pick up the new group through the
        // ChangPagerBean event rather than at creation.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AddRemindActivity add = Robolectric.buildActivity(AddRemindActivity.class).setup().get();
        // With no groups stored, the group picker shows a warning and asks for the group screen
        // instead.
        add.findViewById(R.id.id_chose_gorup_layout).performClick();
        assertEquals("请先创建分组！", ShadowToast.getTextOfLatestToast());
        FolderSetActivity folder = TestUi.next(add, FolderSetActivity.class);

        TestUi.titleBar(folder, 2);
        TestUi.input("  ");
        assertEquals("请输入分组名称！", ShadowToast.getTextOfLatestToast());
        TestUi.titleBar(folder, 2);
        TestUi.input("冰箱");
        TextView listed = (TextView) ((android.widget.ListView) folder.findViewById(R.id.id_listview)).getAdapter().getView(0, null, null);
        assertEquals("冰箱", listed.getText().toString());
        TabLayout tabs = (TabLayout) main.findViewById(R.id.id_tab_layout);
        // Tab 0 is the all page, so the first group sits at tab 1.
        assertEquals("冰箱", tabs.getTabAt(1).getText());
    }

    @Test
    public void groupTabListsItsRemindersAndAddsIntoIt() {
        RangeBeanSqlUtil.getInstance().add(new RangeBean(null, "冰箱"));
        RangeBeanSqlUtil.getInstance().add(new RangeBean(null, "药箱"));
        TestUi.store("牛奶", "冰箱", 3);
        TestUi.store("面包", null, 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View fridge = page(main, 1);
        assertEquals(Arrays.asList("牛奶"), TestUi.names(fridge.findViewById(R.id.id_listview)));
        assertEquals(View.GONE, fridge.findViewById(R.id.id_empty).getVisibility());
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.id_view_pager)).setCurrentItem(2);
        // A pager keeps only one page on each side of the current one by default, so page 2 exists
        // only after moving to it and idling the main looper.
        TestUi.idle();
        assertEquals(View.VISIBLE, page(main, 2).findViewById(R.id.id_empty).getVisibility());

        fridge.findViewById(R.id.bt_add).performClick();
        AddRemindActivity add = TestUi.next(main, AddRemindActivity.class);
        assertEquals("冰箱", ((TextView) add.findViewById(R.id.tv_gorup)).getText().toString());
        add.findViewById(R.id.id_chose_gorup_layout).performClick();
        // Item 1 is the second group in database order.
        TestUi.chooseItem(1);
        assertEquals("药箱", ((TextView) add.findViewById(R.id.tv_gorup)).getText().toString());
        ((MyEditView) add.findViewById(R.id.id_edit_name)).setText("碘伏");
        // A picture is needed to save: one from the camera.
        shadowOf(add.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        add.findViewById(R.id.id_edit_img).performClick();
        TestUi.chooseItem(0);
        // Pressing the menu button saves the reminder, which must land under the group chosen
        // last, not under the tab it was started from.
        TestUi.titleBar(add, 2);
        assertEquals("碘伏", RemindBeanSqlUtil.getInstance().searchAllByRangeName("药箱").get(0).getRemindName());

        // When the system recreates the screen, the group tab still lists only its own reminders.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        assertEquals(Arrays.asList("牛奶"), TestUi.names(page(again, 1).findViewById(R.id.id_listview)));
    }

    @Test
    public void titleOffersFourOrdersThatReorderEveryListAndStay() {
        RangeBeanSqlUtil.getInstance().add(new RangeBean(null, "冰箱"));
        // Days left of 5, 9 and 1 give due dates in that order. The default order, ascending by
        // date, lists them as c, b, a.
        TestUi.store("b", "冰箱", 5);
        TestUi.store("a", "冰箱", 9);
        TestUi.store("c", "冰箱", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Arrays.asList("c", "b", "a"), TestUi.names(page(main, 0).findViewById(R.id.id_listview)));

        // Each row holds a menu text and the names expected after choosing it. Item 0, ascending
        // by date, is the default checked above.
        String[][] orders = {{"按提醒日降序", "a", "b", "c"}, {"按提醒内容降序", "c", "b", "a"}, {"按提醒内容升序", "a", "b", "c"}};
        for (int i = 0; i < orders.length; i++) {
            TestUi.titleBar(main, 1);
            // The dialog items follow the title's array order, so row i sits at item i + 1.
            assertEquals(orders[i][0], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[i + 1].toString());
            TestUi.chooseItem(i + 1);
            List<String> expected = Arrays.asList(orders[i][1], orders[i][2], orders[i][3]);
            assertEquals(expected, TestUi.names(page(main, 0).findViewById(R.id.id_listview)));
            assertEquals(expected, TestUi.names(page(main, 1).findViewById(R.id.id_listview)));
        }
        // A new activity still uses the last choice, ascending by content, so the choice lasts
        // beyond the screen.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Arrays.asList("a", "b", "c"), TestUi.names(page(restarted, 0).findViewById(R.id.id_listview)));
    }
}
