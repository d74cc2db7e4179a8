package com.lansadex.android.ui;

import dagger.MembersInjector;

import com.a.a.a.e_2;

import javax.inject.Provider;

public final class ConnectPhoneDialogFragment_MembersInjector implements MembersInjector<ConnectPhoneDialogFragment> {
  private final Provider<e_2<Integer>> mGetConnectPhoneCountProvider;
  private final Provider<e_2<Long>> mGetConnectPhoneMinutesProvider;
  private final Provider<e_2<Boolean>> mShowConnectPhoneNumberProvider;

  public ConnectPhoneDialogFragment_MembersInjector(
      Provider<e_2<Integer>> mGetConnectPhoneCountProvider, 
      Provider<e_2<Long>> mGetConnectPhoneMinutesProvider, 
      Provider<e_2<Boolean>> mShowConnectPhoneNumberProvider) {  
    // Checked only when assertions are enabled.
    assert mGetConnectPhoneCountProvider != null;
    this.mGetConnectPhoneCountProvider = mGetConnectPhoneCountProvider;  
    assert mGetConnectPhoneMinutesProvider != null;
    this.mGetConnectPhoneMinutesProvider = mGetConnectPhoneMinutesProvider;  
    assert mShowConnectPhoneNumberProvider != null;
    this.mShowConnectPhoneNumberProvider = mShowConnectPhoneNumberProvider;
  }

  public static MembersInjector<ConnectPhoneDialogFragment> create(
      Provider<e_2<Integer>> mGetConnectPhoneCountProvider, 
      Provider<e_2<Long>> mGetConnectPhoneMinutesProvider, 
      Provider<e_2<Boolean>> mShowConnectPhoneNumberProvider) {  
    // The three providers differ only by type argument, so the argument order must match the
    // constructor.
    return new ConnectPhoneDialogFragment_MembersInjector(mGetConnectPhoneCountProvider, mGetConnectPhoneMinutesProvider, mShowConnectPhoneNumberProvider);
  }

  @Override
  public void injectMembers(ConnectPhoneDialogFragment instance) {
    // A null instance throws before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGetConnectPhoneCount = mGetConnectPhoneCountProvider.get();  
    instance.mGetConnectPhoneMinutes = mGetConnectPhoneMinutesProvider.get();  
    instance.mShowConnectPhoneNumber = mShowConnectPhoneNumberProvider.get();
  }

  /**
   * Each static method sets one field and does not check instance for null.
   */
  public static void injectMGetConnectPhoneCount(ConnectPhoneDialogFragment instance, Provider<e_2<Integer>> mGetConnectPhoneCountProvider) {
    instance.mGetConnectPhoneCount = mGetConnectPhoneCountProvider.get();
  }

  public static void injectMGetConnectPhoneMinutes(ConnectPhoneDialogFragment instance, Provider<e_2<Long>> mGetConnectPhoneMinutesProvider) {
    instance.mGetConnectPhoneMinutes = mGetConnectPhoneMinutesProvider.get();
  }

  public static void injectMShowConnectPhoneNumber(ConnectPhoneDialogFragment instance, Provider<e_2<Boolean>> mShowConnectPhoneNumberProvider) {
    instance.mShowConnectPhoneNumber = mShowConnectPhoneNumberProvider.get();
  }
}
