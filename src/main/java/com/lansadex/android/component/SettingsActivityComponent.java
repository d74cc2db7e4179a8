/*
 * Declares the settings activity's injection component and the retained builder it depends on.
 * RetainedRequestModule makes three named request holders. The builder exposes them under the same
 * names, and SettingsRetained calls each module method once and keeps the result, so the holders
 * last as long as that retained object.
 */
package com.lansadex.android.component;

import android.app.Activity;

import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.ui.SettingsActivity;
import com.lansadex.android.ui.SettingsFragment;
import com.lansadex.android.util.AtomicHolder;

import javax.inject.Named;

import rx.Observable;

/**
 * One component for the settings activity. It extends every fragment component listed, so the same
 * instance can inject each settings screen.
 */
public interface SettingsActivityComponent extends SettingsFragment.SettingsFragmentComponent,
    PersonalInfoFragmentComponent, AccountSettingsComponent, FilterSettingsFragmentComponent,
    NotificationsSettingsFragmentComponent, PaymentsSettingsFragmentComponent,
    ChangePasswordFragmentComponent, ChangeEmailFragmentComponent,
    ChatBlockerSettingsFragmentComponent, ConfirmEmailFragmentComponent,
    ConnectPhoneNumberFragmentComponent, DeleteMyAccountComponent, ActivityBaseComponent {

  public interface ActivityComponentBuilder extends RetainedScopeComponent {

    public static class RetainedRequestModule extends RetainedScopeComponent.RetainedScopeModule {

      @Named("unauthorizeRequest")
      AtomicHolder<Observable<Boolean>> unauthorizeRequest() {
        // Returns a new empty holder on every call.
        return new AtomicHolder<>();
      }

      @Named("getPaymentsRequest")
      AtomicHolder<Observable<MaskedProfile>> paymentsRequest() {
        return new AtomicHolder<>();
      }

      @Named("setUserPhoneNumber")
      AtomicHolder<Observable<MaskedProfile>> setUserPhoneNumberRequest() {
        return new AtomicHolder<>();
      }
    }

    @Named("unauthorizeRequest")
    AtomicHolder<Observable<Boolean>> unauthorizeRequest();

    @Named("getPaymentsRequest")
    AtomicHolder<Observable<MaskedProfile>> paymentsRequest();

    @Named("setUserPhoneNumber")
    AtomicHolder<Observable<MaskedProfile>> setUserPhoneNumberRequest();
  }

  /**
   * Adds nothing to ActivityBaseModule; it only passes the activity to that constructor, and
   * SettingsActivityComponentHolder makes a new one on each activity build.
   */
  public static class SettingsModule extends ActivityBaseComponent.ActivityBaseModule {

    public SettingsModule(Activity activity) {
      super(activity);
    }
  }

  /**
   * Needed alongside the fragment components' methods because the activity itself is injected from
   * this same component.
   */
  void inject(SettingsActivity settingsActivity);
}
