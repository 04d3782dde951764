/*
 * Parses like JsonCallback but never reads the server's message. EX, PM and TX codes still get
 * fixed toasts or the redirect to login. Every other code, OK or not, goes straight to type
 * mapping with Gson. A failed mapping logs and returns null, while an invalid JSON body throws out
 * of parseNetworkResponse.
 */
package com.ixverex.tourist.guide.callback;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.ixverex.tourist.guide.been.common.OutputCode;
import com.ixverex.tourist.guide.ui.activity.content.LoginActivity;
import com.ixverex.tourist.guide.utils.SpUtils;
import com.ixverex.tourist.guide.utils.StringUtils;
import com.ixverex.tourist.guide.utils.ToastUtils;
import com.ixverex.tourist.guide.utils.UIUtils;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * 描述：按返回json中的code判断请求状态，不提示服务器返回的message
 */
public abstract class JsonNotMessageCallback<T> extends EncryptCallback<T> {

    private static final String TAG = "JsonIgnoreMessageCB";
    private Class<T> clazz;

    public JsonNotMessageCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T parseNetworkResponse(Response response) throws Exception {
        // Fully qualified because the project's own StringUtils is imported for the emptiness
        // checks below.
        if (org.apache.commons.lang3.StringUtils.startsWith(response.headers().get("Content-Type"), "application/json")) {
            String responseData = response.body().string();
            Log.d(TAG, responseData);

            if (StringUtils.isEmpty(responseData)) {
                return null;
            }

            JSONObject jsonObject = new JSONObject(responseData);
            String code = jsonObject.optString("code", "");
            if (StringUtils.isEmpty(code)) {
                return null;
            }

            if (OutputCode.EX.getCode().equals(code)) {//服务器异常
                makeText(OutputCode.EX.getMessage());
                return null;
            } else if (OutputCode.PM.getCode().equals(code)) {
                makeText(OutputCode.PM.getMessage());
                return null;
            }  else if (OutputCode.TX.getCode().equals(code)) {//未登录或身份过期
                // The stored login flag is cleared synchronously, while the login screen and its
                // toast are posted through UIUtils.postTaskSafely. The caller still gets null.
                SpUtils.getInstance().setDataBeenBlank();
                SpUtils.getInstance().putBoolean("isLogined", false);
                UIUtils.postTaskSafely(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClass(UIUtils.getContext(), LoginActivity.class);
                        UIUtils.getContext().startActivity(intent);
                        Toast.makeText(OkHttpUtils.getContext(),OutputCode.TX.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

                return null;
            }

            // Reached by OK and by every code not matched above, since this class has no generic
            // non-OK branch. An unknown error code with a body is therefore still mapped into T.
            if (clazz == null) {
                Log.i(TAG, "未传入转换的类型");
                return null;
            }

            try {
                // String.class returns the raw body. Anything else is mapped whole by Gson, and a
                // Gson failure is logged and yields null.
                if (clazz == String.class) {
                    return (T) responseData;
                } else if (clazz != null) {
                    return new Gson().fromJson(responseData, clazz);
                }
            } catch (Exception e) {
                Log.i(TAG, "数据转换异常");
                return null;
            }
        } else {
            makeText(OutputCode.DX.getMessage());
        }
        return null;
    }

    /**
     * Posted through the library's delivery handler, where the text is shown with
     * ToastUtils.showLong instead of a short Toast.
     */
    private void makeText(final String message) {
        OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showLong(message);
            }
        });
    }
}
