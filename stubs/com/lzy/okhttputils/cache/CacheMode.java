// Stand-in for okhttputils 1.7.x (com.lzy.okhttputils), written for this project.
package com.lzy.okhttputils.cache;

public enum CacheMode {
    NO_CACHE,
    REQUEST_FAILED_READ_CACHE
}
