/*
 * Supplies the app-wide objects that the factories in this package hand out: an image loader, a
 * Picasso instance, a Gson, preferences, a generated install ID, Facebook and Twitter clients, and
 * a Tag Manager container. Most provide methods build their object from the Application passed in.
 * Picasso swaps "photo" URIs for the best-sized variant listed in the query. The Tag Manager part
 * keeps state: loadTagContainer starts one asynchronous load, caches the holder in volatile
 * fields, and registers RateUsTagExecutor and RateUsMacroResolver on the loaded Container under
 * fixed function names. The executor writes the rate-us and connect-phone preferences that the
 * resolver reads back, matched through the same @Named keys.
 */
package com.lansadex.android.component;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.tagmanager.Container;
import com.google.android.gms.tagmanager.ContainerHolder;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lansadex.R;
import com.lansadex.android.AppConfig;
import com.lansadex.android.ImageLoaderHelper;
import com.lansadex.android.MmApplication;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.model.AdvancedProfile;
import com.lansadex.android.model.Feed;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.Notification;
import com.lansadex.android.model.NotificationsSettings;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.Product;
import com.lansadex.android.model.User;
import com.lansadex.android.net.AddressAdapter;
import com.lansadex.android.net.AdvancedProfileTypeAdapter;
import com.lansadex.android.net.DateAdapter;
import com.lansadex.android.net.DeserializeExclusionStrategy;
import com.lansadex.android.net.FeedTypeAdapter;
import com.lansadex.android.net.GenderAdapter;
import com.lansadex.android.net.IndexPageableAdapter;
import com.lansadex.android.net.LocationAdapter;
import com.lansadex.android.net.NotificationAdapter;
import com.lansadex.android.net.OnlineStatusAdapter;
import com.lansadex.android.net.PhotoAdapter;
import com.lansadex.android.net.PrefixStrippingFieldNaming;
import com.lansadex.android.net.ProductTypeAdapter;
import com.lansadex.android.net.PushFrequencyTypeAdapter;
import com.lansadex.android.net.SerializeExclusionStrategy;
import com.lansadex.android.util.AccountStore;
import com.lansadex.android.util.AppContextWrapper;
import com.lansadex.android.util.CrashReportConfig;
import com.squareup.leakcanary.RefWatcher;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;

import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Lazy;
import rx.subjects.BehaviorSubject;

public class AppModule {

    private final MmApplication application;
    /**
     * Holder delivered by the load callback. Once it is non-null, loadTagContainer never starts
     * another load. Volatile so that a value written by the callback is seen by callers on other
     * threads.
     */
    private volatile ContainerHolder container;
    /**
     * Load in flight. It is non-null only between starting a load and its callback, which clears
     * it. A cancelled pending result lets loadTagContainer start a fresh load.
     */
    private volatile PendingResult<ContainerHolder> pendingContainer;

    /**
     * Keeps the MmApplication that provideApplication returns as the Application binding.
     */
    public AppModule(MmApplication application) {
        this.application = application;
    }

    /**
     * Computes the ratio between two sizes, axis by axis.
     *
     * @param srcWidth  the width of the first size
     * @param srcHeight the height of the first size
     * @param width     the width of the second size
     * @param height    the height of the second size
     * @param mode      1 returns the larger of the two axis ratios, 2 the smaller one
     * @return the ratio, or 1.0 for any other mode
     */
    public static double computeScale(int srcWidth, int srcHeight, int width, int height, int mode) {
        double scale = 1.0;
        // Double division means a zero width or height gives Infinity or NaN instead of throwing.
        // Example: srcWidth 200 against width 400 gives 0.5.
        double sx = (double) srcWidth / width;
        double sy = (double) srcHeight / height;
        switch (mode) {
            case 1:
                scale = sx > sy ? sx : sy;
                break;
            case 2:
                scale = sx < sy ? sx : sy;
                break;

        }
        return scale;
    }

    @Singleton
    final com.d.a.a_2 provideImageLoader(Application application) {
        // The cast requires the Application passed in to be an MmApplication; any other subclass
        // throws ClassCastException here.
        return ImageLoaderHelper.create(com.d.a.a_2.a(), (MmApplication) application);
    }

    @Singleton
    final AccountStore provideAppHelper(Application application) {
        return new AccountStore(application);
    }

    @Singleton
    public AppContextWrapper provideFeatureManager(Application application) {
        return new AppContextWrapper(application);
    }

    @Singleton
    final AppConfig provideAppStateManager(Application application) {
        return new AppConfig(application);
    }

