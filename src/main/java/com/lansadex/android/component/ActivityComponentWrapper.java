package com.lansadex.android.component;

import android.support.v4.app.FragmentActivity;

/**
 * Builds the retained {@link ActivityComponent.ActivityComponentBuilder} and the
 * {@link ActivityComponent} for a hosting {@link FragmentActivity}.
 */
public class ActivityComponentWrapper extends ActivityComponentHolder {
  public ActivityComponentWrapper(FragmentActivity activity) {
    super(activity);
  }

  public ActivityComponent.ActivityComponentBuilder createRetainedComponentBuilder(
      AppComponent appComponent) {
    return DaggerActivityComponent_ActivityComponentBuilder.builder()
        .appComponent(appComponent)
        .build();
  }

  public ActivityComponent buildActivityComponent(FragmentActivity activity,
      ActivityComponent.ActivityComponentBuilder retainedBuilder) {
    // The activity is bound anew through SettingsModule on each build, while the retained builder
    // is passed in as a dependency.
    return DaggerSettingsComponent.builder()
        .activityComponentBuilder(retainedBuilder)
        .settingsModule(new ActivityComponent.SettingsModule(activity))
        .build();
  }

  @Override
  public BaseComponent onCreateActivityComponent(FragmentActivity activity,
      Object retainedBuilder) {
    // The cast throws ClassCastException unless retainedBuilder is the ActivityComponentBuilder
    // returned by onCreateRetainedComponent.
    return buildActivityComponent(activity, (ActivityComponent.ActivityComponentBuilder) retainedBuilder);
  }

  @Override
  public Object onCreateRetainedComponent(AppComponent appComponent) {
    return createRetainedComponentBuilder(appComponent);
  }
}
