/*
 * Declares the two GET calls. Retrofit appends each argument as a query parameter, and both calls
 * hand back the raw body for the caller, such as StationsCallback, to parse.
 */
package api;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The app's server calls: the app config and the stations of one MediaType. */
public interface ApiService {
    @GET("load")
    Call<ResponseBody> load(@Query("key") String authKey, @Query("flag") String flag);

    @GET("stations")
    Call<ResponseBody> getStations(@Query("token") String token, @Query("type") String type);
}
