/*
 * Wraps JsonNotMessageCallback with a loading dialog, so parsing ignores the server's message text
 * while the UI shows progress. Either constructor builds the dialog once from the given Activity.
 * onBefore shows it after the parent's setup, and onAfter dismisses it after the parent's cleanup.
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
 * 描述：请求期间显示加载对话框的回调，不提示服务器返回的message
 */
@SuppressWarnings("ALL")
public abstract class DialogNotMessageCallback<T> extends JsonNotMessageCallback<T> {
    private TextView mTvMsg;
    private Dialog mDialog;

    /**
     * With a message, the caption reads the message plus "中..." and is forced visible. Touching
     * outside the dialog never closes it.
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
     * The caption view is left as the layout declares it, and mTvMsg stays null on this path.
     */
    private void initDialog(Activity activity) {
        mDialog = new Dialog(activity, R.style.callBackDialog);
        mDialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_dialog, null);
        mDialog.setContentView(view);
    }

    public DialogNotMessageCallback(Activity activity, Class<T> clazz, String msg) {
        super(clazz);
        initDialog(activity, msg);
    }

    public DialogNotMessageCallback(Activity activity, Class<T> clazz) {
        super(clazz);
        initDialog(activity);
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }

    }

    @Override
    public void onAfter(boolean isFromCache, @Nullable T t, Call call, @Nullable Response response, @Nullable Exception e) {
        super.onAfter(isFromCache, t, call, response, e);
        // Dismisses only a dialog that is showing, so an onAfter without a matching show does
        // nothing.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
