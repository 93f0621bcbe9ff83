/*
 * Shows the start screen, where one listener serves two views: the begin button opens the bookmark
 * list through ListActivity.newIntent, and the privacy-policy view opens the policy page in a
 * browser.
 */
package selrovik.bookmarks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import selrovik.bookmarks.databinding.ActivityBeginBinding;

public class BeginActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityBeginBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBeginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.buttonBegin.setOnClickListener(this);
        binding.privacyPolicy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The view id decides the action, and any other id does nothing.
        if (v.getId() == R.id.button_begin) {
            startActivity(ListActivity.newIntent(this));
        } else if (v.getId() == R.id.privacy_policy) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // CATEGORY_BROWSABLE restricts the match to activities that can open links.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse("https://docs.example/privacy-policy"));
            startActivity(intent);
        }
    }
}
