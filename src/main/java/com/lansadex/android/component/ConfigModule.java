/*
 * Produces the app's configuration values from two sources. One is a nullable a_2 instance,
 * queried through its methods a, b and c with dotted keys. The other is the app_preferences
 * RxSharedPreferences, from which it returns Preference handles with fixed defaults. Methods that
 * take a_2 fall back to hard-coded values, string resources or null when it is null, and the
 * integer parsers also fall back when parsing fails. Each method carries a @Named qualifier that
 * ConfigKeys mirrors, and the factory classes each call one of these methods. Asking for the
 * rate-us flag first migrates the legacy rate_app entries into the new keys.
 */
package com.lansadex.android.component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.lansadex.R;
import com.lansadex.android.model.User;
import com.lansadex.android.service.BillingApi.BillingSource;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;

public class ConfigModule {


  /**
   * Most of these are qualifiers only, but several also serve as preference keys: first launch,
   * the rate-us flag, the rate-us count, response and timestamp, the connect-phone keys and the
   * two countdowns. Changing their text would stop values saved under the old text from being
   * found.
   */
  public static final String KEY_SHOW_TUTORIAL = "playMenuScreen.showTutorial";
  public static final String KEY_IS_FIRST_LAUNCH = "firstLaunch";
  public static final String KEY_SHOW_BECOME_VIP = "sideMenuScreen.showBecomeVipCell";

  public static final String KEY_SHOULD_SHOW_RATE_US = "showRateUsPopup";
  /**
   * Besides being a qualifier, this text is also the key passed to config.c in
   * getRateUsTimeIntervalHours.
   */
  public static final String KEY_RATE_US_TIME_INTERVAL_HOURS = "rateUsTimeIntervalHours";
  public static final String KEY_LAST_RATE_US_RESPONSE = "getRateUsLastResponse";
  public static final String KEY_RATE_US_DISPLAY_TIMES = "getRateUsCount";
  public static final String KEY_RATE_US_DISPLAY_TIMESTAMP = "getRateUsTimestamp";

  public static final String KEY_SHOW_CONNECT_PHONE = "showConnectPhoneNumber";
  public static final String KEY_CONNECT_PHONE_TIMES = "getConnectPhoneTimes";
  public static final String KEY_CONNECT_PHONE_TIMESTAMP = "getConnectPhoneTimeStamp";

  public static final String KEY_NEWS_NATIVE_AD_ID = "NEWS_FEED_NATIVE_AD_ID";
  public static final String KEY_NEARBY_NATIVE_AD_ID = "NEARBY_NATIVE_AD_ID";
  public static final String KEY_NEWS_MIN_OPEN_COUNT = "NEWS_OPEN_COUNTDOWN";
  public static final String KEY_NEARBY_MIN_OPEN_COUNT = "NEARBY_OPEN_COUNTDOWN";

  public static final String KEY_NEARBY_OPEN_COUNT = "NEARBY_MIN_OPEN_COUNT";
  public static final String KEY_NEWS_OPEN_COUNT = "NEWS_MIN_OPEN_COUNT";

  public static final String KEY_NEWS_AD_ID = "NEWS_AD_ID";
  public static final String KEY_NEWS_NATIVE_AD_PERIOD = "NEWS_FEED_NATIVE_AD_PERIOD";
  public static final String KEY_NEARBY_NATIVE_AD_PERIOD = "NEARBY_NATIVE_AD_PERIOD";

  public static final String KEY_NEARBY_AD_ID = "NEARBY_AD_ID";
  public static final String KEY_CHAT_AD_ID = "CHAT_AD_ID";
  public static final String KEY_PUZZLE_CHAT_AD_ID = "PUBLIC_CHAT_AD_ID";
  public static final String KEY_CHATS_AD_ID = "CHATS_AD_ID";

  public static final String KEY_PAYMENT_METHOD = "DEFAULT_PAYMENT_METHOD";
  public static final String KEY_HIDE_NEWS_NEARBY_GENDER = "HIDE_NEWS_NEARBY_GENDER";

