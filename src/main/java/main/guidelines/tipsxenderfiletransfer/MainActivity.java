/*
 * Main menu with five image buttons. Creating it starts an interstitial that shows on load and,
 * only when online, requests a native banner. Each button stores a distinct code in the static v1,
 * advances the ad counter and opens DetailActivity, which reads v1 to pick its image. Back closes
 * this screen and opens the MoreApps exit screen.
 */
package main.guidelines.tipsxenderfiletransfer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView b1,b2,b3,b4,b5;
    /**
     * Static so DetailActivity can read it after startActivity; it must be set before that call,
     * and it keeps its last value across instances.
     */
    public static  int v1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        MyCustomGCM.myGCM(MainActivity.this, "MSAadvanceregisterjp", "Advance Register Jio Phone (MSA)");
        // Runs on every creation of this activity, so each return to the menu requests and shows a
        // new interstitial.
        BannerAndFullAD.loadFullScreenAd(getApplicationContext());
        NativeExpressAdView adView = (NativeExpressAdView)findViewById(R.id.adView);
        // Offline, the banner is never requested and stays empty; it is not retried later.
        if(BannerAndFullAD.isNetworkAvailable(getApplicationContext())){
            adView.loadAd(new AdRequest.Builder().build());
        }
         b1=(ImageView)findViewById(R.id.book);
         b1.setOnClickListener(this);
         b2=(ImageView)findViewById(R.id.guide);
         b2.setOnClickListener(this);
         b3=(ImageView)findViewById(R.id.register);
         b3.setOnClickListener(this);
         b4=(ImageView)findViewById(R.id.advance);
         b4.setOnClickListener(this);
         b5=(ImageView)findViewById(R.id.freeregi);
         b5.setOnClickListener(this);

    }

    @Override
    public void onBackPressed() {
        // super already finishes this activity; MoreApps is then started so the user sees the exit
        // screen instead of leaving directly.
        super.onBackPressed();
        startActivity(new Intent(MainActivity.this, MoreApps.class));
        finish();
    }
    @Override
    public void onClick(View v) {

        // Buttons are matched by reference; for example tapping b3 sets v1 to 300, and
        // DetailActivity then shows img3.
        if(v==b1)
        {
            v1=100;
            // With DetailActivity also counting, the counter rises by 2 per tap: starting from 0,
            // taps one to three reach 6, and the ad fires on the fourth tap (at 7 or 8) or the
            // fifth (at 9).
            BannerAndFullAD.loadFullScreenAdByCounter(getApplicationContext());

            startActivity(new Intent(MainActivity.this,DetailActivity.class));
        }
        else if(v==b2)
        {
            v1=200;
            BannerAndFullAD.loadFullScreenAdByCounter(getApplicationContext());
            startActivity(new Intent(MainActivity.this,DetailActivity.class));
        }
        else if(v==b3)
        {
            v1=300;
            BannerAndFullAD.loadFullScreenAdByCounter(getApplicationContext());
            startActivity(new Intent(MainActivity.this,DetailActivity.class));
        }
        else if(v==b4)
        {
            v1=400;
            BannerAndFullAD.loadFullScreenAdByCounter(getApplicationContext());
            startActivity(new Intent(MainActivity.this,DetailActivity.class));
        }
        else if(v==b5)
        {
            v1=500;
            BannerAndFullAD.loadFullScreenAdByCounter(getApplicationContext());
            startActivity(new Intent(MainActivity.this,DetailActivity.class));
        }
    }
}
