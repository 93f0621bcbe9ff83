/*
 * Asks a server for recommended apps that match this app's package name and the device language,
 * then downloads banner images for the first three entries and passes the finished list to a
 * listener. The constructor starts the request at once. The Retrofit callback fills the shared
 * urls and recommendedList fields, and only then does it start the background task. That task
 * reads urls on a worker thread and then pairs each bitmap with the server entry at the same
 * index. The listener is called once, and only if the response holds at least three entries.
 */
package selrovik.bookmarks.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConnectToServer {

    //Инстанс контекста
    private Context context;

    //Инстанс интерфейса LoadingRecommended
    private LoadingRecommended mLoadingRecommended;

    /**
     * This list is set from the response body and is read again by index in onPostExecute, so it
     * must still hold the same entries when the task finishes.
     */
    private List<RecommendedServer> recommendedList;
    private List<Recommended> recommendations = new ArrayList<>();
    /**
     * This list is filled in response order, so image i belongs to server entry i.
     */
    private List<URL> urls = new ArrayList<>();

    public ConnectToServer(Context context){
        this.context = context;
        // The cast throws ClassCastException unless the given context implements
        // LoadingRecommended.
        mLoadingRecommended = (LoadingRecommended) context;
        connect();
    }

    //Подключение к серверу и создание хранилище впоследствии добавления в списки
    private void connect(){
        Call<List<RecommendedServer>> call = NetworkService.getInstance()
                .getJSONApi()
                .getPostWithID(context.getPackageName(), Locale.getDefault().getLanguage());
        // enqueue returns at once, and the response arrives later through this callback.
        call.enqueue(new Callback<List<RecommendedServer>>(){
            @Override
            public void onResponse(Call<List<RecommendedServer>> call, Response<List<RecommendedServer>> response) {
                // Retrofit gives a null body for unsuccessful responses; then, or with fewer than
                // three entries, nothing is loaded and the listener is not called.
                recommendedList = response.body();
                if (recommendedList != null && recommendedList.size() >= 3) {
                    // If one image name gives a malformed URL, the loop stops there and the list
                    // holds fewer than three URLs.
                    try {
                        // The first three entries, each turned into a full image URL.
                        urls.add(new URL(recommendedList.get(0).getImageName()));
                        urls.add(new URL(recommendedList.get(1).getImageName()));
                        urls.add(new URL(recommendedList.get(2).getImageName()));
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    new SendHttpRequestTask().execute();
                }
            }
            @Override
            public void onFailure(Call<List<RecommendedServer>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    //Загрузка изображений рекомендованных приложений
    class SendHttpRequestTask extends AsyncTask<String[], Void, Bitmap[]> {
        /**
         * Try-with-resources closes the stream before finally disconnects.
         * BitmapFactory.decodeStream returns null when the bytes cannot be decoded.
         */
        private Bitmap openConnection(URL url) throws IOException{
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            } finally {
                connection.disconnect();
            }
        }

        @Override
        public Bitmap[] doInBackground(String[]... params) {
            // The array always has three slots, one for each URL.
            Bitmap[] result = new Bitmap[3];
            // The images load one after another. An IOException stops the rest, so with a failure
            // on the second image, slots 1 and 2 stay null.
            try {
                result[0] = openConnection(urls.get(0));
                result[1] = openConnection(urls.get(1));
                result[2] = openConnection(urls.get(2));
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        public void onPostExecute(Bitmap[] result) {
            super.onPostExecute(result);
            // Three iterations, matching the three slots and the at-least-three check in
            // onResponse. A slot whose bitmap is null still produces a Recommended, with a null
            // image.
            for(int i = 0; i < result.length; i ++){
                recommendations.add(new Recommended(recommendedList.get(i).getDescription(), recommendedList.get(i).getAppLink(), result[i]));
            }
            // The list is handed over only after all three items are added.
            mLoadingRecommended.setRecommended(recommendations);
        }
    }

    public interface LoadingRecommended{
        void setRecommended(List<Recommended> recommendations);
    }

}
