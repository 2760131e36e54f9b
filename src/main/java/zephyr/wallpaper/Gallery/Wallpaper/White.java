/*
 * Wallpaper screen for the img_5 drawable; the base class does all the work.
 */
package zephyr.wallpaper.Gallery.Wallpaper;

import zephyr.wallpaper.Gallery.WallpaperActivity;
import zephyr.wallpaper.R;

public class White extends WallpaperActivity {

    public White() {
        super(R.drawable.img_5);
    }
}
