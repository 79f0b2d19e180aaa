// Stand-in for the outside YY permission library's callback.
package com.youyi.yypermissionlibrary.SDK;

public interface OnPerListener {
    void result(boolean isAgree, String thisPer);
}
