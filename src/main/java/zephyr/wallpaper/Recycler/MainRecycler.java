/*
 * Shows six wallpaper cards in a two-column grid and puts an interstitial ad in front of each
 * wallpaper screen. onCreate starts six AdMob loads, one slot per card, then builds the card list
 * and the grid; card position N uses slot N+1 and opens one fixed wallpaper activity. When a
 * card's slot holds a loaded ad, the click only shows it, and the ad's dismissal or show-failure
 * callback clears the slot, schedules a reload 30 seconds later and opens the wallpaper. When the
 * slot is empty, the click opens the wallpaper at once and schedules a delayed Yandex fallback ad.
 * All delayed work runs on one main-looper handler that onDestroy empties.
 */
package zephyr.wallpaper.Recycler;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

import java.util.ArrayList;

import zephyr.wallpaper.Donate;
import zephyr.wallpaper.Gallery.Wallpaper.Blue;
import zephyr.wallpaper.Gallery.Wallpaper.Brown;
import zephyr.wallpaper.Gallery.Wallpaper.Green;
import zephyr.wallpaper.Gallery.Wallpaper.Red;
import zephyr.wallpaper.Gallery.Wallpaper.White;
import zephyr.wallpaper.Gallery.Wallpaper.Yellow;
import zephyr.wallpaper.Google;
import zephyr.wallpaper.R;

public class MainRecycler extends AppCompatActivity {

    // Interstitial ads, one per card
    private InterstitialAd gInterstitialAd_1;
    private InterstitialAd gInterstitialAd_2;
    private InterstitialAd gInterstitialAd_3;
    private InterstitialAd gInterstitialAd_4;
    private InterstitialAd gInterstitialAd_5;
    private InterstitialAd gInterstitialAd_6;

    /**
     * The single Yandex fallback ad shared by all six cards. Each fallback call replaces it, and
     * onDestroy destroys it.
     */
    private com.yandex.mobile.ads.interstitial.InterstitialAd mInterstitialAd;
    private static final String YANDEX = "YandexMobileAds";
    /**
     * All six AdMob slots load from this one unit id and differ only in the wallpaper that their
     * dismissal opens.
     */
    private static final String ADMOB_INTER = "YOUR_ADMOB_INTERSTITIAL_ID";
    private static final String YANDEX_INTER = "YOUR_YANDEX_INTERSTITIAL_ID";
    // Runs the delayed reloads and fallback loads; whatever is pending is dropped at onDestroy.
    private final Handler handler = new Handler(Looper.getMainLooper());

    // Buttons
    Button google, ad;

    // Arraylist that stores card data
    private ArrayList<MainItem> GalleryList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or the buttons and the
        // RecyclerView would come back null.
        setContentView(R.layout.main_recycler);

        // Ad's service initialization
        MobileAds.initialize(this, initializationStatus -> {
        });

        // The loads start right after initialize without waiting for its empty callback. Each load
        // fills its own slot from its own callback, so a slot stays null until that callback
        // arrives, and an early click takes the fallback path.
        loadAd_1();
        loadAd_2();
        loadAd_3();
        loadAd_4();
        loadAd_5();
        loadAd_6();

        google = findViewById(R.id.google);
        google.setOnClickListener(view -> {
            // The listener is attached only to this button, so this id check always matches.
            if (view.getId() == R.id.google) {
                Intent intent = new Intent(MainRecycler.this, Google.class);
                startActivity(intent);
            }
        });

        ad = findViewById(R.id.ad);
        ad.setOnClickListener(view -> {
            if (view.getId() == R.id.ad) {
                Intent intent = new Intent(MainRecycler.this, Donate.class);
                startActivity(intent);
            }
        });

        // Fills the list of cards
        buildGalleryList();

