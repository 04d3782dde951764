/*
 * Launch screen that shows a splash image, refreshes that image for later launches, and then
 * routes the user to the next screen. A cached image recorded in SpUtils is shown first, or a
 * default drawable if none is recorded. A background request then asks the server for the current
 * image. If its createTime differs from the stored one, the file is downloaded and its path saved
 * for the next start. After three seconds a timer thread calls doJump; tapping the skip text calls
 * it at once. doJump uses the shared threadFlag so only one navigation happens.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.base.BaseActivity;
import com.ixverex.tourist.guide.been.appStartupPage.AppStartupPageBean;
import com.ixverex.tourist.guide.callback.JsonCallback;
import com.ixverex.tourist.guide.ui.activity.menu.GuideVerifyActivity;
import com.ixverex.tourist.guide.utils.SpUtils;
import com.ixverex.tourist.guide.utils.ToastUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.FileCallback;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 类描述：启动页
 */
public class SplashActivity extends BaseActivity implements
        View.OnClickListener {
    private static final String TAG = "SplashActivity";

    //定义是否有启动图的常量
    public static final String HAS_SPLASH="has_splash";

    //定义是否需要引导页的常量
    public static final String IS_NEED_GUID = "isNeedGuid";

    //定义启动图url常量
    public static final String SPLASH_IMG="splash_img";

    @Bind(R.id.splash_root)
    RelativeLayout mSplashRoot;
    @Bind(R.id.splash_tv_jump)
    TextView mTvJump;

    private boolean isNeedGuid = true;
    private Dialog mDialog;
    private String mAppPath;
    private String mVersionName;
    private String mVersionNumber;
    private String mIntroduction;
    private View mBtnUpdate;
    private View mBtnDialogColse;
    private ProgressDialog mProgressDialog;
    private boolean mIsLogined;
    private boolean mIsVerified = true;

    private Thread mJumpThread;
    /**
     * Shared between the timer thread and the UI thread, hence volatile. It starts true and is
     * cleared by doJump or onDestroy; once false, no further jump is made.
     */
    private volatile boolean threadFlag = true;

    /**
     * Set when the skip text is tapped, so the timer thread skips its own call to doJump.
     */
    private boolean isJumped;

    @Bind(R.id.image_photo)
    ImageView mImageView;
    private String spflashPath;

    @Override
    public void initView() {
        // Android needs window features requested before setContentView; calling it afterwards
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //把导航栏改成透明色
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        setContentView(R.layout.activity_splash);

        // Must come after setContentView so the @Bind views can be found in the inflated layout.
        ButterKnife.bind(this);

        // Waits 3000 ms off the UI thread, then jumps unless the user has already skipped or the
        // activity has been destroyed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);
                    if (!isJumped && threadFlag) {
                        doJump();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void initData() {

        // Shows whatever image is cached now; checkSplashImage only prepares the image for the
        // next launch and does not change the current display.
        setSplshImg();
        checkSplashImage();
        // Read here and used later by doJump, so it has to be set before the timer fires or the
        // skip text is tapped.
        mIsLogined = SpUtils.getInstance().getBoolean("isLogined", false);

    }

    /**
     * 加载本地缓存的启动图，没有则显示默认图
     */
    private void setSplshImg() {
        //获得是否有启动图的标记,如果本地缓存没有，默认false
        final boolean hasSplashImage=SpUtils.getInstance().getBoolean(HAS_SPLASH,false);
        // HAS_SPLASH and SPLASH_IMG are written together only after a successful download. If the
        // stored path fails to load, Glide falls back to the same default drawable used in the
        // else branch.
        if(hasSplashImage){
            //获得本地缓存的启动图的连接
            final String splashUrl=SpUtils.getInstance().getString(SPLASH_IMG,"");
            //用glide进行异步加载图片
            Glide.with(this)
                    .load(splashUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .centerCrop()
                    .error(R.drawable.splash_bg)
                    .into(mImageView);
        }else {
            //默认加载
            mImageView.setImageResource(R.drawable.splash_bg);
        }

    }

    //启动图文件是否存在的方法
    public boolean  fileIsExists() {
        try {
            // The same path that downFile writes to, made from its folder and file name.
            File file = new File("/sdcard/Android/data/com.ixverex.tourist.guide/files/spflash.png");
            if (!file.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }
    /**
     * 访问网络查看启动图的数据
     */
    private void checkSplashImage() {
        OkHttpUtils.post("http://203.0.113.10:8082/elk-tourist-guide-production/appStartupPage/getTouristGuide")
                .execute(new JsonCallback<AppStartupPageBean>(AppStartupPageBean.class) {
                    @Override
                    public void onResponse(boolean isFromCache, AppStartupPageBean appStartupPageBean, Request request, @Nullable Response response) {
                        // A null result means no image has ever been downloaded, and that case
                        // always leads to a download below.
                        String createTimeOld = SpUtils.getInstance().getString("createTime", null);


                        // A missing response or missing data leaves the cached image and its
                        // stored createTime unchanged.
                        if (appStartupPageBean == null)
                            return;
                        if (appStartupPageBean.getData() == null)
                            return;
                        String code = appStartupPageBean.getCode();
                        Log.d(TAG, "onResponse: " + code);
                        if (createTimeOld != null) {
                            if (appStartupPageBean.getData() != null) {
                                spflashPath = "http://203.0.113.11:8089/" + appStartupPageBean.getData().getPath();
                                String createTime = appStartupPageBean.getData().getCreateTime();

                                //创建时间与之前保存的不同才重新下载
                                if (!createTimeOld.equals(createTime)) {
                                    downFile(spflashPath, createTime);
                                }
                            }
                        } else {
                            if (appStartupPageBean.getData() != null) {
                                spflashPath = "http://203.0.113.11:8089/" + appStartupPageBean.getData().getPath();
                                String createTime = appStartupPageBean.getData().getCreateTime();
                                downFile(spflashPath, createTime);
                            }
                        }
                    }
                });

        //在启动图url的路径没有拿到的情况下就下载不了了！！！！
    }

    /**
     * 下载启动图文件到本地的功能
     *
     * @param createTime 启动图的创建时间
     */
    private void downFile(String spflashPath, final String createTime) {
        // The request is tagged with this activity, so it can be found and cancelled by that tag.
        OkHttpUtils.get(spflashPath)//
                .tag(this)//
                .execute(new FileCallback("/sdcard/Android/data/com.ixverex.tourist.guide/files/", "spflash.png") {
                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        ToastUtils.showShort("网路异常");
                    }

                    @Override
                    public void onResponse(boolean isFromCache, File file, Request request, @Nullable Response response) {
                        //保存此次的图片标记设置
                        if (file != null) {
                            // All three values are saved only when a file came back, so
                            // setSplshImg never sees the flag set without a path.
                            SpUtils.getInstance().putString("createTime", createTime);
                            SpUtils.getInstance().putBoolean(HAS_SPLASH, true);
                            SpUtils.getInstance().putString(SPLASH_IMG, file.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onAfter(boolean isFromCache, @Nullable File file, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onAfter(isFromCache, file, call, response, e);
                    }
                });
    }

    @Override
    public void initListener() {
        mTvJump.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Synchronized and guarded by threadFlag so that a timer firing and a tap at the same moment
     * start only one activity.
     */
    private synchronized void doJump() {
        if (!threadFlag)
            return;
        // Cleared before navigating so that any later call returns at the guard above.
        threadFlag = false;
        isNeedGuid = SpUtils.getInstance().getBoolean(IS_NEED_GUID, true);

        // Routing order: the guide screen if IS_NEED_GUID is unset or true; otherwise
        // LoginActivity for users not logged in; otherwise MainActivity or GuideVerifyActivity
        // depending on mIsVerified.
        if (isNeedGuid) {
            Intent intent = new Intent(SplashActivity.this, GuidActivity.class);
            startActivity(intent);
        } else {
            if (mIsLogined) {
                if (mIsVerified) {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SplashActivity.this, GuideVerifyActivity.class);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        }


        // Finishing the splash screen keeps Back on the next screen from returning to it.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending timer from opening a screen after this activity is gone.
        threadFlag = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.splash_tv_jump:
                // Sets isJumped before jumping, so the timer thread will not try to jump again
                // once it wakes.
                isJumped = true;
                if (threadFlag) {
                    doJump();
                }
                break;
        }
    }


}
