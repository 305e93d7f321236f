/*
 * Writes a bitmap as a JPEG into a dearxy folder at the top of external storage, then asks the
 * media scanner to index the file so it shows in the gallery. Returns whether compression
 * succeeded, or false when writing throws.
 */
package com.ixvoza.model.pic.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImgUtils {
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {

        boolean result = false;
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator +"dearxy";
        //如果该目录不存在，则创建这个目录
        File fileDir = new File(storePath);
        if (!fileDir.exists()) {
            // mkdir creates only this last directory level.
            fileDir.mkdir();
        }

        // Files are named by the current time in milliseconds.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(fileDir, fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {

            // Quality 60 on the 0 to 100 JPEG scale trades file size for detail.
            result = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();

            Uri uri=Uri.fromFile(file);
            context.sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,uri));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        if (result) {
            return true;
        } else {
            return false;
        }
    }
}
