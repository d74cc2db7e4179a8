/*
 * Keeps this fragment's UI state (form changed, error, empty, progress, progress text, error fix
 * option) in observable subjects, saves it to the instance-state bundle and restores it in
 * onCreate. When the view is built, those subjects are bound to the optional layout_progress,
 * layout_error and layout_empty views. onCreate must run before any binding getter is used, and
 * observers added in onViewCreated are removed again in onDestroyView. The form-changed subject
 * drives a contextual action bar with this fragment as its callback, and closing that bar without
 * pressing an item calls onFormAccept. It also registers for service callbacks, shows progress on
 * a refresh menu item, runs a resumed-and-visible hook and turns throwables into error displays.
 */
package com.lansadex.android.ui;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.binding.observable.core.BooleanStateSubject;
import com.binding.observable.core.BooleanSubject;
import com.binding.observable.core.ButtonTextBinder;
import com.binding.observable.core.Subject;
import com.binding.observable.core.ValueHolder;
import com.binding.observable.core.VisibilityBinder;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.base.Throwables;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.lansadex.R;
import com.lansadex.android.AppConfig;
import com.lansadex.android.FormListener;
import com.lansadex.android.MmApplication;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.ui.widget.PicassoTaggable;
import com.lansadex.android.util.NetworkUtils;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Observable;
import java.util.Observer;

public abstract class BaseFragment extends Fragment implements LifecycleOwner, ActionMode.Callback, FormListener, PicassoTaggable {

    public static final String TAG = "BaseFragment";
    /**
     * Each key shares the same prefix and names one value written in onSaveInstanceState and read
     * back in onCreate.
     */
    private static final String STATE_PARAM_FORM_CHANGED = "com.lansadex.android.params."
            .concat("FORM_CHANGED");
    private static final String STATE_PARAM_HAS_FORM_CAB = "com.lansadex.android.params."
            .concat("HAS_FORM_CAB");
    private static final String STATE_PARAM_ERROR = "com.lansadex.android.params."
            .concat("NETWORK_ERROR");
    private static final String STATE_PARAM_EMPTY = "com.lansadex.android.params."
            .concat("EMPTY");
    private static final String STATE_PARAM_LISTEN_MM_SERVICE = "com.lansadex.android.params."
            .concat("LISTEN_MM_SERVICE");
    private static final String STATE_PARAM_SERVICE_REQUEST_IDS = "com.lansadex.android.params."
            .concat("SERVICE_REQUEST_IDS");
    private static final String STATE_PARAM_ERROR_STATE = "com.lansadex.android.params."
            .concat("ERROR_STATE");
    private static final String STATE_PARAM_ERROR_TEXT = "com.lansadex.android.params."
            .concat("ERROR_TEXT");
    private static final String STATE_PARAM_ERROR_FIX_OPTION = "com.lansadex.android.params."
            .concat("ERROR_FIX_OPTION");

    private static final String STATE_PARAM_PROGRESS_TEXT = "com.lansadex.android.params."
            .concat("PROGRESS_TEXT");
    /**
     * Defines if the form of this Fragment has been changed.
     */
    private BooleanStateSubject mFormChanged;
    /**
     * Whether an action of the form contextual action bar was clicked.
     */
    private boolean mFormCabActionClicked;
    /**
     * Whether this Fragment shows a form contextual action bar.
     */
    private boolean mHasFormCab;

    /**
     * Whether this Fragment registers for MM service callbacks.
     */
    private boolean mListenMmService;

    /**
     * Service request IDs kept across saved instance state.
     */
    private ArrayList<Integer> mServiceRequestIds;

    /**
     * Drives layout_error visibility; showError sets it to true and clearError sets it to false.
     */
    private BooleanSubject mErrorState;

    /**
     * Kept non-null: showError maps a null message to "", and a missing saved text restores as "".
     */
    private Subject<String> mErrorMessage;

    /**
     * When present, its title is shown on errorFixItButton; it is saved as a Parcelable, so it
     * survives recreation.
     */
    private ValueHolder<ApiError.FixOption> mErrorFixOption;
    /**
     * Not saved in the bundle; it is created empty in each onCreate, so a fix listener is lost on
     * recreation.
     */
    private ValueHolder<View.OnClickListener> mErrorFixListener;

