/*
 * Inflates layout activity_content without a parent and keeps its WebView and the FrameLayout that
 * holds ads as fields. getRoot returns the root LinearLayout to be displayed.
 */
package selrovik.bookmarks.databinding;

import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import selrovik.bookmarks.R;

/**
 * View binding for layout activity_content.
 */
public final class ActivityContentBinding {
    private final LinearLayout rootView;
    public final WebView webView;
    public final FrameLayout blockAds;

    private ActivityContentBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById gives null when the id is not in this layout, so a renamed id leaves the
        // field null.
        webView = rootView.findViewById(R.id.web_view);
        blockAds = rootView.findViewById(R.id.block_ads);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityContentBinding inflate(LayoutInflater inflater) {
        return new ActivityContentBinding((LinearLayout) inflater.inflate(R.layout.activity_content, null, false));
    }
}
