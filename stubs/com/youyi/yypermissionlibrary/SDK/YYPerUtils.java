// Stand-in for the outside YY permission library: overlay permission and runtime permissions
// through the platform's own checks and requests.
package com.youyi.yypermissionlibrary.SDK;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import com.youyi.yyviewsdklibrary.YYSDK;

public class YYPerUtils {

    public static boolean hasOp() {
        return Settings.canDrawOverlays(YYSDK.getContext());
    }

    public static void openOp() {
        Context context = YYSDK.getContext();
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void cameraThree(Activity activity, String why, OnPerListener listener) {
        check(activity, why, Manifest.permission.CAMERA, listener);
    }

    public static void sdMIThree(Activity activity, String why, OnPerListener listener) {
        check(activity, why, Manifest.permission.READ_EXTERNAL_STORAGE, listener);
    }

    private static void check(Activity activity, String why, String per, OnPerListener listener) {
        if (ActivityCompat.checkSelfPermission(activity, per) == PackageManager.PERMISSION_GRANTED) {
            listener.result(true, per);
        } else {
            Toast.makeText(activity, why, Toast.LENGTH_LONG).show();
            ActivityCompat.requestPermissions(activity, new String[]{per}, 1);
        }
    }
}
