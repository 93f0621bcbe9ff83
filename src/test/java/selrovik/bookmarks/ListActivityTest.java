/*
 * Robolectric tests of the list screen and the page it opens: the row count and texts, a tap on a
 * bookmark that leads to ContentActivity with its zoom and HTML, the ad container with a single
 * AdView, and the store web page opened for a recommended app. RecommendedTest imports the row and
 * text helpers statically.
 */
package selrovik.bookmarks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {

    /** Lays the list out tall enough for every row to be bound, and returns row position's view. */
    static View row(ListActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // An exact 1080 x 20000 pass is tall enough for the RecyclerView to create and bind a
        // holder for every position. At screen height, late rows such as 38 would have no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // A position without a bound holder gives null here, and the test fails with
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        // The cast requires the id to name a TextView in that row.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsTheBookmarksThenTheBundledApps() {
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // 39 items put the apps row last, at position 38. Position 21 holds the 22nd bookmark, so
        // the string names count from 1.
        assertEquals(39, list.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.ideas22), text(row(activity, 21), R.id.text_primary));
        View apps = row(activity, 38);
        // These are the bundled strings, which the row shows until a server list replaces them.
        assertEquals(activity.getString(R.string.recommended1), text(apps, R.id.description1));
        assertEquals(activity.getString(R.string.recommended3), text(apps, R.id.description3));
    }

    @Test
    public void tappingABookmarkShowsItsPage() {
        ListActivity list = Robolectric.buildActivity(ListActivity.class).setup().get();
        row(list, 21).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // The key also counts from 1: position 21 gives "bookmark22".
        assertEquals("bookmark22", intent.getStringExtra(ContentActivity.KEY_NUMBER_ARTICLES));

        // Robolectric records started activities instead of running them, so the captured intent
        // is used to build ContentActivity here.
        ContentActivity content = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        WebView webView = content.findViewById(R.id.web_view);
        assertEquals(85, webView.getSettings().getTextZoom());
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(webView).getLastLoadDataWithBaseURL();
        // readRawTextFile ends every line, the last one too, with '\n'.
        String head = "<html>\n<body>\n<h1>" + list.getString(R.string.ideas22) + "</h1>\n";
        assertEquals(head, page.data.substring(0, head.length()));
        // 8 is the length of "</html>\n", so the page must end with the closing tag and its
        // newline.
        assertEquals("</html>\n", page.data.substring(page.data.length() - 8));
    }

    @Test
    public void pageShowsABannerAd() {
        ContentActivity content = Robolectric.buildActivity(ContentActivity.class,
                ContentActivity.newIntent(RuntimeEnvironment.getApplication(), "bookmark1")).setup().get();
        ViewGroup ads = content.findViewById(R.id.block_ads);
        // The container holds exactly one view, the banner.
        assertEquals(1, ads.getChildCount());
        assertEquals(AdView.class, ads.getChildAt(0).getClass());
        // The expected height comes from AdSize itself for width 320 at this density, so the check
        // follows whatever height that class reports.
        assertEquals(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(content, 320).getHeightInPixels(content),
                ads.getLayoutParams().height);
    }

    @Test
    public void storeWebPageOpensWhenNoAppTakesTheMarketLink() {
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        String web = "https://play.google.com/store/apps/details?id=" + Constants.RECOMMENDED1;
        // Only a view intent for the https store page has a resolving activity here.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With checkActivities on, starting an intent that nothing resolves, such as the market
        // link, throws ActivityNotFoundException, so the app's fallback to the web page is
        // exercised.
        shadowOf(activity.getApplication()).checkActivities(true);

        row(activity, 38).findViewById(R.id.app1).performClick();
        // The started intent carries the web address, which shows the fallback ran.
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
