/*
 * Holds static state shared by every activity: interstitial counter bounds, the more-apps server
 * URL and JSON keys, and the cached more-apps list with its fetch flag.
 */
package main.guidelines.tipsxenderfiletransfer;

import android.util.Log;

import java.util.ArrayList;
import java.util.Random;

public class CC {
    /**
     * True while a more-apps fetch may be started; cleared when one begins and set again on
     * failure.
     */
    public static boolean testflag = true;
    public static boolean flag1 = true;
    public static boolean flag2 = true;
    public static int startAd = 0;
    public static int minBig = 7;
    public static int maxBig = 9;
    public static int counter = 0;
    public static int width,height;
    public static final String BASE_URL = "http://store.example/More%20Apps/";
    public static final String TAG_ARRAY="frontlink";
    public static final String TAG_KEY_CATEGORY="categoryName";
    public static final String TAG_VALUE_CATEGORY="Magic Studio Apps";
    /**
     * Null until a fetch parses successfully, and reset to null if parsing fails.
     */
    public static ArrayList<MoreAppData> liveMoreAppDatas=null;
    /**
     * Inclusive range: with min 7 and max 9, nextInt(3) gives 0 to 2, so the result is 7, 8 or 9;
     * max below min makes nextInt throw.
     */
    public static int randInt(int min, int max) {
        Random rand = new Random();
        int randomNum = rand.nextInt((max - min) + 1) + min;
        Log.d(" random value", randomNum + "");
        return randomNum;
    }
}
