/*
 * Lets a signed-in user pick the interests they are looking for from a check list and saves that
 * choice to the server. Once the activity exists, the fragment injects itself and loads the user
 * and the app metadata together on a background scheduler. It then fills the list with the
 * metadata's interests and checks either the user's saved ones or edits restored from saved state.
 * Every change in the list is copied into mEditedFilter, which survives recreation through the
 * instance state. Accepting the form writes the selection into the loaded user's filter and sends
 * it; resetting re-checks the user's stored interests.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.common.base.Optional;
import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.LookingForAndUserInfoEditComponent;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.model.AppMeta;
import com.lansadex.android.model.BasicStringItem;
import com.lansadex.android.model.User;
import com.lansadex.android.model.UserFilter;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.service.UserService;
import com.lansadex.android.ui.widget.CheckListView;
import com.lansadex.android.util.RxFunctions;
import com.lansadex.android.util.SimpleErrorHandler;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public final class LookingForFragment extends AbstractAuthorizedAccountFragment
        implements ComponentProvider<LookingForAndUserInfoEditComponent> {

    private static final String EDITED_LOOKING_FOR_LIST = "lookingFor";

    @Inject
    protected ApiService mApiService;
    @Inject
    protected UserService mUserService;
    @Inject
    protected Provider<Account> mAccount;

    public static final String TAG = "LookingForFragment";
    private CheckListView mCheckListView;
    private CompositeSubscription subscriptions;
    /**
     * Both stay absent until an emission with a present user arrives. onFormAccept and onFormReset
     * call get() on mUser, so they need that load to have finished.
     */
    private Optional<AppMeta> mAppMeta = Optional.absent();
    private Optional<User> mUser = Optional.absent();
    private List<BasicStringItem> mSelectedOptions;
    /**
     * Working copy of the user's filter that holds edits not yet sent; this is the value written
     * to and read back from the instance state.
     */
    private UserFilter mEditedFilter;
    private List<BasicStringItem> mOptions;

    @Inject
    @Named("noNetworkSnackbar")
    protected Provider<Snackbar> mNoNetworkSnackbar;

    /**
     * Borrows the component from the host activity, which must implement ComponentProvider for
     * this component type; any other activity makes the cast throw ClassCastException.
     */
    @Override
    public LookingForAndUserInfoEditComponent component() {
        return ((ComponentProvider<LookingForAndUserInfoEditComponent>) getActivity()).component();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasFormCab(true);
        setHasOptionsMenu(true);
        //recover mEditedFilter
        if (savedInstanceState != null) {
            mEditedFilter = savedInstanceState.getParcelable(EDITED_LOOKING_FOR_LIST);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.looking_for_list, null);
        mCheckListView = (CheckListView) view.findViewById(R.id.list);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Injection runs first so that mUserService, mAppService and mBackgroundScheduler are set
        // before the subscription below uses them.
        component().inject29(this);
        super.onActivityCreated(savedInstanceState);
        subscriptions = new CompositeSubscription();
        final Account account = getAuthorizedActivity().getAccount();
        // combineLatest waits until both the user and the app metadata have emitted, then emits a
        // new pair whenever either source emits, so the callback can run more than once. Work runs
        // on the background scheduler and results arrive on the main thread, where the view is
        // touched.
        subscriptions.add(
                (Observable.combineLatest(
                        mUserService.getUser2(account).flatMap(new RxServiceHelpers.LoggedInFilter<>("Unauthorized")),
                        mAppService.getAppMeta(account), RxFunctions.pairFunc())
                        .subscribeOn(mBackgroundScheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(account, "Unauthorized", getActivity()))
                        .subscribe(
                                new Action1<Pair<Optional<User>, AppMeta>>() {
                                    @Override
                                    public void call(Pair<Optional<User>, AppMeta> pair) {
                                        // An absent user leaves every field and the list as they
                                        // were.
                                        if (pair.first.isPresent()) {
                                            mAppMeta = Optional.of(pair.second);
                                            mUser = pair.first;
                                            mOptions = mAppMeta.get().getInterests();
                                            // If the form is marked changed, the selection comes
                                            // from the pending edits in mEditedFilter. Otherwise
                                            // mEditedFilter is rebuilt from the user's stored
                                            // filter, which the get() calls require to be present.
                                            if(getFormChangedBinding().getValue())
                                                mSelectedOptions = mEditedFilter.getInterests();
                                            else {
                                                mEditedFilter = UserFilter.create(mUser.get().getUserFilter().get());
                                                mSelectedOptions = mUser.get().getUserFilter().get().getInterests();
                                            }
                                            setCheckedList();
                                        }
                                    }

                                }, new SimpleErrorHandler(TAG)
                        ))
        );
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //save mEditedFilter
        outState.putParcelable(EDITED_LOOKING_FOR_LIST, mEditedFilter);
    }

    @Override
    protected void onFormAccept() {
        super.onFormAccept();
        hideKeyboard();
        final Account account = getAuthorizedActivity().getAccount();
        // This changes the loaded user's filter in place, so a later reset shows the submitted
        // choices; the previous ones are put back if the request fails. It requires the user load
        // in onActivityCreated to have finished.
        final List<BasicStringItem> previousInterests = mUser.get().getUserFilter().get().getInterests();
        mUser.get().getUserFilter().get().setInterests(this.getSelection());

        // The request carries a new User whose only value set here is the edited filter.
        User user = new User();
        user.setUserFilter(mUser.get().getUserFilter().get());

        LookingForFragment fragment = this;
        subscriptions.add(
        mApiService.getMaskedProfile(account, user)
                .flatMap(profile -> {
                    // The filter that gets saved is the one on the profile the server returns, not
                    // the local selection.
                    User profileUser = profile.getUser();
                    return fragment.mUserService.saveUserFilter(account, profileUser.getUserFilter().get());
                })
                .subscribeOn(mBackgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(account, getActivity()))
                .subscribe(
                    (UserFilter userFilter) -> {
                        Toast.makeText(fragment.getActivity(),
                                fragment.getString(R.string.message_profile_updated),
                                Toast.LENGTH_SHORT)
                                .show();
                    },
                        new SimpleErrorHandler(TAG) {
                        @Override
                        public void call(Throwable throwable) {
                            super.call(throwable);
                            // On failure the previous interests are put back and the form is
                            // marked changed again, so the edits stay submittable.
                            mUser.get().getUserFilter().get().setInterests(previousInterests);
                            setFormChangedState(true);
                            if (throwable instanceof ApiError
                                    && ((ApiError)throwable).getPopupId() != null) {
                                onApiError(throwable);
                            } else if (throwable instanceof NetworkException) {
                                mNoNetworkSnackbar.get().show();
                            }
                        }
                    }
                ));
        // Runs right after subscribing, before the request completes; a failure later sets the
        // flag back to true.
        setFormChangedState(false);
    }

    @Override
    protected void onFormReset() {
        super.onFormReset();
        hideKeyboard();
        // After a successful accept, the stored interests are the submitted ones.
        mSelectedOptions = mUser.get().getUserFilter().get().getInterests();
        setCheckedList();
    }

    /**
     * Does nothing until onCreateView has found the list view. The changed flag is cleared after
     * the items are checked, so a freshly loaded form counts as unchanged. The listener is
     * attached last; each later check then marks the form changed and copies the selection into
     * mEditedFilter.
     */
    public void setCheckedList() {
        if (mCheckListView != null) {
            mCheckListView.set(mOptions);
            for (BasicStringItem item : mSelectedOptions) {
                mCheckListView.setChecked(item, true);
            }
            setFormChangedState(false);
            mCheckListView.setOnItemCheckedListener((item, checked) -> {
                setFormChangedState(true);
                mEditedFilter.setInterests(getSelection());
            });
        }

    }

    private void onApiError(Throwable throwable) {
        setProgressState(false);
        new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                .withTarget(this)
                .cancelable()
                .withException(throwable)
                .withIcon(R.drawable.error)
                .withNeutralButton(R.string.ok)
                .show();
    }

    /**
     * Reads the checked items straight from the list view, so it needs the view to exist.
     */
    public List<BasicStringItem> getSelection() {
        return mCheckListView.getSelection();
    }

    @Override
    public void onDestroyView() {
        // Drops every subscription so no load or save result reaches the destroyed view;
        // onActivityCreated creates a new CompositeSubscription for the next view.
        subscriptions.unsubscribe();
        super.onDestroyView();
    }
}
