/*
 * Builds the fixed list of 38 Pojo entries shown as bookmark rows, each pairing a drawable id with
 * a title string read from the context's resources. Entry order matters beyond display, because
 * Adapter opens the raw resource named bookmark plus the position plus one. So the entry at index
 * 0 leads to bookmark1, and the entry at index 37 leads to bookmark38.
 */
package selrovik.bookmarks;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ContentLibrary {
    /**
     * Used only to look up the title strings in getList; the drawable ids are passed through
     * without being resolved.
     */
    private Context mContext;

    /**
     * Only stores the context; no resource is read until getList is called.
     */
    public ContentLibrary(Context context) {
        mContext = context;
    }

    /**
     * Builds a new ArrayList on each call, so a caller may change it without affecting later
     * calls; titles are resolved at call time against the context's current configuration.
     */
    public List<Pojo> getList() {
        List<Pojo> listPrimary = new ArrayList<>();
        // Title resource ideasNN sits at index NN minus one, so its row opens the raw resource
        // bookmarkNN; for instance, ideas01 at index 0 opens bookmark1.
        listPrimary.add(new Pojo(R.drawable.bookmark0100, mContext.getResources().getString(R.string.ideas01)));
        listPrimary.add(new Pojo(R.drawable.bookmark0200, mContext.getResources().getString(R.string.ideas02)));
        listPrimary.add(new Pojo(R.drawable.bookmark0300, mContext.getResources().getString(R.string.ideas03)));
        listPrimary.add(new Pojo(R.drawable.bookmark0400, mContext.getResources().getString(R.string.ideas04)));
        listPrimary.add(new Pojo(R.drawable.bookmark0500, mContext.getResources().getString(R.string.ideas05)));
        listPrimary.add(new Pojo(R.drawable.bookmark0600, mContext.getResources().getString(R.string.ideas06)));
        listPrimary.add(new Pojo(R.drawable.bookmark0700, mContext.getResources().getString(R.string.ideas07)));
        listPrimary.add(new Pojo(R.drawable.bookmark0800, mContext.getResources().getString(R.string.ideas08)));
        listPrimary.add(new Pojo(R.drawable.bookmark0900, mContext.getResources().getString(R.string.ideas09)));
        // Inserting an entry mid-list would move every later row onto the next raw resource name,
        // so positions and bookmark numbers stay aligned only when new entries go at the end.
        listPrimary.add(new Pojo(R.drawable.bookmark1000, mContext.getResources().getString(R.string.ideas10)));
        listPrimary.add(new Pojo(R.drawable.bookmark1100, mContext.getResources().getString(R.string.ideas11)));
        listPrimary.add(new Pojo(R.drawable.bookmark1200, mContext.getResources().getString(R.string.ideas12)));
        listPrimary.add(new Pojo(R.drawable.bookmark1300, mContext.getResources().getString(R.string.ideas13)));
        listPrimary.add(new Pojo(R.drawable.bookmark1400, mContext.getResources().getString(R.string.ideas14)));
        listPrimary.add(new Pojo(R.drawable.bookmark1500, mContext.getResources().getString(R.string.ideas15)));
        listPrimary.add(new Pojo(R.drawable.bookmark1600, mContext.getResources().getString(R.string.ideas16)));
        listPrimary.add(new Pojo(R.drawable.bookmark1700, mContext.getResources().getString(R.string.ideas17)));
        listPrimary.add(new Pojo(R.drawable.bookmark1800, mContext.getResources().getString(R.string.ideas18)));
        listPrimary.add(new Pojo(R.drawable.bookmark1900, mContext.getResources().getString(R.string.ideas19)));
        listPrimary.add(new Pojo(R.drawable.bookmark2000, mContext.getResources().getString(R.string.ideas20)));
        listPrimary.add(new Pojo(R.drawable.bookmark2100, mContext.getResources().getString(R.string.ideas21)));
        // Whatever its drawable is named, this entry sits at index 21 and opens bookmark22.
        listPrimary.add(new Pojo(R.drawable.bookmark2210, mContext.getResources().getString(R.string.ideas22)));
        listPrimary.add(new Pojo(R.drawable.bookmark2300, mContext.getResources().getString(R.string.ideas23)));
        listPrimary.add(new Pojo(R.drawable.bookmark2400, mContext.getResources().getString(R.string.ideas24)));
        listPrimary.add(new Pojo(R.drawable.bookmark2500, mContext.getResources().getString(R.string.ideas25)));
        listPrimary.add(new Pojo(R.drawable.bookmark2600, mContext.getResources().getString(R.string.ideas26)));
        listPrimary.add(new Pojo(R.drawable.bookmark2700, mContext.getResources().getString(R.string.ideas27)));
        listPrimary.add(new Pojo(R.drawable.bookmark2800, mContext.getResources().getString(R.string.ideas28)));
        listPrimary.add(new Pojo(R.drawable.bookmark2900, mContext.getResources().getString(R.string.ideas29)));
        listPrimary.add(new Pojo(R.drawable.bookmark3000, mContext.getResources().getString(R.string.ideas30)));
        listPrimary.add(new Pojo(R.drawable.bookmark3100, mContext.getResources().getString(R.string.ideas31)));
        listPrimary.add(new Pojo(R.drawable.bookmark3200, mContext.getResources().getString(R.string.ideas32)));
        listPrimary.add(new Pojo(R.drawable.bookmark3300, mContext.getResources().getString(R.string.ideas33)));
        listPrimary.add(new Pojo(R.drawable.bookmark3400, mContext.getResources().getString(R.string.ideas34)));
        listPrimary.add(new Pojo(R.drawable.bookmark3500, mContext.getResources().getString(R.string.ideas35)));
        listPrimary.add(new Pojo(R.drawable.bookmark3600, mContext.getResources().getString(R.string.ideas36)));
        listPrimary.add(new Pojo(R.drawable.bookmark3700, mContext.getResources().getString(R.string.ideas37)));
        // Last entry, at index 37, so Adapter's extra recommended row falls at position 38.
        listPrimary.add(new Pojo(R.drawable.bookmark3800, mContext.getResources().getString(R.string.ideas38)));
        return listPrimary;
    }
}
