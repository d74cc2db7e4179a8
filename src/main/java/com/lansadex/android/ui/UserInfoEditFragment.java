/*
 * Shows one advanced-profile field as a radio group, lets the user pick an option, and sends the
 * edited profile when the form is accepted. onActivityCreated reads the field name from the
 * arguments and combines the user and app-metadata streams. It finds the matching field in the
 * metadata, sets the title, and calls updateUi, which hands the options to setRadioGroup;
 * getSelectedOption chooses the checked button. The radio listener writes the choice into
 * mEditedUser and marks the form changed. onFormAccept sends mEditedUser's fields, onFormReset
 * rebuilds from mCurrentUser, and every request lives in subscriptions until onDestroyView.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.common.base.Optional;
import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.LookingForAndUserInfoEditComponent;
import com.lansadex.android.util.RxFunctions;
import com.lansadex.android.util.SimpleErrorHandler;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.model.AdvancedProfile;
import com.lansadex.android.model.AppMeta;
import com.lansadex.android.model.BasicStringItem;
import com.lansadex.android.model.User;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.RxServiceHelpers;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public final class UserInfoEditFragment
        extends BaseFragment
        implements ComponentProvider<LookingForAndUserInfoEditComponent> {

    public static final String     TAG = "UserInfoEditFragment";
    /**
     * Argument key for the field name; onActivityCreated compares it with each metadata
     * ProfileField.getName().
     */
    public static final String     POSITION_PARAM = "position_param";
    private static final String    STATE_PARAM_PROFILE = "advancedProfile";
    private static final String    EDITED_USER_INFO = "edited_user_info";

    @Inject protected UserService mUserService;
    @Inject protected ApiService mApiService;
    @Inject protected AppServiceApi mAppService;
    @Inject protected Scheduler mBackgroundScheduler;
    @Inject protected Provider<Account> mAccount;
    @Inject @Named("noNetworkSnackbar") protected Provider<Snackbar> mNoNetworkSnackbar;

    /**
     * Created in onActivityCreated and unsubscribed in onDestroyView; onFormAccept adds to it, so
     * it must run after onActivityCreated.
     */
    private CompositeSubscription subscriptions;
    private Optional<AppMeta> mAppMeta = Optional.absent();
    /**
     * mCurrentUser is the loaded user; mEditedUser is the working copy built with
     * User.create(mCurrentUser), which the radio listener changes and onFormAccept sends.
     */
    private User mCurrentUser;
    private User mEditedUser;
    /**
     * Metadata field whose name equals mPositionSelected; its values fill the radio group, and the
     * listener sets the chosen value on it before putting it into mEditedUser's fields.
     */
    private AdvancedProfile.ProfileField profileField;
    private String mPositionSelected;
    private TextView mTitleLabel;
    private RadioGroup mRadioGroup;

    @Override
    public LookingForAndUserInfoEditComponent component() {
        // The host activity must implement ComponentProvider for this component, or the cast
        // throws ClassCastException.
        return ((ComponentProvider<LookingForAndUserInfoEditComponent>) getActivity()).component();
    }

    public static UserInfoEditFragment newInstance(final String positionSelected) {
        UserInfoEditFragment fragment = new UserInfoEditFragment();
        Bundle args = new Bundle();
        args.putString(POSITION_PARAM, positionSelected);
        fragment.setArguments(args);
        return fragment;
    }

    // Lifecycle

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setHasFormCab(true);
        setHasOptionsMenu(true);
        if (saveInstanceState != null) {
            // Restores the unsaved working copy; onActivityCreated shows it instead of the loaded
            // user when the form-changed binding is true.
            mEditedUser = saveInstanceState.getParcelable(EDITED_USER_INFO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.user_info_list, null);
        mRadioGroup = (RadioGroup) rootView.findViewById(R.id.radio_group);
        mTitleLabel = (TextView) rootView.findViewById(R.id.title_label);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstance) {
        // Injection runs before super and before any injected field is read below.
        component().inject28(this);
        super.onActivityCreated(savedInstance);
        subscriptions = new CompositeSubscription();
        mPositionSelected = getArguments().getString(POSITION_PARAM);

        // combineLatest emits a (user Optional, AppMeta) pair once both sources have emitted, and
        // again whenever either emits. Work runs on the background scheduler and results arrive on
        // the main thread; unauthorized errors go to UnauthorizedHandler.
        subscriptions.add(Observable.combineLatest(
                mUserService.getUser2(mAccount.get())
                        .flatMap(new RxServiceHelpers.LoggedInFilter<>("Unauthorized")),
                mAppService.getAppMeta(mAccount.get()),
                RxFunctions.pairFunc())
                .subscribeOn(mBackgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), "Unauthorized", getActivity()))
                .subscribe(pair -> {
                    // An absent user leaves the screen unchanged.
                    if (pair.first.isPresent()) {
                        User user = pair.first.get();
                        mAppMeta = Optional.of(pair.second);
                        // Each match overwrites the previous one, so if several fields share the
                        // name, the last one wins.
                        for (AdvancedProfile.ProfileField profileField : mAppMeta.get().getAdvancedFields()) {
                            if (profileField.getName().equals(mPositionSelected)) {
                                this.profileField = profileField;
                            }
                        }
                        String titleLabel = profileField.getTitle();
                        mTitleLabel.setText(titleLabel);
                        mCurrentUser = user;
                        // When the form is marked changed, for example after restoring state, the
                        // edited copy is shown so a new emission does not overwrite the user's
                        // choice.
                        if (getFormChangedBinding().getValue()) {
                            updateUi(mEditedUser, mAppMeta);
                        } else {
                            mEditedUser = User.create(mCurrentUser);
                            updateUi(mCurrentUser, mAppMeta);
                        }
                    }
                }, new SimpleErrorHandler(TAG)));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(EDITED_USER_INFO, mEditedUser);
    }

    @Override
    protected void onFormAccept() {
        super.onFormAccept();
        hideKeyboard();
        if (mEditedUser != null
                && mEditedUser.getAdvancedFields().isPresent()) {
            mEditedUser.getAdvancedFields();
            // The server update runs first, and its returned profile is then stored through
            // saveAdvancedProfile; a toast confirms success.
            subscriptions.add(mApiService.updateAdvancedProfile(mAccount.get(), mEditedUser.getAdvancedFields().get())
                    .flatMap(profile -> mUserService.saveAdvancedProfile(mAccount.get(), profile))
                    .subscribeOn(mBackgroundScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), getActivity()))
                    .subscribe(profile -> {
                        Toast.makeText(getActivity(), getString(R.string.message_profile_updated), Toast.LENGTH_SHORT).show();
                    }, new SimpleErrorHandler(TAG) {
                        @Override
                        public void call(Throwable error) {
                            super.call(error);
                            // Marks the form changed again so the user can retry. An ApiError
                            // carrying a popup id shows a dialog and a NetworkException shows the
                            // snackbar; other errors go only to the base handler.
                            setFormChangedState(true);
                            if (error instanceof ApiError && ((ApiError) error).getPopupId() != null) {
                                onApiError(error);
                            } else if (error instanceof NetworkException) {
                                mNoNetworkSnackbar.get().show();
                            }
                        }
                    }));
        }
        // Runs as soon as the request is started, not when it completes, and also when there was
        // nothing to send. A failed save marks the form changed again.
        setFormChangedState(false);
    }

    @Override
    protected void onFormReset() {
        super.onFormReset();
        hideKeyboard();
        // Discards edits by copying the loaded user again, then redraws from it.
        mEditedUser = User.create(mCurrentUser);
        updateUi(mCurrentUser, mAppMeta);
    }

    public void updateUi(final User user, final Optional<AppMeta> appMeta) {

        // Returns without changes while the user is null or either isPresent() check fails, as before
        // loading finishes.
        if (user == null || !appMeta.isPresent() || !user.getAdvancedFields().isPresent()) {
            return;
        }

        // The user's stored entry for this field, looked up by name; it may be null, which
        // getSelectedOption treats as index 0.
        AdvancedProfile.ProfileField p = user.getAdvancedFields().get().get(this.profileField.getName());
        List<BasicStringItem> options = this.profileField.getValues().get();

        setRadioGroup(options, p);
    }

    public void setRadioGroup(final List<BasicStringItem> advancedProfileField, final AdvancedProfile.ProfileField p) {

        final int selectedOption = getSelectedOption(p, advancedProfileField);
        // The listener is detached before rebuilding, so removeAllViews and check() cannot fire it
        // and mark the form changed.
        mRadioGroup.setOnCheckedChangeListener(null);
        mRadioGroup.removeAllViews();

        for (int index = 0; index < advancedProfileField.size(); index++) {
            RadioButton radioButton = new RadioButton(getContext());
            radioButton.setText(advancedProfileField.get(index).getValue());
            radioButton.setButtonDrawable(R.drawable.radiobutton);
            radioButton.setTextSize(16);
            mRadioGroup.addView(radioButton);

            // Checks the button through its generated id; with no stored match, selectedOption is
            // 0 and the first button is checked.
            if (selectedOption == index) {
                mRadioGroup.check(radioButton.getId());
            }
        }

        mRadioGroup.setOnCheckedChangeListener(
                (group, id) -> {
                    // Finds the index of the checked button. Options [A, B, C] with B stored give
                    // selectedOption 1: picking C sets C on profileField, puts it into mEditedUser
                    // and marks the form changed, while picking B again only marks it unchanged.
                    int selectedId = mRadioGroup.getCheckedRadioButtonId();
                    View selectedRb = mRadioGroup.findViewById(selectedId);
                    int selectedIndex = mRadioGroup.indexOfChild(selectedRb);
                    if (selectedIndex != selectedOption) {
                        BasicStringItem value = advancedProfileField.get(selectedIndex);
                        profileField.setValue(value);
                        mEditedUser.getAdvancedFields().get().put(profileField);
                        setFormChangedState(true);
                    } else {
                        setFormChangedState(false);
                    }
                }
        );
    }

    /**
     * Returns the index of the option whose value equals p's value, or 0 when p is null, its
     * getValue().isPresent() is false, or nothing matches. Options [A, B, C] with stored "B" give 1;
     * stored "Z" gives 0.
     */
    public int getSelectedOption(AdvancedProfile.ProfileField p, List<BasicStringItem> advancedProfileField) {

        for (int index = 0; index < advancedProfileField.size(); index++) {
            String currentOption = advancedProfileField.get(index).getValue();
            if (currentOption != null
                    && p != null
                    && p.getValue().isPresent()
                    && currentOption.equals(p.getValue().get().getValue())) {
                return index;
            }
        }
        return 0;
    }

    private void onApiError(Throwable error) {
        // Clears the progress state before showing a cancelable error dialog that targets this
        // fragment.
        setProgressState(false);
        new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                .withTarget(this)
                .cancelable()
                .withException(error)
                .withIcon(R.drawable.error)
                .withNeutralButton(R.string.ok)
                .show();
    }

    @Override
    public void onDestroyView() {
        // Cancels pending loads and saves so that no callback touches views after they are
        // destroyed.
        subscriptions.unsubscribe();
        super.onDestroyView();
    }
}
