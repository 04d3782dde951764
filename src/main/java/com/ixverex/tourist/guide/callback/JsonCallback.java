/*
 * Reads the code field of a JSON body to decide what to return as T. EX and PM codes toast fixed
 * texts. TX clears stored login state and opens the login screen. Any other non-OK code toasts the
 * server's message. Only the OK code lets Gson map the whole body into T. Each of these failures
 * returns null, but a body that isn't valid JSON makes the JSONObject constructor throw out of
 * parseNetworkResponse.
 */
package com.ixverex.tourist.guide.callback;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.ixverex.tourist.guide.been.common.OutputCode;
import com.ixverex.tourist.guide.ui.activity.content.LoginActivity;
import com.ixverex.tourist.guide.utils.SpUtils;
import com.ixverex.tourist.guide.utils.UIUtils;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

/**
 * 描述：按返回json中的code判断请求状态，成功时将整个json转换为指定类型
 */
public abstract class JsonCallback<T> extends EncryptCallback<T> {

    private static final String TAG = "JsonCB";
    /**
     * The target type for the whole body. String.class means return the raw text, and null makes
     * every OK response yield null.
     */
    private Class<T> clazz;

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T parseNetworkResponse(Response response) throws Exception {
        // A missing Content-Type header also fails this null-safe prefix test, so it gets the DX
        // toast like any non-JSON type.
        if (StringUtils.startsWith(response.headers().get("Content-Type"), "application/json")) {
            String responseData = response.body().string();
            Log.d(TAG, responseData);

            if (StringUtils.isEmpty(responseData)) {
                return null;
            }

            JSONObject jsonObject = new JSONObject(responseData);
            // optString turns a numeric code into text, so a numeric 5 becomes "5" before it is
            // compared with the OutputCode codes.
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
                // The stored isLogined flag is set to false right away, while the login screen and
                // its toast are posted through UIUtils.postTaskSafely. NEW_TASK lets the start
                // work from a context that isn't an Activity.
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

            String message = jsonObject.optString("message", "");
            if (!OutputCode.OK.getCode().equals(code)) {
                // For any other non-OK code, the server's message is shown. If the message is
                // absent or empty, the EX text is shown instead and the code is logged.
                if (StringUtils.isEmpty(message)) {

                    makeText(OutputCode.EX.getMessage());
                    Log.i(TAG, "编码:" + code);
                } else {
                    makeText(message);
                }
                return null;
            }

            if (clazz == null) {
                Log.i(TAG, "未传入转换的类型");
                return null;
            }

            try {
                // String.class hands back the body unchanged through an unchecked cast. Other
                // types get Gson mapping of the whole body, including code and message. A mapping
                // failure is logged and yields null.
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
     * Toasts go through the library's delivery handler instead of being shown directly from the
     * thread that runs parseNetworkResponse.
     */
    private void makeText(final String message) {
        OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(OkHttpUtils.getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
