/*
 * Empty FileProvider subclass that inherits all file-sharing behaviour unchanged.
 */
package zephyr.wallpaper.Gallery;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
