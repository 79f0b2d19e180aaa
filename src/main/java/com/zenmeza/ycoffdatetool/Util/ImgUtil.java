/*
 * Writes a bitmap as name.png in the app's private files directory, replacing any file with that
 * name, and returns its absolute path. An IOException is only printed, so the path is returned
 * even when the write fails.
 */
package com.zenmeza.ycoffdatetool.Util;

import android.graphics.Bitmap;

import com.zenmeza.ycoffdatetool.AD.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @描述 图片保存到应用私有目录
 **/
public class ImgUtil {

    public static String saveBitmapToAPPFile(Bitmap bitmap, String name) {
        File file = new File(MyApp.getContext().getFilesDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }
}
