/*
 * Shows the signed-in guide's verification details and links to screens for changing them.
 * doMsgRequest posts the phone number and token from the inherited user field. VerifyMsgCallBack
 * fills the six text views, turning the numeric card type and certificate status into labels
 * through string arrays loaded in initData. The request runs from initData and again on every
 * onResume, so returning from the career or certificate screens shows fresh data. The arrays must
 * be loaded before a reply arrives, because the callback indexes them.
 */
package com.ixverex.tourist.guide.ui.activity.menu;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.base.BaseActivity;
import com.ixverex.tourist.guide.been.VerifyMsgEntity;
import com.ixverex.tourist.guide.callback.JsonCallback;
import com.ixverex.tourist.guide.utils.ToastUtils;
import com.ixverex.tourist.guide.utils.UIUtils;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 认证信息
 */
public class MsgVerifyActivity extends BaseActivity {
    @Bind(R.id.msg_verify_ll_career)
    LinearLayout mLlCareer;
    @Bind(R.id.msg_verify_ll_guide_certificate)
    LinearLayout mGuideCertificate;
    @Bind(R.id.msg_verify_tv_fullName)
    TextView mTvFullName;
    @Bind(R.id.msg_verify_tv_cardType)
    TextView mTvCardType;
    @Bind(R.id.msg_verify_tv_phone)
    TextView mTvPhone;
    @Bind(R.id.msg_verify_tv_work)
    TextView mTvWork;
    @Bind(R.id.msg_verify_tv_verifyState)
    TextView mTvVerifyState;
    @Bind(R.id.msg_verify_tv_cardNo)
    TextView mTvCardNo;
    /**
     * Labels picked by the server's numeric card type, in array order.
     */
    private String[] mCardTypes;
    /**
     * Labels picked by the certificate status code; the index equals the code.
     */
    private String[] mVerifyState;

    @Override

    public void initView() {
        setContentView(R.layout.activity_msg_verify);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

        /**
         * 身份证
         * 护照
         */
        mCardTypes = UIUtils.getStringArr(R.array.card_item);
        /**
         * 0：未认证
         * 1：已认证待审核
         * 2：已认证已审核
         * 3：认证失败
         */
        mVerifyState = UIUtils.getStringArr(R.array.verify_state);

        //请求数据
        doMsgRequest();

    }

    private void doMsgRequest() {
        OkHttpUtils.post("http://203.0.113.10:8082/elk-tourist-guide-production/touristGuideUser/authenticateInfo")
                .params("phoneNo", user.phoneNo)
                .params("token", user.token)
                .execute(new VerifyMsgCallBack(VerifyMsgEntity.class));

    }


    /**
     * An inner class, so it can write to the activity's views and read its label arrays.
     */
    private class VerifyMsgCallBack extends JsonCallback<VerifyMsgEntity> {

        public VerifyMsgCallBack(Class<VerifyMsgEntity> clazz) {
            super(clazz);
        }

        @Override
        public void onResponse(boolean isFromCache, VerifyMsgEntity verifyMsgEntity, Request request, @Nullable Response response) {
            // A null entity leaves the views as they were.
            if (verifyMsgEntity != null) {
                VerifyMsgEntity.DataEntity data = verifyMsgEntity.data;

                mTvFullName.setText(data.getFullName());
                // The codes index the arrays directly: cardType 1 shows the second card_item
                // entry, and status 2 shows the third verify_state entry.
                mTvCardType.setText(mCardTypes[data.getCardType()]);
                mTvPhone.setText(data.getPhoneNo());
                mTvCardNo.setText(data.getCardNo());
                mTvWork.setText(data.getPost());
                mTvVerifyState.setText(mVerifyState[data.getTouristGuideCardStatus()]);
            }
        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            // A failure leaves the previous values on screen and only shows a network toast.
            ToastUtils.showShort("网络不给力！请稍后重试");
        }
    }

    @Override
    public void initListener() {

    }


    /**
     * Bound to both rows; each row opens its own modify screen.
     */
    @OnClick({R.id.msg_verify_ll_career, R.id.msg_verify_ll_guide_certificate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msg_verify_ll_career:
                //修改从业信息
                startActivity(new Intent(UIUtils.getContext(), CareerModifyActivity.class));
                break;
            case R.id.msg_verify_ll_guide_certificate:
                //提交导游证信息
                startActivity(new Intent(UIUtils.getContext(), CertificateModifyActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        //修改后再返回，刷新信息
        doMsgRequest();
        super.onResume();
    }

    public void doBack(View view) {
        finish();
    }
}
