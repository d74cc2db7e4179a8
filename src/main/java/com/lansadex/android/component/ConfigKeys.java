/*
 * Declares an accessor for each qualified provider method of ConfigModule, with the same name,
 * type and @Named qualifier, so a consumer can fetch a value by its qualifier. The @Named strings
 * are ConfigModule's KEY constants, not the config keys the module reads. For example, getChatAdId
 * is tagged CHAT_AD_ID, while ConfigModule reads chat.adUnitID.
 */
package com.lansadex.android.component;

import com.lansadex.android.model.User;
import com.lansadex.android.service.BillingApi.BillingSource;

import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
interface ConfigKeys {

  /**
   * A literal is used here instead of ConfigModule.KEY_SHOW_BECOME_VIP, but both hold the same
   * text, so the qualifier still matches the module's.
   */
  @Named("sideMenuScreen.showBecomeVipCell")
  boolean getShowBecomeVipCell();

  /**
   * Accessors typed Preference return a stored, settable preference handle. The plain-typed ones
   * return a value that ConfigModule computes from the a_2 instance.
   */
  @Named(ConfigModule.KEY_SHOW_TUTORIAL)
  com.f2prateek.rx.preferences.Preference<Boolean> getShowTutorial();


  @Named(ConfigModule.KEY_SHOULD_SHOW_RATE_US)
  com.f2prateek.rx.preferences.Preference<Boolean> getShowRateUsPopup();

  @Named(ConfigModule.KEY_RATE_US_TIME_INTERVAL_HOURS)
  Integer getRateUsTimeIntervalHours();


  @Named(ConfigModule.KEY_SHOW_CONNECT_PHONE)
  com.f2prateek.rx.preferences.Preference<Boolean> getShowConnectPhoneNumber();

  @Named(ConfigModule.KEY_RATE_US_DISPLAY_TIMES)
  com.f2prateek.rx.preferences.Preference<Integer> getRateUsCount();

  @Named(ConfigModule.KEY_LAST_RATE_US_RESPONSE)
  com.f2prateek.rx.preferences.Preference<Integer> getRateUsLastResponse();

  @Named(ConfigModule.KEY_RATE_US_DISPLAY_TIMESTAMP)
  com.f2prateek.rx.preferences.Preference<Long> getRateUsTimestamp();


  @Named(ConfigModule.KEY_CONNECT_PHONE_TIMES)
  com.f2prateek.rx.preferences.Preference<Integer> getConnectPhoneTimes();

  @Named(ConfigModule.KEY_CONNECT_PHONE_TIMESTAMP)
  com.f2prateek.rx.preferences.Preference<Long> getConnectPhoneTimeStamp();



  /**
   * The qualifier names cross over. This accessor is tagged KEY_NEWS_MIN_OPEN_COUNT, whose text is
   * NEWS_OPEN_COUNTDOWN, while getNewsMinOpenCount is tagged KEY_NEWS_OPEN_COUNT, whose text is
   * NEWS_MIN_OPEN_COUNT.
   */
  @Named(ConfigModule.KEY_NEWS_MIN_OPEN_COUNT)
  com.f2prateek.rx.preferences.Preference<Integer> getNewsOpenCountdown();

  @Named(ConfigModule.KEY_NEARBY_MIN_OPEN_COUNT)
  com.f2prateek.rx.preferences.Preference<Integer> getNearbyOpenCountdown();

  /**
   * Same crossing on the nearby side: KEY_NEARBY_OPEN_COUNT holds the text NEARBY_MIN_OPEN_COUNT.
   */
  @Named(ConfigModule.KEY_NEARBY_OPEN_COUNT)
  Integer getNearbyMinOpenCount();

  @Named(ConfigModule.KEY_NEWS_OPEN_COUNT)
  Integer getNewsMinOpenCount();


  @Named(ConfigModule.KEY_NEWS_AD_ID)
  String getNewsAdId();

  @Named(ConfigModule.KEY_NEARBY_AD_ID)
  String getNearbyAdId();

  @Named(ConfigModule.KEY_CHAT_AD_ID)
  String getChatAdId();

  @Named(ConfigModule.KEY_CHATS_AD_ID)
  String getChatsAdId();

  /**
   * This is tagged KEY_PUZZLE_CHAT_AD_ID, whose text is PUBLIC_CHAT_AD_ID. That matches
   * ConfigModule.getPublicChatAdId.
   */
  @Named(ConfigModule.KEY_PUZZLE_CHAT_AD_ID)
  String getPublicChatAdId();




  @Named(ConfigModule.KEY_IS_FIRST_LAUNCH)
  com.f2prateek.rx.preferences.Preference<Boolean> getFirstLaunch();


  @Named(ConfigModule.KEY_PAYMENT_METHOD)
  BillingSource getDefaultPaymentMethod();



  @Named(ConfigModule.KEY_HIDE_NEWS_NEARBY_GENDER)
  User.Gender getHideNewsNearbyGender();


  @Named(ConfigModule.KEY_NEARBY_NATIVE_AD_ID)
  String getNearbyNativeAdId();

  @Named(ConfigModule.KEY_NEARBY_NATIVE_AD_PERIOD)
  long getNearbyNativeAdPeriod();

  @Named(ConfigModule.KEY_NEWS_NATIVE_AD_ID)
  String getNewsFeedNativeAdId();

  @Named(ConfigModule.KEY_NEWS_NATIVE_AD_PERIOD)
  long getNewsFeedNativeAdPeriod();

}
