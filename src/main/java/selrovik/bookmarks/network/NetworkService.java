/*
 * Lazily builds one Retrofit client for Constants.SERVER_ADDRESS with a Gson converter and shares
 * it through getInstance. getInstance is synchronized, so only one instance is ever created.
 * getJSONApi makes a new JSONPlaceHolderApi proxy from that client on each call.
 */
package selrovik.bookmarks.network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import selrovik.bookmarks.Constants;

/**
 * The one Retrofit client of the recommendation server.
 */
public class NetworkService {
    private static NetworkService mInstance;
    private final Retrofit mRetrofit;

    private NetworkService() {
        // Retrofit's builder throws when a base URL with a path does not end in '/'.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(Constants.SERVER_ADDRESS)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static synchronized NetworkService getInstance() {
        if (mInstance == null) {
            mInstance = new NetworkService();
        }
        return mInstance;
    }

    public JSONPlaceHolderApi getJSONApi() {
        return mRetrofit.create(JSONPlaceHolderApi.class);
    }
}
