package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner;

import static org.robolectric.Shadows.shadowOf;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeShotTmp {
    @Test
    public void shot() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Task t = new Task(); t.create_task("Buy milk", "2026-01-01 10:00:00", "2026-02-01 10:00:00", "d", 1);
        app.get_task_manager().addObject(t);
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        for (int i = 0; i < 2; i++) {
            if (i == 1) { ((com.google.android.material.tabs.TabLayout) home.findViewById(R.id.home_tabs)).getTabAt(1).select(); }
            shadowOf(Looper.getMainLooper()).idle();
            View root = home.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            Bitmap b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(b));
            try (FileOutputStream o = new FileOutputStream("/tmp/h4home" + i + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
        }
    }
}
