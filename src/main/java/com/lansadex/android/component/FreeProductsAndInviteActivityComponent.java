/*
 * Defines the injection graph for FreeProductsAndInviteActivity by merging the base activity
 * component with the credits, VIP and social-invite components. It also declares the retained
 * dependency that carries the e-mail clients request holder, and the module that binds the
 * activity.
 */
package com.lansadex.android.component;

import android.app.Activity;

import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.EmailServiceClient;
import com.lansadex.android.ui.FreeProductsAndInviteActivity;
import com.lansadex.android.util.AtomicHolder;

import javax.inject.Named;

import rx.Observable;

public interface FreeProductsAndInviteActivityComponent
        extends ActivityBaseComponent, FreeCreditsComponent, FreeVipFragmentComponent, SocialMediaInviteComponent {
    void inject(FreeProductsAndInviteActivity freeProductsActivity);

    public interface FreeProductsAndInviteDependencies extends RetainedScopeComponent {
        @Named("getEmailClients")
        AtomicHolder<Observable<ApiResponse<EmailServiceClient>>> provideEmailClients();

        /**
         * Default binding: it returns a new empty holder on every call, so sharing a holder needs
         * one stored instance.
         */
        public class EmailClientsModule {
            @Named("getEmailClients")
            AtomicHolder<Observable<ApiResponse<EmailServiceClient>>> provideEmailClients() {
                return new AtomicHolder<>();
            }
        }
    }

    public class FreeProductsAndInviteActivityModule extends ActivityBaseModule {
        public FreeProductsAndInviteActivityModule(final Activity activity) {
            super(activity);
        }
    }
}
