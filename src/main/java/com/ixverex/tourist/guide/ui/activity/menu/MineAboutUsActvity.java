/*
 * Shows the about-us menu, checks the server for a newer app build, and downloads and installs
 * that build on request. initData sends the local version name and stores the server's version
 * number and download path in fields. A tap on the version row compares those values and opens the
 * update dialog, whose update button starts a download with a progress bar. When the file arrives,
 * update installs it only if its package name and signing certificates match the running app. The
 * activity listens for clicks on its rows and on the dialog buttons, so one switch in onClick
 * drives the whole flow.
 */
package com.ixverex.tourist.guide.ui.activity.menu;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.base.BaseActivity;
import com.ixverex.tourist.guide.been.AppUpdateBeen;
import com.ixverex.tourist.guide.callback.JsonCallback;
import com.ixverex.tourist.guide.utils.ToastUtils;
import com.ixverex.tourist.guide.utils.UIUtils;
import com.ixverex.tourist.guide.utils.VersionManageUtil;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.FileCallback;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class MineAboutUsActvity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.mine_aboutus_rl_aboutus)
    LinearLayout mRlAboutUs;
    @Bind(R.id.mine_aboutus_rl_protocol)
    LinearLayout mRlProtocol;
    @Bind(R.id.mine_aboutus_rl_version)
    LinearLayout mRlVersion;
    @Bind(R.id.mine_aboutus_iv_has_update)
    ImageView mIvHasUpdate;
    /*版本更新 dialog*/
    private Dialog mDialog;
    /*版本更新dialog关闭按钮*/
    private View mBtnDialogColse;
    /*版本更新*/
    private View mBtnUpdate;

    /**版本code*/
    private String mVersionNumber;
    /**版本name*/
    private String mVersionName;

    /**下载apk的地址*/
    private String mAppPath;
    /**
     * Created anew on each tap of the update button and shown by downFile; the download callbacks
     * update it and dismiss it.
     */
    private ProgressDialog mProgressDialog;


    @Override
    public void initView() {
        setContentView(R.layout.activity_mine_aboutus);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // The local version name is sent to the server here and compared later with the number the
        // server returns.
        mVersionName = VersionManageUtil.getVerName(UIUtils.getContext());
        // The reply arrives asynchronously. Until it does, or when it carries no data,
        // mVersionNumber stays null and the version row reports that no update exists.
        OkHttpUtils.post("http://203.0.113.10:8082/elk-tourist-guide-production/appUpdate/check")
                .params("appType", "1")
                .params("versionNumber", mVersionName)
                .execute(new JsonCallback<AppUpdateBeen>(AppUpdateBeen.class) {
                    @Override
                    public void onResponse(boolean isFromCache, AppUpdateBeen appUpdateBeen, Request request, @Nullable Response response) {
                        if (appUpdateBeen != null && appUpdateBeen.getData() != null) {
                            AppUpdateBeen.Data data = appUpdateBeen.getData();
                            mVersionNumber = data.getVersionNumber();
                            // mAppPath is set only when the server supplies a file path, which is
                            // appended to the file host's base.
                            if (data.getFileInfoExt() != null && data.getFileInfoExt().getPath() != null) {
                                mAppPath = "http://203.0.113.11:8089/" + data.getFileInfoExt().getPath();
                            }
                        }
                    }
                });
    }

    @Override
    public void initListener() {
        // Only the three rows are registered here; updateVersion gives the dialog buttons this
        // listener each time it builds the dialog.
        mRlAboutUs.setOnClickListener(this);
        mRlProtocol.setOnClickListener(this);
        mRlVersion.setOnClickListener(this);
    }

    /**
     *     关于我们：AboutUsActivity
     *     用户协议：AboutUsProtocolActivity
     *     版本更新：
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mine_aboutus_rl_aboutus:
                startActivity(new Intent(UIUtils.getContext(), AboutUsActivity.class));
                break;
            case R.id.mine_aboutus_rl_protocol:
                startActivity(new Intent(UIUtils.getContext(), AboutUsProtocolActivity.class));
                break;
            case R.id.mine_aboutus_rl_version:
                //弹出更新提示框
                if (mVersionNumber == null) {
                    ToastUtils.showShort("暂无更新");
                    return;
                }
                // Versions are compared as exact strings, so any difference counts as an update
                // and opens the dialog. For example, local "1.2" against server "1.2.0" opens it.
                if(mVersionName.equals(mVersionNumber)){
                    ToastUtils.showShort("目前app已是最新版本");
                }else {
                    //弹出dialog
                    updateVersion();
                }
                break;
            // The dialog buttons get this listener only in updateVersion, so mDialog has been
            // created by the time these cases run.
            case R.id.version_btn_dialog_close:
                mDialog.dismiss();
                break;
            case R.id.version_btn_update:
                //安装新下载的apk
                //1.下载新版本
                //1.1弹出Progress显示进度,隐藏dialog
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setTitle("正在下载");
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // The update dialog closes before the download starts. Without a path from the
                // server, no download starts and the progress bar is never shown.
                mDialog.dismiss();
                if(mAppPath !=null) {
                    downFile(mAppPath);
                }
                break;
            default:
                break;
        }
    }

    private void downFile(String appPath) {
        // Shown here, then dismissed when a file arrives or when an error occurs.
        mProgressDialog.show();
        OkHttpUtils.get(appPath)
                .tag(this)
                .execute(new FileCallback("/sdcard/temp/", "milulx.apk") {
                    @Override
                    public void onResponse(boolean isFromCache, File file, Request request, @Nullable Response response) {
                        if(file !=null){
                            mProgressDialog.dismiss();
                            //安装下载下来的新版本app
                            update(file);
                        }
                    }

                    @Override
                    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        // The maximum is reset from the reported total on every callback. For
                        // example, a total of 5,000,000 bytes with 1,250,000 received fills the
                        // bar to 25%.
                        mProgressDialog.setMax((int) totalSize);
                        mProgressDialog.setProgress((int) currentSize);
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // On error the progress bar closes and a network toast appears; the
                        // download is not retried.
                        mProgressDialog.dismiss();
                        ToastUtils.showShort("网络不给力！请稍后重试");
                    }
                });
    }

    private void update(File file) {
        // An archive that fails the check is deleted before returning, so it is not installed.
        if (!isSignedAsThisApp(file)) {
            file.delete();
            ToastUtils.showShort("安装包校验失败，请稍后重试");
            return;
        }
        // ACTION_VIEW with the APK MIME type hands the file to the system package installer.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * Returns true only when the archive parses, names this app's package and carries the same set
     * of signatures as the installed app. Because sets are compared, order does not matter:
     * installed {A, B} matches archive {B, A}, but not {A} alone or {C}.
     */
    private boolean isSignedAsThisApp(File file) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null
                    && new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Builds a new dialog on each call, centered, with a transparent window background, and
     * ignores touches outside it.
     */
    private void updateVersion() {
        final LinearLayout layout = (LinearLayout) LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.dialog_aboutus_version, null);
        mDialog = new Dialog(this);
        // 设置点击屏幕Dialog不消失
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x0000));
        mDialog.show();
        WindowManager windowManager = this.getWindowManager();
        Display display = windowManager.getDefaultDisplay(); // 为获取屏幕宽、高
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The dialog spans the full display width in pixels, and its height wraps the inflated
        // layout.
        lp.width = display.getWidth(); // 宽度设置为屏幕宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(lp);
        mDialog.getWindow().setContentView(layout);

        TextView tvVersionCode = layout.findViewById(R.id.dialog_version_tv_code);
        // Shows "新版本" followed by the number the server returned.
        if (mVersionNumber != null) {
            tvVersionCode.setText("新版本 " + mVersionNumber);
        }

        mBtnDialogColse = layout.findViewById(R.id.version_btn_dialog_close);
        mBtnDialogColse.setOnClickListener(this);
        mBtnUpdate = layout.findViewById(R.id.version_btn_update);
        mBtnUpdate.setOnClickListener(this);
    }

    /**
     * Finishes the activity; the View parameter lets it act as a click handler.
     */
    public void doBack(View view) {
        finish();
    }
}
