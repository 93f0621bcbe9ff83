package selrovik.bookmarks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static selrovik.bookmarks.ListActivityTest.row;
import static selrovik.bookmarks.ListActivityTest.text;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The recommended row against a mock server at the app's server address, on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendedTest {
    /**
     * Three apps, one per slot of the row. appLink becomes the market id and the click parameter,
     * and description becomes the row text.
     */
    private static final String APPS = "[{\"id\":1,\"description\":\"Planner\",\"appLink\":\"selrovik.planner\",\"imageName\":\"planner.png\"},"
            + "{\"id\":2,\"description\":\"Recipes\",\"appLink\":\"selrovik.recipes\",\"imageName\":\"recipes.png\"},"
            + "{\"id\":3,\"description\":\"Stickers\",\"appLink\":\"selrovik.stickers\",\"imageName\":\"stickers.png\"}]";

    /**
     * JUnit makes a new instance for each test, so each test has its own server, and stop shuts it
     * down.
     */
    private final MockWebServer server = new MockWebServer();
    /** The list is answered once the test counts this down, so the row can be bound with the bundled apps first. */
    private final CountDownLatch listAnswered = new CountDownLatch(1);

    private void serve(int listStatus) throws IOException {
        // The path is relative to the working directory, so the tests must run from the project
        // root. Every image request gets these same bytes, whatever the name.
        byte[] banner = Files.readAllBytes(Paths.get("stubs/server/data/img/planner.png"));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                String path = request.getRequestUrl().encodedPath();
                if (path.startsWith("/recommended/img/")) {
                    return new MockResponse().setBody(new Buffer().write(banner));
                }
                if (path.equals("/recommended/get")) {
                    // Waiting inside the dispatcher holds this one response. await's result is
                    // ignored, so after 10 seconds the list is sent anyway.
                    listAnswered.await(10, TimeUnit.SECONDS);
                    return new MockResponse().setResponseCode(listStatus).setBody(APPS);
                }
                // MockResponse's default status is 200.
                return new MockResponse().setBody("1");
            }
        });
        // URI.getPort gives -1 when the address has no explicit port. The port must be free on
        // this machine.
        server.start(InetAddress.getByName("127.0.0.1"), URI.create(Constants.SERVER_ADDRESS).getPort());
    }

    private RecordedRequest next(String path) throws InterruptedException {
        // takeRequest returns requests in arrival order, or null after 10 seconds without one.
        // Requests for other paths are consumed and dropped, so a later call cannot find them.
        for (RecordedRequest request; (request = server.takeRequest(10, TimeUnit.SECONDS)) != null; ) {
            if (request.getRequestUrl().encodedPath().equals(path)) {
                return request;
            }
        }
        throw new AssertionError("no request for " + path);
    }

    private ListActivity listWithServerApps() throws Exception {
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        // This is checked before the latch opens, while the list is still held, so the row must
        // first show the bundled app.
        assertEquals(activity.getString(R.string.recommended1), text(row(activity, 38), R.id.description1));
        listAnswered.countDown();
        // Polls for up to 10 seconds. idle() runs whatever has been posted to the main looper,
        // such as a delivered server result, and row() lays the list out again so the rebound
        // texts can be read.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!"Planner".equals(text(row(activity, 38), R.id.description1))) {
            assertTrue("server apps not shown in time", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @After
    public void stop() throws IOException {
        server.shutdown();
    }

    @Test
    public void rowShowsTheServersApps() throws Exception {
        serve(200);
        View apps = row(listWithServerApps(), 38);
        assertEquals("Recipes", text(apps, R.id.description2));
        assertEquals("Stickers", text(apps, R.id.description3));
        // The banners are the server's 120 px wide images, not the bundled icons.
        assertEquals(120, ((BitmapDrawable) ((ImageView) apps.findViewById(R.id.app3)).getDrawable()).getBitmap().getWidth());

        // The list request is already in the log by now, so its query parameters are checked
        // afterwards.
        RecordedRequest list = next("/recommended/get");
        assertEquals("selrovik.bookmarks", list.getRequestUrl().queryParameter("appLink"));
        // lang follows the default locale's language.
        assertEquals(Locale.getDefault().getLanguage(), list.getRequestUrl().queryParameter("lang"));
    }

    @Test
    public void tapOnAServerAppOpensTheStoreAndIsCounted() throws Exception {
        serve(200);
        ListActivity activity = listWithServerApps();
        View apps = row(activity, 38);
        // In a slot, both the image and the description open the app's market page. Slot 1 is
        // tested by image, slot 3 by text.
        apps.findViewById(R.id.app1).performClick();
        assertEquals("market://details?id=selrovik.planner", shadowOf(activity).getNextStartedActivity().getDataString());
        apps.findViewById(R.id.description3).performClick();
        assertEquals("market://details?id=selrovik.stickers", shadowOf(activity).getNextStartedActivity().getDataString());

        // The click counts can arrive in any order, so the recommended ids go into a set. Each
        // next call skips the list and image requests logged ahead of them.
        Set<String> counted = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            RecordedRequest click = next("/recommended/countClick/");
            assertEquals("selrovik.bookmarks", click.getRequestUrl().queryParameter("appLinkAndroid"));
            counted.add(click.getRequestUrl().queryParameter("appLinkRecommended"));
        }
        assertEquals(Set.of("selrovik.planner", "selrovik.stickers"), counted);
    }

    @Test
    public void afterAnHttpErrorTheBundledAppsStayAndAreNotCounted() throws Exception {
        serve(500);
        // The latch is opened first so the 500 is answered at once, without the bundled-first
        // check.
        listAnswered.countDown();
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        // After the list request is seen, the test waits a fixed 500 ms and then runs posted work,
        // because nothing visible changes that it could poll for.
        next("/recommended/get");
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        View apps = row(activity, 38);
        assertEquals(activity.getString(R.string.recommended2), text(apps, R.id.description2));

        // With bundled apps the image still opens the store, but a tap on the description starts
        // nothing.
        apps.findViewById(R.id.app2).performClick();
        assertEquals("market://details?id=" + Constants.RECOMMENDED2, shadowOf(activity).getNextStartedActivity().getDataString());
        apps.findViewById(R.id.description2).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Nothing reaches the server after the list request: no click count and no banner
        // download.
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS));
    }
}
