/*
 * Shows the bookmarks from ContentLibrary in a vertical RecyclerView through Adapter, then creates
 * a ConnectToServer, passing this activity, which implements LoadingRecommended. When
 * setRecommended is called with a list, the adapter takes it and all rows are rebound. The adapter
 * field is assigned only in onCreate, so setRecommended must not run before onCreate.
 */
package selrovik.bookmarks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import selrovik.bookmarks.network.ConnectToServer;
import selrovik.bookmarks.network.Recommended;

/**
 * The bookmark list, followed by the recommended apps that ConnectToServer fetches.
 */
public class ListActivity extends AppCompatActivity implements ConnectToServer.LoadingRecommended {
    private Adapter adapter;

    public static Intent newIntent(Context packageContext) {
        return new Intent(packageContext, ListActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Adapter(this, new ContentLibrary(this).getList());
        recyclerView.setAdapter(adapter);
        new ConnectToServer(this);
    }

    @Override
    public void setRecommended(List<Recommended> recommendations) {
        adapter.setRecommended(recommendations);
        // notifyDataSetChanged names no positions, so every bound row is rebound, the recommended
        // row included.
        adapter.notifyDataSetChanged();
    }
}
