/*
 * Displays one bookmark's HTML text in a WebView next to an adaptive banner ad. The caller's
 * intent carries a raw resource name under KEY_NUMBER_ARTICLES. onCreate inflates the layout,
 * starts the ads SDK, loads the banner, lowers the text zoom and then loads the named raw file
 * through setDescription and readRawTextFile. The single AdView is created in onCreate and follows
 * the activity through resume, pause and destroy.
 */
package selrovik.bookmarks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import selrovik.bookmarks.databinding.ActivityContentBinding;

public class ContentActivity extends AppCompatActivity {
    public static final String KEY_NUMBER_ARTICLES = "number_articles";

    private ActivityContentBinding binding;
    private AdView adView;

    /**
     * Packs the resource name, such as bookmark1, as a string extra that onCreate reads back under
     * the same key.
     */
    public static Intent newIntent(Context packageContext, String bookmarkName) {
        Intent intent = new Intent(packageContext, ContentActivity.class);
        intent.putExtra(KEY_NUMBER_ARTICLES, bookmarkName);
        return intent;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        MobileAds.initialize(this, initializationStatus -> {
        });
        adView = new AdView(this);
        loadBanner();

        // Lowers the current zoom by 15 percentage points, so the default of 100 becomes 85.
        binding.webView.getSettings().setTextZoom((binding.webView.getSettings().getTextZoom() - 15));

        setDescription(this, getIntent().getStringExtra(KEY_NUMBER_ARTICLES));
    }

    private void loadBanner() {
        adView.setAdUnitId(getString(R.string.banner));
        // Clears the container first, so it holds only this one AdView.
        binding.blockAds.removeAllViews();
        binding.blockAds.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        ViewGroup.LayoutParams params = binding.blockAds.getLayoutParams();
        // Sets the container to the banner's pixel height, so the layout reserves that space
        // before the ad arrives.
        params.height = adSize.getHeightInPixels(this);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = binding.blockAds.getWidth();

        // The container reports width 0 before layout has run, so the full screen width is used
        // instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to density-independent units with truncation; for example, 1080 pixels
        // at density 2.75 gives 392.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    public void setDescription(Context context, String name) {
        // getIdentifier turns the name into a raw resource id in this package and returns 0 when
        // none matches; the HTML is loaded with the assets folder as its base URL, so relative
        // links resolve there.
        binding.webView.loadDataWithBaseURL("file:///android_asset/",
                readRawTextFile(context, getResources().getIdentifier(name, "raw", getPackageName())), "text/html", "en_US", null);
    }

    public static String readRawTextFile(Context ctx, int resId) {
        InputStream inputStream = ctx.getResources().openRawResource(resId);

        InputStreamReader inputreader = new InputStreamReader(inputStream);
        BufferedReader buffreader = new BufferedReader(inputreader);
        String line;
        StringBuilder text = new StringBuilder();

        // try-with-resources closes the reader, and the raw stream with it, on both normal end and
        // failure; an IOException returns null instead of the partial text.
        try (buffreader) {
            while ((line = buffreader.readLine()) != null) {
                // The newline is added back because readLine strips it.
                text.append(line);
                text.append('\n');
            }
        } catch (IOException e) {
            return null;
        }
        return text.toString();
    }

    @Override
    public void onResume() {
        super.onResume();
        adView.resume();
    }

    @Override
    public void onPause() {
        // The banner is paused before the activity's own pause and destroyed before its destroy,
        // the reverse of onResume, which resumes it after super.
        adView.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }
}
