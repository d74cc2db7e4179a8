/*
 * A settings form for push notifications, in which a frequency dropdown and seven checkboxes
 * mirror a NotificationsSettings object. Stored settings are loaded once the activity exists and
 * are written into the widgets by updateUiWith. Accepting the form reads the widgets back through
 * getNotificationSettings and sends them to the server, and resetting the form writes the last
 * loaded object back. The detailed checkbox group is shown only while a frequency other than None
 * is selected. Requests run on the background scheduler, report on the main thread, and are held
 * in one composite subscription that is released with the view.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toast;

import com.binding.observable.core.CheckBoxBinding;
import com.binding.observable.core.FormChangedBinding;
import com.binding.observable.core.VisibilityBinding;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableList;
import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.NotificationsSettingsFragmentComponent;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.model.BasicStringItem;
import com.lansadex.android.model.NotificationsSettings;
import com.lansadex.android.model.NotificationsSettings.PushFrequency;
import com.lansadex.android.model.Settings;
import com.lansadex.android.model.User;
import com.lansadex.android.service.SettingsService;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.ui.form.DropdownWidget;
import com.lansadex.android.util.SimpleErrorHandler;

import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 *
 *  Notifications Settings Form UI
 *
 */
public class NotificationsSettingsFragment extends AbstractAuthorizedAccountFragment implements
        ComponentProvider<NotificationsSettingsFragmentComponent>
{

    public static final String TAG = "NotificationsSettingsFragment";


    @Inject
    UserService userService;

    @Inject
    SettingsService notificationsSettingsService;

    @Inject
    ApiService profileService;

    @Inject
    EventBus settingsFormData;

    /**
     * Field Definitions.
     */

    private DropdownWidget<BasicStringItem> mNotificationsFrequency;
    private CheckBoxBinding mNotificationsSoundsOn;
    private CheckBoxBinding mNotificationsPushVibrationOn;
    private CheckBoxBinding mNotificationsChatsOn;
    private CheckBoxBinding mNotificationsVisitorsOn;
    private CheckBoxBinding mNotificationsLikedYouOn;
    private CheckBoxBinding mNotificationsFollowersOn;
    private CheckBoxBinding mNotificationsMatchOn;

    /**
     * Links each PushFrequency to its dropdown item in both directions. The item is looked up to
     * show a stored frequency, and the inverse map turns the selected item back into a frequency.
     */
    private ImmutableBiMap<PushFrequency, BasicStringItem> mFrequencyMap;

    /**
     * Holds the last settings written into the widgets, and onFormReset restores them. Accepting
     * the form does not replace it.
     */
    private NotificationsSettings mNotificationsSettings;

    private CompositeSubscription subscriptions;

    @Inject
    protected Scheduler mBackgroundScheduler;

    public static NotificationsSettingsFragment newInstance() {
        return new NotificationsSettingsFragment();
    }

    @Override
    public NotificationsSettingsFragmentComponent component() {
        return ((ComponentProvider<NotificationsSettingsFragmentComponent>) getActivity()).component();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasFormCab(true);

        mFrequencyMap = ImmutableBiMap.<PushFrequency, BasicStringItem>builder()
                .put(PushFrequency.None, new BasicStringItem(PushFrequency.None.id, getString(R.string.notifications_frequency_none)))
                .put(PushFrequency.Low, new BasicStringItem(PushFrequency.Low.id, getString(R.string.notifications_frequency_low)))
                .put(PushFrequency.Medium, new BasicStringItem(PushFrequency.Medium.id, getString(R.string.notifications_frequency_medium)))
                .put(PushFrequency.Normal, new BasicStringItem(PushFrequency.Normal.id, getString(R.string.notifications_frequency_normal)))
                .put(PushFrequency.High, new BasicStringItem(PushFrequency.High.id, getString(R.string.notifications_frequency_all))).build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.notifications_settings, null);

        // Dropdowns
        ImmutableList<BasicStringItem> frequencyItems = mFrequencyMap.values().asList();
        // ImmutableBiMap keeps insertion order, so the dropdown lists None, Low, Medium, Normal
        // and High in that order.
        mNotificationsFrequency = (DropdownWidget<BasicStringItem>) new DropdownWidget<>(contentView.findViewById(R.id.notificationsFrequency), frequencyItems)
                .withCaption(R.string.form_label_notifications_frequency);

        // Checkboxes
        mNotificationsSoundsOn = new CheckBoxBinding((CheckBox) contentView.findViewById(R.id.notificationSoundsOn));
        mNotificationsPushVibrationOn = new CheckBoxBinding((CheckBox) contentView.findViewById(R.id.notificationPushVibrationOn));
        mNotificationsChatsOn = new CheckBoxBinding((CheckBox) contentView.findViewById(R.id.notificationChatsOn));
        mNotificationsVisitorsOn = new CheckBoxBinding((CheckBox) contentView.findViewById(R.id.notificationVisitorsOn));
        mNotificationsLikedYouOn = new CheckBoxBinding((CheckBox) contentView.findViewById(R.id.notificationLikedYouOn));
        mNotificationsFollowersOn = new CheckBoxBinding((CheckBox) contentView.findViewById(R.id.notificationFollowersOn));
        mNotificationsMatchOn = new CheckBoxBinding((CheckBox) contentView.findViewById(R.id.notificationMatchOn));

        // We will use this to control our detailed settings group visibility.
        // The detailed settings group should be visible only if frequency is present & != None
        VisibilityBinding detailedVisibility = new VisibilityBinding(false, contentView.findViewById(R.id.notifications_settings_detailed));
        mNotificationsFrequency.getValueBinding().addObserver(new Observer() {
            @Override
            public void update(Observable observable, Object data) {
                detailedVisibility.setValue(mNotificationsFrequency.optValue().isPresent() && mNotificationsFrequency.getValue().getKey()!= PushFrequency.None.id);
            }
        });


        return contentView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Injection must come before super and before the request below, which uses the injected
        // services and scheduler.
        component().inject(this);
        super.onActivityCreated(savedInstanceState);

        // A new composite is created each time the activity is created. onDestroyView unsubscribes
        // the old one, which afterwards would cancel anything added to it straight away.
        subscriptions = new CompositeSubscription();

        Account account = getAuthorizedActivity().getAccount();

        // load the stored settings
        subscriptions.add(
                notificationsSettingsService.getSettings(account)
                        .subscribeOn(mBackgroundScheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(account, getActivity()))
                        .subscribe(settings -> {

                            // Change tracking for the form is registered only when stored
                            // notification settings exist. Otherwise the form falls back to a
                            // default NotificationsSettings without it.
                            if(settings.isPresent() && settings.get().getNotificationsSettings()!=null) {
                                mNotificationsSettings = settings.get().getNotificationsSettings();
                                setChangeBidingNotification();
                            }
                            else{
                                mNotificationsSettings = new NotificationsSettings();
                            }

                            // updateUi runs in both branches, so the widgets always reflect
                            // mNotificationsSettings once loading finishes.
                            updateUi();

                        }));
    }

    /**
     * Registers the dropdown's value binding and all seven checkbox bindings with the form's
     * changed-binding, so that editing any of them marks the form as changed.
     */
    public void setChangeBidingNotification(){
        FormChangedBinding formChangedBinding = getFormChangedBinding();
        formChangedBinding.isObserving(mNotificationsFrequency.getValueBinding());
        formChangedBinding.isObserving(mNotificationsSoundsOn);
        formChangedBinding.isObserving(mNotificationsPushVibrationOn);
        formChangedBinding.isObserving(mNotificationsVisitorsOn);
        formChangedBinding.isObserving(mNotificationsChatsOn);
        formChangedBinding.isObserving(mNotificationsLikedYouOn);
        formChangedBinding.isObserving(mNotificationsFollowersOn);
        formChangedBinding.isObserving(mNotificationsMatchOn);
    }


    @Override
    protected void onFormReset() {
        super.onFormReset();
        // After the base reset, the widgets are filled again from the last loaded settings.
        updateUi();
    }

    @Override
    protected void onFormAccept() {
        super.onFormAccept();
        // The user object carries only the new settings. Both the profile call and the settings
        // save below receive it or its settings.
        User newUser=new User();
        Settings newSettings = new Settings();
        newSettings.setNotificationsSettings(getNotificationSettings());
        newUser.setSettings(newSettings);

        // push changes.
        Account account = getAuthorizedActivity().getAccount();
        // The result of getMaskedProfile is discarded. Its success only leads into saveSettings,
        // and the toast appears once the save emits. An unauthorized error goes to
        // UnauthorizedHandler, and any other error is logged and shown.
        subscriptions.add(profileService
                .getMaskedProfile(account,newUser)
                .flatMap(user -> notificationsSettingsService.saveSettings(account , newSettings))
                .subscribeOn(mBackgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext( new RxServiceHelpers.UnauthorizedHandler<>(account, getActivity()))
                .subscribe(userProfile -> Toast.makeText(getActivity(), getString(R.string.message_profile_updated), Toast.LENGTH_SHORT).show()
            , new SimpleErrorHandler(TAG) {
                        @Override
                        public void call(Throwable t) {
                            super.call(t);
                            NotificationsSettingsFragment.this.showError(t);
                        }
                    }
                )
        );
    }

    // Updates UI from objects.
    private void updateUiWith(NotificationsSettings notificationsSettings) {
        // Throws if no settings have been loaded yet. For example, a reset before the load
        // finishes would fail here.
        mNotificationsSettings = Preconditions.checkNotNull(notificationsSettings);

        // The stored frequency is mapped to its dropdown item. This change also updates the
        // visibility of the detailed group through the observer set in onCreateView.
        mNotificationsFrequency.setValue(mFrequencyMap.get(mNotificationsSettings.getPushFrequency()));

        mNotificationsSoundsOn.setValue(mNotificationsSettings.areNotificationsSoundsOn());
        mNotificationsPushVibrationOn.setValue(mNotificationsSettings.isPushVibrationOn());
        mNotificationsChatsOn.setValue(mNotificationsSettings.isNotificationsChatsOn());
        mNotificationsVisitorsOn.setValue(mNotificationsSettings.isNotificationsVisitorsOn());
        mNotificationsFollowersOn.setValue(mNotificationsSettings.isNotificationsFollowersOn());
        mNotificationsMatchOn.setValue(mNotificationsSettings.isNotificationsMatchOn());
        mNotificationsLikedYouOn.setValue(mNotificationsSettings.isNotificationsLikedYouOn());

        // The changed flag is cleared after the fields are filled, so the values just loaded count
        // as the unchanged baseline.
        getFormChangedBinding().setValue(false);
    }

    private void updateUi() {
        updateUiWith(mNotificationsSettings);
    }

    //    Builds a NotificationsSettings object from the fields of this form
    private NotificationsSettings getNotificationSettings() {
        NotificationsSettings notificationsSettings = new NotificationsSettings();
        // The inverse map turns the selected dropdown item back into the PushFrequency stored in
        // the settings.
        notificationsSettings.setPushFrequency(mFrequencyMap.inverse().get(mNotificationsFrequency.getValue()));
        notificationsSettings.setSoundsOn(mNotificationsSoundsOn.getValue());
        notificationsSettings.setPushVibrationOn(mNotificationsPushVibrationOn.getValue());
        notificationsSettings.setNotificationsChatsOn(mNotificationsChatsOn.getValue());
        notificationsSettings.setNotificationsVisitorsOn(mNotificationsVisitorsOn.getValue());
        notificationsSettings.setNotificationsFollowersOn(mNotificationsFollowersOn.getValue());
        notificationsSettings.setNotificationsMatchOn(mNotificationsMatchOn.getValue());
        notificationsSettings.setNotificationsLikedYouOn(mNotificationsLikedYouOn.getValue());
        return notificationsSettings;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // This assumes onActivityCreated ran and created the composite. It cancels the load or
        // save still in flight so that no callback touches the destroyed view.
        subscriptions.unsubscribe();
    }
}
