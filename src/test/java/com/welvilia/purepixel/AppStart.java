/*
 * Walks the app's real screen sequence, one activity at a time, in place of a device. It starts
 * from the launcher intent or a built share intent. Each pass builds the activity named by the
 * current intent, runs the main looper, prints the texts shown and saves a screenshot. The next
 * intent the activity started becomes the next pass's input. The walk stops when no activity was
 * started, when the started intent names no class (it is printed instead), or after six screens.
 */
package com.welvilia.purepixel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

/**
 * The app's start under Robolectric, standing in for the Android host (README: "Start the app").
 * Robolectric creates the Application from the manifest first; this then sends the launcher intent
 * (or a share with -Dshare.type=mime -Dshare.files=a,b), lets the main looper run so each screen
 * opens the next, and for each screen saves target/start/N-Screen.png and prints the texts it shows.
 * -Dstart.repeat=true starts as a repeat launch (the intro was seen before).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A share run is always marked as a repeat launch, like -Dstart.repeat=true. commit()
        // writes the flag synchronously, before the first screen can read it.
        if (Boolean.getBoolean("start.repeat") || System.getProperty("share.files") != null) {
            app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("isRepeatLaunch", true).commit();
        }
        // The launcher intent comes from the manifest's launcher activity, so the walk begins
        // where a tap on the app icon would.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String files = System.getProperty("share.files");
        if (files != null) {
            ArrayList<Uri> uris = new ArrayList<>();
            // Paths are comma-separated and made absolute against the working directory. For
            // example, "a.jpg,b.jpg" gives two file URIs and ACTION_SEND_MULTIPLE with an
            // ArrayList extra. A single path gives ACTION_SEND with one Uri extra.
            for (String f : files.split(",")) {
                uris.add(Uri.fromFile(new File(f).getAbsoluteFile()));
            }
            // The share intent names SplashActivity explicitly, so the loop can resolve its class
            // the same way as the launcher's.
            intent = new Intent(uris.size() > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND)
                    .setClassName(app, SplashActivity.class.getName())
                    .setType(System.getProperty("share.type", "image/*"));
            if (uris.size() > 1) {
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            } else {
                intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
            }
        }
        File out = new File("target/start");
        out.mkdirs();
        // Capped at six screens, so a pair of screens that keep opening each other cannot loop
        // forever.
        for (int screen = 1; intent != null && screen <= 6; screen++) {
            // asSubclass throws if the named class is not an Activity, which fails the run instead
            // of building something else.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Runs messages due within two seconds of fake time, so a screen that moves on after a
            // short delay has already started its successor.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            View decor = activity.getWindow().getDecorView();
            String name = screen + "-" + type.getSimpleName();
            System.out.println("== screen " + name);
            printTexts(decor);
            // Bitmap.createBitmap rejects a zero width or height, so a screen that was never laid
            // out gets no picture.
            if (decor.getWidth() > 0 && decor.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
                decor.draw(new Canvas(bitmap));
                try (FileOutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
                    // PNG is lossless, so the quality argument of 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
                }
            }
            intent = shadowOf(activity).getNextStartedActivity();
            // An intent with no component, such as an implicit view action, cannot be built into
            // an activity here. It is printed, and the walk ends.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("-> " + intent);
                intent = null;
            }
        }
    }

    /**
     * Depth-first over the view tree. isShown is false when the view or any ancestor is not
     * visible, so whole hidden subtrees are skipped. Buttons are TextViews too, so their labels
     * print. Empty texts are left out.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
