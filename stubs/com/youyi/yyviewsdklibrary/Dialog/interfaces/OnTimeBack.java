// Stand-in for the outside YY view SDK's callback of the same name.
package com.youyi.yyviewsdklibrary.Dialog.interfaces;

public interface OnTimeBack {
    void result(int hour, int minute, int second);
}
