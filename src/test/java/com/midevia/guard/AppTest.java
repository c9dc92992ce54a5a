package com.midevia.guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.midevia.guard.server.GuardServer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the app's tests: the replacement server with its seed state, a login stored the way the
 * app stores one, activities started and closed, and waits that let requests and the main looper
 * run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The seeded parent with a phone. */
    protected static final String PHONE = "13800138000";

    protected GuardServer server;
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    @Before
    public void startServer() {
        server = GuardServer.start();
        server.reset();
        // utilcode's SPUtils keeps the preference files it opened in a static cache that outlives
        // the test's application: drop it, so that it opens this test's (empty) files, the same
        // ones the app reaches through other helpers (the TUIKit SPUtils, plain SharedPreferences).
        // utilcode also keeps the first test's application: hand it this test's.
        Utils.init(RuntimeEnvironment.getApplication());
        try {
            Field cache = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void closeActivities() {
        for (ActivityController<? extends Activity> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
    }

    /** Stores what the app stores after a login: the token and the fetched profile. */
    protected void loginAs(String userKey) throws Exception {
        String token = server.tokenFor(userKey);
        Request request = new Request.Builder().url(System.getProperty("guard.baseUrl") + "user/details")
                .header("Authorization", "Bearer " + token).build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        SPUtils.getInstance("USER").put("TOKEN", token);
        SPUtils.getInstance("USER").put("USER_INFO", new JSONObject(body).getJSONObject("data").toString());
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        settle();
        return controller.get();
    }

    /** Runs what the main looper has now. */
    protected void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run on (delayed posts). */
    protected void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    protected void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            settle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting until " + what);
    }

    /** The next activity the app started, waiting for it. */
    protected Intent nextActivity() {
        Intent[] next = new Intent[1];
        waitUntil("an activity starts", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Taps the view that opens the gallery and hands the gallery's result listener new image
     * files with the given contents: the gallery opens here but lists nothing (there is no media
     * store). It ignores a tap within 600 ms of its last one, a time kept from earlier tests, so
     * that is reset first. Returns the gallery's settings (e.g. its selection limit).
     */
    protected SelectorConfig pickImages(View tap, byte[]... contents) throws Exception {
        Field lastTap = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0);
        advance(600);
        tap.performClick();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), nextActivity().getComponent().getClassName());
        SelectorConfig gallery = SelectorProviders.getInstance().getSelectorConfig();
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (byte[] content : contents) {
            File file = File.createTempFile("picked", ".png");
            file.deleteOnExit();
            Files.write(file.toPath(), content);
            result.add(LocalMedia.generateLocalMedia(file.getPath(), "image/png"));
        }
        gallery.onResultCallListener.onResult(result);
        settle();
        return gallery;
    }

    /** The text of the latest toast, waiting for one. */
    protected String toast() {
        waitUntil("a toast shows", () -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
