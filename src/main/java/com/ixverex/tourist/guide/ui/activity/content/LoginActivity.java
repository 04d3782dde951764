/*
 * Runs the guide login screen, with phone-and-password login, WeChat login and an app update check
 * started from initData. The activity is the one click listener for its bound views and for the
 * buttons of two dialogs it builds later, so a single switch in onClick routes every tap by view
 * id. Password login is validated in doLogin and posted in login; LoginCallBack saves the returned
 * user data and picks the next screen by review status. WeChat login first gets an auth result,
 * and WXLoginCallBack also checks whether WeChat and a password are bound. The update check stores
 * the download path, introduction, version and mode before updateDialog reads them, and the update
 * button downloads and opens the package.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.base.BaseActivity;
import com.ixverex.tourist.guide.been.AppUpdateBeen;
import com.ixverex.tourist.guide.been.LoginEntity;
import com.ixverex.tourist.guide.been.wechat.AuthResult;
import com.ixverex.tourist.guide.callback.DialogNotMessageCallback;
import com.ixverex.tourist.guide.callback.JsonCallback;
import com.ixverex.tourist.guide.code.touristguide.StatusCode;
import com.ixverex.tourist.guide.code.touristguide.TouristGuideUserCode;
import com.ixverex.tourist.guide.ui.activity.menu.GuideMsgCommitActivity;
import com.ixverex.tourist.guide.ui.activity.menu.GuideVerifyActivity;
import com.ixverex.tourist.guide.utils.SpUtils;
import com.ixverex.tourist.guide.utils.ToastUtils;
import com.ixverex.tourist.guide.utils.UIUtils;
import com.ixverex.tourist.guide.utils.VersionManageUtil;
import com.ixverex.tourist.guide.wxapi.WXLogin;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.FileCallback;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "LoginActivity";
    /**
     * WX_BIND and PWD_BIND both hold "1". WXLoginCallBack compares the server's status strings
     * against them with equals on the constant, so a null status counts as unbound.
     */
    public static final String WX_BIND = "1";
    public static final String PWD_BIND = "1";

    /**
     * Set by the WeChat authorize callback before the login request goes out. WXLoginCallBack can
     * then read its access token, open id and union id when the account still needs a phone
     * number.
     */
    private AuthResult mAuthResult;
    @Bind(R.id.login_btn_login)
    Button mBtnLogin;
    @Bind(R.id.tv_register)
    TextView mBtnRegister;
    @Bind(R.id.login_et_userid)
    EditText mEtPhoneNo;
    @Bind(R.id.login_et_paw)
    EditText mEtPaw;
    @Bind(R.id.login_iv_clearid)
    ImageView mIvClearId;
    @Bind(R.id.login_iv_clearpaw)
    ImageView mIvClearPaw;
    private Button mBtnDialogColse;
    @Bind(R.id.login_tv_forgetpaw)
    TextView mTvforgetPaw;
    @Bind(R.id.iv_go_back)
    ImageButton mIvGoBack;
    @Bind(R.id.login_from_wexin)
    RelativeLayout mLoginWx;
    /**
     * Review-status dialog built by verifyDialog. Its close button, and the go button on the
     * message-commit branch, dismiss it in onClick.
     */
    private Dialog mDialog;
    private Button mBtnVerify;
    private SpUtils mSpUtils;
    private String mCode;
    /**
     * Decides where the verify dialog's go button leads: true opens GuideVerifyActivity, false
     * opens GuideMsgCommitActivity with phoneNo. It defaults to false.
     */
    private boolean mHadCommit;
    private Button mBtnColse;
    private Button mBtnUpdate;
    /**
     * Rebuilt on each tap of the update button. downFile shows it, and the download progress
     * callbacks set its maximum and value.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Full download URL of the new package, built in checkVersion by putting a fixed host before
     * the server's relative path. It stays null when no path arrives, and then the update button
     * starts no download.
     */
    private String mAppPath;
    private String mIntroduction;
    private Dialog mUpdateDialog;
    /**
     * Update mode from the server, stored only when the update flag is 1. A value of 1 hides the
     * update dialog's close button, and the close branch finishes the activity. Null or any other
     * value keeps the dialog closable.
     */
    private Integer mWay;
    /**
     * Starts as the installed version name that is sent to the server. The server's version number
     * then replaces it, and updateDialog shows that value as the new version.
     */
    private String mVersionName;
    /**
     * Filled from the input in doLogin, or from the WeChat reply before verifyDialog. The verify
     * dialog's go button forwards it to GuideMsgCommitActivity.
     */
    private String phoneNo;
    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long mPreTime;
    private String passwd;
    /**
     * Both fields are refreshed by NetChangeReceiver on each connectivity broadcast.
     */
    private ConnectivityManager mConnectivityManager;
    private NetworkInfo netInfo;
    /**
     * Created and registered only when the update check fails.
     */
    private NetChangeReceiver myNetReceiver;
    private boolean mIsVerified = false;

    @Override
    public void initView() {
        // ButterKnife.bind must follow setContentView, because the binder looks the ids up in the
        // inflated layout. Every use of the bound fields, including the listeners set in
        // initListener, needs this method to have run first.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        //初始化持久化工具
        mSpUtils = SpUtils.getInstance();
    }

    @Override
    public void initData() {
        // The check answers through a callback, so the update dialog may appear over the login
        // form after the screen is already shown.
        checkVersion();
    }

    @Override
    public void initListener() {
        // The activity itself is the listener, so each tap lands in onClick and is told apart
        // there by view id.
        mBtnLogin.setOnClickListener(this);
        mBtnRegister.setOnClickListener(this);
        mIvClearId.setOnClickListener(this);
        mIvClearPaw.setOnClickListener(this);
        mTvforgetPaw.setOnClickListener(this);
        mIvGoBack.setOnClickListener(this);
        mLoginWx.setOnClickListener(this);
        //eidtext监听，输入框的值改变时，动态改变清除按钮的显示与隐藏
        mEtPhoneNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Runs on every edit. When the field becomes empty, for example after its clear icon
            // is tapped, the icon is hidden, and the first typed character shows it again.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //判断输入框的值是否为空
                if (TextUtils.isEmpty(s)) {
                    mIvClearId.setVisibility(View.GONE);
                } else {
                    mIvClearId.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The password field follows the same rule with its own clear icon.
        mEtPaw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //判断输入框的值是否为空
                if (TextUtils.isEmpty(s)) {
                    mIvClearPaw.setVisibility(View.GONE);
                } else {
                    mIvClearPaw.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Button ids from the review dialog and the update dialog are handled here too, because
        // those buttons register this activity as their listener when the dialogs are built.
        switch (v.getId()) {
            case R.id.iv_go_back:
                finish();
                break;
            case R.id.login_iv_clearid:
                // Clearing the text fires the watcher above, which then hides this clear icon.
                mEtPhoneNo.setText("");
                break;
            case R.id.login_iv_clearpaw:
                mEtPaw.setText("");
                break;
            case R.id.login_btn_login:
                doLogin();
                break;
            case R.id.tv_register:
                startActivity(new Intent(UIUtils.getContext(), RegisterActivity.class));
                break;
            case R.id.login_tv_forgetpaw:
                Intent intent = new Intent(UIUtils.getContext(), ForgetPawActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.login_from_wexin:
                bindWx();
                break;
            case R.id.version_btn_dialog_close:
                // The dialog is dismissed in every branch; only mWay equal to 1 also finishes the
                // login screen. The null check comes first because comparing a null Integer with 1
                // unboxes it and throws.
                mUpdateDialog.dismiss();
                if (mWay != null) {
                    if (mWay == 1) {
                        finish();
                    } else {
                        mUpdateDialog.dismiss();
                    }
                } else {
                    mUpdateDialog.dismiss();
                }
                break;
            case R.id.version_btn_update:
                // A new horizontal progress dialog is built on each tap and shown by downFile.
                // With no download path it is built but never shown.
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setTitle("正在下载");
                //设置ProgressDialog进度条样式
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                //下载安装包到固定路径/sdcard/temp/milulx_guide.apk
                if (mAppPath != null) {
                    downFile(mAppPath);
                }
                break;
            case R.id.verify_btn_close:
                // Closes only the review dialog; the user stays on the login screen with the
                // fields as typed.
                mDialog.dismiss();
                break;
            case R.id.verify_btn_go:
                // Only the branch that opens GuideMsgCommitActivity dismisses the dialog.
                if (mHadCommit){
                    startActivity(new Intent(UIUtils.getContext(), GuideVerifyActivity.class));
                } else {
                    Intent intent6 = new Intent(UIUtils.getContext(), GuideMsgCommitActivity.class);
                    intent6.putExtra("phoneNo", phoneNo);
                    startActivity(intent6);
                    mDialog.dismiss();
                }

                break;
        }
    }

    /**
     * Initialises the WeChat helper with the app id, then asks it to authorize. On success the
     * open id and union id are posted to the WeChat login endpoint and WXLoginCallBack handles the
     * reply. A null result sends nothing, and an error code only shows a short toast.
     */
    private void bindWx() {
        String APP_ID = "YOUR_WECHAT_APP_ID";
        WXLogin.init(UIUtils.getContext(), APP_ID);
        WXLogin.getInstance().authorize(new WXLogin.WXLoginResultCallBack() {
            @Override
            public void onSuccess(AuthResult result) {
                if (result != null) {
                    // Stored before the request so that the reply handler can forward the token
                    // and ids to phone binding.
                    mAuthResult = result;
                    //直接用微信登录
                    OkHttpUtils
                            .post("http://203.0.113.1:8082/elk-tourist-guide-production/touristGuideUser/weChatLogin_1_0_0")
                            .params("weChatOpenId", result.getOpenid())
                            .params("weChatUnionId", result.getUnionid())
                            .execute(new WXLoginCallBack(LoginActivity.this, LoginEntity.class, "微信登录"));
                }
            }

            @Override
            public void onError(int error_code) {
                ToastUtils.showShort("绑定失败");
            }
        });
    }


    /**
     * 登录
     */
    private void doLogin() {
        // Reads both inputs into the shared phoneNo and passwd fields, which login then posts.
        phoneNo = mEtPhoneNo.getText().toString();
        passwd = mEtPaw.getText().toString();
        System.out.println("账号:" + phoneNo);

        // The checks run in order and stop at the first failure, each with its own toast: empty
        // account, empty password, then the length rules. Only input that passes all of them
        // reaches login.
        if (TextUtils.isEmpty(phoneNo) || "".equals(phoneNo)) {
            ToastUtils.showShort("账号不能为空");

        } else if (TextUtils.isEmpty(passwd) || "".equals(phoneNo)) {
            ToastUtils.showShort("密码不能为空");
        } else {
            if (TextUtils.isEmpty(phoneNo) && TextUtils.isEmpty(passwd)) {
                ToastUtils.showShort("账号不能为空");
            } else if (phoneNo.length() != 11) {
                ToastUtils.showShort("请输入11位手机号码");
            } else if (passwd.length()<6||passwd.length()>15){
                ToastUtils.showShort("请输入6~15位密码");
            } else {
                login();
            }
        }
    }

    /**
     * 访问网络进行登录
     */
    private void login() {
        // Posts the phone number and password through a client set up with the certificate from
        // assets, and tags the request with this activity. If the asset cannot be opened, the
        // IOException is caught, no request is sent and nothing is shown. LoginCallBack handles
        // the reply.
        try {
            OkHttpUtils.post("http://203.0.113.1:8082/elk-tourist-guide-production/touristGuideUser/login")
                    .setCertificates(getAssets().open("PublicCertificate.pem"))
                    .tag(this)
                    .params("phoneNo", phoneNo)
                    .params("passwd", passwd)
                    .execute(new LoginCallBack(this, LoginEntity.class, "登录"));
        } catch (IOException e) {
        }
    }

    /**
     * 点击登录，账号、密码均正确后
     * 弹出对话框，提示导游审核状况
     */
    private void verifyDialog() {
        // Builds and shows the review dialog: no closing by outside touch, a transparent window,
        // centered, full display width and content height. The layout becomes the window content
        // only after show and after the size attributes are applied. Its close and go buttons
        // route back into onClick.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.dialog_gudie_verify, null);
        mDialog = new Dialog(this);
        //背景点击失效
        mDialog.setCanceledOnTouchOutside(false);
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own background
        // is visible.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        mDialog.show();
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Display.getWidth gives the screen width in pixels, so the dialog spans the whole width
        // while its height wraps the content.
        lp.width = display.getWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(lp);
        mDialog.getWindow().setContentView(layout);
        mBtnDialogColse = layout.findViewById(R.id.verify_btn_close);
        mBtnDialogColse.setOnClickListener(this);
        mBtnVerify = layout.findViewById(R.id.verify_btn_go);
        mBtnVerify.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. With mPreTime 0, a press at 10 000 ms shows the hint
        // and records 10 000. A press at 11 500 is 1 500 later, so it calls super and closes. A
        // press at 12 500 instead is 2 500 later and shows the hint again.
        if (System.currentTimeMillis() - mPreTime > 2000) {
            // 大于2000ms则认为是误操作，使用Toast进行提示
            ToastUtils.showShort("再按一次,退出麋鹿向导");
            // 并记录下本次点击“返回键”的时刻，以便下次进行判断
            mPreTime = System.currentTimeMillis();
        } else {
            // 小于2000ms则认为用户确实希望退出程序-调用super的onBackPressed()，会退出当前Activity
            super.onBackPressed();
        }
    }

    /**
     * 检查更新
     */
    private void checkVersion() {
        // Sends app type "1" and the installed version name to the update endpoint, using the
        // asset certificate. In the response, each field that is present overwrites its stored
        // value. Only an update flag of 1 stores mWay and opens updateDialog, after the other
        // fields are set. On failure it shows a toast and registers a NetChangeReceiver for
        // connectivity broadcasts.
        mVersionName = VersionManageUtil.getVerName(UIUtils.getContext());
        try {
            OkHttpUtils
                    .post("http://203.0.113.1:8082/elk-tourist-guide-production/appUpdate/check")
                    .setCertificates(getAssets().open("PublicCertificate.pem"))
                    .params("appType", "1")
                    .params("versionNumber", mVersionName)
                    .execute(new JsonCallback<AppUpdateBeen>(AppUpdateBeen.class) {
                        @Override
                        public void onResponse(boolean isFromCache, AppUpdateBeen appUpdateBeen, Request request, @Nullable Response response) {
                            // A missing body, data or file info only skips its own step; no dialog
                            // appears unless the flag is 1.
                            if (appUpdateBeen != null) {
                                AppUpdateBeen.Data data = appUpdateBeen.getData();
                                if (data != null) {
                                    //获取服务器新版本的安装包路径
                                    AppUpdateBeen.Data.FileInfoExt fileInfoExt = data.getFileInfoExt();
                                    if (fileInfoExt != null) {
                                        if (fileInfoExt.getPath() != null) {
                                            // The server sends a relative path, and the download
                                            // URL is formed by putting a fixed host in front of
                                            // it.
                                            mAppPath = "http://203.0.113.2:8089/" + fileInfoExt.getPath();
                                        }
                                    }
                                    //获取新版本的描述（新功能介绍等）
                                    if (data.getIntroduction() != null) {
                                        mIntroduction = data.getIntroduction();
                                    }
                                    //获取新版本的版本名称
                                    if (data.getVersionNumber() != null) {
                                        // From here on mVersionName holds the server's version,
                                        // not the installed one.
                                        mVersionName = data.getVersionNumber();
                                    }
                                    //更新标识为1时弹出更新提示框
                                    if (data.getUpdateFlag() != null) {
                                        // The null check is needed because comparing a null
                                        // Integer with 1 unboxes it and throws.
                                        if (data.getUpdateFlag() == 1) {
                                            mWay = data.getWay();
                                            updateDialog();
                                        }
                                    }

                                }
                            }
                        }

                        @Override
                        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                            ToastUtils.showShort("网路异常");
                            //动态注册网络监听器
                            myNetReceiver = new NetChangeReceiver();
                            IntentFilter mFilter = new IntentFilter();
                            mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                            registerReceiver(myNetReceiver, mFilter);
                        }
                    });
        } catch (IOException e) {
        }
    }

    /**
     * 网络变化时获取当前可用的网络信息
     * <p>
     * 获取系统连接服务
     * 调用getActiveNetworkInfo() 获取NetworkInfo对象
     * 调用NetworkInfo 对象的isAvailable() 方法
     */
    class NetChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // On each connectivity broadcast, reads the active network into netInfo. When a
            // network exists and is available, its type name and type are read but not stored. The
            // update check is not run again from here.
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                mConnectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                netInfo = mConnectivityManager.getActiveNetworkInfo();
                if (netInfo != null && netInfo.isAvailable()) {
                    netInfo.getTypeName();
                    netInfo.getType();
                }
            }
        }
    }


    /**
     * 下载更新文件
     */
    private void downFile(String url) {
        // Shows the progress dialog built in onClick, then downloads the package to a fixed file
        // name in a temp folder on external storage. Progress sets the bar's maximum to the total
        // bytes and its value to the bytes received, so 512 000 of 2 048 000 shows a quarter-full
        // bar. A non-null file closes the dialog and goes to update, and an error closes it with a
        // toast.
        mProgressDialog.show();
        OkHttpUtils
                .get(url)
                .tag(this)
                .execute(new FileCallback("/sdcard/temp/", "milulx_guide.apk") {
                    @Override
                    public void onResponse(boolean isFromCache, File file, Request request, @Nullable Response response) {
                        if (file != null) {
                            mProgressDialog.dismiss();
                            update(file);
                        }
                    }

                    @Override
                    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        mProgressDialog.setMax((int) totalSize);
                        mProgressDialog.setProgress((int) (currentSize));
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        mProgressDialog.dismiss();
                        ToastUtils.showShort("网络不给力！请稍后重试");
                    }
                });
    }


    /**
     * 安装下载安装包
     */
    private void update(File file) {
        // ACTION_VIEW with the Android package MIME type on the file Uri lets the system installer
        // open the downloaded package.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        startActivity(intent);

    }


    /**
     * 提示框（点击更新）
     */
    private void updateDialog() {
        // Builds the update prompt the same way as the review dialog: transparent, centered, full
        // width and not closable by outside touch. setCancelable(false) also stops the back key
        // from closing it. It shows the version line and renders mIntroduction as HTML through
        // RichText when present.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.dialog_aboutus_version, null);
        mUpdateDialog = new Dialog(this);
        //背景点击失效
        mUpdateDialog.setCanceledOnTouchOutside(false);
        mUpdateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        mUpdateDialog.show();
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        Window dialogWindow = mUpdateDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = display.getWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mUpdateDialog.getWindow().setAttributes(lp);
        mUpdateDialog.getWindow().setContentView(layout);
        mUpdateDialog.setCancelable(false);
        TextView tvVersionCode = layout.findViewById(R.id.dialog_version_tv_code);
        TextView tvVersionMsg = layout.findViewById(R.id.dialog_version_tv_msg);
        View line = layout.findViewById(R.id.version_line);

        //更新弹框的视图填充
        if (mVersionName != null) {
            tvVersionCode.setText("新版本 " + mVersionName);
        }

        if (mIntroduction != null) {
            RichText.fromHtml(mIntroduction).into(tvVersionMsg);
        }

        mBtnColse = layout.findViewById(R.id.version_btn_dialog_close);
        // When mWay is 1, the close button and its divider are hidden and get no listener, so
        // update is the only action left. For null or any other value both are shown and close
        // routes to onClick.
        if (mWay != null) {
            if (mWay == 1) {
                mBtnColse.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            } else {
                mBtnColse.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                mBtnColse.setOnClickListener(this);
            }

        } else {
            mBtnColse.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            mBtnColse.setOnClickListener(this);
        }

        // The update button gets the listener whatever mWay is.
        mBtnUpdate = layout.findViewById(R.id.version_btn_update);
        mBtnUpdate.setOnClickListener(this);
    }

    /**
     * 微信登录回调
     */
    private class WXLoginCallBack extends DialogNotMessageCallback<LoginEntity> {

        public WXLoginCallBack(Activity activity, Class<LoginEntity> loginEntityClass, String message) {
            super(activity, loginEntityClass, message);
        }

        /**
         * Error codes for registration and wrong credentials only show their messages. Otherwise,
         * when data is present, the WeChat and password statuses choose the path. Both equal to
         * "1" saves the user and routes by review status. WeChat bound without a password opens
         * GetPassWordActivity with the phone number. WeChat unbound opens GetPhoneNumActivity with
         * the token and ids kept in mAuthResult. Both setup paths finish this activity.
         */
        @Override
        public void onResponse(boolean isFromCache, LoginEntity loginEntity, Request request, @Nullable Response response) {
            if (loginEntity != null) {
                // Codes are compared with the constant on the left, so a null code falls through
                // to the data check; LoginCallBack uses the same order.
                if (TouristGuideUserCode.REGISTER.getCode().equals(loginEntity.code)) {
                    ToastUtils.showShort(TouristGuideUserCode.REGISTER.getMessage());
                } else if (TouristGuideUserCode.PHONENO_OR_PASSS_ERROR.getCode().equals(loginEntity.code)) {
                    ToastUtils.showShort(TouristGuideUserCode.PHONENO_OR_PASSS_ERROR.getMessage());
                } else if (loginEntity.data != null) {

                    String weChatStatus = loginEntity.data.getWeChatStatus();
                    String passwdStatus = loginEntity.data.getPasswdStatus();

                    if (WX_BIND.equals(weChatStatus)) {
                        if (PWD_BIND.equals(passwdStatus)) {
                            //存入用户的个人信息到持久化文件
                            mSpUtils.setDataBeen(loginEntity.data);
                            //成功登录根据status值进行界面跳转，0未提交注册信息，弹出审核提示框
                            if (loginEntity.data.status == StatusCode.UNAUTHORIZE.getCode()) {
                                // No number was typed on this path, so it is copied from the reply
                                // for the verify dialog's go button to forward.
                                phoneNo = loginEntity.data.phoneNo;
                                verifyDialog();
                            } else if (loginEntity.data.status == StatusCode.AUTHORIZING.getCode() || loginEntity.data.status == StatusCode.AUTHORIZEFAIL.getCode()) {
                                Intent intent1 = new Intent(UIUtils.getContext(), GuideVerifyActivity.class);
                                if (loginEntity.data.getReason() != null) {
                                    intent1.putExtra("login_failed_reason", loginEntity.data.getReason());
                                }
                                startActivity(intent1);
                            } else {
                                //已经成功登录则跳转至主界面
                                Intent intent1 = new Intent(UIUtils.getContext(), MainActivity.class);
                                startActivity(intent1);
                                // The login flag is written only on this route into MainActivity,
                                // and finishing the activity keeps back from returning to the
                                // login form.
                                mSpUtils.putBoolean("isLogined", true);
                                finish();
                            }
                        } else {
                            //设置密码
                            Bundle bundle = new Bundle();
                            bundle.putString("phone_no", loginEntity.data.phoneNo);
                            Intent intent = new Intent(LoginActivity.this, GetPassWordActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        //绑定手机号
                        Bundle bundle = new Bundle();
                        bundle.putString(GetPhoneNumActivity.KEY_ACCESS_TOKEN, mAuthResult.getAccess_token());
                        bundle.putString(GetPhoneNumActivity.KEY_WECHAT_OPEN_ID, mAuthResult.getOpenid());
                        bundle.putString(GetPhoneNumActivity.KEY_WECHAT_UNION_ID, mAuthResult.getUnionid());
                        Intent intent = new Intent(LoginActivity.this, GetPhoneNumActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        }
    }


    /**
     * Handles the password login reply. The registration and wrong-credential codes only show
     * toasts. Otherwise the data is saved through SpUtils first, and the review status then picks
     * the verify dialog, GuideVerifyActivity or MainActivity. A request error shows a network
     * toast.
     */
    private class LoginCallBack extends DialogNotMessageCallback<LoginEntity> {

        public LoginCallBack(Activity activity, Class<LoginEntity> loginEntityClass, String message) {
            super(activity, loginEntityClass, message);
        }

        @Override
        public void onResponse(boolean isFromCache, LoginEntity loginEntity, Request request, Response response) {
            if (loginEntity != null) {
                if (TouristGuideUserCode.REGISTER.getCode().equals(loginEntity.code)) {
                    ToastUtils.showShort(TouristGuideUserCode.REGISTER.getMessage());
                } else if (TouristGuideUserCode.PHONENO_OR_PASSS_ERROR.getCode().equals(loginEntity.code)) {
                    ToastUtils.showShort(TouristGuideUserCode.PHONENO_OR_PASSS_ERROR.getMessage());
                } else if (loginEntity.data != null) {
                    //存入用户的个人信息到持久化文件
                    mSpUtils.setDataBeen(loginEntity.data);
                    //成功登录根据status值进行界面跳转，0未提交注册信息，弹出审核提示框
                    if (loginEntity.data.status == StatusCode.UNAUTHORIZE.getCode()) {
                        // phoneNo still holds the typed number here, so the dialog's go button can
                        // pass it on.
                        verifyDialog();
                    } else if (loginEntity.data.status == StatusCode.AUTHORIZING.getCode() || loginEntity.data.status == StatusCode.AUTHORIZEFAIL.getCode()) {
                        Intent intent1 = new Intent(UIUtils.getContext(), GuideVerifyActivity.class);
                        if (loginEntity.data.getReason() != null) {
                            intent1.putExtra("login_failed_reason", loginEntity.data.getReason());
                        }
                        startActivity(intent1);
                    } else {
                        //已经成功登录则跳转至主界面
                        Intent intent1 = new Intent(UIUtils.getContext(), MainActivity.class);
                        startActivity(intent1);
                        mSpUtils.putBoolean("isLogined", true);
                        finish();
                    }
                }
            }
        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            ToastUtils.showShort("网络不给力！请稍后重试");
        }
    }

}
