/*
 * Implements AppComponent by wiring providers by hand: the Builder collects the module and state
 * objects, build fills in defaults for all but AppModule, and the private constructor runs
 * initialize once to create every provider and members injector. Providers are created in
 * dependency order, each receiving the providers it needs. All of them except the context and
 * application providers are wrapped in DoubleCheck, so their object is made on the first get and
 * reused afterwards. Accessor methods call get on a provider, and each inject method hands its
 * argument to one MembersInjector fed by these shared providers.
 */
package com.blog.reader.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.blog.reader.ReiseuhuApplication;
import com.blog.reader.adapters.TravelAlarmRecyclerViewAdapter;
import com.blog.reader.adapters.TravelAlarmRecyclerViewAdapterMembersInjector;
import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ApiModule;
import com.blog.reader.data.ApiServiceModule;
import com.blog.reader.data.AppContextFactory;
import com.blog.reader.data.AppModule;
import com.blog.reader.data.BlogServiceFactory;
import com.blog.reader.data.BroadcastModule;
import com.blog.reader.data.CacheModule;
import com.blog.reader.data.ConfigModule;
import com.blog.reader.data.ContextModule;
import com.blog.reader.data.DatabaseModule;
import com.blog.reader.data.DestinationServiceFactory;
import com.blog.reader.data.GsonModule;
import com.blog.reader.data.JobModule;
import com.blog.reader.data.LoggingModule;
import com.blog.reader.data.OkHttpModule;
import com.blog.reader.data.PreferencesModule;
import com.blog.reader.data.ReaderState;
import com.blog.reader.data.ReaderStateFactory;
import com.blog.reader.data.RecentPostsServiceFactory;
import com.blog.reader.data.RetrofitFactory;
import com.blog.reader.data.RetrofitModule;
import com.blog.reader.data.ServiceModule;
import com.blog.reader.data.TravelAlarmRepositoryFactory;
import com.blog.reader.data.TravelAlarmServiceFactory;
import com.blog.reader.presenter.impl.FlightSearchPresenterImpl;
import com.blog.reader.presenter.impl.FlightSearchPresenterInjector;
import com.blog.reader.presenter.impl.PostListPresenterImpl;
import com.blog.reader.presenter.impl.PostListPresenterInjector;
import com.blog.reader.presenter.impl.SearchPresenterImpl;
import com.blog.reader.presenter.impl.SearchPresenterInjector;
import com.blog.reader.presenter.CreateTravelAlarmPresenter;
import com.blog.reader.presenter.CreateTravelAlarmPresenterMembersInjector;
import com.blog.reader.presenter.DestinationsPresenter;
import com.blog.reader.presenter.DestinationsPresenterInjector;
import com.blog.reader.presenter.IbeSearchPresenter;
import com.blog.reader.presenter.IbeSearchPresenterInjector;
import com.blog.reader.presenter.PostPresenter;
import com.blog.reader.presenter.PostPresenterInjector;
import com.blog.reader.presenter.RecentPostsPresenter;
import com.blog.reader.presenter.RecentPostsPresenterInjector;
import com.blog.reader.presenter.SubmitCommentPresenter;
import com.blog.reader.presenter.SubmitCommentPresenterMembersInjector;
import com.blog.reader.presenter.TravelAlarmItemsPresenter;
import com.blog.reader.presenter.TravelAlarmItemsPresenterMembersInjector;
import com.blog.reader.presenter.TravelAlarmSchedulePresenter;
import com.blog.reader.presenter.TravelAlarmSchedulePresenterMembersInjector;
import com.blog.reader.presenter.UpdateTravelAlarmPresenter;
import com.blog.reader.presenter.UpdateTravelAlarmPresenterMembersInjector;
import com.blog.reader.services.NotificationIntentService;
import com.blog.reader.services.NotificationIntentService_MembersInjector;
import com.blog.reader.services.NotificationJobService;
import com.blog.reader.services.NotificationJobService_MembersInjector;
import com.blog.reader.services.ReiseuhuFirebaseMessagingService;
import com.blog.reader.services.ReiseuhuFirebaseMessagingService_MembersInjector;
import com.blog.reader.services.TravelAlarmsService;
import com.blog.reader.services.TravelAlarmsService_MembersInjector;
import com.blog.reader.splash.SplashConfiguration;
import com.blog.reader.splash.SplashConfigurationFactory;
import com.blog.reader.view.activity.SplashScreenActivityMvp;
import com.blog.reader.view.activity.SplashScreenActivityMvp_MembersInjector;
import com.bumptech.glide.RequestManager;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppComponentImpl implements AppComponent {
  /**
   * Not memoized: each get goes back to AppContextFactory with the AppModule taken from the
   * Builder.
   */
  private Provider<Context> contextProvider;

  /**
   * Also unmemoized; the preferences, Glide request manager, cache, static data Retrofit and job
   * dispatcher providers all build from it.
   */
  private Provider<ReiseuhuApplication> applicationProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<ReaderState> readerStateProvider;

  private Provider<RequestManager> requestManagerProvider;

  /**
   * One Gson shared by the blog, travel alarm and static data Retrofit providers.
   */
  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<Cache> cacheProvider;

  /**
   * One client shared by the blog, travel alarm and recent posts Retrofit providers; it is built
   * on cacheProvider.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  /**
   * There are four Retrofit providers (blog, travel alarm, recent posts, static data), each built
   * through its own factory and memoized separately.
   */
  private Provider<Retrofit> blogRetrofitProvider;

  private Provider<ApiModule.BlogService> blogServiceProvider;

  private Provider<Retrofit> travelAlarmRetrofitProvider;

  private Provider<ApiModule.TravelAlarmService> travelAlarmServiceProvider;

  /**
   * A second Gson, from LoggingModule, used only for the recent posts Retrofit.
   */
  private Provider<com.google.gson.Gson> recentPostGsonProvider;

  private Provider<Retrofit> recentPostsRetrofitProvider;

  private Provider<ApiModule.RecentPostsService> recentPostsServiceProvider;

  /**
   * Filled through TravelAlarmRepositoryFactory from the travel alarm service; only the splash
   * activity injector uses it.
   */
  private Provider<SplashConfiguration> splashConfigurationProvider;

  private Provider<Retrofit> staticDataRetrofitProvider;

  /**
   * Used only by the IbeSearchPresenter injector.
   */
  private Provider<ApiModule.StaticDataService> staticDataServiceProvider;

  /**
   * Shared by most presenters, the recycler adapter and the splash configuration; it is the same
   * instance that getAlarmComponent returns.
   */
  private Provider<AlarmComponent> alarmComponentProvider;

  /**
   * Built from the application; handed to the recent posts presenter and to the travel alarm
   * create, schedule and update presenters.
   */
  private Provider<FirebaseJobDispatcher> jobDispatcherProvider;

  /**
   * One members injector per inject overload, each created in initialize from the providers above.
   */
  private MembersInjector<NotificationIntentService>
      notificationIntentServiceInjector;

  private MembersInjector<SplashScreenActivityMvp>
      splashScreenActivityMvpInjector;

  private MembersInjector<SplashConfiguration> splashConfigurationInjector;

  private MembersInjector<PostListPresenterImpl> postListPresenterInjector;

  private MembersInjector<RecentPostsPresenter> recentPostsPresenterInjector;

  private MembersInjector<PostPresenter> postPresenterInjector;

  private MembersInjector<SubmitCommentPresenter> submitCommentPresenterInjector;

  private MembersInjector<CreateTravelAlarmPresenter>
      createTravelAlarmPresenterInjector;

  private MembersInjector<TravelAlarmSchedulePresenter>
      travelAlarmSchedulePresenterInjector;

  private MembersInjector<TravelAlarmRecyclerViewAdapter>
      travelAlarmRecyclerViewAdapterInjector;

  private MembersInjector<TravelAlarmsService> travelAlarmsServiceInjector;

  private MembersInjector<TravelAlarmItemsPresenter>
      travelAlarmItemsPresenterInjector;

  private MembersInjector<UpdateTravelAlarmPresenter>
      updateTravelAlarmPresenterInjector;

  private MembersInjector<IbeSearchPresenter> ibeSearchPresenterInjector;

  private MembersInjector<SearchPresenterImpl> searchPresenterInjector;

  private MembersInjector<FlightSearchPresenterImpl>
      flightSearchPresenterInjector;

  private MembersInjector<DestinationsPresenter> destinationsPresenterInjector;

  private MembersInjector<NotificationJobService> notificationJobServiceInjector;

  private MembersInjector<ReiseuhuFirebaseMessagingService>
      reiseuhuFirebaseMessagingServiceInjector;

  /**
   * The assert runs only when assertions are enabled; build is the only caller and always passes
   * its own builder.
   */
  private AppComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statement order matters: each create call receives the provider fields as they stand, so a
   * provider assigned before its dependencies would be handed null.
   */
  private void initialize(final Builder builder) {
    this.contextProvider =
        AppContextFactory.create(builder.appModule);

    this.applicationProvider =
        ContextModule.create(builder.appModule);

    // DoubleCheck memoizes: the first get runs the wrapped factory, and later gets return that
    // same object.
    this.sharedPreferencesProvider =
        DoubleCheck.provider(
            PreferencesModule.create(builder.serviceModule, applicationProvider));

    // Wraps the ReaderState held by the Builder; every injector that takes readerStateProvider,
    // from the notification services to the post presenters, shares this one object.
    this.readerStateProvider =
        DoubleCheck.provider(ReaderStateFactory.create(builder.readerState));

    this.requestManagerProvider =
        DoubleCheck.provider(
            ConfigModule.create(builder.serviceModule, applicationProvider));

    this.gsonProvider =
        DoubleCheck.provider(GsonModule.create(builder.serviceModule));

    // Must be assigned before okHttpClientProvider, which is built on it.
    this.cacheProvider =
        DoubleCheck.provider(
            CacheModule.create(builder.serviceModule, applicationProvider));

    this.okHttpClientProvider =
        DoubleCheck.provider(
            OkHttpModule.create(builder.serviceModule, cacheProvider));

    // The blog Retrofit comes from RetrofitModule and the travel alarm one below from
    // RetrofitFactory; both take the same serviceModule, Gson and client.
    this.blogRetrofitProvider =
        DoubleCheck.provider(
            RetrofitModule.create(
                builder.serviceModule, gsonProvider, okHttpClientProvider));

    // Reaches six injectors: recent posts, post, submit comment, travel alarm schedule, IBE search
    // and destinations.
    this.blogServiceProvider =
        DoubleCheck.provider(
            BlogServiceFactory.create(builder.apiModule, blogRetrofitProvider));

    this.travelAlarmRetrofitProvider =
        DoubleCheck.provider(
            RetrofitFactory.create(
                builder.serviceModule, gsonProvider, okHttpClientProvider));

    // The travel alarm service also feeds splashConfigurationProvider, so that provider must be
    // assigned after this one.
    this.travelAlarmServiceProvider =
        DoubleCheck.provider(
            TravelAlarmServiceFactory.create(
                builder.apiModule, travelAlarmRetrofitProvider));

    this.recentPostGsonProvider =
        DoubleCheck.provider(LoggingModule.create(builder.serviceModule));

    // Unlike the other two client-based Retrofits, this one uses recentPostGsonProvider instead of
    // the shared Gson.
    this.recentPostsRetrofitProvider =
        DoubleCheck.provider(
            ApiServiceModule.create(
                builder.serviceModule, recentPostGsonProvider, okHttpClientProvider));

    this.recentPostsServiceProvider =
        DoubleCheck.provider(
            RecentPostsServiceFactory.create(
                builder.apiModule, recentPostsRetrofitProvider));

    this.splashConfigurationProvider =
        DoubleCheck.provider(
            TravelAlarmRepositoryFactory.create(
                builder.apiModule, travelAlarmServiceProvider));

    // Built from the application and the shared Gson, without the OkHttp client provider.
    this.staticDataRetrofitProvider =
        DoubleCheck.provider(
            DatabaseModule.create(
                builder.serviceModule, applicationProvider, gsonProvider));

    this.staticDataServiceProvider =
        DoubleCheck.provider(
            DestinationServiceFactory.create(
                builder.apiModule, staticDataRetrofitProvider));

    // Because this is memoized, the AlarmComponent held by the Builder is shared by every injector
    // that takes it.
    this.alarmComponentProvider =
        DoubleCheck.provider(BroadcastModule.create(builder.alarmComponent));

    this.jobDispatcherProvider =
        DoubleCheck.provider(
            JobModule.create(builder.serviceModule, applicationProvider));

    // Injectors start here; every provider they take has already been assigned above.
    this.notificationIntentServiceInjector =
        NotificationIntentService_MembersInjector.create(readerStateProvider);

    this.splashScreenActivityMvpInjector =
        SplashScreenActivityMvp_MembersInjector.create(splashConfigurationProvider);

    this.splashConfigurationInjector =
        SplashConfigurationFactory.create(
            sharedPreferencesProvider,
            contextProvider,
            readerStateProvider,
            alarmComponentProvider);

    this.postListPresenterInjector =
        PostListPresenterInjector.create(
            readerStateProvider,
            alarmComponentProvider);

    // RecentPostsPresenter receives the widest set, eight providers.
    this.recentPostsPresenterInjector =
        RecentPostsPresenterInjector.create(
            readerStateProvider,
            alarmComponentProvider,
            recentPostsServiceProvider,
            blogServiceProvider,
            applicationProvider,
            travelAlarmServiceProvider,
            jobDispatcherProvider,
            sharedPreferencesProvider);

    this.postPresenterInjector =
        PostPresenterInjector.create(
            readerStateProvider,
            blogServiceProvider);

    this.submitCommentPresenterInjector =
        SubmitCommentPresenterMembersInjector.create(
            blogServiceProvider,
            applicationProvider);

    // The create, schedule and update travel alarm presenters all receive the alarm component,
    // preferences, travel alarm service and job dispatcher; schedule also gets the blog service.
    this.createTravelAlarmPresenterInjector =
        CreateTravelAlarmPresenterMembersInjector.create(
            alarmComponentProvider,
            sharedPreferencesProvider,
            travelAlarmServiceProvider,
            jobDispatcherProvider);

    this.travelAlarmSchedulePresenterInjector =
        TravelAlarmSchedulePresenterMembersInjector.create(
            alarmComponentProvider,
            blogServiceProvider,
            sharedPreferencesProvider,
            travelAlarmServiceProvider,
            jobDispatcherProvider);

    // The adapter needs only the alarm component.
    this.travelAlarmRecyclerViewAdapterInjector =
        TravelAlarmRecyclerViewAdapterMembersInjector.create(alarmComponentProvider);

    // TravelAlarmsService gets preferences and the travel alarm service, and nothing involving
    // reader state.
    this.travelAlarmsServiceInjector =
        TravelAlarmsService_MembersInjector.create(
            sharedPreferencesProvider,
            travelAlarmServiceProvider);

    // The items presenter gets only the travel alarm service and the alarm component, with no job
    // dispatcher or preferences.
    this.travelAlarmItemsPresenterInjector =
        TravelAlarmItemsPresenterMembersInjector.create(
            travelAlarmServiceProvider,
            alarmComponentProvider);

    this.updateTravelAlarmPresenterInjector =
        UpdateTravelAlarmPresenterMembersInjector.create(
            travelAlarmServiceProvider,
            sharedPreferencesProvider,
            alarmComponentProvider,
            jobDispatcherProvider);

    // The only injector given the static data service.
    this.ibeSearchPresenterInjector =
        IbeSearchPresenterInjector.create(
            alarmComponentProvider,
            blogServiceProvider,
            staticDataServiceProvider,
            travelAlarmServiceProvider);

    // The search and flight search presenters depend only on the alarm component.
    this.searchPresenterInjector =
        SearchPresenterInjector.create(alarmComponentProvider);

    this.flightSearchPresenterInjector =
        FlightSearchPresenterInjector.create(alarmComponentProvider);

    // Destinations combines the alarm component, both post services and the reader state.
    this.destinationsPresenterInjector =
        DestinationsPresenterInjector.create(
            alarmComponentProvider,
            blogServiceProvider,
            recentPostsServiceProvider,
            readerStateProvider);

    // The notification job and messaging services receive only the ReaderState.
    this.notificationJobServiceInjector =
        NotificationJobService_MembersInjector.create(readerStateProvider);

    this.reiseuhuFirebaseMessagingServiceInjector =
        ReiseuhuFirebaseMessagingService_MembersInjector.create(readerStateProvider);
  }

  /**
   * Unmemoized, so each call runs the context factory again.
   */
  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  /**
   * Likewise unmemoized; each call runs ContextModule's factory.
   */
  @Override
  public ReiseuhuApplication getApplication() {
    return applicationProvider.get();
  }

  /**
   * Memoized: the first call creates the preferences, and later calls return the same object.
   */
  @Override
  public SharedPreferences getSharedPreferences() {
    return sharedPreferencesProvider.get();
  }

  @Override
  public ReaderState getReaderState() {
    // Returns the ReaderState passed to Builder.setReaderState, or the default from build,
    // wrapped once.
    return readerStateProvider.get();
  }

  @Override
  public AlarmComponent getAlarmComponent() {
    // Returns the AlarmComponent from setAlarmComponent, or the build default, wrapped once.
    return alarmComponentProvider.get();
  }

  /**
   * Each inject delegates to its members injector; call it before the object reads any injected
   * field.
   */
  @Override
  public void inject(NotificationIntentService notificationIntentService) {
    notificationIntentServiceInjector.injectMembers(notificationIntentService);
  }

  @Override
  public void inject(SplashScreenActivityMvp splashScreenActivityMvp) {
    splashScreenActivityMvpInjector.injectMembers(splashScreenActivityMvp);
  }

  /**
   * Fills the SplashConfiguration's fields from preferences, context, reader state and alarm
   * component.
   */
  @Override
  public void inject(SplashConfiguration config) {
    splashConfigurationInjector.injectMembers(config);
  }

  @Override
  public void inject(PostListPresenterImpl p) {
    postListPresenterInjector.injectMembers(p);
  }

  @Override
  public void inject(RecentPostsPresenter presenter) {
    recentPostsPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(PostPresenter presenter) {
    postPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(SubmitCommentPresenter presenter) {
    submitCommentPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(CreateTravelAlarmPresenter presenter) {
    createTravelAlarmPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(TravelAlarmSchedulePresenter presenter) {
    travelAlarmSchedulePresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(
      TravelAlarmRecyclerViewAdapter travelAlarmRecyclerViewAdapter) {
    travelAlarmRecyclerViewAdapterInjector.injectMembers(travelAlarmRecyclerViewAdapter);
  }

  @Override
  public void inject(TravelAlarmsService travelAlarmsService) {
    travelAlarmsServiceInjector.injectMembers(travelAlarmsService);
  }

  @Override
  public void inject(TravelAlarmItemsPresenter presenter) {
    travelAlarmItemsPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(UpdateTravelAlarmPresenter presenter) {
    updateTravelAlarmPresenterInjector.injectMembers(presenter);
  }

  /**
   * The only inject path that reaches staticDataServiceProvider.
   */
  @Override
  public void inject(IbeSearchPresenter presenter) {
    ibeSearchPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(SearchPresenterImpl p) {
    searchPresenterInjector.injectMembers(p);
  }

  @Override
  public void inject(FlightSearchPresenterImpl p) {
    flightSearchPresenterInjector.injectMembers(p);
  }

  @Override
  public void inject(DestinationsPresenter p) {
    destinationsPresenterInjector.injectMembers(p);
  }

  @Override
  public void inject(NotificationJobService notificationJobService) {
    notificationJobServiceInjector.injectMembers(notificationJobService);
  }

  /**
   * Supplies the messaging service with the shared ReaderState only.
   */
  @Override
  public void inject(ReiseuhuFirebaseMessagingService reiseuhuFirebaseMessagingService) {
    reiseuhuFirebaseMessagingServiceInjector.injectMembers(reiseuhuFirebaseMessagingService);
  }

  /**
   * Obtained only through AppComponentImpl.builder(); the setters return this for chaining and
   * reject null through Preconditions.checkNotNull.
   */
  public static final class Builder {
    private AppModule appModule;

    private ServiceModule serviceModule;

    private ReaderState readerState;

    /**
     * There is no setter, so build always supplies a new ApiModule.
     */
    private ApiModule apiModule;

    private AlarmComponent alarmComponent;

    private Builder() {
    }

    /**
     * Only AppModule is required: without it build throws IllegalStateException naming that class.
     * Each other null field gets a new default, so ReiseuhuApplication, which sets everything but
     * the ApiModule, gets only a default ApiModule. Every call returns a new component with its
     * own memoized objects.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (this.serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (this.readerState == null) {
        this.readerState = new ReaderState();
      }
      if (this.apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (this.alarmComponent == null) {
        this.alarmComponent = new AlarmComponent();
      }
      return new AppComponentImpl(this);
    }

    /**
     * Required before build; a null argument is rejected here rather than at build.
     */
    public Builder setAppModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder setServiceModule(
        ServiceModule serviceModule) {
      // Optional; if this is never called, build creates a default ServiceModule.
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    /**
     * Sets the ReaderState that readerStateProvider wraps and getReaderState returns.
     */
    public Builder setReaderState(
        ReaderState readerState) {
      this.readerState = Preconditions.checkNotNull(readerState);
      return this;
    }

    /**
     * Sets the AlarmComponent that alarmComponentProvider wraps and getAlarmComponent returns.
     */
    public Builder setAlarmComponent(
        AlarmComponent alarmComponent) {
      // Because build fills in a default only when the field is null, a value set here is the one
      // used.
      this.alarmComponent = Preconditions.checkNotNull(alarmComponent);
      return this;
    }
  }
}
