/*
 * Shows a full-screen countdown for one reminder, looked up by the "remindID" extra, as days,
 * hours, minutes and seconds until its end time in a digital font sized from the screen height.
 * showTime recomputes the values from the current clock on onResume and on every UpdateTimeBean
 * event, which the activity receives between onCreate and onDestroy. Tapping the main layout twice
 * within 2 seconds closes the screen.
 */
package com.zenmeza.ycoffdatetool.Activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenmeza.ycoffdatetool.AD.MyApp;
import com.zenmeza.ycoffdatetool.Bean.RemindBean;
import com.zenmeza.ycoffdatetool.Bean.RemindBeanSqlUtil;
import com.zenmeza.ycoffdatetool.Bean.UpdateTimeBean;
import com.zenmeza.ycoffdatetool.R;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.zhy.android.percent.support.PercentRelativeLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemindFullActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "ClockMainActivity";
    TextView mRemindLessDay;
    TextView mRemindLessHour;
    TextView mRemindLessMin;
    TextView mRemindLessSecond;
    TextView mRemindTime;
    TextView mRemindName;

    PercentRelativeLayout mRelMain;
    private RemindBean mRemindBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_remind_full);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        initView();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Only the four counters use the digital font; the name and date lines keep the default
        // one.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/ds_digi.ttf");
        mRemindLessDay.setTypeface(typeface);
        mRemindLessHour.setTypeface(typeface);
        mRemindLessMin.setTypeface(typeface);
        mRemindLessSecond.setTypeface(typeface);

        String remindID = getIntent().getStringExtra("remindID");

        // showTime needs mRemindBean to be non-null. A missing ID or a deleted record closes the
        // screen.
        mRemindBean = RemindBeanSqlUtil.getInstance().searchByID(remindID);
        if (mRemindBean != null) {
            showTime();
        } else {
            finish();
        }

        // This listener replaces the one set in initView, so taps on the main layout go straight
        // to checkDouble rather than through onClick.
        mRelMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkDouble();
            }
        });

        // The counter text size is 30% of half the screen height, in pixels: with mHeight 1920,
        // per is 960 and the size is 288 px.
        int per = MyApp.mHeight / 2;
        int resultTextSize = per * 30 / 100;
        mRemindLessDay.setTextSize(TypedValue.COMPLEX_UNIT_PX, resultTextSize);
        mRemindLessHour.setTextSize(TypedValue.COMPLEX_UNIT_PX, resultTextSize);
        mRemindLessMin.setTextSize(TypedValue.COMPLEX_UNIT_PX, resultTextSize);
        mRemindLessSecond.setTextSize(TypedValue.COMPLEX_UNIT_PX, resultTextSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateTimeBean updateTimeBean) {
        showTime();
    }


    @Override
    protected void onResume() {
        super.onResume();
        showTime();
    }

    private void showTime() {
        mRemindTime.setText("距离" + mRemindBean.getDateEnd() + "仅剩：");
        mRemindName.setText(mRemindBean.getRemindName());

        try {
            // The remaining milliseconds become whole seconds and are split by division and
            // remainder: 90061 seconds gives 1 day, 1 hour, 1 minute and 1 second. After the end
            // time the values turn negative, because Java's % keeps the sign of the dividend.
            long countTime = mRemindBean.getTimeEnd() - System.currentTimeMillis();
            countTime = countTime / 1000;
            int d = (int) ((countTime) / 86400);
            int h = (int) (((countTime) % 86400) / 3600);
            int m = (int) (((countTime % 86400) % 3600) / 60);
            int s = (int) (((countTime % 86400) % 3600) % 60);

            mRemindLessDay.setText(d + "");
            mRemindLessHour.setText(h + "");
            mRemindLessMin.setText(m + "");
            mRemindLessSecond.setText(s + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Starts at 0, so the first tap is always far outside the window and only shows the toast.
     */
    private long mLastClickTime;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_main:
                checkDouble();
                break;
        }
    }

    //检测是否双点击
    private void checkDouble() {
        long currentTime = System.currentTimeMillis();
        // Each tap resets the reference time: taps at 0 s and 1.5 s close the screen, while taps
        // at 0 s and 3 s only show the toast again.
        if (currentTime - mLastClickTime < 2000) {
            finish();
        } else {
            ToastUtil.warning("再点击一次即可退出！");
        }
        mLastClickTime = currentTime;
    }

    private void initView() {
        mRemindLessDay = findViewById(R.id.remind_less_day);
        mRemindLessHour = findViewById(R.id.remind_less_hour);
        mRemindLessMin = findViewById(R.id.remind_less_min);
        mRemindLessSecond = findViewById(R.id.remind_less_second);
        mRemindTime = findViewById(R.id.remind_time);
        mRemindName = findViewById(R.id.remind_name);

        mRelMain = findViewById(R.id.rel_main);
        mRelMain.setOnClickListener(this);

    }
}
