package com.lansadex.android.component;

import android.accounts.Account;
import android.app.Activity;
import android.support.design.widget.Snackbar;

import com.f2prateek.rx.preferences.Preference;
import com.d.a.a_2;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.ui.ConnectPhoneDialogFragment;
import com.lansadex.android.ui.FeedbackDialogFragment;
import com.lansadex.android.ui.ForgotPasswordFragment;
import com.lansadex.android.ui.InAppNotificationsFragment;
import com.lansadex.android.ui.RateAppDialogFragment;
import com.lansadex.android.ui.ResetPasswordActivity;
import com.lansadex.android.ui.ResetPasswordFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Component for the password reset screens. The feedback, rate app, in-app notifications and
 * connect phone injectors are wired from the same providers in the same order as
 * DaggerReportAndBlockComponent. The reset and forgot password injectors are added on top, and they depend
 * on the module-built activity and snackbar.
 */
public final class DaggerResetPasswordComponent implements ResetPasswordComponent {
  private Provider<ApiService> apiService;

  private Provider<Account> account;

  private MembersInjector<FeedbackDialogFragment> feedbackInjector;

  private Provider<Preference<Integer>> retryLimit;

  private Provider<Preference<Long>> timeoutMillis;

  private Provider<Preference<Integer>> pageSize;

  private MembersInjector<RateAppDialogFragment> rateAppInjector;

  private Provider<EventBus> settingsStore;

  private Provider<a_2> imageLoader;

  private Provider<AppServiceApi> notificationService;

  private Provider<Scheduler> scheduler;

  private Provider<Preference<Boolean>> pushEnabled;

  private Provider<Preference<Boolean>> emailEnabled;

  private Provider<Integer> badgeCount;

  private MembersInjector<InAppNotificationsFragment> inAppNotificationsInjector;

  private Provider<Preference<Integer>> loadLimit;

  private Provider<Preference<Long>> loadTimeoutMillis;

  private MembersInjector<ConnectPhoneDialogFragment> connectPhoneInjector;

  private Provider<Activity> activity;

  private Provider<Snackbar> snackbar;

  private MembersInjector<ResetPasswordFragment> resetPasswordInjector;

  private MembersInjector<ForgotPasswordFragment> forgotPasswordInjector;

  private Provider<Preference<Boolean>> featureEnabled;

  private MembersInjector<ResetPasswordActivity> resetPasswordActivityInjector;

