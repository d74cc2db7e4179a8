/*
 * Lets a signed-in user write and save a status message shown next to their avatar. Once both the
 * current user and the app metadata have loaded, the screen shows the avatar, wires the save
 * button and a length check, and opens the keyboard. Saving sends a user object that carries only
 * the new status and shows a progress bar while the request runs. On success it tells the host
 * activity through OnSaveUserNewsFeedPostListener; a network error shows a snackbar and any other
 * error a dialog. All subscriptions share one CompositeSubscription that is released in
 * onDestroyView.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.util.Pair;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.common.base.Optional;
import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.EditMessageStatusComponent;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.model.AppMeta;
import com.lansadex.android.model.FlashMessage;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.User;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.service.SyncAdapter;
import com.lansadex.android.service.UserService;
import com.lansadex.android.ui.form.StatusMessageTextWatcher;
import com.lansadex.android.util.RxFunctions;
import com.lansadex.android.util.SimpleErrorHandler;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class EditMessageStatusFragment extends AbstractAuthorizedAccountFragment         implements ComponentProvider<EditMessageStatusComponent> {

    public static final String TAG = "EditMessageStatusFragment";

    protected Button mSaveStatusMessage;
    protected EditText mStatusMessage;
    protected ImageView mAvatar;
    /**
     * Host activity as listener, set in onAttach only when the activity implements the interface;
     * otherwise it stays null and the success notice is skipped.
     */
    private OnSaveUserNewsFeedPostListener mSavedStatusMessageCallback;


    @Inject protected UserService mUserService;
    /**
     * This class declares its own mAppService and mBackgroundScheduler, and the injector fills
     * both these and the base-class fields of the same names.
     */
    @Inject protected AppServiceApi mAppService;

    /**
     * A provider rather than an account, so every mAccount.get() asks it again at the moment of
     * use.
     */
    @Inject protected Provider<Account> mAccount;

    @Inject protected Scheduler mBackgroundScheduler;

    /**
     * Holds a null reference, not an absent Optional, until the first combined emission arrives;
     * setClickListener is called only after that point.
     */
    private Optional<AppMeta> mAppMeta;


    private ProgressBar mSendingRequestProgress;

    /**
     * Obtained through get() only when a network error occurs.
     */
    @Inject @Named("noNetworkSnackbar")
    protected Provider<Snackbar> mNoNetworkSnackbar;


    public static EditMessageStatusFragment newInstance() {
        return new EditMessageStatusFragment();
    }

    @Override
    public EditMessageStatusComponent component() {
        return ((ComponentProvider<EditMessageStatusComponent>) getActivity()).component();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.user_status_message, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The keyboard is hidden while the view is built and shown again only after the data has
        // loaded.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        mStatusMessage = (EditText) view.findViewById(R.id.statusMessage);
        mAvatar = (ImageView) view.findViewById(R.id.user_avatar);
        mSaveStatusMessage = (Button) view.findViewById(R.id.save_status_message);
        mSendingRequestProgress = (ProgressBar) view.findViewById(R.id.sendingRequestProgress);
        // Progress stays hidden until a save starts.
        mSendingRequestProgress.setVisibility(View.GONE);

        Toolbar toolbar = getAuthorizedActivity().getToolbar();

        // The activity may have no toolbar, in which case the title color is left alone.
        if(toolbar != null) {
            toolbar.setTitleTextColor(getResources().getColor(R.color.mmSwipeRefreshColor1));
        }

    }

    private CompositeSubscription subscriptions;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Injection comes before the superclass call so the injected fields are ready when it
        // runs.
        component().inject32(this);
        super.onActivityCreated(savedInstanceState);

        subscriptions = new CompositeSubscription();

        // combineLatest emits nothing until both the filtered user stream and the metadata stream
        // have emitted, then emits a fresh pair whenever either emits again, paired with the
        // other's latest value.
        Observable<Pair<Optional<User>, AppMeta>> obs = Observable.combineLatest(
                mUserService.getUser2(mAccount.get()).flatMap(new RxServiceHelpers.LoggedInFilter<>("Unauthorized")),
                mAppService.getAppMeta(mAccount.get()), RxFunctions.pairFunc());
        subscriptions.add(obs
                .subscribeOn(mBackgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), "Unauthorized", getActivity()))
                .subscribe((Pair<Optional<User>, AppMeta> pair) -> {
                    // Optional.of throws if the metadata is null; it is assigned before the checks
                    // below because setClickListener reads it.
                    mAppMeta = Optional.of(pair.second);
                    // Each emission with a present user repeats this setup: the click listener is
                    // replaced, while another text watcher is added to the field.
                    if( pair.first.isPresent() && mAppMeta.isPresent()) {
                        setAvatarPhoto(pair.first.get().getMainPhoto().orNull(), pair.first.get().getGender());
                        setClickListener(pair.first.get());
                        mStatusMessage.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(mStatusMessage, InputMethodManager.SHOW_IMPLICIT);
                        setStatusMessageLengthValidator(mAppMeta.get());
                    }
                }, new SimpleErrorHandler(TAG)));

    }

    /**
     * setFilters replaces any filters already on the field with this single length cap; with a
     * maximum of 140, pasting 200 characters keeps only the first 140.
     */
    public void setStatusMessageLengthValidator(AppMeta appMeta) {

        final AppMeta.Config appConfig = appMeta.getConfig();
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(appConfig.statusMessageMaxLength);
        mStatusMessage.setFilters(filterArray);
    }

    /**
     * Does nothing until mAppMeta has been set by the load in onActivityCreated.
     */
    public void setClickListener(User user) {
        if(mAppMeta.isPresent()) {
            final AppMeta.Config appConfig = mAppMeta.get().getConfig();

            mSaveStatusMessage.setOnClickListener(v -> {
                // Leading and trailing whitespace is not counted, so "  hi  " gives 2 and a field
                // of only spaces gives 0.
                int len = TextUtils.getTrimmedLength(mStatusMessage.getText().toString());

                // Saving needs no pending error from the watcher and at least one non-space
                // character; otherwise the range message is shown on the field.
                if (mStatusMessage.getError() == null && len > 0) {
                    onSaveMessageStatus(mStatusMessage.getText().toString(), user);
                } else {
                    mStatusMessage.setError(getString(R.string.error_status_message_length,
                            appConfig.statusMessageMinLength,
                            appConfig.statusMessageMaxLength));
                }
            });




            mStatusMessage.addTextChangedListener(new StatusMessageTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    int len = TextUtils.getTrimmedLength(s);
                    // With a minimum of 1 and a maximum of 140, a blank field (length 0) or 141
                    // characters sets the form binding to false and shows the error, while 1 to
                    // 140 sets it to true and clears the error.
                    if(len < appConfig.statusMessageMinLength || len > appConfig.statusMessageMaxLength) {
                        getFormChangedBinding().setValue(false);
                        mStatusMessage.setError(getString(R.string.error_status_message_length,
                                appConfig.statusMessageMinLength,
                                appConfig.statusMessageMaxLength));
                    } else {
                        getFormChangedBinding().setValue(true);
                        mStatusMessage.setError(null);
                    }
                }
            });
        }

    }

    public void onSaveMessageStatus(String message, User user) {

        // The in-memory user gets the new status, while the request body is a fresh User that
        // carries only the status message.
        user.setStatusMessage(Optional.of(message));
        User u = new User(); //only send the statusMessage field
        u.setStatusMessage(Optional.of(message));

        // Progress is shown and the button disabled until doOnTerminate restores both on success
        // or error.
        mSendingRequestProgress.setVisibility(View.VISIBLE);
        mSaveStatusMessage.setEnabled(false);
        hideKeyboard();

        // Save the user.

        subscriptions.add(mUserService.submitProfile(mAccount.get(), u)
                .subscribeOn(mBackgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), getActivity()))
                .doOnTerminate(() -> {
                    // The views are null-checked before they are touched.
                    if (mSendingRequestProgress != null) {
                        mSendingRequestProgress.setVisibility(View.GONE);
                    }
                    if (mSaveStatusMessage != null) {
                        mSaveStatusMessage.setEnabled(true);
                    }
                })
                .subscribe(response -> {
                            // After a successful save a sync is requested for the current account
                            // before the host is notified.
                            SyncAdapter.requestSync(mAccount.get(), 3,
                                    new Bundle());
                            List<FlashMessage> flashMessages = response.getFlashMessages();
                            FlashMessage flashMessage = null;
                            // Only the first flash message is passed on; a null or empty list
                            // passes null.
                            if (flashMessages != null && !flashMessages.isEmpty()) {
                                flashMessage = flashMessages.get(0);
                            }
                            if (mSavedStatusMessageCallback != null) {
                                // Reports the save with no photo and goBack set to true.
                                mSavedStatusMessageCallback.onUserNewsFeedPostSaved(null, true, flashMessage);
                            }
                        },
                        new SimpleErrorHandler(TAG) {
                            @Override
                            public void call(Throwable throwable) {
                                super.call(throwable);
                                // A NetworkException gets the no-network snackbar; other errors
                                // open a dialog only while the fragment is resumed.
                                if(throwable instanceof NetworkException) {
                                    mNoNetworkSnackbar.get().show();
                                } else {
                                    if (isResumed()) {
                                        new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                                                .withTarget(EditMessageStatusFragment.this)
                                                .cancelable()
                                                .withException(throwable)
                                                .withIcon(R.drawable.error)
                                                .show();
                                        // Runs the pending dialog transaction at once instead of
                                        // waiting for a later main-thread pass.
                                        getFragmentManager().executePendingTransactions();
                                    }
                                }
                            }
                        }));
    }

    public void setAvatarPhoto(Photo photo, User.Gender gender) {

        int placeHolderId;
        // Only MALE selects the male placeholder; any other gender, null included, gets the female
        // one.
        if (User.Gender.MALE.equals(gender)) {
            placeHolderId = R.drawable.placeholder_male_small;
        } else {
            placeHolderId = R.drawable.placeholder_female_small;
        }

        // With no photo a null URI is passed and the placeholder stays; a failed load shows the
        // broken-image drawable, and the image is fitted and center-cropped into the avatar view.
        Picasso.with(mAvatar.getContext())
                .load(photo != null ? photo.toUri() : null)
                .error(R.drawable.placeholder_broken_small)
                .placeholder(placeHolderId)
                .fit()
                .centerCrop()
                .into(mAvatar);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // An activity that does not implement the listener leaves the callback null, which the
            // save path checks before calling.
            mSavedStatusMessageCallback = (OnSaveUserNewsFeedPostListener) activity;
        } catch (ClassCastException e) {
            // there is no callback, no biggie
        }
    }

    @Override
    public void onDestroyView() {
        subscriptions.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The keyboard is also hidden when the fragment stops, as it is when a save starts.
        hideKeyboard();
    }

    /**
     * Implemented by a host activity that wants to hear of a saved post; it receives a photo,
     * whether to go back, and a flash message, and this fragment passes null for the photo and
     * true for going back.
     */
    public interface OnSaveUserNewsFeedPostListener {
        public void onUserNewsFeedPostSaved(Photo photo, boolean goBack,
                                            FlashMessage flashMessage);
    }

}
