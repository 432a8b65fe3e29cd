/*
 * Registers the install for push messages and posts the resulting registration id, together with
 * the given app id and name, to gcm.php on the server at CC.BASE_URL. It returns at once when
 * there is no network, and does all other work on a new thread so the calling activity is not
 * blocked.
 */
package main.guidelines.tipsxenderfiletransfer;

import android.app.Activity;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class MyCustomGCM {

    /**
     * Registers this install for push messages and hands its registration id to the server
     */
    public static void myGCM(final Activity activity, final String appId, final String appName) {
        // Offline, nothing is registered or sent, and no later retry is made here.
        if (!BannerAndFullAD.isNetworkAvailable(activity)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The sender id comes from the gcm_sender_id string resource; if this throws,
                    // the catch below also skips the post.
                    String regId = GoogleCloudMessaging.getInstance(activity).register(activity.getString(R.string.gcm_sender_id));

                    RequestParams params = new RequestParams();
                    params.put("appId", appId);
                    params.put("appName", appName);
                    params.put("regId", regId);

                    // SyncHttpClient runs the request on the current thread and calls the handler
                    // before returning, which is why the whole sequence runs on the worker thread.
                    new SyncHttpClient().post(CC.BASE_URL + "gcm.php", params, new TextHttpResponseHandler() {

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String response) {

                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {

                        }
                    });
                } catch (Exception ex) {

                }
            }
        }).start();
    }
}