        // Sets up the grid of cards and their clicks
        buildRecyclerView();
    }

    // Each method loads an interstitial; once it is dismissed or fails to show, it is reloaded after 30 seconds and the wallpaper screen opens
    public void loadAd_1() {
        // Each attempt, including each 30-second retry, builds a fresh request.
        AdRequest gAdRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, ADMOB_INTER, gAdRequest,
                new InterstitialAdLoadCallback() {
                    // After a failed load the slot stays null, and card 0 takes the fallback path
                    // until the retry 30 s later succeeds.
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The wallpaper opens only from the dismissal or failure callback, because
                        // the click handler calls show() and nothing else when an ad is ready.
                        gInterstitialAd_1 = interstitialAd;
                        // The content callback is attached as soon as the ad arrives, before any
                        // click can call show(), so the dismissal and failure paths are always in
                        // place.
                        gInterstitialAd_1.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // The slot is cleared before the reload is scheduled, so a click
                                // on card 0 during the wait takes the fallback path and never
                                // reshows a used ad. For example, an ad dismissed at time t leaves
                                // the slot null until the load posted for t+30 s succeeds.
                                gInterstitialAd_1 = null;
                                handler.postDelayed(() -> loadAd_1(), 30000);
                                Intent intent = new Intent(MainRecycler.this, Red.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                gInterstitialAd_1 = null;
                                // A show failure is routed through the dismissal path, so it also
                                // ends with a reload in 30 s and the Red screen opening.
                                onAdDismissedFullScreenContent();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Failed loads retry every 30 s with no limit on attempts. onDestroy drops
                        // any retry that is still waiting.
                        handler.postDelayed(() -> loadAd_1(), 30000);
                    }
                });
    }

    /**
     * Same flow as loadAd_1 for slot 2, used by card 1, with dismissal leading to Blue.
     */
    public void loadAd_2() {
        AdRequest gAdRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, ADMOB_INTER, gAdRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        gInterstitialAd_2 = interstitialAd;
                        gInterstitialAd_2.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                gInterstitialAd_2 = null;
                                handler.postDelayed(() -> loadAd_2(), 30000);
                                Intent intent = new Intent(MainRecycler.this, Blue.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                gInterstitialAd_2 = null;
                                onAdDismissedFullScreenContent();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        handler.postDelayed(() -> loadAd_2(), 30000);
                    }
                });
    }

    /**
     * Same flow for slot 3, used by card 2, with dismissal leading to Yellow.
     */
    public void loadAd_3() {
        AdRequest gAdRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, ADMOB_INTER, gAdRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        gInterstitialAd_3 = interstitialAd;
                        gInterstitialAd_3.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                gInterstitialAd_3 = null;
                                handler.postDelayed(() -> loadAd_3(), 30000);
                                Intent intent = new Intent(MainRecycler.this, Yellow.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                gInterstitialAd_3 = null;
                                onAdDismissedFullScreenContent();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        handler.postDelayed(() -> loadAd_3(), 30000);
                    }
                });
    }

    /**
     * Same flow for slot 4, used by card 3, with dismissal leading to Green.
     */
    public void loadAd_4() {
        AdRequest gAdRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, ADMOB_INTER, gAdRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        gInterstitialAd_4 = interstitialAd;
                        gInterstitialAd_4.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                gInterstitialAd_4 = null;
                                handler.postDelayed(() -> loadAd_4(), 30000);
                                Intent intent = new Intent(MainRecycler.this, Green.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                gInterstitialAd_4 = null;
                                onAdDismissedFullScreenContent();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        handler.postDelayed(() -> loadAd_4(), 30000);
                    }
                });
    }

    /**
     * Same flow for slot 5, used by card 4, with dismissal leading to White.
     */
    public void loadAd_5() {
        AdRequest gAdRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, ADMOB_INTER, gAdRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        gInterstitialAd_5 = interstitialAd;
                        gInterstitialAd_5.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                gInterstitialAd_5 = null;
                                handler.postDelayed(() -> loadAd_5(), 30000);
                                Intent intent = new Intent(MainRecycler.this, White.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                gInterstitialAd_5 = null;
                                onAdDismissedFullScreenContent();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        handler.postDelayed(() -> loadAd_5(), 30000);
                    }
                });
    }

    /**
     * Same flow for slot 6, used by card 5, with dismissal leading to Brown.
     */
    public void loadAd_6() {
        AdRequest gAdRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, ADMOB_INTER, gAdRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        gInterstitialAd_6 = interstitialAd;
                        gInterstitialAd_6.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                gInterstitialAd_6 = null;
                                handler.postDelayed(() -> loadAd_6(), 30000);
                                Intent intent = new Intent(MainRecycler.this, Brown.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                gInterstitialAd_6 = null;
                                onAdDismissedFullScreenContent();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        handler.postDelayed(() -> loadAd_6(), 30000);
                    }
                });
    }

    // Fallback interstitial, loaded after 30 seconds and shown as soon as it loads
    public void YandexInterstitial() {

        // The Yandex SDK is initialized on every fallback call, before the ad object is created.
        // Its callback only writes a log line.
        com.yandex.mobile.ads.common.MobileAds.initialize(this, () -> Log.d(YANDEX, "SDK initialized"));

        // Each call destroys the previous ad object and replaces it with a new one and a new
        // listener.
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
        // The new ad is tied to this activity, which is why onDestroy must destroy it.
        mInterstitialAd = new com.yandex.mobile.ads.interstitial.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(YANDEX_INTER);

        com.yandex.mobile.ads.common.AdRequest adRequest = new com.yandex.mobile.ads.common.AdRequest.Builder().build();

        // The listener is attached before the delayed load is posted, so the loaded event can
        // never arrive without a handler.
        mInterstitialAd.setInterstitialAdEventListener(new InterstitialAdEventListener() {
            @Override
            public void onAdLoaded() {
                // The ad is shown as soon as it loads. The load starts 30 s after a click that has
                // already opened a wallpaper screen, so the ad appears whenever that delayed load
                // finishes.
                mInterstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
                // A failed fallback is only logged and not retried. Another fallback happens only
                // when a card is clicked while its AdMob slot is empty.
                Log.d(YANDEX, "onAdFailedToLoad: " + adRequestError.getDescription());
            }

            @Override
            public void onAdShown() {
            }

            @Override
            public void onAdDismissed() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onLeftApplication() {
            }

            @Override
            public void onReturnedToApplication() {
            }

            @Override
            public void onImpression(ImpressionData impressionData) {
            }
        });

        // The lambda reads mInterstitialAd when it runs, 30 seconds from now, not when it is
        // posted. It reuses the request built above.
        handler.postDelayed(() -> mInterstitialAd.loadAd(adRequest), 30000);
    }

    @Override
    protected void onDestroy() {
        // Drops every pending AdMob retry and delayed Yandex load, so none of them starts after
        // the activity is gone.
        handler.removeCallbacksAndMessages(null);
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
        super.onDestroy();
    }

    // Adds the image and caption of each card to the list
    public void buildGalleryList() {
        // The order of the adds fixes card positions 0 to 5. The click switch and the six ad slots
        // rely on these positions, so any reordering must be mirrored there.
        GalleryList = new ArrayList<>();
        // Titles are resolved with getString while the list is built, so they use the current
        // locale at that moment.
        GalleryList.add(new MainItem(R.drawable.img_1, getString(R.string.card_1)));
        GalleryList.add(new MainItem(R.drawable.img_2, getString(R.string.card_2)));
        GalleryList.add(new MainItem(R.drawable.img_3, getString(R.string.card_3)));
        GalleryList.add(new MainItem(R.drawable.img_4, getString(R.string.card_4)));
        GalleryList.add(new MainItem(R.drawable.img_5, getString(R.string.card_5)));
        GalleryList.add(new MainItem(R.drawable.img_6, getString(R.string.card_6)));
    }

    // Setting a click on a card and the ability to navigate to another activity
    private void buildRecyclerView() {
        RecyclerView recyclerview;
        RecyclerView.LayoutManager gLayoutManager;
        MainAdapter mAdapter;

        recyclerview = findViewById(R.id.recyclerview);
        // With two columns, the six cards form three rows.
        gLayoutManager = new GridLayoutManager(this, 2);

        mAdapter = new MainAdapter(GalleryList);
        recyclerview.setLayoutManager(gLayoutManager);
        recyclerview.setAdapter(mAdapter);

        // The listener is set while onCreate is still running, before the first layout creates any
        // view holder, so every card receives it.
        mAdapter.setOnItemClickListener(position -> {
            // Positions 0 to 5 match the list built above. Any other position matches no case, and
            // the click does nothing.
            switch (position) {
                case 0:
                    // With a loaded ad, only show() runs here and the wallpaper opens from the
                    // ad's dismissal or failure callback. Otherwise the fallback ad is scheduled
                    // and the wallpaper opens at once.
                    if (gInterstitialAd_1 != null) {
                        gInterstitialAd_1.show(this);
                    } else {
                        // The fallback only schedules its load 30 s ahead, so the Red screen below
                        // opens right away.
                        YandexInterstitial();
                        Intent intent = new Intent(MainRecycler.this, Red.class);
                        startActivity(intent);
                    }
                    break;

                // Card 1 follows the same rule with slot 2, opening Blue.
                case 1:
                    if (gInterstitialAd_2 != null) {
                        gInterstitialAd_2.show(this);
                    } else {
                        YandexInterstitial();
                        Intent intent = new Intent(MainRecycler.this, Blue.class);
                        startActivity(intent);
                    }
                    break;

                // Card 2 uses slot 3 and opens Yellow.
                case 2:
                    if (gInterstitialAd_3 != null) {
                        gInterstitialAd_3.show(this);
                    } else {
                        YandexInterstitial();
                        Intent intent = new Intent(MainRecycler.this, Yellow.class);
                        startActivity(intent);
                    }
                    break;

                // Card 3 uses slot 4 and opens Green.
                case 3:
                    if (gInterstitialAd_4 != null) {
                        gInterstitialAd_4.show(this);
                    } else {
                        YandexInterstitial();
                        Intent intent = new Intent(MainRecycler.this, Green.class);
                        startActivity(intent);
                    }
                    break;

                // Card 4 uses slot 5 and opens White.
                case 4:
                    if (gInterstitialAd_5 != null) {
                        gInterstitialAd_5.show(this);
                    } else {
                        YandexInterstitial();
                        Intent intent = new Intent(MainRecycler.this, White.class);
                        startActivity(intent);
                    }
                    break;

                // Card 5 uses slot 6 and opens Brown.
                case 5:
                    if (gInterstitialAd_6 != null) {
                        gInterstitialAd_6.show(this);
                    } else {
                        YandexInterstitial();
                        Intent intent = new Intent(MainRecycler.this, Brown.class);
                        startActivity(intent);
                    }
                    break;
            }
        });
    }
}
