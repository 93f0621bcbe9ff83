/*
 * Shows the begin layout, starts BeginActivity and calls finish, so this launcher screen leaves
 * the back stack and Back never returns to it.
 */
package selrovik.bookmarks;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class LaunchActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_begin);
        Intent mainIntent = new Intent(this, BeginActivity.class);
        startActivity(mainIntent);
        finish();
    }
}
