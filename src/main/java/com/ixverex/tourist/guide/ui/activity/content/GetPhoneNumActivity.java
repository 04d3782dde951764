/*
 * Binds a phone number to a WeChat login: the activity takes the WeChat open id, union id and
 * access token from its launch intent, lets the user request a verification code, then posts
 * number, code and credentials to the server. A successful code request starts a 60-second
 * countdown that locks the get-code text, and the Next button validates both fields before
 * binding. LoginCallBack turns the bind reply into navigation to password setup, verification, a
 * verification dialog or the main screen. initView must run before initListener, because the
 * listeners go on views that ButterKnife binds there.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.base.BaseActivity;
import com.ixverex.tourist.guide.been.CodeEntity;
import com.ixverex.tourist.guide.been.LoginEntity;
import com.ixverex.tourist.guide.been.common.OutputCode;
import com.ixverex.tourist.guide.callback.DialogCallback;
import com.ixverex.tourist.guide.callback.DialogNotMessageCallback;
import com.ixverex.tourist.guide.code.touristguide.StatusCode;
import com.ixverex.tourist.guide.ui.activity.menu.GuideMsgCommitActivity;
import com.ixverex.tourist.guide.ui.activity.menu.GuideVerifyActivity;
import com.ixverex.tourist.guide.utils.SpUtils;
import com.ixverex.tourist.guide.utils.ToastUtils;
import com.ixverex.tourist.guide.utils.UIUtils;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class GetPhoneNumActivity extends BaseActivity implements View.OnClickListener {

    //    正则表达式
    private static final String TEL_REGEX = "[1]\\d{10}";
    /**
     * Filled by ButterKnife.bind in initView; each id must exist in the layout or binding fails.
     */
    @Bind(R.id.all_order_detail_rl_head)
    RelativeLayout mAllOrderDetailRlHead;
    @Bind(R.id.et_phone_num)
    EditText mEtPhoneNum;
    @Bind(R.id.et_verify_code)
    EditText mEtVerifyCode;
    @Bind(R.id.tv_get_code)
    TextView mTvGetCode;
    @Bind(R.id.bt_next)
    Button mBtNext;
    @Bind(R.id.img_title_back)
    ImageView mImgBack;
    /**
     * Intent extra keys; initData reads the first three into accessToken, mOpenId and mUnionId.
     */
    public static final String KEY_ACCESS_TOKEN = "accessToken";
    public static final String KEY_WECHAT_OPEN_ID = "weChatOpenId";
    public static final String KEY_WECHAT_UNION_ID = "weChatUnionId";
    public static final String KEY_PASSWORD_STATUS = "passwordStatus";
    private String mOpenId;
    private String mUnionId;
    private String accessToken;
    /**
     * Set from the phone field by onClick and checkPhoneNum; bindPhone runs only after
     * checkPhoneNum accepted it, and verifyDialog forwards it to the commit screen.
     */
    private String mPhoneNum;
    private String mVerifyCode;
    private int mPasswdStatus;
    private int mAssociateStatus;
    /**
     * Picks the target of the dialog's go button: true opens GuideVerifyActivity, false opens
     * GuideMsgCommitActivity with the phone number.
     */
    private boolean mHadCommit;
    /**
     * Replaced on each successful code request; onDestroy cancels it so ticks stop updating views
     * of a destroyed activity.
     */
    private CountDownTimer mCountDownTimer;

    /*初始化界面*/
    @Override
    public void initView() {
        // Layout must be set first, because ButterKnife.bind finds the annotated views in it.
        setContentView(R.layout.activity_get_phone_num);
        ButterKnife.bind(this);
    }

    /*初始化数据*/
    @Override
    public void initData() {
        // Each value is null when the launching intent lacks that extra; bindPhone sends them as
        // they are.
        mOpenId = getIntent().getStringExtra(KEY_WECHAT_OPEN_ID);
        mUnionId = getIntent().getStringExtra(KEY_WECHAT_UNION_ID);
        accessToken = getIntent().getStringExtra(KEY_ACCESS_TOKEN);
    }

    /*初始化监听*/
    @Override
    public void initListener() {
        mEtVerifyCode.setOnClickListener(this);
        mTvGetCode.setOnClickListener(this);
        mBtNext.setOnClickListener(this);
        mImgBack.setOnClickListener(this);
    }

    /*判断手机号格式是否正确*/
    private boolean checkPhoneNum() {
        boolean isRegex = false; //手机格式是否匹配正则表达式
        // Reads both fields fresh, so it checks what is on screen when Next is tapped; only the
        // number is checked for format, the code just for being non-empty.
        mPhoneNum = mEtPhoneNum.getText().toString();
        mVerifyCode = mEtVerifyCode.getText().toString();
        if (!TextUtils.isEmpty(mPhoneNum) && !TextUtils.isEmpty(mVerifyCode)) {
            // Next is enabled whenever both fields have text, before the number's format is
            // checked.
            mBtNext.setEnabled(true);
            // matches needs the whole string to fit: a 1 followed by exactly ten digits, so
            // 10000000000 passes while 0100000000 or a twelve-digit number fails.
            if (mPhoneNum.matches(TEL_REGEX)) {
                isRegex = true;
            } else {
                ToastUtils.showShort("请输入正确的手机号码");
            }
        } else {
            ToastUtils.showShort("手机号与验证码不能为空");
        }
        return isRegex;
    }

