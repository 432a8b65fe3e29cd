/*
 * Loads AdMob interstitial ads and checks network state for the activities. loadFullScreenAd
 * starts a load and shows the ad as soon as it arrives. loadFullScreenAdByCounter does the same
 * only when the shared counter CC.startAd reaches a randomly chosen threshold. Both methods store
 * the ad in the static interstitialAd, and their listeners read that field back when the load
 * callback fires.
 */
package main.guidelines.tipsxenderfiletransfer;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class BannerAndFullAD {

    static AdView adView;
    /**
     * Shared by both loaders; each call replaces it, and the listeners read this field rather than
     * a captured local.
     */
    static InterstitialAd interstitialAd;
    static Handler second;

    /**
     * True only when there is an active network that reports itself connected; with no active
     * network (for example airplane mode) the info is null and the result is false.
     */
    public static boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static void loadFullScreenAd(final Context ctx) {

        interstitialAd = new InterstitialAd(ctx);
        interstitialAd.setAdUnitId(ctx.getResources().getString(R.string.admob_intersitials));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        interstitialAd.setAdListener(new FullAdListener(ctx) {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                // Shows the ad the moment loading completes, so it appears over whatever screen is
                // current at that time.
                if(interstitialAd.isLoaded()){
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);

            }
        });

    }
    public static void loadFullScreenAdByCounter(final Context ctx) {
        CC.startAd++;
        // Short-circuit means randInt is drawn only when the counter is below maxBig, so the ad
        // fires on the 7th, 8th or 9th call after a reset, never later: at 7 it fires if the draw
        // is 7, at 8 if the draw is 8, and at 9 always.
        if (CC.startAd == CC.maxBig || CC.startAd == CC.randInt(CC.minBig, CC.maxBig)) {
            CC.startAd = 0;

            interstitialAd = new InterstitialAd(ctx);
            interstitialAd.setAdUnitId(ctx.getResources().getString(R.string.admob_intersitials));
            interstitialAd.loadAd(new AdRequest.Builder().build());

            interstitialAd.setAdListener(new FullAdListener(ctx) {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);

                }
            });

        }
    }
}
