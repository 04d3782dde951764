/*
 * Lets a guide view and edit a basic profile: several text fields, a grid of personality labels, a
 * cover image and a photo grid. onCreateView binds the views, registers for bus events and runs
 * initData. initData fetches the saved profile, fills the views, the label grid and the shared
 * path list, and ties the fragment to the hosting activity's entity; every edit is written into
 * that entity, and getAllMsg adds the text fields to it. Both image pickers report back to
 * onActivityResult, which uses mPicRequestCode to choose the branch. A cover goes straight to
 * onPhotoCropped for an immediate upload; gallery photos are compressed one by one on a pool
 * thread and then queued with MyUploadListener, which records each result. A del_uploads event
 * removes an upload from the fragment's lists.
 */
package com.ixverex.tourist.guide.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.adapter.UploadPicAdapter;
import com.ixverex.tourist.guide.base.BaseActivity;
import com.ixverex.tourist.guide.base.BaseFragment;
import com.ixverex.tourist.guide.been.FileEntity;
import com.ixverex.tourist.guide.been.GuideAllMsgEntity;
import com.ixverex.tourist.guide.been.GuideMsgEntity;
import com.ixverex.tourist.guide.been.LoginEntity;
import com.ixverex.tourist.guide.been.UploadFileEntity;
import com.ixverex.tourist.guide.callback.DialogCallback;
import com.ixverex.tourist.guide.callback.JsonCallback;
import com.ixverex.tourist.guide.manager.ThreadManager;
import com.ixverex.tourist.guide.ui.activity.content.ComementGalleryActivity;
import com.ixverex.tourist.guide.ui.activity.content.ManageGuideMsgActivity;
import com.ixverex.tourist.guide.utils.BimpListUtil;
import com.ixverex.tourist.guide.utils.GlideHelper;
import com.ixverex.tourist.guide.utils.GlideLoader;
import com.ixverex.tourist.guide.utils.LogUtils;
import com.ixverex.tourist.guide.utils.ToastUtils;
import com.ixverex.tourist.guide.utils.UIUtils;
import com.ixverex.tourist.guide.wight.ImageZiper.LubanZiper;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lzy.okhttpserver.listener.UploadListener;
import com.lzy.okhttpserver.upload.UploadInfo;
import com.lzy.okhttpserver.upload.UploadManager;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The hosting activity must be a ManageGuideMsgActivity, because initData casts to it and takes
 * its shared entity. The fragment serves both as the photo grid's item-click listener and as the
 * cover button's click listener.
 */
