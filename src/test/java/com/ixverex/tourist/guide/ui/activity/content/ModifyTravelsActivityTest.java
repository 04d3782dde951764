/*
 * Drives the note editor in two ways. Opened with a note id, it loads that note and publishes the
 * edited copy as a new note that keeps the old picture tag. Opened without one, it takes a camera
 * shot into the body and publishes a body holding an image span as an img tag. Both tests finish
 * by reading the stored note back from the test server.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import static com.ixverex.tourist.guide.ui.activity.content.ManageTravelsActivityTest.PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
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

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import server.GuideServer;

/**
 * Real bitmap pixels are used, so the JPEG written for the camera shot holds data.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModifyTravelsActivityTest extends AppTest {

    @Test
    public void loadsNoteAndPublishesTheEditAsNewNote() throws Exception {
        String image = "<img src=\"http://203.0.113.10:8089/group1/M00/00/00/scenic_b.png\">";
        login(PHONE);
        // The stored note mixes a paragraph and a picture tag; the tag is kept in image to check
        // that it survives the edit.
        String id = server.addNote(PHONE, "旧标题", "<p>旧的正文</p>" + image).id;
        // The note to load is picked by the id extra.
        ModifyTravelsActivity a = Robolectric.buildActivity(ModifyTravelsActivity.class, new Intent().putExtra("id", id)).setup().get();
        settle();
        EditText title = (EditText) a.findViewById(R.id.travels_et_title);
        assertEquals("旧标题", title.getText().toString());
        assertTrue(text(a, R.id.travels_et_content).startsWith("旧的正文"));

        title.setText("新标题");
        a.findViewById(R.id.travels_tv_commit).performClick();
        settle();
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The edit is expected at index 1 of the phone's notes, next to the original and not in
        // its place.
        GuideServer.Note n = server.notes(PHONE).get(1);
        assertEquals("新标题", n.title);
        assertTrue(n.content.contains(image));
        assertEquals(Collections.singletonList("111"), n.scenicSpotIds);
    }

    @Test
    public void takesACameraShotAndPublishesInsertedPictures() throws Exception {
        login("13800000003");
        // External storage must be mounted before the camera button starts a capture.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ModifyTravelsActivity a = Robolectric.buildActivity(ModifyTravelsActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.travels_et_title)).setText("相机");
        EditText content = (EditText) a.findViewById(R.id.travels_et_content);
        content.setText("正文");
        content.requestFocus();
        // Caret after the two characters, so the picture goes in at the end of the body.
        content.setSelection(2);
        // With the permission granted up front, the click starts the camera at once, without the
        // permission request.
        shadowOf(a.getApplication()).grantPermissions(PublishTravelsActivityTest.CAMERA);
        a.findViewById(R.id.travels_iv_takePicture).performClick();
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        // The screen passes a file uri as EXTRA_OUTPUT, and the test writes the shot there itself,
        // as a camera would.
        File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        shot.getParentFile().mkdirs();
        try {
            try (FileOutputStream out = new FileOutputStream(shot)) {
                Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null); // the camera gives no data back
            settle();
            // Right after the result only a line break follows the text; the picture enters the
            // text once its upload returns, which the next step does by hand.
            assertEquals("正文\n", content.getText().toString());
        } finally {
            // insertPic renames the picture into the working folder (left as it is)
            for (File f : new File(".").listFiles()) if (f.getName().matches("IMG_.*\\.jpg")) f.delete();
        }

        // a picture whose upload came back, as insertPic puts it in the text
        String url = "http://203.0.113.11:8089/group1/M00/00/01/shot.jpg";
        SpannableString picture = new SpannableString("<img src=\"" + url + "\" />");
        // The span covers the whole tag text, so the tag is the text that gets sent while the span
        // only draws a bitmap.
        picture.setSpan(new ImageSpan(a, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)), 0, picture.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.getText().append(picture);
        a.findViewById(R.id.travels_tv_commit).performClick();
        settle();
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        GuideServer.Note n = server.notes("13800000003").get(0);
        // The stored tag ends in '>' without the ' /' appended above; the content is the failure
        // message.
        assertTrue(n.content, n.content.contains("<img src=\"" + url + "\">"));
    }
}
