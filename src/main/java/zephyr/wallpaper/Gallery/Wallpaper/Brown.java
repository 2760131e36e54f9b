/*
 * Wallpaper screen for the img_6 drawable, the last card of the main list.
 */
package zephyr.wallpaper.Gallery.Wallpaper;

import zephyr.wallpaper.Gallery.WallpaperActivity;
import zephyr.wallpaper.R;

public class Brown extends WallpaperActivity {

    public Brown() {
        super(R.drawable.img_6);
    }
}