//    判断手机是否为空或不合法
    private boolean verifyPhone() {
        // Checks mPhoneNum as the caller last set it, so onClick reads the field first; empty
        // input gets its own toast before the format test.
        boolean isPhone = false;
        if (TextUtils.isEmpty(mPhoneNum)) {
            ToastUtils.showShort("手机号码不能为空");
        } else if (!mPhoneNum.matches(TEL_REGEX)) {
            ToastUtils.showShort("手机格式不正确");
        } else {
            isPhone = true;
        }
        return isPhone;
    }

    /*获取验证码并设置时间*/
    private void giveVerifyCode(String phoneNum) {
        // Posts the number; the countdown starts only when the reply parses and its code equals
        // OutputCode.OK's, and any other reply leaves the get-code text usable.
        OkHttpUtils.post("http://203.0.113.1:8082/elk-tourist-guide-production//touristGuideUser/bindGetOtpCode_1_3_2")
                .params("phoneNo", phoneNum)
                .execute(new DialogCallback<CodeEntity>(GetPhoneNumActivity.this, CodeEntity.class,"获取验证码") {
                    @Override
                    public void onResponse(boolean isFromCache, CodeEntity codeEntity, Request request, @Nullable Response response) {
                        if (codeEntity != null && OutputCode.OK.getCode().equals(codeEntity.code)) {
                            // Ticks every 1000 ms for 60 s; the label shows whole seconds left by
                            // integer division, e.g. 45300 ms left reads 45. Re-enabling and
                            // restoring the label waits for onFinish.
                            mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    mTvGetCode.setText(millisUntilFinished / 1000 + "秒后重新获取");
                                    mTvGetCode.setEnabled(false);
                                }

                                @Override
                                public void onFinish() {
                                    mTvGetCode.setEnabled(true);
                                    mTvGetCode.setText("获取验证码");
                                }
                            };
                            mCountDownTimer.start();
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // A failed request only toasts; no countdown starts, so the user can retry
                        // at once.
                        ToastUtils.showShort("网络不给力！请稍后重试");
                    }
                });
    }

    /*绑定手机*/
    private void bindPhone() {
        // Called only after checkPhoneNum succeeded, so mPhoneNum matches the pattern; the code is
        // read from the field again and the WeChat values come from initData.
        OkHttpUtils.post("http://203.0.113.1:8082/elk-tourist-guide-production/touristGuideUser/bindPhoneNo_1_0_0")
                .params("phoneNo", mPhoneNum)
                .params("accessToken", accessToken)
                .params("weChatOpenId", mOpenId)
                .params("weChatUnionId", mUnionId)
                .params("code", mEtVerifyCode.getText().toString())
                .execute(new LoginCallBack(GetPhoneNumActivity.this,LoginEntity.class,"绑定手机"));
    }

    /*显示Dialog提示认证信息*/
    private void verifyDialog() {
        // Builds a full-width dialog shown when the bind reply reports an unauthorized account;
        // both buttons end this activity.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.dialog_gudie_verify, null);
        final Dialog dialog = new Dialog(this);
        // Outside touches don't close it, leaving the two buttons as the way forward.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0)); //设置弹窗背景为透明
        dialog.show();
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp;
        lp = dialogWindow.getAttributes();
        lp.width = display.getWidth(); /*设置宽度*/
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;  /*设置高度自适应*/
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setContentView(layout);
        Button btnClose = layout.findViewById(R.id.verify_btn_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                GetPhoneNumActivity.this.finish();
            }
        });
        Button btnVerify = layout.findViewById(R.id.verify_btn_go);
        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Either branch starts another screen and then finishes this one.
                if (mHadCommit) {
                    startActivity(new Intent(UIUtils.getContext(), GuideVerifyActivity.class));
                } else {
                    Intent intent = new Intent(UIUtils.getContext(), GuideMsgCommitActivity.class);
                    intent.putExtra("phoneNo",mPhoneNum);
                    startActivity(intent);
                    dialog.dismiss();
                }
                GetPhoneNumActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown, which would otherwise keep ticking against this activity's views.
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /*点击控件*/
    @Override
    public void onClick(View view) {
        // Get-code checks only the number; Next checks both fields; each request is sent only when
        // its check passes, with a toast explaining a failure.
        switch (view.getId()) {
            case R.id.img_title_back:
                finish();
                break;
            case R.id.tv_get_code:
                mPhoneNum = mEtPhoneNum.getText().toString();
                if (verifyPhone()) {
                    giveVerifyCode(mPhoneNum);
                }
                break;
            case R.id.bt_next:
                if (checkPhoneNum()) {
                    bindPhone();
                }
                break;
        }
    }

    /**
     * Routes the bind reply: a missing entity or data shows a failure toast; a bound WeChat status
     * then branches on password status and authorization status; any other WeChat status is only
     * logged, leaving the user here.
     */
    private class LoginCallBack extends DialogNotMessageCallback<LoginEntity> {

        public LoginCallBack(Activity activity, Class<LoginEntity> clazz, String module) {
            super(activity, clazz, module);
        }

        @Override
        public void onResponse(boolean isFromCache, LoginEntity loginEntity, Request request, Response response) {
            if (loginEntity == null) {
                ToastUtils.showShort("绑定失败");
                return;
            }
            if (loginEntity.data==null){
                ToastUtils.showShort("绑定失败");
                return;
            }
            Log.e("tag", "----------- weChatStatus = " + loginEntity.data.getWeChatStatus());
            Log.e("tag", "----------- passwdStatus = " + loginEntity.data.getPasswdStatus());
            String weChatStatus = loginEntity.data.getWeChatStatus();
            String passwdStatus = loginEntity.data.getPasswdStatus();
            if(LoginActivity.WX_BIND.equals(weChatStatus)){
                // Account data is saved before branching, so every path under a set password
                // leaves it in SpUtils.
                if (LoginActivity.PWD_BIND.equals(passwdStatus)) {
                    //设置登录信息
                    SpUtils.getInstance().setDataBeen(loginEntity.data);
                    // UNAUTHORIZE opens the dialog; AUTHORIZING and AUTHORIZEFAIL open the
                    // verification screen; any other status counts as logged in.
                    if (loginEntity.data.status == StatusCode.UNAUTHORIZE.getCode()) {
                        //弹出Dialog提示认证信息
                        verifyDialog();
                    } else if (loginEntity.data.status == StatusCode.AUTHORIZING.getCode() || loginEntity.data.status == StatusCode.AUTHORIZEFAIL.getCode()) {
                        Intent intent = new Intent(UIUtils.getContext(), GuideVerifyActivity.class);
                        /*传递认证失败原因*/
                        if (loginEntity.data.getReason() != null) {
                            // The reason is attached only when the reply carries one.
                            intent.putExtra("login_failed_reason", loginEntity.data.getReason());
                        }
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(UIUtils.getContext(), MainActivity.class);
                        startActivity(intent);
                        // isLogined is set only here, not on the verification or password paths.
                        SpUtils.getInstance().putBoolean("isLogined", true);
                        finish();
                    }
                }else{
                    //未设置密码时跳转设置密码
                    Bundle bundle = new Bundle();
                    // The number comes from the reply, not from mPhoneNum, and is passed to
                    // password setup under phone_no.
                    bundle.putString("phone_no", loginEntity.data.phoneNo);
                    Intent intent = new Intent(GetPhoneNumActivity.this, GetPassWordActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }
            }else{
                Log.e("tag", "----------- passwdStatus = " + loginEntity.data.getPasswdStatus());
            }
        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            // Failure leaves the user on this screen with the fields intact to retry.
            ToastUtils.showShort("网络不给力！请稍后重试");
        }
    }
}
