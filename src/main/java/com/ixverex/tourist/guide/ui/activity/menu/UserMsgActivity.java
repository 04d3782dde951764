/*
 * Drives the account screen. It loads the user's profile and fills in the name, phone, city,
 * WeChat binding label and avatar, and it opens the password page. It lets the user change the
 * avatar by taking a photo or picking one from the gallery, cropping it, saving it to the cache,
 * uploading the file and then linking the returned file id to the user's portrait. It also binds
 * or unbinds WeChat and logs out. mUserInfoEntity is shared state: UserInfoCallback sets it, and
 * the binding code both reads and updates its status.
 */
package com.ixverex.tourist.guide.ui.activity.menu;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.base.BaseActivity;
import com.ixverex.tourist.guide.been.CodeEntity;
import com.ixverex.tourist.guide.been.FileEntity;
import com.ixverex.tourist.guide.been.UserInfoEntity;
import com.ixverex.tourist.guide.been.common.MessageOutput;
import com.ixverex.tourist.guide.been.wechat.AuthResult;
import com.ixverex.tourist.guide.callback.DialogCallback;
import com.ixverex.tourist.guide.callback.JsonCallback;
import com.ixverex.tourist.guide.callback.MessageOutputCallback;
import com.ixverex.tourist.guide.code.orderinfo.WeChatStatusCode;
import com.ixverex.tourist.guide.ui.activity.content.ForgetPawActivity;
import com.ixverex.tourist.guide.ui.activity.content.LoginActivity;
import com.ixverex.tourist.guide.utils.GlideHelper;
import com.ixverex.tourist.guide.utils.SpUtils;
import com.ixverex.tourist.guide.utils.ToastUtils;
import com.ixverex.tourist.guide.utils.UIUtils;
import com.ixverex.tourist.guide.views.RoundImageView;
import com.ixverex.tourist.guide.views.SelectPicPopupWindow;
import com.ixverex.tourist.guide.wxapi.WXLogin;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;
import com.umeng.socialize.utils.BitmapUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.simple.eventbus.EventBus;

