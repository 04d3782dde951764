/*
 * Shows a loading dialog while a request runs, and leaves response parsing to JsonCallback. Either
 * constructor builds the dialog once from the given Activity. onBefore shows it after the parent's
 * own setup, and onAfter dismisses it after the parent's cleanup.
 */
package com.ixverex.tourist.guide.callback;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixverex.tourist.guide.R;
import com.lzy.okhttputils.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 描述：请求期间显示加载对话框的回调
 */
@SuppressWarnings("ALL")
public abstract class DialogCallback<T> extends JsonCallback<T> {
    /**
     * Set only by the message variant of initDialog, so it stays null when no message is given.
     */
    private TextView mTvMsg;
    private Dialog mDialog;

    /**
     * Touching outside the dialog never closes it. The caption is the message followed by "中...",
     * so "加载" reads "加载中...". The caption view is made visible here, so the layout's default
     * visibility doesn't matter on this path.
     */
    private void initDialog(Activity activity, String msg) {
        mDialog = new Dialog(activity, R.style.callBackDialog);

        View view = LayoutInflater.from(activity).inflate(R.layout.layout_dialog, null);
        mDialog.setCanceledOnTouchOutside(false);
        mTvMsg = view.findViewById(R.id.cb_dialog_tv);
        mTvMsg.setText(msg + "中...");
        mTvMsg.setVisibility(View.VISIBLE);
        mDialog.setContentView(view);
    }

    /**
     * Builds the same dialog without touching the caption view, so it keeps whatever text and
     * visibility the layout declares.
     */
    private void initDialog(Activity activity) {
        mDialog = new Dialog(activity, R.style.callBackDialog);

        View view = LayoutInflater.from(activity).inflate(R.layout.layout_dialog, null);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setContentView(view);
    }

    public DialogCallback(Activity activity, Class<T> clazz, String msg) {
        super(clazz);
        initDialog(activity, msg);
    }

    public DialogCallback(Activity activity, Class<T> clazz) {
        super(clazz);
        initDialog(activity);
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        // The isShowing test skips show when this instance's dialog is already up.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }

    }

    @Override
    public void onAfter(boolean isFromCache, @Nullable T t, Call call, @Nullable Response response, @Nullable Exception e) {
        super.onAfter(isFromCache, t, call, response, e);
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