public class GuideBaseMsgFragment extends BaseFragment implements UploadPicAdapter.RecyclerItemClickListener
        , View.OnClickListener {
    private static final String TAG = "GuideBaseMsgFragment";
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.guide_msg_rv_label)
    RecyclerView mRvLabel;
    @Bind(R.id.guide_msg_et_petName)
    EditText mEtPetName;
    private ProgressDialog mDialog;
    private BaseActivity mActvity;
    private UploadManager mUploadManager;
    private UploadPicAdapter myPhotoAdapter;
    private static final int REQUEST_CODE_CAPTURE_CAMEIA = 1;
    private static final int REQUEST_CODE_PICK_IMAGE = 0;
    private static final int REQUEST_COVER_CODE = 1001;
    private static final int REQUEST_MORE_PIC_CODE = 1000;
    @Bind(R.id.guide_msg_et_homeTown)
    EditText mEtHomeTown;
    @Bind(R.id.guide_msg_et_age)
    EditText mEtAge;
    @Bind(R.id.guide_msg_et_liveLife)
    EditText mEtLiveLife;
    @Bind(R.id.guide_msg_et_language)
    EditText mEtLanguage;
    @Bind(R.id.guide_msg_et_ownDesc)
    EditText mEtOwnDesc;
    @Bind(R.id.guide_msg_et_specDesc)
    EditText mEtSpecDesc;
    @Bind(R.id.guide_msg_iv_cover)
    ImageView mIvCover;
    @Bind(R.id.guide_msg_btn_cover)
    Button mBtnCover;
    public boolean mUpFinished;
    private String coverPath;
    private LoginEntity.DataEntity mUser;
    /**
     * The same list object is passed to the photo adapter, and the fragment refreshes the grid
     * after each change it makes to this list.
     */
    private ArrayList<String> path = BimpListUtil.tempSelectBitmap;
    /**
     * Both pickers return with the same ImageSelector request code, so this field records which
     * picker was opened last and onActivityResult uses it to tell them apart.
     */
    private int mPicRequestCode;
    @Bind(R.id.guide_msg_sl_root)
    View mLlRoot;
    private ArrayList<String> mCoverPath;
    private List<String> mPathList;
    /**
     * Counts finished uploads of the current batch; it is compared with the size of mPathList to
     * decide when to close the progress dialog.
     */
    private int mUpLoadSize;
    private int mUpSize;
    private GuideAllMsgEntity mMGuideMsgEntity;
    /**
     * mHasUploads holds photos already on the server, mAddUploads holds those uploaded in this
     * session, and mTotalUploads holds both; the gallery screen receives mTotalUploads.
     */
    private ArrayList<UploadFileEntity> mTotalUploads;
    private List<UploadFileEntity> mAddUploads = new ArrayList<>();
    private ArrayList<UploadFileEntity> mHasUploads;
    private List<UploadFileEntity> mDelUploads;
    /**
     * Maps a label's index in mLabels to its text, and is pushed into the shared entity after
     * every change. A saved label that is not found in mLabels is stored under key -1.
     */
    private Map<Integer, String> mLabelMap = new HashMap<>();
    private String[] mLabels;
    private String[] mSelLabels;
    private HashMap<String, String> mNetPicMap;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide_msg_base, null);
        // Views must be bound before initData, which sets up mRvLabel and mRecyclerView and whose
        // network callback writes into the text fields.
        ButterKnife.bind(this, view);
        //注册事件
        EventBus.getDefault().register(this);
        // The bus registration just above enables onEventMainThread and is undone in
        // onDestroyView. initData must run before initListener, because the listener is attached
        // to the adapter that initData creates.
        initData();
        initListener();
        Log.d(TAG, "oncreateview");
        return view;
    }

    /**
     * Handles a deletion posted under the del_uploads tag. The entry with the same data id is
     * removed from the added list and the total list, and the entity is given the updated added
     * list. A null event changes nothing.
     */
    @Subscriber(tag = "del_uploads")
    public void onEventMainThread(UploadFileEntity event) {

        if (event != null) {
            Log.d(TAG, "onEventMainThread path: " + path.size() + "string : " + path.toString());

            for (int j = 0; j < mAddUploads.size(); j++) {
                if (event.data.getId().equals(mAddUploads.get(j).data.getId())) {
                    mAddUploads.remove(j);
                }
            }
            for (int i = 0; i < mTotalUploads.size(); i++) {
                if (event.data.getId().equals(mTotalUploads.get(i).data.getId())) {
                    mTotalUploads.remove(i);
                }
            }
            // Only the added list goes into the entity here, so photos that were already on the
            // server are not passed on by this handler.
            mMGuideMsgEntity.setUploadFileEntities(mAddUploads);

        }

        LogUtils.e("tag", " path = " + path.toString());

    }

    /**
     * 初始化数据
     */
    public void initData() {
        // getMyActivity must return a BaseActivity here and a ManageGuideMsgActivity below. mUser
        // must be set before getGuideMsgRequest, which sends the user's id and token.
        mActvity = (BaseActivity) getMyActivity();
        mUser = mActvity.getLoginUser();
        mUploadManager = UploadManager.getInstance();
        initDialog(mActvity);
        mTotalUploads = new ArrayList<>();
        // mTotalUploads must exist before the request is sent, because the request's callback
        // appends to it.
        getGuideMsgRequest();
        // Label texts come from a string array resource, and their positions are the keys used in
        // mLabelMap.
        mLabels = getResources().getStringArray(R.array.guide_label);

        ManageGuideMsgActivity activity = (ManageGuideMsgActivity) getMyActivity();
        mMGuideMsgEntity = activity.mGuideMsgEntity;
        //标签
        GridLayoutManager labelManager = new GridLayoutManager(UIUtils.getContext(), 4);
        mRvLabel.setLayoutManager(labelManager);
        mRvLabel.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.top = UIUtils.dip2Px(15);
                outRect.left = UIUtils.dip2Px(5);
                // Every item gets 15 above it and 5 on the left, both converted by dip2Px. Items
                // in the first of the four columns, at positions 0, 4, 8 and so on, get a left
                // offset of 0 instead.
                if (parent.getChildPosition(view) % 4 == 0) {
                    outRect.left = 0;
                }
            }
        });

        //相册
        GridLayoutManager gridLayoutManager = new GridLayoutManager(UIUtils.getContext(), 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // The adapter is handed the shared path list, which the network callback and
        // onActivityResult fill later.
        myPhotoAdapter = new UploadPicAdapter(UIUtils.getContext(), path);
        mRecyclerView.setAdapter(myPhotoAdapter);
    }

    public void initListener() {
        myPhotoAdapter.setOnItemClickListener(this);
        mBtnCover.setOnClickListener(this);
    }


    /**
     * 获取已有的一些信息
     */

    public void getGuideMsgRequest() {

        // Posts the user's id and token to fetch the saved profile. The response is cached under a
        // fixed key, and JsonCallback parses it into a GuideMsgEntity.
        PostRequest request = OkHttpUtils.post("http://203.0.113.10:8082/guide-service/touristGuideUser/previewGuideImages")
                .params("id", mUser.id)
                .params("token", mUser.token)
                .cacheKey("cachekey_guide_msg");

        request.execute(new JsonCallback<GuideMsgEntity>(GuideMsgEntity.class) {
            @Override
            public void onResponse(boolean isFromCache, GuideMsgEntity guideMsgEntity, Request request, @Nullable Response response) {

                if (guideMsgEntity != null) {

                    GuideMsgEntity.DataEntity data = guideMsgEntity.getData();
                    // mEtPetName is null once the views have been unbound. A reply that arrives
                    // after onDestroyView is therefore dropped instead of writing into released
                    // views.
                    if (data != null && mEtPetName != null) {
                        //封面
                        GuideMsgEntity.DataEntity.FileInfo fileInfo = data.getFileInfo();
                        if (fileInfo != null && fileInfo.getPath() != null) {
                            // The entity stores the cover path exactly as it was returned; the
                            // image host prefix is added only for display.
                            coverPath = fileInfo.getPath();
                            mMGuideMsgEntity.setCoverPath(coverPath);
                            if (mIvCover != null) {
                                GlideHelper.getInstance().displayImage("http://203.0.113.11:8089/" + coverPath, mIvCover);
                            }
                        }
                        mEtPetName.setText(data.getPetName());
                        mEtHomeTown.setText(data.getHometown());
                        // Age and liveLife are reference values that can be null. Concatenating
                        // with an empty string turns a value such as 28 into the text "28".
                        if (data.getAge() != null) {
                            mEtAge.setText("" + data.getAge());
                        }
                        if (data.getLiveLife() != null) {
                            mEtLiveLife.setText("" + data.getLiveLife());
                        }
                        mEtLanguage.setText(data.getLang());
                        mEtOwnDesc.setText(data.getPersonalDesc());
                        mEtSpecDesc.setText(data.getSpecialDesc());
                        List<GuideMsgEntity.DataEntity.FileInfosEntity> fileInfos = data.getFileInfos();


                        // Each non-null file entry is wrapped in an UploadFileEntity carrying its
                        // id and path, so server photos and newly uploaded ones share one type.
                        // DataEntity is an inner class, so it is created through the outer
                        // instance.
                        mHasUploads = new ArrayList<>();
                        if (fileInfos != null) {
                            for (int i = 0; i < fileInfos.size(); i++) {
                                UploadFileEntity uploadFileEntity = new UploadFileEntity();
                                UploadFileEntity.DataEntity dataEntity = uploadFileEntity.new DataEntity();
                                if (fileInfos.get(i) != null) {
                                    dataEntity.setId(fileInfos.get(i).getId());
                                    dataEntity.setPath(fileInfos.get(i).getPath());
                                    uploadFileEntity.data = dataEntity;
                                    mHasUploads.add(uploadFileEntity);
                                }
                            }
                        }
                        // mTotalUploads is appended to rather than replaced, so it keeps any
                        // uploads that finished before this reply arrived.
                        mTotalUploads.addAll(mHasUploads);


                        // The shared path list is cleared and refilled with full image URLs for
                        // the non-null entries, and then the grid is refreshed. When fileInfos is
                        // null, the list keeps its previous contents.
                        List<String> photoPaths = new ArrayList<>();
                        if (fileInfos != null) {
                            mNetPicMap = new HashMap<>();
                            for (int i = 0; i < fileInfos.size(); i++) {
                                if (fileInfos.get(i) != null) {
                                    photoPaths.add("http://203.0.113.11:8089/" + fileInfos.get(i).getPath());
                                }
                            }
                            Log.d(TAG, "netmap,size=======" + mNetPicMap.size());
                            mMGuideMsgEntity.setNetPicMap(mNetPicMap);
                            path.clear();
                            path.addAll(photoPaths);
                            myPhotoAdapter.notifyDataSetChanged();
                        }

                        // Labels arrive as one comma-separated string, and each label is keyed by
                        // its index in mLabels. For example, with mLabels {"x","a","b"} the string
                        // "a,b" gives the map {1:"a", 2:"b"}.
                        mSelLabels = null;
                        if (data.getPersonalityLabels() != null) {
                            mSelLabels = data.getPersonalityLabels().split(",");
                            System.out.println("mSelLabels===========" + mSelLabels.toString());
                            for (int i = 0; i < mSelLabels.length; i++) {
                                mLabelMap.put(Arrays.asList(mLabels).indexOf(mSelLabels[i]), mSelLabels[i]);
                            }
                            mMGuideMsgEntity.setPersonalityLabels(mLabelMap);
                        }
                        // The label adapter is set only after mSelLabels is known, so binding can
                        // pre-check the saved labels.
                        mRvLabel.setAdapter(new GuideLabelAdapter());
                    }
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // A failed request only shows a toast; the views keep whatever they already hold.
                ToastUtils.showShort("网络不给力！请稍后重试");
            }
        });
    }


    private int zoomedCount = 0;
    private ArrayList<File> mZoomFile;
    private Boolean isZoomed = true;

    /**
     * Compresses the picked files one at a time on a pool thread. isZoomed acts as a gate: the
     * loop starts a compression only while the gate is open, onStart closes it, and onSuccess or
     * onError opens it again and advances zoomedCount.
     */
    private void doPicUpLoad(final List<String> pathList) {
        zoomedCount = 0;
        mZoomFile = new ArrayList<>();
        if (pathList != null) {
            ThreadManager.getNormalPool().execute(new Runnable() {
                @Override
                public void run() {

                    try {
                        while (zoomedCount < pathList.size()) {
                            if (isZoomed) {
                                File file = new File(pathList.get(zoomedCount));
                                LubanZiper.get(mActvity)
                                        .load(file)
                                        .putGear(3)
                                        .setCompressListener(new LubanZiper.OnCompressListener() {
                                            @Override
                                            public void onStart() {
                                                isZoomed = false;
                                            }

                                            @Override
                                            public void onSuccess(LubanZiper.LubanZiperBean result) {
                                                isZoomed = true;
                                                zoomedCount++;
                                                mZoomFile.add(result.getZipFile());
                                                // Uploads begin only when there are as many
                                                // compressed files as picked paths; for three picked
                                                // files, the third onSuccess queues all three tasks.
                                                // A failed compression advances the count without
                                                // adding a file, so that batch is not queued, and
                                                // onError closes the dialog instead.
                                                if (mZoomFile.size() == pathList.size()) {
                                                    for (int j = 0; j < mZoomFile.size(); j++) {
                                                        MyUploadListener myUploadListener = new MyUploadListener();
                                                        // The listener is tagged with the grid child at the
                                                        // same index j.
                                                        myUploadListener.setUserTag(mRecyclerView.getChildAt(j));
                                                        PostRequest postRequest = OkHttpUtils.post("http://203.0.113.10:8082/guide-service/fileInfo/upload")
                                                                .params("token", mUser.token)
                                                                .params("file", mZoomFile.get(j));
                                                        // The upload manager keys each task by the original
                                                        // path, not by the compressed file.
                                                        mUploadManager.addTask(pathList.get(j), postRequest, myUploadListener);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                isZoomed = true;
                                                zoomedCount++;
                                                mDialog.dismiss();
                                                ToastUtils.showShort("图片压缩失败");
                                            }
                                        }).launch();
                            }
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "LubanZiper Exception: " + e.toString());
                    }
                }
            });
        }
    }


    /**
     * Builds the spinner dialog once per fragment. onActivityResult shows it before a batch
     * upload, and the upload listener or a compression error closes it; touching outside does not
     * close it.
     */
    private void initDialog(Activity activity) {
        mDialog = new ProgressDialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialog.setMessage("上传图片中...");

    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the grid so it reflects the current contents of the shared path list when the
        // fragment resumes.
        myPhotoAdapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are unbound and the bus subscription is dropped together, so no del_uploads
        // event reaches the fragment after its views are released.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Copies the current text of each field into the shared entity. An empty age or liveLife is
     * stored as -1; otherwise the text is parsed, so "35" becomes 35, and non-numeric text makes
     * Integer.parseInt throw NumberFormatException.
     */
    public void getAllMsg() {
        mMGuideMsgEntity.setPetName(mEtPetName.getText().toString());
        if (TextUtils.isEmpty(mEtAge.getText())) {
            mMGuideMsgEntity.setAge(-1);
        } else {
            mMGuideMsgEntity.setAge(Integer.parseInt(mEtAge.getText().toString()));
        }
        if (TextUtils.isEmpty(mEtLiveLife.getText())) {

            mMGuideMsgEntity.setLiveLife(-1);
        } else {
            mMGuideMsgEntity.setLiveLife(Integer.parseInt(mEtLiveLife.getText().toString()));
        }
        mMGuideMsgEntity.setHomeTown(mEtHomeTown.getText().toString());
        mMGuideMsgEntity.setLang(mEtLanguage.getText().toString());
        mMGuideMsgEntity.setPersonalDesc(mEtOwnDesc.getText().toString());
        mMGuideMsgEntity.setSpecialDesc(mEtSpecDesc.getText().toString());

    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void onItemClick(View view, int postion) {
        // A position equal to path.size() is the cell after the last photo, for example 3 when
        // three photos are shown, and it opens the picker. Any other position opens the gallery at
        // that photo with the full upload list.
        if (postion == path.size()) {
            choosePhoto();
        } else {
            Intent intent = new Intent(UIUtils.getContext(), ComementGalleryActivity.class);
            intent.putExtra("position", postion);
            intent.putExtra("upload_files", mTotalUploads);
            startActivity(intent);
        }

    }


    /**
     * 最多不能选择超过这些图片的数量
     */
    private void choosePhoto() {
        // Marks the result as gallery photos before the picker opens. The selection limit is nine
        // minus the adapter's photo count, so with four photos shown, at most five more can be
        // picked.
        mPicRequestCode = REQUEST_MORE_PIC_CODE;
        ImageConfig imageConfig
                = new ImageConfig.Builder(GlideLoader.getInstance())
                .steepToolBarColor(getResources().getColor(R.color.milu_color_normal))
                .titleBgColor(getResources().getColor(R.color.milu_color_normal))
                .titleSubmitTextColor(getResources().getColor(R.color.font_white_0))
                .titleTextColor(getResources().getColor(R.color.font_white_0))
                // 开启多选   （默认为多选）
                .mutiSelectMaxSize(9 - myPhotoAdapter.getPhotoCount())
                .filePath("/ImageSelector/Pictures")
                .showCamera()
                .requestCode(REQUEST_MORE_PIC_CODE)
                .build();

        ImageSelector.open(this, imageConfig);   // 开启图片选择器   可以回调到当前Activity和Fragment


    }


    @Override
    public void onClick(View v) {
        // Only mBtnCover is given this listener, so every click is a cover pick. The picker is
        // single-select, crops with the 750 and 420 settings, and receives a new empty mCoverPath.
        mPicRequestCode = REQUEST_COVER_CODE;
        mCoverPath = new ArrayList<>();
        ImageConfig imageConfig
                = new ImageConfig.Builder(GlideLoader.getInstance())
                .steepToolBarColor(getResources().getColor(R.color.milu_color_normal))
                .titleBgColor(getResources().getColor(R.color.milu_color_normal))
                .titleSubmitTextColor(getResources().getColor(R.color.font_white_0))
                .titleTextColor(getResources().getColor(R.color.font_white_0))
                // 开启单选   （默认为多选）
                .singleSelect()
                // 开启裁剪功能
                .crop(750, 420, 750,420)
                .pathList(mCoverPath)
                .filePath("/ImageSelector/Pictures")
                // 展示拍照按钮
                .showCamera()
                // 请求码
                .requestCode(REQUEST_COVER_CODE)
                .build();

        // 打开图片选择器
        ImageSelector.open(this, imageConfig);


    }

    /**
     * Uploads the chosen cover file right away, with a progress dialog from DialogCallback. On
     * success it shows the first entry of mCoverPath in mIvCover and stores the returned file id
     * as the cover id. A null path sends nothing.
     */
    public void onPhotoCropped(String path) {
        if (path != null) {
            File photoFile = new File(path);
            PostRequest request = OkHttpUtils.post("http://203.0.113.10:8082/guide-service/fileInfo/upload")
                    .params("token", mUser.token)
                    .params("file", photoFile);
            request.execute(new DialogCallback<FileEntity>(mActvity, FileEntity.class, "上传图片") {
                @Override
                public void onResponse(boolean isFromCache, FileEntity fileEntity, Request request, @Nullable Response response) {
                    if (fileEntity != null) {
                        ToastUtils.showLong("上传成功");
                        Glide.with(UIUtils.getContext())
                                .load(mCoverPath.get(0))
                                .centerCrop()
                                .into(mIvCover);
                        FileEntity.DataEntity data = fileEntity.getData();
                        if (data != null) {
                            mMGuideMsgEntity.setCoverFid(data.getId());
                        }
                    }

                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    ToastUtils.showShort("上传失败");
                }
            });
        }
    }


    /**
     * Both pickers return under ImageSelector.IMAGE_REQUEST_CODE, so mPicRequestCode picks the
     * branch. A null intent is ignored, and resultCode is not checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 图片选择器统一以 1002 回调
        if (requestCode == ImageSelector.IMAGE_REQUEST_CODE && mPicRequestCode == REQUEST_MORE_PIC_CODE && data != null) {
            mPathList = data.getStringArrayListExtra("select_result");
            mMGuideMsgEntity.setFileInfos(mPathList);
            for (int i = 0; i < mPathList.size(); i++) {
                Log.d(TAG, mPathList.get(i));
            }
            // The finished count starts again for each batch, because onFinish compares it with
            // the size of this mPathList.
            mUpLoadSize = 0;
            if (mDialog != null && !mDialog.isShowing()) {
                mDialog.show();
            }
            Log.d(TAG, "onActivityResult path:================================================== " + path.size() + "string : " + path.toString());
            Log.d(TAG, "onActivityResult : mTotalUploads=========================================" + mTotalUploads.size() + "string : " + mTotalUploads.toString());

            // Local paths are appended to the shared list and shown at once, before any upload
            // completes.
            path.addAll(mPathList);
            myPhotoAdapter.notifyDataSetChanged();
            doPicUpLoad(mPathList);

        }

        if (requestCode == ImageSelector.IMAGE_REQUEST_CODE && mPicRequestCode == REQUEST_COVER_CODE && data != null) {
            mCoverPath = data.getStringArrayListExtra("select_result");
            // A single-select pick yields one entry, so the first result is the cropped cover
            // file.
            onPhotoCropped(mCoverPath.get(0));


        }


    }


    /**
     * 监听回调
     */
    private class MyUploadListener extends UploadListener<UploadFileEntity> {
        private UploadPicAdapter.ViewHolder holder;

        @Override
        public void onProgress(UploadInfo uploadInfo) {
            Log.e(TAG, "onProgress:" + uploadInfo.getTotalLength() + " " + uploadInfo.getUploadLength() + " " + uploadInfo.getProgress());
        }

        /**
         * Each parsed upload is tagged as a new local image and added to both the added and total
         * lists, and the entity receives the added list. When the count reaches the number of
         * picked paths, for example on the third finish of three, the dialog closes with a success
         * toast.
         */
        @Override
        public void onFinish(UploadFileEntity uploadFile) {
            if (uploadFile != null) {
                mAddUploads.add(uploadFile);
                uploadFile.data.setSourceTag(UploadFileEntity.TAG_NEW_IMAGE_FROM_LOCAL);
                mTotalUploads.add(uploadFile);
                mUpLoadSize++;
                mMGuideMsgEntity.setUploadFileEntities(mAddUploads);
                Log.e(TAG, "finish:" + uploadFile.toString());
                Log.d(TAG, "onFinish: ==================================================================" + "mUpLoadSize :" + mUpLoadSize + "mTotalUploads size :  " + mTotalUploads.size() + "   mAddUploads size" + mAddUploads.size());
                Log.d(TAG, "onFinish: =================================================" + "getId :" + uploadFile.data.getId() + "   getFullPath :" + uploadFile.data.getFullPath());
                if (mUpLoadSize == mPathList.size() && mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                    ToastUtils.showLong("上传成功");
                }

            }
        }

        @Override
        public void onError(UploadInfo uploadInfo, String errorMsg, Exception e) {
            // A single failed task closes the dialog and shows a failure toast.
            Log.e(TAG, "onError:" + errorMsg);
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            ToastUtils.showShort("上传失败");
        }

        @Override
        public UploadFileEntity parseNetworkResponse(Response response) throws Exception {
            Log.e(TAG, "parseNetworkResponse");
            String jsonData = response.body().string();
            Log.d("testerror",jsonData);
            if (TextUtils.isEmpty(jsonData)) return null;
            ObjectMapper objectMapper = new ObjectMapper();
            return objectMapper.readValue(jsonData,UploadFileEntity.class);
        }
    }

    class LabelHolder extends RecyclerView.ViewHolder {
        CheckBox mCheckBox;

        public LabelHolder(View itemView) {
            super(itemView);

            mCheckBox = itemView.findViewById(R.id.item_label_cb);
        }
    }

    /**
     * Shows one checkbox per entry of mLabels, pre-checked when its text is among the saved
     * labels. Each toggle updates mLabelMap and pushes the map to the entity.
     */
    class GuideLabelAdapter extends RecyclerView.Adapter<LabelHolder> {

        @Override
        public LabelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(UIUtils.getContext(), R.layout.item_guide_label, null);
            return new LabelHolder(view);
        }

        @Override
        public void onBindViewHolder(LabelHolder holder, final int position) {
            String label = mLabels[position];
            holder.mCheckBox.setText(label);

            if (mSelLabels != null) {
                for (String selLabel : mSelLabels) {
                    // A label is checked only when a saved label equals its text exactly.
                    if (label.equals(selLabel)) {
                        holder.mCheckBox.setChecked(true);
                    }
                }
            }
            // The listener captures this position, so checking a box adds that index and its text
            // to mLabelMap, and unchecking removes the index.
            holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        mLabelMap.put(position, mLabels[position]);
                    } else {
                        mLabelMap.remove(position);
                    }
                    mMGuideMsgEntity.setPersonalityLabels(mLabelMap);
                }
            });
        }

        @Override
        public int getItemCount() {
            // If no label array is loaded, the grid is empty rather than failing.
            return mLabels != null ? mLabels.length : 0;
        }
    }
}
