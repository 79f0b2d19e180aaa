/*
 * Checks the first screen after start: the fixed 全部 tab comes first, one tab per stored group
 * follows, and the first list shows the stored reminder's name.
 */
package com.zenmeza.ycoffdatetool;

import android.support.design.widget.TabLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenmeza.ycoffdatetool.Activity.MainActivity;
import com.zenmeza.ycoffdatetool.Bean.RangeBean;
import com.zenmeza.ycoffdatetool.Bean.RangeBeanSqlUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsAllTabGroupTabAndStoredReminder() {
        RangeBeanSqlUtil.getInstance().add(new RangeBean(null, "冰箱"));
        TestUi.store("牛奶", "冰箱", 10);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        TabLayout tabs = (TabLayout) activity.findViewById(R.id.id_tab_layout);
        // One group gives two tabs, because 全部 is always at index 0.
        assertEquals(2, tabs.getTabCount());
        assertEquals("全部", tabs.getTabAt(0).getText());
        assertEquals("冰箱", tabs.getTabAt(1).getText());
        // findViewById on the pager returns the first list view in its view tree. Only one
        // reminder exists, so that list holds a single row whichever page it belongs to.
        ListView list = (ListView) activity.findViewById(R.id.id_view_pager).findViewById(R.id.id_listview);
        assertEquals(1, list.getAdapter().getCount());
        TextView name = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.id_name);
        assertEquals("牛奶", name.getText().toString());
    }
}
