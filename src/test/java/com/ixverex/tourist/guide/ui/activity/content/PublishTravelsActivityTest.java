package com.ixverex.tourist.guide.ui.activity.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;

import server.GuideServer;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishTravelsActivityTest extends AppTest {

    static final String PHONE = ManageTravelsActivityTest.PHONE;

    /** The gallery or the camera stores a picture under this media uri. */
    static void photo(Activity a, Uri uri) throws Exception {
        try (OutputStream out = a.getContentResolver().openOutputStream(uri)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    static PublishTravelsActivity publish(String title, String body) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PublishTravelsActivity a = Robolectric.buildActivity(PublishTravelsActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.travels_et_title)).setText(title);
        EditText content = (EditText) a.findViewById(R.id.travels_et_content);
        content.setText(body);
        content.setSelection(body.length());
        return a;
    }

    @Test
    public void publishesNoteWithPicturesThatListsAndReadsBack() throws Exception {
        MainActivityTest.login(PHONE);
        ManageTravelsActivity manage = Robolectric.buildActivity(ManageTravelsActivity.class).setup().get();
        settle();
        manage.findViewById(R.id.travels_tv_edit).performClick();
        assertEquals(PublishTravelsActivity.class, nextStarted());
        PublishTravelsActivity a = publish("漓江行", "山水甲天下");

        a.findViewById(R.id.travels_iv_addPicture).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = a.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        photo(a, picked);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        settle();

        a.findViewById(R.id.travels_iv_takePicture).performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        a.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        photo(a, (Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        settle();
        Spanned body = ((EditText) a.findViewById(R.id.travels_et_content)).getText();
        assertEquals(2, body.getSpans(0, body.length(), ImageSpan.class).length);

        a.findViewById(R.id.travels_tv_commit).performClick();
        settle();
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        GuideServer.Note n = server.notes(PHONE).get(0);
        String[] images = n.content.split("<img src=\"http://203.0.113.2:8089/group1/");
        assertEquals(3, images.length);
        assertEquals("漓江行", ManageTravelsActivityTest.text(ManageTravelsActivityTest.list(manage, R.id.travels_manage_recyclerview), 0, R.id.travels_tv_title));

        Spanned read = (Spanned) TravelsDetailActivityTest.read(n.id, "漓江行", n.createTime.substring(5, 16), "0人浏览").getText();
        assertTrue(read.toString().startsWith("山水甲天下"));
        assertEquals(2, read.getSpans(0, read.length(), ImageSpan.class).length);
    }

    @Test
    public void refusesEmptyTitleOrBodyAndDeniedCamera() throws Exception {
        MainActivityTest.login(PHONE);
        int notes = server.notes(PHONE).size();
        PublishTravelsActivity a = publish(" ", "正文");
        a.findViewById(R.id.travels_tv_commit).performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        a = publish("标题", "");
        a.findViewById(R.id.travels_tv_commit).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        a.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(notes, server.notes(PHONE).size());
    }
}
