/*
 * Builds this activity's Dagger components through TestActivityComponentWrapper, an
 * ActivityComponentHolder that pairs a retained DataComponent made from the application component
 * with a per-activity component built on it. onCreate makes the wrapper and injects the activity
 * before super.onCreate runs. onRetainCustomNonConfigurationInstance hands the retained component
 * to the framework, and component() is what hosted fragments reach through ComponentProvider.
 * onCreateAuthorized sets the layout and builds the wrapper again.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.lansadex.R;
import com.lansadex.android.component.ActivityComponentHolder;
import com.lansadex.android.component.DaggerApplicationGraph_ApplicationComponent;
import com.lansadex.android.component.ApplicationComponent;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.DaggerTestAuthorizedActivityComponent;
import com.lansadex.android.component.TestAuthorizedActivityComponent;
import com.lansadex.android.model.Authorization;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;

/**
 * Test host that gives fragments a TestAuthorizedActivityComponent. Its listener callbacks do nothing.
 */
public class TestAuthorizedActivity extends AuthorizedAccountActivity implements ComponentProvider<TestAuthorizedActivityComponent>,
        ProfilesFragment.OnUserItemSelectedListener, SignInFragment.OnAuthenticationListener, SignUpFragment.OnRegisterListener {

    private ActivityComponentHolder<TestAuthorizedActivityComponent, TestAuthorizedActivityComponent.DataComponent> mComponentWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The wrapper must exist before component() is called on the next line, and injection
        // happens before super.onCreate.
        mComponentWrapper = new TestActivityComponentWrapper(this);
        component().inject(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onCreateAuthorized(Bundle savedInstanceState) {
        setContentView(R.layout.test_layout);
        // Replaces the wrapper created in onCreate with a new one for the same activity.
        mComponentWrapper = new TestActivityComponentWrapper(this);




    }



    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Hands the holder's retained component to the framework as this activity's
        // non-configuration instance.
        return mComponentWrapper.getRetainedComponent();
    }

    @Override
    public TestAuthorizedActivityComponent component() {
        return mComponentWrapper.component();
    }


    @Override
    public void onUserSelected(MaskedProfile user, String channel, IndexPageable messagesCount) {

    }

    @Override
    public void onRegistered(Account account, Authorization authorization, Bundle params) {

    }

    @Override
    public void onRegistrationFailed(Account account, Throwable t) {

    }

    @Override
    public void onAuthenticated(Account account, Bundle params) {

    }

    static class TestActivityComponentWrapper extends ActivityComponentHolder<TestAuthorizedActivityComponent, TestAuthorizedActivityComponent.DataComponent> {

        public TestActivityComponentWrapper(FragmentActivity activity) {
            super(activity);
        }

        @Override
        protected TestAuthorizedActivityComponent.DataComponent onCreateRetainedComponent(ApplicationComponent applicationComponent) {
            // The retained DataComponent is built from the application component through
            // appComponent19 together with a new RequestsModule.
            return DaggerApplicationGraph_ApplicationComponent.builder()
                    .appComponent19(applicationComponent)
                    .requestsModule(new TestAuthorizedActivityComponent.DataComponent.RequestsModule())
                    .build();
        }

        @Override
        protected TestAuthorizedActivityComponent onCreateActivityComponent(FragmentActivity activity,
                                                                  TestAuthorizedActivityComponent.DataComponent dataComponent) {
            // The activity component is built on the retained dataComponent, with an
            // ActivityModule bound to the given activity.
            return DaggerTestAuthorizedActivityComponent.builder()
                    .dataComponent(dataComponent)
                    .activityModule(new TestAuthorizedActivityComponent.ActivityModule(activity))
                    .build();
        }
    }
}