    @Singleton
    final ContentResolver provideContentResolver(Application application) {
        return application.getContentResolver();
    }

    @Singleton
    final Application provideApplication() {
        return application;
    }

    @Singleton
    final Picasso providePicasso(Application application) {
        Picasso.Builder builder = new Picasso.Builder(application);
        builder.indicatorsEnabled(false);
        builder.loggingEnabled(false);
        // RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888 and has no alpha channel,
        // so transparent areas of decoded images are not kept.
        builder.defaultBitmapConfig(Bitmap.Config.RGB_565);
        // "photo" URIs list their available sizes as "WIDTHxHEIGHT" query parameters; pick the closest one
        builder.requestTransformer(new Picasso.RequestTransformer() {
            @Override
            public Request transformRequest(Request data) {
                String scaledUrl = null;
                // Only URIs whose path equals "photo" are rewritten; a null uri or any other path
                // leaves the request unchanged. Each query parameter name must be two integers
                // joined by "x", or parseInt or split[1] throws.
                if (data.uri != null && data.uri.getPath().equals("photo")) {
                    int width = 0;
                    int height = 0;
                    // Names iterate in order of first occurrence in the URI, which decides ties.
                    // Without a resize, targetWidth and targetHeight are 0, so every ratio is 0,
                    // every score is Infinity, and the first name wins.
                    Set<String> queryParameterNames = data.uri.getQueryParameterNames();
                    for (String s : queryParameterNames) {
                        String[] split = s.split("x");
                        int scaledWidth = Integer.parseInt(split[0]);
                        int scaledHeight = Integer.parseInt(split[1]);
                        String uri = data.uri.getQueryParameter(s);
                        // The first size becomes the choice. A later size replaces it only if its
                        // score is strictly lower. The score is computeScale mode 1 of target over
                        // candidate, inverted when below 1, so 0.5 and 2 both score 2 and an exact
                        // fit scores 1. For a 200x100 target, 400x400 gives 0.5 (score 2), 100x100
                        // gives 2 (score 2), and 200x200 gives 1 (score 1) and wins.
                        if (scaledUrl == null) {
                            scaledUrl = uri;
                            width = scaledWidth;
                            height = scaledHeight;
                        } else if (Math.max(1.0d, computeScale(data.targetWidth, data.targetHeight, width, height, 1)) / Math.min(1.0d, computeScale(data.targetWidth, data.targetHeight, width, height, 1)) > Math.max(1.0d, computeScale(data.targetWidth, data.targetHeight, scaledWidth, scaledHeight, 1)) / Math.min(1.0d, computeScale(data.targetWidth, data.targetHeight, scaledWidth, scaledHeight, 1))) {
                            scaledUrl = uri;
                            width = scaledWidth;
                            height = scaledHeight;
                        }
                    }
                }

                // buildUpon keeps the other request settings, such as target size, and swaps in
                // only the chosen variant's URI.
                if (scaledUrl != null) {
                    return data.buildUpon().setUri(Uri.parse(scaledUrl)).build();
                } else {
                    return data;
                }
            }
        });

        return builder.build();
    }

    @Singleton
    final EventBus provideDataCache() {
        return new EventBus();
    }

    @Singleton
    final BehaviorSubject<Boolean> provideBehaviorSubject() {
        // Created without an initial value, so subscribers get nothing until the first onNext.
        // After that, each new subscriber immediately receives the latest value.
        return BehaviorSubject.create();
    }

    @Singleton
    final Gson provideGson() {
        // Product, IndexPageable, Location and Address adapters are wrapped in nullSafe(), so JSON
        // null becomes Java null without reaching them; the other adapters are registered as they
        // are. Separate exclusion strategies apply to reading and writing, and
        // PrefixStrippingFieldNaming maps every field name not handled by an adapter.
        return new GsonBuilder()
                .registerTypeAdapterFactory(new a.a.a.a_2())
                .registerTypeAdapter(User.Gender.class, new GenderAdapter())
                .registerTypeAdapter(User.OnlineStatus.class, new OnlineStatusAdapter())
                .registerTypeAdapter(NotificationsSettings.PushFrequency.class, new PushFrequencyTypeAdapter())
                .registerTypeAdapter(AdvancedProfile.class, new AdvancedProfileTypeAdapter())
                .registerTypeAdapter(Date.class, new DateAdapter())
                .registerTypeAdapter(Photo.class, new PhotoAdapter())
                .registerTypeAdapter(Notification.class, new NotificationAdapter())
                .registerTypeAdapter(Product.class, new ProductTypeAdapter().nullSafe())
                .registerTypeAdapter(Feed.class, new FeedTypeAdapter())
                .registerTypeAdapter(IndexPageable.class, new IndexPageableAdapter().nullSafe())
                .registerTypeAdapter(Location.class, new LocationAdapter().nullSafe())
                .registerTypeAdapter(Address.class, new AddressAdapter().nullSafe())
                .addDeserializationExclusionStrategy(new DeserializeExclusionStrategy())
                .addSerializationExclusionStrategy(new SerializeExclusionStrategy())
                .setFieldNamingStrategy(new PrefixStrippingFieldNaming())
                .create();
    }

