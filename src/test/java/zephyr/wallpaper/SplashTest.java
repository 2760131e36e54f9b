/*
 * Checks the launcher path: the manifest's launch intent targets Splash, which fades in the app
 * name and hands off to the main list at three seconds.
 */
package zephyr.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import zephyr.wallpaper.Recycler.MainRecycler;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void launcherFadesInTheNameThenOpensMainListAfterThreeSeconds() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
        // The clock readings taken around create bound the moment when the three-second timer
        // could have been scheduled.
        long start = SystemClock.uptimeMillis();
        Splash splash = Robolectric.buildActivity(Splash.class, launch).create().get();
        long created = SystemClock.uptimeMillis();
        TextView name = splash.findViewById(R.id.iv);
        assertEquals(splash.getString(R.string.app_name), name.getText().toString());
        assertTrue(name.getAnimation() instanceof AlphaAnimation);

        // Idles to start + 2999, strictly before any timer set during create can fire; for
        // example, with start 100 and now 100 it idles 2999 ms.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(start + 2999 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Then idles to created + 3000, the latest moment the handoff can be due, so by now it
        // must have run.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(created + 3000 - SystemClock.uptimeMillis()));
        assertEquals(MainRecycler.class.getName(), Screens.next(splash).getComponent().getClassName());
    }
}
