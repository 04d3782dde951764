/*
 * Lets a user reset or change a password using a phone number, a verification code and a new
 * password. The int extra "type" read in initData picks the mode: 1 shows the phone row and reads
 * the number from mEtPhone, while any other value hides that row and takes the number from the
 * inherited user. A successful code request starts a 60-second CountDownTimer that disables the
 * request link, and onDestroy cancels it. Submitting runs verifyRegiseterMsg's checks, then
 * doPawRequest posts the phone, password and code; a response containing the OK code opens
 * LoginActivity and closes this screen.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.base.BaseActivity;
import com.ixverex.tourist.guide.been.CodeEntity;
import com.ixverex.tourist.guide.been.common.OutputCode;
import com.ixverex.tourist.guide.callback.DialogCallback;
import com.ixverex.tourist.guide.callback.JsonCallback;
import com.ixverex.tourist.guide.utils.ToastUtils;
import com.lzy.okhttputils.OkHttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 修改密码
 */
public class ForgetPawActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, TextWatcher {
    private static final String TAG = "ForgetPawActivity";
    /**
     * Whole-string match, because String.matches anchors the pattern: a 1 followed by exactly 10
     * digits, 11 digits in all. "13800000000" passes, while "1380000000" (10 digits) and
     * "23800000000" fail.
     */
    private static final String TEL_REGEX = "[1]\\d{10}";
    /**
     * Only 6 to 15 ASCII letters or digits are accepted. "abc12" (5 characters) fails, "abc123"
     * passes, and any space or symbol fails.
     */
    private static final String PAW_REGEX = "^[a-zA-Z0-9]{6,15}$";
    @Bind(R.id.forgetpaw_et_phone)
    EditText mEtPhone;       //手机号码输入框
    @Bind(R.id.forgetpaw_et_verify)
    EditText mEtVerifyCode;  //验证码输入框
    @Bind(R.id.forgetpaw_et_paw)
    EditText mEtPaw;         //密码输入框
    @Bind(R.id.forgetpaw_iv_clear)
    ImageView mIvClearPhone; //清除输入号码
    @Bind(R.id.forgetpaw_tv_giveverify)
    TextView mTvGetVerify;   //获取验证码
    @Bind(R.id.forgetpaw_cb_hidepaw)
    CheckBox mCbHidePaw;     //隐藏密码
    @Bind(R.id.forgetpaw_btn_motify)
    Button mBtnRegister;     //修改密码按钮
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.ll_root)
    LinearLayout mLlRoot;
    @Bind(R.id.ll_phone_container)
    LinearLayout mLlPhoneContainer;
    @Bind(R.id.line_under_phone)
    View mLineUnderPhone;

    /**
     * Set only by giveVerifyCode and read by verifyPhone; the submit path derives its own copy of
     * the number instead.
     */
    private String mPhone;                  //手机号码
    private String mVerifyCode;             //验证码
    private String mPawssd;                 //密码
    /**
     * Filled, together with mPawssd and mVerifyCode, by doPawRequest from the current inputs just
     * before the password request is built.
     */
    private String mPhoneNo;
    private int mType;                      //传递过来的类型，1：忘记密码，其他：修改密码
    /**
     * Null until the first successful code request, and replaced on each later success.
     */
    private CountDownTimer mCountDownTimer; //验证码倒计时

    @Override
    public void initView() {
        // Must run before initData and initListener, both of which use the fields that bind fills.
        setContentView(R.layout.activity_forget_paw);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        final Intent intent = getIntent();
        // A missing "type" extra reads as 0, so it falls into the modify-password branch.
        mType = intent.getIntExtra("type", 0);
        if (mType == 1) {
            mTvTitle.setText("忘记密码");
            // The phone row and the line under it are shown only in mode 1; the other mode takes
            // the number from user instead of from typed input.
            mLlPhoneContainer.setVisibility(View.VISIBLE);
            mLineUnderPhone.setVisibility(View.VISIBLE);
            mEtPaw.setHint("请重置6-15位数字或字母密码");
        } else {
            mTvTitle.setText("修改密码");
            mLlPhoneContainer.setVisibility(View.GONE);
            mLineUnderPhone.setVisibility(View.GONE);
            mEtPaw.setHint("请输入6-15位数字或字母密码");
        }
    }

    @Override
    public void initListener() {
        mIvClearPhone.setOnClickListener(this);
        mTvGetVerify.setOnClickListener(this);
        // mCbHidePaw also gets a click listener, but onClick has no case for its id, so that click
        // reaches default. The show/hide change is made in onCheckedChanged.
        mCbHidePaw.setOnClickListener(this);
        mBtnRegister.setOnClickListener(this);

        mCbHidePaw.setOnCheckedChangeListener(this);

        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //输入框内容为空，清除按钮不显示
                if (TextUtils.isEmpty(s)) {
                    // The clear icon follows whether the phone field has text. For example, after
                    // the clear icon sets "", this watcher hides the icon again.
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
                //输入框内容为空，“隐藏密码”按钮不显示
                if (TextUtils.isEmpty(s)) {
                    // The show/hide toggle appears only while the password field holds text.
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
            case R.id.forgetpaw_iv_clear:
                // Setting "" fires the phone watcher registered in initListener, which then hides
                // this icon.
                mEtPhone.setText("");
                break;
            case R.id.forgetpaw_tv_giveverify:
                giveVerifyCode();        //获取验证码
                break;
            case R.id.forgetpaw_btn_motify:  //修改密码
                verifyRegiseterMsg();

                break;
            default:
                break;
        }
    }

    /**
     * 验证手机号是否有效
     *
     * @return true:可用  false：不可用
     */
    private boolean verifyPhone() {
        // TextUtils.isEmpty also covers null, so mPhone.matches below never runs on a null value.
        if (TextUtils.isEmpty(mPhone)) {
            ToastUtils.showShort("手机号码不能为空");
            return false;
        } else if (!mPhone.matches(TEL_REGEX)) {
            ToastUtils.showShort("手机格式不正确");
            return false;
        }

        return true;
    }

    /**
     * 获取验证码
     */
    private void giveVerifyCode() {
        // Mode 1 reads the typed number. Otherwise it uses user's number, or "" when user is null,
        // so verifyPhone rejects it with the empty-number toast.
        if (mType == 1) {
            mPhone = mEtPhone.getText().toString();
        } else {
            mPhone = user == null ? "" : user.phoneNo;
        }
        // Only a valid number sends the request; invalid input just shows verifyPhone's toast.
        if (verifyPhone()) {
            //验证手机号有效，获取验证码
            OkHttpUtils.post("http://203.0.113.10:8082/elk-tourist-guide-production/touristGuideUser/registeredGetOtpCode_1_3_2")
                    .tag(this)
                    .params("phoneNo", mPhone)
                    .execute(new JsonCallback<CodeEntity>(CodeEntity.class) {
                        @Override
                        public void onResponse(boolean isFromCache, CodeEntity codeEntity, Request request, @Nullable Response response) {
                            // The countdown starts only when the entity's code equals the OK code.
                            // Any other code leaves the link enabled and shows no message.
                            if (codeEntity != null && OutputCode.OK.getCode().equals(codeEntity.code)) {
                                //开始倒计时
                                mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        mTvGetVerify.setText(millisUntilFinished / 1000 + "秒后重新获取");
                                        // Disabled on every tick, so the link cannot send another
                                        // request until onFinish enables it again.
                                        mTvGetVerify.setEnabled(false);
                                    }

                                    @Override
                                    public void onFinish() {
                                        mTvGetVerify.setEnabled(true);
                                        mTvGetVerify.setText("获取验证码");
                                    }
                                }.start();
                            }
                        }

                        @Override
                        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                            // A failure only shows a toast; no countdown starts, so the user can
                            // retry at once.
                            ToastUtils.showShort("网络不给力！请稍后重试");
                        }
                    });
        }
    }

    /**
     * 验证输入的注册信息是否合理
     */
    private void verifyRegiseterMsg() {
        // Derives the phone the same way as giveVerifyCode instead of reusing mPhone, so the
        // number checked is the one present at submit time, even if it was edited after the code
        // request.
        String phone;
        if (mType == 1) {
            phone = mEtPhone.getText().toString();
        } else {
            phone = user == null ? "" : user.phoneNo;
        }
        String verifyCode = mEtVerifyCode.getText().toString();
        String password = mEtPaw.getText().toString();

        // The checks run in this order and stop at the first failure. All three emptiness checks
        // come before either format check, so an empty field is reported before a malformed phone
        // number.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
        } else if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showShort("请输入验证码");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入密码");
        } else if (!phone.matches(TEL_REGEX)) {
            ToastUtils.showShort("请输入正确的手机号码");
        } else if (!password.matches(PAW_REGEX)) {
            ToastUtils.showShort("密码格式错误");
        } else {
            doPawRequest();
        }
    }

    /**
     * 更改密码
     */
    private void doPawRequest() {
        // Reads the inputs again instead of taking them from verifyRegiseterMsg; both run on the
        // same click, so the values match the ones just validated.
        if (mType == 1) {
            mPhoneNo = mEtPhone.getText().toString();
        } else {
            mPhoneNo = user == null ? "" : user.phoneNo;
        }
        mPawssd = mEtPaw.getText().toString();
        mVerifyCode = mEtVerifyCode.getText().toString();
        try {
            // The request carries the certificate read from the PublicCertificate.pem asset. If
            // opening that asset throws an IOException, execution jumps to the empty catch and
            // nothing is sent or shown.
            OkHttpUtils.post("http://203.0.113.10:8082/elk-tourist-guide-production/touristGuideUser/modifyPassword")
                    .setCertificates(getAssets().open("PublicCertificate.pem"))
                    .params("phoneNo", mPhoneNo)
                    .params("passwd", mPawssd)
                    .params("code", mVerifyCode)
                    .execute(new ModifyPawCallBack(this, String.class, "修改密码") {
                        @Override
                        public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                            //判断是否请求成功
                            if (s != null) {
                                // Success is a substring test on the raw response text, so any
                                // body containing the OK code string counts. A null body, or one
                                // without that string, leaves the screen open with no message.
                                if (s.contains(OutputCode.OK.getCode())) {       //请求成功
                                    //返回登录界面
                                    startActivity(new Intent(ForgetPawActivity.this, LoginActivity.class));
                                    ToastUtils.showShort("修改成功，请重新登录");
                                    // Finishing removes this screen from the back stack, so
                                    // pressing back from LoginActivity does not return here.
                                    finish();
                                }
                            }

                        }
                    });
        } catch (IOException e) {
        }

    }


    /**==========    对密码框监听方法    ==================*/
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.forgetpaw_cb_hidepaw:
                //设置EditText的显示方式
                if (isChecked)
                    mEtPaw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());  //显示密码
                else
                    mEtPaw.setTransformationMethod(PasswordTransformationMethod.getInstance());    //隐藏密码
                mEtPaw.postInvalidate();  //重新绘制

                //设置光标位置
                CharSequence charSequence = mEtPaw.getText();
                // getText returns an Editable, which is a Spannable, so the cursor is placed at
                // the end of the text, e.g. at index 8 for "abcd1234".
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mEtPhone.getText().length() > 0) {

        }
        if (mEtPaw.getText().length() > 0) {

        }
        if (mEtVerifyCode.getText().length() > 0) {
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    //返回
    public void doBack(View view) {
        // Public with a single View parameter, which is the signature an android:onClick attribute
        // in a layout requires.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code request has succeeded. Cancelling stops later ticks from writing to
        // mTvGetVerify after the activity is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * Passes the activity, the String result type and the module label on to DialogCallback. Its
     * own onResponse does nothing, and doPawRequest overrides it; every failure shows the same
     * network toast.
     */
    private class ModifyPawCallBack extends DialogCallback<String> {
        /**
         * 构造方法
         */
        public ModifyPawCallBack(Activity activity, Class<String> clazz, String module) {
            super(activity, clazz, module);
        }

        @Override
        public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {

        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            ToastUtils.showShort("网络不给力！请稍后重试");
        }
    }
}
