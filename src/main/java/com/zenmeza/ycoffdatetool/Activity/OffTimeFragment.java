/*
 * Lists reminders from RemindBeanSqlUtil, either every reminder or those of one range, sorted by a
 * stored sort setting, with a search box that filters by name and a per-row menu for notification,
 * floating, full-screen, edit and delete actions. showListView reloads from the database and
 * builds a new MyAdapter; it runs on onResume and on each ChangPagerBean or ChangDataBean event,
 * which the fragment receives between onCreateView and onDestroyView. The search listener filters
 * the loaded mRemindBeanList into the adapter through setData, and getView reads mSearchName to
 * highlight matches, so the full list and the search text are shared between the fragment and its
 * adapter.
 */
package com.zenmeza.ycoffdatetool.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenmeza.ycoffdatetool.AD.MyApp;
import com.zenmeza.ycoffdatetool.App.AlarmUtil;
import com.zenmeza.ycoffdatetool.Bean.ChangDataBean;
import com.zenmeza.ycoffdatetool.Bean.ChangPagerBean;
import com.zenmeza.ycoffdatetool.Bean.RangeBean;
import com.zenmeza.ycoffdatetool.Bean.RemindBean;
import com.zenmeza.ycoffdatetool.Bean.RemindBeanSqlUtil;
import com.zenmeza.ycoffdatetool.R;
import com.zenmeza.ycoffdatetool.Util.DataUtil;
import com.zenmeza.ycoffdatetool.Util.LayoutDialogUtil;
import com.zenmeza.ycoffdatetool.Util.TimeUtils;
import com.zenmeza.ycoffdatetool.wxapi.YYPaySDK;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MySearchView;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OffTimeFragment extends Fragment {

    private static final String TAG = "OffTimeFragment";
    private FloatingActionButton mBtAdd;
    private LinearLayout mIdEmpty;
    private ListView mIdListview;
    /**
     * Full list from the last showListView call, already sorted; search results and deletions are
     * taken from this list.
     */
    private List<RemindBean> mRemindBeanList;
    private Context mContext;
    private RangeBean mRangeBean;
    private MyAdapter mMyAdapter;
    /**
     * Reused for both the add screen and the edit screen.
     */
    private Intent mIntent;
    private MySearchView mIdSearchView;
    /**
     * Current search text; null or empty means no filtering and no highlighting in getView.
     */
    private String mSearchName;

    /**
     * Leaves mContext and mRangeBean null; onCreateView treats the null context as the sign to
     * rebuild both.
     */
    public OffTimeFragment() {
    }

    /**
     * A null range means the fragment shows every reminder. The range name is also kept in the
     * arguments, which onCreateView reads when the system recreates the fragment through the
     * empty constructor.
     */
    public OffTimeFragment(Context mContext, RangeBean rangeBean) {
        this.mContext = mContext;
        this.mRangeBean = rangeBean;
        Bundle arguments = new Bundle();
        arguments.putString("rangName", rangeBean == null ? null : rangeBean.getRangeName());
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_obj, null);
        // The rebuilt range carries only its name, with null for the other constructor argument;
        // this file only ever reads getRangeName from it.
        if (mContext == null) {
            mContext = getActivity();
            String rangName = getArguments() == null ? null : getArguments().getString("rangName");
            mRangeBean = rangName == null ? null : new RangeBean(null, rangName);
        }
        // EventBus throws if the same subscriber registers twice, so the check guards a repeated
        // onCreateView on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mIdEmpty = view.findViewById(R.id.id_empty);
        mIdSearchView = view.findViewById(R.id.id_search_view);
        mIdListview = view.findViewById(R.id.id_listview);
        mBtAdd = view.findViewById(R.id.bt_add);
        mBtAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addMethod();
            }
        });
        setSearchView();
        return view;
    }

    private void addMethod() {
        // The limit counts reminders across all ranges, not just the shown one: with 6 reminders
        // stored, a non-VIP user is blocked even when the current range is empty.
        if (!YYPaySDK.getVip(MyApp.getContext()) && RemindBeanSqlUtil.getInstance().searchAll().size() >= 6) {
            YYPaySDK.checkVIP(mContext, "普通用户目前只能添加6个提醒哦！");
            return;
        }
        mIntent = new Intent(MyApp.getContext(), AddRemindActivity.class);

        // The range name is passed only when a single range is shown.
        if (mRangeBean != null) {
            mIntent.putExtra("rangName", mRangeBean.getRangeName());
        }
        startActivity(mIntent);
    }

    private void setSearchView() {
        mIdSearchView.setOnTextChangeListener(new MySearchView.OnTextChangeListener() {
            @Override
            public void change(String text) {
                mSearchName = text;
                // Empty text restores the full list.
                if (TextUtils.isEmpty(mSearchName)) {
                    mMyAdapter.setData(mRemindBeanList);
                } else {
                    List<RemindBean> remindBeanList = new ArrayList<>();

                    // Filtering always starts from the full list, so both narrowing and widening
                    // the search text give the right rows.
                    for (RemindBean remindBean : mRemindBeanList) {
                        String remindName = remindBean.getRemindName().toLowerCase();
                        String searchName = mSearchName.toLowerCase();

                        // Matching ignores case: "Milk" matches the search "mi", because both
                        // sides are lowercased first.
                        if (remindName.equals(searchName) ||
                                remindName.contains(searchName)
                                ) {
                            remindBeanList.add(remindBean);
                        }
                    }
                    mMyAdapter.setData(remindBeanList);
                }

            }

            @Override
            public void onclick(String text) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here makes changes made in other activities visible on return; the search is
        // cleared only afterwards, so mMyAdapter is set by the time the change listener can run.
        showListView();
        mIdSearchView.setText("");
    }

    /**
     * Main thread mode is required because showListView touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangPagerBean changPagerBean) {
        showListView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangDataBean changDataBean) {
        showListView();
    }

    /**
     * Chooses the query by range, sorts the result in place, toggles the empty placeholder and
     * binds a new adapter holding the full list, which replaces any filtered list shown before.
     */
    private void showListView() {
        if (mRangeBean == null) {
            mRemindBeanList = RemindBeanSqlUtil.getInstance().searchAll();
        } else {
            mRemindBeanList = RemindBeanSqlUtil.getInstance().searchAllByRangeName(mRangeBean.getRangeName());
        }
        int objSortNum = DataUtil.getObjSortNum(MyApp.getContext());
        switch (objSortNum) {
            case 0:
                //按提醒日升序
                sortByTimeEndAsc(mRemindBeanList);
                break;
            case 1:
                //按提醒日降序
                sortByTimeEndDesc(mRemindBeanList);
                break;
            case 2:
                //按提醒内容降序
                sortByRemindNameDesc(mRemindBeanList);
                break;
            case 3:
                //按提醒内容升序
                sortByRemindNameAsc(mRemindBeanList);
                break;
            // Any other stored value keeps the order returned by the query.
            default:
                break;
        }
        // The placeholder reflects only the full list; a search with no matches shows an empty
        // list without it.
        if (mRemindBeanList.size() > 0) {
            mIdEmpty.setVisibility(View.GONE);
        } else {
            mIdEmpty.setVisibility(View.VISIBLE);
        }

        mMyAdapter = new MyAdapter(mRemindBeanList);
        mIdListview.setAdapter(mMyAdapter);
    }

    /**
     * Long.compare avoids the overflow that subtracting two long timestamps into an int could
     * cause.
     */
    public void sortByTimeEndDesc(List<RemindBean> remindBeanList) {
        Collections.sort(remindBeanList, new Comparator<RemindBean>() {
            @Override
            public int compare(RemindBean o1, RemindBean o2) {
                return Long.compare(o2.getTimeEnd(), o1.getTimeEnd());
            }
        });
    }

    public void sortByTimeEndAsc(List<RemindBean> remindBeanList) {
        Collections.sort(remindBeanList, new Comparator<RemindBean>() {
            @Override
            public int compare(RemindBean o1, RemindBean o2) {
                return Long.compare(o1.getTimeEnd(), o2.getTimeEnd());
            }
        });
    }

    /**
     * String.compareTo orders by UTF-16 code units, so it is case-sensitive: "B" sorts before "a"
     * in ascending order.
     */
    public void sortByRemindNameDesc(List<RemindBean> remindBeanList) {
        Collections.sort(remindBeanList, new Comparator<RemindBean>() {
            @Override
            public int compare(RemindBean o1, RemindBean o2) {
                return o2.getRemindName().compareTo(o1.getRemindName());
            }
        });
    }

    public void sortByRemindNameAsc(List<RemindBean> remindBeanList) {
        Collections.sort(remindBeanList, new Comparator<RemindBean>() {
            @Override
            public int compare(RemindBean o1, RemindBean o2) {
                return o1.getRemindName().compareTo(o2.getRemindName());
            }
        });
    }

    /**
     * Binds whichever list it is given, either mRemindBeanList itself or a filtered copy built by
     * the search listener.
     */
    private class MyAdapter extends BaseAdapter {

        private List<RemindBean> mList;

        public MyAdapter(List<RemindBean> remindBeanList) {
            this.mList = remindBeanList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        /**
         * getItem and getItemId return placeholders; rows reach their bean through mList inside
         * getView.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh row and ignores convertView, so every listener below
            // binds to this position's bean and no image from another row remains.
            View view = View.inflate(mContext, R.layout.item_main_offtime, null);
            TextView idName = view.findViewById(R.id.id_name);
            TextView idDetail = view.findViewById(R.id.id_detail);
            TextView idTime = view.findViewById(R.id.id_tip_time);
            TextView idDay = view.findViewById(R.id.id_day);
            RoundedImageView roundedImageView = view.findViewById(R.id.id_img);
            ImageView btMore = view.findViewById(R.id.bt_more);

            final RemindBean remindBean = mList.get(position);
            btMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The order of these labels defines the index values handled by the switch in
                    // onSelect.
                    String[] items = new String[]{
                            "通知栏提示", "悬浮提示", "全屏提示", "编辑内容", "删除提醒"
                    };
                    YYSDK.getInstance().showPopup(mContext, items, null, v, new OnSelectListener() {
                        @Override
                        public void onSelect(int index, String text) {
                            switch (index) {
                                case 0:
                                    // add is used here to save the changed flag on an existing
                                    // reminder, after which MyApp rebuilds its notification list.
                                    remindBean.setIsNotic(true);
                                    RemindBeanSqlUtil.getInstance().add(remindBean);
                                    ToastUtil.success("发送成功！");
                                    MyApp.getInstance().updateNoticList();
                                    boolean firstNoticTip = DataUtil.getFirstNoticTip(MyApp.getContext());
                                    // The tip is shown until the user answers it with a false
                                    // result, which stores the flag as false for later taps.
                                    if (firstNoticTip) {
                                        LayoutDialogUtil.showTip(mContext,
                                                "温馨提示",
                                                "该提醒已经发送到通知栏，请下拉通知栏查看。如果通知栏没显示，请前往应用管理-权限管理-打开通知栏权限即可",
                                                false, false,
                                                "不再提示", "我知道了",
                                                new LayoutDialogUtil.OnResultClickListener() {
                                                    @Override
                                                    public void result(boolean confirm) {
                                                        if (!confirm) {
                                                            DataUtil.setFirstNoticTip(MyApp.getContext(),false);
                                                        }
                                                    }
                                                });
                                    }

                                    break;
                                case 1:
                                    // Without overlay permission nothing is saved; the user is
                                    // sent to grant it and must choose the option again.
                                    if (!YYPerUtils.hasOp()) {
                                        ToastUtil.warning("请先打开悬浮权限！");
                                        YYPerUtils.openOp();
                                    } else {
                                        remindBean.setIsFloat(true);
                                        RemindBeanSqlUtil.getInstance().add(remindBean);
                                    }
                                    break;
                                case 2:
                                    Intent intentFull = new Intent(mContext, RemindFullActivity.class);
                                    // Only the ID is passed; RemindFullActivity loads the reminder
                                    // itself.
                                    intentFull.putExtra("remindID", remindBean.getRemindID());
                                    startActivity(intentFull);
                                    break;
                                case 3:
                                    mIntent = new Intent(mContext, AddRemindActivity.class);
                                    mIntent.putExtra("remindID", remindBean.getRemindID());
                                    // The bean's detail is sent under the rangName key, the same
                                    // as the row click below.
                                    mIntent.putExtra("rangName", remindBean.getDetail());
                                    mContext.startActivity(mIntent);
                                    break;
                                case 4:
                                    LayoutDialogUtil.showSureDialog(mContext,
                                            true, "温馨提示", "您是否要删除该记录么？",
                                            true, true, "取消", "确定删除", new LayoutDialogUtil.OnResultClickListener() {
                                                @Override
                                                public void result(boolean confirm) {
                                                    if (confirm) {
                                                        RemindBeanSqlUtil.getInstance().delByID(remindBean.getRemindID());
                                                        // position refers to the list currently bound, which
                                                        // may be a search result, so the full list drops the
                                                        // row too.
                                                        mList.remove(position);
                                                        // With no search active, mList and mRemindBeanList
                                                        // are the same list object, so this second remove
                                                        // finds nothing more to drop.
                                                        mRemindBeanList.remove(remindBean);
                                                        if (mList.size() > 0) {
                                                            notifyDataSetChanged();
                                                        } else {
                                                            // Removing the last visible row reloads from the
                                                            // database, which shows the placeholder when nothing
                                                            // is left and replaces a search result with the full
                                                            // list.
                                                            showListView();
                                                        }
                                                    }
                                                }
                                            });
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }
            });
            String img = remindBean.getImg();
            if (!TextUtils.isEmpty(img)) {
                Glide.with(mContext)
                        .load(img)
                        .into(roundedImageView);
            }

            String remindName = remindBean.getRemindName();

            if (TextUtils.isEmpty(mSearchName)) {
                idName.setText(remindName);
            } else {
                // Every case-sensitive occurrence of the search text in the name is wrapped in a
                // red font tag and rendered through Html.fromHtml.
                String s = "<font color='#FF0000'>" + mSearchName + "</font>";
                String replace = remindName.replace(mSearchName, s);
                idName.setText(Html.fromHtml(replace));
            }

            idDetail.setText("过期时间：" + remindBean.getDateEnd() + "   " + TimeUtils.getWeekDay(remindBean.getTimeEnd()));
            idTime.setText("提醒时间：" + AlarmUtil.getRealAlarmTime(remindBean));
            int day = TimeUtils.delayTime(remindBean.getTimeEnd());
            idDay.setText("" + day);
            // More than 3 days left shows the success color, 1 to 3 days the warning color, and 0
            // or a negative count red; for example 5 is success, 2 is warning, 0 is red.
            if (day > 3) {
                idDay.setTextColor(mContext.getResources().getColor(R.color.successColor));
            } else {
                if (day > 0 && day <= 3) {
                    idDay.setTextColor(mContext.getResources().getColor(R.color.warningColor));
                } else {
                    idDay.setTextColor(mContext.getResources().getColor(R.color.red));
                }
            }


            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AddRemindActivity.class);
                    intent.putExtra("remindID", remindBean.getRemindID());
                    intent.putExtra("rangName", remindBean.getDetail());
                    mContext.startActivity(intent);
                }
            });

            return view;
        }

        /**
         * Stores the given list reference as it is; later changes to that list show after the next
         * notifyDataSetChanged.
         */
        public void setData(List<RemindBean> remindBeanList) {
            this.mList = remindBeanList;
            notifyDataSetChanged();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onCreateView, so events no longer reach a fragment whose
        // views are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

}
