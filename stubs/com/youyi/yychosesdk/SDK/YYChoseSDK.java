// Stand-in for the outside YY picture chooser. camera() stands in for the camera device: it saves
// one solid-colour photo into the app's external Pictures folder. chosePic() lets the user choose
// among the image files of that folder.
package com.youyi.yychosesdk.SDK;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import com.youyi.yychosesdk.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class YYChoseSDK {

    private Activity mActivity;

    private YYChoseSDK(Activity activity) {
        mActivity = activity;
    }

    public static YYChoseSDK getInstance(Activity activity) {
        return new YYChoseSDK(activity);
    }

    private File getPictures() {
        return mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    public void camera(OnSelectListener listener) {
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(255, 143, 0));
        File file = new File(getPictures(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            listener.onCancel();
            return;
        }
        listener.onResult(one(file), false);
    }

    public void chosePic(boolean showCamera, int max, final OnSelectListener listener) {
        final File[] files = getPictures().listFiles((dir, name) -> name.toLowerCase().matches(".*\\.(jpg|jpeg|png|webp)"));
        if (files == null || files.length == 0) {
            listener.onCancel();
            return;
        }
        String[] names = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            names[i] = files[i].getName();
        }
        new AlertDialog.Builder(mActivity).setTitle("选择图片")
                .setItems(names, (dialog, which) -> listener.onResult(one(files[which]), false))
                .setOnCancelListener(dialog -> listener.onCancel())
                .show();
    }

    private static ArrayList<Photo> one(File file) {
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(file.getAbsolutePath()));
        return photos;
    }

    public interface OnSelectListener {
        void onResult(ArrayList<Photo> photos, boolean isOri);

        void onCancel();
    }
}
