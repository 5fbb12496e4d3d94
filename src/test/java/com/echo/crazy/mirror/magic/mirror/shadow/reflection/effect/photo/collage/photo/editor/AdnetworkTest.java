/*
 * Robolectric tests of the ad grid screen against a local HTTP server or a closed port, with the
 * base address passed through the system property that AdServerClient reads. loadedGrid polls the
 * main looper until the background fetch gives the grid its adapter. tearDown clears the property
 * and stops the server.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.sun.net.httpserver.HttpServer;
import com.velsavel.adsnetwork.PCPE_AdnetworkE;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import network.AdServerClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdnetworkTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private HttpServer server;

    @After
    public void tearDown() {
        // Clearing the property leaves later tests with no base address, so their fetches answer
        // null.
        System.clearProperty(AdServerClient.BASE_URL_PROPERTY);
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void gridShowsTheServerAppsAndATapOpensTheStoreLink() throws Exception {
        // Three entries, and the middle one is this app's own store link; the grid drops it,
        // leaving two.
        String json = "{\"Applications\":[{\"ap_link\":\"" + STORE + "com.example.one\",\"ap_icon\":\"\"},"
                + "{\"ap_link\":\"" + STORE + RuntimeEnvironment.getApplication().getPackageName() + "\",\"ap_icon\":\"\"},"
                + "{\"ap_link\":\"" + STORE + "com.example.two\",\"ap_icon\":\"\"}]}";
        // Port 0 lets the system pick a free port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/exit.html", exchange -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // No trailing slash: getBaseUrl appends it, so the screen's request can still reach
        // /exit.html.
        System.setProperty(AdServerClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());

        // Opened twice: the app's own entry is left out on every open.
        PCPE_AdnetworkE screen = null;
        for (int open = 0; open < 2; open++) {
            screen = Robolectric.buildActivity(PCPE_AdnetworkE.class).setup().get();
            assertEquals(2, loadedGrid(screen).getCount());
        }
        GridView grid = screen.findViewById(R.id.Grid_ad);
        // Item 1 is the third JSON entry, because the app's own entry was skipped.
        grid.getAdapter().getView(1, null, grid).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE + "com.example.two", store.getDataString());
    }

    @Test
    public void unreachableServerLeavesTheGridEmptyAndOfflineShowsTheToast() throws Exception {
        int closedPort;
        // Binding to port 0 and then closing the socket yields a port nothing listens on, so the
        // fetch fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(AdServerClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + closedPort + "/");
        // A failed fetch still sets an adapter, just an empty one.
        assertEquals(0, loadedGrid(Robolectric.buildActivity(PCPE_AdnetworkE.class).setup().get()).getCount());

        Context context = RuntimeEnvironment.getApplication();
        // With no active network, the screen shows the toast and never sets an adapter.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PCPE_AdnetworkE offline = Robolectric.buildActivity(PCPE_AdnetworkE.class).setup().get();
        assertEquals("Please Cheack Your Internet Connection !!!", ShadowToast.getTextOfLatestToast());
        assertNull(((GridView) offline.findViewById(R.id.Grid_ad)).getAdapter());
    }

    /** Waits for the background fetch to hand the grid its adapter. */
    private static ListAdapter loadedGrid(PCPE_AdnetworkE screen) throws InterruptedException {
        GridView grid = screen.findViewById(R.id.Grid_ad);
        // Up to 200 waits of 25 ms, about five seconds; idling the main looper runs whatever the
        // fetch posted back. On timeout this returns null, and callers' getCount then throws.
        for (int i = 0; i < 200 && grid.getAdapter() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return grid.getAdapter();
    }
}
