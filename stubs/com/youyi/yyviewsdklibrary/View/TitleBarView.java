// Stand-in for the outside YY view SDK's title bar: back, title (android:title) and menu
// (android:text) as plain text views.
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarView extends LinearLayout {

    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private TextView mBack;
    private TextView mTitle;
    private TextView mMenu;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#1565C0"));
        mBack = addText("返回", 0);
        mTitle = addText(attrs.getAttributeValue(ANDROID, "title"), 1);
        mTitle.setGravity(Gravity.CENTER);
        mMenu = addText(attrs.getAttributeValue(ANDROID, "text"), 0);
    }

    private TextView addText(String text, int weight) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(18);
        textView.setPadding(24, 24, 24, 24);
        addView(textView, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return textView;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setOnItemClickListener(final onItemClickListener listener) {
        mBack.setOnClickListener(v -> listener.onBackClick(v));
        mTitle.setOnClickListener(v -> listener.onTitleClick(v));
        mMenu.setOnClickListener(v -> listener.onMenuClick(v));
    }

    public interface onItemClickListener {
        void onMenuClick(View v);

        void onBackClick(View v);

        void onTitleClick(View v);
    }
}
