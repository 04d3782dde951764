/*
 * Fills the guide application form the way a user would: text fields set directly, sex and card
 * type chosen by tapping, city from the wheel popup, and both ID photos picked through the album
 * popup. The photos are images inserted into Robolectric's media store. The first case reaches the
 * form from the dialog left after login and checks every field the server then stores. The second
 * presses commit after each item is filled and expects one refusal toast per missing item, in the
 * order the form checks them, ending with no screen started.
 */
package com.ixverex.tourist.guide.ui.activity.menu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.ui.activity.content.GuideJoinActivity;
import com.tormevia.citypicker.widget.wheel.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;

import server.GuideServer;

public class GuideMsgCommitActivityTest extends CertTestBase {

    private static Uri albumPhoto(Activity a, String name) throws Exception {
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".png");
        // Inserting a row yields a content URI, and writing real PNG bytes to it means whatever
        // reads the picked URI finds a decodable image.
        Uri uri = a.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        try (OutputStream out = a.getContentResolver().openOutputStream(uri)) {
            photo().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }

    private static void pickCity(Activity a, int province, int city) {
        tap(a, R.id.msg_commit_btn_selcity);
        // The city picker is the newest popup window; wheels are set by index, then the confirm
        // click hands the choice back to the form.
        View picker = popup();
        ((WheelView) picker.findViewById(R.id.citypicker_wv_province)).setCurrentItem(province);
        ((WheelView) picker.findViewById(R.id.citypicker_wv_city)).setCurrentItem(city);
        picker.findViewById(R.id.citypicker_tv_confirm).performClick();
    }

    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    @Test
    public void newGuideAppliesFromLoginDialogAndGoesInReview() throws Exception {
        login("13800000002", "abc123");
        // Login for this account leaves a dialog open, and its go button is what leads to the
        // form, as the next started activity confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.verify_btn_go).performClick();
        assertEquals(GuideMsgCommitActivity.class, nextStarted());

        // The form is built fresh rather than from the started intent, so it receives no extras
        // from the dialog.
        GuideMsgCommitActivity a = Robolectric.buildActivity(GuideMsgCommitActivity.class).setup().get();
        type(a, R.id.msg_commit_et_fullName, "孙新人");
        tap(a, R.id.msg_commit_rb_woman);
        type(a, R.id.msg_commit_et_work, "教师");
        pickCity(a, 2, 1);
        tap(a, R.id.verify_ll_card);
        // Clicks the third entry (index 2) of the card type list, which is why the server later
        // holds card type 2.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        type(a, R.id.msg_commit_et_cardNo, "E7654321");
        pickFromAlbum(a, R.id.msg_commit_btn_uploadObverse, albumPhoto(a, "front"));
        pickFromAlbum(a, R.id.msg_commit_btn_uploadReverse, albumPhoto(a, "back"));

        assertEquals("提交信息成功", click(a, R.id.msg_commit_tv_commit));
        assertEquals(GuideJoinActivity.class, nextStarted());
        assertTrue(a.isFinishing());
        GuideServer.User u = server.user("13800000002");
        // One joined string compares all eight stored fields at once; status 1 means the
        // application went into review, sex 0 follows from the woman button, and the province and
        // city come from wheel positions 2 and 1.
        assertEquals("1 孙新人 0 教师 广西壮族自治区 桂林市 2 E7654321", u.status + " " + u.fullName + " " + u.sex
                + " " + u.post + " " + u.province + " " + u.city + " " + u.cardType + " " + u.cardNo);
        // Different fids show the front and back photos were uploaded as separate files rather
        // than one upload reused.
        assertNotEquals(u.cardPositiveFid, u.cardNegativeFid);
    }

    @Test
    public void emptyFieldsUnchosenCityAndMissingPhotosAreRefused() throws Exception {
        login("13800000002", "abc123");
        GuideMsgCommitActivity a = Robolectric.buildActivity(GuideMsgCommitActivity.class).setup().get();
        assertEquals("请输入姓名", click(a, R.id.msg_commit_tv_commit));
        type(a, R.id.msg_commit_et_fullName, "孙新人");
        assertEquals("请输入职业", click(a, R.id.msg_commit_tv_commit));
        type(a, R.id.msg_commit_et_work, "教师");
        // City is checked after occupation and before card number; wheels left at positions 0 and
        // 0 are enough to pass this check.
        assertEquals("请选择城市", click(a, R.id.msg_commit_tv_commit));
        pickCity(a, 0, 0);
        assertEquals("请输入证件号码", click(a, R.id.msg_commit_tv_commit));
        type(a, R.id.msg_commit_et_cardNo, "E7654321");
        // No card type is chosen in this test and no refusal asks for one, so a default type
        // passes.
        assertEquals("请选择正面图片", click(a, R.id.msg_commit_tv_commit));
        pickFromAlbum(a, R.id.msg_commit_btn_uploadObverse, albumPhoto(a, "front"));
        assertEquals("请选择反面图片", click(a, R.id.msg_commit_tv_commit));
        // No activity was started across all the refusals, so none of them submitted the form.
        assertNull(nextStarted());
    }
}
