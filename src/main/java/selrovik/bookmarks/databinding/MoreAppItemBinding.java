/*
 * Binds one more_app_item view: three app images and three descriptions, found once by id and
 * exposed as fields. inflate builds the root against the given parent and attaches it only on
 * request.
 */
package selrovik.bookmarks.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selrovik.bookmarks.R;

/**
 * View binding for layout more_app_item.
 */
public final class MoreAppItemBinding {
    private final LinearLayout rootView;
    public final ImageView app1;
    public final ImageView app2;
    public final ImageView app3;
    public final TextView description1;
    public final TextView description2;
    public final TextView description3;

    private MoreAppItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
        app1 = rootView.findViewById(R.id.app1);
        app2 = rootView.findViewById(R.id.app2);
        app3 = rootView.findViewById(R.id.app3);
        description1 = rootView.findViewById(R.id.description1);
        description2 = rootView.findViewById(R.id.description2);
        description3 = rootView.findViewById(R.id.description3);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static MoreAppItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching lets the inflater build the root's layout params
        // for that parent type. Attaching is then done by hand below, and only when asked.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.more_app_item, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return new MoreAppItemBinding(root);
    }
}
