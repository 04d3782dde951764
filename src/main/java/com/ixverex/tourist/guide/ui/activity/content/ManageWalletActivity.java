/*
 * Shows the guide's wallet. initData posts the user's token and id to the wallet endpoint and
 * writes the total, this-month and unsettled amounts into three text views, each prefixed with
 * "¥". Tapping either settle row opens the settlement or settlement-detail screen. initView binds
 * the views that initData and initListener then use, so it must run first.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.base.BaseActivity;
import com.ixverex.tourist.guide.been.account.TouristGuideAcc;
import com.ixverex.tourist.guide.callback.JsonCallback;
import com.ixverex.tourist.guide.utils.ToastUtils;
import com.ixverex.tourist.guide.utils.UIUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 类描述：我的钱包
 */

public class ManageWalletActivity extends BaseActivity implements View.OnClickListener
{

    /**
     * Non-private because the generated binder assigns these fields directly.
     */
    @Bind(R.id.wallet_rl_settle)
    LinearLayout mRlSettle;
    @Bind(R.id.wallet_rl_settle_detail)
    LinearLayout mRlSettleDetail;
    @Bind(R.id.wallet_tv_totalIncome)
    TextView mTvTotalIncome;
    @Bind(R.id.wallet_tv_monthIncome)
    TextView mTvMonthIncome;
    @Bind(R.id.wallet_tv_unsettledMoney)
    TextView mTvUnsettledMoney;

    @Override
    public void initView()
    {
        setContentView(R.layout.activity_manage_wallet);

        ButterKnife.bind(this);
    }

    @Override
    public void initData()
    {
        getWalletData();
    }

    @Override
    public void initListener()
    {
        // Both rows share this activity as listener; onClick tells them apart by view id.
        mRlSettle.setOnClickListener(this);
        mRlSettleDetail.setOnClickListener(this);
    }

    private void getWalletData()
    {
        final PostRequest request = OkHttpUtils
                .post("http://203.0.113.10:8082/elk-tourist-guide-production/touristGuideAcc/myWallet")
                .params("token", user.token)
                .params("id", user.id);

        // The callback updates the three texts only when the response and its data are both
        // present.
        request.execute(new JsonCallback<TouristGuideAcc>(TouristGuideAcc.class) {


            @Override
            public void onResponse(boolean isFromCache, TouristGuideAcc touristGuideAcc, Request request, @Nullable Response response) {
                // A null response or null data leaves the texts as they were in the layout.
                if (touristGuideAcc != null) {
                    final TouristGuideAcc.DataEntity data = touristGuideAcc.getData();
                    if (data != null) {
                        // Amounts are written exactly as the response holds them, with only the
                        // currency sign added.
                        mTvTotalIncome.setText("¥" + data.getTotalIncomeMoney());
                        mTvMonthIncome.setText("¥"+data.getMonthIncomeMoney());
                        mTvUnsettledMoney.setText("¥"+data.getUnsettledMoney());
                    }
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // A failure only shows a toast; the texts keep their earlier values and nothing is
                // retried.
                ToastUtils.showShort("网络不给力！请稍后重试");
            }

        });

    }

    @Override
    public void onClick(View view)
    {
        // Only the two rows registered in initListener reach this switch; any other id falls
        // through to default.
        switch (view.getId())
        {
            case R.id.wallet_rl_settle:
                startActivity(new Intent(UIUtils.getContext(), MoneySettleActivity.class));
                break;
            case R.id.wallet_rl_settle_detail:
                startActivity(new Intent(UIUtils.getContext(), MoneySettleDetailActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Has the View-parameter signature an XML onClick handler needs, and simply finishes the
     * activity.
     */
    public void doBack(View view) {
        finish();
    }

}
