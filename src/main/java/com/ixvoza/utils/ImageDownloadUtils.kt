/*
 * Downloads an image by URL with Glide and writes it as a JPEG into a DCIM folder under the
 * external storage root. The result is reported through a Boolean callback. The file name comes
 * from the URL, so a repeat download of the same URL finds the existing file and reports success
 * without writing again. After a new file is written, a media-scan broadcast is sent so gallery
 * apps can index it.
 */
package com.ixvoza.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

 class ImageDownloadUtils {
     companion object{
         /**
          * block receives true once the file exists, whether it was found or just written. It
          * receives false when Glide fails to load or when writing throws an IOException.
          */
         fun download(url: String,context: Context,block:(flag:Boolean)->Unit){
             Glide.with(context)  //下载图片
                 .asBitmap()
                 .load(url)
                 .into(object : SimpleTarget<Bitmap>() {
                     override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                         try {
                             //保存图片到sd卡上
                             val file = File(Environment.getExternalStorageDirectory().path, "DCIM")

                             // If mkdir fails, opening the output stream below throws
                             // FileNotFoundException and the callback gets false.
                             if (!file.exists()) {
                                  file.mkdir( )
                             }
                             val fileName =  MD5Utils.md5Decode32(url) + ".jpeg"

                             val targetFile = File(file, fileName)

                             // An existing file returns early, so no re-encode and no media-scan
                             // broadcast happens for it.
                             if(targetFile.exists()){
                                block(true)
                                return
                             }

                             val myCaptureFile =  File(file, fileName)
                             // use closes the stream even if compress or flush throws, before the
                             // catch blocks report false.
                             FileOutputStream( myCaptureFile).use { bos ->
                             //采用压缩转档方法
                             resource.compress(Bitmap.CompressFormat.JPEG, 80, bos)
                             bos.flush()
                             } //生成文件
                             // Success is reported before the scan broadcast, so the callback does
                             // not wait for gallery indexing.
                             block(true)
                             //update file to album
                              val uri =Uri.fromFile( File(myCaptureFile.path))
                              // ACTION_MEDIA_SCANNER_SCAN_FILE asks the media scanner to index
                              // this one file URI.
                              context.sendBroadcast(  Intent( Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,uri))
                         } catch (e: FileNotFoundException) {
                             e.printStackTrace( )
                             block(false)
                         } catch (e: IOException) {
                             e.printStackTrace( )
                             block(false)
                         }

                     }

                     override fun onLoadFailed(errorDrawable: Drawable?) {
                         block(false)
                     }
                 })

         }

     }
 }
