/*
 * A registration screen that collects a phone number, an SMS verification code and a password,
 * checks them locally and posts them to a registration endpoint. initView inflates and binds the
 * views, and initListener attaches the click, check-change and text listeners. Clicks go through
 * onClick to giveVerifyCode, the protocol screen or verifyRegiseterMsg. Requesting a code posts
 * the phone number and, on an OK response code, starts a 60-second countdown that disables the
 * get-code text. Submitting copies the three fields into the m* strings, checks them in order,
 * then doRegisterRequest sends them, and ResgCallBack closes the screen on success.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.base.BaseActivity;
import com.ixverex.tourist.guide.been.CodeEntity;
import com.ixverex.tourist.guide.been.ResgEntity;
import com.ixverex.tourist.guide.been.common.OutputCode;
import com.ixverex.tourist.guide.callback.DialogCallback;
import com.ixverex.tourist.guide.utils.ToastUtils;
import com.lzy.okhttputils.OkHttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RegisterActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, TextWatcher {

    private static final String TAG = RegisterActivity.class.getSimpleName();
    /**
     * String.matches must match the whole input: a '1' followed by exactly ten digits, eleven in
     * all. For example, "13800138000" passes, while "23800138000" or a ten-digit number fails.
     */
    private static final String TEL_REGEX = "[1]\\d{10}";
    /**
     * Six to fifteen ASCII letters or digits only: "abc12" (5 chars) fails, "abc123" passes, and
     * any space or symbol fails.
     */
    private static final String PAW_REGEX = "^[a-zA-Z0-9]{6,15}$";
    private static final int TIME_COUNT_DOWN_ONE_SECOND = 1000;
    /**
     * 60 * 1000 = 60000 ms total for the resend countdown, ticking every 1000 ms.
     */
    private static final int TIME_COUNT_DOWN_ONE_MIN = 60 * 1000;
    @Bind(R.id.register_et_phone)
    EditText mEtPhone;
    @Bind(R.id.register_et_verifycode)
    EditText mEtVerifyCode;
    @Bind(R.id.register_et_paw)
    EditText mEtPaw;
    @Bind(R.id.register_iv_clear)
    ImageView mIvClearPhone;
    @Bind(R.id.register_tv_getcode)
    TextView mTvGetVerify;
    @Bind(R.id.register_cb_hide_paw)
    CheckBox mCbHidePaw;
    @Bind(R.id.register_cb_isread_protocol)
    CheckBox mCbIsReadPro;
    @Bind(R.id.register_tv_protocol)
    TextView mTvProtocol;
    @Bind(R.id.register_btn_complete)
    Button mBtnRegister;
    /**
     * Snapshots of the text fields taken when a button is pressed; doRegisterRequest reads these
     * rather than the views, so they must be refreshed by verifyRegiseterMsg first.
     */
    private String mPhone;
    private String mPassword;
    private String mVerifyCode;
    private String mCode;

    @Override
    public void initView() {
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mIvClearPhone.setOnClickListener(this);
        mTvGetVerify.setOnClickListener(this);
        // onClick has no case for this id, so a click falls to its default branch; the visible
        // effect comes from the check-change listener set below.
        mCbHidePaw.setOnClickListener(this);
        mTvProtocol.setOnClickListener(this);
        mBtnRegister.setOnClickListener(this);
        // onCheckedChanged only handles the hide-password id, so ticking this box does nothing
        // immediately; its state is read with isChecked when the user submits.
        mCbIsReadPro.setOnCheckedChangeListener(this);
        mCbHidePaw.setOnCheckedChangeListener(this);
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the phone field has text, so clearing the
                // field also hides it.
                if (TextUtils.isEmpty(s)) {
                    mIvClearPhone.setVisibility(View.GONE);
                } else {
                    mIvClearPhone.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtPaw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The show/hide-password box appears only while a password has been typed.
                if (TextUtils.isEmpty(s)) {
                    mCbHidePaw.setVisibility(View.GONE);
                } else {
                    mCbHidePaw.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtVerifyCode.addTextChangedListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_iv_clear:
                // Setting empty text fires the phone watcher above, which hides this clear icon
                // again.
                mEtPhone.setText("");
                break;
            case R.id.register_tv_getcode:
                giveVerifyCode();
                break;
            case R.id.register_tv_protocol:
                Intent intent = new Intent(this, ProtocolActivity.class);
                startActivity(intent);
                break;
            case R.id.register_btn_complete:
                verifyRegiseterMsg();
                break;
            default:
                break;

        }
    }

    /**
     * 点击获取验证码
     */
    private void giveVerifyCode() {
        // verifyPhone validates mPhone, not the view, so the field is copied into it first.
        mPhone = mEtPhone.getText().toString();
        if (verifyPhone()) {
            OkHttpUtils.post("http://203.0.113.10:8082/elk-tourist-guide-production/touristGuideUser/registerGetOtpCode_1_3_2")
                    .params("phoneNo", mPhone)
                    .execute(new DialogCallback<CodeEntity>(this, CodeEntity.class, "获取验证码") {
                        @Override
                        public void onResponse(boolean isFromCache, CodeEntity codeEntity, Request request, @Nullable Response response) {
                            // Only a non-null entity whose code equals OutputCode.OK's code starts
                            // the countdown; any other code produces no message.
                            if (codeEntity != null) {
                                if (OutputCode.OK.getCode().equals(codeEntity.code)) {
                                    CountDownTimer cdt = new CountDownTimer(TIME_COUNT_DOWN_ONE_MIN, TIME_COUNT_DOWN_ONE_SECOND) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            // Integer division turns the remaining milliseconds
                                            // into whole seconds, e.g. 59980 / 1000 = 59, giving
                                            // "59秒后重新获取". Disabling on every tick keeps the text
                                            // unclickable until onFinish.
                                            mTvGetVerify.setText(millisUntilFinished / TIME_COUNT_DOWN_ONE_SECOND + "秒后重新获取");
                                            mTvGetVerify.setEnabled(false);


                                        }

                                        @Override
                                        public void onFinish() {
                                            // After 60 seconds the text becomes clickable again
                                            // and shows its original label.
                                            mTvGetVerify.setEnabled(true);
                                            mTvGetVerify.setText("获取验证码");


                                        }
                                    };
                                    cdt.start();
                                }
                            }
                        }

                        @Override
                        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                            // On failure no countdown starts, so the user can request a code again
                            // immediately.
                            ToastUtils.showShort("网络不给力！请稍后重试");
                        }
                    });

        }

    }

    /**
     * 验证手机号码
     */
    private boolean verifyPhone() {
        // Reports only the first failing check as a toast, emptiness before format, and returns
        // true only when both pass.
        boolean isValid = false;
        if (TextUtils.isEmpty(mPhone)) {
            ToastUtils.showShort("手机号码不能为空");
        } else if (!mPhone.matches(TEL_REGEX)) {
            ToastUtils.showShort("手机格式不正确");
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * 验证注册信息
     */
    private void verifyRegiseterMsg() {
        // All three fields are re-read on each press so that validation and the request use the
        // current input.
        mPhone = mEtPhone.getText().toString();
        mVerifyCode = mEtVerifyCode.getText().toString();
        mPassword = mEtPaw.getText().toString();
        // If any field is empty, the method returns without a toast or request.
        if(!TextUtils.isEmpty(mPhone)&&!TextUtils.isEmpty(mVerifyCode)&&!TextUtils.isEmpty(mPassword)){
            mBtnRegister.setEnabled(true);
            mBtnRegister.setBackgroundResource(R.drawable.selector_login);
            // Checks run in order of phone, then password, then agreement; the first failure shows
            // its toast and stops. For example, a valid phone with password "abc" shows "密码格式错误"
            // and sends nothing.
            if (!mPhone.matches(TEL_REGEX)) {
                ToastUtils.showShort("请输入正确的手机号码");
            } else if (!mPassword.matches(PAW_REGEX)) {
                ToastUtils.showShort("密码格式错误");
            } else if (!mCbIsReadPro.isChecked()) {
                ToastUtils.showShort("请同意注册条款");
            } else {
                doRegisterRequest();
            }
        }

    }

    /**
     * 注册方法
     */
    private void doRegisterRequest(){
        // Opening the certificate asset can throw an IOException, which is caught here before
        // execute runs, so in that case no request is sent and nothing is shown to the user.
        try {
            // Sends the snapshot fields under the keys phoneNo, passwd and code, with accType
            // fixed at "0"; the response is handled by ResgCallBack.
            OkHttpUtils.post("http://203.0.113.10:8082/elk-tourist-guide-production/touristGuideUser/register")
                    .setCertificates(getAssets().open("PublicCertificate.pem"))
                    .params("phoneNo",mPhone)
                    .params("passwd",mPassword)
                    .params("code",mVerifyCode)
                    .params("accType","0")
                    .execute(new ResgCallBack(this,ResgEntity.class,"注册"));
        } catch (IOException e) {

        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the hide-password box has a case here; check changes from the agreement box fall
        // through without effect.
        switch (buttonView.getId()) {
            case R.id.register_cb_hide_paw:
                if (isChecked) {
                    //checkbox选中的时候，设置密码为明文显示
                    mEtPaw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //未选中的时候，设置密码为暗文的
                    mEtPaw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                //重新刷新当前view
                mEtPaw.postInvalidate();
                CharSequence charSequence = mEtPaw.getText();//拿到文字
                // EditText text is normally an Editable, which is Spannable; the check guards the
                // cast before the selection is set.
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    // 将光标移到文字末尾
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;

        }

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(mEtPhone.getText().length() >0 ){

        }
        if(mEtPaw.getText().length() >0 ){

        }
        if(mEtVerifyCode.getText().length() >0 ){

        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Has the single-View signature that an XML onClick attribute needs, and simply closes this
     * screen.
     */
    public void doBack(View view) {
        finish();
    }
    /**
     * An inner class, so that on success it can finish the enclosing RegisterActivity instance.
     */
    private class ResgCallBack extends DialogCallback<ResgEntity>{


        public ResgCallBack(Activity activity, Class<ResgEntity> clazz, String module) {
            super(activity, clazz, module);
        }

        @Override
        public void onResponse(boolean isFromCache, ResgEntity resgEntity, Request request, @Nullable Response response) {
            if (resgEntity != null) {
                // Only the OK code shows the success toast and closes the screen; other codes
                // leave the user on the form with no message.
                if (OutputCode.OK.getCode().equals(resgEntity.code)) {
                    ToastUtils.showShort("注册成功");
                    RegisterActivity.this.finish();
                }
            }
        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            // Network or parse failures leave the form as filled, so the user can press register
            // again.
            ToastUtils.showShort("网络不给力！请稍后重试");

        }
    }
}
