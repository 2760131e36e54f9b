/*
 * Shows a support screen where the user can watch a rewarded video from either of two ad
 * libraries, open the app's store listing, or go back to the main list. onCreate starts AdMob
 * initialization and both ad loads before wiring the buttons, so the ads can be ready by the time
 * a button is tapped. The AdMob ad is kept in rewardedAd, cleared after each show attempt, and
 * reloaded when it is dismissed. The Yandex ad is rebuilt and reloaded after dismissal through the
 * shared main-thread handler, whose pending posts are dropped in onDestroy.
 */
package zephyr.wallpaper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

import zephyr.wallpaper.Recycler.MainRecycler;

public class Donate extends AppCompatActivity {
    private static final String ADMOB_REWARDED = "YOUR_ADMOB_REWARDED_AD_UNIT_ID";
    private static final String YANDEX_REWARDED = "YOUR_YANDEX_REWARDED_AD_UNIT_ID";
    private static final String TAG = "Donate";
    /**
     * AdMob ad: null until onAdLoaded stores it, and set back to null after it fails to show or is
     * dismissed.
     */
    private com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
    /**
     * Yandex ad object, replaced by a new instance each time YandexRewarded runs.
     */
    private RewardedAd mRewardedAd;
    /**
     * Bound to the main looper so the delayed Yandex reload runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True from the start of an AdMob load until either of its callbacks fires.
     */
    boolean isLoading;
    Button rate, back, google_ads, yandex_ads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.donate);

        //inicializar AdMob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdmobRewardedAd();
        YandexRewarded();

        google_ads = findViewById(R.id.google_ads);
        google_ads.startAnimation(AnimationUtils.loadAnimation(this, R.anim.appearance));
        // Tapping before the AdMob ad has loaded does nothing, because showRewardedVideo acts only
        // when rewardedAd is non-null.
        google_ads.setOnClickListener(v -> {
            showRewardedVideo();
        });

        yandex_ads = findViewById(R.id.yandex_ads);
        yandex_ads.startAnimation(AnimationUtils.loadAnimation(this, R.anim.appearance));
        yandex_ads.setOnClickListener(v -> {
            mRewardedAd.show();
        });

        rate = findViewById(R.id.rate);
        rate.startAnimation(AnimationUtils.loadAnimation(this, R.anim.appearance));
        // The id check always matches, since this listener is attached only to the rate button.
        rate.setOnClickListener(view -> {
            if (view.getId() == R.id.rate) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=zephyr.wallpaper")));
            }
        });

        back = findViewById(R.id.back);
        back.startAnimation(AnimationUtils.loadAnimation(this, R.anim.appearance));
        back.setOnClickListener(view -> {
            if (view.getId() == R.id.back) {
                // Opens MainRecycler with a plain intent; this activity is not finished here.
                startActivity(new Intent(Donate.this, MainRecycler.class));
            }
        });

    }

    /**
     * Requests an AdMob rewarded ad only when none is held. On success the ad is stored for
     * showRewardedVideo; on failure the error message is logged and the field stays null, so a
     * later call can load again.
     */
    private void AdmobRewardedAd() {
        if (rewardedAd == null) {
            isLoading = true;
            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
            com.google.android.gms.ads.rewarded.RewardedAd.load(this, ADMOB_REWARDED,
                    adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d(TAG, loadAdError.getMessage());
                            rewardedAd = null;
                            isLoading = false;
                        }

                        @Override
                        public void onAdLoaded(@NonNull com.google.android.gms.ads.rewarded.RewardedAd ad) {
                            rewardedAd = ad;
                            isLoading = false;
                        }
                    });
        }
    }

    /**
     * Shows the held AdMob ad after attaching a content callback. The callback thanks the user
     * when the ad appears, and clears rewardedAd on a failed show or on dismissal so the same ad
     * is not shown twice.
     */
    private void showRewardedVideo() {
        if (rewardedAd == null) {
        } else {
            google_ads.setVisibility(View.VISIBLE);
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    Toast.makeText(Donate.this, getString(R.string.thank), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Unlike dismissal, a failed show clears the ad without starting a new load.
                    rewardedAd = null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Cleared before reloading, because AdmobRewardedAd only loads when the field
                    // is null.
                    rewardedAd = null;
                    AdmobRewardedAd();
                }
            });
            rewardedAd.show(this, rewardItem -> {
                int rewardAmount = rewardItem.getAmount();
                String rewardType = rewardItem.getType();
            });
        }
    }

    /**
     * Builds a new Yandex ad with the unit ID, attaches the event listener and starts loading.
     * Only dismissal acts: it schedules this method again so a fresh ad is loaded for the next
     * tap.
     */
    private void YandexRewarded() {
        mRewardedAd = new RewardedAd(this);
        mRewardedAd.setAdUnitId(YANDEX_REWARDED);
        final AdRequest adRequest = new AdRequest.Builder().build();
        mRewardedAd.setRewardedAdEventListener(new RewardedAdEventListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {

            }

            @Override
            public void onAdShown() {

            }

            @Override
            public void onAdDismissed() {
                // The reload is delayed by 30000 ms, which is 30 seconds after dismissal, and is
                // dropped if the screen is destroyed first.
                handler.postDelayed(() -> {

                    YandexRewarded();
                }, 30000);

            }

            @Override
            public void onRewarded(Reward reward) {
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

            @Override
            public void onAdClicked() {

            }
        });
        // The load starts after the listener is set, so load events reach it.
        mRewardedAd.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // Dropping pending posts keeps a delayed YandexRewarded from running after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        mRewardedAd.destroy();
        super.onDestroy();
    }
}
