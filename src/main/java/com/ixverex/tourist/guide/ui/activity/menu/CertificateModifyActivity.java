/*
 * Lets a guide view and replace the certificate image held for their account, then submit it for
 * review. initData fetches the current certificate and review state, and the upload button opens a
 * picker popup whose camera or gallery choice leads through startActivityForResult to a 16:10
 * crop. The cropped bitmap is saved to the external cache directory and uploaded; a successful
 * upload stores the returned id in mFileId and only then makes the commit view clickable. Commit
 * sends that id for certification, posts a refresh_menu event and closes; mTempFile and
 * UPLOAD_FILE_PATH carry file locations between these asynchronous steps.
 */
package com.ixverex.tourist.guide.ui.activity.menu;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.base.BaseActivity;
import com.ixverex.tourist.guide.been.CertificateBeen;
import com.ixverex.tourist.guide.been.CodeEntity;
import com.ixverex.tourist.guide.been.FileEntity;
import com.ixverex.tourist.guide.callback.DialogCallback;
import com.ixverex.tourist.guide.callback.JsonCallback;
import com.ixverex.tourist.guide.code.touristguide.card.CardStatus;
import com.ixverex.tourist.guide.utils.GlideHelper;
import com.ixverex.tourist.guide.utils.ToastUtils;
import com.ixverex.tourist.guide.views.SelectPicPopupWindow;
import com.lzy.okhttputils.OkHttpUtils;
import com.umeng.socialize.utils.BitmapUtils;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.simple.eventbus.EventBus;

public class CertificateModifyActivity extends BaseActivity implements View.OnClickListener {



    @Bind(R.id.cartificate_tv_commit)
    TextView mCartificateTvCommit;

    @Bind(R.id.cartificate_btn_upload)
    Button mCartificateBtnUpload;
    @Bind(R.id.cartificate_tv_result)
    TextView mCartificateTvResult;
    @Bind(R.id.cartificate_iv_certificate)
    ImageView mIvCertificate;


    /**
     * Camera output file; set before the camera intent so onActivityResult can crop the same file
     * the camera wrote to through EXTRA_OUTPUT.
     */
    private File mTempFile;
    /**
     * Server id of the last successfully uploaded image; stays null until doUpload succeeds, and
     * commit sends nothing while it is null.
     */
    private String mFileId;


    private static final String TAG = "CertificateModify";
    /**
     * Path of the cropped JPEG to upload; filled in on the crop result just before doUpload reads
     * it.
     */
    private String UPLOAD_FILE_PATH = "";
    /**
     * The three request codes must stay distinct, as onActivityResult routes each result by them:
     * camera and gallery results go on to crop, and the crop result goes on to upload.
     */
    private static final int CAMERA_REQUEST_CODE = 100;
    private static final int GALLERY_REQUEST_CODE = 200;
    private static final int CROP_REQUEST_CODE = 300;
    private static final String UPLOAD_FILE_NAME = "/headImg.jpg";
    private static final File PHOTO_DIR = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");
    private static final String PHOTO_FILE_NAME = "/temp/certificate_photo.jpg";
    // Camera permission request code
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 0;


    /**
     * A new popup is made on each upload tap, and itemsOnClick dismisses it before acting on the
     * choice.
     */
    private SelectPicPopupWindow menuWindow;


    @Override
    public void initView() {
        setContentView(R.layout.activity_certificate_modify);
        ButterKnife.bind(this);
    }