  /**
   * build() is the only caller and passes itself, so builder is never null. The assert runs only
   * with assertions enabled.
   */
  private DaggerResetPasswordComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Providers must be assigned before any create call that takes them, because each call captures
   * the field value at that moment. A reordered line would pass null.
   */
  private void initialize(final Builder builder) {  
    this.apiService =
        new Factory<ApiService>() {
          // Copied from the builder when initialize runs, so later builder changes do not reach
          // this component.
          private final ResetPasswordComponent.ResetPasswordSubcomponent component =
              builder.dependencies;

          @Override
          public ApiService get() {
            // A null result throws NullPointerException with this message at get() time. Every
            // get() calls the dependency again.
            return Preconditions.checkNotNull(
                component.accountService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.account =
        new Factory<Account>() {
          private final ResetPasswordComponent.ResetPasswordSubcomponent component =
              builder.dependencies;

          @Override
          public Account get() {
            // account is returned without a null check, so a null account is injected as null.
            return component.account();
          }
        };

    this.feedbackInjector =
        com.lansadex.android.ui.FeedbackDialogFragment_MembersInjector.create(
            apiService, account);

    this.retryLimit =
        new Factory<Preference<Integer>>() {
          private final ResetPasswordComponent.ResetPasswordSubcomponent component =
              builder.dependencies;

          @Override
          public Preference<Integer> get() {
            return Preconditions.checkNotNull(
                component.rateUsCount(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.timeoutMillis =
        new Factory<Preference<Long>>() {
          private final ResetPasswordComponent.ResetPasswordSubcomponent component =
              builder.dependencies;

          @Override
          public Preference<Long> get() {
            return Preconditions.checkNotNull(
                component.rateUsTimestamp(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.pageSize =
        new Factory<Preference<Integer>>() {
          private final ResetPasswordComponent.ResetPasswordSubcomponent component =
              builder.dependencies;

          @Override
          public Preference<Integer> get() {
            return Preconditions.checkNotNull(
                component.rateUsLastResponse(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // timeoutMillis and pageSize are shared with the in-app notifications injector below.
    this.rateAppInjector =
        com.lansadex.android.ui.RateAppDialogFragment_MembersInjector.create(
            apiService, account, retryLimit, timeoutMillis, pageSize);

    this.settingsStore =
        new Factory<EventBus>() {
          private final ResetPasswordComponent.ResetPasswordSubcomponent component =
              builder.dependencies;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                component.eventBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.imageLoader =
        new Factory<a_2>() {
          private final ResetPasswordComponent.ResetPasswordSubcomponent component =
              builder.dependencies;

          @Override
          public a_2 get() {
            return Preconditions.checkNotNull(
                component.router(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.notificationService =
        new Factory<AppServiceApi>() {
          private final ResetPasswordComponent.ResetPasswordSubcomponent component =
              builder.dependencies;

          @Override
          public AppServiceApi get() {
            return Preconditions.checkNotNull(
                component.appServiceApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.scheduler =
        new Factory<Scheduler>() {
          private final ResetPasswordComponent.ResetPasswordSubcomponent component =
              builder.dependencies;

          @Override
          public Scheduler get() {
            return Preconditions.checkNotNull(
                component.scheduler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.pushEnabled =
        new Factory<Preference<Boolean>>() {
          private final ResetPasswordComponent.ResetPasswordSubcomponent component =
              builder.dependencies;

          @Override
          public Preference<Boolean> get() {
            return Preconditions.checkNotNull(
                component.booleanResultApp(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.emailEnabled =
        new Factory<Preference<Boolean>>() {
          private final ResetPasswordComponent.ResetPasswordSubcomponent component =
              builder.dependencies;

          @Override
          public Preference<Boolean> get() {
            return Preconditions.checkNotNull(
                component.booleanResult(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.badgeCount =
        new Factory<Integer>() {
          private final ResetPasswordComponent.ResetPasswordSubcomponent component =
              builder.dependencies;

          @Override
          public Integer get() {
            return Preconditions.checkNotNull(
                component.altIntegerFromTagManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.inAppNotificationsInjector =
        com.lansadex.android.ui.InAppNotificationsFragment_MembersInjector.create(
            account,
            settingsStore,
            imageLoader,
            notificationService,
            scheduler,
            pushEnabled,
            timeoutMillis,
            pageSize,
            emailEnabled,
            badgeCount);

    this.loadLimit =
        new Factory<Preference<Integer>>() {
          private final ResetPasswordComponent.ResetPasswordSubcomponent component =
              builder.dependencies;

          @Override
          public Preference<Integer> get() {
            return Preconditions.checkNotNull(
                component.connectPhoneTimes(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.loadTimeoutMillis =
        new Factory<Preference<Long>>() {
          private final ResetPasswordComponent.ResetPasswordSubcomponent component =
              builder.dependencies;

          @Override
          public Preference<Long> get() {
            return Preconditions.checkNotNull(
                component.connectPhoneTimeStamp(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.connectPhoneInjector =
        com.lansadex.android.ui.ConnectPhoneDialogFragment_MembersInjector.create(
            loadLimit, loadTimeoutMillis, emailEnabled);

    // activity must be assigned before snackbar, whose factory takes this provider as input.
    // build() guarantees builder.module is set here.
    this.activity =
        dagger.internal.DoubleCheck.provider(
            com.lansadex.android.component.ActivityProvider.create(builder.module));

    // The snackbar comes from the module and the activity provider. The reset and forgot password
    // injectors below both receive this same provider.
    this.snackbar =
        ProvideSnackbarFactory.create(builder.module, activity);

    // The reset and forgot password injectors take identical providers in identical order. Both
    // need apiService and scheduler from above and snackbar from the line before.
    this.resetPasswordInjector =
        com.lansadex.android.ui.ResetPasswordFragment_MembersInjector.create(
            apiService, scheduler, snackbar);

    this.forgotPasswordInjector =
        com.lansadex.android.ui.ForgotPasswordFragment_MembersInjector.create(
            apiService, scheduler, snackbar);

    this.featureEnabled =
        new Factory<Preference<Boolean>>() {
          private final ResetPasswordComponent.ResetPasswordSubcomponent component =
              builder.dependencies;

          @Override
          public Preference<Boolean> get() {
            return Preconditions.checkNotNull(
                component.firstLaunch(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Five positional arguments, all assigned above. Reordering them to match a changed create
    // signature must keep each provider in its own slot.
    this.resetPasswordActivityInjector =
        com.lansadex.android.ui.ResetPasswordActivity_MembersInjector.create(
            settingsStore, account, apiService, notificationService, featureEnabled);
  }

  /**
   * Each inject method runs the matching injector on the instance passed in. Providers are read
   * during injection, so a null from a checked dependency method surfaces here.
   */
  @Override
  public void inject5(FeedbackDialogFragment dialogFragment) {  
    feedbackInjector.injectMembers(dialogFragment);
  }

  @Override
  public void inject4(RateAppDialogFragment dialogFragment) {  
    rateAppInjector.injectMembers(dialogFragment);
  }

  @Override
  public void inject3(InAppNotificationsFragment fragment) {  
    inAppNotificationsInjector.injectMembers(fragment);
  }

  @Override
  public void inject6(ConnectPhoneDialogFragment dialogFragment) {  
    connectPhoneInjector.injectMembers(dialogFragment);
  }

  @Override
  public void inject(ResetPasswordFragment fragment) {  
    resetPasswordInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ForgotPasswordFragment fragment) {  
    forgotPasswordInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ResetPasswordActivity activity) {  
    resetPasswordActivityInjector.injectMembers(activity);
  }

  /**
   * Both setters must be called before build(). Each rejects null at once.
   */
  public static final class Builder {
    private ResetPasswordComponent.ResetPasswordModule module;
    private ResetPasswordComponent.ResetPasswordSubcomponent dependencies;

    private Builder() {  
    }

    /**
     * module is checked before dependencies, so with neither set the exception names
     * ResetPasswordModule.
     */
    public ResetPasswordComponent build() {  
      if (module == null) {
        throw new IllegalStateException(
            ResetPasswordComponent.ResetPasswordModule.class.getCanonicalName()
                + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(
            ResetPasswordComponent.ResetPasswordSubcomponent.class.getCanonicalName()
                + " must be set");
      }
      return new DaggerResetPasswordComponent(this);
    }

    /**
     * A null argument throws NullPointerException here rather than at build().
     */
    public Builder module(ResetPasswordComponent.ResetPasswordModule module) {  
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder dependencies(
        ResetPasswordComponent.ResetPasswordSubcomponent dependencies) {  
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
