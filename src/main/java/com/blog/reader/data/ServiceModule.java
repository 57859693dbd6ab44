/*
 * Builds the app's infrastructure objects: default preferences, an HTTP cache, two Gson setups,
 * Glide's request manager, an OkHttp client, four Retrofit instances and a job dispatcher. Each
 * method creates a new object on every call, so any reuse depends on the factories that call them.
 * The OkHttp client adds a Basic Authorization header and a JSON Accept header to every request.
 * Three of the Retrofit builders take their client from the caller; the IBE builder makes its own.
 * All base URLs pass through serverUrl, so one system property redirects every service.
 */
package com.blog.reader.data;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.blog.reader.ReiseuhuApplication;
import com.blog.reader.deserializer.RecentPostDeserializer;
import com.blog.reader.model.recentpost.RecentPost;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceModule {

    SharedPreferences provideSharedPreferences(ReiseuhuApplication application) {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, which caps the responses cached in the app cache
     * directory at 10 MiB.
     */
    Cache provideCache(ReiseuhuApplication application) {
        return new Cache(application.getCacheDir(), 10 * 1024 * 1024);
    }

    /**
     * LOWER_CASE_WITH_UNDERSCORES maps a Java field such as postTitle to the JSON key post_title.
     */
    Gson provideGson() {
        return new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();
    }

    /**
     * Uses the same naming policy and adds RecentPostDeserializer, so reading a RecentPost goes
     * through that deserializer instead of field-by-field reflection.
     */
    Gson provideRecentPostGson() {
        return new GsonBuilder()
                .registerTypeAdapter(RecentPost.class, new RecentPostDeserializer())
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();
    }

    RequestManager provideRequestManager(ReiseuhuApplication application) {
        return Glide.with(application);
    }

    OkHttpClient provideOkHttpClient(Cache cache) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // adds basic auth and JSON accept headers to every request
        httpClient.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The token is rebuilt on every request from a fixed credential string. NO_WRAP
                // keeps the Base64 output on one line, as a header value requires.
                String token = "Basic " + Base64.encodeToString("API_USER:API_PASSWORD".getBytes(), Base64.NO_WRAP);

                Request original = chain.request();

                // header() replaces any existing value with the same name rather than adding a
                // second one, and method() re-applies the original method and body, so only the
                // headers change.
                Request.Builder requestBuilder = original.newBuilder()
                        .header("Authorization", token)
                        .header("Accept", "Application/JSON")
                        .method(original.method(), original.body());

                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        });

        // With the cache attached, OkHttp stores and serves responses according to their HTTP
        // cache headers.
        return httpClient
                .cache(cache)
                .build();
    }

    /**
     * The system property "blog.reader.server" (for example http://127.0.0.1:8080), when set,
     * replaces the scheme and host of a base URL; unset, the URL stays as it is.
     */
    static String serverUrl(String url) {
        String server = System.getProperty("blog.reader.server");
        // The regex is anchored at the start and matches the scheme plus everything up to the
        // first slash, so the path survives: a base URL ending in /api/ keeps /api/ after the new
        // server. The property is used as a replaceFirst replacement string, in which $ and
        // backslash have special meaning.
        return server == null ? url : url.replaceFirst("^https?://[^/]+", server);
    }

    /**
     * provideRetrofit and provideFallbackRetrofit build the same configuration against the same
     * base URL, each as a separate instance.
     */
    Retrofit provideRetrofit(Gson gson, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(serverUrl("https://www.travel-blog.example/api/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /**
     * Retrofit requires a base URL to end with a slash, and every base URL in this class does.
     */
    Retrofit providePushRetrofit(Gson gson, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(serverUrl("https://push.travel-blog.example/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    Retrofit provideFallbackRetrofit(Gson gson, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(serverUrl("https://www.travel-blog.example/api/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /**
     * Takes the application and a Gson but no client, because the client and its cache are built
     * here.
     */
    Retrofit provideIbeRetrofit(ReiseuhuApplication application, Gson gson) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Gets its own client and cache, in its own folder, so IBE requests do not carry the
        // Authorization header added above.
        OkHttpClient okHttpClient =
                httpClient.cache(new Cache(new File(application.getCacheDir(), "ibe"), 10 * 1024 * 1024)).build();

        return new Retrofit.Builder()
                .baseUrl(serverUrl("https://www.travel-blog.example/ibe/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /**
     * GooglePlayDriver schedules the jobs through Google Play services on the device.
     */
    FirebaseJobDispatcher provideJobDispatcher(ReiseuhuApplication application) {
        return new FirebaseJobDispatcher(new GooglePlayDriver(application));
    }

}
