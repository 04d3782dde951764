/*
 * Tests the guide profile editor, with GuideServer restarted before each test because the tests
 * change the stored profiles. screen() logs in over HTTP (or reuses the stored login when given
 * null) and opens the editor. pick() answers the image selector with generated PNGs through a
 * content resolver and forwards the result back to the editor. grid() forces a layout so the
 * editor's lists have child views to inspect. Profile text, labels, photos, cover, service areas
 * and prices are checked on load, after edits, after each validation step and after failed
 * requests.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.ixverex.tourist.guide.AppTest;
import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.factory.MsgFragmentFactory;
import com.ixverex.tourist.guide.ui.fragment.GuideBaseMsgFragment;
import com.ixverex.tourist.guide.utils.BimpListUtil;
import com.lzy.okhttputils.OkHttpUtils;
import com.sun.net.httpserver.HttpServer;
import com.yancy.imageselector.ImageSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.GuideServer;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManageGuideMsgActivityTest extends AppTest {

    private ActivityController<ManageGuideMsgActivity> main;

    /**
     * A restart puts the server on a new port; evicting pooled connections stops OkHttpUtils from
     * reusing connections to the old server.
     */
    @Before
    public void freshServer() throws Exception {
        stopServer();
        startServer();
        OkHttpUtils.getInstance().getOkHttpClient().connectionPool().evictAll();
    }

    @After
    public void close() {
        // Some tests destroy the screen themselves, so it is destroyed here only if it is still
        // alive.
        if (!main.get().isDestroyed()) main.destroy();
    }

    /**
     * A null phone skips the login and keeps whatever user SpUtils already holds.
     */
    private ManageGuideMsgActivity screen(String phone) throws Exception {
        if (phone != null) login(phone);
        main = Robolectric.buildActivity(ManageGuideMsgActivity.class).setup();
        settle();
        return main.get();
    }

    /** The platform hands the intent over parcelled. */
    private static <T extends Activity> T start(Activity a, Class<T> type) {
        // The intent is written to a Parcel and read back before the activity is built from it, so
        // its extras go through parcelling just as they do on a device.
        Parcel p = Parcel.obtain();
        shadowOf(a).getNextStartedActivity().writeToParcel(p, 0);
        p.setDataPosition(0);
        return Robolectric.buildActivity(type, Intent.CREATOR.createFromParcel(p)).setup().get();
    }

    /** Answers the ImageSelector with n pictures from the system picker, waits for the uploads. */
    private static void pick(Activity a, int n) throws Exception {
        pick(a, n, null);
    }

    /** As pick(a, n), with the given bytes in place of each picture when not null. */
    private static void pick(Activity a, int n, byte[] bytes) throws Exception {
        // peek leaves the selector intent available so its result can be routed back to the editor
        // below; start() then consumes it.
        Intent sel = shadowOf(a).peekNextStartedActivity();
        ImageSelectorActivity s = start(a, ImageSelectorActivity.class);
        ClipData clip = null;
        for (int i = 0; i < n; i++) {
            Bitmap b = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
            // Each picture gets its own colour: 0xff000000 | i * 25 gives opaque black for i = 0
            // and 0xff000019 for i = 1.
            b.eraseColor(0xff000000 | i * 25);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            b.compress(Bitmap.CompressFormat.PNG, 100, png);
            Uri uri = Uri.parse("content://media/external/images/media/" + i);
            byte[] content = bytes != null ? bytes : png.toByteArray();
            // The content resolver serves each URI's bytes, either the PNG or the given bytes,
            // when the selector reads it.
            shadowOf(s.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(content));
            // The first URI creates the ClipData and each later one is appended, so the result
            // carries all n pictures.
            if (clip == null) clip = ClipData.newRawUri("", uri);
            else clip.addItem(new ClipData.Item(uri));
        }
        Intent data = new Intent();
        data.setClipData(clip);
        // The system picker's result goes to the selector first; the selector's own result is then
        // passed to the editor under the original request.
        shadowOf(s).receiveResult(shadowOf(s).getNextStartedActivity(), Activity.RESULT_OK, data);
        shadowOf(a).receiveResult(sel, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        // This keeps settling, up to 20 rounds of about a second each, while the upload dialog is
        // still showing, then settles once more for the final callbacks.
        for (int i = 0; i < 20 && ShadowDialog.getLatestDialog().isShowing(); i++) settle();
        settle();
    }

    private static ViewGroup grid(Activity a, int id) {
        ViewGroup g = (ViewGroup) a.findViewById(id);
        // Measuring with unspecified sizes and laying out at 480 by 3000 pixels gives the list
        // room for all its items, so getChildAt sees every row.
        g.measure(0, 0);
        g.layout(0, 0, 480, 3000);
        return g;
    }

    private static CompoundButton label(Activity a, int i) {
        return (CompoundButton) grid(a, R.id.guide_msg_rv_label).getChildAt(i).findViewById(R.id.item_label_cb);
    }

    private static String text(Activity a, int... ids) {
        String s = "";
        // Each view's text is appended after a space, and trim() removes the leading one, so texts
        // are joined by single spaces.
        for (int id : ids) s += " " + ((TextView) a.findViewById(id)).getText();
        return s.trim();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Switches to the service settings tab and gives its area boxes, e.g. "秀峰区+ 阳朔县-". */
    private static String serviceTab(Activity a) throws Exception {
        ((ViewPager) a.findViewById(R.id.guide_msg_viewpager)).setCurrentItem(1);
        settle();
        // Areas are read as CompoundButtons; each text is followed by "+" when checked and "-"
        // when not.
        ViewGroup areas = grid(a, R.id.service_set_gl_area);
        String s = "";
        for (int i = 0; i < areas.getChildCount(); i++) {
            CompoundButton cb = (CompoundButton) areas.getChildAt(i);
            s += cb.getText() + (cb.isChecked() ? "+ " : "- ");
        }
        return s.trim();
    }

    private static String commit(Activity a) throws Exception {
        a.findViewById(R.id.guide_msg_tv_commit).performClick();
        settle();
        // The result is the latest toast, which is how the editor reports each commit outcome.
        return ShadowToast.getTextOfLatestToast();
    }

    private static Response file(String fullPath) throws Exception {
        // The file is fetched directly from GuideServer by its full path, so the test can check
        // status codes and image contents.
        return new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:" + server.getPort() + "/" + fullPath).build()).execute();
    }

    @Test
    public void loadsProfilePhotosAndServiceSettings() throws Exception {
        ManageGuideMsgActivity a = screen("13800000001");
        assertEquals("漓江小李 桂林 27 10 普通话,英语 熟悉桂林山水 擅长摄影", text(a, R.id.guide_msg_et_petName,
                R.id.guide_msg_et_homeTown, R.id.guide_msg_et_age, R.id.guide_msg_et_liveLife,
                R.id.guide_msg_et_language, R.id.guide_msg_et_ownDesc, R.id.guide_msg_et_specDesc));
        assertTrue(label(a, 0).isChecked() && !label(a, 1).isChecked() && label(a, 2).isChecked());
        assertEquals(3, grid(a, R.id.recyclerview).getChildCount());
        assertEquals("group1/M00/00/00/guide_cover.png", a.mGuideMsgEntity.getCoverPath());

        // This is the starting state that the area clicks in the next test change.
        assertEquals("秀峰区+ 象山区+ 阳朔县-", serviceTab(a));
        assertTrue(((CompoundButton) a.findViewById(R.id.service_set_rb_had_car)).isChecked());
        assertEquals("300 450", text(a, R.id.service_set_et_not_car_price, R.id.service_set_et_had_car_price));
    }

    @Test
    public void serviceTabAndLabelChangesArePublished() throws Exception {
        label(screen("13800000001"), 5).performClick();
        main.destroy();
        ManageGuideMsgActivity a = screen(null);
        label(a, 1).performClick();
        serviceTab(a);
        // The no-car option hides the car price block; the server then records setMeal 0.
        a.findViewById(R.id.service_set_rb_no_car).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.service_set_ll_had_car).getVisibility());
        type(a, R.id.service_set_et_not_car_price, "280");
        grid(a, R.id.service_set_gl_area).getChildAt(0).performClick();
        // Starting from "秀峰区+ 象山区+ 阳朔县-", clicking areas 0 and 2 unchecks the first and checks the
        // third, which leaves "象山区,阳朔县" as asserted below.
        grid(a, R.id.service_set_gl_area).getChildAt(2).performClick();

        assertEquals("发布成功", commit(a));
        GuideServer.User u = server.user("13800000001");
        assertEquals("热情,幽默,专业 象山区,阳朔县 0 280", u.personalityLabels + " " + u.area + " " + u.setMeal + " " + u.notCarPrice);
    }

    @Test
    public void addsUpToNinePhotosViewsRemovesAndSetsCover() throws Exception {
        ManageGuideMsgActivity a = screen("13800000001");
        grid(a, R.id.recyclerview).getChildAt(2).performClick();
        pick(a, 8);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // After eight pictures are picked, the grid has nine children, and the gallery below
        // reports 9/9.
        assertEquals(9, grid(a, R.id.recyclerview).getChildCount());
        String added = a.mGuideMsgEntity.getUploadFileEntities().get(0).data.getId();
        String addedPath = a.mGuideMsgEntity.getUploadFileEntities().get(0).data.getFullPath();

        grid(a, R.id.recyclerview).getChildAt(2).performClick();
        ComementGalleryActivity gallery = start(a, ComementGalleryActivity.class);
        assertEquals("完成（9/9）", text(gallery, R.id.comment_gallery_btn_finish));
        // The first delete removes the current photo, which is reached by clicking grid child 2;
        // the second delete removes page 0, which leaves 7 of 9.
        gallery.findViewById(R.id.comment_gallery_btn_del).performClick();
        ((ViewPager) gallery.findViewById(R.id.comment_gallery_viewpager)).setCurrentItem(0);
        gallery.findViewById(R.id.comment_gallery_btn_del).performClick();
        settle();
        assertEquals("完成(7/9)", text(gallery, R.id.comment_gallery_btn_finish));
        gallery.findViewById(R.id.comment_gallery_btn_finish).performClick();
        // Pausing and resuming makes the editor rebuild the photo grid from the gallery's changes.
        main.pause().resume();
        assertEquals(8, grid(a, R.id.recyclerview).getChildCount());
        // The first added photo was deleted in the gallery, so the server no longer serves its
        // file.
        assertEquals(404, file(addedPath).code());

        a.findViewById(R.id.guide_msg_btn_cover).performClick();
        pick(a, 1);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals("发布成功", commit(a));
        GuideServer.User u = server.user("13800000001");
        assertEquals(7, u.gallery.size());
        // After the commit, the server gallery holds the 7 photos that are left, and the removed
        // photo's id is no longer among them.
        assertEquals("f3", u.gallery.get(0));
        assertFalse(u.gallery.contains(added));
        assertEquals(a.mGuideMsgEntity.getCoverFid(), u.coverFid);
    }

    @Test
    public void newGuidePublishesAfterEachCheckAndSeesItAgain() throws Exception {
        ManageGuideMsgActivity a = screen("13800000005");
        // Each commit in this test fails exactly one check, in order, until every required field
        // is filled.
        assertEquals("请输入必填项", commit(a));
        type(a, R.id.guide_msg_et_petName, "京城小钱");
        type(a, R.id.guide_msg_et_homeTown, "北京");
        type(a, R.id.guide_msg_et_age, "24");
        type(a, R.id.guide_msg_et_liveLife, "5");
        assertEquals("请至少选择一个个性标签", commit(a));
        // Five labels exceed the limit of four; unchecking label 4 leaves four, which passes.
        for (int i = 0; i < 5; i++) label(a, i).performClick();
        assertEquals("最多只能选择4个个性标签", commit(a));
        label(a, 4).performClick();
        assertEquals("请至少选择一张图片", commit(a));
        grid(a, R.id.recyclerview).getChildAt(0).performClick();
        pick(a, 1);
        assertEquals("请上传封面图片", commit(a));
        a.findViewById(R.id.guide_msg_btn_cover).performClick();
        pick(a, 1);
        assertEquals("请至少选择一个服务区域", commit(a));
        assertEquals("东城区- 西城区- 朝阳区- 海淀区-", serviceTab(a));
        grid(a, R.id.service_set_gl_area).getChildAt(1).performClick();
        assertEquals("请输入不带车服务价格", commit(a));
        type(a, R.id.service_set_et_not_car_price, "200");
        a.findViewById(R.id.service_set_rb_had_car).performClick();
        assertEquals("请输入带车服务价格", commit(a));
        type(a, R.id.service_set_et_had_car_price, "350");
        assertEquals("发布成功", commit(a));
        assertTrue(a.isFinishing());
        main.destroy();

        a = screen(null);
        assertEquals("京城小钱 北京 24 5", text(a, R.id.guide_msg_et_petName, R.id.guide_msg_et_homeTown,
                R.id.guide_msg_et_age, R.id.guide_msg_et_liveLife));
        assertTrue(label(a, 3).isChecked() && !label(a, 4).isChecked());
        assertEquals(2, grid(a, R.id.recyclerview).getChildCount());
        Bitmap cover = BitmapFactory.decodeStream(file(a.mGuideMsgEntity.getCoverPath()).body().byteStream());
        // The cover stored on the server is 750x420, although the picked picture was 400x300.
        assertEquals("750x420", cover.getWidth() + "x" + cover.getHeight());
        // Reopening the editor shows the single area that was chosen, index 1, still checked.
        assertEquals("东城区- 西城区+ 朝阳区- 海淀区-", serviceTab(a));
        assertEquals("200 350", text(a, R.id.service_set_et_not_car_price, R.id.service_set_et_had_car_price));
    }

    @Test
    public void failedPublishKeepsTheScreenForAnotherTry() throws Exception {
        ManageGuideMsgActivity a = screen("13800000001");
        type(a, R.id.guide_msg_et_petName, "漓江老李");
        // failing() sends the app's requests to a server that answers 500, so the commit fails and
        // the screen stays open; the server is then stopped and the proxy restored before
        // retrying.
        HttpServer down = failing();
        assertEquals("发布失败", commit(a));
        assertFalse(a.isFinishing());
        down.stop(0);
        server.useAsProxy();
        assertEquals("发布成功", commit(a));
        assertTrue(a.isFinishing());
        assertEquals("漓江老李", server.user("13800000001").petName);
    }

    @Test
    public void failedPhotoCompressionOrUploadIsToldAndEndsTheWait() throws Exception {
        ManageGuideMsgActivity a = screen("13800000001");
        grid(a, R.id.recyclerview).getChildAt(2).performClick();
        // Bytes that do not decode as an image make compression fail: the toast appears and the
        // wait dialog is closed.
        pick(a, 1, "not a picture".getBytes());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("图片压缩失败", ShadowToast.getTextOfLatestToast());

        HttpServer down = failing();
        grid(a, R.id.recyclerview).getChildAt(3).performClick();
        // The upload goes to the 500 server, so it fails and the dialog closes.
        pick(a, 1);
        down.stop(0);
        server.useAsProxy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photosWithoutCoverCanBeRemovedInTheGallery() throws Exception {
        // The server profile is changed before the editor loads, so the editor starts with no
        // cover.
        server.user("13800000001").coverFid = null;
        ManageGuideMsgActivity a = screen("13800000001");
        grid(a, R.id.recyclerview).getChildAt(0).performClick();
        ComementGalleryActivity gallery = start(a, ComementGalleryActivity.class);
        gallery.findViewById(R.id.comment_gallery_btn_del).performClick();
        assertEquals("完成(1/9)", text(gallery, R.id.comment_gallery_btn_finish));
    }

    @Test
    public void profileArrivingAfterLeavingIsDropped() throws Exception {
        screen("13800000001");
        ((GuideBaseMsgFragment) MsgFragmentFactory.getFragment(0)).getGuideMsgRequest();
        main.destroy();
        settle();
        assertTrue(BimpListUtil.tempSelectBitmap.isEmpty());
    }
}
