/*
 * Tests the MoreApps grid against the local StoreServer: the list it shows online, the kept list
 * shown offline, the link a tap opens, and how server errors leave the grid. The await helper
 * polls and idles the main looper because the list and logos arrive asynchronously. Before each
 * test the server is started and CC.liveMoreAppDatas cleared, so each first opening fetches the
 * list again.
 */
package main.guidelines.tipsxenderfiletransfer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import store.StoreServer;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    /** Lets the main looper run, for up to two seconds, until done */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Forty rounds of 50 ms give the two seconds; on timeout it returns quietly and the
        // caller's assertions report the failure.
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }

    /**
     * Opens a fresh MoreApps and waits until at least the given number of cells are laid out,
     * returning the grid either way.
     */
    static RecyclerView grid(int cells) throws InterruptedException {
        RecyclerView grid = Robolectric.buildActivity(MoreApps.class).setup().get().findViewById(R.id.recycler_more);
        await(() -> grid.getChildCount() >= cells);
        return grid;
    }

    @Before
    public void firstOpening() throws Exception {
        StoreServer.start();
        CC.testflag = true;
        CC.liveMoreAppDatas = null;
    }

    @Test
    public void showsTheServersListOnlineAndTheKeptListOffline() throws Exception {
        // Expected entries are the apps.tsv lines for this app's category, in file order, as
        // json.php lists them.
        List<String> listed = Files.readAllLines(StoreServer.DIR.resolve("apps.tsv")).stream()
                .filter(line -> line.startsWith(CC.TAG_VALUE_CATEGORY + "\t")).collect(Collectors.toList());
        // Clearing Glide's memory cache makes logos load again, so the loading-placeholder check
        // below is meaningful.
        Glide.get(RuntimeEnvironment.getApplication()).clearMemory();
        RecyclerView online = grid(listed.size());
        assertEquals(listed.size(), online.getAdapter().getItemCount());
        for (int i = 0; i < listed.size(); i++) {
            assertEquals(listed.get(i).split("\t")[1], CC.liveMoreAppDatas.get(i).getLogo());
            ImageView logo = (ImageView) online.getChildAt(i);
            await(() -> shadowOf(logo.getDrawable()).getCreatedFromResId() != R.drawable.loading);
            assertNotEquals(R.drawable.loading, shadowOf(logo.getDrawable()).getCreatedFromResId());
        }

        // Without a network, the second opening must still show the same count from the list kept
        // in CC.liveMoreAppDatas.
        shadowOf((ConnectivityManager) online.getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(listed.size(), grid(listed.size()).getAdapter().getItemCount());
    }

    @Test
    public void aTapOnALogoOpensItsLink() throws Exception {
        RecyclerView grid = grid(1);
        grid.getChildAt(0).performClick();
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(CC.liveMoreAppDatas.get(0).getLink(), view.getDataString());
    }

    @Test
    public void aServerErrorOrMalformedAnswerLeavesTheGridEmptyUntilTheNextOpening() throws Exception {
        // Three bad answers are tried: HTTP 500, a body that is not JSON, and an entry missing
        // link_path.
        for (String answer : new String[] {null, "not json", "{\"frontlink\":[{\"logo\":\"logos/sun.png\"}]}"}) {
            CC.testflag = true;
            CC.liveMoreAppDatas = null;
            // HttpServer routes each request to the context with the longest matching path, so
            // this handler overrides json.php while the logos are still served normally.
            StoreServer.server.createContext(StoreServer.FOLDER + "json.php", exchange -> StoreServer.reply(exchange,
                    answer == null ? 500 : 200, String.valueOf(answer).getBytes()));
            try {
                RecyclerView grid = grid(1);
                assertNull(grid.getAdapter());
                assertFalse(((MoreApps) grid.getContext()).isFinishing());
            } finally {
                // Removed even on failure, so later openings and tests reach the normal json.php
                // again.
                StoreServer.server.removeContext(StoreServer.FOLDER + "json.php");
            }
            // With the failed fetch having kept nothing, the next opening fetches again; the test
            // expects four entries from apps.tsv.
            assertEquals(4, grid(4).getAdapter().getItemCount());
        }
    }
}