    @Override
    public void initData() {

        // Asks the server for the current certificate info with the user's phone number and token;
        // the screen keeps its layout state until the response arrives.
        OkHttpUtils.post("http://203.0.113.10:8082/elk-tourist-guide-production/touristGuideUser/legallyInfo")
                .params("phoneNo",user.phoneNo)
                .params("token",user.token)
                .execute(new JsonCallback<CertificateBeen>(CertificateBeen.class) {

                    @Override
                    public void onResponse(boolean isFromCache, CertificateBeen certificateBeen, Request request, @Nullable Response response) {
                        if (certificateBeen!=null)
                        {
                            CertificateBeen.DataBeen data = certificateBeen.getData();
                            if (data!=null)
                            {
                                CertificateBeen.DataBeen.FileInfoExtBeen fileInfoExt = data.getFileInfoExt();
                                if (fileInfoExt!=null)
                                {
                                    // An existing certificate image is shown and the upload button
                                    // hidden, so a stored certificate cannot be replaced unless
                                    // the status check below shows the button again.
                                    mCartificateBtnUpload.setVisibility(View.INVISIBLE);
                                    GlideHelper.getInstance().displayImage("http://203.0.113.11:8089/" + fileInfoExt.getPath(),mIvCertificate);
                                }
                                // A status equal to CardStatus.FX shows the upload button and the
                                // review reason; any other status hides the result text. E.g.
                                // image present and status FX: the image shows and the button is
                                // visible again.
                                if (data.getTouristGuideCardStatus()== CardStatus.FX.getCode())
                                {
                                    mCartificateBtnUpload.setVisibility(View.VISIBLE);
                                    mCartificateTvResult.setVisibility(View.VISIBLE);
                                    mCartificateTvResult.setText("审核失败原因：" + data.getReason());
                                }else
                                {
                                    mCartificateTvResult.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        ToastUtils.showShort("网络不给力！请稍后重试");
                    }
                });

    }


    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            // The popup is closed first so it is not left open over the camera, gallery or
            // permission dialog.
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.ll_take_camera:
                    // Camera capture needs the runtime camera permission; without it the request
                    // is made, and onRequestPermissionsResult starts the capture once granted.
                    if (ContextCompat.checkSelfPermission(CertificateModifyActivity.this,
                            Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(CertificateModifyActivity.this,
                                new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        getPicFromCapture();
                    }
                    break;
                case R.id.ll_take_photo:
                    getPicFromContent();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void initListener() {

        // Only the upload button is wired at start; the commit view gets this listener in
        // doUpload's success callback, so commit taps do nothing before a successful upload.
        mCartificateBtnUpload.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.cartificate_tv_commit:
                ToastUtils.showShort("提交审核");
                // The toast shows on every commit tap, but the certification call is skipped if no
                // id was stored.
                if (mFileId!=null)
                {
                    doUploadFileId(mFileId);
                }
                break;
            case R.id.cartificate_btn_upload:
                // Item taps inside the popup go to itemsOnClick.
                menuWindow = new SelectPicPopupWindow(CertificateModifyActivity.this, itemsOnClick);
                //显示窗口
                menuWindow.showAtLocation((View) CertificateModifyActivity.this.findViewById(R.id.cartificate_msg_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        boolean cameraAccepted;
        switch (permsRequestCode) {

            case MY_PERMISSIONS_REQUEST_CAMERA:
                // An empty grantResults array, as when the request is interrupted, counts as
                // denied, so capture starts only on an explicit grant.
                cameraAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (cameraAccepted) {
                    getPicFromCapture();
                } else {
                    //提示用户开启权限
                    ToastUtils.showShort("Permission Denied");
                }
                break;
        }
    }


    private void getPicFromCapture() {
        String storageState = android.os.Environment.getExternalStorageState();
        // Capture goes ahead only when external storage is mounted, since the photo is written
        // under the external storage directory.
        if (storageState.equals(android.os.Environment.MEDIA_MOUNTED)) {
            PHOTO_DIR.mkdir();// 创建照片的存储目录
            Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE); // "android.media.action.IMAGE_CAPTURE"
            mTempFile = new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME);
            // The temp subdirectory is created before its path is handed to the camera.
            mTempFile.getParentFile().mkdirs();// 创建照片输出文件的目录
            Log.i("gp", mTempFile.toString());
            // EXTRA_OUTPUT makes the camera write the image to mTempFile instead of returning it
            // in the result intent.
            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTempFile));
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        } else {
            ToastUtils.showShort("没有sd卡");
        }
    }

    private void getPicFromContent() {
        try {
            // The chosen image's Uri comes back in the GALLERY_REQUEST_CODE result.
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, GALLERY_REQUEST_CODE);
        } catch (Exception e) {
            ToastUtils.showShort("错误");
        }
    }


    /**
     * Used after the camera returns, to confirm external storage holding the photo is still
     * mounted before cropping.
     */
    private boolean hasSdcard() {

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Asks a crop activity for a 16:10 selection scaled to 320 by 200 pixels (320/200 = 1.6 =
     * 16/10); return-data true makes the cropped bitmap come back in the result's data extra,
     * which the CROP_REQUEST_CODE branch reads.
     */
    private void crop(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 16);
        intent.putExtra("aspectY", 10);
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 200);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("noFaceDetection", true); // no face detection
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CROP_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so backing out of the camera, gallery or crop
        // leaves the previous image and state unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case CAMERA_REQUEST_CODE:
                    if (hasSdcard()) {
                        // The image is read from the file given to the camera, not from the result
                        // intent, which this branch does not use.
                        crop(Uri.fromFile(mTempFile));

                    } else {
                        ToastUtils.showShort("未找到存储卡，无法存储照片！");
                    }

                    break;
                case GALLERY_REQUEST_CODE:
                    // A gallery result without data is skipped; otherwise its Uri is cropped.
                    if (data != null) {
                        Uri uri = data.getData();
                        crop(uri);
                    }
                    break;
                case CROP_REQUEST_CODE:

                    if (data != null) {
                        Log.d(TAG, "裁剪以后 [ " + data + " ]");
                        // get the cropped bitmap
                        Bitmap bitmap = data.getParcelableExtra("data");
                        // The cropped bitmap is shown at once, before the upload finishes or even
                        // succeeds.
                        mIvCertificate.setImageBitmap(bitmap);


                        // mTempFile is reset to the camera path on every crop result, so the
                        // delete after upload targets that path whether the image came from the
                        // camera or the gallery.
                        mTempFile = new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME);
                        Log.d("gp", mTempFile.getAbsolutePath().toString());

                        // The cropped image is written to headImg.jpg in the app's external cache
                        // directory, and that file is what doUpload sends.
                        UPLOAD_FILE_PATH = getExternalCacheDir() + UPLOAD_FILE_NAME;
                        BitmapUtils.saveBitmap(UPLOAD_FILE_PATH, bitmap);

                        /**
                         * 上传
                         */
                        doUpload();

                    }
                    break;
            }
        }
    }


    /**
     * Sends the file at UPLOAD_FILE_PATH with the token through a DialogCallback tied to this
     * activity; UPLOAD_FILE_PATH must already be set by the crop result.
     */
    private void doUpload() {
        OkHttpUtils.post("http://203.0.113.10:8082/elk-tourist-guide-production/fileInfo/upload")
                .params("token",user.token)
                .params("file", new File(UPLOAD_FILE_PATH))

                .execute(new DialogCallback<FileEntity>(this, FileEntity.class, "上传图片") {
                    @Override
                    public void onResponse(boolean isFromCache, FileEntity fileEntity, Request request, @Nullable Response response) {
                        // A null response body does nothing; otherwise the returned id is kept for
                        // commit.
                        if (fileEntity != null) {
                            FileEntity.DataEntity data = fileEntity.getData();
                            Log.d("gp", data.toString());
                            ToastUtils.showShort("上传成功");
                            mFileId = data.getId();
                            // Commit becomes clickable and recoloured only here, tying submission
                            // to a finished upload; a later upload replaces mFileId.
                            mCartificateTvCommit.setOnClickListener(CertificateModifyActivity.this);
                            mCartificateTvCommit.setTextColor(getResources().getColor(R.color.milu_color_normal));
                            try {
                                // Removes the camera temp photo once the server has the image;
                                // File.delete returns false rather than throwing if the file is
                                // already gone.
                                mTempFile.delete();
                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        Log.d(TAG, String.valueOf(e));
                        ToastUtils.showShort("上传失败");
                    }
                });
    }


    /**
     * Submits the uploaded file id with the user's token and phone number for review; the
     * parameter shadows the field, so the value passed in is the one sent.
     */
    private void doUploadFileId(String mFileId) {

            OkHttpUtils.post("http://203.0.113.10:8082/elk-tourist-guide-production/touristGuideUser/legallyCertify")
                    .params("token",user.token)
                    .params("phoneNo",user.phoneNo)
                    .params("fileInfoId",mFileId)
                    .execute(new JsonCallback<CodeEntity>(CodeEntity.class) {

                        @Override
                        public void onResponse(boolean isFromCache, CodeEntity codeEntity, Request request, @Nullable Response response) {
                            if (codeEntity!=null)
                            {
                                ToastUtils.showShort("提交成功");
                                // Posts true under the refresh_menu tag on the simple EventBus, so
                                // subscribers to that tag can refresh before this screen closes.
                                EventBus.getDefault().post(true, "refresh_menu");
                                finish();
                            }
                        }

                        @Override
                        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                            // On failure the screen stays open and the stored id is kept, so
                            // commit can be tapped again.
                            ToastUtils.showShort("上传失败");
                        }
                    });
    }

    public void doBack(View view) {
        finish();
    }


}
