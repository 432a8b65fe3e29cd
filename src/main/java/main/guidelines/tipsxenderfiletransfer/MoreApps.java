/*
 * Full-screen exit screen reached by pressing back in MainActivity. It shows a three-column grid
 * of other apps, fetched from the server at most once successfully per process and cached in
 * CC.liveMoreAppDatas. CC.testflag gates fetching: it is cleared when a request starts and set
 * back on failure, so a later opening retries. The no button reopens MainActivity and the yes
 * button closes this screen; the back key is ignored.
 */
package main.guidelines.tipsxenderfiletransfer;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoreApps extends Activity implements View.OnClickListener {

    private MoreAppAdapter mMoreAppAdapter;
    private RecyclerView mMoreAppRecycler;
    ImageView iv_no,iv_yes;

    ArrayList<MoreAppData> moreAppDatas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title feature has to be requested before setContentView, or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.moreapps);
        iv_no=findViewById(R.id.iv_no);
        iv_yes=findViewById(R.id.iv_yes);
        iv_no.setOnClickListener(this);
        iv_yes.setOnClickListener(this);

        // With the flag set, a fetch starts only when online; offline, the grid stays empty until
        // a later opening. With the flag clear, the cached list is shown whenever it exists.
        if(CC.testflag){
            if(isOnline()) {
                // Cleared before the request so another opening while it is pending does not start
                // a second one.
                CC.testflag=false;
                loadMoreApps();
            }
        }
        else {
            if(!isOnline()&&CC.liveMoreAppDatas!=null){
                loadRecycler();
            }
            else {
                if(CC.testflag){
                    try {
                        CC.testflag=false;
                        loadMoreApps();
                    }
                    catch (Exception ex){

                    }
                }
                else {
                    try {
                        if(CC.liveMoreAppDatas!=null){
                            loadRecycler();
                        }
                    }
                    catch (Exception ex){

                    }
                }
            }
        }
    }

    /**
     * Posts the category to the server and loads the returned app list
     */
    private void loadMoreApps() {


        // Fetches only when nothing is cached and the device is online; otherwise shows the cache
        // if there is one.
        if (CC.liveMoreAppDatas==null&&isOnline()) {

            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            // Sent as a form field naming the category whose apps the server should return.
            params.put(CC.TAG_KEY_CATEGORY, CC.TAG_VALUE_CATEGORY);

            client.post(CC.BASE_URL+"json.php", params, new TextHttpResponseHandler() {



                @Override
                public void onSuccess(int statusCode, Header[] headers, String response) {
                    try {

                        // Expects an object holding an array under frontlink whose elements have
                        // logo and link_path strings; a missing key throws and lands in the catch
                        // below.
                        JSONArray results = new JSONObject(response).getJSONArray(CC.TAG_ARRAY);


                        // Kept static so the list outlives this activity and later openings skip
                        // the request.
                        CC.liveMoreAppDatas = new ArrayList<>();
                        for (int i = 0; i < results.length(); i++) {
                            JSONObject catObj = results.getJSONObject(i);

                            MoreAppData currentRecord = new MoreAppData();
                            currentRecord.setLogo(catObj.getString("logo"));
                            currentRecord.setLink(catObj.getString("link_path"));

                            CC.liveMoreAppDatas.add(currentRecord);

                        }
                        loadRecycler();
                    } catch (final Exception e) {
                        // Drops any partly filled list and allows the next opening to fetch again.
                        CC.liveMoreAppDatas=null;
                        CC.testflag=true;
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                    // An HTTP or network failure leaves the cache null and allows a retry on the
                    // next opening.
                    CC.testflag=true;
                }
            });

        }
        else {
            if(CC.liveMoreAppDatas!=null){
                loadRecycler();
            }
        }

    }


    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // Requires the active network to be both available and connected.
        return(cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected());
    }

    private void loadRecycler() {

        // Shallow copy: the adapter gets its own list of the same MoreAppData objects.
        moreAppDatas=new ArrayList<>();
        for (int i = 0; i < CC.liveMoreAppDatas.size(); i++) {

            if (i < CC.liveMoreAppDatas.size()) {
                moreAppDatas.add(CC.liveMoreAppDatas.get(i));
            }
        }

        mMoreAppRecycler = findViewById(R.id.recycler_more);
        // The list does not change after the adapter is set, so fixed size holds.
        mMoreAppRecycler.setHasFixedSize(true);


        mMoreAppRecycler.setLayoutManager(new GridLayoutManager(this,3));
        //Create the grid adapter instance
        mMoreAppAdapter = new MoreAppAdapter(moreAppDatas, MoreApps.this);
        // Set the Adapter for RecyclerView
        mMoreAppRecycler.setAdapter(mMoreAppAdapter);

    }

    /**
     * Left empty so the screen can only be left through the two buttons.
     */
    @Override
    public void onBackPressed() {


    }
    @Override
    public void onClick(View v) {
        // Returns to the menu as a new MainActivity, since the old one finished before opening
        // this screen.
        if (v.getId() == R.id.iv_no) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
        // Only closes this screen; MainActivity finished itself earlier, so it is not shown again.
        if (v.getId() == R.id.iv_yes) {
            finish();
        }
    }
}
