/*
 * Helpers for the certification screen tests, built on the main looper and Robolectric's shadows.
 * A tap drains the main looper after each click. The album pick opens the newest popup window,
 * clicks its album row, and answers the started intent with RESULT_OK and a content URI. Callers
 * that expect a crop next then read the next started intent themselves.
 */
package com.ixverex.tourist.guide.ui.activity.menu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.ixverex.tourist.guide.AppTest;
import com.ixverex.tourist.guide.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Clicks and the photo popup, for the certification screens. */
abstract class CertTestBase extends AppTest {

    /** Clicks, then lets ButterKnife's debouncing re-enable clicks. */
    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // Without idling, the re-enable posted after the click stays queued and a second tap in
        // the same test would be swallowed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Adds settle() after the tap so follow-up work finishes, then returns the latest toast's
     * text; if the click showed none, that is an earlier toast from the same test or null.
     */
    static String click(Activity a, int id) throws Exception {
        tap(a, id);
        settle();
        return ShadowToast.getTextOfLatestToast();
    }

    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static void pickFromAlbum(Activity a, int button, Uri uri) throws Exception {
        tap(a, button);
        popup().findViewById(R.id.ll_take_photo).performClick();
        // getNextStartedActivity pops the album intent that the popup row started, so the result
        // is delivered to that request rather than to any later one.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(uri));
        settle();
    }

    static Bitmap photo() {
        return Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
    }
}
