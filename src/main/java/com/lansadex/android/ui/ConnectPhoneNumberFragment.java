/*
 * Lets the signed-in user pick a country dial code and enter a phone number, then sends the
 * combined number to the server. onActivityCreated injects dependencies, loads the country list
 * into the spinner and preselects the network's country, loads the user to prefill the field, and
 * wires validation and the save button. onSavePhoneNumber shows a loading dialog and subscribes to
 * a request kept in an injected holder, so a request already in flight is reused rather than sent
 * again. destroyLoader empties that holder when the request ends or the user cancels, and
 * onDestroyView cancels all three subscriptions.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Address;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.ConnectPhoneNumberFragmentComponent;
import com.lansadex.android.util.AtomicHolder;
import com.lansadex.android.util.SimpleErrorHandler;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.service.SyncAdapter;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.ui.form.StatusMessageTextWatcher;
import com.squareup.leakcanary.RefWatcher;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.SerialSubscription;

public class ConnectPhoneNumberFragment extends AbstractAuthorizedAccountFragment implements ComponentProvider<ConnectPhoneNumberFragmentComponent>,
   BaseDialogFragment.SimpleDialogListener{
   public static final String TAG = "ConnectPhoneNumberFragment";
   public static final String SHOW_LOADING_TAG = "ShowLoading";
   /**
    * Bounds on the trimmed length of the typed number, excluding the dial code; both are also
    * passed into the error message.
    */
   public static final Integer MAX_PHONE_NUMBER = 13;
   public static final Integer MIN_PHONE_NUMBER = 5;
   /**
    * Request id given to the loading dialog so that onClick can recognise its cancel button.
    */
   public static final Integer REQUEST_CANCEL = 2;

   @Inject protected RefWatcher mRefWatcher;
   @Inject @Named("noNetworkSnackbar") protected Provider<Snackbar> mNoNetworkSnackbar;
   @Inject protected Scheduler mBackgroundScheduler;
   @Inject protected Provider<Account> mAccount;
   /**
    * Holds the pending save request outside the fragment's own state; a non-null value means a
    * request is in flight and must be reused.
    */
   @Inject @Named("setUserPhoneNumber") protected AtomicHolder<Observable<MaskedProfile>> mSetPhoneNumberRequest;

   @Inject ApiService apiService;
   @Inject UserService userService;
   @Inject AppServiceApi appService;

   private EditText mPhoneNumberInput;
   private Spinner mSpinner;
   private Button mSavePhoneNumber;
   /**
    * Each SerialSubscription keeps only its latest request, and all three are cancelled together
    * in onDestroyView.
    */
   private SerialSubscription mSavePhoneSubscription;
   private SerialSubscription mGetCountryCodesSubscription;
   private SerialSubscription mGetUserSubscription;
   private CountryListAdapter mCountryListAdapter;
   private LansadexDialogFragment mLoadingDialog;

   public ConnectPhoneNumberFragment() {
   }

   public static ConnectPhoneNumberFragment newInstance() {
      return new ConnectPhoneNumberFragment();
   }

   @Override
   public ConnectPhoneNumberFragmentComponent component() {
      return ((ComponentProvider<ConnectPhoneNumberFragmentComponent>)getActivity()).component();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.connect_phone_number_settings, null);
      return view;
   }

   @Override public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      mPhoneNumberInput = (EditText) view.findViewById(R.id.phoneNumber);
      mSavePhoneNumber = (Button) view.findViewById(R.id.save_phone_number);

      // Focuses the number field and asks for the soft keyboard; onStop hides it again.
      mPhoneNumberInput.requestFocus();
      InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.showSoftInput(mPhoneNumberInput, InputMethodManager.SHOW_IMPLICIT);

      mSpinner = (Spinner) view.findViewById(R.id.country_code_spinner);
      // The spinner starts with an empty list; the adapter wraps this same list, which
      // onActivityCreated fills once the country codes arrive.
      List<Address> addressList = new ArrayList<Address>();
      mCountryListAdapter = new CountryListAdapter(addressList);
      mSpinner.setAdapter(mCountryListAdapter);

      // Built once per view and shown on each save; it cannot be dismissed by back or outside
      // taps, so its cancel button, reported to onClick with REQUEST_CANCEL, is the only way out.
      mLoadingDialog = new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
         .withMessage(R.string.title_loading)
         .withIcon(R.drawable.wait_for_response)
         .withRequestId(REQUEST_CANCEL)
         .withNegativeButton(R.string.cancel)
         .withTarget(this)
         .nonCancelable()
         .build();
   }

   /**
    * Called only after the click handler has checked the input; phoneNumber holds digits only.
    */
   public void onSavePhoneNumber(String phoneNumber) {
      Address address = (Address) mSpinner.getSelectedItem();
      // Joins the selected dial code and the number with a space, e.g. code "44" and "7911123"
      // give "+44 7911123"; with no selection it is just "+7911123". The prefill in
      // onActivityCreated splits on that same space.
      String phone = "+" + ((address != null) ? address.getPhone() + " " + phoneNumber : phoneNumber);
      if (isResumed() && mLoadingDialog != null) {
         mLoadingDialog.show(getFragmentManager(), SHOW_LOADING_TAG);
      }
      // cache() lets a later subscriber, such as a recreated fragment, get the same result instead
      // of sending the request a second time.
      if (mSetPhoneNumberRequest.get() == null) {
         mSetPhoneNumberRequest.set(apiService.fetchProfile(mAccount.get(), phone).toObservable().subscribeOn(mBackgroundScheduler).cache());
      }

      final ConnectPhoneNumberFragment self = this;
      // Failures go first to UnauthorizedHandler, and anything it passes on reaches the error
      // handler below. doOnTerminate clears the holder on success or error so the next save sends
      // a new request.
      mSavePhoneSubscription.set(mSetPhoneNumberRequest.get()
         .observeOn(AndroidSchedulers.mainThread())
         .doOnTerminate(() -> {self.destroyLoader();})
         .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<MaskedProfile>(mAccount.get(), getActivity()))
         .subscribe(maskedProfile -> {
               // Asks for an account sync after a successful save, using an empty Bundle of
               // extras.
               SyncAdapter.requestSync(mAccount.get(), 3, new Bundle());
               // UI work only when resumed; the fragment manager cannot safely change state after
               // the fragment has stopped.
               if (self.isResumed()) {
                  if (mLoadingDialog != null) {
                     getFragmentManager().popBackStackImmediate();
                  }
                  new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                     .withMessage(R.string.phone_added_message)
                     .withIcon(R.drawable.done)
                     .withNegativeButton(R.string.ok)
                     .show();
               }
            },
            new SimpleErrorHandler(TAG) {
               // Logs through the base handler, then chooses a dialog by error type: ApiError
               // shows the exception's own message, NetworkException shows the no-connection
               // notice, and any other error shows nothing.
               @Override public void call(Throwable e) {
                  super.call(e);
                  if (self.isResumed() && mLoadingDialog != null) {
                     getFragmentManager().popBackStackImmediate();
                  }
                  if (e instanceof ApiError) {
                     if (isResumed()) {
                        new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                           .withException(e)
                           .show();
                     }
                  } else if (e instanceof NetworkException) {
                     if (isResumed()) {
                        new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                           .withIcon(R.drawable.no_internet_connection)
                           .withMessage(R.string.error_no_network_connection)
                           .cancelable()
                           .withNegativeButton(R.string.ok)
                           .show();
                     }
                  }
               }
            }));
   }

   /**
    * Only empties the shared holder so the next save builds a new request.
    */
   protected void destroyLoader() {
      Observable<MaskedProfile> observable = mSetPhoneNumberRequest.get();
      mSetPhoneNumberRequest.set(null);
   }

   @Override
   public void onClick(final DialogFragment fragment, int which, int requestId) {
      // Cancel from the loading dialog drops the pending request; every button, on any dialog that
      // targets this fragment, dismisses that dialog.
      if (requestId == REQUEST_CANCEL && which == DialogInterface.BUTTON_NEGATIVE) {
         destroyLoader();
      }
      fragment.dismiss();
   }

   @Override public void onDestroyView() {
      super.onDestroyView();
      mSavePhoneSubscription.unsubscribe();
      mGetUserSubscription.unsubscribe();
      mGetCountryCodesSubscription.unsubscribe();
   }

   @Override public void onStop() {
      super.onStop();
      hideKeyboard();
   }

   /**
    * Selects the first country whose code equals the network's ISO code in upper case, e.g.
    * network "fr" matches "FR". If nothing matches, the spinner keeps its current item.
    */
   public void setLocationSelected() {
      List<Address> addressList = mCountryListAdapter.getList();
      TelephonyManager tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
      String countryCode = tm.getNetworkCountryIso();
      for (int i = 0; i < addressList.size(); i++) {
         Address address = addressList.get(i);
         if (countryCode != null && mSpinner != null && address.getCountryCode().equals(countryCode.toUpperCase())) {
            mSpinner.setSelection(i);
            break;
         }
      }
   }

   @Override public void onActivityCreated(Bundle savedInstanceState) {
      // Injection comes before super.onActivityCreated so the superclass already sees its injected
      // fields.
      component().inject40(this);
      super.onActivityCreated(savedInstanceState);

      mSavePhoneSubscription = new SerialSubscription();
      mGetCountryCodesSubscription = new SerialSubscription();
      mGetUserSubscription = new SerialSubscription();
      final ConnectPhoneNumberFragment self = this;
      // Country codes load on the io scheduler; the items are added to the adapter's own list and
      // selection runs only after the list is filled.
      mGetCountryCodesSubscription.set(appService.getCountryCodes()
         .toObservable()
         .subscribeOn(Schedulers.io())
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(items -> {
               mCountryListAdapter.getList().addAll(items);
               mCountryListAdapter.notifyDataSetChanged();
               self.setLocationSelected();

            },
            new SimpleErrorHandler(ConnectPhoneNumberFragment.TAG)));

      // UnauthorizedHandler takes over errors from the logged-in check; an absent user leaves the
      // form unchanged.
      mGetUserSubscription.set(userService.getUser2(mAccount.get())
         .flatMap(new RxServiceHelpers.LoggedInFilter<>("Unauthorized"))
         .subscribeOn(mBackgroundScheduler)
         .observeOn(AndroidSchedulers.mainThread())
         .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), "Unauthorized", getActivity()))
         .subscribe(user -> {
               if(user.isPresent()) {
                  if (user.get().getPhone() != null) {
                     mSavePhoneNumber.setText(R.string.action_edit);
                     // A stored "+44 7911123" splits into "+44" and "7911123", and only the second
                     // part fills the field; a value with no space fills nothing.
                     String[] items = user.get().getPhone().split(" ");
                     if (items.length > 1) {
                        mPhoneNumberInput.setText(items[1]);
                     }
                  } else {
                     mSavePhoneNumber.setText(R.string.action_add);
                  }
                  // Moves the cursor to the end of whatever text is now in the field.
                  mPhoneNumberInput.setSelection(mPhoneNumberInput.getText().length());
               }
            },
            new SimpleErrorHandler(ConnectPhoneNumberFragment.TAG)));

      mPhoneNumberInput.addTextChangedListener(new StatusMessageTextWatcher() {
         @Override public void afterTextChanged(Editable s) {
            int length = TextUtils.getTrimmedLength(s);
            // Flags an error unless the text is 5 to 13 characters after trimming and digits only;
            // e.g. "1234" is too short and "12a45" is not all digits.
            boolean error = (length < MIN_PHONE_NUMBER || length > MAX_PHONE_NUMBER || !TextUtils.isDigitsOnly(s));
            if (!error) {
               mPhoneNumberInput.setError(null);
            } else {
               mPhoneNumberInput.setError(getString(R.string.error_phone_number_length, MIN_PHONE_NUMBER, MAX_PHONE_NUMBER));
            }
         }
      });

      mSavePhoneNumber.setOnClickListener((v) -> {
         int length = TextUtils.getTrimmedLength(mPhoneNumberInput.getText().toString());
         // Checks the watcher's error too, so text that failed live validation cannot be saved; an
         // empty field, which never fired the watcher, is caught by the length test.
         if (mPhoneNumberInput.getError() == null && length > 0 && TextUtils.isDigitsOnly(mPhoneNumberInput.getText().toString())) {
            self.onSavePhoneNumber(mPhoneNumberInput.getText().toString());
         } else {
            mPhoneNumberInput.setError(getString(R.string.error_phone_number_length, MIN_PHONE_NUMBER, MAX_PHONE_NUMBER));
         }
      });
   }
}
