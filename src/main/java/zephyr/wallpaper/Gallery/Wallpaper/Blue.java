/*
 * Wallpaper screen for the img_2 drawable; the base class does all the work.
 */
package zephyr.wallpaper.Gallery.Wallpaper;

import zephyr.wallpaper.Gallery.WallpaperActivity;
import zephyr.wallpaper.R;

public class Blue extends WallpaperActivity {

    public Blue() {
        super(R.drawable.img_2);
    }
}
