/*
 * Settings screen that lists entries whose tap opens a route string, offers filter, blacklist and
 * sign-out actions in the options menu, and runs sign-out. Confirming sign-out stores a cached
 * server call in the injected holder mDeauthorizeObservable, logs out of Facebook and calls
 * deauthorize, which shows a progress dialog and subscribes to that call. mDeauthorizing and the
 * dialog fragment go into the saved state, and onResume restarts deauthorize when the flag is set
 * but no subscription is live. Fields are injected in onActivityCreated through the component
 * exposed by the host activity.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.google.common.base.Preconditions;
import com.lansadex.R;
import com.lansadex.android.component.ActivityComponent;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.FeedbackAndRateComponent;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.service.SyncAdapter;
import com.lansadex.android.service.UserService;
import com.lansadex.android.ui.widget.SimpleListAdapter;
import com.lansadex.android.util.AtomicHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SettingsFragment extends AbstractAuthorizedAccountFragment implements AdapterView.OnItemClickListener, ComponentProvider<SettingsFragment.SettingsFragmentComponent> {
  /**
   * Request id given to the sign-out confirmation dialog; onClick matches on it to tell that
   * dialog's result apart from others routed to this fragment.
   */
  public static final int REQUEST_ID_CONFIRM_SIGN_OUT = 1;
  /**
   * Item data values that onItemClick turns into dialogs instead of routes; any other present data
   * value is opened as a route.
   */
  public static final String FEEDBACK_EVENT = "feedback_event";
  public static final String CONNECT_PHONE_EVENT = "connect_phone_event";
  public static final String TAG = "SettingsFragment";
  /**
   * Bundle key for mDeauthorizing; STATE_LAUNCHER_DIALOG below is the key for the progress dialog
   * fragment saved with it.
   */
  public static final String STATE_PARAM_DEAUTHORIZING = "STATE_PARAM_DEAUTHORIZING";
  public static final String LOG_OUT_EVENT = "Log out";
  public static final String STATE_LAUNCHER_DIALOG = "myfragment";
  /**
   * Holder shared through injection: onClick sets the cached sign-out call into it, and
   * deauthorize subscribes to whatever it holds, including after a restart from onResume.
   */
  @Inject
  @Named("unauthorizeRequest")
  protected AtomicHolder<Observable<Boolean>> mDeauthorizeObservable;
  @Inject
  protected Scheduler mBackgroundScheduler;
  @Inject
  protected UserService mUserService;
  /**
   * Kept as a Provider so the account is resolved when sign-out is confirmed, not when the
   * fragment is injected.
   */
  @Inject
  protected Provider<Account> mAccount;
  private ListView mListView;
  /**
   * True from the start of deauthorize until its success or error callback runs; it is saved and
   * restored so a recreated fragment resumes the flow.
   */
  private boolean mDeauthorizing;
  private Subscription mDeauthorizeSubscription;
  private LauncherDialogFragment mLauncherDialogFragment;


  public SettingsFragment() {
  }

  public static SettingsFragment newInstance() {
    return new SettingsFragment();
  }

  @Override
  public SettingsFragment.SettingsFragmentComponent component() {
    // Delegates to the host activity, so that activity must implement ComponentProvider for this
    // component type or the cast throws ClassCastException.
    return ((ComponentProvider<SettingsFragment.SettingsFragmentComponent>) getActivity()).component();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setHasOptionsMenu(true);
    FacebookSdk.sdkInitialize(getActivity().getApplicationContext());

    if (savedInstanceState != null) {
      mDeauthorizing = savedInstanceState.getBoolean(STATE_PARAM_DEAUTHORIZING);
      // The dialog fragment is put into the bundle only while deauthorizing, so it is read back
      // only under the same condition.
      if (mDeauthorizing)
        mLauncherDialogFragment= (LauncherDialogFragment) getFragmentManager().getFragment(savedInstanceState,STATE_LAUNCHER_DIALOG);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.simple_list, null);
    // Fails fast with a NullPointerException if the layout has no view with the android list id.
    mListView = Preconditions.checkNotNull((ListView) v.findViewById(android.R.id.list));
    return v;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    // Injection runs before super.onActivityCreated, so the injected fields are already set when
    // the base class handler runs.
    component().inject(this);
    super.onActivityCreated(savedInstanceState);

    List<SimpleListAdapter.SimpleListItem> settingsListItems = new ArrayList();
    // The last argument is a route string such as me/settings/account; onItemClick opens an item's
    // present data through open().
    settingsListItems.add(new SimpleListAdapter.SimpleListItem(getString(R.string.settings_my_account_item), null, R.drawable.light_account_2, "me/settings/account"));
    settingsListItems.add(new SimpleListAdapter.SimpleListItem(getString(R.string.settings_notifications_item), null, R.drawable.ic_light_notification, "me/settings/notifications"));
    settingsListItems.add(new SimpleListAdapter.SimpleListItem(getString(R.string.settings_chat_blocker_item), null, R.drawable.chat_read, "me/settings/chat_blocker"));
    settingsListItems.add(new SimpleListAdapter.SimpleListItem(getString(R.string.settings_help_item), null, R.drawable.ic_light_help, "help"));
    // The subtitle nests two format strings: the version text is formatted into
    // version_name_format, and that result is formatted into settings_about_us_version_subtitle.
    settingsListItems.add(new SimpleListAdapter.SimpleListItem(getString(R.string.settings_about_us_item), getString(R.string.settings_about_us_version_subtitle, getString(R.string.version_name_format, "2.10.7")), R.drawable.ic_light_about, "about"));


    SimpleListAdapter<SimpleListAdapter.SimpleListItem> settingsListAdapter = new SimpleListAdapter(getActivity(), R.layout.simple_list_item, settingsListItems);
    mListView.setAdapter(settingsListAdapter);
    mListView.setOnItemClickListener(this);
  }


  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.settings_actions, menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_filter_settings:
        getAuthorizedActivity().open("me/settings/filter");
        return true;
      case R.id.action_sign_out:
        // The result comes back through onClick with REQUEST_ID_CONFIRM_SIGN_OUT because this
        // fragment is set as the dialog's target.
        new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                .withRequestId(REQUEST_ID_CONFIRM_SIGN_OUT)
                .withTarget(SettingsFragment.this)
                .cancelable()
                .withTitle(R.string.title_sign_out)
                .withMessage(R.string.message_confirm_sign_out)
                .withIcon(R.drawable.logout)
                .withNegativeButton(R.string.ok)
                .withPositiveButton(R.string.cancel)
                .show();
        return true;
      case R.id.action_blacklist:
        getAuthorizedActivity().open("me/blacklist");
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean(STATE_PARAM_DEAUTHORIZING, mDeauthorizing);
    if (mDeauthorizing)
      getFragmentManager().putFragment(outState,STATE_LAUNCHER_DIALOG,mLauncherDialogFragment);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Covers a fragment recreated or re-shown mid-sign-out: mDeauthorizing is still true, but no
    // subscription exists or onDestroyView unsubscribed it, so deauthorize subscribes again to the
    // holder's cached call.
    if (mDeauthorizing && (mDeauthorizeSubscription == null || mDeauthorizeSubscription.isUnsubscribed()))
      deauthorize();
  }

  @Override
  public void onClick(DialogFragment fragment, int which, int requestId) {
    super.onClick(fragment, which, requestId);
    switch (requestId) {
      case REQUEST_ID_CONFIRM_SIGN_OUT:
        // the "ok" button of the sign-out dialog is its negative button
        if (which == DialogInterface.BUTTON_NEGATIVE) {
          // cache() makes the server call run once and replays its result to later subscribers, so
          // a restarted deauthorize does not repeat the request.
          mDeauthorizeObservable.set(mUserService
                  .isRegistered(mAccount.get())
                  .cache());
          // The Facebook session is cleared right away, before the server result is known.
          LoginManager.getInstance().logOut();
          deauthorize();
        }
        break;
    }
  }

  private void deauthorize() {
    // Reuses the progress dialog while it is still attached, so a restart from onResume does not
    // stack a second one.
    if (mLauncherDialogFragment == null || !mLauncherDialogFragment.isAdded()) {
      mLauncherDialogFragment = new LauncherDialogFragment();
      mLauncherDialogFragment.show(getActivity().getSupportFragmentManager().beginTransaction(), "LauncherDialogFragment");
    }
    final Account account = getAuthorizedActivity().getAccount();
    final AppEventsLogger logger = AppEventsLogger.newLogger(getActivity().getApplicationContext());
    final SettingsFragment fragment = this;
    mDeauthorizing = true;
    // The result is delayed by one second, the work is subscribed on the background scheduler, and
    // the callbacks run on the main thread, where the fragment and dialog can be touched.
    mDeauthorizeSubscription = mDeauthorizeObservable.get()
            .delay(1, TimeUnit.SECONDS)
            .subscribeOn(mBackgroundScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(b -> {
              // On success the flag is cleared and onDeauthorized runs; the progress dialog is not
              // dismissed on this path.
              fragment.mDeauthorizing = false;
              logger.logEvent(LOG_OUT_EVENT);
              fragment.onDeauthorized(account);
            }, e -> {
              // On error the dialog is dismissed. A NetworkException, or an ApiError with code
              // 401, still signs the user out locally; any other error leaves the user on this
              // screen with the flag cleared.
              fragment.mDeauthorizing = false;
              fragment.mLauncherDialogFragment.dismiss();
              if (e instanceof NetworkException) {
                fragment.onDeauthorized(account);
              } else if (e instanceof ApiError) {
                ApiError error = (ApiError) e;
                if (error.getCode() == 401) {
                  fragment.onDeauthorized(account);
                }
              }
            }, () -> {
              // The flag can still be set here only if the call completed without emitting a
              // value, since onNext clears it first.
              if (fragment.mDeauthorizing)
                fragment.mDeauthorizing = false;
            });
  }

  protected void onDeauthorized(Account account) {
    // Removes the account's periodic syncs for the listed ids, then hands off to the sign_out
    // route.
    SyncAdapter.removePeriodicSyncs(account, new int[]{1, 3});
    getLansadexActivity().open("sign_out");
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The cast relies on the adapter holding SimpleListItem objects.
    SimpleListAdapter.SimpleListItem settingsListItem = (SimpleListAdapter.SimpleListItem) parent.getItemAtPosition(position);
    // Items failing the isPresent() check do nothing when tapped.
    if (settingsListItem.getData().isPresent() && settingsListItem.getData().get().equals(FEEDBACK_EVENT)) {
      new RateAppDialogFragment().show(getFragmentManager(), "RateAppDialogFragment");
    } else if (settingsListItem.getData().isPresent() && settingsListItem.getData().get().equals(CONNECT_PHONE_EVENT)) {
      ConnectPhoneDialogFragment connectPhoneDialogFragment = ConnectPhoneDialogFragment.newInstance(getContext());
      connectPhoneDialogFragment.show(getFragmentManager(), "ConnectPhoneDialogFragment");
    } else if (settingsListItem.getData().isPresent()) {
      AuthorizedAccountActivity.fromContext(this).open((String) settingsListItem.getData().get());
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unsubscribing does not clear mDeauthorizing, so when the fragment resumes, onResume sees the
    // unsubscribed subscription and restarts deauthorize.
    if (mDeauthorizeSubscription != null)
      mDeauthorizeSubscription.unsubscribe();
  }

  /**
   * Injection contract that the host activity's component must satisfy; it also carries the
   * members of the feedback-and-rate and activity components.
   */
  public interface SettingsFragmentComponent extends FeedbackAndRateComponent, ActivityComponent {
    void inject(SettingsFragment Fragment);
  }
}
