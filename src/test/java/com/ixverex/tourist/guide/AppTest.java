package com.ixverex.tourist.guide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ixverex.tourist.guide.been.LoginEntity;
import com.ixverex.tourist.guide.ui.activity.content.LoginActivity;
import com.ixverex.tourist.guide.utils.SpUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.GuideServer;

/** Runs the app's screens against the stand-in server, which the JVM's proxy settings point at. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Shared by every test of a class. It is started once per class, and a subclass may restart it
     * before each test.
     */
    protected static GuideServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port. Read it back through getPort() rather than
        // assuming a number.
        server = GuideServer.start(0);
        server.useAsProxy();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** ButterKnife ignores clicks until its re-enabling post runs: one left pending by a test must not block the next. */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Robolectric drops pending main-thread messages after each test, so an image load still running then never
     * finishes, and Glide would join a later load of the same image to it: clear the loads made with the app context.
     */
    @After
    public void clearImageLoads() {
        Glide.with(RuntimeEnvironment.getApplication()).onDestroy();
    }

    /** Points the app at a server that answers every request with 500; stop it and call server.useAsProxy() after. */
    protected static HttpServer failing() throws Exception {
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A length of -1 sends headers only, with no body. Closing the exchange ends the response.
        s.createContext("/", ex -> { ex.sendResponseHeaders(500, -1); ex.close(); });
        s.start();
        GuideServer.useProxy(s.getAddress().getPort());
        // Pooled keep-alive connections still lead to the previous proxy. Evicting them makes the
        // next call connect through the new one.
        OkHttpUtils.getInstance().getOkHttpClient().connectionPool().evictAll();
        return s;
    }

    /** Lets background calls finish and their callbacks run on the main thread. */
    protected static void settle() throws InterruptedException {
        // Twenty rounds of 50 ms give background calls about one second. A slower call would
        // finish after the test's checks.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Like settle(), until the condition holds or ten more seconds have passed. */
    protected static void settleUntil(BooleanSupplier done) throws InterruptedException {
        // Stops as soon as done is true. At most 200 rounds of 50 ms.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Each call takes one started intent off the queue. Returns null when none is left, and
     * Activity.class for an intent without a component.
     */
    protected static Class<?> nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? Activity.class : classOf(intent);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A started class that is not on the classpath fails the test instead of reading as
            // nothing started.
            throw new AssertionError(e);
        }
    }

    /** Logs in at the server and stores the user as LoginActivity does. */
    protected static void login(String phone) throws Exception {
        // Calls the server's port directly with a new client, so the app's own client and its pool
        // are untouched.
        String body = new OkHttpClient().newCall(new Request.Builder()
                .url("http://127.0.0.1:" + server.getPort() + "/elk-tourist-guide-production/touristGuideUser/login")
                .post(new FormBody.Builder().add("phoneNo", phone).add("passwd", "abc123").build()).build())
                .execute().body().string();
        // Only the response's data part is stored, so the app sees the token this login just
        // issued.
        SpUtils.getInstance().setDataBeen(new Gson().fromJson(body, LoginEntity.class).data);
        SpUtils.getInstance().putBoolean("isLogined", true);
    }

    /** Logs in through the login screen. */
    protected static LoginActivity login(String phone, String passwd) throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Lets the screen's start-up calls answer before the fields are filled.
        settle();
        ((EditText) a.findViewById(R.id.login_et_userid)).setText(phone);
        ((EditText) a.findViewById(R.id.login_et_paw)).setText(passwd);
        a.findViewById(R.id.login_btn_login).performClick();
        settle();
        return a;
    }

    protected static <T extends Activity> T open(Class<T> c) throws Exception {
        // Created, started and resumed. The settle that follows lets its first requests answer.
        T a = Robolectric.buildActivity(c).setup().get();
        settle();
        return a;
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(RecyclerView list, int row, int id) {
        // The row counts laid-out child views, not adapter positions, so only rows currently on
        // screen can be read.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
