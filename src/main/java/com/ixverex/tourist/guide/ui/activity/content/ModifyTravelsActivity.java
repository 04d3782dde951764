/*
 * Lets a guide write a travel note with a title and a rich-text body that mixes text and pictures,
 * then posts it. When started with an "id" extra, it first loads that note and renders its HTML
 * into the body. Pictures come from the album or the camera, but only while the body has focus,
 * and album pictures are scaled down to fit the screen width. Each picture is uploaded first; then
 * a span showing it, laid over the text of an img tag built from the returned path, goes in at the
 * caret. The commit button turns the body into HTML and sends it with the title after checking
 * that neither is empty.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.base.BaseActivity;
import com.ixverex.tourist.guide.been.CodeEntity;
import com.ixverex.tourist.guide.been.FileEntity;
import com.ixverex.tourist.guide.been.TravelsDetailEntity;
import com.ixverex.tourist.guide.callback.DialogCallback;
import com.ixverex.tourist.guide.utils.FileUtils;
import com.ixverex.tourist.guide.utils.ScreenUtils;
import com.ixverex.tourist.guide.utils.ToastUtils;
import com.ixverex.tourist.guide.utils.UIUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.zzhoujay.richtext.RichText;

import io.github.mthli.knife.KnifeText;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * ****************************************************************************
 * Description ： 发布游记
 **/
