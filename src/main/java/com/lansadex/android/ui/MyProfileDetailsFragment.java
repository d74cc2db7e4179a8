/*
 * Shows and edits the signed-in user's profile as a swipe-to-refresh list, pairing the user with
 * app meta so that advanced profile fields can be filled in. onActivityCreated injects
 * dependencies and subscribes to the combined user and meta streams. Each emission stores
 * mCurrentUser and mAppMeta and hands an editable copy, mEditedUser, to updateUi, which loads the
 * adapter. onRefresh subscribes to fetchUser and fetchAppMeta and only clears the progress
 * indicators, onFormAccept submits the edit, and onFormReset returns to a copy of mCurrentUser.
 * All Rx work lives in one CompositeSubscription that onDestroyView cancels, and mEditedUser
 * survives recreation through the saved-state bundle.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.util.Pair;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.common.collect.Lists;
import com.google.common.base.Optional;
import com.lansadex.R;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.MyProfileDetailsFragmentComponent;
import com.lansadex.android.FormListener;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.model.AdvancedProfile;
import com.lansadex.android.model.AppMeta;
import com.lansadex.android.model.BasicStringItem;
import com.lansadex.android.model.FlashMessage;
import com.lansadex.android.model.User;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.service.SyncAdapter;
import com.lansadex.android.service.UserService;
import com.lansadex.android.ui.widget.MyProfileListAdapter;
import com.lansadex.android.util.RxFunctions;
import com.lansadex.android.util.SimpleErrorHandler;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class MyProfileDetailsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ComponentProvider<MyProfileDetailsFragmentComponent>, FormListener {

    /**
     * Bundle key under which onSaveInstanceState stores mEditedUser and onCreate reads it back.
     */
    private static final String STATE_PARAM_PROFILE = "advancedProfile";

    /**
     * Tag handed to every SimpleErrorHandler in this class.
     */
    public static final String TAG = "MyProfileDetails";

    @Inject protected UserService mUserService;
    @Inject protected EventBus mBus;
    @Inject protected AppServiceApi mAppService;
    @Inject protected Scheduler mBackgroundScheduler;
    /**
     * Kept as a Provider, so each error path calls get() to obtain the snackbar it shows.
     */
    @Inject @Named("noNetworkSnackbar") protected Provider<Snackbar> mNoNetworkSnackbar;
    @Inject protected ApiService mApiService;
    @Inject protected Picasso mPicasso;
    /**
     * The account is read through get() at each call that needs it rather than held as a value.
     */
    @Inject protected Provider<Account> mAccount;

    /**
     * Holds every subscription the fragment starts. It is created in onActivityCreated, so
     * onRefresh and onFormAccept need that method to have run first.
     */
    private CompositeSubscription subscriptions;

    private MyProfileListAdapter mMyProfileListAdapter;
    private RecyclerView mUserInfoList;
    private SwipeRefreshLayout mSwipeLayout;
    private OnInfoItemSelectedListener mInfoSelectedCallback;

    /**
     * Last user received from the user stream, used as the base for new edits and for resets.
     */
    private User mCurrentUser;
    /**
     * Working copy that the list shows and onFormAccept reads; it may be restored from saved state
     * before any user arrives.
     */
    private User mEditedUser;
    private Optional<AppMeta> mAppMeta;

    /**
     * Optional host callback. onAttach sets it only when the activity implements this interface,
     * and info-item clicks are dropped otherwise.
     */
    public interface OnInfoItemSelectedListener {
        void onUserSelected(String field);
    }

    public static MyProfileDetailsFragment newInstance() {
        MyProfileDetailsFragment fragment = new MyProfileDetailsFragment();
        return fragment;
    }

    /**
     * Borrows the host activity's component, so the activity must implement ComponentProvider of
     * this type or the cast throws ClassCastException.
     */
    @Override
    public MyProfileDetailsFragmentComponent component() {
        return ((ComponentProvider<MyProfileDetailsFragmentComponent>) getActivity()).component();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setHasFormCab(true);
        setShowProgress(true);
        setListenMmService(true);

        // Stays absent until meta arrives, and updateUi then skips the advanced fields.
        mAppMeta = Optional.absent();

        // A null edit saved earlier comes back as null, leaving the next user emission to create
        // the copy.
        if (savedInstanceState != null) {
            mEditedUser = savedInstanceState.getParcelable(STATE_PARAM_PROFILE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final FrameLayout view = (FrameLayout) inflater.inflate(R.layout.my_profile, container, false);
        mSwipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        mSwipeLayout.setOnRefreshListener(this);
        mUserInfoList = (RecyclerView) view.findViewById(R.id.my_profile_info_list);
        final MyProfileDetailsFragment parent = this;

        // Starts empty; updateUi fills it once the first user arrives.
        mMyProfileListAdapter = new MyProfileListAdapter(getContext(), new ArrayList<>());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mUserInfoList.setLayoutManager(layoutManager);

        mMyProfileListAdapter.setOnBlackListClickListener(v -> parent.getLansadexActivity().open("me/blacklist", new Bundle(), 0));
        mMyProfileListAdapter.setLookingForClickListener(v -> parent.getLansadexActivity().open("looking_for"));
        // The clicked view's tag carries the field name that is passed to the host.
        mMyProfileListAdapter.setItemInfoClickListener(v -> {
            if (parent.mInfoSelectedCallback != null) {
                String field = (String) v.getTag();
                parent.mInfoSelectedCallback.onUserSelected(field);
            }
        });

        mMyProfileListAdapter.setProfileInfoClickListener(v -> parent.getLansadexActivity().openForResult("me/settings/personal", new Bundle(), 0));
        mUserInfoList.setAdapter(mMyProfileListAdapter);
        // Hides the keyboard on any touch in the list; returning false lets the list still scroll
        // and handle the touch itself.
        mUserInfoList.setOnTouchListener((v, event) -> {
            parent.hideKeyboard();
            return false;
        });
        return view;

    }

    @Override
    public void onRefresh() {
        // Clearing the changed flag first means the next user emission replaces mEditedUser with a
        // fresh copy instead of keeping the edit.
        setFormChangedState(false);

        final MyProfileDetailsFragment parent = this;
        // combineLatest fires only after both fetches have emitted once. The pair itself is not
        // used here; the handler only stops the progress and refresh indicators.
        subscriptions.add(
                Observable.combineLatest(
                        mUserService.fetchUser(mAccount.get()),
                        mAppService.fetchAppMeta(mAccount.get()),
                        RxFunctions.pairFunc())
                        .subscribeOn(mBackgroundScheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), getActivity()))
                        .subscribe(
                                pair -> {
                                    parent.setProgressState(false);
                                    mSwipeLayout.setRefreshing(false);
                                },
                                new SimpleErrorHandler(TAG) {
                                    @Override
                                    public void call(Throwable throwable) {
                                        super.call(throwable);
                                        parent.setProgressState(false);
                                        mSwipeLayout.setRefreshing(false);
                                        // An ApiError with a popup id gets a dialog via
                                        // onApiError. Any other error, including an ApiError
                                        // without a popup id, shows the no-network snackbar.
                                        if ((throwable instanceof ApiError) && ((ApiError) throwable).getPopupId() != null) {
                                            onApiError(throwable);
                                        } else {
                                            parent.setProgressState(false);
                                            mNoNetworkSnackbar.get().show();
                                        }
                                    }
                                }));

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Injection runs first, so the services and account used below are set.
        component().inject(this);
        super.onActivityCreated(savedInstanceState);

        // A new composite is made on each call. onDestroyView unsubscribes it, which ends every
        // stream added by this method, onRefresh and onFormAccept.
        subscriptions = new CompositeSubscription();

        final MyProfileDetailsFragment parent = this;

        // combineLatest waits for one user and one meta value, then fires again whenever either
        // stream emits, so each update re-runs the handler below with the latest of both.
        subscriptions.add(
                Observable.combineLatest(
                        mUserService.getUser2(mAccount.get()).flatMap(new RxServiceHelpers.LoggedInFilter<>("Unauthorized")),
                        mAppService.getAppMeta(mAccount.get()),
                        RxFunctions.<Optional<User>, AppMeta>pairFunc())
                        .subscribeOn(mBackgroundScheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), "Unauthorized", getActivity()))
                        .subscribe(
                                pair -> {
                                    // An absent user leaves all state and the list unchanged.
                                    if (pair.first.isPresent()) {
                                        User data = pair.first.get();
                                        parent.mAppMeta = Optional.fromNullable(pair.second);
                                        parent.mCurrentUser = data;

                                        // A minimum profile completeness of -1 in the meta config
                                        // triggers a sync request on the account, passing 4 and an
                                        // empty bundle.
                                        if (parent.mAppMeta.isPresent() && parent.mAppMeta.get().getConfig().getMinProfileCompleteness() == -1) {
                                            SyncAdapter.requestSync(mAccount.get(), 4, Bundle.EMPTY);
                                        }
                                        // Unsaved edits, including ones restored in onCreate,
                                        // survive a new user emission. Otherwise editing starts
                                        // from a copy of mCurrentUser.
                                        if (parent.getFormChangedBinding().getValue()) {
                                            updateUi(mEditedUser, parent.mAppMeta);
                                        } else {
                                            mEditedUser = User.create(mCurrentUser);
                                            updateUi(mEditedUser, parent.mAppMeta);
                                        }
                                    }
                                },
                                new SimpleErrorHandler(TAG)));
    }

    /**
     * Shows the throwable in a cancelable dialog with an error icon and a single OK button,
     * targeted at this fragment.
     */
    private void onApiError(Throwable throwable) {
        setProgressState(false);
        LansadexDialogFragment.LansadexDialogBuilder builder = new LansadexDialogFragment.LansadexDialogBuilder(getActivity());
        builder.withTarget(this)
                .cancelable()
                .withException(throwable)
                .withIcon(R.drawable.error)
                .withNeutralButton(R.string.ok)
                .show();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_PARAM_PROFILE, mEditedUser);
    }

    /**
     * Pushes data to the adapter, then rebuilds the advanced-field rows only when both mEditedUser
     * and meta exist. Without meta, only the user and interests are shown.
     */
    private void updateUi(final User data, final Optional<AppMeta> appMeta) {
        // Read before the adapter is touched and written back at the end, so a refill leaves the
        // form's changed flag as it was.
        boolean formChanged = getFormChangedBinding().getValue();

        mMyProfileListAdapter.setUser(data);

        // Interests come from the user filter only when one is present; otherwise the adapter
        // keeps the interests it already had.
        if (data.getUserFilter().isPresent()) {
            mMyProfileListAdapter.setInterests(data.getUserFilter().get().getInterests());
        }

        mMyProfileListAdapter.notifyDataSetChanged();

        //fill in the advanced profile fields
        if (mEditedUser != null && appMeta.isPresent()) {
            // Clearing first means each call replaces the rows rather than appending to them.
            mMyProfileListAdapter.getUserInfoList().clear();

            // Built from mEditedUser's advanced fields, or null when it has none, and from the
            // field list in mAppMeta. Fields with no value fall back to a no-info item with id 0.
            Pair<List<AdvancedProfile.ProfileField>, Integer> userProfileResult = getAdvancedFieldsForProfile(mEditedUser.getAdvancedFields().orNull(),
                        mAppMeta.get().getAdvancedFields(),
                        new BasicStringItem(0, getString(R.string.title_no_info)));

            mMyProfileListAdapter.getUserInfoList().addAll(userProfileResult.first);
            // Index where question rows start, or -1 when there are none.
            mMyProfileListAdapter.setQaSectionStart(userProfileResult.second);
            mMyProfileListAdapter.notifyDataSetChanged();
        }

        setFormChangedState(formChanged);
    }

    @Override
    protected void onFormReset() {
        super.onFormReset();
        hideKeyboard();
        // Before the first user arrives there is nothing to copy; that emission starts the form.
        if (mCurrentUser != null) {
            mEditedUser = User.create(mCurrentUser);
            updateUi(mEditedUser, mAppMeta);
        }
    }

    @Override
    protected void onFormAccept() {
        super.onFormAccept();
        hideKeyboard();

        // Only the status message of the edit is sent, on an otherwise empty User. If mEditedUser
        // is null, the empty User is submitted.
        User forSubmission = new User();
        if (mEditedUser != null) {
            forSubmission.setStatusMessage(mEditedUser.getStatusMessage());
        }

        final MyProfileDetailsFragment parent = this;

        subscriptions.add(
                mUserService.submitProfile(mAccount.get(), forSubmission)
                        .subscribeOn(mBackgroundScheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), getActivity()))
                        .subscribe(
                                response -> {
                                    // The first flash message, if any, is shown as a dialog built
                                    // from an ApiError. An empty message text falls back to the
                                    // profile-updated string. The dialog is skipped when the
                                    // fragment is not resumed, while the toast appears on every
                                    // success.
                                    final List<FlashMessage> messages = response.getFlashMessages();
                                    if (messages != null && !messages.isEmpty()) {
                                        FlashMessage msg = messages.get(0);
                                        ApiError error = new ApiError();
                                        error.setFixOption(msg.getFixOption());

                                        if (TextUtils.isEmpty(msg.getMessage())) {
                                            error.setMessage(getString(R.string.message_profile_updated));
                                        } else {
                                            error.setMessage(msg.getMessage());
                                        }
                                        error.setPopupId(msg.getPopupId());
                                        error.setIconId(msg.getIconId());
                                        if (isResumed()) {
                                            LansadexDialogFragment.LansadexDialogBuilder builder = new LansadexDialogFragment.LansadexDialogBuilder(getActivity());
                                            builder.withException(error)
                                                    .cancelable()
                                                    .show();
                                        }
                                    }
                                    Toast.makeText(getActivity(), getString(R.string.message_profile_updated), Toast.LENGTH_SHORT).show();
                                }, new SimpleErrorHandler(TAG) {
                                    @Override
                                    public void call(Throwable throwable) {
                                        super.call(throwable);
                                        // An ApiError opens the dialog and a NetworkException
                                        // shows the snackbar. Any other throwable only goes
                                        // through SimpleErrorHandler.
                                        if (throwable instanceof ApiError) {
                                            onApiError(throwable);
                                        }
                                        if (throwable instanceof NetworkException) {
                                            parent.setProgressState(false);
                                            mNoNetworkSnackbar.get().show();
                                        }
                                    }
                                }
                        )
        );

        // The form is marked unchanged at once, without waiting for the submit to finish.
        setFormChangedState(false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the listener leaves mInfoSelectedCallback null.
        try {
            mInfoSelectedCallback = (OnInfoItemSelectedListener) activity;
        } catch (ClassCastException e) {
            //do nothing
        }
    }

    /**
     * Gives each app field a value and orders the fields so that statement fields come before
     * question fields. Returns the list and the index where the questions start.
     */
    public Pair<List<AdvancedProfile.ProfileField>, Integer> getAdvancedFieldsForProfile(
            AdvancedProfile profile,
            List<AdvancedProfile.ProfileField> appFields,
            BasicStringItem defaultValue) {

        // Only the list is copied. The field objects are the ones in appFields, so the setValue
        // calls below change them too.
        List<AdvancedProfile.ProfileField> result = Lists.newArrayList(appFields);
        for (AdvancedProfile.ProfileField appField : result) {
            // The profile's value is used when the profile has the field with a value. Otherwise
            // the field takes its first listed choice, and failing that, defaultValue. For
            // example, a field absent from the profile with choices [A, B] gets A, and one with no
            // choices gets defaultValue.
            if (profile != null && profile.has(appField) && profile.get(appField.getName()).getValue().isPresent()) {
                appField.setValue(profile.get(appField.getName()).getValue().get());
            } else {
                List<BasicStringItem> values = appField.getValues().or(new ArrayList<>());
                if (values.size() > 0) {
                    appField.setValue(values.get(0));
                } else {
                    appField.setValue(defaultValue);
                }
            }
        }

        List<AdvancedProfile.ProfileField> userFields = new ArrayList<>();
        List<AdvancedProfile.ProfileField> qaFields = new ArrayList<>();

        for (AdvancedProfile.ProfileField field : result) {
            // A title ending in '?' marks a question field. Order within each group is kept.
            if (field.getTitle().endsWith("?")) {
                qaFields.add(field);
            } else {
                userFields.add(field);
            }
        }

        result.clear();
        result.addAll(userFields);
        result.addAll(qaFields);

        // For example, titles Height, Smoker?, Job give Height, Job, Smoker? with start index 2;
        // with no questions the index is -1.
        return Pair.create(result, !qaFields.isEmpty() ? userFields.size() : -1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every pending load and submit, so no handler runs against the destroyed views.
        subscriptions.unsubscribe();
    }
}
