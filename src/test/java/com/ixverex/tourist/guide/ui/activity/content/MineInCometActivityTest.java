package com.ixverex.tourist.guide.ui.activity.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixverex.tourist.guide.AppTest;
import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.been.LoginEntity;
import com.ixverex.tourist.guide.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class MineInCometActivityTest extends AppTest {
    static final String GUIDE = "13800000001";

    /** Logs in through the server and stores the user as LoginActivity does. */
    static void login(String phone) throws Exception {
        String body = new OkHttpClient().newCall(new Request.Builder()
                .url("http://127.0.0.1:" + server.getPort() + "/elk-tourist-guide-production/touristGuideUser/login")
                .post(new FormBody.Builder().add("phoneNo", phone).add("passwd", "abc123").build()).build())
                .execute().body().string();
        SpUtils.getInstance().setDataBeen(new Gson().fromJson(body, LoginEntity.class).data);
        SpUtils.getInstance().putBoolean("isLogined", true);
    }

    static <T extends Activity> T open(Class<T> c) throws Exception {
        T a = Robolectric.buildActivity(c).setup().get();
        settle();
        return a;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsUnsettledMoneyAndOpensDetailsAndSettle() throws Exception {
        login(GUIDE);
        MineInCometActivity a = open(MineInCometActivity.class);
        assertEquals("¥" + server.unsettledMoney(GUIDE).setScale(2), text(a, R.id.tv_unsettledMoney));
        a.findViewById(R.id.tv_income_details).performClick();
        assertEquals(MoneySettleDetailActivity.class, nextStarted());
        a.findViewById(R.id.tv_account).performClick();
        assertEquals(MoneySettleActivity.class, nextStarted());
    }

    @Test
    public void unboundGuideIsAskedToBindAndWeChatIsMissing() throws Exception {
        login("13800000005");
        MineInCometActivity a = open(MineInCometActivity.class);
        assertEquals("¥0.00", text(a, R.id.tv_unsettledMoney));
        a.findViewById(R.id.tv_account).performClick();
        settle();
        assertTrue(ShadowToast.showedToast("结算前，请先绑定微信号"));
        assertEquals("绑定失败", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }
}
