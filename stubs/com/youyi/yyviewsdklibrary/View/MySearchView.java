// Stand-in for the outside YY view SDK's search field: an EditText that reports each change.
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class MySearchView extends EditText {

    public MySearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The query is not kept when the screen is recreated, so the list starts unfiltered.
        setSaveEnabled(false);
    }

    public void setOnTextChangeListener(final OnTextChangeListener listener) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.change(s.toString());
            }
        });
    }

    public interface OnTextChangeListener {
        void change(String text);

        void onclick(String text);
    }
}
