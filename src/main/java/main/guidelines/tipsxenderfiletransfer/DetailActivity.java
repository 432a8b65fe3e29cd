/*
 * Shows one of five images chosen by the static code MainActivity.v1, which the tapped main-menu
 * button sets before starting this activity, and counts this opening toward the interstitial
 * counter.
 */
package main.guidelines.tipsxenderfiletransfer;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

public class DetailActivity extends AppCompatActivity {
    ImageView img;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // MainActivity's click handler already advanced the counter, so each tap advances it
        // twice.
        BannerAndFullAD.loadFullScreenAdByCounter(getApplicationContext());

         img=(ImageView)findViewById(R.id.img);


        // Any other value of v1 leaves the image defined in the layout.
        if(MainActivity.v1==100){
            img.setImageResource(R.drawable.img1);
        }
        else if(MainActivity.v1==200){
            img.setImageResource(R.drawable.img2);
        }
        else if(MainActivity.v1==300){
            img.setImageResource(R.drawable.img3);
        }
        else if(MainActivity.v1==400){
            img.setImageResource(R.drawable.img4);
        }
        else if(MainActivity.v1==500)
        {
            img.setImageResource(R.drawable.img5);

        }

    }
}
