/*
 * Lets the user create a new reminder or edit a stored one, then saves it. onCreate reads the
 * "remindID" and "rangName" extras and, when an ID matches a record, loads that record into the
 * fields. It then falls back to defaults for anything still empty, turns the stored type names
 * into enums, and checks the matching radio buttons. Each onClick branch updates one field and its
 * label, and most branches refresh the computed alarm-time text through showRealTime. The title
 * bar's menu button calls saveData, which checks the input, adds or updates the record, and may
 * show an ad before the activity closes.
 */
package com.zenmeza.ycoffdatetool.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenmeza.ycoffdatetool.AD.ADSDK;
import com.zenmeza.ycoffdatetool.AD.MyApp;
import com.zenmeza.ycoffdatetool.App.AlarmUtil;
import com.zenmeza.ycoffdatetool.Bean.Enum.BeforeTypeEnum;
import com.zenmeza.ycoffdatetool.Bean.Enum.RemindTimeEnum;
import com.zenmeza.ycoffdatetool.Bean.Enum.RemindTipEnum;
import com.zenmeza.ycoffdatetool.Bean.RangeBean;
import com.zenmeza.ycoffdatetool.Bean.RangeBeanSqlUtil;
import com.zenmeza.ycoffdatetool.Bean.RemindBean;
import com.zenmeza.ycoffdatetool.Bean.RemindBeanSqlUtil;
import com.zenmeza.ycoffdatetool.R;
import com.zenmeza.ycoffdatetool.Util.ActivityUtil;
import com.zenmeza.ycoffdatetool.Util.EditDialogUtil;
import com.zenmeza.ycoffdatetool.Util.ImgUtil;
import com.zenmeza.ycoffdatetool.Util.LogUtil;
import com.zenmeza.ycoffdatetool.Util.RandomUtil;
import com.zenmeza.ycoffdatetool.Util.TimeUtils;
import com.zenmeza.ycoffdatetool.wxapi.YYPaySDK;
import com.youyi.yychosesdk.SDK.YYChoseSDK;
import com.youyi.yychosesdk.models.album.entity.Photo;
import com.youyi.yycutsdklibrary.SDK.YYCutSDK;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnDateBack;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnTimeBack;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyEditView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 添加提醒页面
 **/

