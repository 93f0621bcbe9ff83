/*
 * Inflates layout activity_begin without a parent and looks up the begin button and privacy-policy
 * view once, so callers reach them as fields. getRoot returns the root LinearLayout for the caller
 * to display.
 */
package selrovik.bookmarks.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import selrovik.bookmarks.R;

/**
 * View binding for layout activity_begin.
 */
public final class ActivityBeginBinding {
    private final LinearLayout rootView;
    public final Button buttonBegin;
    public final TextView privacyPolicy;

    private ActivityBeginBinding(LinearLayout rootView) {
        this.rootView = rootView;
        buttonBegin = rootView.findViewById(R.id.button_begin);
        privacyPolicy = rootView.findViewById(R.id.privacy_policy);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityBeginBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root to be a LinearLayout, or it throws
        // ClassCastException. With a null parent, the root's layout_ attributes are not turned
        // into layout params.
        return new ActivityBeginBinding((LinearLayout) inflater.inflate(R.layout.activity_begin, null, false));
    }
}