  /**
   * The || short-circuits, so config.a is called only when an a_2 instance exists.
   */
  @Named("sideMenuScreen.showBecomeVipCell")
  final boolean getShowBecomeVipCell(com.google.android.gms.tagmanager.a_2 config) {
    // by default shows is true
    return config == null || config.a("sideMenuScreen.showBecomeVipCell");
  }

  /**
   * The stored flag reads true until something writes false to firstLaunch.
   */
  @Named(KEY_IS_FIRST_LAUNCH)
  final com.f2prateek.rx.preferences.Preference<Boolean> getFirstLaunch(@Named("app_preferences") com.f2prateek.rx.preferences.RxSharedPreferences preferences) {
    return preferences.getBoolean(KEY_IS_FIRST_LAUNCH, true);
  }

  /**
   * The qualifier is KEY_SHOW_TUTORIAL, but the stored preference key is the separate literal
   * show_tutorial.
   */
  @Named(KEY_SHOW_TUTORIAL)
  final com.f2prateek.rx.preferences.Preference<Boolean> getShowTutorial(@Named("app_preferences") com.f2prateek.rx.preferences.RxSharedPreferences preferences) {
    return preferences.getBoolean("show_tutorial", false);
  }


  @Named(KEY_SHOULD_SHOW_RATE_US)
  final com.f2prateek.rx.preferences.Preference<Boolean> getShowRateUsPopup(Application app, @Named("app_preferences") com.f2prateek.rx.preferences.RxSharedPreferences preferences) {
    // Migration runs before the preference is handed out, so values copied from rate_app are
    // already stored at the first read. It runs again on every call but does nothing once the
    // legacy entries have been removed.
    migrateLegacyRateUsPrefs(app, preferences);
    return preferences.getBoolean(KEY_SHOULD_SHOW_RATE_US, false);
  }

  @Named(KEY_RATE_US_TIME_INTERVAL_HOURS)
  final Integer getRateUsTimeIntervalHours(com.google.android.gms.tagmanager.a_2 config) {
    // With no config the interval is 24 hours.
    if (config == null) {
      return 24;
    }
    try {
      return Integer.parseInt(config.c(KEY_RATE_US_TIME_INTERVAL_HOURS));
    } catch (NumberFormatException e) {
      return 24;
    }
  }



  @Named(KEY_SHOW_CONNECT_PHONE)
  final com.f2prateek.rx.preferences.Preference<Boolean> getShowConnectPhoneNumber(@Named("app_preferences") com.f2prateek.rx.preferences.RxSharedPreferences preferences) {
    return preferences.getBoolean(KEY_SHOW_CONNECT_PHONE, false);
  }

  @Named(KEY_RATE_US_DISPLAY_TIMES)
  final com.f2prateek.rx.preferences.Preference<Integer> getRateUsCount(@Named("app_preferences") com.f2prateek.rx.preferences.RxSharedPreferences preferences) {
    return preferences.getInteger(KEY_RATE_US_DISPLAY_TIMES, 0);
  }

  // -2 means - don't show again
  @Named(KEY_LAST_RATE_US_RESPONSE)
  final com.f2prateek.rx.preferences.Preference<Integer> getRateUsLastResponse(@Named("app_preferences") com.f2prateek.rx.preferences.RxSharedPreferences preferences) {
    return preferences.getInteger(KEY_LAST_RATE_US_RESPONSE, 0);
  }

  /**
   * Default 0L. The legacy migration can overwrite this with a backdated first-launch time.
   */
  @Named(KEY_RATE_US_DISPLAY_TIMESTAMP)
  final com.f2prateek.rx.preferences.Preference<Long> getRateUsTimestamp(@Named("app_preferences") com.f2prateek.rx.preferences.RxSharedPreferences preferences) {
    return preferences.getLong(KEY_RATE_US_DISPLAY_TIMESTAMP, 0L);
  }

