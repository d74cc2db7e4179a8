/*
 * Declares the reset-password activity's graph, which also carries the forgot-password and
 * reset-password fragment injectors. ResetPasswordComponentHolder builds it in two stages: the
 * retained stage reuses the application component cast to ResetPasswordSubcomponent, keeping no
 * state of its own. The activity stage builds a DaggerResetPasswordComponent from that object and
 * a new ResetPasswordModule for the given activity.
 */
package com.lansadex.android.component;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.lansadex.android.ui.ResetPasswordActivity;

public interface ResetPasswordComponent extends ActivityBaseComponent, ForgotPasswordComponent, ResetPasswordFragmentComponent {

    void inject(ResetPasswordActivity activity);

    interface ResetPasswordSubcomponent extends RetainedScopeComponent {
    }

    class ResetPasswordModule extends ActivityBaseModule {
        public ResetPasswordModule(Activity activity) {
            super(activity);
        }
    }

    class ResetPasswordComponentHolder extends ActivityComponentHolder {


        public ResetPasswordComponentHolder(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public Object onCreateRetainedComponent(ApplicationComponent appModule) {
            return createRetainedComponent(appModule);
        }

        /**
         * Throws ClassCastException if the application component does not implement
         * ResetPasswordSubcomponent.
         */
        public ResetPasswordSubcomponent createRetainedComponent(ApplicationComponent appModule) {
            // DaggerApplicationComponent implements ResetPasswordSubcomponent, which retains nothing of
            // its own.
            return (ResetPasswordSubcomponent) appModule;
        }

        /**
         * Expects the object returned by onCreateRetainedComponent; anything else fails the cast.
         */
        @Override
        public ActivityComponent onCreateActivityComponent(FragmentActivity activity, Object unknownSubcomponent) {
            return createActivityComponent(activity, (ResetPasswordSubcomponent) unknownSubcomponent);
        }

        /**
         * A new module is made for each activity instance, while the dependencies object stays the
         * same one.
         */
        public ResetPasswordComponent createActivityComponent(FragmentActivity activity, ResetPasswordSubcomponent subcomponent) {
            return DaggerResetPasswordComponent.builder()
                    .dependencies(subcomponent)
                    .module(new ResetPasswordModule(activity))
                    .build();
        }

    }
}
