/*
 * Builds the blacklist screen's component pair for ActivityComponentHolder. The retained
 * BlacklistRetained is made from the application component. The activity component is made by
 * Dagger from that retained object and a fresh ActivityModule. onCreateActivityComponent receives
 * the retained component as a plain Object and casts it, so it must be the object that
 * onCreateRetainedComponent returned.
 */
package com.lansadex.android.component;

import android.support.v4.app.FragmentActivity;

public class BlacklistComponentHolder extends ActivityComponentHolder {
    public BlacklistComponentHolder(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public BlacklistComponent onCreateActivityComponent(FragmentActivity activity,
                                                       Object retainedComponent) {
        // Throws ClassCastException if given a retained object of any other type.
        return buildActivityComponent(activity, (BlacklistComponent.RetainedComponent) retainedComponent);
    }

    @Override
    public Object onCreateRetainedComponent(ApplicationComponent appComponent) {
        return buildRetainedComponent(appComponent);
    }

    public BlacklistComponent.RetainedComponent buildRetainedComponent(ApplicationComponent appComponent) {
        return new BlacklistRetained(appComponent);
    }

    /**
     * The application graph plus what RetainedModule makes, kept as long as the activity across
     * configuration changes: the blocked profiles, their ids and page request under the
     * "me/blacklist" key, and the unlock and delete requests.
     */
    static final class BlacklistRetained extends ProfileRequestsRetained
            implements BlacklistComponent.RetainedComponent {
        BlacklistRetained(ApplicationComponent appComponent) {
            super(appComponent);
            BlacklistComponent.RetainedComponent.RetainedModule module =
                    new BlacklistComponent.RetainedComponent.RetainedModule();
            // All three containers come from one new module instance, so each retained component
            // gets its own empty state.
            keep("me/blacklist", module.provideProfileList(), module.provideStringList(), module.providePageHolder());
        }
    }

    public BlacklistComponent buildActivityComponent(FragmentActivity activity,
                                                     BlacklistComponent.RetainedComponent retainedComponent) {
        // The retained component is passed as the network module, so the state it keeps outlives
        // each activity component built on it.
        return DaggerBlacklistComponent.builder()
                .setNetworkModule(retainedComponent)
                .setAppModule(new BlacklistComponent.ActivityModule(activity))
                .build();
    }
}
