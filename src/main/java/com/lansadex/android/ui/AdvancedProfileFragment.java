/*
 * Shows another user's advanced profile in a RecyclerView. The factory stores the user id, masked
 * profile and view mode as arguments and onCreate reads them back. onCreateView builds the
 * adapter, and onActivityCreated injects the services, binds the user and starts loading. load
 * fetches the profile and, in authorized mode only, the user's social channels, then zips them and
 * binds the pair on the main thread. Every subscription goes into one composite that onDestroyView
 * unsubscribes, so no result reaches a view that has been destroyed.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.d.a.a_2;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.ProfileFragmentInjector;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.model.AdvancedProfile;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.SocialChannel;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.service.UserService;
import com.lansadex.android.ui.widget.AdvancedProfileAdapter;
import com.lansadex.android.util.ArgsBundle;
import com.lansadex.android.util.SimpleErrorHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The profile tab of UserProfileFragment: another user's advanced profile fields, with the Q&A
 * fields after the others, the verifications (view mode 1) and a closing report or sign-up row.
 */
public class AdvancedProfileFragment extends BaseFragment
        implements AdvancedProfileAdapter.OnSocialChannelAccessRequestListener {

    public static final String TAG = "AdvancedProfileFragment";
    private static final String PARAM_USER_ID = "com.lansadex.android.params." + "PARAM_USER_ID";
    private static final String PARAM_VIEW_MODE = "com.lansadex.android.params." + "VIEW_MODE";

    /**
     * Read through get() only when a load fails with a network error.
     */
    @Inject @Named("noNetworkSnackbar") protected Provider<Snackbar> mNoNetworkSnackbar;
    @Inject protected ApiService mApiService;
    /**
     * Read through get() in load and in each access request, so each call uses the account current
     * at that moment.
     */
    @Inject protected Provider<Account> mAccount;
    @Inject protected AppServiceApi mAppService;
    @Inject protected UserService mUserService;

    private String mUserId;
    private MaskedProfile mUser;
    /**
     * Also decides the adapter's layout and whether social channels are fetched at all.
     */
    private int viewMode;
    private AdvancedProfileAdapter mAdapter;
    /**
     * Null until onActivityCreated, which is why onDestroyView checks it first.
     */
    private CompositeSubscription subscriptions;

    public static AdvancedProfileFragment newInstance(String userId, MaskedProfile user, int viewMode) {
        AdvancedProfileFragment fragment = new AdvancedProfileFragment();
        Bundle args = new ArgsBundle().setMaskedProfile(user).getBundle();
        args.putString(PARAM_USER_ID, userId);
        args.putInt(PARAM_VIEW_MODE, viewMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserId = getArguments().getString(PARAM_USER_ID);
        mUser = new ArgsBundle(getArguments()).getMaskedProfile();
        // Falls back to ViewMode.AUTHORIZED when the argument is absent.
        viewMode = getArguments().getInt(PARAM_VIEW_MODE, ViewMode.AUTHORIZED);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(getContext());
        // Nested scrolling is off, so the enclosing scrolling container drives the scroll instead
        // of this list.
        list.setNestedScrollingEnabled(false);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with an empty field list, which bind later fills in place.
        mAdapter = new AdvancedProfileAdapter(getContext(), new ArrayList<>(), viewMode);
        // Report opens the report route built from this user id and passes the masked profile
        // along as arguments.
        mAdapter.setOnReportUserProfileClick(v -> getLansadexActivity()
                .open(a_2.b_2.a("users/:userId/report", mUserId),
                        new ArgsBundle().setMaskedProfile(mUser).getBundle()));
        mAdapter.setOnSignUpClick(v -> getLansadexActivity().open("sign_up"));
        mAdapter.setSocialChannelAccessRequestListener(this);
        list.setAdapter(mAdapter);
        return list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((ProfileFragmentInjector) ((ComponentProvider) getActivity()).component())
                .injectAdvancedProfileFragment(this);
        // A new composite is needed because an unsubscribed CompositeSubscription at once
        // unsubscribes anything added to it later.
        subscriptions = new CompositeSubscription();
        // By now onCreateView has built the adapter, so the user from the arguments reaches it
        // before the load starts.
        setUser(mUser);
        load();
    }

    /** The member UserProfileFragment loaded, for a profile opened by its id alone. */
    public void setUser(MaskedProfile user) {
        mUser = user;
        // Either may be null. A call before onCreateView only stores the user, and a null user
        // leaves the adapter's user unchanged.
        if (mAdapter != null && user != null) {
            mAdapter.setUser(user.getUser());
        }
    }

    /**
     * A child fragment can't be the target of a dialog in the activity's fragment manager, so the
     * error shows without one, as GalleryFragment beside it shows its dialogs.
     */
    @Override
    protected void showErrorDialog(Throwable throwable) {
        new LansadexDialogFragment.LansadexDialogBuilder(getActivity()).cancelable()
                .withException(throwable).show();
    }

    private void load() {
        // Read once, so both requests and the unauthorized handler use the same account.
        final Account account = mAccount.get();
        // The verifications are shown in view mode 1 only, as in UserProfileFragment.
        Observable<List<SocialChannel>> channels = viewMode == ViewMode.AUTHORIZED
                ? mApiService.getSocialChannels(account, mUserId, null, 0)
                : Observable.just(new ArrayList<>());
        // zip waits for both the profile and the channel list; outside authorized mode the channel
        // side is an empty list right away. UnauthorizedHandler turns an UnauthorizedException
        // from either side into an empty completion, so neither bind nor the error callback runs.
        // Other errors go on to the callback below.
        subscriptions.add(Observable.zip(mApiService.getAdvancedProfile(account, mUserId), channels,
                android.support.v4.util.Pair::create)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(account, getActivity()))
                .subscribe(pair -> bind(pair.first, pair.second), new SimpleErrorHandler(TAG) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        // Network errors show the snackbar even when the fragment is not resumed.
                        // Any other error shows a dialog only while the fragment is resumed.
                        if (throwable instanceof NetworkException) {
                            mNoNetworkSnackbar.get().show();
                        } else if (isResumed()) {
                            showErrorDialog(throwable);
                        }
                    }
                }));
    }

    private void bind(AdvancedProfile profile, List<SocialChannel> channels) {
        // Questions (titles ending with "?") follow the other fields, each group in server order.
        List<AdvancedProfile.ProfileField> fields = new ArrayList<>();
        List<AdvancedProfile.ProfileField> qaFields = new ArrayList<>();
        for (AdvancedProfile.ProfileField field : profile.getFields()) {
            // For example, titles "City", "Why here?" and "Job" give City, Job and then Why here?,
            // with qaStart set to 2.
            if (field.getTitle().endsWith("?")) {
                qaFields.add(field);
            } else {
                fields.add(field);
            }
        }
        // -1 means there are no questions. Otherwise it is the index of the first question in the
        // merged list.
        int qaStart = qaFields.isEmpty() ? -1 : fields.size();
        fields.addAll(qaFields);
        // The adapter's own list is refilled in place, so a reload replaces the fields instead of
        // appending to them.
        mAdapter.getFields().clear();
        mAdapter.getFields().addAll(fields);
        // The adapter shifts the index to a position, so without questions it keeps its -1.
        if (qaStart > -1) {
            mAdapter.setQaSectionStart(qaStart);
        }
        mAdapter.setSocialChannels(channels);
    }

    @Override
    public void onSocialChannelAccessRequest(SocialChannel socialChannel) {
        // Asks the user for access to the shared info behind this verification.
        mAdapter.setSocialChannelRequestInProgress(socialChannel, true);
        // doOnTerminate clears the progress flag on the main thread after either success or error.
        // Success carries no value to use. Every error shows a dialog, with no isResumed check
        // like the one in load.
        subscriptions.add(mApiService.linkSocialChannel(mAccount.get(), mUserId, socialChannel, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> mAdapter.setSocialChannelRequestInProgress(socialChannel, false))
                .subscribe(v -> {}, new SimpleErrorHandler(TAG) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        showErrorDialog(throwable);
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscriptions != null) {
            // Cancels the load and any pending access requests, so their callbacks never touch the
            // adapter once the view is gone.
            subscriptions.unsubscribe();
        }
    }
}
