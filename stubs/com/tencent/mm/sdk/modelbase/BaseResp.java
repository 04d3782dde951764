// Stand-in for the old WeChat sign-in SDK (com.tencent.mm.sdk), which is not rebuilt here: written for this project.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;

    public interface ErrCode {
        int ERR_OK = 0;
    }

    public abstract int getType();
}
