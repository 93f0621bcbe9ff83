/*
 * Feeds a RecyclerView with one row per Pojo from the primary list, plus a final row with three
 * recommended-app slots. getItemViewType marks the position equal to the list size as
 * MORE_APP_TYPE, onCreateViewHolder picks ListHolder or MoreAppHolder from that type, and
 * onBindViewHolder hands the position to the holder's bind. A tapped list row opens
 * ContentActivity for the raw resource named after its one-based position. A tapped recommended
 * slot opens that app's store page and, when server data is present, reports the click on a
 * background thread. The recommended list is shared by every MoreAppHolder and is read at both
 * bind and click time.
 */
package selrovik.bookmarks;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import selrovik.bookmarks.databinding.MoreAppItemBinding;
import selrovik.bookmarks.network.PostCTR;
import selrovik.bookmarks.network.Recommended;

public class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

    /**
     * Returned only for the trailing row; every other position keeps the superclass default type
     * 0, which onCreateViewHolder maps to ListHolder.
     */
    public static final int MORE_APP_TYPE = 1;

    private final Context mContext;
    /**
     * Starts empty, so bind and onClick take the bundled fallback branch until setRecommended
     * supplies server data; it is not final because setRecommended swaps the whole list.
     */
    private List<Recommended> recommended;
    private final List<Pojo> mListPrimary;

    public Adapter(Context context, List<Pojo> listPrimary) {
        mContext = context;
        mListPrimary = listPrimary;
        recommended = new ArrayList<>();
    }

    /**
     * Replaces the reference only; no notify call happens here, so a row already bound keeps its
     * content until it is rebound.
     */
    public void setRecommended(List<Recommended> recommended) {
        this.recommended = recommended;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == MORE_APP_TYPE) {
            MoreAppItemBinding binding = MoreAppItemBinding.inflate(inflater, parent, false);
            return new MoreAppHolder(binding);
        } else {
            return new ListHolder(inflater, parent);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    // One extra row at the end shows the recommended apps.
    @Override
    public int getItemCount() {
        return mListPrimary.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With the 38 entries ContentLibrary builds, positions 0 to 37 are list rows and position
        // 38 is the recommended row.
        if (position == mListPrimary.size()) {
            return MORE_APP_TYPE;
        }
        return super.getItemViewType(position);
    }

    static abstract class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Fills the holder's views for an adapter position; ListHolder uses it as an index into
         * mListPrimary and MoreAppHolder ignores it.
         */
        public abstract void bind(int position);
    }

    class ListHolder extends ViewHolder implements View.OnClickListener {
        private final ImageView mImageView;
        private final TextView mTextView;

        public ListHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.recycler_item, parent, false));
            itemView.setOnClickListener(this);
            mImageView = itemView.findViewById(R.id.image_primary);
            mTextView = itemView.findViewById(R.id.text_primary);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition is zero-based, so the first row (position 0) requests the name
            // bookmark1, which ContentActivity resolves to a raw resource of that name.
            Intent intent = ContentActivity.newIntent(mContext,"bookmark" + (getAdapterPosition() + 1));
            mContext.startActivity(intent);
        }

        @Override
        public void bind(int position) {
            mImageView.setImageResource(mListPrimary.get(position).getImageResId());
            mTextView.setText(mListPrimary.get(position).getText());
        }
    }

    class MoreAppHolder extends ViewHolder implements View.OnClickListener {

        /**
         * Tries the store app's market scheme first; if no activity handles it, the
         * ActivityNotFoundException branch sends the same package id to the store's web page
         * instead.
         */
        private void openGP(String appLink) {
            try {
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appLink)));
            } catch (ActivityNotFoundException anfe) {
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appLink)));
            }

        }

        private final MoreAppItemBinding binding;

        /**
         * All six views share this holder as their listener; onClick tells them apart by view id,
         * pairing each icon with its description.
         */
        public MoreAppHolder(MoreAppItemBinding binding) {
            super(binding.getRoot());
            binding.app1.setOnClickListener(this);
            binding.app2.setOnClickListener(this);
            binding.app3.setOnClickListener(this);
            binding.description1.setOnClickListener(this);
            binding.description2.setOnClickListener(this);
            binding.description3.setOnClickListener(this);
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            // A non-empty list is read at indices 0, 1 and 2, one per slot; an empty one falls
            // back to bundled drawables and string resources.
            if (!recommended.isEmpty()) {
                binding.app1.setImageBitmap(recommended.get(0).getBitmap());
                binding.app2.setImageBitmap(recommended.get(1).getBitmap());
                binding.app3.setImageBitmap(recommended.get(2).getBitmap());
                binding.description1.setText(recommended.get(0).getDescription());
                binding.description2.setText(recommended.get(1).getDescription());
                binding.description3.setText(recommended.get(2).getDescription());
            } else {
                binding.app1.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.kanc));
                binding.app2.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ld));
                binding.app3.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.notebook));
                binding.description1.setText(mContext.getResources().getString(R.string.recommended1));
                binding.description2.setText(mContext.getResources().getString(R.string.recommended2));
                binding.description3.setText(mContext.getResources().getString(R.string.recommended3));
            }
        }

        @Override
        public void onClick(View v) {
            // Stays empty unless a server-supplied slot matched; it is used only for the click
            // report, which the fallback branch never reaches.
            String appLink = "";
            if (!recommended.isEmpty()) {
                switch (v.getId()) {
                    case R.id.app1:
                    case R.id.description1:
                        openGP(recommended.get(0).getAppLink());
                        appLink = recommended.get(0).getAppLink();
                        break;
                    case R.id.app2:
                    case R.id.description2:
                        openGP(recommended.get(1).getAppLink());
                        appLink = recommended.get(1).getAppLink();
                        break;
                    case R.id.app3:
                    case R.id.description3:
                        openGP(recommended.get(2).getAppLink());
                        appLink = recommended.get(2).getAppLink();
                        break;
                }
            } else {
                // Fallback slots open the package ids in Constants; only the icon ids are matched
                // here, and the method returns before any click report.
                switch (v.getId()) {
                    case R.id.app1:
                        openGP(Constants.RECOMMENDED1);
                        break;
                    case R.id.app2:
                        openGP(Constants.RECOMMENDED2);
                        break;
                    case R.id.app3:
                        openGP(Constants.RECOMMENDED3);
                        break;
                }
                return;
            }
            // Copied into a new local because the lambda can only capture effectively final
            // variables, and appLink is reassigned above.
            String finalAppLink = appLink;
            // The report is sent off the main thread, so the store opens without waiting; the
            // query carries this app's package name and the tapped app's link, and any exception
            // is only printed.
            Thread threadCTR = new Thread(() -> {
                try {
                    PostCTR.doGet(Constants.SERVER_ADDRESS + "countClick/?appLinkAndroid=" + mContext.getPackageName() + "&appLinkRecommended=" + finalAppLink);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            threadCTR.start();
        }
    }
}
