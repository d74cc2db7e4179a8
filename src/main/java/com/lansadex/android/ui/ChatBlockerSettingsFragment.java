/*
 * Shows six chat-blocking options as checkboxes and saves them for the signed-in account.
 * onActivityCreated loads the account's settings in the background, and resetForm copies the chat
 * blocker part into the checkboxes, then clears the form-changed flag that the checkboxes feed.
 * When the form is accepted, onFormAccept builds a ChatBlockerSettings from the current checks,
 * requests the masked profile and then saves the settings, showing a toast on success. Resetting
 * the form copies the loaded values back, and all requests share one CompositeSubscription that
 * onDestroyView unsubscribes.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toast;

import com.binding.observable.core.CheckBoxValue;
import com.binding.observable.core.FormChangedBinding;
import com.google.common.base.Optional;
import com.lansadex.R;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.component.ChatBlockerSettingsFragmentComponent;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.model.ChatBlockerSettings;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Settings;
import com.lansadex.android.model.User;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.service.SettingsService;
import com.lansadex.android.service.UserService;
import com.lansadex.android.util.SimpleErrorHandler;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class ChatBlockerSettingsFragment extends AbstractAuthorizedAccountFragment
        implements
        ComponentProvider<ChatBlockerSettingsFragmentComponent> {
    public static final String TAG = "ChatBlockerSettingsFragment";

    @Inject
    UserService mUserService;

    @Inject
    ApiService mApiService;

    @Inject
    SettingsService mSettingsService;

    @Inject
    EventBus mLocalStore;

    @Inject
    protected Scheduler mBackgroundScheduler;

    private CheckBoxValue mBlockMembersWithoutPhoto;
    private CheckBoxValue mBlockFirstMessageTooShort;
    private CheckBoxValue mBlockNotVerified;
    private CheckBoxValue mBlockFrequentlyBlocked;
    private CheckBoxValue mBlockDoNotMatchFilter;
    private CheckBoxValue mBlockNonVip;

    /**
     * The last loaded settings and the source that resetForm copies from; null until the load in
     * onActivityCreated delivers.
     */
    private ChatBlockerSettings mChatBlockerSettings;
    /**
     * Created in onActivityCreated. onFormAccept adds to it, so it depends on that call having run
     * first.
     */
    private CompositeSubscription subscriptions;

    public static ChatBlockerSettingsFragment newInstance() {
        return new ChatBlockerSettingsFragment();
    }

    @Override
    public ChatBlockerSettingsFragmentComponent component() {
        // Requires a host activity that implements ComponentProvider for this component type;
        // otherwise the cast throws ClassCastException.
        return ((ComponentProvider<ChatBlockerSettingsFragmentComponent>) getActivity()).component();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasFormCab(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.chat_blocker_settings, null);
        mBlockMembersWithoutPhoto = new CheckBoxValue((CheckBox) fragmentView.findViewById(R.id.blockMembersWithoutPhoto));
        mBlockFirstMessageTooShort = new CheckBoxValue((CheckBox) fragmentView.findViewById(R.id.blockFirstMessageTooShort));
        mBlockNotVerified = new CheckBoxValue((CheckBox) fragmentView.findViewById(R.id.blockNotVerified));
        mBlockFrequentlyBlocked = new CheckBoxValue((CheckBox) fragmentView.findViewById(R.id.blockFrequentlyBlocked));
        mBlockDoNotMatchFilter = new CheckBoxValue((CheckBox) fragmentView.findViewById(R.id.blockDoNotMatchFilter));
        mBlockNonVip = new CheckBoxValue((CheckBox) fragmentView.findViewById(R.id.blockNonVip));
        // Each checkbox is observed by the form-changed binding, so toggling any of them marks the
        // form as changed.
        FormChangedBinding formChangedBinding = getFormChangedBinding();
        formChangedBinding.isObserving(mBlockMembersWithoutPhoto);
        formChangedBinding.isObserving(mBlockFirstMessageTooShort);
        formChangedBinding.isObserving(mBlockNotVerified);
        formChangedBinding.isObserving(mBlockFrequentlyBlocked);
        formChangedBinding.isObserving(mBlockDoNotMatchFilter);
        formChangedBinding.isObserving(mBlockNonVip);
        return fragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Injection must come before the settings request below, which uses mSettingsService and
        // mBackgroundScheduler.
        component().inject13(this);
        super.onActivityCreated(savedInstanceState);
        Account account = getAuthorizedActivity().getAccount();
        // Created after super.onActivityCreated but before the request that is added to it.
        subscriptions = new CompositeSubscription();
        subscriptions.add(
                mSettingsService.getSettings(account)
                    .subscribeOn(mBackgroundScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(account, getActivity()))
                    .subscribe(result -> {
                        // Falls back to a new ChatBlockerSettings when result.isPresent() is false or the
                        // settings carry no chat blocker part. The form then always gets an object
                        // to show.
                        if (result.isPresent() && result.get().getChatBlockerSettings()!=null)
                            mChatBlockerSettings = result.get().getChatBlockerSettings();
                        else
                            mChatBlockerSettings = new ChatBlockerSettings();
                        resetForm();
                    }, new SimpleErrorHandler(ChatBlockerSettingsFragment.TAG) {
                        @Override
                        public void call(Throwable e) {
                            super.call(e);
                            // Every load error is passed to showError. mChatBlockerSettings then
                            // stays null, so a later reset leaves the checkboxes as they are and
                            // only clears the changed flag.
                            showError(e);
                        }
                    })
        );
    }

    @Override
    protected void onFormReset() {
        super.onFormReset();
        resetForm();
    }

    @Override
    protected void onFormAccept() {
        super.onFormAccept();

        // Builds a User that carries only a Settings object, which holds the chat blocker values
        // read from the checkboxes.
        User user = new User();
        Settings settings = new Settings();
        settings.setChatBlockerSettings(getChatBlockerSettings());
        user.setSettings(settings);

        Account account = getAuthorizedActivity().getAccount();

        subscriptions.add(
                mApiService.getMaskedProfile(account, user)
                        .flatMap(new Func1<MaskedProfile, Observable<Optional<Settings>>>() {
                            @Override
                            public Observable<Optional<Settings>> call(MaskedProfile maskedProfile) {
                                return mSettingsService.saveSettings(account, settings);
                            }
                        })
                        .subscribeOn(mBackgroundScheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(account, getActivity()))
                        .subscribe(settingsOptional ->
                                        Toast.makeText(getActivity(),
                                                getString(R.string.message_profile_updated),
                                                Toast.LENGTH_SHORT)
                                                .show(),
                                new SimpleErrorHandler(ChatBlockerSettingsFragment.TAG) {
                                    @Override
                                    public void call(Throwable e) {
                                        super.call(e);
                                        showError(e);
                                    }
                                })
        );
    }

    private void resetForm() {
        // Guards against a reset before the load has delivered; in that case only the changed flag
        // is cleared.
        if (mChatBlockerSettings!=null) {
            mBlockMembersWithoutPhoto.setChecked(mChatBlockerSettings.isBlockMembersWithoutPhoto());
            mBlockFirstMessageTooShort.setChecked(mChatBlockerSettings.isBlockFirstMessageTooShort());
            mBlockNotVerified.setChecked(mChatBlockerSettings.isBlockNotVerified());
            mBlockFrequentlyBlocked.setChecked(mChatBlockerSettings.isBlockFrequentlyBlocked());
            mBlockDoNotMatchFilter.setChecked(mChatBlockerSettings.isBlockDoNotMatchFilter());
            mBlockNonVip.setChecked(mChatBlockerSettings.isBlockNonVip());
        }
        // Runs after the setChecked calls, since those programmatic changes feed the form-changed
        // binding and would otherwise leave the form marked as changed.
        getFormChangedBinding().setValue(false);
    }

    private ChatBlockerSettings getChatBlockerSettings() {
        // Builds a new object from the current checkbox states rather than editing
        // mChatBlockerSettings, so the loaded values stay available for a reset.
        ChatBlockerSettings settings = new ChatBlockerSettings();
        settings.setBlockMembersWithoutPhoto(mBlockMembersWithoutPhoto.getValue());
        settings.setBlockFirstMessageTooShort(mBlockFirstMessageTooShort.getValue());
        settings.setBlockNotVerified(mBlockNotVerified.getValue());
        settings.setBlockFrequentlyBlocked(mBlockFrequentlyBlocked.getValue());
        settings.setBlockDoNotMatchFilter(mBlockDoNotMatchFilter.getValue());
        settings.setBlockNonVip(mBlockNonVip.getValue());
        return settings;
    }

    @Override
    public void onDestroyView() {
        // Unsubscribes the load and any pending save so that no result handler runs after the view
        // is gone.
        subscriptions.unsubscribe();
        super.onDestroyView();
    }

}