    /**
     * Drives layout_progress visibility together with mShowProgress.
     */
    private BooleanSubject mProgressState;
    /**
     * onCreate assigns mProgressState this same object, so setProgressState and
     * getProgressStateBinding act on one subject.
     */
    private BooleanSubject mClientProgressState;
    /**
     * ANDed with mProgressState for layout_progress: setProgressState(true) with this false keeps
     * the view hidden.
     */
    private BooleanSubject mShowProgress;
    /**
     * Defaults to the title_loading string when nothing was saved.
     */
    private Subject<String> mProgressText;

    /**
     * Drives layout_empty visibility.
     */
    @Deprecated
    private BooleanSubject mEmptyState;
    /**
     * Non-null only between a successful onCreateActionMode and onDestroyActionMode;
     * mShowCabObserver uses it to choose between invalidate and start.
     */
    private ActionMode mFormActionMode;

    /**
     * A fresh Object is set in each onCreate; onDestroy cancels Picasso requests carrying this
     * tag.
     */
    @Nullable
    private Object mPicassoTag;

    /**
     * True from onViewCreated until onDestroyView, and reset to false in onAttach.
     */
    private boolean isViewAvailable;

    /**
     * Observers are held in fields so onDestroyView and onCreateOptionsMenu can remove the same
     * instances they added.
     */
    private Observer mShowCabObserver;
    private Observer mErrorFixTitleObserver;
    private Observable mErrorFixPresentBinding;
    private Observer mRefreshProgressObserver;
    private MenuItem mRefreshMenu;
    /**
     * Read by the refresh observer and by onPrepareOptionsMenu; set only through
     * setShowRefreshMenu.
     */
    private boolean mShowRefreshMenu;
    /**
     * One-time only resuming callback
     */
    private boolean mResumedAndVisibleCalled;

    private LifecycleRegistry lifecycleRegistry;

