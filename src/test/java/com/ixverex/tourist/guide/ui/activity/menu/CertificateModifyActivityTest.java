/*
 * Drives the certificate edit screen through album pick, crop and upload against the test server.
 * It then checks the commit, the status and fid the server stores, and how a reopened screen draws
 * afterwards. The other cases open an account whose certificate was refused, and make the upload
 * meet a failing server.
 */
package com.ixverex.tourist.guide.ui.activity.menu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.ixverex.tourist.guide.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.GuideServer;

public class CertificateModifyActivityTest extends CertTestBase {

    @Test
    public void croppedPhotoIsUploadedSubmittedAndShown() throws Exception {
        login("13800000005", "abc123");
        CertificateModifyActivity a = open(CertificateModifyActivity.class);
        pickFromAlbum(a, R.id.cartificate_btn_upload, Uri.parse("content://media/external/images/media/7"));
        // The album result makes the screen launch a crop request; that intent is the one answered
        // with the bitmap under the "data" extra.
        Intent crop = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo()));
        settle();
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals("提交成功", click(a, R.id.cartificate_tv_commit));
        assertTrue(a.isFinishing());
        GuideServer.User u = server.user("13800000005");
        // Status 1 after commit is what the reopened screen below reacts to, hiding the upload
        // button and the result text.
        assertEquals(1, u.touristGuideCardStatus);
        assertNotNull(u.certificateFid);

        a = open(CertificateModifyActivity.class);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.cartificate_btn_upload).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.cartificate_tv_result).getVisibility());
        // The visibility checks hold right after opening, but the certificate image needs the
        // Glide load to finish first; the loaded bitmap sits as the second layer of the cross-fade
        // TransitionDrawable.
        settle();
        ImageView shown = (ImageView) a.findViewById(R.id.cartificate_iv_certificate);
        assertTrue(((TransitionDrawable) shown.getDrawable()).getDrawable(1) instanceof GlideBitmapDrawable);
    }

    @Test
    public void failedCertificateShowsReasonAndOffersUploadAgain() throws Exception {
        login("13800000004", "abc123");
        CertificateModifyActivity a = open(CertificateModifyActivity.class);
        assertEquals("审核失败原因：导游证已过期", text(a, R.id.cartificate_tv_result));
        assertEquals(View.VISIBLE, a.findViewById(R.id.cartificate_btn_upload).getVisibility());
    }

    @Test
    public void failedUploadIsTold() throws Exception {
        login("13800000005");
        CertificateModifyActivity a = open(CertificateModifyActivity.class);
        pickFromAlbum(a, R.id.cartificate_btn_upload, Uri.parse("content://media/external/images/media/7"));
        Intent crop = shadowOf(a).getNextStartedActivity();
        // The failing server is started only after the album pick, so only the upload made for the
        // crop result runs while it is up; it is stopped with no delay before the assertion.
        HttpServer down = failing();
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo()));
        settle();
        down.stop(0);
        server.useAsProxy();
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
    }
}