    @Singleton
    final Twitter provideTwitterCore(Application application) {
        // The consumer key and secret are read from string resources, not from code.
        return new Twitter(
                new TwitterAuthConfig(
                        application.getString(R.string.twitter_consumer_key),
                        application.getString(R.string.twitter_consumer_secret)
                )
        );
    }

    @Named("app_preferences")
    @Singleton
    com.f2prateek.rx.preferences.RxSharedPreferences provideAppPreferences(Application application) {
        // Backed by the private SharedPreferences file "app_preferences". provideInstallId reads
        // and writes through this instance.
        return com.f2prateek.rx.preferences.RxSharedPreferences.create(application.getSharedPreferences("app_preferences", Context.MODE_PRIVATE));
    }

    @Named("installId")
    @Singleton
    String provideInstallId(@Named("app_preferences") com.f2prateek.rx.preferences.RxSharedPreferences preferences) {
        // With the empty default, a missing entry and an empty one both lead to a new random UUID
        // being stored.
        com.f2prateek.rx.preferences.Preference<String> installId = preferences.getString("install_id", "");
        if (TextUtils.isEmpty(installId.get())) {
            installId.set(UUID.randomUUID().toString());
        }
        // Reads back what was stored. Later calls find the saved UUID and return it unchanged, so
        // the ID lasts until the preferences file is cleared.
        return installId.get();
    }

    @Singleton
    final boolean provideFeatureEnabled() {
        // The boolean binding mirrors isTestMode(), which is false here unless a subclass
        // overrides it.
        return isTestMode();
    }

    protected boolean isTestMode() {
        return false;
    }

    @Singleton
    final CrashReportConfig provideGlobalSettings(Application application) {
        return createGlobalSettings(application);
    }

    /**
     * Overridable hook; provideGlobalSettings stays final and delegates here, so a subclass can
     * swap the CrashReportConfig without touching the scoping.
     */
    protected CrashReportConfig createGlobalSettings(Application application) {
        return new CrashReportConfig(application);
    }

    @Singleton
    final RefWatcher provideRefWatcher(Application application) {
        return createRefWatcher(application);
    }

    protected RefWatcher createRefWatcher(Application application) {
        // DISABLED watches nothing, so leak watching is off unless a subclass returns a real
        // watcher.
        return RefWatcher.DISABLED;
    }

    @Singleton
    final TagManager provideTagManagerBuilder(Application application) {
        TagManager builder = TagManager.getInstance(application);
        builder.setVerboseLoggingEnabled(false);
        return builder;
    }

    @Singleton
    final DataLayer provideTagManager(TagManager builder) {
        return builder.a();
    }

    @Singleton
    final AppEventsLogger provideAppEventsLogger(Application application) {
        return AppEventsLogger.newLogger(application);
    }