    public BaseFragment() {
        lifecycleRegistry = new LifecycleRegistry(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        isViewAvailable = false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reset on each creation so onResumedAndVisible can fire once for this instance.
        mResumedAndVisibleCalled = false;

        setPicassoTag(new Object());

        /* Restore from saved instance state if present */
        if (savedInstanceState != null) {
            mFormChanged = new BooleanStateSubject(savedInstanceState.getBoolean(
                    STATE_PARAM_FORM_CHANGED), true);
            mHasFormCab = savedInstanceState.getBoolean(STATE_PARAM_HAS_FORM_CAB);
            mErrorState = new BooleanSubject(savedInstanceState.getBoolean(STATE_PARAM_ERROR));
            mEmptyState = new BooleanSubject(savedInstanceState.getBoolean(STATE_PARAM_EMPTY));
            mListenMmService = savedInstanceState.getBoolean(STATE_PARAM_LISTEN_MM_SERVICE);

            // getIntegerArrayList returns null when the key is absent, so an empty list is used
            // instead.
            if (savedInstanceState.getIntegerArrayList(STATE_PARAM_SERVICE_REQUEST_IDS) != null) {
                mServiceRequestIds = savedInstanceState.getIntegerArrayList(STATE_PARAM_SERVICE_REQUEST_IDS);
            } else {
                mServiceRequestIds = Lists.newArrayList();
            }

            mErrorState = new BooleanSubject(savedInstanceState.getBoolean(STATE_PARAM_ERROR_STATE));
            mErrorMessage = new Subject<>(Optional.fromNullable(savedInstanceState
                    .getString(STATE_PARAM_ERROR_TEXT)).or(""));
            mErrorFixOption = new ValueHolder<>(Optional
                    .fromNullable((ApiError.FixOption) savedInstanceState
                            .getParcelable(STATE_PARAM_ERROR_FIX_OPTION)));

            // The loading title is the fallback when no progress text was saved.
            mProgressText = new Subject<>(Optional.fromNullable(savedInstanceState.getString(STATE_PARAM_PROGRESS_TEXT))
                    .or(getString(R.string.title_loading)));
        } else {
            mFormChanged = new BooleanStateSubject(false, true);
            mErrorState = new BooleanSubject(false);
            mEmptyState = new BooleanSubject(false);
            mListenMmService = false;
            mServiceRequestIds = Lists.newArrayList();
            mErrorMessage = new Subject<>("");
            mErrorFixOption = new ValueHolder<>();

            mProgressText = new Subject<>(getString(R.string.title_loading));
        }

        // On true, it refreshes the open action mode or starts one with this fragment as callback;
        // onCreateActionMode then decides whether it really appears. On false, it finishes any
        // open mode.
        mShowCabObserver = new Observer() {
            @Override
            public void update(Observable observable, Object o) {
                if ((Boolean) o) {
                    if (mFormActionMode != null) {
                        mFormActionMode.invalidate();
                    } else {
                        ((AppCompatActivity) getActivity()).startSupportActionMode(BaseFragment.this);
                    }
                } else {
                    if (mFormActionMode != null) {
                        mFormActionMode.finish();
                    }
                }
            }
        };

        // Progress subjects are not restored, so progress starts hidden after every creation.
        mShowProgress = new BooleanSubject(false);
        mClientProgressState = new BooleanSubject(false);
        mProgressState = mClientProgressState;

        mErrorFixListener = new ValueHolder<>();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewAvailable = true;

        // Returning true consumes the touch; the same listener is shared by the progress, error
        // and empty overlays.
        View.OnTouchListener touchListener = (View view1, MotionEvent motionEvent) -> true;

        final TextView progressView = (TextView) view.findViewById(R.id.layout_progress);
        if (progressView != null) {
            // The progress view is shown only while both the progress state and the show-progress
            // flag are true.
            new VisibilityBinder(mProgressState.and(mShowProgress), progressView);
            new ButtonTextBinder(mProgressText, progressView);
            progressView.setOnTouchListener(touchListener);
        }

        final View errorView = view.findViewById(R.id.layout_error);
        if (errorView != null) {
            new VisibilityBinder(mErrorState, errorView);
            // Consume touch events so they don't reach the views underneath
            errorView.setOnTouchListener(touchListener);

            // layout_error must contain errorMessage and errorFixItButton, or checkNotNull throws
            // a NullPointerException here.
            final TextView errorMessageView = Preconditions.checkNotNull(
                    (TextView) errorView.findViewById(R.id.errorMessage));
            new ButtonTextBinder(mErrorMessage, errorMessageView);

            final Button errorFixButton = Preconditions.checkNotNull(
                    (Button) errorView.findViewById(R.id.errorFixItButton));
            // Applies the title of an option that is already present when the view is built, for
            // example one restored from the bundle.
            if (mErrorFixOption.isPresent() && mErrorFixOption.getValue().get().hasTitle()) {
                errorFixButton.setText(mErrorFixOption.getValue().get().title);
            }
            // The fix button is visible while either a fix option or a fix listener is present.
            new VisibilityBinder(mErrorFixOption.presentBinding()
                    .or(mErrorFixListener
                            .presentBinding()), errorFixButton);

            mErrorFixPresentBinding = mErrorFixOption.presentBinding();
            // Re-reads the option's title when the present binding notifies; onDestroyView
            // detaches it.
            mErrorFixTitleObserver = new Observer() {
                @Override
                public void update(Observable observable, Object data) {
                    if (mErrorFixOption.isPresent()) {
                        errorFixButton.setText(mErrorFixOption.getValue().get().title);
                    }
                }
            };
            mErrorFixPresentBinding.addObserver(mErrorFixTitleObserver);

            errorFixButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A fix listener set by the caller takes priority on click.
                    if (mErrorFixListener.isPresent()) {
                        mErrorFixListener.getValue().get().onClick(v);
                    } else {
                        mErrorFixOption.isPresent();
                    }
                }
            });
        }

        final View emptyView = view.findViewById(R.id.layout_empty);
        if (emptyView != null) {
            new VisibilityBinder(mEmptyState, emptyView);
            emptyView.setOnTouchListener(touchListener);
        }

        // Added here and removed in onDestroyView, so each view creation registers exactly one
        // copy.
        mFormChanged.addObserver(mShowCabObserver);
        // Call callback explicitly here for the first time
        mShowCabObserver.update(mFormChanged, mFormChanged.getValue());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // The item is looked up first, so the refresh menu is inflated only when the menu does not
        // already hold it.
        mRefreshMenu = menu.findItem(R.id.action_refresh);
        if (mShowRefreshMenu && mRefreshMenu == null) {
            inflater.inflate(R.menu.refresh, menu);
            mRefreshMenu = menu.findItem(R.id.action_refresh);
        }

        BaseFragment fragment = this;
        // Removes the previous observer before making a new one, so repeated menu creation does
        // not stack observers on the progress subject.
        getProgressStateBinding().deleteObserver(mRefreshProgressObserver);
        // While progress is true, the refresh item's action view becomes an indeterminate progress
        // layout; when progress is false, the normal icon is restored.
        mRefreshProgressObserver = (Observable observable, Object o) -> {
            if (fragment.mShowRefreshMenu && fragment.mRefreshMenu != null) {
                if ((Boolean) o) {
                    MenuItemCompat.setActionView(mRefreshMenu, R.layout.actionbar_indeterminate_progress);
                } else {
                    MenuItemCompat.setActionView(mRefreshMenu, null);
                }
            }
        };
        getProgressStateBinding().addObserver(mRefreshProgressObserver);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // The item is re-resolved on each prepare, and its visibility follows mShowRefreshMenu.
        mRefreshMenu = menu.findItem(R.id.action_refresh);
        if (mRefreshMenu != null) {
            mRefreshMenu.setVisible(mShowRefreshMenu);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registration here pairs with unregister in onDestroyView, both gated on the same flag.
        if (mListenMmService) {
            getServiceHelper().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        callOnResumedAndVisible();
    }

    /**
     * Runs the hook at most once per creation, only when the fragment is both resumed and hinted
     * visible. It is called from onResume and setUserVisibleHint because either event may come
     * last.
     */
    private void callOnResumedAndVisible() {
        if (isResumed() && getUserVisibleHint()
                && mResumedAndVisibleCalled == false) {
            mResumedAndVisibleCalled = true;
            onResumedAndVisible();
        }
    }

    /**
     * Subclasses override this for one-time work on first display; the default only logs.
     */
    public void onResumedAndVisible() {
        Log.d(TAG, "onResumedAndVisible " + this);
    }

    @Override
    public void onDestroyView() {
        // Observers are detached before super so the subjects hold no references to the old view's
        // binders.
        isViewAvailable = false;
        mFormChanged.deleteObserver(mShowCabObserver);
        if (mErrorFixPresentBinding != null) {
            mErrorFixPresentBinding.deleteObserver(mErrorFixTitleObserver);
            mErrorFixPresentBinding = null;
        }
        if (mListenMmService) {
            getServiceHelper().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            callOnResumedAndVisible();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        /* SAVED STATE */
        outState.putBoolean(STATE_PARAM_FORM_CHANGED, mFormChanged.getValue());
        outState.putBoolean(STATE_PARAM_HAS_FORM_CAB, mHasFormCab);
        outState.putBoolean(STATE_PARAM_ERROR, mErrorState.getValue());
        outState.putBoolean(STATE_PARAM_EMPTY, mEmptyState.getValue());
        outState.putBoolean(STATE_PARAM_LISTEN_MM_SERVICE, mListenMmService);
        outState.putIntegerArrayList(STATE_PARAM_SERVICE_REQUEST_IDS, mServiceRequestIds);

        outState.putBoolean(STATE_PARAM_ERROR_STATE, mErrorState.getValue());
        outState.putString(STATE_PARAM_ERROR_TEXT, mErrorMessage.getValue());
        outState.putString(STATE_PARAM_PROGRESS_TEXT, mProgressText.getValue());
        outState.putParcelable(STATE_PARAM_ERROR_FIX_OPTION, mErrorFixOption.getValue().orNull());
    }

    @Override
    public void onDestroy() {
        // Cancels pending Picasso loads started with this fragment's tag.
        if (getPicassoTag().isPresent()) {
            try {
                Picasso.with(getActivity()).cancelTag(getPicassoTag().get());
            } catch (NoSuchElementException e) {
            }
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    protected boolean isViewAvailable() {
        return isViewAvailable;
    }

    public boolean isError() {
        return getErrorStateBinding().getValue();
    }

    public void setErrorState(boolean isError) {
        getErrorStateBinding().setValue(isError);
    }

    /**
     * Binding that drives layout_error visibility.
     */
    public BooleanSubject getErrorStateBinding() {
        // Throws a NullPointerException with this message if used before onCreate; the other
        // binding getters follow the same rule.
        return Preconditions.checkNotNull(mErrorState, "method called before initialization (onCreate)");
    }

    public Subject<String> getErrorMessageBinding() {
        return Preconditions.checkNotNull(mErrorMessage, "method called before initialization (onCreate)");
    }

    public boolean isProgress() {
        return getProgressStateBinding().getValue();
    }

    /**
     * Meant for client code usage, which is not related with view coupled progress.
     */
    public void setProgressState(boolean isProgress) {
        getClientProgressStateBinding().setValue(isProgress);
    }

    /**
     * Meant for client code usage, which is not related with view coupled progress.
     */
    public BooleanSubject getClientProgressStateBinding() {
        // Returns the same object as getProgressStateBinding after onCreate.
        return mClientProgressState;
    }

    public BooleanSubject getProgressStateBinding() {
        return Preconditions.checkNotNull(mProgressState, "method called before initialization (onCreate)");
    }

    @Deprecated
    public void setEmptyState(boolean isEmpty) {
        getEmptyStateBinding().setValue(isEmpty);
    }

    /**
     * Binding that drives layout_empty visibility.
     */
    @Deprecated
    public BooleanSubject getEmptyStateBinding() {
        return Preconditions.checkNotNull(mEmptyState, "method called before initialization (onCreate)");
    }

    /**
     * Binding that, together with the progress state, drives layout_progress visibility.
     */
    public BooleanSubject getShowProgressBinding() {
        return Preconditions.checkNotNull(mShowProgress);
    }

    /**
     * These overloads set visibility first and then replace the progress text.
     */
    public void setShowProgress(boolean showProgress, int progressTextResId, Object... formatArgs) {
        setShowProgress(showProgress);
        setProgressText(progressTextResId, formatArgs);
    }

    public void setShowProgress(boolean showProgress, String progressStr) {
        setShowProgress(showProgress);
        setProgressText(progressStr);
    }

    public void setShowProgress(boolean showProgress) {
        getShowProgressBinding().setValue(showProgress);
    }

    public void setProgressText(int progressResId, Object... formatArgs) {
        // getString formats the resource with formatArgs, e.g. a format string with %d and
        // argument 3.
        setProgressText(getString(progressResId, formatArgs));
    }

    public void setProgressText(String progressStr) {
        // A null string is rejected with a NullPointerException.
        mProgressText.setValue(Preconditions.checkNotNull(progressStr));
    }

    protected void setShowRefreshMenu(boolean show) {
        // Requires an attached activity; invalidating the menu makes the framework rebuild it and
        // read mShowRefreshMenu.
        if (getActivity() == null) {
            throw new IllegalStateException("setShowRefreshMenu() should be called after activity was created.");
        }
        getActivity().supportInvalidateOptionsMenu();
        mShowRefreshMenu = show;
    }

    protected final void setHasFormCab(boolean hasFormCab) {
        // Enabling the form bar also turns on the options menu; disabling it leaves the
        // options-menu setting unchanged.
        if (hasFormCab) {
            setHasOptionsMenu(true);
        }
        mHasFormCab = hasFormCab;
    }


    /**
     * Sets whether this Fragment registers for MM service callbacks.
     */
    protected final void setListenMmService(boolean listenMmService) {
        mListenMmService = listenMmService;
    }

    protected BooleanStateSubject getFormChangedBinding() {
        return Preconditions.checkNotNull(mFormChanged);
    }

    protected void setFormChangedState(boolean changed) {
        // While the view exists, the change reaches mShowCabObserver, which opens or closes the
        // form action bar.
        mFormChanged.setValue(changed);
    }

    protected boolean isFormChanged() {
        return mFormChanged.getValue();
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Clears the clicked flag for the new mode. Returning false when there is no form bar, or
        // when the form is unchanged, cancels the action mode.
        mFormCabActionClicked = false;
        if (mHasFormCab && isFormChanged()) {
            mode.getMenuInflater().inflate(R.menu.form_cab, menu);
            mFormActionMode = mode;
            return true;
        }
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false reports that the menu did not need updating.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // The flag is set for any item, so closing after a click never calls onFormAccept; cancel
        // resets the form and closes the bar.
        mFormCabActionClicked = true;
        switch (item.getItemId()) {
            case R.id.action_cancel:
                onFormReset();
                mode.finish();
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Clearing the mode lets the next form change start a fresh one.
        mFormActionMode = null;

        if (getActivity() != null) {
            Toolbar toolbar = ((BaseActivity) getActivity()).getToolbar();
            if (toolbar != null) {
                toolbar.setVisibility(View.VISIBLE);
            }

            // Closing the bar without clicking an item, for example with the done or back button,
            // accepts a still-changed form.
            if (!mFormCabActionClicked && mHasFormCab && isFormChanged()) {
                onFormAccept();
            }
        }
    }

    /**
     * Hook for subclasses; the default does nothing.
     */
    protected void onFormAccept() {

    }

    protected void onFormReset() {
        // The default only clears the changed flag, which the form-changed observer turns into
        // closing the bar.
        setFormChangedState(false);
    }

    protected void showError(ApiError apiError) {
        showError(Preconditions.checkNotNull(apiError).getMessage(), (ApiError.FixOption) apiError.getFixOption().orNull(), null);
    }

    /**
     * Routes the throwable as follows. An ApiError shows its message and fix option, and null
     * shows the generic error. If an IOException is in the cause chain and there is no network, a
     * dialog appears when the fragment is resumed; otherwise the inline no-internet message is
     * shown. In every other case, e.getMessage() is shown inline. Example: a wrapper around a
     * SocketTimeoutException with the network off, on a resumed fragment, opens the dialog.
     */
    protected void showError(@Nullable Throwable e) {
        if (e instanceof ApiError) {
            showError((ApiError) e);
            return;
        } else if (e == null) {
            showError(R.string.error_generic);
            return;
        }

        // Look for an IOException in the cause chain
        List<Throwable> cause = Throwables.getCausalChain(e);
        Iterable<IOException> registerFail = Iterables.filter(cause, IOException.class);

        if (Iterables.isEmpty(registerFail) || NetworkUtils.isNetworkAvailable(getActivity())) {
            showError(e.getMessage(), null, null);
        } else {
            if (isResumed()) {
                showErrorDialog(e);
            } else {
                showError(R.string.error_no_internet);
            }
        }
    }

    protected void showError(int messageResId) {
        showError(getString(messageResId));
    }

    protected void showError(String message) {
        showError(message, null, null);
    }

    protected void showError(String message, ApiError.FixOption option) {
        showError(message, option, null);
    }

    /**
     * All showError overloads end here; it sets the state, the message (null becomes ""), the
     * option and the listener together.
     */
    protected void showError(String message, @Nullable ApiError.FixOption option,
                             @Nullable View.OnClickListener fixListener) {
        mErrorState.setValue(true);
        mErrorMessage.setValue(Optional.fromNullable(message).or(""));
        mErrorFixOption.setValue(Optional.fromNullable(option));
        setErrorFixListener(fixListener);
    }

    protected void showErrorDialog(int titleResId, int messageResId) {
        new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                .withTarget(this).cancelable()
                .withTitle(titleResId).withMessage(messageResId)
                .withIcon(R.drawable.error)
                .withNeutralButton(R.string.ok)
                .show();
    }

    protected void showErrorDialog(int messageResId) {
        showErrorDialog(R.string.error_title, messageResId);
    }

    protected void showErrorDialog(@Nullable Throwable e) {
        if (e == null) {
            showErrorDialog(R.string.error_generic);
        } else {
            // The dialog is built from the exception and targets this fragment.
            new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                    .withTarget(this).cancelable()
                    .withException(e).show();
        }
    }

    /**
     * The fix listener is left as set, so the fix button may stay visible after clearing.
     */
    protected void clearError() {
        mErrorState.setValue(false);
        mErrorMessage.setValue("");
        mErrorFixOption.setValue(Optional.absent());
    }

    /**
     * Does nothing without a view; afterwards, focus moves to a fixFocus view if the layout has
     * one.
     */
    protected void hideKeyboard() {
        View view = getView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

            View fixFocus = view.findViewById(R.id.fixFocus);
            if (fixFocus != null) {
                fixFocus.requestFocus();
            }
        }
    }

    @Override
    public Optional<Object> getPicassoTag() {
        return Optional.fromNullable(mPicassoTag);
    }

    @Override
    public void setPicassoTag(@Nullable Object tag) {
        mPicassoTag = tag;
    }

    @Override
    public void onServiceCallback(int requestId, Intent intent, int resultCode, Bundle data) {

    }

    protected AppConfig getServiceHelper() {
        // Requires the host activity to be a BaseActivity, because of the cast in
        // getLansadexActivity.
        return getLansadexActivity().app().getDependencies();
    }

    protected BaseActivity getLansadexActivity() {
        return (BaseActivity) getActivity();
    }

    protected MmApplication app() {
        return (MmApplication) getActivity().getApplication();
    }

    public void setErrorFixListener(@Nullable View.OnClickListener errorFixListener) {
        // Passing null clears the listener and hides the fix button unless a fix option is
        // present.
        mErrorFixListener.setValue(Optional.fromNullable(errorFixListener));
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycleRegistry;
    }
}
