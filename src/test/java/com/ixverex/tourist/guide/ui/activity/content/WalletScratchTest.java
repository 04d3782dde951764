package com.ixverex.tourist.guide.ui.activity.content;

import android.view.LayoutInflater;
import com.ixverex.tourist.guide.AppTest;
import com.ixverex.tourist.guide.R;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WalletScratchTest extends AppTest {
    @Test
    public void t() throws Exception {
        android.content.res.Resources r = RuntimeEnvironment.getApplication().getResources();
        System.out.println("APPCL " + RuntimeEnvironment.getApplication().getClassLoader());
        System.out.println("SYSCL " + ClassLoader.getSystemClassLoader());
        System.out.println("RESCL " + org.robolectric.util.ReflectionHelpers.getField(r, "mClassLoader"));
        System.out.println("DRAWCL " + android.graphics.drawable.Drawable.class.getClassLoader());
        try { r.getDrawable(android.R.drawable.progress_indeterminate_horizontal); System.out.println("OK1"); } catch (Throwable e) { System.out.println("E1 " + e); }
        LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.footer_loading, null);
    }
}
