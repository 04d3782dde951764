/*
 * Lets the user write a travel note with a title and a rich-text body, add pictures from the
 * gallery or the camera, link scenic spots, and post the note to a server. A picked or captured
 * image is decoded and, if wider than the screen allows, scaled down. Luban then compresses it and
 * it is uploaded. Once the upload succeeds, it goes into the editor as an ImageSpan laid over an
 * img tag that holds the returned URL. Linked spots arrive through an EventBus event and are kept
 * in mSelScenics, which both the list adapter and the submit request read. The @Bind fields that
 * initData and initListener use are only set once initView has bound the views.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.adapter.TravelsSelScenicAdapter;
import com.ixverex.tourist.guide.base.BaseActivity;
import com.ixverex.tourist.guide.been.CodeEntity;
import com.ixverex.tourist.guide.been.FileEntity;
import com.ixverex.tourist.guide.been.SearchScenicBeen;
import com.ixverex.tourist.guide.been.TravelsDetailEntity;
import com.ixverex.tourist.guide.callback.DialogCallback;
import com.ixverex.tourist.guide.utils.FileUtils;
import com.ixverex.tourist.guide.utils.ScreenUtils;
import com.ixverex.tourist.guide.utils.ToastUtils;
import com.ixverex.tourist.guide.utils.UIUtils;
import com.ixverex.tourist.guide.views.RecycleViewDivider;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;
import com.zzhoujay.richtext.RichText;

import io.github.mthli.knife.KnifeText;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;


public class PublishTravelsActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "PublishTravelsActivity";


    /**
     * Request codes that tell onActivityResult whether the result came from the camera or from the
     * gallery picker.
     */
    private static final int REQUEST_CODE_TAKEN_CAMERA = 100;
    private static final int REQUEST_CODE_PICK_IMAGE = 200;
    /**
     * The rich-text body editor. Its toHtml output is the content that commitTravels posts.
     */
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
    @Bind(R.id.travels_ll_link_scenic)
    LinearLayout mLlLinkScenic;
    @Bind(R.id.travels_publish_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Request code for the camera permission prompt, matched again in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 0;
    private File mTempPic = new File(getSDPath(), "tempPic.jpg");
    /**
     * Follows whether the body editor has focus. The focus listener set in initListener updates
     * it.
     */
    private boolean mHasFocus;
    private boolean mIsReInsert;
    private final String IMAGE_TYPE = "image/*";
    /**
     * URI of the last camera result, taken from the returned intent and then replaced by mPhotoUri
     * whenever mPhotoUri is set.
     */
    private Uri mUri;
    private File mCameraImageFile;
    /**
     * MediaStore row created before the camera is launched. The camera writes the full-size photo
     * there, and onActivityResult reads it back from this URI.
     */
    private Uri mPhotoUri;
    /**
     * The DCIM/Camera folder on external storage, created on demand before each capture.
     */
    private static final File PHOTO_DIR = new File(Environment.getExternalStorageDirectory()+"/DCIM/Camera");
    File mCurrentPhotoFile;

    private FileUtils mFileUtils;
    /**
     * Scenic spots chosen on the link screen. It stays null until the first link_scenic_list event
     * arrives. Each entry's id becomes an indexed request parameter on submit, and the list is
     * handed back to the link screen when that screen is reopened.
     */
    private List<SearchScenicBeen.RowsBeen> mSelScenics;
    private TravelsSelScenicAdapter mTravelsSelScenicAdapter;
    /**
     * Id of an existing note passed in the "id" extra. When it is empty, the screen starts with a
     * blank note.
     */
    private String mTravelsId;

    @Override
    public void initView() {
        setContentView(R.layout.activity_travels_publish);
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the editor is resized
        // rather than hidden behind the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Fills the @Bind fields through the generated ViewBinder. Every later use of those fields
        // depends on this call.
        ButterKnife.bind(this);
        // Registration is what lets onEventMainThread receive the link_scenic_list events.
        EventBus.getDefault().register(this);

    }

    @Override
    public void initData() {
        mTravelsId = getIntent().getStringExtra("id");
        // Only a non-empty id triggers a fetch, which then loads that note's HTML into the editor.
        if(!TextUtils.isEmpty(mTravelsId)){
            getTravelsContent();
        }
        // Returning 300 makes the layout manager lay out 300 extra pixels beyond the visible area.
        LinearLayoutManager layoutManager = new LinearLayoutManager(PublishTravelsActivity.this){
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                return 300;
            }
        };

        mRecyclerView.addItemDecoration(new RecycleViewDivider(UIUtils.getContext(), LinearLayoutManager.VERTICAL,1,Color.BLACK));
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void initListener() {
        mIvPicContent.setOnClickListener(this);
        mIvPicCamera.setOnClickListener(this);
        mEtWritteTravel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mHasFocus = hasFocus;
            }
        });

        mTvCommit.setOnClickListener(this);
        mLlLinkScenic.setOnClickListener(this);
    }


    /**
     * Each event replaces both the selection and the adapter, so the list shows exactly the latest
     * set of spots. A null event is ignored and the previous selection is kept.
     */
    @Subscriber(tag = "link_scenic_list")
    public void onEventMainThread(List<SearchScenicBeen.RowsBeen> event){
        if(event != null){
            mSelScenics = event;
            mTravelsSelScenicAdapter = new TravelsSelScenicAdapter(UIUtils.getContext(), R.layout.item_travels_scenic, event);
            mRecyclerView.setAdapter(mTravelsSelScenicAdapter);
        }

    }

    /**
     * Posts the user token and the note id. On a non-null reply, RichText renders the returned
     * HTML into the editor, and any image that fails to load shows the fallback drawable. A null
     * reply leaves the editor as it was.
     */
    private void getTravelsContent() {
        PostRequest request = OkHttpUtils.post("http://203.0.113.1:8082/elk-tourist-guide-production/touristGuideNote/preview")
                .params("token", user.token)
                .params("id",mTravelsId);
        request.execute(new DialogCallback<TravelsDetailEntity>(this,TravelsDetailEntity.class,"加载") {
            @Override
            public void onResponse(boolean isFromCache, TravelsDetailEntity travelsDetailEntity, Request request, @Nullable Response response) {
                if(travelsDetailEntity != null){
                    String content = travelsDetailEntity.getData().getContent();
                    RichText.fromHtml(content).autoFix(true).error(R.drawable.icon_milu_load).into(mEtWritteTravel);

                }
            }
        });
    }

    /**
     * The bitmap is what the editor displays, and url is the local file path that gets compressed
     * and uploaded. The editable and cursor index are captured now, and a newline goes in at that
     * index straight away. The picture text itself is only added after the asynchronous
     * compression and upload complete, at wherever the cursor is at that later moment.
     */
    private void insertPic(Bitmap bitmap,String url) {
        final Editable edit_text = mEtWritteTravel.getEditableText();
        final int index = mEtWritteTravel.getSelectionStart();
        // The span is built from the bitmap that may already be scaled, so the editor shows the
        // picture at the width doResultBitmap chose.
        final ImageSpan imageSpan = new ImageSpan(UIUtils.getContext(), bitmap);
        edit_text.insert(index, "\n");
        Log.d(TAG,"picUrl==="+url);
        File file = new File(url);
        // Luban compresses the file off the calling path and passes the compressed file to
        // onSuccess. That file, not the original, is what gets uploaded.
        Luban.get(this)
        .load(file)
        .setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                PostRequest request = OkHttpUtils.post("http://203.0.113.1:8082/elk-tourist-guide-production/fileInfo/upload")
                        .params("file", file);
                request.execute(new DialogCallback<FileEntity>(PublishTravelsActivity.this,FileEntity.class,"加载") {
                    @Override
                    public void onResponse(boolean isFromCache, FileEntity fileEntity, Request request, @Nullable Response response) {
                        if(fileEntity != null){
                            FileEntity.DataEntity data = fileEntity.getData();
                            // The relative path returned by the upload is appended to the file
                            // host base to form the image URL.
                            String url = "http://203.0.113.2:8089/" + data.getPath();
                            String tempUrl = "<img src=\"" + url + "\" />";
                            SpannableString spannableString = new SpannableString(tempUrl);
                            // The span covers the whole tag, so the editor draws the picture in
                            // place of the tag text while the underlying text stays the tag.
                            spannableString.setSpan(imageSpan, 0, tempUrl.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            int position = mEtWritteTravel.getSelectionStart();
                            // Both position 0 and the end of the text lead to an append. For
                            // example, with 40 characters and the cursor at 0, the picture goes
                            // after character 40, not at the start.
                            if (position == 0 || position == edit_text.length()) {
                                edit_text.append(spannableString);
                            } else {
                                edit_text.insert(position, spannableString);
                            }
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        Log.d(TAG,String.valueOf(e));
                        ToastUtils.showShort("网络不给力！请稍后重试");
                    }


                });

            }

            @Override
            public void onError(Throwable e) {

            }
        }).launch();
        // Set as soon as compression is launched, before the upload has finished or succeeded.
        mIsReInsert = true;

    }


    /**
     * Opens the system picker for images from external storage. The chosen URI comes back in
     * onActivityResult under REQUEST_CODE_PICK_IMAGE.
     */
    private void getPicFromAlbum() {
        Intent getAlbum = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        getAlbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_TYPE);
        startActivityForResult(getAlbum, REQUEST_CODE_PICK_IMAGE);
    }

    private void getPicFromCapture() {

        // Capture only starts when external storage is mounted. Otherwise the user just gets a
        // toast.
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            // mkdir creates only the last folder and returns false without error when it already
            // exists.
            PHOTO_DIR.mkdir();

            mCurrentPhotoFile = new File(PHOTO_DIR, getPhotoFileName());
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, getPhotoFileName());
            // Inserts an empty image row titled with the timestamp name. Passing its URI as
            // EXTRA_OUTPUT makes the camera save the full-size photo there instead of returning a
            // thumbnail.
            mPhotoUri = getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);
            startActivityForResult(intent, REQUEST_CODE_TAKEN_CAMERA);
        } else {
            ToastUtils.showShort("没有sd卡");
        }
    }

    /**
     * The quoted 'IMG' is a literal, so the result is IMG_ followed by year, month, day, hour,
     * minute and second joined by underscores, plus ".jpg". Two calls within the same second give
     * the same name.
     */
    @SuppressLint("SimpleDateFormat")
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "'IMG'_yyyy_MM_dd_HH_mm_ss");
        return dateFormat.format(date) + ".jpg";
    }

    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions,int[] grantResults) {
        boolean cameraAccepted;
        switch (permsRequestCode) {
            case MY_PERMISSIONS_REQUEST_CAMERA:
                // An empty grantResults array, which happens when the prompt is cancelled, counts
                // as denied.
                cameraAccepted = grantResults.length > 0 && grantResults[0] ==PackageManager.PERMISSION_GRANTED;
                if (cameraAccepted){
                    getPicFromCapture();
                }else {
                    ToastUtils.showShort("授权失败");
                }
                break;
        }
    }
    /**
     * Only RESULT_OK results are handled, so a cancelled pick or capture inserts nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_PICK_IMAGE) {
                final Uri originalUri = data.getData();

                // Sample 1 decodes the picked image at full resolution. A null bitmap makes
                // doResultBitmap fail inside its catch, and then nothing is inserted.
                Bitmap photo = compressBitmap(null, null, this, data.getData(), 1, false);
                doResultBitmap(originalUri, photo);

            } else if (requestCode == REQUEST_CODE_TAKEN_CAMERA &&  resultCode == Activity.RESULT_OK) {
                // The returned intent's URI is kept when present, but both branches below load the
                // photo from mPhotoUri whenever it is set. When mPhotoUri is null, no picture is
                // inserted.
                if (data != null && data.getData() != null) {
                    mUri = data.getData();
                }
                if (mUri == null) {
                    if (mPhotoUri != null) {
                        mUri = mPhotoUri;
                        Bitmap bm = null;
                        try {
                            bm = MediaStore.Images.Media.getBitmap(getContentResolver(), mPhotoUri);
                            doResultBitmap(mUri, bm);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Log.d(TAG,mUri.toString());
                    }
                } else {
                    if (mPhotoUri != null) {
                        mUri = mPhotoUri;
                        Bitmap bm = null;
                        try {
                            bm = MediaStore.Images.Media.getBitmap(getContentResolver(), mPhotoUri);
                            doResultBitmap(mUri, bm);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Log.d(TAG,mUri.toString());
                    }
                }
            }
        }
    }
    /**
     * Returns the external storage root as a string, or null when storage is not mounted.
     */
    public static String getSDPath(){
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        if(sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();
        }
        return sdDir != null ? sdDir.toString() : null;
    }


    /**
     * Creates the file if needed and writes the bitmap as JPEG at quality 80, overwriting any
     * earlier content. Failures are only printed.
     */
    public void saveBitmapFile(Bitmap bitmap, File file, long maxSize){
        if(!file.exists()){
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        int quality = 80;
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            bos.flush();
            bos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The target width is the screen width minus 34 dp, and the height keeps the bitmap's aspect
     * ratio. Example: a 1080 px screen where 34 dp is 102 px gives a width of 978. A 3000×2000
     * bitmap then gets a height of 978×2000/3000 = 652, and since 3000 > 978 it is scaled.
     * Multiplying before dividing keeps the integer result from collapsing to 0.
     */
    private void doResultBitmap(Uri originalUri, Bitmap bm) {
        try {
            int bwidth = bm.getWidth();
            int bHeight = bm.getHeight();
            int width = ScreenUtils.getScreenWidth(UIUtils.getContext()) - UIUtils.dip2Px(34);
            int height = width * bHeight / bwidth;
            // Reads the MediaStore DATA column for the URI to get the file path that insertPic
            // uploads. Any exception, such as a null bitmap or a missing row, is caught, and the
            // picture is skipped.
            String[] proj = { MediaStore.Images.Media.DATA };
            Cursor cursor =
                    managedQuery(originalUri, proj, null, null, null);
            int column_index =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String path = cursor.getString(column_index);
            if (bwidth > width) {
                insertPic(zoomImg(bm, width, height),path);
            } else {
                insertPic(bm,path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the screen without posting anything.
     */
    public void doBack(View view) {
        finish();
    }

    /**
     * Applies separate horizontal and vertical scale factors. For 3000×2000 to 978×652 both
     * factors are 0.326, so the proportions are kept. Passing true filters the pixels while
     * scaling.
     */
    public static Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }


    /**
     * With sample > 0, the bitmap is decoded with inSampleSize set to sample: 1 keeps full
     * resolution, and 2 halves each side. With sample <= 0, the options are null, so defaults
     * apply. Returns null when decoding fails.
     */
    private Bitmap compressBitmap(String path, byte[] data, Context context, Uri imageUri, int sample, boolean isWidth) {
        BitmapFactory.Options opts = null;
        if (sample > 0) {
            BitmapFactory.Options info = new BitmapFactory.Options();
            info.inJustDecodeBounds = false;
            decodeBitmap(path, data, context, imageUri, info);
            opts = new BitmapFactory.Options();
            opts.inSampleSize = sample;
        }
         Bitmap bm =null;
        try {
           bm= decodeBitmap(path, data, context, imageUri, opts);
        }catch(Exception e){
            e.printStackTrace();
        }
        return bm;
    }

    /**
     * Uses the first non-null source in the order path, byte array, URI. When all three are null,
     * or the stream cannot be opened or decoded, it returns null.
     */
    private Bitmap decodeBitmap(String path, byte[] data, Context context, Uri uri, BitmapFactory.Options opts) {
        Bitmap bm =null;
        if (path != null)
            bm = BitmapFactory.decodeFile(path, opts);
        else if (data != null)
            bm = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        else if (uri != null) {
            ContentResolver cr = context.getContentResolver();
            try {
                InputStream inputStream = cr.openInputStream(uri);
                bm = BitmapFactory.decodeStream(inputStream, null, opts);
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bm;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.travels_iv_addPicture:
                getPicFromAlbum();
                break;
            case R.id.travels_iv_takePicture:
                // Without the camera permission the system prompt is shown first. Capture then
                // continues from onRequestPermissionsResult once the permission is granted.
                if (ContextCompat.checkSelfPermission(this,Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA},
                            MY_PERMISSIONS_REQUEST_CAMERA);
                } else {
                    getPicFromCapture();
                }
                break;
            case R.id.travels_tv_commit:
                // Turns the editor's text and spans into HTML. That string becomes the posted
                // content.
                String content = mEtWritteTravel.toHtml();
                Log.d(TAG,content);
                commitTravels(content);
                break;
            case R.id.travels_ll_link_scenic:
                Intent intent = new Intent(PublishTravelsActivity.this, LinkScenicActivity.class);
                // The current selection is sent only when it is non-empty, so the link screen can
                // show the spots already chosen. New choices come back through the
                // link_scenic_list event, not as a result. The cast succeeds only if the list
                // object at runtime is Serializable.
                if(mSelScenics != null && mSelScenics.size() !=0){
                    intent.putExtra("HAD_LINK_SCENICS", (Serializable) mSelScenics);
                }
                startActivity(intent);
        }
    }

    /**
     * The title is trimmed and checked before the content. Either one being empty shows a toast
     * and stops the request. Each linked spot adds an indexed parameter: two spots produce
     * touristGuideNoteScenicSpotExtList[0].scenicSpotId and
     * touristGuideNoteScenicSpotExtList[1].scenicSpotId.
     */
    private void commitTravels(String content) {
        String title = mEtWritteTitle.getText().toString().trim();
        if(TextUtils.isEmpty(title)){
            ToastUtils.showShort("请输入标题");
            return;
        }else if(TextUtils.isEmpty(content)){
            ToastUtils.showShort("请输入内容");
            return;
        }
        PostRequest request = OkHttpUtils.post("http://203.0.113.1:8082/elk-tourist-guide-production/touristGuideNote/add")
                .params("token", user.token)
                .params("title", title)
                .params("touristGuideUserId", user.id)
                .params("content", content);
        if(mSelScenics != null){
            for (int i = 0; i < mSelScenics.size(); i++) {
               request.params("touristGuideNoteScenicSpotExtList["+i+"]." + "scenicSpotId",
                       mSelScenics.get(i).getId());
            }

        }
        request.execute(new DialogCallback<CodeEntity>(PublishTravelsActivity.this,CodeEntity.class,"发布") {
            @Override
            public void onResponse(boolean isFromCache, CodeEntity codeEntity, Request request, @Nullable Response response) {
                // On a non-null reply, the true value posted under refresh_travels lets
                // subscribers reload their note lists before this screen closes. A null reply
                // leaves the screen open with no message.
                if(codeEntity != null){
                    ToastUtils.showShort("发布成功");
                    EventBus.getDefault().post(true,"refresh_travels");
                    finish();
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                ToastUtils.showShort("网络不给力！请稍后重试");
            }
        });

    }
}
