package com.ixverex.tourist.guide.ui.activity.menu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixverex.tourist.guide.AppTest;
import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.ui.activity.content.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Logs a seeded guide in through the login screen and answers the photo popup, for the certification screens. */
abstract class CertTestBase extends AppTest {

    static LoginActivity login(String phone) throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle();
        ((EditText) a.findViewById(R.id.login_et_userid)).setText(phone);
        ((EditText) a.findViewById(R.id.login_et_paw)).setText("abc123");
        a.findViewById(R.id.login_btn_login).performClick();
        settle();
        return a;
    }

    /** Clicks and lets ButterKnife's click debouncing reset. */
    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String click(Activity a, int id) throws Exception {
        tap(a, id);
        settle();
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Opens the camera/album popup with the given button, picks the album and answers the pick with uri. */
    static void pickFromAlbum(Activity a, int button, Uri uri) throws Exception {
        tap(a, button);
        popup().findViewById(R.id.ll_take_photo).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        settle();
    }

    static Bitmap photo() {
        Bitmap b = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        return b;
    }
}
