/*
 * Turns a Retrofit instance into implementations of four HTTP service interfaces and wraps the
 * travel alarm service in a SplashConfiguration; the service factories in this package call these
 * methods with a Retrofit taken from their providers. Retrofit.create returns a proxy whose
 * methods build requests from the annotations, and relative paths with no leading slash resolve
 * against the Retrofit base URL. Every service method returns a Call that sends nothing until
 * execute() or enqueue() runs, and one Call can be executed only once.
 */
package com.blog.reader.data;

import com.blog.reader.model.DeleteResponse;
import com.blog.reader.model.IbeDestinationOrDeparture;
import com.blog.reader.model.Location;
import com.blog.reader.model.ReiseuhuDevice;
import com.blog.reader.model.SearchUrlData;
import com.blog.reader.model.TravelAlarm;
import com.blog.reader.model.recentpost.CommentResponse;
import com.blog.reader.model.recentpost.HomeConfig;
import com.blog.reader.model.recentpost.RecentPost;
import com.blog.reader.model.recentpost.SelectedPost;
import com.blog.reader.splash.SplashConfiguration;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class ApiModule {

    /**
     * Each call returns a new proxy; unless the Retrofit was built with eager validation, a
     * malformed annotation surfaces when its method is first invoked, not here.
     */
    public BlogService createBlogService(Retrofit retrofit) {
        return retrofit.create(BlogService.class);
    }

    public TravelAlarmService createTravelAlarmService(Retrofit retrofit) {
        return retrofit.create(TravelAlarmService.class);
    }

    public RecentPostsService createRecentPostsService(Retrofit retrofit) {
        return retrofit.create(RecentPostsService.class);
    }

    public StaticDataService createStaticDataService(Retrofit retrofit) {
        return retrofit.create(StaticDataService.class);
    }

    /**
     * Takes the service, not Retrofit, so the caller decides which TravelAlarmService instance the
     * new SplashConfiguration receives.
     */
    public SplashConfiguration createSplashConfiguration(TravelAlarmService service) {
        return new SplashConfiguration(service);
    }

    /**
     * Endpoints for departure and destination locations, recent posts, one post and comment
     * submission.
     */
    public interface BlogService {
        @GET("taxonomy/get_departures/")
        Call<Location> getDepartureLocations();

        @GET("taxonomy/get_destinations/")
        Call<Location> getDestinationLocations();

        /**
         * page and count are ints and so are always sent; a null token or exclude is left out of
         * the URL.
         */
        @GET("get_recent_posts/")
        Call<RecentPost> getRecentPosts(
                @Query("token") String token,
                @Query("page") int page,
                @Query("count") int count,
                @Query("exclude") String exclude);

        @GET("get_post/")
        Call<SelectedPost> getPost(
                @Query("token") String token,
                @Query("id") String id);

        /**
         * Every field goes in the query string and none in the request body; a null parent is
         * omitted from the URL.
         */
        @POST("respond/submit_comment/")
        Call<CommentResponse> submitComment(
                @Query("token") String token,
                @Query("name") String name,
                @Query("content") String content,
                @Query("post_id") String postId,
                @Query("parent") String parent);
    }

    public interface TravelAlarmService {
        @GET("app/android/config.json")
        Call<HomeConfig> getHomeConfig();

        /**
         * {travel_alarm_id} is replaced by the id, so id 7 requests api/travel-alarms/7/posts.
         */
        @GET("api/travel-alarms/{travel_alarm_id}/posts")
        Call<List<TravelAlarm>> getTravelAlarmPosts(
                @Path("travel_alarm_id") int id,
                @Query("token") String token);

        @POST("api/travel-alarms/create")
        Call<List<TravelAlarm>> createTravelAlarm(
                @Query("device_id") int device_id,
                @Query("token") String token,
                @Query("name") String name,
                @Query("departure_id") int departure_id,
                @Query("destination_id") int destination_id,
                @Query("price_max") int price_max,
                @Query("travelperiod_id") String travel_period_id,
                @Query("send_notifications") int send_notifications,
                @Query("is_enabled") int is_enabled
        );

        /**
         * Same endpoint as createTravelAlarm, but each map entry becomes its own query parameter
         * in place of the fixed departure, destination, price and period fields.
         */
        @POST("api/travel-alarms/create")
        Call<List<TravelAlarm>> createTravelAlarmFromMap(
                @Query("device_id") int device_id,
                @Query("token") String token,
                @Query("name") String name,
                @QueryMap Map<String, String> ibeDestinationParams,
                @Query("send_notifications") int send_notifications,
                @Query("is_enabled") int is_enabled
        );

        @POST("api/travel-alarms/delete/{travel_alarm_id}")
        Call<DeleteResponse> deleteTravelAlarm(@Path("travel_alarm_id") int travel_alarm_id,
                                               @Query("token") String token);
        @Multipart
        @POST("api/travel-alarms/update/{travel_alarm_id}")
        Call<List<TravelAlarm>> updateTravelAlarm(
                @Path("travel_alarm_id") int travel_alarm_id,
                @Query("token") String token,
                @Part("name") RequestBody name,
                @Part("departure_id") int departure_id,
                @Part("destination_id") int destination_id,
                @Part("price_max") int price_max,
                @Part("travelperiod_id") int travel_period_id,
                @Part("last_seen_at") RequestBody last_seen_at,
                @Part("send_notifications") int send_notifications,
                @Part("is_enabled") int is_enabled
        );

        /**
         * {type} fills the path segment; adults and category_min are ints and always sent, while
         * the string filters are passed as given and dropped when null.
         */
        @GET("api/urls/search-book/{type}")
        Call<SearchUrlData> searchUrls(
                @Path("type") String type,
                @Query("adults") int adults,
                @Query("children") String children,
                @Query("date_earliest") String date_earliest,
                @Query("date_latest") String date_latest,
                @Query("category_min") int category_min,
                @Query("board_min") String board_min,
                @Query("transfer") String transfer,
                @Query("departure_airport_list") String departure_airport_list,
                @Query("region_list") String region_list);

        @POST("api/devices/create")
        Call<ReiseuhuDevice> createDevice(
                @Query("token") String token,
                @Query("identifier") String identifier,
                @Query("operating_system") String operating_system,
                @Query("name") String name);

        /**
         * {device_id} fills the path, so device 3 requests api/travel-alarms/device/3.
         */
        @GET("api/travel-alarms/device/{device_id}")
        Call<List<TravelAlarm>> getDeviceTravelAlarms(@Path("device_id") int device_id,
                                                      @Query("token") String token);
    }

    /**
     * Hits the same get_recent_posts/ path as BlogService but adds each map entry as a query
     * parameter and sends no count.
     */
    public interface RecentPostsService {
        @GET("get_recent_posts/")
        Call<RecentPost> getRecentPosts(@Query("token") String token,
                                        @QueryMap Map<String, String> ibeDestinationParams,
                                        @Query("page") int page,
                                        @Query("exclude") String exclude);
    }

    /**
     * Fetches two static JSON files, each returning a list of IbeDestinationOrDeparture.
     */
    public interface StaticDataService {
        @GET("data/destinations.json")
        Call<List<IbeDestinationOrDeparture>> getDestinations();

        @GET("data/departures.json")
        Call<List<IbeDestinationOrDeparture>> getDepartures();
    }
}
