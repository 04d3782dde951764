package com.ixverex.tourist.guide.callback;

import com.lzy.okhttputils.callback.AbsCallback;

/**
 * 描述：所有解析回调的父类
 */
public abstract class EncryptCallback<T> extends AbsCallback<T> {
}
