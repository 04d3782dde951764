/*
 * Receives the result that WeChat returns to the app after a login request and finishes the login
 * held by the WXLogin singleton. initData and onNewIntent pass the incoming intent to the SDK's
 * handleIntent, which calls back onResp here. If the login succeeded and its state matches the one
 * WXLogin issued, the authorization code is exchanged over HTTP for an access token. The parsed
 * AuthResult, or null on any failure, goes to WXLogin.onResp, which reports to the caller's
 * callback. The activity finishes right after dispatching and does not wait for the HTTP answer.
 */
package com.ixverex.tourist.guide.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import butterknife.ButterKnife;

import com.ixverex.tourist.guide.base.BaseActivity;
import com.ixverex.tourist.guide.been.wechat.AuthResult;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Without a WXLogin instance there is no API object to decode the intent and no pending
        // login to report to, so the activity closes at once.
        if (WXLogin.getInstance() != null) {
            WXLogin.getInstance().getWXApi().handleIntent(getIntent(), this);
        } else {
            finish();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery, so later reads see this
        // intent rather than the one that started the activity.
        setIntent(intent);
        if (WXLogin.getInstance() != null) {
            WXLogin.getInstance().getWXApi().handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(final BaseReq req) {

    }

    @Override
    public void onResp(final BaseResp resp) {
        // 1: response to a SendAuth (login) request
        if (resp.getType() == 1) {
            // The cast relies on type 1 marking a SendAuth response, as the check above assumes.
            final SendAuth.Resp authResp = ((SendAuth.Resp) resp);
            switch (authResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // isExpectedState clears the stored state whether or not it matches, so a
                    // repeated response with the same state is also rejected. A mismatch ends the
                    // pending login as an error instead of exchanging the code.
                    if (WXLogin.getInstance() == null
                            || !WXLogin.getInstance().isExpectedState(authResp.state)) {
                        if (WXLogin.getInstance() != null) {
                            WXLogin.getInstance().onResp(null);
                        }
                        break;
                    }
                    try {
                        // execute returns at once, and one of the callbacks below reports the
                        // outcome later, after the finish call at the end of onResp.
                        OkHttpUtils.get("https://api.weixin.qq.com/sns/oauth2/access_token")//
                                .params("appid", "YOUR_WX_APP_ID")//
                                .params("secret", "YOUR_WX_APP_SECRET")//
                                .params("code", authResp.code)//
                                .params("grant_type", "authorization_code")
                                .execute(new StringCallback() {

                                    @Override
                                    public void onResponse(final boolean isFromCache, final String json,
                                            final Request request, @Nullable final Response response) {
                                        try {
                                            final ObjectMapper mapper = new ObjectMapper();
                                            // A body that Jackson cannot map to AuthResult throws
                                            // IOException and is reported as a failed login.
                                            final AuthResult authResult = mapper.readValue(json, AuthResult.class);
                                            if (WXLogin.getInstance() != null) {
                                                if (resp.errStr != null) {
                                                    Log.e("wxpay", "errstr=" + resp.errStr);
                                                }
                                                // An answer that carries an errcode is a failed
                                                // exchange and ends the login as an error.
                                                WXLogin.getInstance().onResp(authResult.getErrcode() == null ? authResult : null);
                                            }
                                        } catch (final IOException e) {
                                            WXLogin.getInstance().onResp(null);
                                        }
                                    }

                                    @Override
                                    public void onError(final boolean isFromCache, final Call call,
                                            @Nullable final Response response, @Nullable final Exception e) {
                                        // A network error or an HTTP error status ends the login as
                                        // an error.
                                        if (WXLogin.getInstance() != null) {
                                            WXLogin.getInstance().onResp(null);
                                        }
                                    }
                                });
                    } catch (final Exception e) {
                        WXLogin.getInstance().onResp(null);
                    }
                    break;
                // Any errCode other than ERR_OK ends the pending login as an error without
                // contacting the server.
                default:
                    WXLogin.getInstance().onResp(null);
                    break;
            }
        }
        // Every response is followed by finish, including response types other than 1, which are
        // otherwise ignored.
        finish();
    }
}