public class UserMsgActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.user_msg_ll_header)
    LinearLayout mLlHeader;
    @Bind(R.id.user_msg_ll_modify_paw)
    LinearLayout mLlModifyPaw;
    @Bind(R.id.user_msg_riv_header)
    RoundImageView mRivHeader;
    @Bind(R.id.user_msg_btn_cancel)
    Button mBtnCancel;
    @Bind(R.id.user_msg_tv_name)
    TextView mTvName;
    @Bind(R.id.user_msg_tv_phone)
    TextView mTvPhone;
    @Bind(R.id.user_msg_tv_city)
    TextView mTvCity;
    @Bind(R.id.ll_user_msg_bindwx)
    LinearLayout mLlUserMsgBindWx;
    @Bind(R.id.tv_bind_txt)
    TextView mTvBindTxt;

    /**
     * Null until the account info request succeeds; changeWxStatus ignores taps while it is null,
     * and setBindText plus the bind and unbind callbacks read and change its WeChat status.
     */
    private UserInfoEntity mUserInfoEntity;

    private static final String TAG = "UserMsgActivity";
    //调用照相机返回码
    private static final int CAMERA_REQUEST_CODE = 100;
    //调用照相机权限码
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 0;
    //调用照相机返回图片文件
    private static final File PHOTO_DIR = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");
    //本地相册返回码
    private static final int GALLERY_REQUEST_CODE = 200;
    //裁剪图片返回码
    private static final int CROP_REQUEST_CODE = 300;
    //调用照相完成  创建文件名
    private static final String PHOTO_FILE_NAME = "/temp/select_photo.jpg";
    //用来上传的文件名
    private static final String UPLOAD_FILE_NAME ="/headImg.jpg";
    //上传文件的路径
    private  String mUploadFilePath="";
    /**
     * The path the camera was told to write to; onActivityResult crops from it, and doUpload
     * deletes it after a successful upload.
     */
    private File mTempFile;

    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, because bind looks up the views in the
        // content view and fails on any missing required id.
        setContentView(R.layout.activity_user_msg);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Sends the phone number and token; UserInfoCallback stores the reply and fills in the
        // views.
        OkHttpUtils.post("http://203.0.113.10:8082/guide-production/touristGuideUser/accInfo")
                .params("phoneNo",user.phoneNo).params("token", user.token)
                .execute(new UserInfoCallback(UserInfoEntity.class));
    }

    @Override
    public void initListener() {
        // The bound fields are null until initView has run bind, so listeners can only be attached
        // after it.
        mLlHeader.setOnClickListener(this);
        mLlModifyPaw.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mLlUserMsgBindWx.setOnClickListener(this);
    }

    /**
     * Closes the screen; the View parameter gives it the shape of a view click handler.
     */
    public void doBack(View view) {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_msg_ll_header:
                // A new popup is built on each tap and kept in menuWindow so that itemsOnClick can
                // dismiss it; it is shown at the bottom centre of the root view.
                menuWindow = new SelectPicPopupWindow(this, itemsOnClick);
                menuWindow.showAtLocation(findViewById(R.id.user_msg_root), android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.user_msg_ll_modify_paw:
                startActivity(new Intent(UIUtils.getContext(), ForgetPawActivity.class));
                break;
            case R.id.ll_user_msg_bindwx:
                changeWxStatus();
                break;
            case R.id.user_msg_btn_cancel:
                doLogoutRequest();
                break;
        }
    }

    /**
     * 绑定或解绑微信
     */
    private void changeWxStatus() {
        // Taps that arrive before the account info has loaded do nothing.
        if (mUserInfoEntity!=null) {
            int weChatStatus = mUserInfoEntity.data.getWeChatStatus();
            // Only a status equal to the BIND code leads to the unbind confirmation; any other
            // value starts binding.
            if (WeChatStatusCode.BIND.getCode()==weChatStatus) {
                //已绑定了微信 去执行解绑操作
                showUnBindDialog();
            } else {
                //还未绑定微信则执行绑定操作
               bindWx();
            }
        }
    }

    /**
     * 确认是否解除绑定
     */
    private void showUnBindDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否确认解除绑定");
        // Not cancelable, so only the two buttons close the dialog.
        builder.setCancelable(false);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                unbindWx();
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create();
        // show() builds and displays a dialog from the builder.
        builder.show();
    }

    /**
     * 解绑微信
     */
    private void unbindWx() {
        // Sends the token and user id; on a reply, the local status becomes UNBIND and the label
        // is refreshed without reloading account info.
        OkHttpUtils.post("http://203.0.113.10:8082/guide-production/touristGuideUser/unbindWeChatStatus")
                .params("token",user.token)
                .params("id",user.id)
                .execute(new MessageOutputCallback<Void>(Void.class) {
                    @Override
                    public void onResponse(boolean isFromCache, MessageOutput messageOutput, Request request, @Nullable Response response) {
                        // A null reply gives no toast and leaves the stored status as it was.
                        if (messageOutput!=null) {
                            ToastUtils.showShort("解绑成功");
                            mUserInfoEntity.data.setWeChatStatus(WeChatStatusCode.UNBIND.getCode());
                            setBindText();
                        }
                    }
                });
    }

    /**
     * 执行绑定操作
     */
    private void bindWx() {
        // init must come before getInstance().authorize so the login helper has its context and
        // app id.
        WXLogin.init(UIUtils.getContext(), "YOUR_WECHAT_APP_ID");
        WXLogin.getInstance().authorize(new WXLogin.WXLoginResultCallBack() {
            @Override
            public void onSuccess(AuthResult result) {
                // The openid and unionid from authorization are sent together with the user id and
                // token.
                if (result!=null) {
                    OkHttpUtils.post("http://203.0.113.10:8082/guide-production/touristGuideUser/bindWeChatStatus")
                            .params("weChatOpenId",result.getOpenid())
                            .params("weChatUnionId",result.getUnionid())
                            .params("id",user.id)
                            .params("token",user.token)
                            .execute(new MessageOutputCallback<Void>(Void.class) {
                                @Override
                                public void onResponse(boolean isFromCache, MessageOutput messageOutput, Request request, @Nullable Response response) {
                                    // A null reply keeps the old status; otherwise the status is
                                    // set to BIND locally and the label redrawn.
                                    if (messageOutput==null) {
                                        ToastUtils.showShort("绑定失败");
                                    } else {
                                        ToastUtils.showShort("绑定成功");
                                        mUserInfoEntity.data.setWeChatStatus(WeChatStatusCode.BIND.getCode());
                                        setBindText();
                                    }
                                }
                            });
                }
            }

            @Override
            public void onError(int error_code) {
                // Any authorization error code gets the same failure toast.
                ToastUtils.showShort("绑定失败");
            }
        });
    }

    /**
     * 动态申请相机权限，适配android6.0
     */
    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        boolean cameraAccepted = false;
        switch(permsRequestCode){
            case MY_PERMISSIONS_REQUEST_CAMERA:
                // Only the camera request code is handled; an empty grantResults array, as when
                // the request is interrupted, counts as denied.
                cameraAccepted = grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED;
                if(cameraAccepted){
                    getPicFromCapture();
                } else {
                    ToastUtils.showShort("已拒绝拍照授权");
                }
                break;
        }
    }
    /**
     * 照相
     */
    private void getPicFromCapture() {
        // The photo is written to external storage, so it must be mounted; otherwise only a toast
        // is shown.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            PHOTO_DIR.mkdir();// 创建照片的存储目录
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The path is the external storage root joined with PHOTO_FILE_NAME, giving
            // root/temp/select_photo.jpg; its parent folders are created so the camera can write
            // there.
            mTempFile = new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME);
            mTempFile.getParentFile().mkdirs();
            Log.i("gp",mTempFile.toString());
            // 指定调用相机拍照后照片的存储路径
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTempFile));
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        } else {
            ToastUtils.showShort("没有sd卡");
        }
    }

    /**
     * 从相册获取
     */
    private void getPicFromContent() {
        try {
            // The chosen image comes back as the result intent's data URI under
            // GALLERY_REQUEST_CODE; the catch turns a failure to start the picker into a toast.
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, GALLERY_REQUEST_CODE);
        } catch (Exception e) {
            ToastUtils.showShort("错误");
        }
    }

    /**
     * 判断是否存在SD卡
     *
     * @return 返回true--表示存在sd卡 false--表示不存在Sd卡
     */
    private boolean hasSdcard() {
        // Same mounted-storage test as getPicFromCapture.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 裁剪   调用系统自带的裁剪界面处理
     *
     * @param uri 需要进行裁剪的照片uri
     */
    private void crop(Uri uri) {
        // Asks for a square crop, with a 1:1 aspect, scaled to 120 by 120; return-data true makes
        // the cropped bitmap come back in the result's "data" extra, which is read under
        // CROP_REQUEST_CODE.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX , aspectY :宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY : 裁剪图片宽高
        intent.putExtra("outputX", 120);
        intent.putExtra("outputY", 120);
        intent.putExtra("outputFormat", "JPEG");//输入文件格式
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CROP_REQUEST_CODE);
    }

    /**
     * 通过startActivityForResult  返回方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancel, is ignored, so the gallery or camera,
        // then crop, then upload chain stops at that step.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case GALLERY_REQUEST_CODE:
                    // 从相册返回的数据
                    if (data != null) {
                        // 得到图片的全路径
                        Uri uri = data.getData();
                        crop(uri);
                    }
                    break;
                case CAMERA_REQUEST_CODE:
                    // 从相机返回的数据
                    if (hasSdcard()) {
                        // The camera result intent is not read; the photo is taken from mTempFile,
                        // where EXTRA_OUTPUT told the camera to save it.
                        crop(Uri.fromFile(mTempFile));
                    } else {
                        ToastUtils.showShort("未找到存储卡，无法存储照片！");
                    }
                    break;
                case CROP_REQUEST_CODE:
                    //剪切直接返回Bitmap
                    if (data!=null){
                        Log.d(TAG, "裁剪以后 [ "+data+" ]");
                        // The bitmap is taken from the extra that return-data asked the crop
                        // screen to fill.
                        Bitmap bitmap = data.getParcelableExtra("data");
                        mRivHeader.setImageBitmap(bitmap);
                        // mTempFile is set back to the camera path, so the delete after upload
                        // aims at that file even when the image came from the gallery.
                        mTempFile = new File(Environment.getExternalStorageDirectory(),PHOTO_FILE_NAME);
                        Log.d("gp",mTempFile.getAbsolutePath().toString());
                        // The app's external cache directory plus "/headImg.jpg"; every crop
                        // overwrites the same file before it is uploaded.
                        mUploadFilePath = getExternalCacheDir()+UPLOAD_FILE_NAME;
                        BitmapUtils.saveBitmap(mUploadFilePath,bitmap);
                        doUpload();
                    }
                    break;
            }
        }
    }

    /**
     * 上传到服务器
     */
    private void doUpload() {
        // Sends the token and the saved cache file; the DialogCallback shows a progress dialog
        // titled for the upload while the request runs.
        OkHttpUtils.post("http://203.0.113.10:8082/guide-production/fileInfo/upload")
                .params("token",user.token)
                .params("file", new File(mUploadFilePath))
                .execute(new DialogCallback<FileEntity>(this,FileEntity.class, "上传图片") {
                    @Override
                    public void onResponse(boolean isFromCache, FileEntity fileEntity, Request request, @Nullable Response response) {
                        // On a reply, the server's file id goes to doUploadFileId, and then the
                        // camera temp file is removed.
                        if (fileEntity != null) {
                        FileEntity.DataEntity fileData = fileEntity.getData();
                            Log.d("gp",fileData.toString());
                        /**
                         * upLoadGuidePortrait接口上传头像
                         * 参数 fileId  phoneNo
                         */
                        doUploadFileId(fileData.getId());
                            //上传了以后删除源文件
                            try {
                                mTempFile.delete();
                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // Failures are logged and shown as a generic network toast; the portrait
                        // is not linked.
                        Log.d(TAG, String.valueOf(e));
                        ToastUtils.showShort("网络不给力！请稍后重试");
                    }
                });
    }

    /**
     * 存储图片到服务器   更新用户信息
     */
    private void doUploadFileId(String fileId) {
        // Links the uploaded file id to the user's portrait using the phone number and token; on
        // success, true is posted under the "refresh_menu" tag for any subscriber.
        OkHttpUtils.post("http://203.0.113.10:8082/guide-production/touristGuideUser/upLoadGuidePortrait")
                .params("token",user.token)
                .params("phoneNo",user.phoneNo)
                .params("fileInfoId",fileId)
                .execute(new JsonCallback<CodeEntity>(CodeEntity.class) {
                    @Override
                    public void onResponse(boolean isFromCache, CodeEntity codeEntity, Request request, @Nullable Response response) {
                      if (codeEntity != null) {
                          ToastUtils.showShort("上传成功");
                          EventBus.getDefault().post(true,"refresh_menu");
                      }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                            ToastUtils.showShort("网络不给力！请稍后重试");
                    }
                });
    }

    private void doLogoutRequest() {
        // Only a non-empty response is treated as success; an empty one leaves the user logged in
        // with no message.
        OkHttpUtils.post("http://203.0.113.10:8082/guide-production/touristGuideUser/logout")
                .params("token",user.token)
                .execute(new DialogCallback<String>(UserMsgActivity.this,String.class,"退出登录") {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                          if (!TextUtils.isEmpty(s)) {
                              // The token is cleared and saved before the stored data is blanked;
                              // isLogined is then set to false, so the session is gone before the
                              // login screen opens.
                              user.token ="";
                              SpUtils.getInstance().setDataBeen(user);
                              //清除配置
                              SpUtils.getInstance().setDataBeenBlank();
                              SpUtils.getInstance().putBoolean("isLogined", false);
                              Intent intent = new Intent();
                              intent.setClass(UserMsgActivity.this, LoginActivity.class);
                              startActivity(intent);
                              // Posted under "clear_activity" for subscribers, and then this
                              // screen finishes itself.
                              EventBus.getDefault().post(true, "clear_activity");
                              finish();
                          }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // The parent's error handling runs first, then the toast.
                        super.onError(isFromCache, call, response, e);
                        ToastUtils.showShort("网络错误");
                    }
                });
    }

    /**
     * 使用系统时间来给照片当前时间得名字
     * @return 时间名
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The quotes make IMG literal, so the result is IMG_, then the date as yyyyMMdd, an
        // underscore, the time as HHmmss, and .jpg.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    /**
     * 弹出相机或者相册的SelectPicPopupWindow
     */
    private SelectPicPopupWindow menuWindow;

    //为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The popup is closed first, whichever item was tapped.
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.ll_take_camera:
                    /**
                     * 调用相机
                     */
                    //动态申请相机权限，适配android6.0
                    //判断是否已经赋予权限
                    if(ContextCompat.checkSelfPermission(UserMsgActivity.this,
                            Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED){
                        // Without camera permission, the request is made and the method returns;
                        // the camera then starts from onRequestPermissionsResult only if the
                        // permission is granted.
                        ActivityCompat.requestPermissions(UserMsgActivity.this,
                                new String[]{Manifest.permission.CAMERA},
                                MY_PERMISSIONS_REQUEST_CAMERA);
                        return;
                    } else {
                        getPicFromCapture();
                    }
                    break;
                case R.id.ll_take_photo:
                    /**
                     * 调用相册
                     */
                    getPicFromContent();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Stores the account reply in mUserInfoEntity and fills the profile views from it; a null
     * reply changes nothing.
     */
    private class UserInfoCallback extends JsonCallback<UserInfoEntity> {
        public UserInfoCallback(Class<UserInfoEntity> userInfoEntityClass) {
            super(userInfoEntityClass);
        }
        @Override
        public void onResponse(boolean isFromCache, UserInfoEntity userInfoEntity, Request request, @Nullable Response response) {
            if (userInfoEntity!=null) {
                mUserInfoEntity = userInfoEntity;
                mTvName.setText(userInfoEntity.data.getFullName());
                // The phone number shown comes from the session user, not from the reply.
                mTvPhone.setText(user.phoneNo);
                mTvCity.setText(userInfoEntity.data.getCity());
                setBindText();
                // The avatar is loaded only when fileInfoExt is present; its URL is the file host
                // prefix followed by the returned path.
                if (userInfoEntity.data.fileInfoExt != null) {
                    String imgTemp = "http://203.0.113.11:8089/" + userInfoEntity.data.fileInfoExt.getPath();
                    GlideHelper.getInstance().displayHeaderPic(imgTemp, mRivHeader);
                }
            }
        }
    }

    /**
     * 设置绑定的内容
     */
    private void setBindText() {
        // Needs mUserInfoEntity to be set; it is only called from UserInfoCallback after
        // assignment and from callbacks reached through changeWxStatus's null guard.
        if (WeChatStatusCode.BIND.getCode() == mUserInfoEntity.data.getWeChatStatus()) {
            mTvBindTxt.setText(WeChatStatusCode.BIND.getMessage());
        } else {
            mTvBindTxt.setText(WeChatStatusCode.UNBIND.getMessage());
        }
    }
}
