/*
 * Covers publishing a travel note. The manage screen opens the editor, a gallery pick and a camera
 * shot each add an image span, and the commit stores a note whose two uploaded pictures become img
 * tags, which then list in the manage screen and read back in the detail screen. A second test
 * checks the blank title, empty body, denied camera and missing storage refusals, and that none of
 * them stores a note. The edit test reuses these helpers.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import static com.ixverex.tourist.guide.ui.activity.content.ManageTravelsActivityTest.PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;

import com.ixverex.tourist.guide.AppTest;
import com.ixverex.tourist.guide.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;

import server.GuideServer;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishTravelsActivityTest extends AppTest {

    /**
     * The one permission the camera button asks for; the edit test grants it too.
     */
    static final String[] CAMERA = {Manifest.permission.CAMERA};

    /**
     * Opens a fresh editor with storage mounted, fills title and body, and puts the caret at the
     * body end so inserted pictures follow the text.
     */
    static PublishTravelsActivity publish(String title, String body) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PublishTravelsActivity a = Robolectric.buildActivity(PublishTravelsActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.travels_et_title)).setText(title);
        EditText content = (EditText) a.findViewById(R.id.travels_et_content);
        content.setText(body);
        content.setSelection(body.length());
        return a;
    }

    /** The gallery or the camera stores a picture under the media uri and hands it back. */
    static void photo(Activity a, Intent request, Uri uri, Intent result) throws Exception {
        // The bytes are written through the content resolver to the uri the screen reads, before
        // the result arrives.
        try (OutputStream out = a.getContentResolver().openOutputStream(uri)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, result);
        settle();
    }

    @Test
    public void publishesNoteWithPicturesThatListsAndReadsBack() throws Exception {
        login(PHONE);
        Robolectric.buildActivity(ManageTravelsActivity.class).setup().destroy();
        login(PHONE); // a new session: the closed screen's token is stale
        // Kept open through publishing, so its list can be checked afterwards.
        ActivityController<ManageTravelsActivity> screen = Robolectric.buildActivity(ManageTravelsActivity.class).setup();
        ManageTravelsActivity manage = screen.get();
        settle();
        manage.findViewById(R.id.travels_tv_edit).performClick();
        assertEquals(PublishTravelsActivity.class, nextStarted());
        PublishTravelsActivity a = publish("漓江行", "山水甲天下");

        a.findViewById(R.id.travels_iv_addPicture).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // An empty media store row gives a content uri for the picked picture.
        Uri picked = a.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        photo(a, pick, picked, new Intent().setData(picked));

        a.findViewById(R.id.travels_iv_takePicture).performClick();
        // Without the permission granted, the click only asks for it.
        assertEquals(CAMERA[0], shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(a.getApplication()).grantPermissions(CAMERA);
        // The answer is delivered by hand; 0 is PERMISSION_GRANTED, after which the camera intent
        // follows.
        a.onRequestPermissionsResult(0, CAMERA, new int[]{0});
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        // The camera returns no data; the picture is written to the EXTRA_OUTPUT uri.
        photo(a, camera, (Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), null);
        Spanned body = ((EditText) a.findViewById(R.id.travels_et_content)).getText();
        // Each picture becomes one image span in the body.
        assertEquals(2, body.getSpans(0, body.length(), ImageSpan.class).length);

        a.findViewById(R.id.travels_tv_commit).performClick();
        settle();
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        GuideServer.Note n = server.notes(PHONE).get(0);
        // Splitting on the upload prefix yields three parts when the content holds exactly two
        // uploaded picture tags.
        assertEquals(3, n.content.split("<img src=\"http://203.0.113.2:8089/group1/").length);
        // The open manage screen lists the new note first.
        assertEquals("漓江行", ManageTravelsActivityTest.title(manage, 0));
        // A new note has no views yet.
        Spanned read = TravelsDetailActivityTest.read(n, "0人浏览");
        assertTrue(read.toString().startsWith("山水甲天下"));
        assertEquals(2, read.getSpans(0, read.length(), ImageSpan.class).length);
        screen.destroy();
    }

    @Test
    public void refusesEmptyTitleOrBodyAndDeniedCamera() throws Exception {
        login(PHONE);
        int notes = server.notes(PHONE).size();
        // A title of one space counts as missing.
        publish(" ", "正文").findViewById(R.id.travels_tv_commit).performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        PublishTravelsActivity a = publish("标题", "");
        a.findViewById(R.id.travels_tv_commit).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // -1 is PERMISSION_DENIED; the screen only shows a toast.
        a.onRequestPermissionsResult(0, CAMERA, new int[]{-1});
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        settle();
        // None of the refusals reached the server.
        assertEquals(notes, server.notes(PHONE).size());

        // With storage removed, the camera click stops at a toast even with the permission
        // granted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        PublishTravelsActivity b = Robolectric.buildActivity(PublishTravelsActivity.class).setup().get();
        shadowOf(b.getApplication()).grantPermissions(CAMERA);
        b.findViewById(R.id.travels_iv_takePicture).performClick();
        assertEquals("没有sd卡", ShadowToast.getTextOfLatestToast());
    }
}