    // Starts loading the container if needed; returns it only once it has loaded successfully.
    final Container loadTagContainer(TagManager builder, Application application, ContainerHolder.ContainerAvailableListener eventListener, CrashReportConfig config, Container.FunctionCallTagCallback tagExecutor, Container.FunctionCallMacroCallback macroResolver) {
        // A load starts only when no holder is cached and no live load is pending. The call that
        // starts it returns null, as do calls made while the load is still pending.
        if (container == null && (pendingContainer == null || pendingContainer.isCanceled())) {
            // builder.b receives the container ID string resource and the bundled raw resource
            // R.raw.gtm_container.
            pendingContainer = builder.b(
                    application.getString(R.string.gtm_container_id),
                    R.raw.gtm_container
            );
            // The callback is given a 2-second limit. It clears pendingContainer first and then
            // caches the holder whatever its outcome, so no later call starts another load.
            pendingContainer.setResultCallback(holder -> {
                pendingContainer = null;
                container = holder;
                // When container.b().d() is true, two tag names and four macro names are bound.
                // These strings must match the switch cases in RateUsTagExecutor.execute and
                // RateUsMacroResolver.getValue, or calls do nothing or return null.
                if (container.b().d()) {
                    Container functions = holder.c();
                    functions.registerFunctionCallTagCallback("showRateUsPopup", tagExecutor);
                    functions.registerFunctionCallTagCallback("showConnectPhoneNumber", tagExecutor);
                    functions.registerFunctionCallMacroCallback("getRateUsCount", macroResolver);
                    functions.registerFunctionCallMacroCallback("getRateUsTimestamp", macroResolver);
                    functions.registerFunctionCallMacroCallback("getConnectPhoneTimes", macroResolver);
                    functions.registerFunctionCallMacroCallback("getConnectPhoneTimeStamp", macroResolver);
                    // With the RateUsCallback binding, the listener repeats these registrations
                    // for any Container it is later handed.
                    container.setContainerAvailableListener(eventListener);
                } else {
                    // The failed holder stays cached, so later calls neither retry nor return a
                    // Container. The failure goes to net.hockeyapp.android.d_2.a as a
                    // RuntimeException whose message carries container.b().e() and
                    // container.b().a().
                    net.hockeyapp.android.d_2.a(
                            new RuntimeException(
                                    "Failed to load container for status "
                                            + container.b().e()
                                            + " with message "
                                            + container.b().a()),
                            config
                    );
                }
            }, 2, TimeUnit.SECONDS);
        } else if (container != null && container.b().d()) {
            // Cached holder whose check passes: callers get container.c(). A cached holder that
            // fails the check falls through to null.
            return container.c();
        }
        return null;
    }

    /**
     * Binds the macro callback interface to RateUsMacroResolver. RateUsCallback.setUser casts back
     * to that class, which works only while this binding is in place.
     */
    @Singleton
    final Container.FunctionCallMacroCallback provideMacroResolver(RateUsMacroResolver macroResolver) {
        return macroResolver;
    }

    /**
     * Binds the tag callback interface to RateUsTagExecutor, which RateUsCallback.setUser casts
     * back to.
     */
    @Singleton
    final Container.FunctionCallTagCallback provideTagExecutor(RateUsTagExecutor tagExecutor) {
        return tagExecutor;
    }

    @Singleton
    final ContainerHolder.ContainerAvailableListener provideContainerCallback(RateUsCallback rateUsCallback) {
        return rateUsCallback;
    }

    /**
     * Handles tag calls from the container by raising a show flag and resetting the matching count
     * and timestamp preferences.
     */
    static class RateUsTagExecutor implements Container.FunctionCallTagCallback {

        @Inject
        @Named("getRateUsCount")
        Lazy<com.f2prateek.rx.preferences.Preference<Integer>> rateUsCountProvider;

        @Inject
        @Named("getRateUsTimestamp")
        Lazy<com.f2prateek.rx.preferences.Preference<Long>> rateUsTimestampProvider;

        @Inject
        @Named("getConnectPhoneTimes")
        Lazy<com.f2prateek.rx.preferences.Preference<Integer>> connectPhoneTimesProvider;

        @Inject
        @Named("getConnectPhoneTimeStamp")
        Lazy<com.f2prateek.rx.preferences.Preference<Long>> connectPhoneTimeStampProvider;

        @Inject
        @Named("showRateUsPopup")
        Lazy<com.f2prateek.rx.preferences.Preference<Boolean>> showRateUsPopupProvider;

        @Inject
        @Named("showConnectPhoneNumber")
        Lazy<com.f2prateek.rx.preferences.Preference<Boolean>> showConnectPhoneNumberProvider;

        protected volatile User user;

        @Inject
        RateUsTagExecutor() {
        }

        @Override
        public void execute(String functionName, Map<String, Object> stringObjectMap) {
            // Unknown function names fall through with no effect. Example: "showRateUsPopup" sets
            // the flag to true, the count to 0 and the timestamp to 0L, after which
            // RateUsMacroResolver reports 0 for both rate-us macros.
            switch (functionName) {
                case "showRateUsPopup":
                    showRateUsPopupProvider.get().set(true);
                    rateUsCountProvider.get().set(0);
                    rateUsTimestampProvider.get().set(0L);
                    break;
                case "showConnectPhoneNumber":
                    showConnectPhoneNumberProvider.get().set(true);
                    connectPhoneTimesProvider.get().set(0);
                    connectPhoneTimeStampProvider.get().set(0L);
                    break;
            }
        }

        public void setUser(User user) {
            this.user = user;
        }
    }

