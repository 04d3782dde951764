/*
 * Shows the guide's unsettled balance and lets the guide withdraw part of it to WeChat.
 * getSettleData loads the balance and the WeChat binding state from the server into the views and
 * into weChatStatus. A click on the settle row unbinds WeChat or starts WeChat authorization,
 * depending on that field. Getting a code starts a 60-second resend countdown, and submitting
 * checks the amount format before posting. weChatStatus stays null until the first load succeeds.
 * Both an unbind response and a successful wechat_auth event call getSettleData again, so the
 * label and balance are refreshed after each change.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.base.BaseActivity;
import com.ixverex.tourist.guide.been.account.GoSettleEntity;
import com.ixverex.tourist.guide.been.common.MessageOutput;
import com.ixverex.tourist.guide.callback.JsonCallback;
import com.ixverex.tourist.guide.callback.MessageOutputCallback;
import com.ixverex.tourist.guide.code.account.SettleMethod;
import com.ixverex.tourist.guide.code.account.TouristGuideAccCode;
import com.ixverex.tourist.guide.code.orderinfo.WeChatStatusCode;
import com.ixverex.tourist.guide.utils.ToastUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MoneySettleActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "MoneySettleActivity";
    @Bind(R.id.wallet_rl_settle)
    LinearLayout walletRlSettle;
    @Bind(R.id.go_settle_tv_money)
    TextView mTvMoney;
    @Bind(R.id.go_settle_tv_phone)
    TextView mTvPhone;
    @Bind(R.id.go_settle_et_code)
    EditText mEtCode;
    @Bind(R.id.go_settle_tv_get_code)
    TextView mTvGetCode;
    @Bind(R.id.go_settle_btn_commit)
    Button mBtnCommit;
    @Bind(R.id.go_settle_tv_wechat_status)
    TextView mTvWechatStatus;
    @Bind(R.id.go_settle_tv_settle_money)
    EditText mTvSettleMoney;
    private IWXAPI api;
    /**
     * 微信绑定状态
     */
    private Integer weChatStatus;
    /**
     * Holds the latest resend countdown so that onDestroy can cancel it.
     */
    private CountDownTimer mTimer;

    @Override
    public void initView() {
        setContentView(R.layout.activity_money_settle);
        // Registration here is paired with the unregister call in onDestroy, and it is what lets
        // onEvent receive wechat_auth results.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        int length = user.phoneNo.length();
        // Keeps the first and last three characters and masks the rest, so 13812345678 becomes
        // 138*****678. A number shorter than three characters makes substring throw.
        mTvPhone.setText(user.phoneNo.substring(0, 3) + "*****" + user.phoneNo.substring(length - 3, length));
        // Shows a numeric keypad that includes a decimal point. The amount's exact format is
        // checked later by the regex in settle().
        mTvSettleMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    @Override
    public void initData() {
        getSettleData();
    }

    /**
     * Runs at start-up, after a successful unbind and after a positive auth event, so it is the
     * single place where weChatStatus and the balance text are set.
     */
    private void getSettleData() {
        OkHttpUtils.post("http://203.0.113.10:8082/elk-tourist-guide-production/touristGuideAcc/mySettlement")
                .params("token", user.token)
                .params("id", user.id)
                .execute(new JsonCallback<GoSettleEntity>(GoSettleEntity.class) {
                    @Override
                    public void onResponse(boolean isFromCache, GoSettleEntity goSettleEntity, Request request, @Nullable Response response) {
                        if (goSettleEntity != null) {
                            GoSettleEntity.DataEntity data = goSettleEntity.getData();
                            if (data != null) {
                                // Only the UNBIND and BIND codes update weChatStatus and the
                                // label. Any other code leaves both as they were.
                                if (WeChatStatusCode.UNBIND.getCode().equals(data.getWeChatStatus())) {
                                    weChatStatus = data.getWeChatStatus();
                                    mTvWechatStatus.setText(WeChatStatusCode.UNBIND.getMessage());
                                } else if (WeChatStatusCode.BIND.getCode().equals(data.getWeChatStatus())) {
                                    weChatStatus = data.getWeChatStatus();
                                    mTvWechatStatus.setText(WeChatStatusCode.BIND.getMessage());
                                }
                                // Set whenever data is present, even for an unknown status code;
                                // for example, 120.5 shows as 120.5元.
                                mTvMoney.setText(data.getUnsettledMoney() + "元");
                            }

                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // Any network or parse failure shows only a toast, and the previous view
                        // contents stay as they were.
                        ToastUtils.showShort("网络不给力！请稍后重试");
                    }
                });
    }

    @Override
    public void initListener() {
        walletRlSettle.setOnClickListener(this);
        mTvGetCode.setOnClickListener(this);
        mBtnCommit.setOnClickListener(this);
    }

    public void doBack(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wallet_rl_settle:
                changeWeChatBindStatus();
                break;
            case R.id.go_settle_tv_get_code:

                getOptCode();
                break;
            case R.id.go_settle_btn_commit:
                settle();
                break;
        }
    }

    private void changeWeChatBindStatus() {
        // When bound, this asks the server to unbind and then reloads. When unbound, it starts
        // WeChat authorization, whose result comes back later through onEvent. While weChatStatus
        // is still null, neither branch runs and the click does nothing.
        if (WeChatStatusCode.BIND.getCode().equals(weChatStatus)) {
            OkHttpUtils.post("http://203.0.113.10:8082/elk-tourist-guide-production/touristGuideUser/unbindWeChatStatus")
                    .params("token", user.token)
                    .params("id", user.id)
                    .execute(new MessageOutputCallback<Void>(Void.class) {
                        @Override
                        public void onResponse(boolean isFromCache, MessageOutput output, Request request, @Nullable Response response) {
                            // Any non-null output counts as done and triggers the reload; its
                            // contents are not read.
                            if (output != null) {
                                getSettleData();
                            }
                        }
                    });
        } else if (WeChatStatusCode.UNBIND.getCode().equals(weChatStatus)) {
            ToastUtils.showShort("发起绑定微信。。。");
            final SendAuth.Req req = new SendAuth.Req();
            // Requests user-profile authorization from WeChat through the SDK handle created in
            // onCreate.
            req.scope = "snsapi_userinfo";
            api.sendReq(req);
        }
    }

    public void getOptCode() {
        // Starts the countdown before sending the request, whatever the request's outcome. Over 60
        // seconds, ticking every second, the label shows the seconds left and the view stays
        // disabled so it ignores clicks. onFinish restores it.
        mTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                mTvGetCode.setText((millisUntilFinished / 1000) + "秒后重新获取");
                mTvGetCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                mTvGetCode.setEnabled(true);

                mTvGetCode.setText("获取验证码");
            }
        }.start();
        // The code is sent to the stored phone number. The user types it into mEtCode, which
        // settle() sends as it is.
        OkHttpUtils.post("http://203.0.113.10:8082/elk-tourist-guide-production/touristGuideUser/registeredGetOtpCode_1_3_2")
                .params("phoneNo", user.phoneNo)
                .params("token", user.token)
                .execute(new MessageOutputCallback<Void>(Void.class) {
                    @Override
                    public void onResponse(boolean isFromCache, MessageOutput output, Request request, @Nullable Response response) {

                    }
                });
    }

    private void settle() {
        // Only an explicit UNBIND status blocks submission. A null status, before any data has
        // loaded, falls through to the amount check.
        if (WeChatStatusCode.UNBIND.getCode().equals(weChatStatus)) {
            ToastUtils.showShort("请绑定微信");
        } else {
            String settleMoney = mTvSettleMoney.getText().toString();
            // 金额：整数或最多两位小数
            Pattern pattern = Pattern.compile("^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$");
            // Accepts a non-negative amount with no leading zero and at most two decimals. For
            // example, 12, 0.5, 12.34 and 5. match, while 012, 12.345 and an empty field do not.
            Matcher matcher = pattern.matcher(settleMoney);
            if (matcher.matches()) {
                try {
                    // Uses the certificate stored in assets as PublicCertificate.pem for this
                    // request. If opening the file throws IOException, no request is sent.
                    // settleMethod is always the WeChat code.
                    OkHttpUtils.post("http://203.0.113.10:8082/elk-tourist-guide-production/touristGuideAcc/settle").setCertificates(getAssets().open("PublicCertificate.pem"))
                            .params("touristGuideUserId", user.id)
                            .params("settleMethod", String.valueOf(SettleMethod.WECHAT.getCode()))
                            .params("phoneNo", user.phoneNo)
                            .params("code", mEtCode.getText().toString())
                            .params("settleMoney", settleMoney)
                            .params("token", user.token)
                            .execute(new MessageOutputCallback<Void>(Void.class) {
                                @Override
                                public void onResponse(boolean isFromCache, MessageOutput output, Request request, @Nullable Response response) {
                                    // A non-null output is treated as success: a toast is shown
                                    // and the screen closes. Otherwise the screen stays open with
                                    // its input intact.
                                    if (output != null) {
                                        ToastUtils.showShort(TouristGuideAccCode.SETTLE_SUCCESS.getMessage());
                                        finish();
                                    }
                                }
                            });
                } catch (IOException e) {

                }
            } else {
                // Reached for any input the pattern rejects, including an empty field.
                ToastUtils.showShort("请输入纯数字或两位小数的结算金额");
            }
        }
    }

    /**
     * Receives the Boolean posted under the tag wechat_auth. False shows a failure toast; true
     * reloads so that the label shows the new binding.
     */
    @Subscriber(tag = "wechat_auth")
    public void onEvent(Boolean event) {
        if (!event) {
            ToastUtils.showShort("绑定微信失败");
            return;
        }
        getSettleData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the SDK handle that changeWeChatBindStatus uses to send the authorization
        // request.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops event delivery and the countdown, so that neither one touches this screen's views
        // after it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
