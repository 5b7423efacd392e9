/*
 * Shared helpers for the Robolectric tests. They reset the app's static fields, run the main
 * looper, build TabActivity, type a date and press calculate, read text, and find started intents
 * and popup menu items. reset must run before each activity is built, because the app keeps its
 * lists, counters and ad settings in static fields that building a new activity does not clear. A
 * small local HttpServer and a configuration JSON let tests give the app's ad and popup code a
 * fixed answer without a real network.
 */
package age.calculator.birthday.islamic.match.personality;

import static org.robolectric.Shadows.shadowOf;

import age.calculator.birthday.islamic.match.personality.Activities.TabActivity;
import age.calculator.birthday.islamic.match.personality.Ad.classes.AdmobAds;
import age.calculator.birthday.islamic.match.personality.Ad.classes.PopUpTask;
import age.calculator.birthday.islamic.match.personality.Adapters.MyFragmentRecycleViewAdapter;
import age.calculator.birthday.islamic.match.personality.Fragments.PlaceholderFragment;
import age.calculator.birthday.islamic.match.personality.R;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Shared set-up of the tests: the app's static state, a local server, and a few lookups. */
public final class TestSupport {
    /**
     * The class has only static members and is never instantiated.
     */
    private TestSupport() {
    }

    /** Clears the app's static state and runs AsyncTasks on the calling thread. */
    public static void reset() {
        // With this executor, an AsyncTask's background work runs at once on the calling thread,
        // so its results are ready once the main looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // These fields hold ad state that an earlier test may have set.
        PopUpTask.Banner_Ratio = null;
        PopUpTask.Interestitial_Ratio = null;
        AdmobAds.readyInterstitial = " ";
        PlaceholderFragment.myList = new ArrayList<>();
        PlaceholderFragment.MyDOB = null;
        // Names is emptied in place and its counter zeroed, so the match tab starts with nothing
        // checked.
        MyFragmentRecycleViewAdapter.Names.clear();
        MyFragmentRecycleViewAdapter.count = 0;
    }

    public static void idle() {
        // Runs every task that is due on the main looper, such as posted clicks and fragment
        // transactions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static TabActivity tabActivity() {
        // setup() takes the activity through create, start and resume and makes it visible.
        TabActivity activity = Robolectric.buildActivity(TabActivity.class, new Intent()).setup().get();
        idle();
        return activity;
    }

    /** Types a date of birth on the age tab and presses CALCULATE. */
    public static void calculate(android.app.Activity activity, String day, String month, String year) {
        ((TextView) activity.findViewById(R.id.et_day_of_month)).setText(day);
        ((TextView) activity.findViewById(R.id.et_month)).setText(month);
        ((TextView) activity.findViewById(R.id.et_year)).setText(year);
        // The click runs the app's handler, and the idle then lets any queued main-thread work
        // finish before results are read.
        activity.findViewById(R.id.btn_cal_age).performClick();
        idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The next activity intent that the app started, or null. */
    public static Intent nextStarted() {
        // Each call takes one intent from the application's queue, so a second call returns the
        // next one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Clicks the item of that title in the popup menu that is showing. */
    public static void clickPopupItem(android.app.Activity activity, String title) {
        // Popup menus open in their own windows, so the list is searched for among every root view
        // the window manager holds.
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        ListView list = null;
        for (View root : windows.getViews()) {
            ListView found = findList(root);
            if (found != null) {
                list = found;
            }
        }
        // If no window holds a list, list is still null here and this line throws
        // NullPointerException.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(list.getAdapter().getItem(i).toString())) {
                // performItemClick goes through the list's item-click listener, as a tap would.
                list.performItemClick(null, i, 0);
                idle();
                return;
            }
        }
        // Naming the missing title in the failure makes a renamed menu item easy to spot.
        throw new AssertionError("no menu item " + title);
    }

    /**
     * A depth-first search that returns the first ListView in child order, or null if there is
     * none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A server on 127.0.0.1 that answers every request with body. */
    public static HttpServer server(String body) throws Exception {
        // Port 0 asks the system for any free port, and address() reads back the port it chose.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // The "/" context matches every path, so any URL on this server gets the same body.
        server.createContext("/", exchange -> {
            // The length sent is the UTF-8 byte count, not the string's length in characters.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        // The server keeps running until the caller stops it.
        server.start();
        return server;
    }

    public static String address(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** A configuration answer with every key that PopUpTask and PopupActivity read. */
    public static JSONObject config(String isWeb, String closeButton) throws Exception {
        // Every value is a string; isWeb and closeButton fill "is_web" and "close_btn", and the
        // other keys are fixed.
        JSONObject result = new JSONObject()
                .put("status_start", "true").put("status_end", "false").put("packages", "")
                .put("admob_banner", "banner-id").put("admob_intesterial", "interstitial-id")
                .put("adcolony_appid", "").put("adcolony_zoneid", "").put("facebook_banner", "")
                .put("facebook_intesterial", "").put("startapp_developer", "").put("startapp_appid", "")
                .put("domain", "").put("agent", "").put("banner_ratio", "100,0,0,0")
                .put("intesterial_ratio", "100,0,0,0").put("rate_url", "").put("email", "")
                .put("btn_text", "OPEN").put("close_btn", closeButton).put("is_web", isWeb)
                .put("web_url", "http://localhost/page").put("header", "Hello").put("body", "Body text")
                .put("btn_url", "http://localhost/target").put("img_url", "");
        // The fields are nested under a top-level "result" key.
        return new JSONObject().put("result", result);
    }
}