    /**
     * Answers macro calls from the container with values read from the same preferences that
     * RateUsTagExecutor writes.
     */
    static class RateUsMacroResolver implements Container.FunctionCallMacroCallback {
        @Inject
        @Named("getRateUsCount")
        Lazy<com.f2prateek.rx.preferences.Preference<Integer>> rateUsCountProvider;

        @Inject
        @Named("getRateUsTimestamp")
        Lazy<com.f2prateek.rx.preferences.Preference<Long>> rateUsTimestampProvider;

        @Inject
        @Named("getConnectPhoneTimes")
        Lazy<com.f2prateek.rx.preferences.Preference<Integer>> connectPhoneTimesProvider;

        @Inject
        @Named("getConnectPhoneTimeStamp")
        Lazy<com.f2prateek.rx.preferences.Preference<Long>> connectPhoneTimeStampProvider;

        protected volatile User user;

        @Inject
        RateUsMacroResolver() {
        }

        @Override
        public Object getValue(String functionName, Map<String, Object> stringObjectMap) {
            switch (functionName) {
                case "getRateUsCount":
                    // An unset count reports 0 rather than reading the preference.
                    if (rateUsCountProvider.get().isSet()) {
                        return rateUsCountProvider.get().get();
                    }
                    return 0;
                case "getRateUsTimestamp":
                    // Timestamps become elapsed milliseconds: a stored 1,000,000 read at 1,005,000
                    // returns 5,000. An unset, null, zero or negative value returns 0, which
                    // includes the 0L written by RateUsTagExecutor.
                    Long lastTimestamp = rateUsTimestampProvider.get().get();
                    if (rateUsTimestampProvider.get().isSet()
                            && lastTimestamp != null
                            && lastTimestamp > 0) {
                        // The elapsed result is a boxed Long, while the fallback 0 is a boxed
                        // Integer.
                        return new Date().getTime() - lastTimestamp;
                    }
                    return 0;
                case "getConnectPhoneTimes":
                    if (connectPhoneTimesProvider.get().isSet()) {
                        return connectPhoneTimesProvider.get().get();
                    }
                    return 0;
                case "getConnectPhoneTimeStamp":
                    // Reuses lastTimestamp with the same elapsed-time rule as the rate-us
                    // timestamp.
                    lastTimestamp = connectPhoneTimeStampProvider.get().get();
                    if (connectPhoneTimeStampProvider.get().isSet()
                            && lastTimestamp != null
                            && lastTimestamp > 0) {
                        return new Date().getTime() - lastTimestamp;
                    }
                    return 0;
            }
            // Reached only for function names outside the four cases.
            return null;
        }

        public void setUser(User user) {
            this.user = user;
        }
    }

    /**
     * Container listener that binds the shared executor and resolver to each Container it is
     * handed. It also passes the current user to both.
     */
    public static class RateUsCallback implements ContainerHolder.ContainerAvailableListener {

        /**
         * Dagger's Lazy returns the same instance on every get(), so all registrations below use
         * one executor and one resolver.
         */
        @Inject
        Lazy<Container.FunctionCallTagCallback> tagExecutorProvider;

        @Inject
        Lazy<Container.FunctionCallMacroCallback> macroResolverProvider;

        @Inject
        public RateUsCallback() {
        }

        @Override
        public void onContainerAvailable(ContainerHolder containerHolder, String s) {
            // Uses the same names as loadTagContainer, so a Container delivered through this
            // listener is wired the same way as the first one.
            Container functions = containerHolder.c();
            functions.registerFunctionCallTagCallback("showRateUsPopup", tagExecutorProvider.get());
            functions.registerFunctionCallTagCallback("showConnectPhoneNumber", tagExecutorProvider.get());
            functions.registerFunctionCallMacroCallback("getRateUsCount", macroResolverProvider.get());
            functions.registerFunctionCallMacroCallback("getRateUsTimestamp", macroResolverProvider.get());
            functions.registerFunctionCallMacroCallback("getConnectPhoneTimes", macroResolverProvider.get());
            functions.registerFunctionCallMacroCallback("getConnectPhoneTimeStamp", macroResolverProvider.get());
        }

        /**
         * The casts require the interface bindings to be RateUsTagExecutor and
         * RateUsMacroResolver, as provideTagExecutor and provideMacroResolver make them; any other
         * binding throws ClassCastException.
         */
        public void setUser(User user) {
            ((RateUsTagExecutor) tagExecutorProvider.get()).setUser(user);
            ((RateUsMacroResolver) macroResolverProvider.get()).setUser(user);
        }
    }

}
