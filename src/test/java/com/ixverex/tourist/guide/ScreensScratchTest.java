package com.ixverex.tourist.guide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixverex.tourist.guide.been.LoginEntity;
import com.ixverex.tourist.guide.ui.activity.content.*;
import com.ixverex.tourist.guide.ui.activity.menu.*;
import com.ixverex.tourist.guide.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensScratchTest extends AppTest {

    @Test
    public void screens() throws Exception {
        String body = new OkHttpClient().newCall(new Request.Builder()
                .url("http://203.0.113.1:8082/elk-tourist-guide-production/touristGuideUser/login")
                .post(new FormBody.Builder().add("phoneNo", "13800000001").add("passwd", "abc123").build()).build())
                .execute().body().string();
        SpUtils.getInstance().setDataBeen(new Gson().fromJson(body, LoginEntity.class).data);

        ManageOrderActivity order = Robolectric.buildActivity(ManageOrderActivity.class).setup().get();
        settle(); settle();
        ViewPager vp = (ViewPager) order.findViewById(R.id.order_viewpager);
        for (int i = 0; i < 5; i++) {
            vp.setCurrentItem(i);
            settle();
            show(order, "order" + i);
        }
        vp.setCurrentItem(0);
        settle();
        RecyclerView rv = find(order.getWindow().getDecorView(), R.id.order_list_recyclerview);
        rv.getChildAt(0).performClick();
        Intent it = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("CLICK -> " + it + " orderInfoId=" + (it == null ? null : it.getStringExtra("orderInfoId")));

        ManageGuideMsgActivity msg = Robolectric.buildActivity(ManageGuideMsgActivity.class).setup().get();
        settle(); settle();
        ((ViewPager) msg.findViewById(R.id.guide_msg_viewpager)).setCurrentItem(1);
        settle();
        show(msg, "serviceSet");
        ViewGroup grid = find(msg.getWindow().getDecorView(), R.id.service_set_gl_area);
        ((CheckBox) grid.getChildAt(0)).setChecked(false); System.out.println("AREAS " + grid.getChildCount());
        System.out.println("ENTITY " + msg.mGuideMsgEntity);

        for (Class<? extends Activity> c : new Class[]{TouristCommentActivity.class, ManageHelpActivity.class,
                MoneySettleDetailActivity.class, AboutUsActivity.class}) {
            Activity a = Robolectric.buildActivity(c).setup().get();
            settle(); settle();
            show(a, c.getSimpleName());
        }
        ArrayList<String> urls = new ArrayList<>();
        urls.add("http://203.0.113.11:8089/a.png");
        urls.add("http://203.0.113.11:8089/b.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", 1);
        Activity a = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
        settle();
        show(a, "ImagePager");
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        if (root.getId() == id && root.isShown()) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), id);
                if (v != null) return (T) v;
            }
        }
        return null;
    }

    private void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("/tmp/screens-gen/png").mkdirs();
        try (FileOutputStream out = new FileOutputStream("/tmp/screens-gen/png/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder t = new StringBuilder();
        texts(root, t);
        System.out.println("== " + name + t);
    }

    private static void texts(View view, StringBuilder t) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) t.append(" | ").append(((TextView) view).getText());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), t);
    }
}
