/*
 * Holds one process-wide WeChat API handle together with the login in progress. init must run
 * first, or getInstance returns null. authorize stores the caller's callback and a random state,
 * then sends the login request. The entry activity later checks that state with isExpectedState
 * and reports through onResp.
 */
package com.ixverex.tourist.guide.wxapi;

import android.content.Context;

import java.math.BigInteger;
import java.security.SecureRandom;

import com.ixverex.tourist.guide.been.wechat.AuthResult;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXLogin {
    public static final int ERROR_LOGIN = 2;
    public static final int NO_OR_LOW_WX = 1;
    /**
     * Set only by init and never cleared.
     */
    private static WXLogin sWXLogin;
    private WXLoginResultCallBack mCallback;
    private IWXAPI mWXApi;
    private String mPayParam;
    /**
     * The state sent with the pending request, or null once it has been checked.
     */
    private String mState;

    public interface WXLoginResultCallBack {
        void onSuccess(AuthResult result);

        void onError(int errCode);
    }

    public WXLogin(Context context, String wx_appid) {
        mWXApi = WXAPIFactory.createWXAPI(context, null);
        mWXApi.registerApp(wx_appid);
    }

    public static void init(Context context, String wx_appid) {
        // Later calls keep the first instance, with its original context and app id.
        if (sWXLogin == null) {
            sWXLogin = new WXLogin(context, wx_appid);
        }
    }

    public static WXLogin getInstance() {
        return sWXLogin;
    }

    public IWXAPI getWXApi() {
        return mWXApi;
    }

    public void authorize(WXLoginResultCallBack callback) {
        mCallback = callback;
        if (!check()) {
            if (mCallback != null) mCallback.onError(NO_OR_LOW_WX);
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // 130 random bits in base 32 give at most 26 characters (130 / 5 = 26), which WeChat sends
        // back in the response.
        mState = new BigInteger(130, new SecureRandom()).toString(32);
        req.state = mState;
        mWXApi.sendReq(req);
    }

    boolean isExpectedState(String state) {
        boolean matches = mState != null && mState.equals(state);
        // Clearing the state means each value passes at most one check.
        mState = null;
        return matches;
    }

    public void onResp(AuthResult result) {
        if (mCallback != null) {
            if (result != null) {
                mCallback.onSuccess(result);
            } else {
                mCallback.onError(ERROR_LOGIN);
            }
            // Dropping the callback means later onResp calls do nothing until authorize sets a new
            // one.
            mCallback = null;
        }
    }

    // WeChat must be installed and recent enough to support the API
    private boolean check() {
        if (mWXApi.isWXAppInstalled() && mWXApi.getWXAppSupportAPI() >= 0x22000001) {
            return true;
        }
        return false;
    }
}
