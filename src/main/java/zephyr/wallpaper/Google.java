package zephyr.wallpaper;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows Google's page inside the app.
 */
public class Google extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.google);

        WebView web = findViewById(R.id.web);
        // Without a client, links would leave the app for the browser.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl("https://www.google.com");
    }
}
