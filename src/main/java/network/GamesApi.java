/*
 * Retrofit description of the backend. Each method returns a Single that makes one HTTP request
 * when subscribed, and the page query parameter selects which page comes back.
 */
package network;

import io.reactivex.rxjava3.core.Single;
import model.GameList;
import model.ItemList;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GamesApi {

    @GET("games")
    Single<GameList> getGames(@Query("page") int page);

    @POST("games/request")
    Single<ResponseBody> requestGame(@Body RequestBody body);

    @GET("items")
    Single<ItemList> getItems(@Query("category") String category, @Query("page") int page);

    /**
     * The game name fills a path segment, and Retrofit URL-encodes it there.
     */
    @GET("games/{game_name}/items")
    Single<ItemList> getGameItems(@Path("game_name") String gameName, @Query("page") int page);

    @GET("apps")
    Single<ItemList> getApps(@Query("page") int page);
}
