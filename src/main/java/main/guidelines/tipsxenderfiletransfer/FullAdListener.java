/*
 * Base AdMob listener whose callbacks do nothing. BannerAndFullAD subclasses it anonymously and
 * overrides onAdLoaded to show the ad, calling super first.
 */
package main.guidelines.tipsxenderfiletransfer;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class FullAdListener extends AdListener {

    private Context mContext;

    public FullAdListener(Context cx) {
        mContext = cx;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(int i) {

        // Each known error code is matched and then ignored, so a failed load ends silently with
        // no retry.
        switch (i) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR: break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST: break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:  break;
            case AdRequest.ERROR_CODE_NO_FILL:  break;
        }
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdClosed() {

    }
}
