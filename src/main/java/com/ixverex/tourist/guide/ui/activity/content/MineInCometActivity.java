/*
 * Shows a tourist guide's unsettled income and leads to the income details and settlement screens.
 * Each time the screen starts, it asks the server for the guide's wallet, writes the unsettled
 * amount into a view and keeps the WeChat binding status in a field. The settlement click reads
 * that status. When it reports unbound, the screen runs WeChat authorization, sends the returned
 * ids to the server and reloads the wallet on success; when it reports bound, it opens settlement.
 * Every click first needs a non-empty login token, otherwise the login screen opens.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.base.BaseActivity;
import com.ixverex.tourist.guide.been.account.MyIncomeBean;
import com.ixverex.tourist.guide.been.common.MessageOutput;
import com.ixverex.tourist.guide.been.wechat.AuthResult;
import com.ixverex.tourist.guide.callback.JsonCallback;
import com.ixverex.tourist.guide.callback.MessageOutputCallback;
import com.ixverex.tourist.guide.code.orderinfo.WeChatStatusCode;
import com.ixverex.tourist.guide.ui.activity.menu.UserMsgActivity;
import com.ixverex.tourist.guide.utils.LogUtils;
import com.ixverex.tourist.guide.utils.ToastUtils;
import com.ixverex.tourist.guide.utils.UIUtils;
import com.ixverex.tourist.guide.wxapi.WXLogin;
import com.lzy.okhttputils.OkHttpUtils;

import java.math.BigDecimal;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class MineInCometActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_income_details)
    TextView mTvIncomeDetails;
    @Bind(R.id.tv_unsettledMoney)
    TextView mTvUnsettledMoney;
    @Bind(R.id.tv_account)
    TextView mTvAccount;
    /**
     * WeChat binding status from the last wallet response; it stays 0 until the first response
     * arrives, so an early click compares 0 against the status codes.
     */
    private int mWeChateStatus = 0;

    @Override
    public void initView() {
        setContentView(R.layout.activity_mine_income);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Fetching here rather than once refreshes the amount and status whenever the screen comes
        // back to the foreground, for instance after the settlement screen closes.
        getWalletData();
    }

    @Override
    public void initListener() {
        mTvIncomeDetails.setOnClickListener(this);
        mTvAccount.setOnClickListener(this);
    }


    /**
     * Posts the inherited user's token and id. A null bean or data leaves the screen as it was,
     * and a null amount keeps the previous text while the status is still updated.
     */
    private void getWalletData() {
        OkHttpUtils.post("http://203.0.113.10:8082/api/touristGuideAcc/myIncome_1_0_0")
                .params("token", user.token)
                .params("touristGuideUserId", user.id)
                .execute(new JsonCallback<MyIncomeBean>(MyIncomeBean.class) {
                    @Override
                    public void onResponse(boolean isFromCache, MyIncomeBean myIncomeBean, Request request, @Nullable Response response) {
                        if (myIncomeBean != null) {
                            MyIncomeBean.DataBean data = myIncomeBean.getData();
                            if (data != null) {
                                if (data.getUnsettledMoney() != null) {
                                    // Rounded half up to two places, so 12.345 shows as ¥12.35 and
                                    // 5 as ¥5.00.
                                    mTvUnsettledMoney.setText("¥" + data.getUnsettledMoney().setScale(2, BigDecimal.ROUND_HALF_UP));
                                }
                                mWeChateStatus = data.getWeChatStatus();
                            }
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // Any failure only shows a toast saying the network is weak; the amount
                        // and status stay unchanged.
                        ToastUtils.showShort("网络不给力！请稍后重试");
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // An empty token sends the user to login, whichever view was clicked.
        if (!TextUtils.isEmpty(user.token)) {
            switch (v.getId()) {
                case R.id.tv_income_details:
                    startActivity(new Intent(UIUtils.getContext(), MoneySettleDetailActivity.class));
                    break;
                case R.id.tv_account:   //去设计微信绑定
                    // Status values other than these two codes fall through without any action.
                    if (mWeChateStatus == WeChatStatusCode.UNBIND.getCode()) {
                        ToastUtils.showShort("结算前，请先绑定微信号");
                        bindWx();
                    } else if (mWeChateStatus == WeChatStatusCode.BIND.getCode()) {
                      startActivity(new Intent(UIUtils.getContext(), MoneySettleActivity.class));
                    }
                    break;
            }
        } else {
            startActivity(new Intent(UIUtils.getContext(), LoginActivity.class));
        }
    }

    private void bindWx() {
        WXLogin.init(UIUtils.getContext(), "YOUR_WX_APP_ID");
        WXLogin.getInstance().authorize(new WXLogin.WXLoginResultCallBack() {
            @Override
            public void onSuccess(AuthResult result) {
                // A null result ends here silently, with no toast.
                if (result != null) {
                    LogUtils.e("tag", "------>result = ");
                    // Sends the WeChat open id and union id together with the guide's id and token
                    // to record the binding.
                    OkHttpUtils.post("http://203.0.113.10:8082/api/touristGuideUser/bindWeChatStatus")
                            .params("weChatOpenId", result.getOpenid())
                            .params("weChatUnionId", result.getUnionid())
                            .params("id", user.id)
                            .params("token", user.token)
                            .execute(new MessageOutputCallback<Void>(Void.class) {
                                @Override
                                public void onResponse(boolean isFromCache, MessageOutput messageOutput, Request request, @Nullable Response response) {
                                    // Only a non-null reply counts as success; the wallet is then
                                    // reloaded so the stored status changes, and the user message
                                    // screen opens.
                                    if (messageOutput == null) {
                                        ToastUtils.showShort("绑定失败");
                                    } else {
                                        ToastUtils.showShort("绑定成功");
                                             //更新UI
                                            getWalletData();
                                            startActivity(new Intent(UIUtils.getContext(),UserMsgActivity.class));

                                    }
                                }
                            });
                }
            }

            @Override
            public void onError(int error_code) {
                // The error code is only logged; the user sees a general binding failure toast.
                LogUtils.e("tag", "------>cdoe = " + error_code);
                ToastUtils.showShort("绑定失败");
            }
        });
    }

    /**
     * Closes the screen; the View parameter matches the signature of a layout click handler.
     */
    public void doBack(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
