/*
 * Holds three Providers of rx Preference objects and assigns them to the matching @Inject fields
 * of ConnectPhoneDialogFragment. injectMembers sets all three in one call, while the static
 * injectM* methods each set one field. The fields are written directly, so they must stay
 * reachable from this package.
 */
package com.lansadex.android.ui;

import dagger.MembersInjector;

import com.f2prateek.rx.preferences.Preference;

import javax.inject.Provider;

public final class ConnectPhoneDialogFragment_MembersInjector implements MembersInjector<ConnectPhoneDialogFragment> {
  private final Provider<Preference<Integer>> mGetConnectPhoneCountProvider;
  private final Provider<Preference<Long>> mGetConnectPhoneMinutesProvider;
  private final Provider<Preference<Boolean>> mShowConnectPhoneNumberProvider;

  public ConnectPhoneDialogFragment_MembersInjector(
      Provider<Preference<Integer>> mGetConnectPhoneCountProvider, 
      Provider<Preference<Long>> mGetConnectPhoneMinutesProvider, 
      Provider<Preference<Boolean>> mShowConnectPhoneNumberProvider) {  
    // These null checks run only when JVM assertions are enabled; otherwise a null Provider fails
    // later, inside injectMembers.
    assert mGetConnectPhoneCountProvider != null;
    this.mGetConnectPhoneCountProvider = mGetConnectPhoneCountProvider;  
    assert mGetConnectPhoneMinutesProvider != null;
    this.mGetConnectPhoneMinutesProvider = mGetConnectPhoneMinutesProvider;  
    assert mShowConnectPhoneNumberProvider != null;
    this.mShowConnectPhoneNumberProvider = mShowConnectPhoneNumberProvider;
  }

  /**
   * Static factory equivalent to the constructor; the argument order must match the constructor's.
   */
  public static MembersInjector<ConnectPhoneDialogFragment> create(
      Provider<Preference<Integer>> mGetConnectPhoneCountProvider, 
      Provider<Preference<Long>> mGetConnectPhoneMinutesProvider, 
      Provider<Preference<Boolean>> mShowConnectPhoneNumberProvider) {  
    return new ConnectPhoneDialogFragment_MembersInjector(mGetConnectPhoneCountProvider, mGetConnectPhoneMinutesProvider, mShowConnectPhoneNumberProvider);
  }

  @Override
  public void injectMembers(ConnectPhoneDialogFragment instance) {
    // A null target is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGetConnectPhoneCount = mGetConnectPhoneCountProvider.get();  
    // Supplies the Preference that onActivityCreated fills with epoch milliseconds.
    instance.mGetConnectPhoneMinutes = mGetConnectPhoneMinutesProvider.get();  
    instance.mShowConnectPhoneNumber = mShowConnectPhoneNumberProvider.get();
  }

  /**
   * The static single-field setters do not check instance for null.
   */
  public static void injectMGetConnectPhoneCount(ConnectPhoneDialogFragment instance, Provider<Preference<Integer>> mGetConnectPhoneCountProvider) {
    instance.mGetConnectPhoneCount = mGetConnectPhoneCountProvider.get();
  }

  public static void injectMGetConnectPhoneMinutes(ConnectPhoneDialogFragment instance, Provider<Preference<Long>> mGetConnectPhoneMinutesProvider) {
    instance.mGetConnectPhoneMinutes = mGetConnectPhoneMinutesProvider.get();
  }

  public static void injectMShowConnectPhoneNumber(ConnectPhoneDialogFragment instance, Provider<Preference<Boolean>> mShowConnectPhoneNumberProvider) {
    instance.mShowConnectPhoneNumber = mShowConnectPhoneNumberProvider.get();
  }
}
