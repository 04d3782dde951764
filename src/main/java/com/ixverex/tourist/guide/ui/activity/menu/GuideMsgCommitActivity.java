/*
 * Collects a tour guide's certification details and submits them to a backend in two stages. In
 * the first stage, the front and back ID photos are each taken from the album or the camera,
 * scaled down for display, and uploaded as soon as they are picked. The returned file ids are kept
 * in mObversePicId and mReversePicId. mCropRequestCode, set when an upload button is tapped,
 * decides which side a photo and its id belong to. In the second stage, doMsgCommit checks the
 * form fields and both ids, then doMsgRequest posts everything and moves on to GuideJoinActivity
 * on success.
 */
package com.ixverex.tourist.guide.ui.activity.menu;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormevia.citypicker.widget.CityPickerView;
import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.base.BaseActivity;
import com.ixverex.tourist.guide.been.CodeEntity;
import com.ixverex.tourist.guide.been.FileEntity;
import com.ixverex.tourist.guide.been.UploadFileEntity;
import com.ixverex.tourist.guide.been.common.OutputCode;
import com.ixverex.tourist.guide.callback.DialogCallback;
import com.ixverex.tourist.guide.ui.activity.content.GuideJoinActivity;
import com.ixverex.tourist.guide.utils.BitmapZoomUtil;
import com.ixverex.tourist.guide.utils.ScreenUtils;
import com.ixverex.tourist.guide.utils.ToastUtils;
import com.ixverex.tourist.guide.utils.UIUtils;
import com.ixverex.tourist.guide.views.SelectPicPopupWindow;
import com.lzy.okhttputils.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @Description:导游认证信息提交
 */

