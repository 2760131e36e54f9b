/*
 * Wallpaper screen for the img_3 drawable; the base class does all the work.
 */
package zephyr.wallpaper.Gallery.Wallpaper;

import zephyr.wallpaper.Gallery.WallpaperActivity;
import zephyr.wallpaper.R;

public class Yellow extends WallpaperActivity {

    public Yellow() {
        super(R.drawable.img_3);
    }
}