  /**
   * Copies the two legacy entries of the private rate_app SharedPreferences into the new keys.
   * Each legacy entry is removed once handled, so it is migrated at most once.
   */
  private void migrateLegacyRateUsPrefs(Application app, @Named("app_preferences") com.f2prateek.rx.preferences.RxSharedPreferences preferences) {
    String PREF_DATE_FIRST_LAUNCH = "date_first_launch";
    String PREF_DONT_SHOW_AGAIN = "dontshowagain";
    String LEGACY_PREFS_NAME = "rate_app";

    SharedPreferences storage = app.getSharedPreferences(LEGACY_PREFS_NAME, Context.MODE_PRIVATE);
    if(storage.contains(PREF_DATE_FIRST_LAUNCH)) {

      Long firstLaunchDate = storage.getLong(PREF_DATE_FIRST_LAUNCH, 0);

      // Only a positive time that is not in the future is migrated. A zero or future value is
      // dropped without turning the popup on.
      if(firstLaunchDate > 0 && firstLaunchDate <= System.currentTimeMillis()) {
        preferences.getBoolean(ConfigModule.KEY_SHOULD_SHOW_RATE_US, false).set(true);
        // The stored time is backdated by 24 hours. A legacy value of 1,000,000,000 ms is stored
        // as 1,000,000,000 − 86,400,000 = 913,600,000 ms.
        preferences.getLong(ConfigModule.KEY_RATE_US_DISPLAY_TIMESTAMP, 0L).set(firstLaunchDate - TimeUnit.HOURS.toMillis(24));
      }

      // The entry is removed whether or not it passed the range check, so an out-of-range value is
      // not checked again on later calls.
      storage.edit().remove(PREF_DATE_FIRST_LAUNCH).apply();
    }

    if(storage.contains(PREF_DONT_SHOW_AGAIN)) {

      boolean dontShowAgain = storage.getBoolean(PREF_DONT_SHOW_AGAIN, false);
      if(dontShowAgain) {
        // A legacy opt-out turns the popup flag on but records -2 as the last response, which
        // carries the opt-out into the new scheme.
        preferences.getBoolean(ConfigModule.KEY_SHOULD_SHOW_RATE_US, false).set(true);
        preferences.getInteger(ConfigModule.KEY_LAST_RATE_US_RESPONSE, 0).set(-2);
      }

      // A stored false is removed too, so this entry is handled only once.
      storage.edit().remove(PREF_DONT_SHOW_AGAIN).apply();
    }
  }


  @Named(KEY_CONNECT_PHONE_TIMES)
  final com.f2prateek.rx.preferences.Preference<Integer> getConnectPhoneTimes(@Named("app_preferences") com.f2prateek.rx.preferences.RxSharedPreferences preferences) {
    return preferences.getInteger(KEY_CONNECT_PHONE_TIMES, 0);
  }

  @Named(KEY_CONNECT_PHONE_TIMESTAMP)
  final com.f2prateek.rx.preferences.Preference<Long> getConnectPhoneTimeStamp(@Named("app_preferences") com.f2prateek.rx.preferences.RxSharedPreferences preferences) {
    return preferences.getLong(KEY_CONNECT_PHONE_TIMESTAMP, 0L);
  }



  /**
   * The preference key is KEY_NEWS_MIN_OPEN_COUNT, whose text is NEWS_OPEN_COUNTDOWN.
   */
  @Named(KEY_NEWS_MIN_OPEN_COUNT)
  com.f2prateek.rx.preferences.Preference<Integer> getNewsOpenCountdown(@Named("app_preferences") com.f2prateek.rx.preferences.RxSharedPreferences preferences, com.google.android.gms.tagmanager.a_2 config) {

    // by default = 5
    return preferences.getInteger(KEY_NEWS_MIN_OPEN_COUNT, 5);
  }

  @Named(KEY_NEARBY_MIN_OPEN_COUNT)
  com.f2prateek.rx.preferences.Preference<Integer> getNearbyOpenCountdown(@Named("app_preferences") com.f2prateek.rx.preferences.RxSharedPreferences preferences) {

    // by default = 5
    return preferences.getInteger(KEY_NEARBY_MIN_OPEN_COUNT, 5);
  }


