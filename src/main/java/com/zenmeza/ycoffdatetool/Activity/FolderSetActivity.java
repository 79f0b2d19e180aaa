/*
 * Shows every stored group name in a plain list and lets the title bar menu add a group through a
 * text dialog. After each add, the list is rebuilt from the database and a ChangPagerBean is
 * posted. MainActivity listens for that event and rebuilds its tabs. The back button closes the
 * screen.
 */
package com.zenmeza.ycoffdatetool.Activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zenmeza.ycoffdatetool.Bean.ChangPagerBean;
import com.zenmeza.ycoffdatetool.Bean.RangeBean;
import com.zenmeza.ycoffdatetool.Bean.RangeBeanSqlUtil;
import com.zenmeza.ycoffdatetool.R;
import com.zenmeza.ycoffdatetool.Util.EditDialogUtil;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 分组管理：列出分组，标题栏菜单按名称添加分组
 **/
public class FolderSetActivity extends BaseActivity {

    private TitleBarView mIdTitleBar;
    private ListView mIdListview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_set);
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdListview = findViewById(R.id.id_listview);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onMenuClick(View v) {
                addRange();
            }

            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }
        });
        showListView();
    }

    private void addRange() {
        // The name is trimmed before both the check and the save, so input of only spaces is
        // refused with a warning, and " 冰箱 " is stored as "冰箱". On success the list is refreshed
        // before the event is posted.
        EditDialogUtil.getInstance().edit(this, InputType.TYPE_CLASS_TEXT, "添加分组", "请输入分组名称", "", new EditDialogUtil.EditMethod() {
            @Override
            public void edit(String content) {
                if (TextUtils.isEmpty(content.trim())) {
                    ToastUtil.warning("请输入分组名称！");
                    return;
                }
                RangeBeanSqlUtil.getInstance().add(new RangeBean(null, content.trim()));
                showListView();
                EventBus.getDefault().post(new ChangPagerBean());
            }
        });
    }

    /**
     * Reads all groups again and sets a new adapter rather than updating the old one, so the rows
     * follow the order searchAll returns. With no groups, the list is empty.
     */
    private void showListView() {
        List<String> rangeNames = new ArrayList<>();
        for (RangeBean rangeBean : RangeBeanSqlUtil.getInstance().searchAll()) {
            rangeNames.add(rangeBean.getRangeName());
        }
        mIdListview.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rangeNames));
    }
}
