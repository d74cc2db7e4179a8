/*
 * Sets up injection for AuthActivity and the many fragment contracts it inherits, built in two
 * stages by AuthComponentHolder. The retained stage wraps the ApplicationComponent in an
 * AuthRetained that also owns three named lists, each created once from AuthSubcomponentModule.
 * The activity stage casts that object back to AuthSubcomponent and builds a DaggerAuthComponent
 * from it plus an AuthActivityModule bound to the given activity. That module gets listeners by
 * casting the activity and gets the toolbar by looking it up in the activity.
 * onCreateActivityComponent therefore needs the object that onCreateRetainedComponent produced.
 */
package com.lansadex.android.component;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

import com.lansadex.R;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.ui.AuthActivity;
import com.lansadex.android.ui.SignInFragment;
import com.lansadex.android.ui.SignUpFragment;
import com.lansadex.android.ui.UserProfileFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;

/**
 * One graph built from this interface answers every inject method of the extended interfaces as
 * well as inject(AuthActivity).
 */
public interface AuthComponent extends ActivityBaseComponent, FeedbackAndRateComponent, ForgotPasswordComponent,
        AdBannerFragmentComponent, ProfileFragmentInjector, PublicNearbyFragmentComponent, SignInComponent,
        SignUpComponent, SignUpSocialComponent, SignupDialogComponent, TopUsersComponent, ProfileFragmentComponent, GalleryFragmentComponent {
    void inject(AuthActivity activity);

    interface AuthSubcomponent extends RetainedScopeComponent, AppDependencies {
        @Named("topUsers")
        List<MaskedProfile> topUsers();
        @Named("topProfilesList")
        List<MaskedProfile> topProfilesList();
        @Named("topUsersListIds")
        List<String> topUsersListIds();
        /**
         * Each method returns a new empty ArrayList on every call, so a list is shared only where
         * the result is stored once, as AuthRetained does.
         */
        class AuthSubcomponentModule extends RetainedScopeModule {
            public AuthSubcomponentModule() {

            }

            @Named("topUsers")
            List<MaskedProfile> topUsers() {
                return new ArrayList<>();
            }

            @Named("topProfilesList")
            List<MaskedProfile> topProfilesList() {
                return new ArrayList<>();
            }

            @Named("topUsersListIds")
            List<String> topUsersListIds() {
                return new ArrayList<>();
            };


        }
    }


    class AuthActivityModule extends ActivityBaseModule {

        @Named("authorizationListener")
        public SignInFragment.OnAuthenticationListener authorizationListener(Activity activity) {
            try{
               return (SignInFragment.OnAuthenticationListener) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(this.toString()
                        + " can be attached only to OnAuthenticationListener");
            }
        }

        /**
         * Unlike authorizationListener, a failed cast here propagates the plain
         * ClassCastException.
         */
        @Named("registerListener")
        public SignUpFragment.OnRegisterListener registerListener(Activity activity) {
            return  (SignUpFragment.OnRegisterListener) activity;
        }

        /**
         * Looks the view up on every call; findViewById returns null until the activity's content
         * holds a view with that id.
         */
        Toolbar actionsToolbar(Activity activity) {
            return (Toolbar) activity.findViewById(R.id.actions_toolbar);
        }

        /**
         * Yields null instead of failing when the activity does not implement the listener, so
         * every consumer must accept null.
         */
        @Named("userDataFollowCallBack")
        UserProfileFragment.OnUserFollowListener userFollowListener(Activity activity) {
            UserProfileFragment.OnUserFollowListener onUserFollowListener = null;
            try{
                onUserFollowListener = (UserProfileFragment.OnUserFollowListener) activity;
            } catch (ClassCastException err) {
                // the activity need not implement the listener; null is provided then
            }
            return onUserFollowListener;
        }

        public AuthActivityModule(Activity activity) {
            super(activity);
        }
    }

    public class AuthComponentHolder extends ActivityComponentHolder {


        public AuthComponentHolder(FragmentActivity activity) {
            super(activity);
        }

        /**
         * Returned as Object to match the base class; the same object comes back later as
         * unknownSubcomponent.
         */
        @Override
        public Object onCreateRetainedComponent(ApplicationComponent appModule) {
            return createRetainedComponent(appModule);
        }

        public AuthSubcomponent createRetainedComponent(ApplicationComponent appModule) {
            return new AuthRetained(appModule);
        }

        /**
         * The application graph plus the three lists of AuthSubcomponentModule, kept as long as
         * the activity across configuration changes.
         */
        static final class AuthRetained extends RetainedAppComponent implements AuthSubcomponent {
            /**
             * A single module instance feeds the three field initializers, so each getter returns
             * the same list on every call, and items added through one call are seen by later
             * calls and by every activity graph built on this object.
             */
            private final AuthSubcomponent.AuthSubcomponentModule module = new AuthSubcomponent.AuthSubcomponentModule();
            private final List<MaskedProfile> topUsers = module.topUsers();
            private final List<MaskedProfile> topProfilesList = module.topProfilesList();
            private final List<String> topUsersListIds = module.topUsersListIds();

            AuthRetained(ApplicationComponent appComponent) {
                super(appComponent);
            }

            @Override
            public List<MaskedProfile> topUsers() {
                return topUsers;
            }

            @Override
            public List<MaskedProfile> topProfilesList() {
                return topProfilesList;
            }

            @Override
            public List<String> topUsersListIds() {
                return topUsersListIds;
            }
        }

        /**
         * Throws ClassCastException unless given the AuthSubcomponent that createRetainedComponent
         * returned.
         */
        @Override
        public ActivityComponent onCreateActivityComponent(FragmentActivity activity, Object unknownSubcomponent) {
            return createActivityComponent(activity, (AuthSubcomponent) unknownSubcomponent);
        }

        /**
         * The retained subcomponent supplies the app-wide bindings and the named lists, while a
         * new AuthActivityModule is made per call, so activity-bound objects follow the given
         * activity and the lists stay shared.
         */
        public AuthComponent createActivityComponent(FragmentActivity activity, AuthSubcomponent subcomponent) {
            return DaggerAuthComponent.builder()
                    .appDependencies(subcomponent)
                    .appModule(new AuthActivityModule(activity))
                    .build();
        }

    }
}
