package com.midevia.guard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.midevia.guard.server.GuardServer;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way a person would (not part of `mvn test`, whose pattern skips this name):
 *   mvn -q test -Dtest=AppLauncher
 * starts the replacement server (stubs/server) and points the app at it, launches the manifest's
 * launcher activity, follows each activity it starts, and for each one
 * prints its visible texts and writes target/launch/<Activity>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        GuardServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        intent.setClassName(app, found.get(0).activityInfo.name);
        System.setProperty("screens.dir", "target/launch");
        for (int i = 0; i < 5 && intent != null; i++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            for (int s = 0; s < 30 && !activity.isFinishing(); s++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            shadowOf(Looper.getMainLooper()).idle();
            File png = Screens.capture(activity, cls.getSimpleName());
            System.out.println("LAUNCHED " + cls.getName());
            System.out.println("SCREENSHOT " + png.getAbsolutePath());
            for (String t : Screens.visibleTexts(activity.getWindow().getDecorView())) {
                System.out.println("TEXT " + t);
            }
            intent = shadowOf(app).getNextStartedActivity();
        }
    }
}
