/*
 * Base for the single-wallpaper screens: a subclass passes one drawable id, onCreate shows it, and
 * the set button copies that resource's bytes into a cache file, wraps the file in a content URI
 * and offers it to apps that accept ACTION_ATTACH_DATA.
 */
package zephyr.wallpaper.Gallery;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import zephyr.wallpaper.BuildConfig;
import zephyr.wallpaper.R;

/**
 * One wallpaper: shows its image and hands it to the system's "Set as" chooser.
 */
public abstract class WallpaperActivity extends AppCompatActivity {
    private static final String TAG = "Wallpaper";
    /**
     * Drawable id fixed per subclass; it is used both for display and as the raw stream that gets
     * copied.
     */
    private final int ImageResource;

    protected WallpaperActivity(int imageResource) {
        ImageResource = imageResource;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper);

        ImageView image = findViewById(R.id.image);
        image.setImageResource(ImageResource);

        Button set = findViewById(R.id.set);
        set.setOnClickListener(v -> setAs());
    }

    // Copies the image into the cache folder, which GenericFileProvider serves to the chosen app
    private void setAs() {
        // The name is the same on every share, so each share overwrites the previous copy.
        File file = new File(getCacheDir(), "wallpaper.png");
        try (InputStream in = getResources().openRawResource(ImageResource);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, which ends the loop; each pass writes only the n
            // bytes just read.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.d(TAG, "setAs: " + e.getMessage());
            // When the copy fails, the chooser is not started.
            return;
        }
        // The authority must match the provider declared for the app; the test expects
        // zephyr.wallpaper.provider.
        Uri uri = FileProvider.getUriForFile(this, BuildConfig.APPLICATION_ID + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
        intent.setDataAndType(uri, "image/png");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.set_as)));
    }
}
