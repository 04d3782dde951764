/*
 * Declares five method names. Each comes in a two-argument form taking a tag and a message, and a
 * three-argument form that also takes a Throwable. Every method returns an int.
 */
package com.ixverex.tourist.guide.manager;

public interface Logger {

    int d(String tag, String msg);

    int d(String tag, String msg, Throwable t);

    int i(String tag, String msg);

    int i(String tag, String msg, Throwable t);

    int w(String tag, String msg);

    int w(String tag, String msg, Throwable t);

    int e(String tag, String msg);

    int e(String tag, String msg, Throwable t);

    int v(String tag, String msg);

    int v(String tag, String msg, Throwable t);
}
