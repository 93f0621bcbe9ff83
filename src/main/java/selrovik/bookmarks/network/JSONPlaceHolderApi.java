package selrovik.bookmarks.network;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface JSONPlaceHolderApi {

    /**
     * The path is resolved against the base URL that NetworkService sets up, with query parameters
     * such as appLink=<package>&lang=en.
     */
    @GET("get")
    Call<List<RecommendedServer>> getPostWithID(
            @Query("appLink") String app,
            @Query("lang") String lang);
}