  @Named(KEY_NEARBY_OPEN_COUNT)
  Integer getNearbyMinOpenCount(com.google.android.gms.tagmanager.a_2 config) {

    // by default = 5
    if(config != null) try {
      return Integer.parseInt(config.c("nearby.openCountdown"));
    } catch (Throwable ignore) {
      return 5;
    }

    return 5;
  }

  @Named(KEY_NEWS_OPEN_COUNT)
  Integer getNewsMinOpenCount(com.google.android.gms.tagmanager.a_2 config) {

    // by default = 5
    if(config != null) try {
      return Integer.parseInt(config.c("newsFeed.openCountdown"));
    } catch (Throwable ignore) {
      return 5;
    }

    return 5;
  }

  @Named(KEY_NEWS_AD_ID)
  String getNewsAdId(com.google.android.gms.tagmanager.a_2 config) {
    // With no config the ad-ID methods in this group return null, and the factories shown for them
    // pass that null on without a not-null check.
    return config != null ? config.c("newsFeed.adUnitID") : null;
  }

  @Named(KEY_NEARBY_AD_ID)
  String getNearbyAdId(com.google.android.gms.tagmanager.a_2 config) {
    return config != null ? config.c("nearby.adUnitID") : null;
  }


  @Named(KEY_CHAT_AD_ID)
  String getChatAdId(com.google.android.gms.tagmanager.a_2 config) {
    return config != null ? config.c("chat.adUnitID") : null;
  }

  @Named(KEY_PUZZLE_CHAT_AD_ID)
  String getPublicChatAdId(com.google.android.gms.tagmanager.a_2 config) {
    return config != null ? config.c("chat.publicAdUnitID") : null;
  }

  @Named(KEY_CHATS_AD_ID)
  String getChatsAdId(com.google.android.gms.tagmanager.a_2 config) {
    return config != null ? config.c("chatList.adUnitID") : null;
  }

  @Named(KEY_NEARBY_NATIVE_AD_ID)
  String getNearbyNativeAdId(com.google.android.gms.tagmanager.a_2 config, Application app) {
    // Unlike the plain ad-ID methods, this one falls back to a bundled string resource instead of
    // null when config is null.
    return config != null ? config.c("nearby.nativeAdId") : app.getString(R.string.nearby_native_ad_id);
  }

  @Named(KEY_NEWS_NATIVE_AD_ID)
  String getNewsFeedNativeAdId(com.google.android.gms.tagmanager.a_2 config, Application app) {
    return config != null ? config.c("newsFeed.nativeAdId") :  app.getString(R.string.news_native_ad_id);
  }

  @Named(KEY_NEWS_NATIVE_AD_PERIOD)
  long getNewsFeedNativeAdPeriod(com.google.android.gms.tagmanager.a_2 config) {
    // Falls back to 10 here and to 20 for nearby when config is null. Otherwise the result is
    // whatever config.b returns for the key.
    return config != null ? config.b("newsFeed.nativeAdPeriod") :  10;
  }

  @Named(KEY_NEARBY_NATIVE_AD_PERIOD)
  long getNearbyNativeAdPeriod(com.google.android.gms.tagmanager.a_2 config) {
    return config != null ? config.b("nearby.nativeAdPeriod") :  20;
  }


  @Named(KEY_PAYMENT_METHOD)
  BillingSource getDefaultPaymentMethod(com.google.android.gms.tagmanager.a_2 config) {

    // With no config, POS's own value is looked up.
    String billingSource = config != null ? config.c("default_payment_method") : BillingSource.POS.value;
    final BillingSource paymentMethod = (BillingSource) BillingSource.fromValue(billingSource).orNull();
    // A null from fromValue(...).orNull() is replaced by POS, so this method never returns null.
    return paymentMethod != null ? paymentMethod : BillingSource.POS;
  }

  @Named(KEY_HIDE_NEWS_NEARBY_GENDER)
  User.Gender getHideNewsNearbyGender(com.google.android.gms.tagmanager.a_2 config) {
    // With no config, UNKNOWN's id is passed to find. Whatever find returns goes back unchanged.
    return User.Gender.find(config != null ? config.c("hideNewsNearbyGender") : User.Gender.UNKNOWN.id);
  }
}
