package com.zenmeza.ycoffdatetool.Activity;

import android.support.v7.app.AppCompatActivity;

/**
 * @描述 所有页面的基类
 **/
public class BaseActivity extends AppCompatActivity {
}
