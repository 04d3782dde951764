// Stand-in for the JPush push service SDK (cn.jpush.android.api), which is not rebuilt here: written for this
// project, it starts no push service.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
