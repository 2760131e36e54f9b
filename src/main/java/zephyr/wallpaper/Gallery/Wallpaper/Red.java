/*
 * Wallpaper screen for img_1, which the main list's first card opens.
 */
package zephyr.wallpaper.Gallery.Wallpaper;

import zephyr.wallpaper.Gallery.WallpaperActivity;
import zephyr.wallpaper.R;

public class Red extends WallpaperActivity {

    public Red() {
        super(R.drawable.img_1);
    }
}
