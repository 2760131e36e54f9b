package zephyr.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import zephyr.wallpaper.Recycler.MainRecycler;

@RunWith(RobolectricTestRunner.class)
public class DonateTest {
    private Donate donate;

    @Before
    public void setUp() {
        donate = Robolectric.buildActivity(Donate.class).setup().get();
        shadowOf(donate.getMainLooper()).idle();
    }

    @Test
    public void admobRewardedAdThanksThenLoadsTheNextOne() {
        donate.findViewById(R.id.google_ads).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(donate.getString(R.string.thank), ShadowToast.getTextOfLatestToast());
        // The next ad is still loading: nothing happens.
        donate.findViewById(R.id.google_ads).performClick();
        // The reload only lands on a later looper turn, so a click before idling shows nothing and
        // the toast count stays at 1.
        assertEquals(1, ShadowToast.shownToastCount());
        shadowOf(donate.getMainLooper()).idle();
        donate.findViewById(R.id.google_ads).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void yandexRewardedAdShowsAndReloadsThirtySecondsAfterDismissal() {
        donate.findViewById(R.id.yandex_ads).performClick();
        assertEquals(1, Screens.logged("YandexMobileAds", "rewarded shown"));
        // One millisecond short of 30 seconds, only the load from setup has logged.
        shadowOf(donate.getMainLooper()).idleFor(Duration.ofMillis(29999));
        assertEquals(1, Screens.logged("YandexMobileAds", "rewarded loaded"));
        // At exactly 30000 ms after the show, the second load runs.
        shadowOf(donate.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(2, Screens.logged("YandexMobileAds", "rewarded loaded"));
    }

    @Test
    public void rateOpensTheStorePage() {
        donate.findViewById(R.id.rate).performClick();
        Intent intent = shadowOf(donate).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=zephyr.wallpaper"), intent.getData());
    }

    @Test
    public void backReturnsToMainList() {
        donate.findViewById(R.id.back).performClick();
        // Screens.next also fails if the started screen cannot be resolved from the manifest.
        assertEquals(MainRecycler.class.getName(), Screens.next(donate).getComponent().getClassName());
    }
}
