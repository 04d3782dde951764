/*
 * Covers the about menu and the app update check. A shared helper opens any page and presses the
 * back arrow of its title bar, which other tests reuse. The menu rows open the about and agreement
 * pages. The update case first shows no dialog at login and only a toast from the about row, then
 * lowers the installed version name. After that, login shows the server's newer version, the
 * update button downloads the package, and an install view intent is started on the saved file.
 */
package com.ixverex.tourist.guide.ui.activity.menu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixverex.tourist.guide.AppTest;
import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.ui.activity.content.LoginActivity;
import com.ixverex.tourist.guide.ui.activity.content.ProtocolActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

public class MineAboutUsActvityTest extends AppTest {

    /** Opens the page and leaves it by the back arrow of its title bar. */
    static Activity openAndGoBack(Class<? extends Activity> page) {
        Activity a = Robolectric.setupActivity(page);
        // The back arrow is found by position: the content view's first child is the layout root,
        // its first child the title bar, and that bar's first child the arrow, so a layout that
        // reorders these breaks every caller.
        ViewGroup root = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) root.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(a.isFinishing());
        return a;
    }

    @Test
    public void rowsOpenAboutUsAndAgreement() {
        Activity a = openAndGoBack(MineAboutUsActvity.class);
        a.findViewById(R.id.mine_aboutus_rl_aboutus).performClick();
        assertEquals(AboutUsActivity.class, nextStarted());
        a.findViewById(R.id.mine_aboutus_rl_protocol).performClick();
        assertEquals(AboutUsProtocolActivity.class, nextStarted());
        // These three pages must share the title bar layout the helper walks, or the click lands
        // on the wrong view.
        openAndGoBack(AboutUsActivity.class);
        openAndGoBack(AboutUsProtocolActivity.class);
        openAndGoBack(ProtocolActivity.class);
    }

    private static Dialog versionDialogOfAboutRow() throws Exception {
        MineAboutUsActvity a = open(MineAboutUsActvity.class);
        a.findViewById(R.id.mine_aboutus_rl_version).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void updateCheckOffersTheServersNewerVersionOnLoginAndAboutScreens() throws Exception {
        open(LoginActivity.class);
        // With the installed version as the test starts, the login screen raises no update dialog.
        assertNull(ShadowDialog.getLatestDialog());
        // When nothing newer exists, the about row's check answers with a toast and opens no
        // dialog.
        assertNull(versionDialogOfAboutRow());
        assertEquals("目前app已是最新版本", ShadowToast.getTextOfLatestToast());

        Application app = RuntimeEnvironment.getApplication();
        // Lowering the version name in the package manager's stored info makes the same check find
        // the server's version newer; the change lasts for the rest of this test.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.1.0";
        LoginActivity login = open(LoginActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("新版本 1.2.0", ((TextView) dialog.findViewById(R.id.dialog_version_tv_code)).getText().toString());
        String introduction = ((TextView) dialog.findViewById(R.id.dialog_version_tv_msg)).getText().toString();
        assertTrue(introduction.contains("新增订单倒计时"));
        File apk = new File("/sdcard/temp/milulx_guide.apk");
        // Deleting first ensures the bytes read below come from this download and not from an
        // earlier run.
        apk.delete();
        dialog.findViewById(R.id.version_btn_update).performClick();
        // The install intent appears only once the download is done, so settling repeats until one
        // is queued; peek leaves it in the queue for the next line to take.
        settleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent install = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(apk), install.getData());
        // The saved file must hold exactly the bytes the test server serves for the package.
        assertArrayEquals(Base64.getDecoder().decode("UEsFBgAAAAAAAAAAAAAAAAAAAAAAAA=="), Files.readAllBytes(apk.toPath()));

        // With the installed version still lowered, the about row now opens the same update dialog
        // instead of a toast.
        dialog = versionDialogOfAboutRow();
        assertEquals("新版本 1.2.0", ((TextView) dialog.findViewById(R.id.dialog_version_tv_code)).getText().toString());
    }
}
