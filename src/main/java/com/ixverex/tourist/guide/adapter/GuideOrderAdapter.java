package com.ixverex.tourist.guide.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.iwgang.countdownview.CountdownView;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.base.CommonAdapter;
import com.ixverex.tourist.guide.been.OrderListBeen;
import com.ixverex.tourist.guide.been.common.MessageOutput;
import com.ixverex.tourist.guide.been.common.OutputCode;
import com.ixverex.tourist.guide.been.orderinfo.OrderInfoExt;
import com.ixverex.tourist.guide.callback.DialogMessageOutputCallback;
import com.ixverex.tourist.guide.code.orderinfo.StatusCode;
import com.ixverex.tourist.guide.recyclerview.base.BaseViewHolder;
import com.ixverex.tourist.guide.utils.GlideHelper;
import com.ixverex.tourist.guide.utils.ToastUtils;
import com.ixverex.tourist.guide.utils.UIUtils;
import com.lzy.okhttputils.OkHttpUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.simple.eventbus.EventBus;

public class GuideOrderAdapter extends CommonAdapter<OrderListBeen.RowsBeen> {
    private String mToken;
    private Activity mActivity;
    private String mEntry;
    public GuideOrderAdapter(Context context, int layoutId, List<OrderListBeen.RowsBeen> datas) {
        super(context, layoutId, datas);
        mActivity = (Activity) context;
    }
    public void setmToken(String token){
        mToken = token;
    }
    public void setmEntry(String entry){
        mEntry = entry;
    }
    @Override
    protected void convert(final BaseViewHolder holder, OrderListBeen.RowsBeen data, int position) {
        OrderListBeen.RowsBeen.FileInfoExtBeen fileInfoExt = data.getFileInfoExt();
        String icon = "";
        ImageView rivGuide = holder.getView(R.id.item_wait_pay_riv_guide);
        if (fileInfoExt != null) {
            icon = "http://203.0.113.10:8089/" + fileInfoExt.getPath();
        }
        GlideHelper.getInstance().displayHeaderPic(icon, rivGuide);
        OrderListBeen.RowsBeen.TouristUserBeen touristUser = data.getTouristUser();
        if (touristUser != null) {
            if (touristUser.getPetName() != null) {
                holder.setText(R.id.order_item_tv_guide, "游客昵称：" + touristUser.getPetName());
            }
        }
        if (data.getDays() != null) {
            holder.setText(R.id.order_item_tv_days, "预订天数：" + data.getDays());
        }
        final OrderListBeen.RowsBeen.OrderInfoBeen orderInfo = data.getOrderInfo();
        if (orderInfo != null) {
            if (orderInfo.getTotalCount() != null){
                holder.setText(R.id.order_item_tv_price,"已预付：" + orderInfo.getTotalCount() + "元");
            }
            holder.setText(R.id.order_item_tv_id,"订单号：" + orderInfo.getBusinessNo());
            if (orderInfo.getStatus() != null){
                if (StatusCode.WAIT_DETERMINE.getCode().equals(orderInfo.getStatus())){
                    if (data.getCountdown() != null){
                        holder.setVisible(R.id.order_item_tv_confirm,true);
                        holder.setVisible(R.id.tv_item,false);
                        CountdownView countdownView = holder.getView(R.id.order_item_tv_confirm);
                        String countdown = data.getCountdown();
                        String[] split = countdown.split(":");
                        int minute = Integer.valueOf(split[0]);
                        int second = Integer.valueOf(split[1]);
                        int time = minute*60 + second;
                        countdownView.start(time*1000);
                        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                            @Override
                            public void onEnd(CountdownView cv) {
                                holder.setVisible(R.id.order_item_tv_confirm, false);
                                holder.setVisible(R.id.tv_item, true);
                                holder.setText(R.id.tv_item,"已关闭");
                            }
                        });

                    }
                } else {
                    ((CountdownView) holder.getView(R.id.order_item_tv_confirm)).stop();
                    holder.setVisible(R.id.order_item_tv_confirm,false);
                    holder.setVisible(R.id.tv_item,true);
                    holder.setText(R.id.tv_item, StatusCode.fromCodeToTouristGuideMessage(orderInfo.getStatus()));
                }
            }
        }
        if (data.getTravelTime() != null) {
            holder.setText(R.id.order_item_tv_setMeal, "出行日期：" + data.getTravelTime());
        }
        if (orderInfo != null && orderInfo.getId() != null) {
            Button btn = holder.getView(R.id.order_item_btn);
            final String orderInfoId = orderInfo.getId();
            if (StatusCode.PAYMENT.getCode().equals(orderInfo.getStatus())){
                btn.setVisibility(View.VISIBLE);
                btn.setText("取消服务");
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        verifyDialog(orderInfoId);
                    }
                });
            } else if (StatusCode.WAIT_DETERMINE.getCode().equals(orderInfo.getStatus())) {
                btn.setVisibility(View.VISIBLE);
                btn.setText("确定");
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showConfirmDialog(orderInfoId);
                    }
                });
            } else {
                btn.setVisibility(View.GONE);
            }
        } else {
            ToastUtils.showShort(OutputCode.EX.getMessage());
        }
    }
    private void showConfirmDialog(final String orderId) {
        //dialog 样式
        LinearLayout layout = (LinearLayout) LayoutInflater.from(UIUtils.getContext())
                .inflate(R.layout.dialog_confirm_order, null);
        final Dialog dialog = new Dialog(mContext);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        WindowManager windowManager = ((Activity) mContext).getWindowManager();
        Display display = windowManager.getDefaultDisplay();

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = display.getWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setContentView(layout);
        //拒绝订单
        Button btnDialogClose = layout.findViewById(R.id.cancel_order_btn_close);
        btnDialogClose.setText("拒绝");
        btnDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                OkHttpUtils.post("http://203.0.113.11:8082/elk-tourist-guide-production/touristGuideOrderInfo/refuse_1_0_0")
                        .params("token", mToken)
                        .params("orderInfoId",orderId)
                        .execute(new DialogMessageOutputCallback<String>(mActivity,String.class) {
                            @Override
                            public void onResponse(boolean isFromCache, MessageOutput output, Request request, @Nullable Response response) {
                                if (output != null) {
                                    EventBus.getDefault().post(true,"wait_confirm");
                                }
                            }

                            @Override
                            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                                ToastUtils.showShort("网络不给力！请稍后重试");
                            }
                        });
            }
        });
        //接受订单
        Button btnVerify = layout.findViewById(R.id.cancel_order_btn_confirm);
        btnVerify.setText("接受");
        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                OkHttpUtils.post("http://203.0.113.11:8082/elk-tourist-guide-production/touristGuideOrderInfo/accept_1_0_0")
                        .params("token", mToken)
                        .params("orderInfoId", orderId)
                        .execute(new DialogMessageOutputCallback<String>(mActivity,String.class){
                            @Override
                            public void onResponse(boolean isFromCache, MessageOutput output, Request request, @Nullable Response response) {
                                if (output != null){
                                    EventBus.getDefault().post(true,"wait_confirm");
                                }
                            }

                            @Override
                            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                                ToastUtils.showShort("网络不给力！请稍后重试");
                            }
                        });
            }
        });
    }
    private void verifyDialog(final String orderInfoId) {
        //dialog 样式
        LinearLayout layout = (LinearLayout) LayoutInflater.from(UIUtils.getContext())
                .inflate(R.layout.dialog_cancel_order, null);
        final Dialog dialog = new Dialog(mContext);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        WindowManager windowManager = ((Activity) mContext).getWindowManager();
        Display display = windowManager.getDefaultDisplay();

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = display.getWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setContentView(layout);

        layout.findViewById(R.id.cancel_order_btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        layout.findViewById(R.id.cancel_order_btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    OkHttpUtils.post("http://203.0.113.11:8082/elk-tourist-guide-production/touristGuideOrderInfo/cancelService")
                            .setCertificates(mContext.getAssets().open("RSA.cer"))
                            .params("token", mToken)
                            .params("orderInfoId", orderInfoId)
                            .params("reason", "取消")
                            .execute(new DialogMessageOutputCallback<OrderInfoExt>(mActivity,OrderInfoExt.class){
                                @Override
                                public void onResponse(boolean isFromCache, MessageOutput output, Request request, @Nullable Response response) {
                                    if (output != null){
                                        EventBus.getDefault().post(true, "ORDER_SERVICE_FRAGMENT");
                                    }
                                }

                                @Override
                                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                                    ToastUtils.showShort("网络不给力！请稍后重试");
                                    dialog.dismiss();
                                }
                            });
                } catch (IOException ignored) {
                }
            }
        });
    }
}
