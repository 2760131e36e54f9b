/*
 * Walks from the main list's first card to Red, checks its image, then follows the set button
 * through the chooser and reads the shared file back through the content resolver.
 */
package zephyr.wallpaper.Gallery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

import zephyr.wallpaper.Gallery.Wallpaper.Red;
import zephyr.wallpaper.R;
import zephyr.wallpaper.Recycler.MainRecycler;
import zephyr.wallpaper.Screens;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {

    @Test
    public void setAsHandsTheImageToTheChooserThroughTheProvider() throws Exception {
        MainRecycler main = Robolectric.buildActivity(MainRecycler.class).setup().get();
        shadowOf(main.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.recyclerview);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Red red = Screens.open(Screens.next(main));
        ImageView image = red.findViewById(R.id.image);
        // getCreatedFromResId confirms that the view shows the subclass's own drawable, img_1.
        assertEquals(R.drawable.img_1, shadowOf(image.getDrawable()).getCreatedFromResId());

        red.findViewById(R.id.set).performClick();
        Intent chooser = shadowOf(red).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real request in EXTRA_INTENT.
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals("image/png", attach.getType());
        Uri uri = attach.getData();
        assertEquals("content", uri.getScheme());
        assertEquals("zephyr.wallpaper.provider", uri.getAuthority());
        // Reading through the resolver exercises the provider end to end; the bytes must equal the
        // raw resource exactly.
        try (InputStream shared = red.getContentResolver().openInputStream(uri);
             InputStream original = red.getResources().openRawResource(R.drawable.img_1)) {
            assertArrayEquals(original.readAllBytes(), shared.readAllBytes());
        }
    }
}
