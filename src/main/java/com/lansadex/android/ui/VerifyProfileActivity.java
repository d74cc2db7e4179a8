/*
 * Runs a four-step profile verification wizard inside one activity. The intro page loads the photo
 * confirmation status, the paper-data page shows the confirmation code and the user's name, the
 * upload page takes and uploads a photo, and the last page shows that photo and finishes the
 * activity with RESULT_OK. Each fragment reports progress through SimpleWizardListener.onNextClick
 * with the page it is on, and the activity builds the next fragment, hands it the bundle as
 * arguments and swaps it in with a back-stack entry. The intro step cannot advance until the
 * activity's background user load has delivered a user. The intro and upload fragments inject a
 * holder with the same name for a cached request observable, so a request in flight can be picked
 * up again after their views are rebuilt.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.lansadex.R;
import com.lansadex.android.component.ActivityComponentHolder;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.VerifyIntroComponent;
import com.lansadex.android.component.VerifyPaperDataComponent;
import com.lansadex.android.component.VerifyPhotoUploadedComponent;
import com.lansadex.android.component.VerifyProfileComponent;
import com.lansadex.android.component.VerifyProfileComponentHolder;
import com.lansadex.android.component.VerifyUploadPhotoComponent;
import com.lansadex.android.util.AtomicHolder;
import com.lansadex.android.util.SimpleErrorHandler;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.User;
import com.lansadex.android.model.UserPhotoConfirmationCode;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.service.UserService;
import com.squareup.picasso.Picasso;
import com.squareup.leakcanary.RefWatcher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.SerialSubscription;

/**
 * Hosts the wizard steps in R.id.master_box and decides the step order in onNextClick. Back and up
 * both pop one step at a time, and the activity finishes when only one entry is left.
 */
