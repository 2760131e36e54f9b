/*
 * Wallpaper screen for the img_4 drawable; the base class does all the work.
 */
package zephyr.wallpaper.Gallery.Wallpaper;

import zephyr.wallpaper.Gallery.WallpaperActivity;
import zephyr.wallpaper.R;

public class Green extends WallpaperActivity {

    public Green() {
        super(R.drawable.img_4);
    }
}
