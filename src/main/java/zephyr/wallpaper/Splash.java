/*
 * Shows the splash layout with its title fading in through the appearance animation, then opens
 * the main wallpaper list after a fixed delay.
 */
package zephyr.wallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import zephyr.wallpaper.Recycler.MainRecycler;

public class Splash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        TextView tv = findViewById(R.id.iv);

        tv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.appearance));

        // Handler() with no looper binds to the current thread, here the main thread, so
        // MainRecycler starts on the UI thread 3000 ms after onCreate.
        new Handler().postDelayed(() -> startActivity(new Intent(Splash.this, MainRecycler.class)
        ), 3000);
    }
}