public class VerifyProfileActivity extends AuthorizedAccountActivity
        implements FragmentManager.OnBackStackChangedListener, ComponentProvider<VerifyProfileComponent>, SimpleWizardListener {

    public static final String TAG = VerifyProfileActivity.class.getSimpleName();
    /**
     * Fragment tag for every step added after the intro, so each of those steps replaces the
     * previous one under the same tag.
     */
    public static final String TAG_CURRENT_PAGE = "com.lansadex.android.tag.".concat("TAG_CURRENT_PAGE");
    /**
     * Bundle key under which mCurrentPage, a Serializable enum, is saved and restored across
     * recreation.
     */
    private static final String EXTRA_PAGE = "com.lansadex.android.params.".concat("EXTRA_PAGE");

    /**
     * Built in onCreate before anything asks for component(). Its retained component is handed to
     * the framework as the non-configuration instance.
     */
    private ActivityComponentHolder<VerifyProfileComponent, VerifyProfileComponent.VerifyProfileRetainedComponent> mComponentWrapper;

    @Inject
    protected UserService mUserService;
    /**
     * Absent until loadUser delivers a result. onNextClick(Intro) reads it and adds no fragment
     * while it is absent.
     */
    protected Optional<User> mUser = Optional.absent();
    @Inject
    protected Scheduler mBackgroundScheduler;

    /**
     * Holds only the user load. It is unsubscribed in onStop and then replaced, because an
     * unsubscribed RxJava CompositeSubscription unsubscribes anything added to it at once.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Set by every onStop. onStart starts the load again only if this is set and no user has
     * arrived yet.
     */
    private boolean mUserLoadStopped;

    /**
     * The step fragments reach this method by casting their activity to ComponentProvider and
     * calling component() on it.
     */
    @Override
    public VerifyProfileComponent component() {
        return mComponentWrapper.component();
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return mComponentWrapper.getRetainedComponent();
    }

    /**
     * The holder and the injection come before super.onCreate, so the injected fields are already
     * set when the base class's onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mComponentWrapper = new VerifyProfileComponentHolder(this);
        component().inject49(this);
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    /**
     * On a fresh start the wizard opens at the intro page. On a restore, only the page is read
     * back, because the FragmentManager restores the fragments and the back stack itself.
     */
    @Override
    protected void onCreateAuthorized(Bundle savedInstanceState) {
        setContentView(R.layout.layout);
        if (savedInstanceState == null) {
            mCurrentPage = WizardPage.Intro;
            setCurrentUrl("me/verify_profile");
            addFragment(new VerifyIntroFragment(), VerifyIntroFragment.TAG);
        } else {
            mCurrentPage = (WizardPage)savedInstanceState.getSerializable(EXTRA_PAGE);
        }

        // Loaded every time the activity is created, and again on restart if a stop cancelled it.
        // Until it arrives, onNextClick(Intro) adds no fragment.
        loadUser();
    }

    /**
     * Fetches the user for the current account on mBackgroundScheduler and delivers it on the main
     * thread. Unauthorized results go through the LoggedInFilter and UnauthorizedHandler helpers.
     * The subscription is kept in subscriptions so that onStop can cancel a pending load.
     */
    private void loadUser() {
        // The lambda parameter is also named mUser, so the field is written through this local
        // reference instead.
        final VerifyProfileActivity activity = this;
        subscriptions.add(
                mUserService.getUser2(getAccount())
                        .flatMap(new RxServiceHelpers.LoggedInFilter<>("Unauthorized"))
                        .subscribeOn(mBackgroundScheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(getAccount(), "Unauthorized", this))
                        .subscribe(mUser -> activity.mUser = mUser, new SimpleErrorHandler(TAG)));
    }

    /**
     * Refreshes the title from the top back-stack entry, which may have been restored with the
     * activity. The user load runs again only when a stop cancelled it before any user arrived.
     */
    @Override
    protected void onStart() {
        super.onStart();
        onBackStackChanged();
        if (mUserLoadStopped && !mUser.isPresent()) {
            mUserLoadStopped = false;
            loadUser();
        }
    }


    /**
     * Routes the back key through the up logic, so both walk the wizard one step back instead of
     * leaving at once.
     */
    @Override
    public void onBackPressed() {
        onSupportNavigateUp();
    }

    /**
     * With n entries and n > 1, the URL is set to the name of entry n-2, which is the entry on top
     * once the pop is done. For example, with 3 entries the URL becomes the name of index 1. With
     * 0 or 1 entries the activity finishes, so the intro entry is never popped and the container
     * never ends up empty. The method always returns true.
     */
    @Override
    public boolean onSupportNavigateUp() {
        int backStack = getSupportFragmentManager().getBackStackEntryCount();
        if (backStack > 1) {
            setCurrentUrl(getSupportFragmentManager().getBackStackEntryAt(backStack - 2).getName());
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
        return true;
    }

    /**
     * Leaves the title as it is when the stack is empty or the top entry has no bread crumb title.
     */
    @Override
    public void onBackStackChanged() {
        final int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backStackEntryCount > 0) {
            final FragmentManager.BackStackEntry backStackEntryAt = getSupportFragmentManager().getBackStackEntryAt(backStackEntryCount - 1);
            if (backStackEntryAt.getBreadCrumbTitle() != null)
                getSupportActionBar().setTitle(backStackEntryAt.getBreadCrumbTitle());
        }
    }

    /**
     * Each step is one back-stack entry named "me/verify_profile", so popping undoes exactly one
     * replace. The same fade animations run on entering, exiting and popping.
     */
    private void addFragment(Fragment f, String tag) {
        setTitle(R.string.title_verify_profile);

        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fadein, R.anim.fadeout, R.anim.fadein, R.anim.fadeout)
                .replace(R.id.master_box, f, tag)
                .setBreadCrumbShortTitle(R.string.title_verify_profile)
                .addToBackStack("me/verify_profile")
                .commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(EXTRA_PAGE, mCurrentPage);
        super.onSaveInstanceState(outState);
    }

    /**
     * Maps the page the caller is on to the next page: Intro goes to PaperData, PaperData goes to
     * UploadPhoto, and UploadPhoto goes to Done, which shows the uploaded photo. A call with Done
     * finishes the activity. The caller's bundle, which may be null, becomes the new fragment's
     * arguments.
     */
    @Override
    public void onNextClick(WizardPage page, final Bundle parameters) {
        AbstractAuthorizedAccountFragment fragment = null;

        switch (page) {
            case Intro:
                VerifyPaperDataFragment paperFragment = new VerifyPaperDataFragment();
                fragment = paperFragment;
                if (mUser.isPresent()) {
                    User user = mUser.get();
                    // The name is put straight into the fragment's field, not into its arguments.
                    // The fragment keeps it in its own saved state so it survives recreation.
                    paperFragment.mUserName = user.getName();
                    mCurrentPage = WizardPage.PaperData;
                } else {
                    // Until loadUser has delivered a user, the click does nothing and mCurrentPage
                    // stays at Intro.
                    fragment = null;
                }
                break;
            case PaperData:
                fragment = new VerifyUploadPhotoFragment();
                mCurrentPage = WizardPage.UploadPhoto;
                break;
            case UploadPhoto:
                fragment = new VerifyPhotoUploadedFragment();
                mCurrentPage = WizardPage.Done;
                break;
            // Leaves fragment null, so no transaction is started after finish().
            case Done:
                setResult(RESULT_OK, new Intent());
                finish();
                break;
        }

        // Skipped when the Intro step is blocked on the user and in the Done case.
        if (fragment != null) {
            fragment.setArguments(parameters);
            addFragment(fragment, TAG_CURRENT_PAGE);
        }
    }

    /**
     * Cancels a pending user load. The flag is set even when the load has already finished, and
     * onStart also checks mUser before loading again.
     */
    @Override
    public void onStop() {
        super.onStop();
        subscriptions.unsubscribe();
        subscriptions = new CompositeSubscription();
        mUserLoadStopped = true;
    }

    /**
     * Declared in step order. Done is the page that shows the uploaded photo, and leaving that
     * page finishes the activity.
     */
    enum WizardPage {
        Intro, PaperData, UploadPhoto, Done
    }

    private WizardPage mCurrentPage;
    /**
     * Loads the photo confirmation status and shows exactly one of four panels: content, progress,
     * network error or unknown error. In the content panel, one of four titles is shown according
     * to the status. The fragment is also its own success callback for the request, and its button
     * forwards the loaded code to the activity.
     */
    public static class VerifyIntroFragment extends BaseFragment implements View.OnClickListener, Action1<ApiResponse<UserPhotoConfirmationCode>> {

        public static final String TAG = VerifyIntroFragment.class.getSimpleName();
        /**
         * Key for the confirmation code in the bundle sent to onNextClick. VerifyPaperDataFragment
         * reads its arguments with this same key.
         */
        private static final String EXTRA_CODE = "com.lansadex.android.params.".concat("EXTRA_CODE");
        private static final String EXTRA_STATE = "com.lansadex.android.params.".concat("EXTRA_STATE");

        @Inject
        protected Provider<Account> mAccount;
        @Inject
        protected ApiService mApiService;
        @Inject
        protected AppServiceApi mAppService;
        @Inject
        protected Scheduler mBackgroundScheduler;
        @Inject
        @Named("photoConfirmationRequest")
        protected AtomicHolder<Observable<ApiResponse<UserPhotoConfirmationCode>>> mPhotoConfirmationRequest;

        private View mContentView;
        private ImageView mVerifyImage;
        private Button mTheButton;
        private TextView mTitleForNew;
        private TextView mTitleForPending;
        private TextView mTitleForRejected;
        private TextView mTitleForConfirmed;
        private View mVerifyAdvantagesList;
        private ProgressBar mProgressBar;
        private View mNetworkErrorView;
        private View mUnknownErrorView;

        /**
         * A new load replaces and unsubscribes the previous subscription. It sits inside
         * mSubscriptions, so onDestroyView cancels it along with the connectivity watcher.
         */
        private SerialSubscription mPhotoConfirmationSubs;
        private UserPhotoConfirmationCode mCode;
        private SimpleWizardListener mListener;
        private CompositeSubscription mSubscriptions;
        /**
         * Holds one of the State values and is restored in onCreate. Its default of 0 equals
         * LOADING, so the first setState(LOADING) changes no views and the layout's initial
         * visibility stays as it is.
         */
        private int mState;

        public VerifyIntroComponent component() {
            return ((ComponentProvider<VerifyIntroComponent>)getActivity()).component();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            if (savedInstanceState != null) {
                mState = savedInstanceState.getInt(EXTRA_STATE);
            }
        }

        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);

            // The host activity must implement SimpleWizardListener; otherwise this cast throws
            // ClassCastException.
            mListener = (SimpleWizardListener)activity;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.verify_profile_step0, container, false);

            mContentView = view.findViewById(R.id.content_frame);
            mProgressBar = (ProgressBar)view.findViewById(R.id.progress_bar);
            mNetworkErrorView = view.findViewById(R.id.networkErrorView);
            mUnknownErrorView = view.findViewById(R.id.unknownErrorView);
            // The unknown error panel offers no fix action on this page, so its button is hidden.
            mUnknownErrorView.findViewById(R.id.errorFixItButton).setVisibility(View.GONE);

            // Fails fast with a NullPointerException if the layout lacks any of the views that
            // bind and setState touch.
            mVerifyImage = Preconditions.checkNotNull(view.findViewById(R.id.verify_photo));
            mTheButton = Preconditions.checkNotNull(view.findViewById(R.id.verify_profile_now));
            mTheButton.setOnClickListener(this);

            mTitleForNew = Preconditions.checkNotNull(view.findViewById(R.id.verifyTitleNew));
            mTitleForPending = Preconditions.checkNotNull(view.findViewById(R.id.verifyTitlePending));
            mTitleForRejected = Preconditions.checkNotNull(view.findViewById(R.id.verifyTitleRejected));
            mTitleForConfirmed = Preconditions.checkNotNull(view.findViewById(R.id.verifyTitleConfirmed));
            mVerifyAdvantagesList = Preconditions.checkNotNull(view.findViewById(R.id.verifyAdvantagesList));

            return view;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            // Injection runs first because load and the connectivity watcher use the injected
            // fields.
            component().inject48(this);
            super.onActivityCreated(savedInstanceState);

            // A fresh composite is built for every new view, since onDestroyView unsubscribes the
            // previous one.
            mSubscriptions = new CompositeSubscription();
            mPhotoConfirmationSubs = new SerialSubscription(); mSubscriptions.add(mPhotoConfirmationSubs);

            // mCode is still set when this fragment instance outlives its view, for example while
            // it sits on the back stack. In that case the view is rebound without a new request.
            if (mCode == null) {
                load(mAccount.get());
            } else {
                bind(mCode);
                // The new views start from layout defaults, so the state is applied again.
                mState = State.LOADING;
                setState(State.LOADED);
            }

            // Retries the load when connectivity reports true while the network error panel is
            // showing. In any other state the events are ignored.
            mSubscriptions.add(
                    mAppService.observeConnectivity()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(loggedIn -> {
                                if (mState == State.NETWORK_ERROR && loggedIn) {
                                    load(mAccount.get());
                                }
                            }, new SimpleErrorHandler(TAG)));
        }

        /**
         * Creates the request only when the holder is empty, and caches it so that later
         * subscribers get the same call and its replayed result. Subscribing switches to LOADING.
         * Completion or failure clears the holder, so the next load asks the server again.
         * Unsubscribing alone does not run doOnTerminate, so a request still in flight when the
         * view is destroyed stays in the holder and is resumed.
         */
        private void load(Account account) {
            if (mPhotoConfirmationRequest.get() == null) {
                mPhotoConfirmationRequest.set(mApiService.requestPhotoConfirmation(account, null, 0).cache());
            }

            final VerifyIntroFragment fragment = this;

            mPhotoConfirmationSubs.set(
                    mPhotoConfirmationRequest.get()
                            .subscribeOn(mBackgroundScheduler)
                            .observeOn(AndroidSchedulers.mainThread())
                            .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), getActivity()))
                            .doOnSubscribe(() -> {
                                fragment.setState(State.LOADING);
                            })
                            .doOnTerminate(() -> {
                                fragment.mPhotoConfirmationRequest.set(null);
                            })
                            .subscribe(this, new SimpleErrorHandler(TAG) {
                                @Override
                                public void call(Throwable e) {
                                    super.call(e);
                                    if (e instanceof NetworkException) {
                                        setState(State.NETWORK_ERROR);
                                    } else {
                                        setState(State.UNKNOWN_ERROR);
                                    }
                                }
                            }));
        }

        /**
         * Success callback of the request. The content panel is shown first, then the result is
         * kept in mCode, which both onClick and view rebuilding rely on.
         */
        public void call(ApiResponse<UserPhotoConfirmationCode> response) {
            setState(State.LOADED);

            bind(mCode = response.getResult().orNull());
        }

        /**
         * Does nothing when the state is unchanged. Otherwise each panel becomes visible only for
         * its own state. For example, going from LOADING to NETWORK_ERROR hides the progress bar
         * and shows the network error view.
         */
        protected void setState(int state) {
            if (mState != state) {
                mState = state;
                mContentView.setVisibility(State.LOADED == mState ? View.VISIBLE : View.GONE);
                mProgressBar.setVisibility(State.LOADING == mState ? View.VISIBLE : View.GONE);
                mNetworkErrorView.setVisibility(State.NETWORK_ERROR == mState ? View.VISIBLE : View.GONE);
                mUnknownErrorView.setVisibility(State.UNKNOWN_ERROR == mState ? View.VISIBLE : View.GONE);
            }
        }

        /**
         * All four titles are hidden first, so exactly one ends up visible for the statuses
         * handled below. A null status is treated as New.
         */
        private void bind(UserPhotoConfirmationCode code) {
            mTitleForNew.setVisibility(View.GONE);
            mTitleForPending.setVisibility(View.GONE);
            mTitleForRejected.setVisibility(View.GONE);
            mTitleForConfirmed.setVisibility(View.GONE);

            UserPhotoConfirmationCode.Status status = MoreObjects.firstNonNull(code.getStatus(), UserPhotoConfirmationCode.Status.New);

            mVerifyImage.setImageResource(R.drawable.verify_profile_icon);
            switch (status) {
                // A pending or confirmed request leaves nothing to do, so the button is disabled
                // and the advantages list is hidden.
                case Pending:
                    mTitleForPending.setVisibility(View.VISIBLE);
                    mTheButton.setText(R.string.verify_pending_button);
                    mTheButton.setEnabled(false);
                    mVerifyAdvantagesList.setVisibility(View.GONE);
                    break;
                case Confirmed:
                    mTitleForConfirmed.setVisibility(View.VISIBLE);
                    mTheButton.setText(R.string.verify_confirmed_button);
                    mTheButton.setEnabled(false);
                    mVerifyAdvantagesList.setVisibility(View.GONE);
                    break;
                // A rejected request can be sent again, so this case looks like New apart from its
                // title.
                case Rejected:
                    mTitleForRejected.setVisibility(View.VISIBLE);
                    mTheButton.setText(R.string.verify_now_button);
                    mTheButton.setEnabled(true);
                    mVerifyAdvantagesList.setVisibility(View.VISIBLE);
                    break;
                case New:
                case Unknown:
                    mTitleForNew.setVisibility(View.VISIBLE);
                    mTheButton.setText(R.string.verify_now_button);
                    mTheButton.setEnabled(true);
                    mVerifyAdvantagesList.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

        /**
         * Ignores clicks until the code has loaded. The code travels as EXTRA_CODE and becomes the
         * paper-data step's arguments.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.verify_profile_now) {
                if (mCode != null) {
                    final Bundle bundle = new Bundle();
                    bundle.putParcelable(EXTRA_CODE, mCode);
                    mListener.onNextClick(WizardPage.Intro, bundle);
                }
            }
        }

        /**
         * Cancels both the load and the connectivity watcher. The cached request in the holder is
         * kept for the next view.
         */
        @Override
        public void onDestroyView() {
            super.onDestroyView();

            mSubscriptions.unsubscribe();
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);

            outState.putParcelable(EXTRA_CODE, mCode);
            outState.putInt(EXTRA_STATE, mState);
        }

        /**
         * Int states checked only at compile time; the constants are stored in mState and in the
         * saved state.
         */
        @Retention(RetentionPolicy.SOURCE)
        @interface State {
            int LOADING = 0;
            int LOADED = 1;
            int NETWORK_ERROR = 2;
            int UNKNOWN_ERROR = 3;
        }
    }

    /**
     * Shows the confirmation code and the user's name for the user to write down, then moves the
     * wizard to the upload step.
     */
    public static class VerifyPaperDataFragment extends AbstractAuthorizedAccountFragment implements View.OnClickListener {

        public VerifyPaperDataComponent component() {
            return ((ComponentProvider<VerifyPaperDataComponent>)getActivity()).component();
        }

        private UserPhotoConfirmationCode mCode;
        private TextView mNameView;
        private TextView mCodeView;
        private SimpleWizardListener mListener;
        /**
         * Set by the activity before the fragment is committed. A fragment recreated by the
         * framework gets it back only from STATE_USER_NAME.
         */
        String mUserName;
        private static final String STATE_USER_NAME = "com.lansadex.android.params.".concat("USER_NAME");

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putString(STATE_USER_NAME, mUserName);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            component().inject47(this);
            super.onActivityCreated(savedInstanceState);
        }

        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);

            mListener = (SimpleWizardListener)activity;
        }

        /**
         * Arguments and a code in them are required. Without them, checkNotNull or checkState
         * throws while the fragment is being created.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            final Bundle bundle = Preconditions.checkNotNull(getArguments(), "Fragment arguments required");
            if (bundle.containsKey(VerifyIntroFragment.EXTRA_CODE)) {
                mCode = bundle.getParcelable(VerifyIntroFragment.EXTRA_CODE);
            }

            Preconditions.checkState(mCode != null, "verification code must be loaded before this step");

            if (savedInstanceState != null) {
                mUserName = savedInstanceState.getString(STATE_USER_NAME);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.verify_profile_step1, container, false);

            view.findViewById(R.id.verify_profile_next).setOnClickListener(this);
            mCodeView = (TextView)view.findViewById(R.id.verify_code);
            mNameView = (TextView)view.findViewById(R.id.verify_name);

            mCodeView.setText(mCode.getCode());

            // Puts each word on its own line, so "Ann Lee" becomes "Ann\nLee". A null name is
            // passed on unchanged.
            String name = mUserName != null ? mUserName.replace(" ", "\n") : mUserName;
            mNameView.setText(name);

            return view;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.verify_profile_next) {
                // The upload step reads no arguments, so no bundle is passed.
                mListener.onNextClick(WizardPage.PaperData, null);
            }
        }

    }

    /**
     * A child ImagePickerFragment takes the photo and hands back its URI through onPhoto, which
     * starts the upload. On success the URI is passed on to the last step; failures end in a
     * dialog, an error view with an exit action, or a snackbar.
     */
    public static class VerifyUploadPhotoFragment extends AbstractAuthorizedAccountFragment implements View.OnClickListener, ImagePickerFragment.ImagePickerCallback {

        public VerifyUploadPhotoComponent component() {
            return ((ComponentProvider<VerifyUploadPhotoComponent>)getActivity()).component();
        }

        public static final String TAG = "VerifyUploadPhotoFrgm";
        private static final String STATE_IMAGE_URI = "com.lansadex.android.params.".concat("IMAGE_URI");
        private static final String STATE_UPLOAD_REQUEST_ID = "com.lansadex.android.params.".concat("UPLOAD_REQUEST_ID");
        /**
         * Compared with ApiError.getCode() to choose the denied message over the generic failure
         * message.
         */
        public static final int HTTP_CODE_UPLOAD_DENIED = 403;

        @Inject
        protected Provider<Account> mAccount;
        @Inject
        protected RefWatcher mRefWatcher;
        @Inject
        protected ApiService mApiService;
        @Inject
        @Named("noNetworkSnackbar")
        protected Provider<Snackbar> mNoNetworkSnackbar;
        @Inject
        protected Scheduler mBackgroundScheduler;
        @Inject
        @Named("photoConfirmationRequest")
        protected AtomicHolder<Observable<ApiResponse<UserPhotoConfirmationCode>>> mPhotoConfirmationRequest;

        private Uri mImageUri;
        private SimpleWizardListener mListener;
        private SerialSubscription mLoadSubscription;
        private View mVerifyTakePhoto;
        private ImagePickerFragment imagePickerFragment;
        private int mUploadRequestId;
        private View mInfoContainer;
        private ProgressBar mLoadingSpinner;

        /**
         * The subscription is created before upload can run, because upload sets it. If a request
         * is still held and the URI came back from saved state, the fragment subscribes to the
         * same cached upload again instead of uploading twice.
         */
        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            component().inject45(this);
            super.onActivityCreated(savedInstanceState);

            mLoadSubscription = new SerialSubscription();

            if (mPhotoConfirmationRequest.get() != null && mImageUri != null) {
                upload();
            }

        }

        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);

            mListener = (SimpleWizardListener)activity;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            setListenMmService(true);
            setShowProgress(true);
            setProgressText(R.string.verify_uploading_photo);

            final Fragment fragment = this;
            // The base class's error fix action finishes the whole wizard.
            setErrorFixListener(v -> {
                fragment.getActivity().finish();
            });

            if (savedInstanceState != null) {
                mImageUri = savedInstanceState.getParcelable(STATE_IMAGE_URI);
                mUploadRequestId = savedInstanceState.getInt(STATE_UPLOAD_REQUEST_ID);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.verify_profile_step2, container, false);

            mVerifyTakePhoto = view.findViewById(R.id.verify_take_photo);
            mVerifyTakePhoto.setOnClickListener(this);

            // Labelled as exit, to match the listeners that finish the activity.
            Button errorFixButton = (Button)view.findViewById(R.id.errorFixItButton);
            errorFixButton.setText(R.string.exit);

            mInfoContainer = view.findViewById(R.id.basic_info_container);
            mLoadingSpinner = (ProgressBar)view.findViewById(R.id.loading_spinner);

            // Looks up the picker by tag first, because the framework restores child fragments
            // itself. Adding another one would leave two pickers.
            imagePickerFragment = (ImagePickerFragment)getChildFragmentManager().findFragmentByTag("ImagePickerFragment");
            if (imagePickerFragment == null) {
                imagePickerFragment = ImagePickerFragment.newInstance();
                getChildFragmentManager()
                        .beginTransaction()
                        .add(imagePickerFragment, "ImagePickerFragment")
                        .commit();
            }
            return view;
        }

        @Override
        public void onClick(View v) {
            takePhoto();
        }

        private void takePhoto() {
            imagePickerFragment.take();
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putParcelable(STATE_IMAGE_URI, mImageUri);
            outState.putInt(STATE_UPLOAD_REQUEST_ID, mUploadRequestId);
        }

        /**
         * The views are null until onCreateView has run, so each one is checked before its
         * visibility changes. While the upload runs, the spinner replaces the info and take-photo
         * views.
         */
        public void upload() {
            if (mLoadingSpinner != null) {
                mLoadingSpinner.setVisibility(View.VISIBLE);
            }
            if (mInfoContainer != null) {
                mInfoContainer.setVisibility(View.GONE);
            }
            if (mVerifyTakePhoto != null) {
                mVerifyTakePhoto.setVisibility(View.GONE);
            }

            if (mImageUri != null) {
                if (mPhotoConfirmationRequest.get() == null) {
                    // Reuses a request already in the holder, so a rebuilt fragment attaches to
                    // the upload in flight.
                    mPhotoConfirmationRequest.set(mApiService.uploadPhoto(mAccount.get(), mImageUri, 0).toObservable().cache());
                }

                final Fragment fragment = this;

                mLoadSubscription.set(
                        mPhotoConfirmationRequest.get()
                                .subscribeOn(mBackgroundScheduler)
                                .observeOn(AndroidSchedulers.mainThread())
                                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), "Unauthorized", getActivity()))
                                .doOnTerminate(() -> {
                                    destroyLoader();
                                    if (mLoadingSpinner != null) {
                                        mLoadingSpinner.setVisibility(View.GONE);
                                    }
                                    if (mInfoContainer != null) {
                                        mInfoContainer.setVisibility(View.VISIBLE);
                                    }
                                    if (mVerifyTakePhoto != null) {
                                        mVerifyTakePhoto.setVisibility(View.VISIBLE);
                                    }
                                })
                                .subscribe(
                                        response -> {
                                            // Advances only while the fragment is resumed.
                                            if (fragment.isResumed()) {
                                                onPhotoUploaded();
                                            }
                                        }, new SimpleErrorHandler(TAG) {

                                    // An API error with a popup id shows that popup, a 403 shows
                                    // the denied message, and any other API error shows the
                                    // failure view. Other errors get a generic dialog. The dialogs
                                    // appear only while the fragment is resumed, but a
                                    // NetworkException shows the snackbar in every case.
                                    @Override
                                    public void call(Throwable e) {
                                        super.call(e);
                                        setProgressState(false);
                                        if (isResumed() && e instanceof ApiError) {
                                            ApiError apiError = (ApiError) e;
                                            if (apiError.getPopupId() != null) {
                                                new LansadexDialogFragment.LansadexDialogBuilder(getActivity()).withException(apiError).cancelable().show();
                                            } else if (apiError.getCode() == HTTP_CODE_UPLOAD_DENIED) {
                                                onPhotoUploadDenied(apiError);
                                            } else {
                                                onPhotoUploadFailed(apiError);
                                            }
                                        } else if (isResumed()) {
                                            new LansadexDialogFragment.LansadexDialogBuilder(getActivity()).withException(e).withIcon(R.drawable.error).cancelable().show();
                                        }
                                        if (e instanceof NetworkException) {
                                            mNoNetworkSnackbar.get().show();
                                        }
                                    }
                                }));
            } else {
                // Reached when upload is called before a photo URI is known, and shows a generic
                // error dialog.
                new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                        .withException(new Throwable()).withIcon(R.drawable.error).cancelable()
                        .show();
            }
        }

        /**
         * Clears the shared holder, so the next upload call issues a new request instead of
         * replaying the finished one.
         */
        protected void destroyLoader() {
            Observable<ApiResponse<UserPhotoConfirmationCode>> loader = mPhotoConfirmationRequest.get();

            mPhotoConfirmationRequest.set(null);
        }

        /**
         * Picker errors are ignored, so the take-photo view stays available for another try.
         */
        @Override
        public void onError(Throwable e) {

        }

        /**
         * The last step reads this URI from its arguments to show the photo.
         */
        private void onPhotoUploaded() {
            final Bundle bundle = new Bundle();
            bundle.putParcelable(VerifyPhotoUploadedFragment.EXTRA_PHOTO_URI, mImageUri);
            mListener.onNextClick(WizardPage.UploadPhoto, bundle);
        }

        private void onPhotoUploadFailed(ApiError e) {
            // The fix option comes from the error when one is given, and the action finishes the
            // activity through mFixExitListener.
            showError(getString(R.string.verify_upload_photo_failed), e != null ? e.getFixOption().orNull() : null, mFixExitListener);
        }

        private void onPhotoUploadDenied(ApiError e) {
            showError(getString(R.string.error_profile_verification_photo_uploaded), e.getFixOption().orNull(), mFixExitListener);
        }

        private final View.OnClickListener mFixExitListener = (v) -> {
            final Fragment fragment = this;
            fragment.getActivity().finish();
        };

        /**
         * Cancels only the subscription. The cached request stays in the holder, so
         * onActivityCreated can pick it up again.
         */
        @Override
        public void onDestroyView() {
            mLoadSubscription.unsubscribe();

            super.onDestroyView();
        }

        @Override
        public void onDetach() {
            super.onDetach();
        }

        /**
         * Each photo from the picker starts an upload right away.
         */
        @Override
        public void onPhoto(Uri uri) {
            mImageUri = uri;
            upload();
        }
    }

    /**
     * Shows the uploaded photo from its arguments. Its button calls onNextClick(Done), which
     * finishes the activity with RESULT_OK.
     */
    public static class VerifyPhotoUploadedFragment extends AbstractAuthorizedAccountFragment implements View.OnClickListener {

        public static final String TAG = VerifyPhotoUploadedFragment.class.getSimpleName();
        public static final String EXTRA_PHOTO_URI = "com.lansadex.android.params.".concat("EXTRA_PHOTO_URI");

        public VerifyPhotoUploadedComponent component() {
            return ((ComponentProvider<VerifyPhotoUploadedComponent>)getActivity()).component();
        }

        private SimpleWizardListener mListener;
        private ImageView mPhoto;

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            component().inject46(this);
            super.onActivityCreated(savedInstanceState);
        }

        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);

            mListener = (SimpleWizardListener)activity;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.verify_profile_finished, container, false);

            mPhoto = (ImageView)view.findViewById(R.id.verify_photo);

            View verify_profile_done = view.findViewById(R.id.verify_profile_done);
            verify_profile_done.setOnClickListener(this);

            // The arguments come from the bundle built in onPhotoUploaded.
            final Bundle bundle = getArguments();
            final Uri photoUri = bundle.getParcelable(EXTRA_PHOTO_URI);

            // Picasso waits for the view to be measured for fit() and shows the broken placeholder
            // if loading fails.
            Picasso.with(getActivity())
                    .load(photoUri != null ? photoUri : null)
                    .fit()
                    .centerInside()
                    .error(R.drawable.placeholder_broken_small)
                    .into(mPhoto);

            return view;
        }

        @Override
        public void onClick(View v) {
            mListener.onNextClick(WizardPage.Done, null);
        }

        /**
         * Drops the activity reference so the detached fragment no longer calls into it.
         */
        @Override
        public void onDetach() {
            mListener = null;
            super.onDetach();
        }
    }
}
