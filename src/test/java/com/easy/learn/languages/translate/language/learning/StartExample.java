/*
 * Starts the app as a launcher would, follows every activity the app starts in turn, and saves a
 * PNG of each screen. It registers the billing host and starts the loopback translation server
 * before the first activity, so screens that need them can start.
 */
package com.easy.learn.languages.translate.language.learning;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import translate.TranslationServer;

/**
 * The app's start under its host: Robolectric creates StartApp from the manifest, this opens the
 * launcher activity through its launcher intent, then every activity the app itself starts, and
 * saves a screenshot of each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BillingHost.register(app);
        TranslationServer.startOnLoopback();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File screens = new File("target/screens");
        screens.mkdirs();
        // The loop stops when an activity starts nothing further, or after 10 screens if the
        // activities keep starting one another.
        for (int screen = 1; intent != null && screen <= 10; screen++) {
            // The class is loaded from the intent's component name, so each step runs whichever
            // activity the previous one actually started.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Seven seconds of main-looper time let delayed work, such as a splash hand-off, run
            // before the screenshot and the next-intent check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
            View root = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size, at 360 by 640 dp on an xhdpi
            // screen, and draw renders the whole window into it.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The name is the step number plus the activity's simple name, so screen 1 of a type
            // named X is saved as 1-X.png.
            try (FileOutputStream out = new FileOutputStream(new File(screens, screen + "-" + type.getSimpleName() + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // getNextStartedActivity also removes the intent from the queue; null ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }
}
