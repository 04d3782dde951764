/*
 * Wraps MessageOutputCallback with a loading dialog, so the finished callback receives a
 * MessageOutput rather than T. onBefore shows the dialog after the parent's setup, and onAfter
 * dismisses it after the parent's cleanup. The Class-only constructor creates no dialog, which is
 * why both hooks check mDialog for null.
 */
package com.ixverex.tourist.guide.callback;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.been.common.MessageOutput;
import com.lzy.okhttputils.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 描述：请求期间显示加载对话框的回调，结果封装为MessageOutput
 */
@SuppressWarnings("ALL")
public abstract class DialogMessageOutputCallback<T> extends MessageOutputCallback<T> {
    private TextView mTvMsg;
    private Dialog mDialog;

    /**
     * Outside touches can't close the dialog. The caption is the message plus "中...", so "提交"
     * becomes "提交中...", and it is forced visible.
     */
    private void initDialog(Activity activity, String msg) {
        mDialog = new Dialog(activity, R.style.callBackDialog);
        mDialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_dialog, null);
        mTvMsg = view.findViewById(R.id.cb_dialog_tv);
        mTvMsg.setText(msg + "中...");
        mTvMsg.setVisibility(View.VISIBLE);
        mDialog.setContentView(view);
    }

    /**
     * Without a message, the caption view is left exactly as the layout declares it.
     */
    private void initDialog(Activity activity) {
        mDialog = new Dialog(activity, R.style.callBackDialog);
        mDialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_dialog, null);
        mDialog.setContentView(view);
    }

    public DialogMessageOutputCallback(Activity activity, Class<T> clazz, String msg) {
        super(clazz);
        initDialog(activity, msg);
    }

    public DialogMessageOutputCallback(Activity activity, Class<T> clazz) {
        super(clazz);
        initDialog(activity);
    }

    /**
     * No dialog is built here and mDialog stays null, so onBefore and onAfter only run the
     * parent's logic.
     */
    public DialogMessageOutputCallback(Class<T> clazz) {
        super(clazz);
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public void onAfter(boolean isFromCache, @Nullable MessageOutput messageOutput, Call call, @Nullable Response response, @Nullable Exception e) {
        super.onAfter(isFromCache, messageOutput, call, response, e);
        // Dismisses only a dialog that exists and is showing.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