public class GuideMsgCommitActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private static final String TAG = "GuideMsgCommitActivity";
    /**
     * These two codes go to startActivityForResult and pick the branch in onActivityResult.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 200; // 相册
    private static final int REQUEST_CODE_TAKEN_CAMERA = 100;// 拍照
    /**
     * Unlike the codes above, these are never sent with an Intent; they are only stored in
     * mCropRequestCode to mark which side of the card is being uploaded.
     */
    private static final int OBVERSE_REQUEST = 10; // 正面照的请求码
    private static final int REVERSE_REQUEST = 20; // 反面照的请求码
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 0;
    @Bind(R.id.bt_dropdown)
    ImageButton mBtDropdown;
    @Bind(R.id.verify_ll_card)
    LinearLayout mLlCardVerify;
    @Bind(R.id.verify_tv_card)
    TextView mTvVerifyCard;
    @Bind(R.id.msg_commit_tv_commit)
    TextView mTvCommit;
    @Bind(R.id.msg_commit_tv_city)
    TextView mTvCity;
    @Bind(R.id.msg_commit_btn_selcity)
    Button mVerifyBtnSelcity;
    @Bind(R.id.msg_commit_et_fullName)
    EditText mEtFullName;
    @Bind(R.id.msg_commit_rb_man)
    RadioButton mRbMan;
    @Bind(R.id.msg_commit_rb_woman)
    RadioButton mRbWoman;
    @Bind(R.id.msg_commit_rg_sex)
    RadioGroup mRgSex;
    @Bind(R.id.msg_commit_et_work)
    EditText mEtWork;
    @Bind(R.id.tv_pre)
    TextView mTvPre;
    @Bind(R.id.msg_commit_et_cardNo)
    EditText mEtCardNo;
    @Bind(R.id.msg_commit_iv_cardObverse)
    ImageView mIvCardObverse;
    @Bind(R.id.msg_commit_btn_uploadObverse)
    Button mBtnUploadObverse;
    @Bind(R.id.msg_commit_iv_reverse)
    ImageView mIvReverse;
    @Bind(R.id.msg_commit_btn_uploadReverse)
    Button mBtnUploadReverse;
    /**
     * Built once when the class loads, from the external storage root at that time.
     */
    private static final File PHOTO_DIR = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");
    private String mPhoneNo; // 电话号码
    /**
     * Sent as the "sex" parameter; it stays 1 until onCheckedChanged sees the woman button.
     */
    private int mSex = 1; // 1:男 0:女
    private String mFullName;
    private String mWork;
    private String[] mItems;
    private String mProvince; // 省
    private String mCity; // 市
    /**
     * Index of the chosen entry in the card_item array; it stays 0 if the dialog is never used.
     */
    private int mCardType; // 证件类型
    private String mCardNo; // 证件号码
    /**
     * Holds OBVERSE_REQUEST or REVERSE_REQUEST. It is read again when the upload response arrives,
     * so it must not change between picking a photo and getting that response.
     */
    private int mCropRequestCode; // 当前上传的是正面还是反面
    /**
     * Null until an upload for that side succeeds; doMsgCommit refuses to submit while either id
     * is null.
     */
    private String mObversePicId; // 正面图片id
    private String mReversePicId; // 反面图片id
    private File mCurrentPhotoFile;
    /**
     * MediaStore row created before the camera starts; onActivityResult reads the captured image
     * back from it.
     */
    private Uri mPhotoUri;
    private Uri mUri;

    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks up the views it
        // has just inflated.
        setContentView(R.layout.activity_guide_msg_commit);
        ButterKnife.bind(this);

        mPhoneNo = getIntent().getStringExtra("phoneNo");
        mItems = getResources().getStringArray(R.array.card_item);
    }


    /**
     * @Description:打开选择卡类型对应得对话框，传递过来的是字符串数组
     */
    private void openDialog(final String[] items) {
        // 创建对话框构建器
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // 设置参数
        builder.setItems(items, new DialogInterface.OnClickListener() {
            // which is the position of the tapped entry, so it is stored as the card type and also
            // picks the label shown.
            public void onClick(DialogInterface dialog,
                                int which) {
                mCardType = which;
                mTvVerifyCard.setText(items[which]);
            }
        }).show();


    }

    @Override
    public void initData() {
        // Created here, before any upload can start.
        mUploadFileEntities = new HashMap<>();
    }

    @Override
    public void initListener() {
        // Keeps mSex in step with the radio group from now on; any choice made before this is not
        // reported.
        mRgSex.setOnCheckedChangeListener(this);
    }

    public void doBack(View view) {
        finish();
    }

    @OnClick({R.id.msg_commit_tv_commit, R.id.msg_commit_btn_selcity, R.id.verify_ll_card,
            R.id.msg_commit_btn_uploadObverse, R.id.msg_commit_btn_uploadReverse,
            R.id.msg_commit_iv_cardObverse, R.id.msg_commit_iv_reverse})
    public void onClick(View view) {
        // One handler serves all seven clicked views; the two upload buttons differ only in the
        // side they record.
        switch (view.getId()) {
            case R.id.msg_commit_tv_commit:
                doMsgCommit();
                break;
            case R.id.msg_commit_btn_selcity:
                CityPickerView cityPickerView = new CityPickerView(this);
                cityPickerView.setTextColor(Color.DKGRAY);
                cityPickerView.setTextSize(18);
                cityPickerView.setVisibleItems(8);
                cityPickerView.setIsCyclic(false);
                cityPickerView.show();
                cityPickerView.setOnCityItemClickListener(new CityPickerView.OnCityItemClickListener() {
                    @Override
                    public void onSelected(String... citySelected) {
                        // The picker reports province at index 0 and city at index 1. Only the
                        // city is shown; doMsgCommit later reads the city back from this TextView.
                        mTvCity.setText(citySelected[1]);
                        mProvince = citySelected[0];
                    }
                });
                break;
            case R.id.verify_ll_card:
                openDialog(mItems);
                break;
            case R.id.msg_commit_btn_uploadObverse:
                // Set before the popup opens, so the later result and upload are filed under the
                // front side.
                mCropRequestCode = OBVERSE_REQUEST;
                menuWindow = new SelectPicPopupWindow(this, itemsOnClick);
                //显示窗口
                menuWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE); //设置layout在PopupWindow中显示的位置
                menuWindow.showAtLocation((View) findViewById(R.id.msg_commit_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.msg_commit_btn_uploadReverse:
                mCropRequestCode = REVERSE_REQUEST;
                menuWindow = new SelectPicPopupWindow(this, itemsOnClick);
                //显示窗口
                menuWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE); //设置layout在PopupWindow中显示的位置
                menuWindow.showAtLocation((View) findViewById(R.id.msg_commit_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            default:
                break;
        }
    }

    private SelectPicPopupWindow menuWindow;
    //为弹出窗口实现监听类

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            // The popup closes first, whichever source is chosen.
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.ll_take_photo:
                    getPicFromAlbum();
                    break;
                // If camera permission is missing, this branch only asks for it with request code
                // 0 and does not start the capture itself.
                case R.id.ll_take_camera:
                    //Manifest.permission.CAMERA是权限名
                    //数组中声明了要获取的所有权限
                    if (ContextCompat.checkSelfPermission(GuideMsgCommitActivity.this,
                            Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        // 动态申请权限
                        //参数为Activity或fragment，权限数组，请求码，MY_PERMISSIONS_REQUEST_CAMERA（请求码唯一即可）
                        ActivityCompat.requestPermissions(GuideMsgCommitActivity.this,
                                new String[]{Manifest.permission.CAMERA},
                                MY_PERMISSIONS_REQUEST_CAMERA);

                    } else {
                        getPicFromCapture();
                    }
                    break;
                default:
                    break;
            }


        }
    };

    /**
     * Needs mounted external storage. The camera writes into a new MediaStore entry whose Uri is
     * kept in mPhotoUri for onActivityResult.
     */
    private void getPicFromCapture() {
        if (hasSdcard()) {
            PHOTO_DIR.mkdir();
            mCurrentPhotoFile = new File(PHOTO_DIR, getPhotoFileName());
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 将拍照拍摄的图片保存到Uri中
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE,getPhotoFileName());
            // The insert creates an empty image row, and EXTRA_OUTPUT asks the camera app to write
            // the full photo into it instead of returning a thumbnail.
            mPhotoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,mPhotoUri);
            startActivityForResult(intent, REQUEST_CODE_TAKEN_CAMERA);
        } else {
            ToastUtils.showShort("没有sd卡");
        }
    }

    private void getPicFromAlbum() {
        Intent getAlbum = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        getAlbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_TYPE);
        startActivityForResult(getAlbum, REQUEST_CODE_PICK_IMAGE);
    }

    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The quotes keep IMG as literal text, so names look like IMG_yyyy_MM_dd_HH_mm_ss.jpg with
        // the current time filled in, one name per second.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyy_MM_dd_HH_mm_ss");
        return dateFormat.format(date) + ".jpg";
    }

    /**
     * True only when the state is exactly MEDIA_MOUNTED; a read-only mount counts as no card.
     */
    private boolean hasSdcard() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    private final String IMAGE_TYPE = "image/*";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks return without changing any state.
        if (RESULT_OK == resultCode) { // RESULT_OK=-1，单纯的表示请求成功，就是说明对处理上面所发出的询问请求所得的结果感到满意。
            Bitmap bitmap;
            if (requestCode == REQUEST_CODE_PICK_IMAGE) {// 发送本地图片
                Uri uri = data.getData();
                // The album result is decoded at full size (sample size 1) straight from the
                // returned content Uri.
                bitmap = compressBitmap(null, null, this, data.getData(), 1, false);
                doResultBitmap(uri, bitmap);
            } else if (requestCode == REQUEST_CODE_TAKEN_CAMERA) { // 拍照
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        if (data.getData() != null) {
                            mUri = data.getData();
                        }
                    }
                    // In both branches, a non-null mPhotoUri becomes mUri and is the image that
                    // gets loaded, so a Uri in the returned Intent only matters when mPhotoUri is
                    // null, and then nothing is loaded. A read failure is only logged.
                    if (mUri == null) {
                        if (mPhotoUri != null) {
                            mUri = mPhotoUri;
                            try {
                                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), mUri);
                                doResultBitmap(mUri, bitmap);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            Log.d(TAG, mUri.toString());
                        }
                    } else {
                        if (mPhotoUri != null) {
                            mUri = mPhotoUri;
                            try {
                                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), mUri);
                                doResultBitmap(mUri, bitmap);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            Log.d(TAG, mUri.toString());
                        }
                    }
                }
            }
        }
    }

    /**
     * @Description:得到缩放后图片进行上传
     */
    private void doResultBitmap(Uri uri, Bitmap bitmap) {

        // Works out a display size, for example a 1080 px screen minus 34 dp (102 px at density 3)
        // gives width 978. A 2000x1500 photo then gets height 978*1500/2000 = 733 after integer
        // division. Any failure, such as a null bitmap or a Uri without a DATA column, ends in the
        // "image read failed" toast.
        try {
            int bwidth = bitmap.getWidth();
            int bHeight = bitmap.getHeight();

            // 设置想要的大小
            int width = ScreenUtils.getScreenWidth(UIUtils.getContext()) - UIUtils.dip2Px(34);
            int height = (width * bHeight) / bwidth;

            String[] proj = {MediaStore.Images.Media.DATA};
            // The file path comes from the Uri's DATA column, because the upload works on a file
            // path, not on the bitmap.
            Cursor cursor = managedQuery(uri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String path = cursor.getString(column_index);

            // Images are only ever scaled down; one no wider than the target is passed on
            // unchanged.
            if (bwidth > width) {
                Bitmap newBitmap = zoomImg(bitmap, width, height);
                doUpload(newBitmap, path);
            } else {
                doUpload(bitmap, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("图片读取失败");
        }
    }

    // 对图片进行压缩，要不然容易出现oom内存溢出
    public static Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        // 获得图片的宽高
        int width = bm.getWidth();
        // Scales each axis on its own, for example 2000x1500 to 978x733 gives factors of about
        // 0.489 and 0.4887. The result has the requested size even if that distorts the aspect
        // ratio; filtering is turned on for smoother output.
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }


    /**
     * 图片压缩
     *
     * @param data       压缩源（三选一）
     * @param path       压缩源（三选一）
     * @param context    上下文
     * @param uri        uri（压缩源，三选一）
     * @param size       压缩比例
     * @param isOriginal 是否等比压缩
     * @return Bitmap
     */
    private Bitmap compressBitmap(String path, byte[] data, Context context, Uri uri, int size, boolean isOriginal) {
        // With size > 0, inSampleSize is set to size whatever isOriginal is; size 1 keeps full
        // resolution, and 4 would give a quarter of the width and height. With size <= 0, options
        // stays null and the default decoding is used. A decoding exception is printed and null is
        // returned.
        BitmapFactory.Options options = null;
        if (size > 0) {
            BitmapFactory.Options info = new BitmapFactory.Options();
            info.inJustDecodeBounds = false;
            decodeBitmap(path, data, context, uri, info);
            options = new BitmapFactory.Options();
            if (isOriginal) { //这里方便调用者控制
                options.inSampleSize = size;
            } else {
                options.inSampleSize = size;
            }
        }
        Bitmap bm = null;
        try {
            bm = decodeBitmap(path, data, context, uri, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;
    }

    /**
     * 各种方式生成Bitmap
     */
    private Bitmap decodeBitmap(String path, byte[] data, Context context, Uri uri, BitmapFactory.Options opts) {
        // Uses the first non-null source in this order: path, then byte array, then Uri. It
        // returns null when all three are null or when opening or decoding the stream fails.
        Bitmap result = null;
        if (path != null) {
            result = BitmapFactory.decodeFile(path, opts);
        } else if (data != null) {
            result = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        } else if (uri != null) {
            ContentResolver cr = context.getContentResolver();
            InputStream inputStream = null;
            try {
                inputStream = cr.openInputStream(uri);
                result = BitmapFactory.decodeStream(inputStream, null, opts);
                inputStream.close();
                inputStream = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private Map<String, UploadFileEntity> mUploadFileEntities;

    /**
     * @Description:上传图片
     */
    private void doUpload(final Bitmap bitmap, String url) {
        // 图片进行处理
        File file = BitmapZoomUtil.scal(url);

        // The file that is uploaded is rebuilt from path by BitmapZoomUtil.scal; the bitmap
        // argument is used only for the preview once the upload succeeds.
        OkHttpUtils.post("http://203.0.113.10:8082/elk-tourist-guide-production/fileInfo/upload")
                .params("token", user.token)
                .params("file", file)
                .execute(new DialogCallback<FileEntity>(this, FileEntity.class, "上传图片") {
                    @Override
                    public void onResponse(boolean isFromCache, FileEntity fileEntity, Request request, @Nullable Response response) {
                        if (null != fileEntity) {
                            ToastUtils.showShort("上传成功");
                            FileEntity.DataEntity data = fileEntity.getData();
                            // mCropRequestCode is read when the response arrives, not when the
                            // upload started. So the id and preview go to whichever side was
                            // chosen last, and any other value leaves both sides unchanged.
                            switch (mCropRequestCode) {
                                case OBVERSE_REQUEST: // 正面
                                    mObversePicId = data.getId();
                                    mIvCardObverse.setImageBitmap(bitmap);
                                    break;
                                case REVERSE_REQUEST: // 反面
                                    mReversePicId = data.getId();
                                    mIvReverse.setImageBitmap(bitmap);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // A failed upload leaves the earlier id for that side unchanged.
                        Log.d(TAG, String.valueOf(e));
                        ToastUtils.showShort("网络不给力！请稍后重试");
                    }
                });

    }


    /**
     * @Description:这里需要判断信息是否为空
     */
    private void doMsgCommit() {
        // The fields are copied into members first because doMsgRequest sends these copies, not
        // the live views.
        mFullName = mEtFullName.getText().toString();
        mWork = mEtWork.getText().toString();
        mCity = mTvCity.getText().toString();
        mCardNo = mEtCardNo.getText().toString();
        // The checks run in this order and stop at the first that fails, showing its own toast.
        // The city counts as empty while the TextView still shows the "please choose a city"
        // prompt.
        if (TextUtils.isEmpty(mFullName)) {
            ToastUtils.showShort("请输入姓名");
        } else if (TextUtils.isEmpty(mWork)) {
            ToastUtils.showShort("请输入职业");
        } else if (TextUtils.isEmpty(mCity) || "请选择提供服务的城市".equals(mCity)) {
            ToastUtils.showShort("请选择城市");
        } else if (TextUtils.isEmpty(mCardNo)) {
            ToastUtils.showShort("请输入证件号码");
        } else if (null == mObversePicId) {
            ToastUtils.showShort("请选择正面图片");
        } else if (null == mReversePicId) {
            ToastUtils.showShort("请选择反面图片");
        } else {
            doMsgRequest();
        }
    }

    /**
     * Sex and card type are sent as strings, for example "1" and "0". The province is the value
     * stored by the city picker's listener.
     */
    private void doMsgRequest() {
        OkHttpUtils.post("http://203.0.113.10:8082/elk-tourist-guide-production/touristGuideUser/certificationApply")
                .params("phoneNo", user.phoneNo)
                .params("fullName", mFullName)
                .params("sex", "" + mSex)
                .params("post", mWork)
                .params("province", mProvince)
                .params("city", mCity)
                .params("cardPositiveFid", mObversePicId)
                .params("cardNegativeFid", mReversePicId)
                .params("cardType", mCardType + "")
                .params("cardNo", mCardNo)
                .execute(new DialogCallback<CodeEntity>(this, CodeEntity.class, "提交认证信息") {
                    @Override
                    public void onResponse(boolean isFromCache, CodeEntity codeEntity, Request request, @Nullable Response response) {
                        if (null != codeEntity) {
                            // Only the OK code opens GuideJoinActivity and closes this screen. Any
                            // other code shows a failure toast and keeps the entered data, and a
                            // null entity does nothing.
                            if (OutputCode.OK.getCode().equals(codeEntity.code)) {
                                ToastUtils.showShort("提交信息成功");
                                startActivity(new Intent(UIUtils.getContext(), GuideJoinActivity.class));
                                finish();
                            } else {
                                ToastUtils.showShort("提交信息失败");
                            }
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        ToastUtils.showShort("提交信息失败");
                    }
                });
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Maps the checked button to 1 for man and 0 for woman; any other id leaves mSex as it
        // was.
        switch (checkedId) {
            case R.id.msg_commit_rb_man:
                mSex = 1;
                break;
            case R.id.msg_commit_rb_woman:
                mSex = 0;
                break;
            default:
                break;
        }
    }
}
