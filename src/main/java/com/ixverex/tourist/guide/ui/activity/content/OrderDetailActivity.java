/*
 * Shows one tour order's details. It reads an order id from the launching intent, posts it with
 * the user's token to the server, and fills the bound views from the parsed response. The dial and
 * cancel-service handlers are attached only inside the success callback. Cancelling opens a
 * confirmation dialog whose two buttons are routed back to this activity's onClick through the
 * shared mDialog field.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.base.BaseActivity;
import com.ixverex.tourist.guide.been.OrderDetailEntiy;
import com.ixverex.tourist.guide.callback.DialogCallback;
import com.ixverex.tourist.guide.conf.OrderStatus;
import com.ixverex.tourist.guide.control.OrderStateHelper;
import com.ixverex.tourist.guide.utils.DateUtils;
import com.ixverex.tourist.guide.utils.ToastUtils;
import com.ixverex.tourist.guide.utils.UIUtils;
import com.ixverex.tourist.guide.views.RoundImageView;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 描述：订单详情
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Package-visible rather than private because the companion binder assigns these fields
     * directly.
     */
    @Bind(R.id.order_detail_riv)
    RoundImageView mRiv;
    @Bind(R.id.order_detail_tv_title)
    TextView mTvTitle;
    @Bind(R.id.order_item_tv_state)
    TextView mTvState;
    @Bind(R.id.order_detail_tv_name)
    TextView mTvName;
    @Bind(R.id.order_detail_tv_phone)
    TextView mTvPhone;
    @Bind(R.id.order_detail_tv_weixin)
    TextView mTvWeixin;
    @Bind(R.id.order_detail_tv_qq)
    TextView mTvQq;
    @Bind(R.id.order_detail_tv_outDate)
    TextView mTvOutDate;
    @Bind(R.id.order_detail_tv_setMeal)
    TextView mTvSetMeal;
    @Bind(R.id.order_detail_tv_remarks)
    TextView mTvRemarks;
    @Bind(R.id.order_detail_tv_orderId)
    TextView mTvOrderId;
    @Bind(R.id.order_detail_tv_price)
    TextView mTvPrice;
    @Bind(R.id.order_detail_tv_days)
    TextView mTvDays;
    @Bind(R.id.order_detail_tv_totalPrice)
    TextView mTvTotalPrice;
    @Bind(R.id.order_detail_tv_hadPay)
    TextView mTvHadPay;
    @Bind(R.id.order_detail_ll_call)
    LinearLayout mLlCall;
    @Bind(R.id.order_detail_btn_cancelService)
    Button mBtnCancelService;
    @Bind(R.id.order_detail_tv_peopleNum)
    TextView mTvPeopleNum;
    /**
     * Shared by verifyDialog, which replaces it on each call, and onClick, which dismisses it.
     */
    private Dialog mDialog;
    private Button mBtnDialogColse;
    private Button mBtnVerify;
    /**
     * Set in initData from the intent extra; null if the extra was not supplied, and it is sent as
     * the parameter as-is.
     */
    private String mOrderInfoId;

    @Override
    public void initView() {
        setContentView(R.layout.activity_order_detail);
        // Must follow setContentView, because the binder looks up views in the inflated layout and
        // throws if they are not there yet.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        mOrderInfoId = getIntent().getStringExtra("orderInfoId");
    }

    @Override
    public void initListener() {
        // The request reads mOrderInfoId, so it depends on initData having already run.
        getOrderData();
    }

    private void getOrderData() {
        // The token comes from the inherited user field. DialogCallback is given the entity class
        // so the response is parsed into OrderDetailEntiy.
        OkHttpUtils.post("http://203.0.113.1:8082/elk-tourist-guide-production/touristGuideOrderInfo/selectGuideInfo")
                .params("token", user.token)
                .params("orderInfoId", mOrderInfoId)
                .execute(new DialogCallback<OrderDetailEntiy>(this, OrderDetailEntiy.class) {
                    @Override
                    public void onResponse(boolean isFromCache, final OrderDetailEntiy orderDetailEntiy, Request request, @Nullable Response response) {
                        //访问成功！
                        if (orderDetailEntiy != null) {
                            // The nested order info supplies the id, status and total; every other
                            // value comes from the top-level entity.
                            OrderDetailEntiy.OrderInfoEntity orderInfo = orderDetailEntiy.getOrderInfo();
                            mTvTitle.setText(orderDetailEntiy.getFullName());
                            mTvName.setText(orderDetailEntiy.getFullName());
                            mTvPhone.setText(orderDetailEntiy.getPhoneNo());
                            mTvWeixin.setText(orderDetailEntiy.getWeChat());
                            mTvQq.setText(orderDetailEntiy.getQq());
                            mTvOutDate.setText(orderDetailEntiy.getTravelTime());
                            // A personals value of 3, for example, is shown with the 人 suffix as
                            // "3人".
                            mTvPeopleNum.setText(orderDetailEntiy.getPersonals() + "人");
                            // Only a setMeal of exactly 0 selects the no-car label; any other
                            // value, such as 1 or 2, selects the with-car label.
                            mTvSetMeal.setText(orderDetailEntiy.getSetMeal() == 0 ? "无车服务" : "带车服务");
                            mTvRemarks.setText(orderDetailEntiy.getRemark());
                            // The raw status code is mapped to an OrderStatus, and
                            // OrderStateHelper turns that into the displayed text.
                            OrderStatus status = OrderStatus.getStatus(orderDetailEntiy.getOrderInfo().getStatus());
                            mTvState.setText(OrderStateHelper.getInstance().checkState(status));
                            mTvOrderId.setText("订单号:" + orderInfo.getId());
                            mTvPrice.setText(orderDetailEntiy.getSetMealPrice() + "元/天");
                            // The day count is derived by DateUtils from the travel and back time
                            // strings, in whatever form they come from the server.
                            mTvDays.setText(DateUtils.getIntervalDays(orderDetailEntiy.getTravelTime(), orderDetailEntiy.getBackTime()));

                            // Total and paid both show totalCount with the 元 suffix, so a total of
                            // 600 appears as "600元" in both views.
                            mTvTotalPrice.setText(orderInfo.getTotalCount() + "元");
                            mTvHadPay.setText(orderInfo.getTotalCount() + "元");
                            // The listener captures the final entity, so the number dialled is the
                            // phone number from this response.
                            mLlCall.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // ACTION_DIAL opens the dialer with the number filled in but
                                    // does not place the call.
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderDetailEntiy.getPhoneNo()));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            });
                            // Until a non-null response arrives, this button has no listener and
                            // tapping it does nothing.
                            mBtnCancelService.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //弹出dialog
                                    verifyDialog();
                                }
                            });
                        }

                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // On failure only a toast is shown; the views keep their layout defaults
                        // and no click handlers are attached.
                        ToastUtils.showShort("网络不给力！请稍后重试");
                    }
                });
    }

    // 弹出取消服务的确认对话框
    private void verifyDialog() {
        // Inflated with a null parent, so the root's layout params are ignored; the width is set
        // through the window attributes below instead.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.dialog_gudie_verify, null);
        mDialog = new Dialog(this);
        mDialog.setCanceledOnTouchOutside(false);
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own background
        // is visible.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The dialog is shown before its window attributes and content view are set, and those
        // settings then apply to the visible window.
        mDialog.show();
        // 获取屏幕的宽度
        WindowManager manager = getWindowManager();
        Display display = manager.getDefaultDisplay();
        Window window = mDialog.getWindow();
        // 设置显示的位置
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog takes the full display width, for example 1080 pixels on a 1080-wide screen,
        // with its height wrapping the content.
        attributes.width = display.getWidth();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(attributes);
        // 在这里显示要显示的布局
        mDialog.getWindow().setContentView(linearLayout);
        TextView verify_msg = linearLayout.findViewById(R.id.dialog_tv_msg);
        verify_msg.setText("是否取消服务？按照退订规则，取消三次即冻结账号一个月。");
        mBtnDialogColse = linearLayout.findViewById(R.id.verify_btn_close);
        mBtnDialogColse.setText("取消");
        // Both buttons use the activity as listener, so their clicks are handled in onClick by id.
        mBtnDialogColse.setOnClickListener(this);
        mBtnVerify = linearLayout.findViewById(R.id.verify_btn_go);
        mBtnVerify.setText("确定");
        mBtnVerify.setOnClickListener(this);
    }


    public void doBack(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the two dialog buttons register this listener, so mDialog has already been assigned
        // when either case runs.
        switch (v.getId()) {
            case R.id.verify_btn_close://取消
                mDialog.dismiss();
                break;
            case R.id.verify_btn_go:
                // Confirming shows a toast and closes the dialog; no request is sent from here.
                ToastUtils.showShort("确定");
                mDialog.dismiss();
                break;
        }
    }
}
