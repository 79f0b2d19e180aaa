/*
 * Builds the home screen as tabbed pages. Page 0, titled 全部, is an OffTimeFragment with no group;
 * after it comes one OffTimeFragment per stored group, in the order the database returns them. The
 * title bar menu opens the group screen, and a title tap picks one of four sort orders, which is
 * saved and announced with ChangDataBean. The activity stays registered with EventBus from
 * onCreate to onDestroy, so a ChangPagerBean, posted when a group is added, rebuilds every page.
 */
package com.zenmeza.ycoffdatetool.Activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenmeza.ycoffdatetool.Bean.ChangDataBean;
import com.zenmeza.ycoffdatetool.Bean.ChangPagerBean;
import com.zenmeza.ycoffdatetool.Bean.RangeBean;
import com.zenmeza.ycoffdatetool.Bean.RangeBeanSqlUtil;
import com.zenmeza.ycoffdatetool.R;
import com.zenmeza.ycoffdatetool.Util.ActivityUtil;
import com.zenmeza.ycoffdatetool.Util.DataUtil;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 首页：“全部”页加每个分组一页；标题栏菜单进入分组管理，点击标题选择排序方式
 **/
public class MainActivity extends BaseActivity {

    private TitleBarView mIdTitleBar;
    private TabLayout mIdTabLayout;
    private ViewPager mIdViewPager;
    private List<Fragment> mFragmentList;
    private List<String> mTitleList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdTabLayout = findViewById(R.id.id_tab_layout);
        mIdViewPager = findViewById(R.id.id_view_pager);
        setTitle();
        EventBus.getDefault().register(this);
        showPager();
    }

    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onMenuClick(View v) {
                ActivityUtil.skipActivity(MainActivity.this, FolderSetActivity.class);
            }

            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
                // Positions 0 to 3 follow this array order, and setObjSortNum stores that
                // position. Reordering these strings therefore changes the meaning of every saved
                // choice.
                String[] items = {"按提醒日升序", "按提醒日降序", "按提醒内容降序", "按提醒内容升序"};
                YYSDK.getInstance().showBottomListMenu(MainActivity.this, "排序方式", items, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String content) {
                        // The choice is saved before the event is posted, so lists that redraw on
                        // ChangDataBean read the new order. The same saved value is the order used
                        // after a restart.
                        DataUtil.setObjSortNum(MainActivity.this, position);
                        EventBus.getDefault().post(new ChangDataBean());
                    }
                });
            }
        });
    }

    /**
     * Delivered on the main thread, whichever thread posted the event, because showPager touches
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangPagerBean changPagerBean) {
        showPager();
    }

    private void showPager() {
        mFragmentList = new ArrayList<>();
        mTitleList = new ArrayList<>();
        mFragmentList.add(new OffTimeFragment(this, null));
        mTitleList.add("全部");
        // A group's tab position is its index in searchAll plus one, because the all page takes
        // position 0.
        for (RangeBean rangeBean : RangeBeanSqlUtil.getInstance().searchAll()) {
            mFragmentList.add(new OffTimeFragment(this, rangeBean));
            mTitleList.add(rangeBean.getRangeName());
        }
        // A new adapter is set on every rebuild. FragmentPagerAdapter first looks for a fragment
        // already attached under its position tag and calls getItem only when it finds none.
        mIdViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitleList.get(position);
            }
        });
        mIdTabLayout.setupWithViewPager(mIdViewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without unregistering, EventBus would keep a reference to this destroyed activity and
        // keep calling onMessageEvent on it.
        EventBus.getDefault().unregister(this);
    }
}
