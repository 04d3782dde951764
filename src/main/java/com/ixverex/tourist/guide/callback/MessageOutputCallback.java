/*
 * Parses a JSON response into a MessageOutput that holds only the body's data field, mapped with
 * Jackson into the type given at construction. Code handling matches JsonCallback. EX and PM toast
 * fixed texts. TX resets the stored isLogined flag and opens the login screen. Other non-OK codes
 * toast the server message, or the EX text when none is given. Unlike JsonCallback, it does not
 * log the raw body, and its declared result type is the raw MessageOutput.
 */
package com.ixverex.tourist.guide.callback;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.ixverex.tourist.guide.been.common.MessageOutput;
import com.ixverex.tourist.guide.been.common.OutputCode;
import com.ixverex.tourist.guide.ui.activity.content.LoginActivity;
import com.ixverex.tourist.guide.utils.SpUtils;
import com.ixverex.tourist.guide.utils.UIUtils;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

/**
 * 描述：按返回json中的code判断请求状态，成功时将data字段转换为指定类型并封装为MessageOutput
 */
@SuppressWarnings("ALL")
public abstract class MessageOutputCallback<T> extends EncryptCallback<MessageOutput> {
    private static final String TAG = "JsonMessageOutputCB";
    /**
     * The type of the data field, not of the whole body. Null makes every OK response return null
     * before any MessageOutput is built.
     */
    private Class<T> clazz;

    public MessageOutputCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    /**
     * Returns null when the request failed and was reported, or when its data could not be mapped.
     * On success it always returns a MessageOutput, whose data may be unset.
     */
    @Override
    public MessageOutput parseNetworkResponse(Response response) throws Exception {
        // A null or non-JSON Content-Type skips all parsing and ends in the DX toast and null.
        if (StringUtils.startsWith(response.headers().get("Content-Type"), "application/json")) {
            String responseData = response.body().string();

            if (StringUtils.isEmpty(responseData)) {
                return null;
            }

            // An invalid JSON body throws here, outside the try below, so the exception leaves
            // this method instead of becoming null.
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
            } else if (OutputCode.TX.getCode().equals(code)) {//未登录或身份过期
                SpUtils.getInstance().setDataBeenBlank();
                SpUtils.getInstance().putBoolean("isLogined", false);
                // The login flag is cleared now, while the redirect and toast are posted through
                // UIUtils.postTaskSafely and this call returns null.
                UIUtils.postTaskSafely(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClass(UIUtils.getContext(), LoginActivity.class);
                        UIUtils.getContext().startActivity(intent);
                        Toast.makeText(OkHttpUtils.getContext(), OutputCode.TX.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
                return null;
            }

            String message = jsonObject.optString("message", "");
            if (!OutputCode.OK.getCode().equals(code)) {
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

            MessageOutput<T> messageOutput = new MessageOutput<T>();
            // optString gives object or array data as its JSON text, which Jackson re-reads below,
            // and gives the empty string when data is missing.
            String data = jsonObject.optString("data", "");
            // An OK response with no data still counts as success. The MessageOutput returned here
            // has no data, and this method sets nothing else on it.
            if (OutputCode.OK.getCode().equals(code) && StringUtils.isEmpty(data)) {
                return messageOutput;
            }

            try {
                // If Jackson maps the text to null, the if fails and control falls through to the
                // final return null. A mapping exception ends in null through the catch.
                T t = new ObjectMapper().readValue(data, clazz);
                if (t != null) {
                    messageOutput.setData(t);
                    return messageOutput;
                }
            }catch (Exception e){
                Log.i(TAG, "数据转换异常");
                return null;
            }
        } else {
            makeText(OutputCode.DX.getMessage());
        }
        return null;
    }

    /**
     * Posted through the library's delivery handler so the Toast is not made on the thread running
     * parseNetworkResponse.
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
