/*
 * Hosts the home screen: a toolbar, a flowing side menu and six tiles that each open a management
 * screen. initView builds the layout, binds the views, registers with the event bus, attaches the
 * menu fragment, may show an activation prompt and starts an update check, while initListener
 * routes tile clicks to onClick. The update check fills mAppPath, mIntroduction, mVersionNumber
 * and mWay, which updateDialog and the dialog's buttons read later. The update button creates
 * mProgressDialog before downFile shows it, and a finished download is handed to the system
 * installer. onDestroy undoes the event-bus registration.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.base.BaseActivity;
import com.ixverex.tourist.guide.been.AppUpdateBeen;
import com.ixverex.tourist.guide.been.CodeEntity;
import com.ixverex.tourist.guide.callback.DialogCallback;
import com.ixverex.tourist.guide.callback.JsonCallback;
import com.ixverex.tourist.guide.code.touristguide.StatusCode;
import com.ixverex.tourist.guide.ui.fragment.MyMenuFragment;
import com.ixverex.tourist.guide.utils.ToastUtils;
import com.ixverex.tourist.guide.utils.UIUtils;
import com.ixverex.tourist.guide.utils.VersionManageUtil;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.FileCallback;
import com.mxn.soul.flowingdrawer_core.FlowingView;
import com.mxn.soul.flowingdrawer_core.LeftDrawerLayout;
import com.zzhoujay.richtext.RichText;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Serves as the click listener for the six tiles and for the update dialog's buttons, so onClick
 * has to tell them apart by view id.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;

    @Bind(R.id.guide_rl_guide)
    RelativeLayout mGuideRlGuide;
    @Bind(R.id.guide_rl_scenic)
    RelativeLayout mGuideRlScenic;
    @Bind(R.id.guide_rl_travels)
    RelativeLayout mGuideRlTravels;
    @Bind(R.id.guide_rl_order)
    RelativeLayout mGuideRlOrder;
    @Bind(R.id.guide_rl_money)
    RelativeLayout mGuideRlMoney;
    @Bind(R.id.guide_rl_help)
    RelativeLayout mGuideRlHelp;

    /**
     * Drawer that holds the side menu; the toolbar's navigation listener relies on initView having
     * assigned it before any tap.
     */
    private LeftDrawerLayout mLeftDrawerLayout;
    private static final String TAG = "MainActivity";
    private String spflashPath;
    private NetworkInfo netInfo;
    private String mAppPath;
    private ConnectivityManager mConnectivityManager;
    private NetChangeReceiver myNetReceiver;
    private ProgressDialog mProgressDialog;
    private Button mBtnUpdate;
    /**
     * Update mode from the server, set only when an update is flagged: 1 hides the dialog's close
     * button, while null or any other value leaves it visible.
     */
    private Integer mWay;
    private Button mBtnColse;
    private Dialog mUpdateDialog;
    private String mIntroduction;
    private String mVersionNumber;
    private String mCurVersion;
    /**
     * Time in ms of the last back press that showed the exit toast. It starts at 0, so the first
     * press always shows the toast.
     */
    private long mPreTime;

    @Override
    public void initView() {
        Log.d(TAG, "initView: ");
        // setContentView must come before ButterKnife.bind, because bind looks up the annotated
        // fields' ids in the content just set.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Registering lets onEventMainThread receive the clear_activity event; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        setupToolbar();

        mLeftDrawerLayout = (LeftDrawerLayout) findViewById(R.id.id_drawerlayout);

        FragmentManager fm = getSupportFragmentManager();
        // Looks for an existing menu fragment first, so a fragment already restored into the
        // container is reused instead of a second one being added.
        MyMenuFragment menuFragment = (MyMenuFragment) fm.findFragmentById(R.id.id_container_menu);
        FlowingView flowingView = (FlowingView) findViewById(R.id.sv);
        if (menuFragment == null) {
            FragmentTransaction transaction = fm.beginTransaction();
            menuFragment = new MyMenuFragment();
            transaction.add(R.id.id_container_menu, menuFragment).commit();
        }
        mLeftDrawerLayout.setFluidView(flowingView);
        mLeftDrawerLayout.setMenuFragment(menuFragment);

        // Only a user whose inherited status matches the AUTHORIZED code gets the activation
        // prompt.
        if (user.status == StatusCode.AUTHORIZED.getCode()) {
            firstDialog();
        }

        // The check's reply arrives asynchronously and may open the update dialog over this
        // screen.
        checkVersion();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        mGuideRlGuide.setOnClickListener(this);
        mGuideRlScenic.setOnClickListener(this);
        mGuideRlTravels.setOnClickListener(this);
        mGuideRlOrder.setOnClickListener(this);
        mGuideRlMoney.setOnClickListener(this);
        mGuideRlHelp.setOnClickListener(this);
    }

    /**
     * A post of true under the clear_activity tag closes this screen; false is ignored.
     */
    @Subscriber(tag = "clear_activity")
    public void onEventMainThread(boolean ok) {
        if (ok) {
            this.finish();
        }
    }

    protected void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.title_catalogue_icon);
        // The listener reads mLeftDrawerLayout only when tapped, so it works even though
        // setupToolbar runs before initView assigns the drawer.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLeftDrawerLayout.toggle();
            }
        });
    }

    /**
     * Shows a message with one button that cannot be dismissed by back or an outside tap. Pressing
     * the button posts the user's phone number and token to confirm the status.
     */
    private void firstDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage("恭喜你通过向导身份认证，请尽快发布向导服务信息，激活账号，获取海量订单。")
                .setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        OkHttpUtils.post("http://203.0.113.10:8082/elk-tourist-guide-production/touristGuideUser/confirmStatus")
                                .params("phoneNo", user.phoneNo)
                                .params("token", user.token)
                                .execute(new DialogCallback<CodeEntity>(MainActivity.this, CodeEntity.class, "激活中") {
                                    @Override
                                    public void onResponse(boolean isFromCache, CodeEntity codeEntity, Request request, @Nullable Response response) {
                                        // A null entity counts as failure and leaves the prompt up
                                        // for another try; only a parsed reply dismisses it.
                                        if (codeEntity != null) {
                                            ToastUtils.showShort("激活成功");
                                            dialog.dismiss();
                                        } else {
                                            ToastUtils.showShort("激活失败，请重新激活");
                                        }
                                    }

                                    @Override
                                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                                        ToastUtils.showShort("网络不给力！请稍后重试");
                                    }
                                });
                    }
                }).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }


    /**
     * Back closes an open menu first; otherwise leaving takes two presses within 2000 ms. Example:
     * presses at 10000 and 11500 differ by 1500, so the second one leaves. Presses at 10000 and
     * 12500 differ by 2500, so the toast shows again and mPreTime becomes 12500.
     */
    @Override
    public void onBackPressed() {
        if (mLeftDrawerLayout.isShownMenu()) {
            mLeftDrawerLayout.closeDrawer();
        } else {
            if ((System.currentTimeMillis() - mPreTime) > 2000) {
                ToastUtils.showShort("再按一次,退出麋鹿向导");
                mPreTime = System.currentTimeMillis();
            } else {
                super.onBackPressed();
            }
        }
    }


    /**
     * Registered only after the update check fails, to hear connectivity changes. It stores the
     * connectivity service and the active network into mConnectivityManager and netInfo.
     */
    class NetChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                mConnectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                netInfo = mConnectivityManager.getActiveNetworkInfo();
                if (netInfo != null && netInfo.isAvailable()) {
                    netInfo.getTypeName();
                    netInfo.getType();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.guide_rl_guide:
                startActivity(new Intent(UIUtils.getContext(), ManageGuideMsgActivity.class));
                break;
            case R.id.guide_rl_scenic:
                startActivity(new Intent(UIUtils.getContext(), ManageScenicActivity.class));
                break;
            case R.id.guide_rl_travels:
                startActivity(new Intent(UIUtils.getContext(), ManageTravelsActivity.class));
                break;
            case R.id.guide_rl_order:
                startActivity(new Intent(UIUtils.getContext(), ManageOrderActivity.class));
                break;
            case R.id.guide_rl_money:
                startActivity(new Intent(UIUtils.getContext(), MineInCometActivity.class));
                break;
            case R.id.guide_rl_help:
                startActivity(new Intent(UIUtils.getContext(), ManageHelpActivity.class));
                break;
            // Reached only when mWay is not 1, because updateDialog attaches this listener to the
            // close button only in that case; with mWay == 1 the branch would finish the activity.
            case R.id.version_btn_dialog_close:
                mUpdateDialog.dismiss();
                if (mWay != null) {
                    if (mWay == 1) {
                        MainActivity.this.finish();
                    } else {
                        mUpdateDialog.dismiss();
                    }
                } else {
                    mUpdateDialog.dismiss();
                }

                break;
            case R.id.version_btn_update:
                // A new progress dialog is built on each tap; downFile shows it, and the download
                // callback sets its max and progress.
                mProgressDialog = new ProgressDialog(MainActivity.this);
                mProgressDialog.setTitle("正在下载");
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

                // If the update check returned no file path, the tap only creates the dialog and
                // nothing is downloaded.
                if (mAppPath != null) {
                    downFile(mAppPath);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Posts app type "1" with the installed version name; the parsed reply decides whether the
     * update dialog appears.
     */
    private void checkVersion() {
        //获取当前版本号
        mCurVersion = VersionManageUtil.getVerName(UIUtils.getContext());
        OkHttpUtils.post("http://203.0.113.10:8082/elk-tourist-guide-production/appUpdate/check")
                .params("appType", "1")
                .params("versionNumber", mCurVersion)
                .execute(new JsonCallback<AppUpdateBeen>(AppUpdateBeen.class) {
                    @Override
                    public void onResponse(boolean isFromCache, AppUpdateBeen appUpdateBeen, Request request, @Nullable Response response) {
                        if (appUpdateBeen != null) {
                            AppUpdateBeen.Data data = appUpdateBeen.getData();
                            if (data != null) {
                                AppUpdateBeen.Data.FileInfoExt fileInfoExt = data.getFileInfoExt();
                                if (fileInfoExt != null) {
                                    if (fileInfoExt.getPath() != null) {
                                        // The server returns a relative path, which is prefixed
                                        // with the download host to form the URL that downFile
                                        // later fetches.
                                        mAppPath = "http://203.0.113.11:8089/" + fileInfoExt.getPath();
                                    }
                                }
                                if (data.getIntroduction() != null) {
                                    mIntroduction = data.getIntroduction();
                                }
                                if (data.getVersionNumber() != null) {
                                    mVersionNumber = data.getVersionNumber();
                                }

                                // Only an update flag equal to 1 stores mWay and opens the dialog.
                                // A null or different flag leaves the fields above set but shows
                                // nothing.
                                if (data.getUpdateFlag() != null) {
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
                        // On failure the user is told of a network problem and a connectivity
                        // receiver is registered; the check is not retried here.
                        ToastUtils.showShort("网路异常");
                        myNetReceiver = new NetChangeReceiver();
                        IntentFilter mFilter = new IntentFilter();
                        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                        registerReceiver(myNetReceiver, mFilter);
                    }
                });
    }

    /**
     * Shows the dialog that the update tap created, so mProgressDialog must already be non-null.
     * The request is tagged with this activity, and the file is saved under a fixed name in a temp
     * directory on external storage.
     */
    private void downFile(String appPath) {
        mProgressDialog.show();
        OkHttpUtils.get(appPath).tag(this)
                .execute(new FileCallback("/sdcard/temp/"
                        , "milulx_guide.apk") {

                    @Override
                    public void onResponse(boolean isFromCache, File file, Request request, @Nullable Response response) {
                        // Only a non-null file closes the dialog and starts the install; a null
                        // file leaves the dialog open.
                        if (file != null) {
                            mProgressDialog.dismiss();
                            update(file);
                        }
                    }

                    @Override
                    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        // Progress is counted in bytes, with totalSize as the max and currentSize
                        // as the position; for example, 3000000 of 12000000 fills a quarter of the
                        // bar.
                        mProgressDialog.setMax((int) totalSize);
                        mProgressDialog.setProgress((int) currentSize);
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        mProgressDialog.dismiss();
                        ToastUtils.showShort("网络不给力！请稍后重试");

                    }
                });
    }

    /**
     * Asks the system to open the downloaded file with the Android package MIME type, which hands
     * it to the package installer.
     */
    private void update(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        startActivity(intent);

    }

    /**
     * Builds the update prompt from the fields filled by checkVersion. With mWay == 1 the close
     * button and its divider are hidden, so updating is the only way out.
     */
    private void updateDialog() {
        LayoutInflater inflater = LayoutInflater.from(UIUtils.getContext());
        LinearLayout layout = (LinearLayout) inflater.inflate(
                R.layout.dialog_aboutus_version, null);
        mUpdateDialog = new Dialog(MainActivity.this);
        mUpdateDialog.setCanceledOnTouchOutside(false);
        // A fully transparent background leaves only the inflated layout's own drawing visible.
        mUpdateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        mUpdateDialog.show();
        // 设置宽度
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        Window dialogWindow = mUpdateDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is set to the full display width and height wraps the content; these attributes
        // are applied after show(), once the window exists.
        lp.width = display.getWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mUpdateDialog.getWindow().setAttributes(lp);
        mUpdateDialog.getWindow().setContentView(layout);
        mUpdateDialog.setCancelable(false);
        TextView tvVersionCode = layout
                .findViewById(R.id.dialog_version_tv_code);
        TextView tvVersionMsg = layout
                .findViewById(R.id.dialog_version_tv_msg);
        View line = layout.findViewById(R.id.version_line);
        if (mVersionNumber != null) {
            tvVersionCode.setText("新版本 " + mVersionNumber);
        }
        if (mIntroduction != null) {
            // The introduction is treated as HTML and rendered into the message view.
            RichText.fromHtml(mIntroduction).into(tvVersionMsg);
        }

        mBtnColse = layout
                .findViewById(R.id.version_btn_dialog_close);
        if (mWay != null && mWay == 1) {
            mBtnColse.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            mBtnColse.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            mBtnColse.setOnClickListener(this);
        }
        mBtnUpdate = layout
                .findViewById(R.id.version_btn_update);
        // Both dialog buttons report to this activity's onClick, where their ids select the update
        // or close branch.
        mBtnUpdate.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
