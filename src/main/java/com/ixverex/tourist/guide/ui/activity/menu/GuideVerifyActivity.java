/*
 * Shows a guide the state of their verification review, taken from the current user's status.
 * initData reads that status and an optional failure reason from the starting intent, then
 * verifyResult picks the header text and which views show. In the failed state the recommit button
 * opens GuideMsgCommitActivity and closes this screen.
 */
package com.ixverex.tourist.guide.ui.activity.menu;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.base.BaseActivity;

public class GuideVerifyActivity extends BaseActivity {


    /**
     * Compared with user.status: 1 selects the in-review texts and 3 the failed texts; any other
     * value leaves the layout's default texts and visibility.
     */
    private static final int VERIFY_ING = 1;
    private static final int VERIFY_FAILD = 3;
    @Bind(R.id.guide_verify_tv_head)
    TextView mTvHead;
    @Bind(R.id.guide_verify_tv_failed)
    TextView mTvFailed;
    @Bind(R.id.guide_verify_btn_recommit)
    Button mBtnRecommit;
    private int mStatus;
    private String mFailedReason;

    @Override
    public void initView() {
        setContentView(R.layout.activity_guide_join);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        mStatus = user.status;
        Intent intent = getIntent();
        mFailedReason = intent.getStringExtra("login_failed_reason");
        //判断最后是否审核失败，并显示相关信息
        verifyResult();
    }

    private void verifyResult() {
        switch (mStatus) {
            //审核中
            case VERIFY_ING:

                mTvHead.setText(getResources().getString(R.string.guide_verifing_hint));
                mTvFailed.setVisibility(View.GONE);
                mBtnRecommit.setVisibility(View.GONE);
                break;
            case VERIFY_FAILD:

                mTvHead.setText(getResources().getString(R.string.guide_verify_failed));
                mTvFailed.setVisibility(View.VISIBLE);
                // A missing login_failed_reason extra still shows the prefix, with nothing after
                // it.
                if (mFailedReason != null)
                    mTvFailed.setText("审核失败原因：" + mFailedReason);
                else
                    mTvFailed.setText("审核失败原因：");
                mBtnRecommit.setVisibility(View.VISIBLE);

                break;
            default:
                break;
        }
    }


    @Override
    public void initListener() {

    }


    public void doBack(View view) {
        finish();
    }

    @OnClick(R.id.guide_verify_btn_recommit)
    public void onClick() {
        // finish follows so that backing out of the commit screen does not return to this status
        // page.
        startActivity(new Intent(this, GuideMsgCommitActivity.class));
        finish();
    }
}
