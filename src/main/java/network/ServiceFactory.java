/*
 * Builds API clients. endpoint reads the base URL from preferences, and create assembles a
 * Retrofit service that adds an Api-Key header to every request, parses JSON with snake_case field
 * names and returns RxJava Singles.
 */
package network;

import android.content.Context;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceFactory {

    /**
     * The API's base URL: the setting api_base_url of the app's "settings" preferences.
     */
    public static String endpoint(Context context) {
        // Returns null when the setting has never been saved.
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("api_base_url", null);
    }

    public static <T> T create(String baseUrl, String apiKey, Class<T> service) {
        // The interceptor rebuilds each outgoing request with the header added, so every call made
        // through this service carries the key.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("Api-Key", apiKey).build()))
                .build();
        // Retrofit rejects a base URL whose path does not end in a slash, so the stored setting
        // must end with one.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(service);
    }
}
