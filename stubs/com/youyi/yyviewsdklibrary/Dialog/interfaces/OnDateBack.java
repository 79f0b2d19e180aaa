// Stand-in for the outside YY view SDK's callback of the same name.
package com.youyi.yyviewsdklibrary.Dialog.interfaces;

public interface OnDateBack {
    void result(int year, int month, int day);
}
