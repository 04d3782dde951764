// Stand-in for the old WeChat sign-in SDK (com.tencent.mm.sdk), which is not rebuilt here: written for this project.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
