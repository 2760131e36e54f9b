/*
 * Checks the main list under Robolectric: six titled image cards in a two-column grid, each
 * opening its wallpaper screen behind an AdMob interstitial with a Yandex fallback, plus the
 * Google and donate buttons.
 */
package zephyr.wallpaper.Recycler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import zephyr.wallpaper.Donate;
import zephyr.wallpaper.Gallery.Wallpaper.Blue;
import zephyr.wallpaper.Gallery.Wallpaper.Brown;
import zephyr.wallpaper.Gallery.Wallpaper.Green;
import zephyr.wallpaper.Gallery.Wallpaper.Red;
import zephyr.wallpaper.Gallery.Wallpaper.White;
import zephyr.wallpaper.Gallery.Wallpaper.Yellow;
import zephyr.wallpaper.Google;
import zephyr.wallpaper.R;
import zephyr.wallpaper.Screens;

@RunWith(RobolectricTestRunner.class)
public class MainRecyclerTest {
    /**
     * Parallel arrays indexed by adapter position, giving the title and the screen class of each
     * card.
     */
    private static final String[] TITLES = {"Red", "Blue", "Yellow", "Green", "White", "Brown"};
    private static final Class<?>[] SCREENS = {Red.class, Blue.class, Yellow.class, Green.class, White.class, Brown.class};

    private MainRecycler main;
    private RecyclerView list;

    @Before
    public void setUp() {
        main = Robolectric.buildActivity(MainRecycler.class).setup().get();
        shadowOf(main.getMainLooper()).idle();
        list = main.findViewById(R.id.recyclerview);
    }

    /**
     * Assumes the holder at that position is laid out; findViewHolderForAdapterPosition returns
     * null otherwise, and this throws NullPointerException.
     */
    private View card(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsSixCardsInTwoColumns() {
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(6, list.getAdapter().getItemCount());
        // Expected drawables in card order, from img_1 at position 0 up to img_6 at position 5.
        int[] images = {R.drawable.img_1, R.drawable.img_2, R.drawable.img_3, R.drawable.img_4, R.drawable.img_5, R.drawable.img_6};
        for (int i = 0; i < 6; i++) {
            assertEquals(TITLES[i], ((TextView) card(i).findViewById(R.id.title)).getText().toString());
            ImageView image = card(i).findViewById(R.id.imageview);
            assertEquals(images[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void cardShowsItsInterstitialThenFallsBackUntilTheSlotReloads() {
        // The clock never advances inside this loop, so all six fallbacks fall due at the same
        // instant.
        for (int i = 0; i < 6; i++) {
            // Slot loaded: the AdMob interstitial shows, and its dismissal opens the card's screen.
            card(i).performClick();
            // The count is cumulative across cards: after card i it is i + 1, so after card 2
            // (Yellow) it is 3.
            assertEquals(i + 1, Screens.logged("GoogleMobileAds", "interstitial shown"));
            assertEquals(SCREENS[i].getName(), Screens.next(main).getComponent().getClassName());
            // Slot emptied by the dismissal: the screen opens at once and the fallback is set.
            card(i).performClick();
            assertEquals(i + 1, Screens.logged("GoogleMobileAds", "interstitial shown"));
            assertEquals(SCREENS[i].getName(), Screens.next(main).getComponent().getClassName());
        }
        // One millisecond before the 30-second mark, no fallback has shown yet.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(29999));
        assertEquals(0, Screens.logged("YandexMobileAds", "interstitial shown"));
        shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(1));
        // At 30000 ms all six fallbacks show together, one for each card that was clicked twice.
        assertEquals(6, Screens.logged("YandexMobileAds", "interstitial shown"));

        // The slots have reloaded: the interstitial shows again.
        card(0).performClick();
        // Seven means six from the loop plus this one, so slot 0 has been reloaded by now.
        assertEquals(7, Screens.logged("GoogleMobileAds", "interstitial shown"));
        assertEquals(Red.class.getName(), Screens.next(main).getComponent().getClassName());
    }

    @Test
    public void googleButtonOpensGooglesPage() throws Exception {
        main.findViewById(R.id.google).performClick();
        Google google = Screens.open(Screens.next(main));
        WebView web = google.findViewById(R.id.web);
        // getLastLoadedUrl reports the address that the WebView was asked to load.
        assertEquals("https://www.google.com", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void adButtonOpensDonate() {
        main.findViewById(R.id.ad).performClick();
        // The Donate screen is only checked as started here, not opened.
        assertEquals(Donate.class.getName(), Screens.next(main).getComponent().getClassName());
    }
}
