/*
 * Wires the settings screen's injection in two stages driven by the overridden
 * ActivityComponentHolder callbacks: onCreateRetainedComponent wraps the application graph in a
 * SettingsRetained object, and onCreateActivityComponent casts that object back and builds a
 * DaggerSettingsActivityComponent from it plus a SettingsModule for the given activity. The
 * retained object owns the request holders, so any activity component built from the same retained
 * object sees the same holders.
 */
package com.lansadex.android.component;

import android.support.v4.app.FragmentActivity;

import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.util.AtomicHolder;

import rx.Observable;

/**
 * Builds the retained {@link SettingsActivityComponent.ActivityComponentBuilder} and the
 * {@link SettingsActivityComponent} for a hosting {@link FragmentActivity}.
 */
public class SettingsActivityComponentHolder extends ActivityComponentHolder {
  public SettingsActivityComponentHolder(FragmentActivity activity) {
    super(activity);
  }

  public SettingsActivityComponent.ActivityComponentBuilder createRetainedComponentBuilder(
      ApplicationComponent appComponent) {
    return new SettingsRetained(appComponent);
  }

  /**
   * The application graph plus the three request holders of RetainedRequestModule, kept as long
   * as the activity across configuration changes.
   */
  static final class SettingsRetained extends RetainedAppComponent
      implements SettingsActivityComponent.ActivityComponentBuilder {
    /**
     * One RetainedRequestModule per retained object; each of the three fields below calls it once
     * during construction.
     */
    private final SettingsActivityComponent.ActivityComponentBuilder.RetainedRequestModule module =
        new SettingsActivityComponent.ActivityComponentBuilder.RetainedRequestModule();
    /**
     * Field initializers run when the object is constructed, so the holders exist before any
     * accessor is called; the accessors return these cached holders instead of asking the module
     * again.
     */
    private final AtomicHolder<Observable<Boolean>> unauthorizeRequest = module.unauthorizeRequest();
    private final AtomicHolder<Observable<MaskedProfile>> paymentsRequest = module.paymentsRequest();
    private final AtomicHolder<Observable<MaskedProfile>> setUserPhoneNumberRequest =
        module.setUserPhoneNumberRequest();

    SettingsRetained(ApplicationComponent appComponent) {
      super(appComponent);
    }

    @Override
    public AtomicHolder<Observable<Boolean>> unauthorizeRequest() {
      return unauthorizeRequest;
    }

    @Override
    public AtomicHolder<Observable<MaskedProfile>> paymentsRequest() {
      return paymentsRequest;
    }

    @Override
    public AtomicHolder<Observable<MaskedProfile>> setUserPhoneNumberRequest() {
      return setUserPhoneNumberRequest;
    }
  }

  public SettingsActivityComponent buildActivityComponent(FragmentActivity activity,
      SettingsActivityComponent.ActivityComponentBuilder retainedBuilder) {
    return DaggerSettingsActivityComponent.builder()
        .dependencies(retainedBuilder)
        .module(new SettingsActivityComponent.SettingsModule(activity))
        .build();
  }

  @Override
  public BaseComponent onCreateActivityComponent(FragmentActivity activity,
      Object retainedBuilder) {
    // The cast assumes retainedBuilder came from onCreateRetainedComponent; any other type throws
    // ClassCastException.
    return buildActivityComponent(activity, (SettingsActivityComponent.ActivityComponentBuilder) retainedBuilder);
  }

  @Override
  public Object onCreateRetainedComponent(ApplicationComponent appComponent) {
    return createRetainedComponentBuilder(appComponent);
  }
}
