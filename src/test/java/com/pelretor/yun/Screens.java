package com.pelretor.yun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelretor.yun.activity.me.LoginActivity;
import com.pelretor.yun.database.DaoManager;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.SPUtils;
import com.pelretor.yun.utils.SharedPrefUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.Objects;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * What the screen tests share: a clean start (the stand-in backend with its seed data, the app's
 * static preference holders, greenDAO store and FileProvider's path cache, ButterKnife's click
 * debounce and PermissionX's pending request reset, utilcode given this test's Application), an
 * end that lets late replies land, waiting for replies, following a started Activity, and a login
 * through LoginActivity as a user makes it.
 */
public final class Screens {

    private Screens() {
    }

    /** Call first in each test (@Before). */
    public static void fresh() throws Exception {
        Backend.start(URI.create(HttpApi.baseUrl).getPort());
        Backend.reseed();
        clearStatic(SharedPrefUtil.class, "instance");
        clearStatic(SPUtils.class, "instance");
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // PermissionX ignores a request while an earlier one (of a test that ended) is unanswered
        Field inRequest = Class.forName("com.permissionx.guolindev.request.PermissionBuilder").getDeclaredField("inRequestFlow");
        inRequest.setAccessible(true);
        inRequest.setBoolean(null, false);
        // the greenDAO store is one per process: each test starts with a new, empty one
        clearStatic(DaoManager.class, "mDaoManager");
        // utilcode keeps the Activities it tracks from the Application it was first given
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        // FileProvider keeps its paths' folders, which each test has anew (a new external storage)
        Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Call last in each test (@After): lets the stand-in's answers still on their way reach this
     * test's screens (their callbacks, run while this test's app is alive), so none lands in the
     * next test before its app exists.
     */
    public static void settle() {
        long start = System.currentTimeMillis();
        long end = start + 5_000;
        do {
            try {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            } catch (RuntimeException | InterruptedException leftOver) {
                // a screen that the test left behind; its test has ended
            }
        } while (!answered(start) && System.currentTimeMillis() < end);
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException leftOver) {
            // as above
        }
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * True when the stand-in has answered every request and had none for 300 ms, counted from
     * since too (so that a request just sent has reached it).
     */
    private static boolean answered(long since) {
        return System.currentTimeMillis() - since >= 300 && Backend.quiet(300);
    }

    /** Waits until the stand-in's answers are all in (answered), running the replies' callbacks. */
    public static void replies(String what) {
        long start = System.currentTimeMillis();
        waitFor(what, () -> answered(start));
    }

    /** Runs body with the app pointed at a port where nothing answers, so each call fails. */
    public static void offline(Runnable body) {
        String base = HttpApi.baseUrl;
        HttpApi.baseUrl = "http://127.0.0.1:1/";
        try {
            body.run();
        } finally {
            HttpApi.baseUrl = base;
        }
    }

    /** Runs the main looper for the given simulated time. */
    public static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Runs the main looper until done holds (HTTP replies arrive from other threads), at most 10 s. */
    public static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        fail("waited in vain for " + what);
    }

    /**
     * The SMS code that a click on send has phone sent, once the screen has taken the reply: it
     * toasts that the code was sent or disables its send button (so that a late toast does not
     * come after the next one).
     */
    public static String code(Activity screen, int send, String phone) {
        String before = Backend.lastCode(phone);
        Toast shown = ShadowToast.getLatestToast();
        click(screen, send);
        waitFor("an SMS code to " + phone, () -> !Objects.equals(Backend.lastCode(phone), before)
                && (!screen.findViewById(send).isEnabled()
                || ShadowToast.getLatestToast() != shown && String.valueOf(toast()).contains("发送成功")));
        return Backend.lastCode(phone);
    }

    /** The Activity that from starts next (waiting for it), created and shown. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = started(from);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The Intent that from starts next (the system's permission requests aside), waiting for it. */
    public static Intent started(Activity from) {
        Intent[] next = new Intent[1];
        waitFor("an Activity started by " + from.getClass().getSimpleName(), () -> (next[0] = nextScreen(from)) != null);
        return next[0];
    }

    /** The Intent that from has started (the system's permission requests aside), or null. */
    public static Intent nextScreen(Activity from) {
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && PERMISSIONS.equals(next.getAction()));
        return next;
    }

    private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

    /** The latest toast's text (ToastUtils shows it in a view of its own), or null. */
    public static String toast() {
        android.widget.Toast latest = ShadowToast.getLatestToast();
        if (latest == null || latest.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView text = find(latest.getView(), "", false);
        return text == null ? null : text.getText().toString();
    }

    /** True when a shown TextView of the window holds text (or, with contains, a part of it). */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    /** The first shown TextView under view whose text contains text, or null. */
    public static TextView find(View view, String text) {
        return find(view, text, true);
    }

    /** The nearest view of a type that holds view (or view itself). */
    public static <T extends View> T enclosing(View view, Class<T> type) {
        while (!type.isInstance(view)) {
            view = (View) view.getParent();
        }
        return type.cast(view);
    }

    private static TextView find(View view, String text, boolean shownOnly) {
        if (shownOnly && !view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text, shownOnly);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks what shows text: the text's view, or the nearest parent that takes clicks (a row). */
    public static void clickText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("\"" + text + "\" is not shown", view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the window shows text. */
    public static void waitShows(Activity activity, String text) {
        waitFor("\"" + text + "\" on " + activity.getClass().getSimpleName(), () -> shows(activity, text));
    }

    public static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        assertNotNull(field);
        field.setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs in on LoginActivity's person tab with an account and password (data.json's users; each
     * seeded password is 12345678), agreeing to the terms, and returns the MainActivity it opens.
     */
    public static MainActivity login(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.goPwdLoginTv);
        type(login, R.id.mobile_password, account);
        type(login, R.id.pwd_et, password);
        click(login, R.id.regist_read_tv);
        click(login, R.id.login_tv);
        return follow(login, MainActivity.class);
    }
}
