package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.ralrirex.app_advertise.AddUtils_1.Panel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import panelstub.PanelServer;

/**
 * Starts the app as Android does, in Robolectric: launches the manifest's launcher activity, follows each
 * activity that it starts, prints each screen's activity name and writes a PNG of it under target/screens/.
 * The ad panel stand-in serves stubs/panel; stubs/hosts (the pom's jdk.net.hosts.file) lets the splash's
 * probe answer, so the splash loads the panel's ad settings through LaunchSplash.
 * Not a test (surefire skips it by name); run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        PanelServer panel = PanelServer.start(new File("stubs/panel"));
        Panel.base = panel.base();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (int screen = 1; intent != null && screen <= 10; screen++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            System.out.println("screen " + screen + ": " + activity.getClass().getName());
            View root = activity.getWindow().getDecorView();
            // A screen with a native ad slot: its house ad arrives off the main thread; wait for it.
            for (int i = 0; i < 100 && root.findViewById(R.id.rl_native_ad) != null
                    && root.findViewById(com.ralrirex.app_advertise.R.id.house_ad_title) == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  picture: " + png.getPath());
            // Work started off the main thread (the splash's network probe) answers later: wait for it.
            intent = null;
            for (int i = 0; i < 100 && intent == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                intent = shadowOf(activity).getNextStartedActivity();
                // The permission request is a system screen, not one of the app's.
                if (intent != null && intent.getComponent() == null) intent = shadowOf(activity).getNextStartedActivity();
                if (intent == null) Thread.sleep(100);
            }
        }
        panel.stop();
    }
}
