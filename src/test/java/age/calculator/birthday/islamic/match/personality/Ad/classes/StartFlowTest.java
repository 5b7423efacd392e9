/*
 * Runs the app's start, popup and ad code under Robolectric against local HttpServer instances
 * made by TestSupport.server, pointing the relevant static URL at them before anything starts. The
 * tests cover the splash-to-tabs start with and without a server, the tabs' banner, interstitial
 * and popup, the popup's web mode, Helping2's fetch-and-cut, Cache's stored answers and DBCache's
 * row limit. Many checked values are static fields that persist between tests in one run.
 */
package age.calculator.birthday.islamic.match.personality.Ad.classes;

import static age.calculator.birthday.islamic.match.personality.TestSupport.address;
import static age.calculator.birthday.islamic.match.personality.TestSupport.config;
import static age.calculator.birthday.islamic.match.personality.TestSupport.idle;
import static age.calculator.birthday.islamic.match.personality.TestSupport.nextStarted;
import static age.calculator.birthday.islamic.match.personality.TestSupport.server;
import static age.calculator.birthday.islamic.match.personality.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import age.calculator.birthday.islamic.match.personality.Activities.SplashActivity;
import age.calculator.birthday.islamic.match.personality.Activities.TabActivity;
import age.calculator.birthday.islamic.match.personality.R;
import age.calculator.birthday.islamic.match.personality.TestSupport;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.startapp.android.publish.ads.banner.Banner;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Before
    public void setUp() {
        // Static state such as PopUpTask.url, the ratio arrays and Helping2.result outlives a
        // test, so each test starts from whatever TestSupport.reset sets.
        TestSupport.reset();
    }

    @Test
    public void startFetchesConfigurationAndOpensTabs() throws Exception {
        HttpServer server = server(config("false", "true").toString());
        // Set before the splash is built, since its start goes on to fetch the configuration.
        PopUpTask.url = address(server) + "/popup?i=device";
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Lets the background fetch finish and its result reach the main thread before the
            // started intent is read.
            idle();
            Intent intent = nextStarted();
            assertEquals(TabActivity.class.getName(), intent.getComponent().getClassName());
            assertTrue(intent.getBooleanExtra("Flag", false));
            assertEquals("Hello", new JSONObject(intent.getStringExtra("Result")).getJSONObject("result").getString("header"));
            assertEquals("banner-id", PopUpTask.Admob_banner);
            // The ratios are kept as string arrays; entries 0 and 3 are checked.
            assertEquals("100", PopUpTask.Banner_Ratio[0]);
            assertEquals("0", PopUpTask.Interestitial_Ratio[3]);
            // The splash finishes itself once it has started the tabs.
            assertTrue(splash.isFinishing());
        } finally {
            // Stopped in finally so the port is released even when an assertion fails.
            server.stop(0);
        }

        // With packages listed, one of them not installed, the start still opens the tabs.
        JSONObject packages = config("false", "true");
        packages.getJSONObject("result").put("packages", "com.example.missing");
        server = server(packages.toString());
        PopUpTask.url = address(server) + "/popup?i=device";
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            idle();
            assertEquals(TabActivity.class.getName(), nextStarted().getComponent().getClassName());
            assertTrue(splash.isFinishing());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void startWithoutServerSaysSoAndStillOpensTabs() throws Exception {
        // A server started and stopped at once gives a local address where connection is refused.
        // The nanoTime path makes it an address never fetched before, so no stored answer for it
        // exists.
        HttpServer gone = server("");
        gone.stop(0);
        PopUpTask.url = address(gone) + "/none?i=" + System.nanoTime();
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        assertEquals("Couldn't connect to server...", ShadowToast.getTextOfLatestToast());
        Intent intent = nextStarted();
        assertEquals(TabActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("", intent.getStringExtra("Result"));
        // A default of true makes this prove Flag was put as false rather than left out.
        assertFalse(intent.getBooleanExtra("Flag", true));
    }

    @Test
    public void tabsShowPopupAndAdsFallBackThroughEveryNetwork() throws Exception {
        // Set before the activity is built, because the ads are created in onCreate; each list
        // puts all its weight on the first of its four entries.
        PopUpTask.Banner_Ratio = "100,0,0,0".split(",");
        PopUpTask.Interestitial_Ratio = "100,0,0,0".split(",");
        Intent tabs = new Intent(RuntimeEnvironment.getApplication(), TabActivity.class)
                .putExtra("Flag", true).putExtra("Result", config("false", "true").toString());
        TabActivity activity = Robolectric.buildActivity(TabActivity.class, tabs).setup().get();
        // Lets the ad loads and their fallbacks run before the banner's children are counted.
        idle();

        // AdMob is drawn: its smart banner and its plain banner fail, then Facebook, then StartApp.
        ViewGroup banner = activity.findViewById(R.id.banner_layout);
        assertEquals(4, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertTrue(banner.getChildAt(1) instanceof com.google.android.gms.ads.AdView);
        assertTrue(banner.getChildAt(2) instanceof com.facebook.ads.AdView);
        assertTrue(banner.getChildAt(3) instanceof Banner);
        // The interstitial goes AdMob, Facebook, StartApp, AdColony, and none is ready.
        assertEquals("non", AdmobAds.readyInterstitial);

        // Started intents are queued in order, so the popup from onCreate is read before the
        // browse intent below.
        Intent popupIntent = nextStarted();
        assertEquals(PopupActivity.class.getName(), popupIntent.getComponent().getClassName());
        // Robolectric records started activities without launching them, so the popup is built
        // here from the captured intent.
        PopupActivity popup = Robolectric.buildActivity(PopupActivity.class, popupIntent).setup().get();
        assertEquals("Hello", text(popup.getWindow().getDecorView(), R.id.headlines_popup));
        assertEquals("Body text", text(popup.getWindow().getDecorView(), R.id.details_popup));
        assertEquals("OPEN", text(popup.getWindow().getDecorView(), R.id.browse_btn));
        assertEquals(View.VISIBLE, popup.findViewById(R.id.close_popup).getVisibility());
        assertEquals(View.GONE, popup.findViewById(R.id.popup_web).getVisibility());
        assertEquals(popup, activity.popActivity);
        popup.findViewById(R.id.browse_btn).performClick();
        Intent browse = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        // The popup's button opens the configuration's address with ACTION_VIEW.
        assertEquals("http://localhost/target", browse.getDataString());
        popup.findViewById(R.id.close_popup).performClick();
        assertTrue(popup.isFinishing());
    }

    @Test
    public void popupInWebModeLoadsPageAndHidesCloseButton() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PopupActivity.class)
                .putExtra("Json", config("true", "false").toString());
        PopupActivity popup = Robolectric.buildActivity(PopupActivity.class, intent).setup().get();
        WebView web = popup.findViewById(R.id.popup_web);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("http://localhost/page", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, popup.findViewById(R.id.close_popup).getVisibility());
        assertEquals(View.GONE, popup.findViewById(R.id.headlines_popup).getVisibility());
        assertEquals(View.GONE, popup.findViewById(R.id.browse_btn).getVisibility());

        // A configuration without the popup's keys closes the popup.
        intent.putExtra("Json", "{\"result\":{\"status_end\":\"false\"}}");
        // putExtra replaced the Json value in the same intent, so this second popup gets only the
        // keyless configuration.
        assertTrue(Robolectric.buildActivity(PopupActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void curlKeepsOneResultPerCallCutBetweenItsMarkers() throws Exception {
        HttpServer server = server("<a>one two</a>");
        // Port 0 lets the system pick a free port. The handler sends back the request body
        // unchanged, so the stored result shows what was posted.
        HttpServer echo = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        echo.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        echo.start();
        try {
            Helping2 helping = new Helping2(RuntimeEnvironment.getApplication());
            String url = address(server) + "/page";
            // Both markers are found, so only the text between them, "one two", is kept as entry
            // 0.
            helping.getCurl2(url, "<a>", "</a>", "", "");
            // A marker missing from the answer keeps the whole answer.
            helping.getCurl2(url, "<b>", "</a>", "", "");
            helping.getCurl2(url, "<a>", "</b>", "", "");
            // A failed request still takes its place, so later calls' {n} refer to the right one.
            helping.getCurl2(address(server).replace("http", "bad"), "", "", "", "");
            // {0} in the body template is replaced by entry 0, "one two", form-encoded to
            // "one+two" before posting.
            helping.getCurl2(address(echo) + "/post", "", "", "q={0}", "");
            // Helping2.result is static and must be empty before the first call for this exact
            // five-entry list.
            assertEquals(Arrays.asList("one two", "<a>one two</a>", "<a>one two</a>", "", "q=one+two"), Helping2.result);
        } finally {
            server.stop(0);
            echo.stop(0);
        }
    }

    @Test
    public void cacheStoresAnswerAndReturnsItWhenServerIsGone() throws Exception {
        HttpServer server = server("{\"a\":1}");
        String url = address(server) + "/cached";
        // The first call reaches the server and stores its answer under the address.
        assertEquals("{\"a\":1}", new Cache().getXmlFromUrl2(url, RuntimeEnvironment.getApplication(), 0));
        server.stop(0);
        assertEquals("{\"a\":1}", new Cache().getXmlFromUrl2(url, RuntimeEnvironment.getApplication(), 0));
        // An address with nothing stored and no server gives null.
        assertEquals(null, new Cache().getXmlFromUrl2(url + "/other", RuntimeEnvironment.getApplication(), 0));
    }

    @Test
    public void dbCacheKeepsAtMostMaxRowsDroppingOldest() {
        DBCache cache = new DBCache(RuntimeEnvironment.getApplication()).open();
        // Rows carry increasing numbers, starting at url0; five more than Max are inserted.
        for (int i = 0; i < DBCache.Max + 5; i++) {
            cache.insertRecords("url" + i, "result" + i, i);
        }
        assertEquals(DBCache.Max, cache.getRecords().getCount());
        assertEquals(0, cache.getRecordsByUrl("url4").getCount());
        // With Max + 5 inserts the five oldest, url0 to url4, are dropped, so url4 is the last
        // gone and url5 the first kept.
        assertEquals(1, cache.getRecordsByUrl("url5").getCount());
        cache.close();
    }

    @Test
    public void countryLookupTakesCountryCode() throws Exception {
        HttpServer server = server("{\"countryCode\":\"PK\"}");
        PopUpTask.url = address(server) + "/popup?i=device";
        try {
            GetCountryCode task = new GetCountryCode(Robolectric.buildActivity(Activity.class).setup().get());
            // Overrides the lookup's own address after construction, so the country request also
            // goes to the local server.
            task.url = address(server) + "/json";
            task.execute();
            idle();
            assertEquals("PK", GetCountryCode.CountryCode);
            // The lookup goes on to the configuration fetch, which ends by starting the tabs.
            assertEquals(TabActivity.class.getName(), nextStarted().getComponent().getClassName());
        } finally {
            server.stop(0);
            // CountryCode is static, so it is cleared for later tests.
            GetCountryCode.CountryCode = "";
        }
    }
}
