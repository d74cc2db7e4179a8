package com.lansadex.android.component;

import android.support.v4.app.FragmentActivity;

import com.lansadex.android.MmApplication;

/**
 * A template for creating activity components whose lifecycle is bound to them as application
 * configuration is changed.
 */
public abstract class ActivityComponentHolder<A extends ActivityComponent, R> {

    private final FragmentActivity mActivity;

    private A mActivityComponent;
    private R mRetainedComponent;

    protected ActivityComponentHolder(FragmentActivity activity) {
        mActivity = activity;
    }

    public FragmentActivity getActivity() {
        return mActivity;
    }

    /**
     * Builds at most once per holder, and later calls return the same instance. There is no
     * locking, so call it from a single thread.
     */
    public final A component() {

        if (mActivityComponent == null) {

            // Reuse the retained component kept across a configuration change, if any.
            mRetainedComponent =
                    (R) getActivity().getLastCustomNonConfigurationInstance();

            // Reuse works only if the activity handed this object back from
            // onRetainCustomNonConfigurationInstance. Otherwise a new one is built below.
            if (mRetainedComponent == null) {

                // The cast requires the Application to be an MmApplication, or it throws
                // ClassCastException.
                mRetainedComponent =
                        onCreateRetainedComponent(((MmApplication) getActivity().getApplication()).getAppComponent());
            }

            // The retained component must exist first, because the activity component is built on
            // top of it.
            mActivityComponent = onCreateActivityComponent(mActivity, mRetainedComponent);
        }

        return mActivityComponent;
    }

    protected abstract A onCreateActivityComponent(FragmentActivity activity, R retainedComponent);

    protected abstract R onCreateRetainedComponent(ApplicationComponent appModule);

    /**
     * Null until component() has run at least once.
     */
    public R getRetainedComponent() {
        return mRetainedComponent;
    }
}