public class AddRemindActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shows the alarm moment that AlarmUtil computes from the end date and the current advance and
     * time choices. showRealTime rewrites it.
     */
    private TextView mIdRealTime;
    /**
     * Holds the remind-time options. It is hidden whenever "no advance" (dayno) is selected and
     * shown for every other advance choice.
     */
    private LinearLayout mIdRemindTimeAndTip;
    /**
     * It stays null in add mode and also when searchByID finds no record for the ID. saveData
     * treats both cases as add mode.
     */
    private RemindBean mRemindBean;//在编辑状态时存在
    /**
     * Shows mRangeName, or a dash when no group name came in with the intent.
     */
    private TextView mTvGroup;
    private LinearLayout mIdChoseGroupLayout;
    /**
     * Holds the reminder-method options. Its visibility always changes together with
     * mIdRemindTimeAndTip.
     */
    private LinearLayout mIdTipLayout;
    private RadioButton mBtDayNo;
    private RadioButton mBtDay0;
    private RadioButton mBtDay1;
    /**
     * This button stands for BeforeTypeEnum.day3, not day2, both in onCreate and in onClick.
     */
    private RadioButton mBtDay2;
    private RadioButton mBtDayUser;
    /**
     * The four preset time buttons map in order to RemindTimeEnum time7, time9, time11 and time12.
     */
    private RadioButton mBtTime0;
    private RadioButton mBtTime1;
    private RadioButton mBtTime2;
    private RadioButton mBtTime3;
    private RadioButton mBtTimeUser;
    /**
     * Reminder-method buttons. Choosing alert or all first requires the permission that
     * YYPerUtils.hasOp checks.
     */
    private RadioButton mBtTipNotic;
    private RadioButton mBtTipAlert;
    private RadioButton mBtTipAll;

    private String mRemindID; //用于区分是添加还是修改
    private TitleBarView mIdTitleBar;
    /**
     * Path of the cropped image saved into the app's files. saveData refuses to save while this is
     * empty.
     */
    private String mPath = "";
    private MyEditView mIdEditName;
    private TextView mIdEditDateStart;
    private TextView mIdEditDateEnd;
    private RoundedImageView mIdEditImg;
    private SwitchCompat mIdEditNotic;
    /**
     * Read from the name field only when saving.
     */
    private String mRemindName;
    /**
     * Date text as the pickers format it, with month and day zero-padded after the year. In edit
     * mode it is rebuilt from the stored long time with TimeUtils.formatDate.
     */
    private String mDateEnd;
    private String mDateStart;

    /**
     * Group name, taken from the intent extra or picked in choseGroup. It is saved into the
     * record's detail slot.
     */
    private String mRangeName;
    /**
     * Read from the loaded record and written back unchanged. No control in this class changes it.
     */
    private boolean mIsFloat;
    /**
     * These three enums hold the live selections used by showRealTime and saveData. The string
     * fields below only carry stored values through onCreate.
     */
    private BeforeTypeEnum mBeforeTypeEnum;
    private RemindTimeEnum mRemindTimeEnum;
    private RemindTipEnum mRemindTipEnum;
    private String mBeforeType;
    /**
     * Day count for the custom advance. Every preset advance button resets it to 0.
     */
    private int mBeforeTypeValue;
    private String mRemindTimeType;
    /**
     * "HH:mm" text for a custom remind time. Preset time buttons set it to an empty string.
     */
    private String mRemindTimeValue;
    private String mRemindTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_remind);
        // initView must run first, because setTitle and every later line use the views it binds.
        initView();
        setTitle();

        Intent intent = getIntent();
        mRemindID = intent.getStringExtra("remindID");
        mRangeName = intent.getStringExtra("rangName");
        if (!TextUtils.isEmpty(mRangeName)) {
            mTvGroup.setText("" + mRangeName);
        } else {
            mTvGroup.setText("——");
        }

        // Enum.valueOf throws when a stored name matches no constant. The exception is printed and
        // the rest of the setup after that point is skipped.
        try {
            //如果是编辑状态，获取数据
            if (!TextUtils.isEmpty(mRemindID)) {
                // If no record matches, every field stays unset and the empty-value fallbacks
                // below supply same-day, 07:00 and all.
                mRemindBean = RemindBeanSqlUtil.getInstance().searchByID(mRemindID);
                if (mRemindBean != null) {
                    mPath = mRemindBean.getImg();
                    mRemindName = mRemindBean.getRemindName();
                    // The date strings come from the stored long times, not from the stored date
                    // strings.
                    mDateEnd = TimeUtils.formatDate(mRemindBean.getTimeEnd());
                    mDateStart = TimeUtils.formatDate(mRemindBean.getTimeStart());
                    mIdEditNotic.setChecked(mRemindBean.getIsNotic());
                    mIsFloat = mRemindBean.getIsFloat();
                    // The title changes only when a record was actually found.
                    mIdTitleBar.setTitle("编辑");

                    mBeforeType = mRemindBean.getBeforeType();
                    mBeforeTypeValue = mRemindBean.getBeforeTypeValue();
                    mRemindTimeType = mRemindBean.getRemindTime();
                    mRemindTimeValue = mRemindBean.getRemindTimeValue();
                    mRemindTip = mRemindBean.getRemindTip();

                }
            } else { //添加状态下，默认值
                // Add-mode defaults are same day, the 07:00 preset and both reminder methods. They
                // match the fallbacks applied below.
                mBeforeType = BeforeTypeEnum.day0.toString();
                mBeforeTypeValue = 0;
                mRemindTimeType = RemindTimeEnum.time7.toString();
                mRemindTimeValue = "07:00";
                mRemindTip = RemindTipEnum.all.toString();
            }

            //设置提前类型
            if (TextUtils.isEmpty(mBeforeType)) {
                mBeforeType = BeforeTypeEnum.day0.toString();
            }
            mBeforeTypeEnum = BeforeTypeEnum.valueOf(mBeforeType);
            // dayno hides both option layouts. Any constant not listed, such as dayuser, checks
            // the custom button and labels it with the stored count, so 5 shows "提前5天".
            switch (mBeforeTypeEnum) {
                case dayno:
                    mBtDayNo.setChecked(true);
                    mIdRemindTimeAndTip.setVisibility(View.GONE);
                    mIdTipLayout.setVisibility(View.GONE);
                    break;
                case day0:
                    mBtDay0.setChecked(true);
                    mIdRemindTimeAndTip.setVisibility(View.VISIBLE);
                    mIdTipLayout.setVisibility(View.VISIBLE);
                    break;
                case day1:
                    mBtDay1.setChecked(true);
                    mIdRemindTimeAndTip.setVisibility(View.VISIBLE);
                    mIdTipLayout.setVisibility(View.VISIBLE);
                    break;
                // The day3 constant is shown on the third preset button, mBtDay2.
                case day3:
                    mBtDay2.setChecked(true);
                    mIdRemindTimeAndTip.setVisibility(View.VISIBLE);
                    mIdTipLayout.setVisibility(View.VISIBLE);
                    break;
                default:

                    mIdRemindTimeAndTip.setVisibility(View.VISIBLE);
                    mIdTipLayout.setVisibility(View.VISIBLE);
                    mBtDayUser.setChecked(true);
                    mBtDayUser.setText("提前" + mBeforeTypeValue + "天");
                    break;
            }

            //设置提醒时间
            if (TextUtils.isEmpty(mRemindTimeType)) {
                mRemindTimeType = RemindTimeEnum.time7.toString();
            }
            if (TextUtils.isEmpty(mRemindTimeValue)) {
                mRemindTimeValue = "07:00";
            }

            mRemindTimeEnum = RemindTimeEnum.valueOf(mRemindTimeType);

            // Only the five listed constants check a button. Any other constant leaves every time
            // button unchecked.
            switch (mRemindTimeEnum) {
                case time7:
                    mBtTime0.setChecked(true);
                    break;
                case time9:
                    mBtTime1.setChecked(true);
                    break;
                case time11:
                    mBtTime2.setChecked(true);
                    break;
                case time12:
                    mBtTime3.setChecked(true);
                    break;
                case timeuser:
                    mBtTimeUser.setChecked(true);
                    // A custom time shows its own value as the button text, for example "08:30",
                    // in place of "自定义".
                    mBtTimeUser.setText(mRemindTimeValue);
                    break;
            }


            //设置提醒类型
            if (TextUtils.isEmpty(mRemindTip)) {
                mRemindTip = RemindTipEnum.all.toString();
            }

            mRemindTipEnum = RemindTipEnum.valueOf(mRemindTip);

            // Any tip other than notic or alert, including all, checks the "all" button.
            switch (mRemindTipEnum) {
                case notic:
                    mBtTipNotic.setChecked(true);
                    break;
                case alert:
                    mBtTipAlert.setChecked(true);
                    break;
                default:
                    mBtTipAll.setChecked(true);
                    break;
            }


            //判断  需要显示的数据
            if (!TextUtils.isEmpty(mPath))
                Glide.with(this).load(mPath).into(mIdEditImg);
            // The name and image are prefilled only when they are non-empty, so add mode keeps the
            // layout's blank field and default image.
            if (!TextUtils.isEmpty(mRemindName))
                mIdEditName.setText(mRemindName);
            //日期选择器默认值
            if (TextUtils.isEmpty(mDateEnd))
                mDateEnd = TimeUtils.getCurrentDate();
            // In add mode, both dates default to today as formatted by TimeUtils.getCurrentDate.
            if (TextUtils.isEmpty(mDateStart))
                mDateStart = TimeUtils.getCurrentDate();
            mIdEditDateEnd.setText(mDateEnd);
            mIdEditDateStart.setText(mDateStart);

            //显示实际提醒时间
            showRealTime();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the end date, the enum names and the two custom values to AlarmUtil and shows the
     * result. It needs mBeforeTypeEnum and mRemindTimeEnum set, which onCreate does before its
     * first call. The start date plays no part.
     */
    private void showRealTime() {
        String realAlarmTime = AlarmUtil.getRealAlarmTime(mDateEnd, mBeforeTypeEnum.toString(),
                mBeforeTypeValue, mRemindTimeEnum.toString(), mRemindTimeValue);
        mIdRealTime.setText("提醒时间为：" + realAlarmTime);
    }

    /**
     * The menu action saves through saveData. Back closes the page without saving anything.
     */
    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onMenuClick(View v) {
                saveData();
            }

            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }
        });
    }

    /**
     * Binds every view. All clickable views share this activity as their listener, and onClick
     * routes each click by view ID.
     */
    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdEditNotic = findViewById(R.id.id_edit_notic);
        mIdEditName = findViewById(R.id.id_edit_name);
        mIdEditImg = findViewById(R.id.id_edit_img);
        mIdEditImg.setOnClickListener(this);
        mIdEditDateStart = findViewById(R.id.id_edit_date_start);
        mIdEditDateEnd = findViewById(R.id.id_edit_date_end);
        mIdEditDateStart.setOnClickListener(this);
        mIdEditDateEnd.setOnClickListener(this);

        //提前
        mBtDayNo = findViewById(R.id.bt_day_no);
        mBtDay0 = findViewById(R.id.bt_day0);
        mBtDay1 = findViewById(R.id.bt_day1);
        mBtDay2 = findViewById(R.id.bt_day2);
        mBtDayUser = findViewById(R.id.bt_day_user);
        //提醒时间
        mBtTime0 = findViewById(R.id.bt_time0);
        mBtTime1 = findViewById(R.id.bt_time1);
        mBtTime2 = findViewById(R.id.bt_time2);
        mBtTime3 = findViewById(R.id.bt_time3);
        mBtTimeUser = findViewById(R.id.bt_time_user);
        //提醒方式
        mBtTipNotic = findViewById(R.id.bt_tip_notic);
        mBtTipAlert = findViewById(R.id.bt_tip_alert);
        mBtTipAll = findViewById(R.id.bt_tip_all);


        // Tapping a radio button checks it before onClick runs, so each branch only has to sync
        // the fields with the new choice.
        mBtDayNo.setOnClickListener(this);
        mBtDay0.setOnClickListener(this);
        mBtDay1.setOnClickListener(this);
        mBtDay2.setOnClickListener(this);
        mBtDayUser.setOnClickListener(this);

        mBtTime0.setOnClickListener(this);
        mBtTime1.setOnClickListener(this);
        mBtTime2.setOnClickListener(this);
        mBtTime3.setOnClickListener(this);
        mBtTimeUser.setOnClickListener(this);

        mBtTipNotic.setOnClickListener(this);
        mBtTipAlert.setOnClickListener(this);
        mBtTipAll.setOnClickListener(this);


        // Time and tip layouts that the advance choice shows or hides.
        mIdRemindTimeAndTip = findViewById(R.id.id_remind_time_and_tip);

        mIdRealTime = findViewById(R.id.id_real_time);

        mIdTipLayout = findViewById(R.id.id_tip_layout);

        // The "gorup" spelling must match the layout IDs.
        mTvGroup = findViewById(R.id.tv_gorup);
        mIdChoseGroupLayout = findViewById(R.id.id_chose_gorup_layout);
        mIdChoseGroupLayout.setOnClickListener(this);

    }

    /**
     * Routes each click by view ID. Advance, time and date branches update their fields and
     * labels, and most then call showRealTime so the shown alarm time follows the new choice.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_chose_gorup_layout://分组
                choseGroup();
                break;
            case R.id.bt_day_no://提前天数
                mBeforeTypeEnum = BeforeTypeEnum.dayno;
                mIdRemindTimeAndTip.setVisibility(View.GONE);
                mIdTipLayout.setVisibility(View.GONE);
                // Presets reset the custom day count to 0 and restore the "自定义" label, so the next
                // custom tap starts its dialog from 0.
                mBeforeTypeValue = 0;
                mBtDayUser.setText("自定义");
                break;
            case R.id.bt_day0:
                mBeforeTypeEnum = BeforeTypeEnum.day0;
                mIdRemindTimeAndTip.setVisibility(View.VISIBLE);
                mIdTipLayout.setVisibility(View.VISIBLE);
                mBeforeTypeValue = 0;
                mBtDayUser.setText("自定义");
                showRealTime();
                break;
            case R.id.bt_day1:
                mBeforeTypeEnum = BeforeTypeEnum.day1;
                mIdRemindTimeAndTip.setVisibility(View.VISIBLE);
                mIdTipLayout.setVisibility(View.VISIBLE);
                mBeforeTypeValue = 0;
                mBtDayUser.setText("自定义");
                showRealTime();
                break;
            case R.id.bt_day2:
                // The third preset button selects day3.
                mBeforeTypeEnum = BeforeTypeEnum.day3;
                mIdRemindTimeAndTip.setVisibility(View.VISIBLE);
                mIdTipLayout.setVisibility(View.VISIBLE);
                mBeforeTypeValue = 0;
                mBtDayUser.setText("自定义");
                showRealTime();
                break;
            // The button takes the current count and refreshes right away, then opens a number
            // dialog prefilled with it. An input of "3" makes the label "提前3天". The input type
            // allows a decimal point, and Integer.parseInt rejects an entry such as "1.5", which
            // shows the error toast and keeps the old count.
            case R.id.bt_day_user:
                mBeforeTypeEnum = BeforeTypeEnum.dayuser;
                mBtDayUser.setText("提前" + mBeforeTypeValue + "天");
                mIdRemindTimeAndTip.setVisibility(View.VISIBLE);
                mIdTipLayout.setVisibility(View.VISIBLE);
                showRealTime();
                EditDialogUtil.getInstance().edit(this, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, "提前天数", "请输入提前天数", "" + mBeforeTypeValue, new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String content) {
                        try {
                            mBeforeTypeValue = Integer.parseInt(content);
                            mBtDayUser.setText("提前" + mBeforeTypeValue + "天");
                            showRealTime();
                        } catch (Exception e) {
                            ToastUtil.err("输入有误!");
                        }
                    }
                });
                break;

            case R.id.bt_time0://提醒时间
                mRemindTimeEnum = RemindTimeEnum.time7;
                // Presets clear the custom time, so a later tap on the custom button starts from
                // the 07:00 fallback.
                mRemindTimeValue = "";
                mBtTimeUser.setText("自定义");
                showRealTime();
                break;
            case R.id.bt_time1:
                mRemindTimeEnum = RemindTimeEnum.time9;
                mRemindTimeValue = "";
                mBtTimeUser.setText("自定义");
                showRealTime();
                break;
            case R.id.bt_time2:
                mRemindTimeEnum = RemindTimeEnum.time11;
                mRemindTimeValue = "";
                mBtTimeUser.setText("自定义");
                showRealTime();
                break;
            case R.id.bt_time3:
                mRemindTimeEnum = RemindTimeEnum.time12;
                mRemindTimeValue = "";
                mBtTimeUser.setText("自定义");
                showRealTime();
                break;
            // The custom choice applies right away with the last value or 07:00, then opens a time
            // picker. Its result is formatted as two-digit hour and minute, so hour 8, minute 5
            // gives "08:05". Seconds are dropped.
            case R.id.bt_time_user:
                mRemindTimeEnum = RemindTimeEnum.timeuser;
                if (TextUtils.isEmpty(mRemindTimeValue)) {
                    mRemindTimeValue = "07:00";
                }
                mBtTimeUser.setText(mRemindTimeValue);
                showRealTime();
                YYSDK.getInstance().choseTime(this, "请选择提醒时间", true, true, 0, 0, 0, new OnTimeBack() {
                    @Override
                    public void result(int hour, int minute, int second) {
                        try {
                            mRemindTimeValue = String.format("%02d:%02d", hour, minute);
                            mBtTimeUser.setText(mRemindTimeValue);
                            showRealTime();
                        } catch (Exception e) {
                            ToastUtil.err("时间转换错误");
                        }
                    }
                });
                break;

            // The notification method needs no extra permission.
            case R.id.bt_tip_notic://提醒方式
                mRemindTipEnum = RemindTipEnum.notic;
                break;
            case R.id.bt_tip_alert:
                // If hasOp reports the permission is missing, openOp asks for it and the branch
                // returns early. mRemindTipEnum then keeps its previous method.
                if (!YYPerUtils.hasOp()) {
                    YYPerUtils.openOp();
                    // The tap has already checked this button, so the kept method's button is
                    // checked again.
                    (mRemindTipEnum == RemindTipEnum.notic ? mBtTipNotic : mRemindTipEnum == RemindTipEnum.alert ? mBtTipAlert : mBtTipAll).setChecked(true);
                    return;
                }
                // The method changes only when the permission is already present.
                mRemindTipEnum = RemindTipEnum.alert;
                break;
            case R.id.bt_tip_all:
                // Same permission gate as the alert branch.
                if (!YYPerUtils.hasOp()) {
                    YYPerUtils.openOp();
                    (mRemindTipEnum == RemindTipEnum.notic ? mBtTipNotic : mRemindTipEnum == RemindTipEnum.alert ? mBtTipAlert : mBtTipAll).setChecked(true);
                    return;
                }
                mRemindTipEnum = RemindTipEnum.all;
                break;

            // The end date drives the alarm calculation, so picking it refreshes the computed
            // time.
            case R.id.id_edit_date_end:
                YYSDK.getInstance().choseDate(this, true, true, 0, 0, 0, new OnDateBack() {
                    @Override
                    public void result(int year, int month, int day) {
                        // This is the same pattern that TimeUtils.getLongTime later parses in
                        // saveData.
                        mDateEnd = String.format("%d年%02d月%02d日", year, month, day);
                        mIdEditDateEnd.setText(mDateEnd);
                        showRealTime();
                    }
                });
                break;
            // The start date is only stored. It does not change the computed alarm time.
            case R.id.id_edit_date_start:
                YYSDK.getInstance().choseDate(this, true, true, 0, 0, 0, new OnDateBack() {
                    @Override
                    public void result(int year, int month, int day) {
                        mDateStart = String.format("%d年%02d月%02d日", year, month, day);
                        mIdEditDateStart.setText(mDateStart);
                    }
                });
                break;
            // Offers camera or album. Each path asks for its own permission, takes the first
            // returned photo, crops it to a square, saves the bitmap into the app's files under a
            // new ID, and shows it. Cancelling or denying at any step leaves mPath as it was.
            case R.id.id_edit_img:
                String[] items = {"直接拍照", "选择相册"};
                YYSDK.getInstance().showBottomListMenu(this, null, items, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String content) {
                        switch (position) {
                            case 0:
                                YYPerUtils.cameraThree(AddRemindActivity.this, "相机权限申请目的：\n用于拍照获取图片、扫描识别二维码、条形码、打开闪光灯等", new OnPerListener() {
                                    @Override
                                    public void result(boolean isAgree, String thisPer) {
                                        if (isAgree) {
                                            YYChoseSDK.getInstance(AddRemindActivity.this).camera(new YYChoseSDK.OnSelectListener() {
                                                @Override
                                                public void onResult(ArrayList<Photo> photos, boolean isOri) {
                                                    // Only the first photo returned is cropped.
                                                    YYCutSDK.getInstance(AddRemindActivity.this).cut(photos.get(0).path, true, YYCutSDK.CutShape.Squar, new YYCutSDK.OnYYCutListener() {
                                                        @Override
                                                        public void result(boolean isSuccess, String path, Bitmap bitmap) {
                                                            if (isSuccess) {
                                                                // The saved file's path replaces mPath, and saveData
                                                                // stores that path as the record's image.
                                                                mPath = ImgUtil.saveBitmapToAPPFile(bitmap, TimeUtils.createID());
                                                                Glide.with(AddRemindActivity.this).load(mPath).into(mIdEditImg);
                                                            }
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });

                                        }
                                    }
                                });
                                break;
                            // The album path uses the same crop-and-save steps as the camera path,
                            // after the storage permission.
                            case 1:
                                YYPerUtils.sdMIThree(AddRemindActivity.this, "本地存储权限申请目的：\n读取本地图片文件、编辑图片、保存图片、分享图片等", new OnPerListener() {
                                    @Override
                                    public void result(boolean isAgree, String thisPer) {
                                        if (isAgree) {
                                            YYChoseSDK.getInstance(AddRemindActivity.this).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                                                @Override
                                                public void onResult(ArrayList<Photo> photos, boolean isOri) {
                                                    YYCutSDK.getInstance(AddRemindActivity.this).cut(photos.get(0).path, true, YYCutSDK.CutShape.Squar, new YYCutSDK.OnYYCutListener() {
                                                        @Override
                                                        public void result(boolean isSuccess, String path, Bitmap bitmap) {
                                                            if (isSuccess) {
                                                                mPath = ImgUtil.saveBitmapToAPPFile(bitmap, TimeUtils.createID());
                                                                Glide.with(AddRemindActivity.this).load(mPath).into(mIdEditImg);
                                                            }
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });

                                        }
                                    }
                                });

                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Lists all stored groups by name in a bottom menu. With no groups, it warns and opens
     * FolderSetActivity without changing the selection.
     */
    private void choseGroup() {
        final List<RangeBean> rangeList = RangeBeanSqlUtil.getInstance().searchAll();
        if (rangeList.size() == 0) {
            ToastUtil.warning("请先创建分组！");
            ActivityUtil.skipActivity(this, FolderSetActivity.class);
            return;
        }

        // Names are added in the order of rangeList, so a menu position indexes straight back into
        // that list.
        List<String> rangeNames = new ArrayList<>();
        for (RangeBean rangeBean : rangeList) {
            rangeNames.add(rangeBean.getRangeName());
        }

        String[] items = rangeNames.toArray(new String[rangeNames.size()]);
        YYSDK.getInstance().showBottomListMenu(this, null, items, new OnSelectListener() {
            @Override
            public void onSelect(int position, String content) {
                // The position picked in the menu is used as an index into rangeList.
                RangeBean rangeBean = rangeList.get(position);
                mRangeName = rangeBean.getRangeName();
                mTvGroup.setText(mRangeName);
            }
        });


    }

    /**
     * Checks the image, then the name, then the end date, and stops at the first one missing with
     * a toast. The start date is not checked. The record is then added or updated, and every path
     * that gets past the checks ends with finish, either at once or after the ad closes.
     */
    private void saveData() {
        //信息判断
        if (TextUtils.isEmpty(mPath)) {
            ToastUtil.info("请先拍摄物品主图");
            return;
        }
        // The name is read from the field only here. Edits made without saving are dropped on
        // back.
        mRemindName = mIdEditName.getText();
        if (TextUtils.isEmpty(mRemindName)) {
            ToastUtil.warning("请输入名称！");
            return;
        }
        if (TextUtils.isEmpty(mDateEnd)) {
            ToastUtil.warning("请选择日期！");
            return;
        }
        // Both the formatted strings and their parsed long values are stored. onCreate later
        // rebuilds the date text from the long values.
        long dateStart = TimeUtils.getLongTime(mDateStart);
        long dateEnd = TimeUtils.getLongTime(mDateEnd);

        LogUtil.d("TAG", "分组：" + mRangeName);
        // An empty ID, or one whose record no longer exists, means add mode. A new ID is created,
        // and the sort value becomes the current number of stored reminders.
        if (TextUtils.isEmpty(mRemindID) || mRemindBean == null) {
            mRemindID = TimeUtils.createID();
            RemindBeanSqlUtil.getInstance().add(
                    new RemindBean(null, mRemindID, mRemindName, mRangeName, mDateStart, mDateEnd, dateStart, dateEnd, mPath,
                            RemindBeanSqlUtil.getInstance().searchAll().size(),
                            mIdEditNotic.isChecked(), mIsFloat, mBeforeTypeEnum.toString(), mBeforeTypeValue, mRemindTimeEnum.toString(),
                            mRemindTimeValue, mRemindTipEnum.toString(),false));
        } else {
            // Edit mode uses the mRemindBean loaded in onCreate. The same bean is then written
            // back through add().
            mRemindBean.setRemindName(mRemindName);
            // The group name goes into the detail field, the same slot that the constructor call
            // above receives it in.
            mRemindBean.setDetail(mRangeName);
            mRemindBean.setDateStart(mDateStart);
            mRemindBean.setDateEnd(mDateEnd);
            mRemindBean.setTimeStart(dateStart);
            mRemindBean.setTimeEnd(dateEnd);
            mRemindBean.setImg(mPath);
            // In edit mode too, the sort value is reset to the current number of stored reminders.
            mRemindBean.setSort(RemindBeanSqlUtil.getInstance().searchAll().size());
            mRemindBean.setIsNotic(mIdEditNotic.isChecked());
            mRemindBean.setIsFloat(mIsFloat);
            mRemindBean.setBeforeType(mBeforeTypeEnum.toString());
            mRemindBean.setBeforeTypeValue(mBeforeTypeValue);
            mRemindBean.setRemindTime(mRemindTimeEnum.toString());
            mRemindBean.setRemindTimeValue(mRemindTimeValue);
            mRemindBean.setRemindTip(mRemindTipEnum.toString());
            // The record is marked as not yet reminded, the same value a new reminder gets.
            mRemindBean.setHasRemind(false);


            RemindBeanSqlUtil.getInstance().add(mRemindBean);
        }
        ToastUtil.success("保存成功！");

        //展示广告
        if (!ADSDK.mIsGDT && !YYPaySDK.getVip(MyApp.getContext())) {
            int num = RandomUtil.getRandomNum(1, 5);
            if (num == 2) {
                ADSDK.getInstance().showAD(this, false, new ADSDK.OnADFinishListener() {
                    @Override
                    public void result(boolean isClick) {
                        finish();
                    }
                });
            } else {
                finish();
            }
        } else {
            finish();
        }


    }
}
