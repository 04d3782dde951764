/*
 * Tests the account screen: the details it shows from the server, logout, an expired token,
 * changing the portrait from the gallery or camera through the header popup, and unbinding WeChat.
 * Each case opens the screen through a helper that first reports external storage as mounted and
 * logs in. The picker, camera and crop screens are never run; the test delivers their results to
 * the activity itself. A small content provider registered under the media authority answers the
 * scan call made during the camera hand-off.
 */
package com.ixverex.tourist.guide.ui.activity.menu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ixverex.tourist.guide.AppTest;
import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.been.LoginEntity;
import com.ixverex.tourist.guide.ui.activity.content.LoginActivity;
import com.ixverex.tourist.guide.ui.activity.content.MainActivity;
import com.ixverex.tourist.guide.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class UserMsgActivityTest extends AppTest {

    private static final String CAMERA = android.Manifest.permission.CAMERA;

    /**
     * An overload of the inherited open(Class): this one marks storage mounted and logs the given
     * account in before opening the account screen.
     */
    private UserMsgActivity open(String phone) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        login(phone);
        return open(UserMsgActivity.class);
    }

    /**
     * Opens the header popup, clicks the given row, and returns whatever intent that click
     * started.
     */
    private static Intent fromPopup(UserMsgActivity a, int item) {
        a.findViewById(R.id.user_msg_ll_header).performClick();
        shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void showsAccountInfoFromTheServer() throws Exception {
        UserMsgActivity a = open("13800000001");
        assertEquals("李向导", text(a, R.id.user_msg_tv_name));
        assertEquals("13800000001", text(a, R.id.user_msg_tv_phone));
        assertEquals("桂林市", text(a, R.id.user_msg_tv_city));
        assertEquals("已绑定", text(a, R.id.tv_bind_txt));
        assertTrue(((ImageView) a.findViewById(R.id.user_msg_riv_header)).getDrawable() instanceof GlideDrawable);
    }

    @Test
    public void logoutAndAnExpiredTokenClearTheUserAndOpenLogin() throws Exception {
        UserMsgActivity a = open("13800000005");
        // The saved session is kept so it can be put back after logout, leaving a token the server
        // no longer accepts.
        LoginEntity.DataEntity stale = SpUtils.getInstance().getDataBeen();
        a.findViewById(R.id.user_msg_btn_cancel).performClick();
        settle();
        // Logout reaches the server, whose stored token for the account is now null.
        assertNull(server.user("13800000005").token);
        // Passing true as the default means a deleted key would fail this check, so the flag must
        // be stored as false.
        assertFalse(SpUtils.getInstance().getBoolean("isLogined", true));
        assertEquals("", SpUtils.getInstance().getDataBeen().token);
        assertEquals(LoginActivity.class, nextStarted());
        assertTrue(a.isFinishing());

        SpUtils.getInstance().setDataBeen(stale);
        SpUtils.getInstance().putBoolean("isLogined", true);
        // This uses the base open(Class), not the helper, so there is no new login and the
        // restored stale token is what the screen sends.
        open(UserMsgActivity.class);
        assertEquals("token已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(SpUtils.getInstance().getBoolean("isLogined", true));
        assertEquals(-1, SpUtils.getInstance().getDataBeen().status);
        assertEquals(LoginActivity.class, nextStarted());
    }

    @Test
    public void galleryPictureIsCroppedUploadedAndShown() throws Exception {
        // a menu left from a logged-out session must not log the next one out on refresh_menu
        login("13800000001");
        // The main screen opened in this session stays alive across the logout below and is
        // destroyed only after it.
        ActivityController<MainActivity> loggedOut = Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.setupActivity(UserMsgActivity.class).findViewById(R.id.user_msg_btn_cancel).performClick();
        settle();
        loggedOut.destroy();
        UserMsgActivity a = open("13800000001");
        Intent pick = fromPopup(a, R.id.ll_take_photo);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // -1 is Activity.RESULT_OK.
        shadowOf(a).receiveResult(pick, -1, new Intent().setData(picked));
        Intent crop = shadowOf(a).getNextStartedActivity();
        assertEquals(picked, crop.getData());
        Bitmap cropped = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        shadowOf(a).receiveResult(crop, -1, new Intent().putExtra("data", cropped));
        settle();
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // Default false means the flag must be stored as true: the main screen left from the
        // logged-out session did not log this one out.
        assertTrue(SpUtils.getInstance().getBoolean("isLogined", false));
        // A portrait fid other than f4 shows the upload replaced the server's portrait.
        assertNotEquals("f4", server.user("13800000001").portraitFid);
        ImageView shown = (ImageView) a.findViewById(R.id.user_msg_riv_header);
        // assertSame shows the screen displays the very bitmap from the crop result rather than a
        // reloaded copy.
        assertSame(cropped, ((BitmapDrawable) shown.getDrawable()).getBitmap());
    }

    /** The media provider's scan, which Android asks for when a camera is given a file it can create: here it
     *  answers with the file's own address. */
    public static class MediaScan extends ContentProvider {
        /**
         * Answers any method name the same way, turning the path passed as arg into a file URI;
         * the other operations below do nothing and return null, 0 or true.
         */
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void cameraAsksForPermissionAndItsPhotoGoesToCrop() throws Exception {
        // The provider is registered under the media authority before the screen opens, so the
        // camera hand-off gets an answer.
        Robolectric.buildContentProvider(MediaScan.class).create("media");
        UserMsgActivity a = open("13800000001");
        fromPopup(a, R.id.ll_take_camera);
        assertEquals(CAMERA, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        // -1 is PackageManager.PERMISSION_DENIED; request code 0 is the one the screen acts on, as
        // the grant with code 0 below starts the camera.
        a.onRequestPermissionsResult(0, new String[]{CAMERA}, new int[]{-1});
        assertEquals("已拒绝拍照授权", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        a.onRequestPermissionsResult(0, new String[]{CAMERA}, new int[]{0});
        Intent capture = shadowOf(a).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo file need not exist yet, but its folder must, so a camera app could write
        // there.
        assertTrue(new File(output.getPath()).getParentFile().isDirectory());
        // A null data intent is enough: the screen passes the output URI it chose to the crop
        // step, as the next assertion shows.
        shadowOf(a).receiveResult(capture, -1, null);
        assertEquals(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT), shadowOf(a).getNextStartedActivity().getData());
    }

    @Test
    public void unbindingWeChatReachesTheServerAndBindingNeedsWeChat() throws Exception {
        // Setting an open id on the server before login makes the screen open as bound, so
        // clicking the row asks to unbind.
        server.user("13800000004").weChatOpenId = "wx-open-g4";
        UserMsgActivity a = open("13800000004");
        a.findViewById(R.id.ll_user_msg_bindwx).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否确认解除绑定", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals("未绑定", text(a, R.id.tv_bind_txt));
        assertNull(server.user("13800000004").weChatOpenId);
        // Now unbound, the same row takes the bind path, which ends in the failure toast in this
        // test environment.
        a.findViewById(R.id.ll_user_msg_bindwx).performClick();
        settle();
        assertEquals("绑定失败", ShadowToast.getTextOfLatestToast());
    }
}
