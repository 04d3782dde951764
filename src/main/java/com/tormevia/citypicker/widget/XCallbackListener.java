package com.tormevia.citypicker.widget;

public abstract class XCallbackListener {
    public void call(Object... args) {
        callback(args);
    }
    protected abstract void callback(Object... args);
}
