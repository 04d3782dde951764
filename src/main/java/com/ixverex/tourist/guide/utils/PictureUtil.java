/*
 * Handles photos in three steps: it starts the camera so it writes to a named file in the tempPic
 * directory, compresses that file with Luban, and copies the compressed result back into tempPic
 * under the original name, which replaces a photo taken with takePicture in place. Other helpers
 * decode a down-sampled thumbnail whose sample factor comes from reckonThumbnail, undo EXIF
 * rotation, and turn image files into Base64 JPEG strings. takePicture and saveCompressedFile find
 * tempPic by the same name through FileUtils.getDir.
 */
package com.ixverex.tourist.guide.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;

import com.ixverex.tourist.guide.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 拍照，压缩照片，旋转照片等工具类
 */
public class PictureUtil {

    private static final String TAG = "PictureUtil";

    /**
     * 调用相机拍照,并且给相机分发图片路径
     *
     * @param act
     */
    public static void takePicture(Activity act, int requestCode, String picName) {

        // The camera can only write its output when external storage is mounted; otherwise nothing
        // is launched and a toast is shown instead.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {//通过手机内存卡是否准备好

            File originPictureDir = new File(FileUtils.getDir("tempPic"));

            if (!originPictureDir.exists()) {
                originPictureDir.mkdirs();
            }

            File outputImage = new File(originPictureDir, picName);//创建一个文件对象,用于保存拍摄的照片
            Uri imageUri = Uri.fromFile(outputImage);

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera save the full-size photo to this file, so the caller
            // reads the file when onActivityResult arrives for requestCode.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            act.startActivityForResult(intent, requestCode);

        } else {
            //sd卡暂时不可用,给一个提示吐司
            ToastUtils.showShort(act.getString(R.string.sd_card_disable));
        }

    }

    /**
     * 自动压缩照片,选用luban算法压缩库
     *
     * @param originPicPath 原始图片路径
     */
    public static void compressFile(String originPicPath) {

        //读取原始图片
        final File originFile = new File(originPicPath);

        if (!originFile.exists()) {

            ToastUtils.showShort("需要压缩的图片路径不存在！");

        } else {

            // Compression runs asynchronously, so this method returns before the result exists; on
            // success the compressed copy is written to tempPic under the original file name, and
            // a failure is only logged.
            Luban.get(UIUtils.getContext())
                    .load(originFile)
                    .putGear(Luban.THIRD_GEAR)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            Log.d(TAG, "压缩后的size===" + file.length() / 1024 + " Kb");
                            Log.d(TAG, "压缩后的路径===" + file.getAbsolutePath());
                            Log.d(TAG, "压缩后的名字===" + file.getName());

                            //保存成功的文件
                            saveCompressedFile(file, originFile.getName());
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.d(TAG, "图片压缩失败！");
                        }
                    }).launch();
        }

    }

    /**
     * 判断图片是否旋转，如果旋转了将图片旋转i回来,摄像头旋转回来
     *
     * @param srcPath 原始图片的路径
     */
    private static Bitmap rotatePicture(String srcPath) {

        ExifInterface exifInterface = null;

        // The bitmap is decoded once at full size. The EXIF read below only decides the angle, and
        // if it fails the angle stays 0 and the bitmap is returned unrotated.
        Bitmap srcB = BitmapFactory.decodeFile(srcPath);
        Log.d(TAG, "需要旋转的图片路径》》》" + srcPath);

        try {
            exifInterface = new ExifInterface(srcPath);
            Log.d(TAG, "exifInterface》》》" + exifInterface.toString());

        } catch (IOException e) {
            e.printStackTrace();
        }

        int orientation = 0;

        int degree = 0;

        if (exifInterface != null) {

            orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            Log.d(TAG, "orientation》》》" + orientation);

            // Only the three plain rotation codes map to an angle; mirrored, transposed or missing
            // orientations fall to 0 and leave the image as it is.
            switch (orientation) {

                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;

                default:

                    degree = 0;//不需要旋转图片
                    break;
            }

        }

        Log.d(TAG, "照片旋转角度-===" + degree);

        if (degree != 0) {//需要旋转

            Matrix m = new Matrix();

            m.postRotate(degree);//设置旋转角度

            // With a 90 or 270 degree matrix the new bitmap has width and height swapped; the
            // source is recycled next and must not be used afterwards.
            Bitmap rotated = Bitmap.createBitmap(srcB, 0, 0, srcB.getWidth(), srcB.getHeight(), m, true); //创建一个旋转后的矩形位图;

            srcB.recycle();//释放原图内存

            srcB = rotated;
        }

        return srcB;

    }


    /**
     * 保存压缩好的照片,存放到临时路径的目录下
     *
     * @param compressedFile
     */
    private static void saveCompressedFile(File compressedFile, String originPicName) {

        OutputStream outputStream = null;
        InputStream inputStream = null;

        File tempFileDirectory = new File(FileUtils.getDir("tempPic"));//得到临时文件的存放位置

        if (!tempFileDirectory.exists()) {
            tempFileDirectory.mkdirs();
        }

        try {

            // The copy is named after the original photo, so an earlier file of that name is
            // deleted first and the compressed bytes take its place.
            File tempFile = new File(tempFileDirectory, originPicName);

            if (tempFile.exists() && tempFile.isFile()) {

                tempFile.delete();

            }

            tempFile.createNewFile();

            Log.d(TAG, "tempFile路径==" + tempFile.getAbsolutePath());

            inputStream = new FileInputStream(compressedFile);

            outputStream = new FileOutputStream(tempFile);

            byte[] buffer = new byte[8 * 1024];

            int len;

            // Copies in 8 KB chunks until read returns -1 at end of file; any exception is caught
            // below and reported with a toast.
            while ((len = inputStream.read(buffer)) != -1) {

                outputStream.write(buffer, 0, len);
                outputStream.flush();
            }

            inputStream.close();
            outputStream.close();

        } catch (Exception e) {

            e.printStackTrace();
            ToastUtils.showShort(UIUtils.getContext().getString(R.string.compressedFile_save_failed));

        }
    }


    /**
     * 按照缩放比例显示图片缩略图
     * 图片缩小的不是那么平滑
     *
     * @param imagePath 图片的路径
     * @param imageWith 需要缩小到的缩略图宽度
     */
    public static Bitmap getThumbnail(String imagePath, int imageWith) {

        Log.d(TAG, "imagePath》》》》" + imagePath);

        float realWidth = 0, realHeigh = 0;

        //获取bitmap对象

        BitmapFactory.Options options = new BitmapFactory.Options();

        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and returns
        // null, so the log below also fires on this pass.
        options.inJustDecodeBounds = true;//获取的只有图片的参数,不占内存空间

        //如果什么都不设置
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);

        if (bitmap == null) {
            Log.d(TAG, "bitmap为空，说明bitmap没有加载进内存");
        }

        realWidth = options.outWidth;
        realHeigh = options.outHeight;

        Log.d(TAG, "真实图片高度：" + realHeigh + "宽度:" + realWidth);

        //计算出源图片的宽高比
        float whRatio = realWidth / realHeigh;

        Log.d(TAG, "原图宽高比：" + whRatio);

        //计算出需要显示的大概实际尺寸
        int imageWidth = imageWith;

        //计算出图片的高度，以提供使用
        int imageHeight = (int) (imageWidth / whRatio);

        //计算缩放比,用于计算
        int ceil = reckonThumbnail((int) realWidth, (int) realHeigh, imageWidth, imageHeight);

        // For example, a 4000x3000 photo with imageWith 400 gives a ratio of 1.33 and a target
        // height of 300. reckonThumbnail returns 4000/400 = 10, and because the decoder rounds the
        // sample size down to a power of two, the result is about 500x375.
        options.inSampleSize = ceil;//设置缩放比例,这个数字是根据实际的尺寸得出的缩小比

        //accroding option calculate bitmap size
        options.inJustDecodeBounds = false;

        bitmap = BitmapFactory.decodeFile(imagePath, options);

        return bitmap;

    }

    /**
     * 旋转Bitmap
     *
     * @param bitmap
     * @return
     */
    private static Bitmap rotateBitmap(Bitmap bitmap) {

        Matrix m = new Matrix();

        m.postRotate(90);

        // A positive angle turns the image 90 degrees clockwise on screen; the input bitmap is not
        // recycled.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);

        return bitmap;
    }

    /**
     * 设置缩略图的大小
     *
     * @param realWidth   图片原始宽
     * @param realHeight  图片原始高
     * @param imageWidth  图片根据比例最终显示宽
     * @param imageHeight 图片蛔根据比例最终显示的高
     * @return 倍数
     */
    public static int reckonThumbnail(int realWidth, int realHeight, int imageWidth, int imageHeight) {

        int ceil = 1;

        // The condition holds exactly when realWidth exceeds imageWidth, whatever the height, so
        // the width ratio wins whenever the width is too large.
        if ((realHeight > imageHeight && realWidth > imageWidth) || (realHeight <= imageHeight && realWidth > imageWidth)) {//如果原始图片的宽或者高大于最终指定的

            // The float division is truncated and floored at 1, so a real width of 1000 with a
            // target of 400 gives 2.5, which becomes 2.
            ceil = (int) ((float) realWidth / imageWidth);

            if (ceil <= 1) {
                ceil = 1;
            }

        } else if (realHeight > imageHeight && realWidth <= imageWidth) {

            // This branch is reached only when the width fits but the height does not; for
            // example, 400x900 against 400x600 gives 1.5, which truncates to 1.
            ceil = (int) ((float) realHeight / imageHeight);

            if (ceil <= 1) {
                ceil = 1;
            }

        } else if (realHeight <= imageHeight && realWidth <= imageWidth) {
            //原图片比较小不作处理
            ceil = 1;
        }

        return ceil;
    }

    //将图片转为Base64编码 方法
    public static String[] bitmap2str(String[] filePath) {
        // The result always has four slots; positions past filePath.length stay null.
        String[] base64 = new String[4];
        for (int i = 0; i < filePath.length; i++) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath[i]);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Each file is decoded in full and re-encoded as JPEG at quality 100, and
            // Base64.DEFAULT inserts line breaks into the encoded text.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            base64[i] = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
        }
        return base64;
    }

}