public class ModifyTravelsActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "ModifyTravelsActivity";
    @Bind(R.id.travels_et_content)
    KnifeText mEtWritteTravel;
    @Bind(R.id.travels_et_title)
    EditText mEtWritteTitle;
    @Bind(R.id.travels_iv_addPicture)
    ImageView mIvPicContent;
    @Bind(R.id.travels_iv_takePicture)
    ImageView mIvPicCamera;
    @Bind(R.id.travels_tv_commit)
    TextView mTvCommit;
    private FileUtils mFileUtils;
    private boolean mIsReInsert;  //设置重新插入的bool值
    private File mCameraImageFile;
    /**
     * The two request codes tell onActivityResult whether a result came from the album picker or
     * from the camera.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 200;
    private static final int REQUEST_CODE_TAKEN_CAMERA = 100;
    /**
     * Kept current by the body's focus listener; both picture buttons do nothing while it is
     * false, so pictures only go into the body.
     */
    private boolean mHasFocus;
    /**
     * Camera output folder under external storage; getPicFromCapture calls mkdir on it before each
     * shot.
     */
    private static final File PHOTO_DIR = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");
    /**
     * Set just before the camera starts and read when its result returns, so the result handler
     * relies on the path chosen for that shot.
     */
    File mCurrentPhotoFile;
    private String mRichText;
    /**
     * Id of the note to edit, taken from the intent; an empty or absent id means a new note, and
     * nothing is loaded.
     */
    private String mTravelsId;

    @Override
    public void initView() {
        setContentView(R.layout.activity_travels_publish);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        mTravelsId = getIntent().getStringExtra("id");
        mRichText = "fsdfdsf<img src=\"http://ww2.sinaimg.cn/bmiddle/813a1fc7jw1ee4xpejq4lj20g00o0gnu.jpg\" />" +
                "fsdfdsf<img src=\"http://ww2.sinaimg.cn/bmiddle/813a1fc7jw1ee4xpejq4lj20g00o0gnu.jpg\" />" +
                "fsdfdsf<img src=\"http://ww2.sinaimg.cn/bmiddle/813a1fc7jw1ee4xpejq4lj20g00o0gnu.jpg\" />";
        if (!TextUtils.isEmpty(mTravelsId)) {
            getTravelsContent();
        }

    }

    @Override
    public void initListener() {
        mIvPicContent.setOnClickListener(this);
        mIvPicCamera.setOnClickListener(this);
        mEtWritteTravel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mHasFocus = hasFocus;  //监听输入框是否获取到焦点
            }
        });
        mTvCommit.setOnClickListener(this);
    }

    /**
     * Fetches the note by id with the user's token behind a progress dialog. On a non-null reply
     * it renders the content HTML into the body, with a fallback drawable for pictures that fail
     * to load, and sets the title.
     */
    private void getTravelsContent() {
        OkHttpUtils.post("http://203.0.113.10:8082/api/touristGuideNote/preview")
                .params("token", user.token)
                .params("id", mTravelsId)
                .execute(new DialogCallback<TravelsDetailEntity>(this, TravelsDetailEntity.class, "加载") {
                    @Override
                    public void onResponse(boolean isFromCache, TravelsDetailEntity travelsDetailEntity, Request request, @Nullable Response response) {
                        if (travelsDetailEntity != null) {
                            String content = travelsDetailEntity.getData().getContent();
                            RichText.fromHtml(content).autoFix(true).error(R.drawable.icon_milu_load).into(mEtWritteTravel);
                            mEtWritteTitle.setText(travelsDetailEntity.getData().getTitle());
                        }
                    }
                });
    }

    /**
     * 插入图片的方法
     *
     * @param bitmap
     * @param picUrl
     */
    private void insertPic(Bitmap bitmap, String picUrl) {
        final Editable edit_text = mEtWritteTravel.getEditableText();//获取EditText的文字
        // Caret position at call time, where a line break goes in at once so the picture, added
        // later, starts on its own line.
        final int index = mEtWritteTravel.getSelectionStart();//记住位置（不管前面是否为文字与后面是否有图片）;或许知道最后或者中间
        // The span is built from the local bitmap now, so it shows the picture already on the
        // device, while the text under it will hold the uploaded address.
        final ImageSpan imageSpan = new ImageSpan(UIUtils.getContext(), bitmap); //构建图片
        edit_text.insert(index, "\n");
        Log.d(TAG, "picUrl===" + picUrl);
        File file = new File(picUrl);
        file.renameTo(new File(getPhotoFileName()));
        // Uploads the picture file with the token; nothing more is inserted until the server
        // answers with a path.
        OkHttpUtils.post("http://203.0.113.10:8082/api/fileInfo/upload")
                .params("token", user.token)
                .params("file", file)
                .execute(new DialogCallback<FileEntity>(this, FileEntity.class, "加载") {
                    @Override
                    public void onResponse(boolean isFromCache, FileEntity fileEntity, Request request, @Nullable Response response) {
                        if (fileEntity != null) {
                            FileEntity.DataEntity data = fileEntity.getData();
                            String path = data.getPath();
                            // The returned relative path is joined to the file server base to make
                            // the picture's full address.
                            String url = "http://203.0.113.11:8089/" + path;
                            String tempUrl = "<img src=\"" + url + "\" />";
                            SpannableString spannableString = new SpannableString(tempUrl);
                            // The span covers the whole tag text, so the editor shows one picture
                            // where the text holds the img markup.
                            spannableString.setSpan(imageSpan, 0, tempUrl.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//将图片插入到spanableString
                            // The caret is read again here because the user may have moved it or
                            // typed while the upload ran.
                            int currentPosition = mEtWritteTravel.getSelectionStart();//获取输入焦点的最后位置
                            //判断是在尾部追加还是在有字符串的时候进行插入
                            if (currentPosition == 0 || currentPosition == edit_text.length()) {
                                edit_text.append(spannableString);
                            } else {
                                edit_text.insert(currentPosition, spannableString);
                            }

                            Log.d(TAG, "edit_text==" + edit_text.toString());
                            Log.d(TAG, "html==" + mEtWritteTravel.toHtml());
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // A failed upload leaves only the line break that was already inserted.
                        Log.d(TAG, String.valueOf(e));
                        ToastUtils.showShort("网络不给力！请稍后重试");
                    }
                });
        mIsReInsert = true;
    }

    /**
     * 从相册获取图片
     */
    private void getPicFromAlbum() {
        // The picked content uri comes back to onActivityResult under the album request code.
        Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
        getAlbum.setType(IMAGE_TYPE);
        startActivityForResult(getAlbum, REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * 调用相机
     */
    private void getPicFromCapture() {
        String state = Environment.getExternalStorageState();
        // Without mounted external storage only a toast appears, and the camera is not started.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            PHOTO_DIR.mkdir();
            mCurrentPhotoFile = new File(PHOTO_DIR, getPhotoFileName());
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera write the full picture to this file rather than return
            // a thumbnail; onActivityResult then decodes it from the path.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentPhotoFile));
            startActivityForResult(intent, REQUEST_CODE_TAKEN_CAMERA);
        } else {
            ToastUtils.showShort("没有sd卡");
        }
    }

    /**
     * 被保存的图片的文件名
     *
     * @return
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The quoted IMG is literal text, followed by year, month, day, hour, minute and second
        // joined by underscores, then a .jpg ending; two calls within the same second give the
        // same name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyy_MM_dd_HH_mm_ss");
        return dateFormat.format(date) + ".jpg";

    }

    /**
     * Matched in onRequestPermissionsResult to resume the camera path after the user answers.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 0;
    private final String IMAGE_TYPE = "image/*";

    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        // Only the camera request is handled; a grant opens the camera at once, so the user need
        // not tap again.
        switch (permsRequestCode) {
            case MY_PERMISSIONS_REQUEST_CAMERA:
                boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (cameraAccepted) {
                    getPicFromCapture();
                } else {
                    ToastUtils.showShort("授权失败");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri originalUri = null;
        String picUrl = null;
        Bitmap insertBitmap = null;
        // Cancelled or failed results do nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_PICK_IMAGE) {
                originalUri = data.getData(); // 获得图片的uri

                try {
                    // A sample size of 1 decodes the album picture at full size.
                    insertBitmap = compressBitmap(null, null, this, data.getData(), 1, false);
                    //得到bitmap和它的路径之后
                    int bwidth = insertBitmap.getWidth();
                    int bHeight = insertBitmap.getHeight();
                    // The target width is the screen width less 34 dp of margins, and the height
                    // keeps the picture's ratio. A 2000 by 1500 picture with a 1000 pixel target
                    // gives 1000 * 1500 / 2000 = 750; multiplying before dividing keeps the
                    // integer result from losing precision.
                    int screenWidth = ScreenUtils.getScreenWidth(UIUtils.getContext()) - UIUtils.dip2Px(34);//减去边距
                    int screenHeight = screenWidth * bHeight / bwidth;//获取到比例

                    String[] proj = {MediaStore.Images.Media.DATA};
                    // The media store's data column gives the file path that insertPic uploads.
                    Cursor actualimagecursor = managedQuery(originalUri, proj, null, null, null);
                    int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    actualimagecursor.moveToFirst();
                    String img_path = actualimagecursor.getString(actual_image_column_index);

                    // Only pictures wider than the target are shrunk; narrower ones keep their
                    // size.
                    if (bwidth > screenWidth) {
                        Bitmap smallBitmap = zoomImg(insertBitmap, screenWidth, screenHeight);
                        insertPic(smallBitmap, img_path);
                    } else {
                        insertPic(insertBitmap, img_path);
                    }

                } catch (Exception e) {
                    // Any exception in decoding, scaling or the path lookup is printed, and no
                    // picture is inserted.
                    e.printStackTrace();
                }

            } else if (requestCode == REQUEST_CODE_TAKEN_CAMERA) {
                if (resultCode == RESULT_OK) {
                    picUrl = mCurrentPhotoFile.getPath();
                    // Camera pictures are decoded at full size and inserted without scaling.
                    Bitmap bitmap = BitmapFactory.decodeFile(picUrl);
                    insertPic(bitmap, picUrl);
                }
            }
        }

    }

    //缩放图片
    public static Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        // Width and height get separate factors; for example, 2000 to 1000 wide gives 0.5. With a
        // ratio-kept target both factors match, so the picture is not stretched.
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }

    /**
     * A positive inSampleSize makes the final decode use Options carrying that size; zero or less
     * leaves opts null, so decodeBitmap uses default options. Returns null when decoding fails.
     */
    private Bitmap compressBitmap(String filePath, byte[] image, Context context,
                                  Uri uri, int inSampleSize, boolean isSDcardCache) {
        BitmapFactory.Options opts = null;

        if (inSampleSize > 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            decodeBitmap(filePath, image, context, uri, options);

            // inSampleSize=2表示图片宽高都为原来的二分之一，即图片大小为原来大小的四分之一
            opts = new BitmapFactory.Options();
            opts.inSampleSize = inSampleSize;
        }
        Bitmap bm = null;
        try {
            bm = decodeBitmap(filePath, image, context, uri, opts);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bm;
    }

    /**
     * Picks the first non-null source in order: file path, byte array, then content uri. With all
     * three null, or when the uri stream cannot be opened, it returns null.
     */
    private Bitmap decodeBitmap(String filePath, byte[] image, Context context,
                                Uri uri, BitmapFactory.Options opts) {
        Bitmap bm = null;
        if (filePath != null) {
            bm = BitmapFactory.decodeFile(filePath, opts);
        } else if (image != null) {
            bm = BitmapFactory.decodeByteArray(image, 0, image.length, opts);
        } else if (uri != null) {
            ContentResolver resolver = context.getContentResolver();
            try {
                InputStream is = resolver.openInputStream(uri);
                // A null result here means the stream held no picture that could be decoded.
                bm = BitmapFactory.decodeStream(is, null, opts);
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return bm;

    }

    /**
     * 返回
     *
     * @param view
     */
    public void doBack(View view) {
        // Closes the editor without saving; the View parameter fits a layout click handler.
        finish();
    }

    /**
     * 发布按钮，相册按钮，相机按钮
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.travels_tv_commit:
                String html = mEtWritteTravel.toHtml();
                // The HTML is logged and passed on; the empty checks happen in commitTravels.
                Log.d(TAG, html);
                commitTravels(html);
                break;
            case R.id.travels_iv_takePicture:
                if (mHasFocus) {
                    // Without camera permission the request goes out, and
                    // onRequestPermissionsResult opens the camera once it is granted.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        getPicFromCapture();
                    }
                }
                break;
            case R.id.travels_iv_addPicture:
                if (mHasFocus) {
                    getPicFromAlbum();
                }
                break;
        }
    }

    /**
     * 发布游记
     *
     * @param html
     */
    private void commitTravels(String html) {
        // The title is trimmed first, so a title of only spaces counts as empty.
        String travelsTitle = mEtWritteTitle.getText().toString().trim();
        // An empty title is checked before empty content, so only the first problem is reported.
        if (TextUtils.isEmpty(travelsTitle)) {
            ToastUtils.showShort("请输入标题");
            return;
        } else if (TextUtils.isEmpty(html)) {
            ToastUtils.showShort("请输入内容");
            return;
        } else {
            Log.d(TAG, html);
            // Posts the title, user id, HTML content and one scenic spot id fixed at 111, in
            // indexed list form.
            OkHttpUtils.post("http://203.0.113.10:8082/api/touristGuideNote/add")
                    .params("title", travelsTitle)
                    .params("touristGuideUserId", user.id)
                    .params("content", html)
                    .params("touristGuideNoteScenicSpotExtList[0].scenicSpotId", "111")
                    .execute(new DialogCallback<CodeEntity>(this, CodeEntity.class, "发布") {
                        @Override
                        public void onResponse(boolean isFromCache, CodeEntity codeEntity, Request request, @Nullable Response response) {
                            // A non-null reply only shows a toast; the editor stays open with its
                            // content.
                            if (codeEntity != null) {
                                ToastUtils.showShort("发布成功");
                            }
                        }

                        @Override
                        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                            ToastUtils.showShort("网络不给力！请稍后重试");
                        }
                    });
        }
    }

}
