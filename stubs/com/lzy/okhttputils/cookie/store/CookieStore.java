// Stand-in for okhttputils 1.7.x (com.lzy.okhttputils), written for this project: the store is okhttp's cookie jar.
package com.lzy.okhttputils.cookie.store;

import okhttp3.CookieJar;

public interface CookieStore extends CookieJar {
}
