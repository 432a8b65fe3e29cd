/*
 * Starts MainActivity under Robolectric from the launcher intent and checks the ads, the five
 * picture buttons, the back flow through MoreApps and the push registration that reaches the local
 * StoreServer. BannerAndFullAD and CC keep static state across tests, so a test sets the fields it
 * relies on before starting the activity. The main looper is idled before assertions so that
 * posted work, such as ad loads, has run.
 */
package main.guidelines.tipsxenderfiletransfer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import store.StoreServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Order matters: eachButtonOpensItsOwnPicture pairs each id with the picture at the same
     * index.
     */
    static final int[] BUTTONS = {R.id.book, R.id.guide, R.id.register, R.id.advance, R.id.freeregi};

    /**
     * Fails early if the manifest's launcher is not MainActivity, then creates, starts and resumes
     * it.
     */
    static MainActivity start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    @Test
    public void startShowsTheButtonsAndLoadsTheNativeAdOnlyOnline() {
        // Cleared first, so the next assert shows that starting the activity created the
        // interstitial.
        BannerAndFullAD.interstitialAd = null;
        MainActivity online = start();
        assertNotNull(BannerAndFullAD.interstitialAd);
        shadowOf(getMainLooper()).idle();
        for (int id : BUTTONS) {
            assertTrue(online.findViewById(id).isShown());
        }
        // A non-null background means the native ad has loaded, since loading sets a grey
        // background after the looper runs.
        assertNotNull(online.findViewById(R.id.adView).getBackground());

        // With no active network, a fresh start should skip the native ad load, so its view keeps
        // no background.
        shadowOf((ConnectivityManager) online.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity offline = start();
        shadowOf(getMainLooper()).idle();
        assertNull(offline.findViewById(R.id.adView).getBackground());
    }

    @Test
    public void eachButtonOpensItsOwnPicture() {
        int[] pictures = {R.drawable.img1, R.drawable.img2, R.drawable.img3, R.drawable.img4, R.drawable.img5};
        MainActivity main = start();
        for (int i = 0; i < BUTTONS.length; i++) {
            main.findViewById(BUTTONS[i]).performClick();
            Intent detail = shadowOf(main).getNextStartedActivity();
            assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
            DetailActivity opened = Robolectric.buildActivity(DetailActivity.class, detail).setup().get();
            // Compares the resource the shown drawable was built from, for example R.drawable.img3
            // for the third button, R.id.register.
            assertEquals(pictures[i], shadowOf(opened.img.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void fullScreenAdComesWhenTheCountReachesMaxBig() {
        MainActivity main = start();
        // The counter is reset so the click below gives exactly 1; below CC.maxBig the existing
        // interstitial is kept.
        CC.startAd = 0;
        InterstitialAd before = BannerAndFullAD.interstitialAd;
        main.findViewById(R.id.book).performClick();
        assertEquals(1, CC.startAd);
        assertSame(before, BannerAndFullAD.interstitialAd);

        // Opening the detail screen then brings the count to CC.maxBig; the test expects it back
        // at 0 and a new interstitial made.
        CC.startAd = CC.maxBig - 1;
        Robolectric.buildActivity(DetailActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        assertEquals(0, CC.startAd);
        assertNotSame(before, BannerAndFullAD.interstitialAd);
    }

    @Test
    public void backLeavesThroughMoreApps() {
        // Cleared so MoreApps starts without a list kept from an earlier test.
        CC.testflag = false;
        CC.liveMoreAppDatas = null;
        MainActivity main = start();
        main.onBackPressed();
        assertTrue(main.isFinishing());
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(MoreApps.class.getName(), more.getComponent().getClassName());

        MoreApps moreApps = Robolectric.buildActivity(MoreApps.class, more).setup().get();
        // Back alone does not leave MoreApps; only iv_no or iv_yes does.
        moreApps.onBackPressed();
        assertFalse(moreApps.isFinishing());
        moreApps.findViewById(R.id.iv_no).performClick();
        assertTrue(moreApps.isFinishing());
        // iv_no returns to MainActivity, while iv_yes below finishes with no new activity.
        assertEquals(MainActivity.class.getName(), shadowOf(moreApps).getNextStartedActivity().getComponent().getClassName());

        // A new instance from the same intent, because the first has already finished.
        moreApps = Robolectric.buildActivity(MoreApps.class, more).setup().get();
        moreApps.findViewById(R.id.iv_yes).performClick();
        assertTrue(moreApps.isFinishing());
        assertNull(shadowOf(moreApps).getNextStartedActivity());
    }

    @Test
    public void startHandsThePushRegistrationToTheServer() throws Exception {
        StoreServer.start();
        // The list is static and grows across tests, so only entries added after this count belong
        // to this start.
        int before = StoreServer.registrations.size();
        start();
        // Registration runs on a background thread, so the test polls instead of asserting at
        // once.
        MoreAppsTest.await(() -> StoreServer.registrations.size() > before);
        // Fields are appId, appName and regId, tab-separated, in the order gcm.php records them.
        String[] registration = StoreServer.registrations.get(StoreServer.registrations.size() - 1).split("\t");
        assertEquals("MSAadvanceregisterjp", registration[0]);
        assertEquals("Advance Register Jio Phone (MSA)", registration[1]);
        assertFalse(registration[2].isEmpty());
    }
}
