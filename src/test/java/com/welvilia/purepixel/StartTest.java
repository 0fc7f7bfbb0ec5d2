/*
 * Starts SplashActivity with the package's launcher intent and checks which screen it opens once
 * its delay has passed. The choice depends on the "isRepeatLaunch" flag in the "data" preferences.
 * startFromLauncher checks that nothing is started before the clock moves, advances the main
 * looper one second, and returns the started intent.
 */
package com.welvilia.purepixel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Intent startFromLauncher() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Nothing may start at once; navigation waits for the delay.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The paused looper's clock moves ahead 1000 ms, which runs the delayed navigation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchOpensTheIntroAfterOneSecond() {
        // The manifest's application class must be PurePixelApp for startup to go through it.
        assertEquals(PurePixelApp.class, RuntimeEnvironment.getApplication().getClass());
        assertEquals(IntroActivity.class.getName(), startFromLauncher().getComponent().getClassName());
    }

    @Test
    public void repeatLaunchOpensTheGallery() {
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE)
                .edit().putBoolean("isRepeatLaunch", true).commit();
        assertEquals(MainActivity.class.getName(), startFromLauncher().getComponent().getClassName());
    }
}
