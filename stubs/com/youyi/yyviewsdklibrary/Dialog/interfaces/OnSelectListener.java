// Stand-in for the outside YY view SDK's callback of the same name.
package com.youyi.yyviewsdklibrary.Dialog.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String content);
}
