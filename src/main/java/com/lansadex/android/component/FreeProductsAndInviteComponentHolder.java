/*
 * Builds the two layers of the free-products screen's graph: a retained part created from the
 * application component, and a Dagger-generated activity component on top of it. The retained part
 * owns one e-mail clients holder, so a request placed in it stays reachable from each activity
 * component built on that same retained part.
 */
package com.lansadex.android.component;

import android.support.v4.app.FragmentActivity;

import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.EmailServiceClient;
import com.lansadex.android.util.AtomicHolder;

import rx.Observable;

import com.lansadex.android.component.FreeProductsAndInviteActivityComponent.FreeProductsAndInviteActivityModule;
import com.lansadex.android.component.FreeProductsAndInviteActivityComponent.FreeProductsAndInviteDependencies;

public class FreeProductsAndInviteComponentHolder
        extends ActivityComponentHolder<FreeProductsAndInviteActivityComponent, FreeProductsAndInviteDependencies> {

    public FreeProductsAndInviteComponentHolder(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public FreeProductsAndInviteDependencies onCreateRetainedComponent(ApplicationComponent appModule) {
        return new FreeProductsRetained(appModule);
    }

    /**
     * The application graph plus the e-mail clients request of EmailClientsModule, kept as long as
     * the activity across configuration changes.
     */
    static final class FreeProductsRetained extends RetainedAppComponent implements FreeProductsAndInviteDependencies {
        /**
         * Created once per retained instance; EmailClientsModule would return a new holder per
         * call, so keeping this field gives every caller of provideEmailClients the same holder.
         */
        private final AtomicHolder<Observable<ApiResponse<EmailServiceClient>>> emailClients =
                new FreeProductsAndInviteDependencies.EmailClientsModule().provideEmailClients();

        FreeProductsRetained(ApplicationComponent appComponent) {
            super(appComponent);
        }

        @Override
        public AtomicHolder<Observable<ApiResponse<EmailServiceClient>>> provideEmailClients() {
            return emailClients;
        }
    }

    @Override
    public FreeProductsAndInviteActivityComponent onCreateActivityComponent(FragmentActivity activity, FreeProductsAndInviteDependencies dependencies) {
        // A new FreeProductsAndInviteActivityModule wraps the activity passed in, while the
        // dependencies object is reused as given.
        return DaggerFreeProductsAndInviteActivityComponent.builder().freeProductsComponent(dependencies).appComponent(new FreeProductsAndInviteActivityModule(activity)).build();
    }
}
