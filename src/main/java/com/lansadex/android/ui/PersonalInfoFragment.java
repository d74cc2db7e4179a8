/*
 * Edits the signed-in user's personal profile (name, birth date, gender and location) as a form
 * that loads from the user service, tracks unsaved changes and submits through the service helper.
 * onCreateView builds the widgets and bindings and seeds them from saved instance state.
 * onActivityCreated injects dependencies and loads the user, and fills the widgets only when the
 * form holds no unsaved edits. updateUiWith copies a User into the widgets and records the server
 * birthday and whether it was already changed once. onFormAccept builds a partial User to save,
 * and onServiceCallback either refreshes the form from the save result or shows its errors.
 */
package com.lansadex.android.ui;

import static com.google.common.base.Optional.absent;
import static com.google.common.base.Optional.fromNullable;
import static com.google.common.base.Optional.of;

import android.accounts.Account;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.binding.observable.core.ButtonTextBinder;
import com.binding.observable.core.FormChangedBinding;
import com.binding.observable.core.FormatterBinding;
import com.binding.observable.core.SelectionBinding;
import com.google.common.base.Optional;
import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.PersonalInfoFragmentComponent;
import com.lansadex.android.util.AbsentValueFormat;
import com.lansadex.android.util.SimpleErrorHandler;
import com.lansadex.android.util.StringUtils;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.User;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.action.impl.SaveProfileAction;
import com.lansadex.android.ui.form.BaseStringValidator;
import com.lansadex.android.ui.form.DateWidget;
import com.lansadex.android.ui.form.RequiredValidator;
import com.lansadex.android.ui.form.TextViewWidget;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PersonalInfoFragment extends AbstractAuthorizedAccountFragment
        implements ComponentProvider<PersonalInfoFragmentComponent> {

    /**
     * Keys for the instance-state Bundle, written in onSaveInstanceState and read back in onCreate
     * and onCreateView.
     */
    private final static String STATE_PARAM_NAME            = "com.lansadex.android.params.".concat("NAME");
    private final static String STATE_PARAM_BIRTHDATE       = "com.lansadex.android.params.".concat("BIRTHDATE");
    private final static String STATE_PARAM_DOB_CHANGE_CONFIRMED = "com.lansadex.android.params.".concat("DOB_CHANGE_CONFIRMED");
    private final static String STATE_PARAM_GENDER          = "com.lansadex.android.params.".concat("GENDER");
    private final static String STATE_PARAM_LOCATION        = "com.lansadex.android.params.".concat("LOCATION");
    
    /**
     * Request codes: the first is matched in onActivityResult for the location picker, the second
     * in onClick for the birth-date confirmation dialog.
     */
    private final static int REQUEST_ID_PICK_LOCATION = 1;
    private static final int REQUEST_ID_ALERT_CHANGE_BIRTHDATE = 2;
    
    public final static String TAG = "PersonalInfoFragment";

	@Inject
    protected UserService mUserService;

	private CompositeSubscription  subscriptions;
	
    private TextViewWidget                          mNameWidget;
    private DateWidget                              mBirthDateWidget;
    private SelectionBinding<Optional<User.Gender>, String> mGender;
    private FormatterBinding<Optional<Address>>     mLocation;
    private User                                    mUser;

	/**
	 * Birthday as loaded from the server. It stays null until updateUiWith runs, and onFormAccept
	 * checks that before sending a birth date.
	 */
	private Optional<Date> mCurrentBirthday;
	/**
	 * True when the user record says the birth date was already changed. The widget is then
	 * disabled and its click listener does nothing.
	 */
	private boolean mBirthDateChanged;
	/**
	 * Set once the user confirms the warning dialog. It is saved in state so that a recreated
	 * fragment does not ask again.
	 */
	private boolean mDobChangeConfirmed;
    
	public static PersonalInfoFragment newInstance() {
		return new PersonalInfoFragment();
	}
	
	@Override
	public PersonalInfoFragmentComponent component() {
		// Relies on the hosting activity implementing ComponentProvider and returning a
		// PersonalInfoFragmentComponent; otherwise the casts throw ClassCastException.
		return (PersonalInfoFragmentComponent) ((ComponentProvider<?>)getActivity()).component();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListenMmService(true);
		setHasFormCab(true);
		// Only the confirmation flag is restored here, because the form values belong to widgets
		// that are created later in onCreateView.
		mDobChangeConfirmed = savedInstanceState != null && savedInstanceState.getBoolean(STATE_PARAM_DOB_CHANGE_CONFIRMED, false); 
	}
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    	View view = inflater.inflate(R.layout.personal_info, parent, false); 
        View nameField = view.findViewById(R.id.personalInfoName);
        // Starts from the saved name, or null on a fresh start. The widget validates on every
        // change and rejects an empty name with the sign-up error message.
        mNameWidget = (TextViewWidget) new TextViewWidget(savedInstanceState != null ? savedInstanceState.getString(STATE_PARAM_NAME) : null,
            		nameField, View.GONE)
            .withTypePersonName()
            .withCaption(R.string.form_label_name)
            .validateOnChange()
            .withValidator(
            		new BaseStringValidator()
            			.setRequired(true)
            			.setRequiredErrorMessage(getString(R.string.sign_up_error_name_required))
            		);
        TextView nameValueTxt = (TextView) nameField.findViewWithTag("fieldValue");
        // The value is right-aligned at rest and left-aligned while being edited; the focus
        // listener below swaps the alignment.
        nameValueTxt.setGravity(Gravity.RIGHT);
        nameValueTxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				((TextView)v).setGravity(hasFocus ? Gravity.LEFT : Gravity.RIGHT);
			}
		});

        // A touch on the background hides the keyboard, and returning true consumes the event.
        view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				hideKeyboard();
				return true;
			}
		});
        
        // The birth date round-trips through saved state as a yyyy-MM-dd string in the English
        // locale, the same format onSaveInstanceState writes.
        Date birthDate = savedInstanceState != null ? 
    			StringUtils.parseDate(savedInstanceState.getString(STATE_PARAM_BIRTHDATE), new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)) : null; 
        mBirthDateWidget = (DateWidget) new DateWidget(birthDate, view.findViewById(R.id.personalInfoBirthday), getString(R.string.touch_to_select), View.GONE)
        	.withCaption(R.string.sign_up_birth_date_label)
        	.withValidator(new RequiredValidator<Date>()
          			 .setRequiredErrorMessage(getString(R.string.sign_up_birth_date_required)));
        // The latest selectable date is now minus 18 years, so the picker only offers dates at
        // least 18 years in the past.
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.add(Calendar.YEAR, -18);
        mBirthDateWidget.setMaxDate(calendar.getTimeInMillis());
        final PersonalInfoFragment fragment = this;

        // Clicks do nothing once the birth date has already been changed. Otherwise the picker
        // opens directly if the change was confirmed earlier. If not, a confirmation dialog
        // targeted at this fragment is shown, and its answer arrives in onClick.
        mBirthDateWidget.setOnValueClickListener(view1 -> {
            if (!mBirthDateChanged) {
                if(mDobChangeConfirmed) {
                    mBirthDateWidget.showDialog();
                    return;
                }
                new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                        .withTarget(fragment)
                        .cancelable()
                        .withRequestId(REQUEST_ID_ALERT_CHANGE_BIRTHDATE)
                        .withTitle(R.string.confirm_do_change_title)
                        .withMessage(R.string.confirm_dob_change_message)
                        .withIcon(R.drawable.birthday)
                        .withNegativeButton(R.string.confirm_dob_change_cancel_Cutton)
                        .withPositiveButton(R.string.confirm_dob_change_confirm_button)
                        .show();
            }
        });
        // The saved gender id is looked up with User.Gender.find. A missing value becomes absent
        // through fromNullable, which matches the first choice below.
        User.Gender gender = savedInstanceState != null ? User.Gender.find(savedInstanceState.getString(STATE_PARAM_GENDER)) : null;
        // The two arrays are parallel: index 0 pairs absent() with an empty label, index 1 pairs
        // MALE with its title and index 2 pairs FEMALE with its title.
        mGender = new SelectionBinding<Optional<User.Gender>, String>(
        		fromNullable(gender),
                new Optional[]{ absent(), of(User.Gender.MALE), of(User.Gender.FEMALE)}, 
                new String[]{"", getString(R.string.title_gender_male), getString(R.string.title_gender_female)});
        new ButtonTextBinder(mGender.getObservable(), (TextView) view.findViewById(R.id.settings_gender));
        Address location = savedInstanceState != null ? (Address) savedInstanceState.getParcelable(STATE_PARAM_LOCATION) : null;
        // Shows the country name of the chosen address. Nothing is appended here for an absent
        // value.
        AbsentValueFormat locationFormat = new AbsentValueFormat(getString(R.string.pick_location_field_stub)) {
			@SuppressWarnings("unchecked")
			@Override
			public StringBuffer format(Object object, StringBuffer buffer, FieldPosition field) {
				Optional<Address> value = (Optional<Address>)object;
				if (value.isPresent()) {
					buffer.append(value.get().getCountryName());
				}
				return buffer;
			}
        };
        mLocation = new FormatterBinding<Optional<Address>>(
        		fromNullable(location), locationFormat, (TextView)view.findViewById(R.id.settings_location));
        // Opens the location picker. Its result comes back to onActivityResult under
        // REQUEST_ID_PICK_LOCATION.
        mLocation.getView().setOnClickListener(view1 -> {
            Intent pickLocation = new Intent(getActivity().getApplicationContext(), PickLocationActivity.class);
            pickLocation.putExtra("routable_url", "pick_location");
            startActivityForResult(pickLocation, REQUEST_ID_PICK_LOCATION);
        });
        // Name, birth date and location feed the form's changed state. Gender is not registered
        // here.
        FormChangedBinding formChanged = getFormChangedBinding();
        formChanged.isObserving(mNameWidget);
        formChanged.isObserving(mBirthDateWidget);
        formChanged.isObserving(mLocation);
        return view;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	// Injection comes first, so that mUserService is set by the time the load below
    	// subscribes.
    	component().inject(this);
        super.onActivityCreated(savedInstanceState);
        subscriptions = new CompositeSubscription(); 
        Account account = getAuthorizedActivity().getAccount();

        // The user is fetched on the io scheduler and delivered on the main thread, and the
        // unauthorized handler takes over for a logged-out account. mUser is always kept for later
        // resets, but the widgets are only overwritten when there are no unsaved edits.
        subscriptions.add(
                mUserService
                        .getUser2(account)
                        .flatMap(new RxServiceHelpers.LoggedInFilter<>("Unauthorized"))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<Optional<User>>(account, "Unauthorized", getActivity()))
                        .subscribe(userOpt -> {
                            if (userOpt.isPresent()) {
                                mUser = userOpt.get();
                                if (!isFormChanged()) {
                                    updateUiWith(mUser);
                                }
                            }
                        }, new SimpleErrorHandler(PersonalInfoFragment.TAG)));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    	// State is written only while the view exists, because the widgets are created in
    	// onCreateView. A null birth date writes no key, so restoring it yields null.
    	if (isViewAvailable()) {
    		outState.putString(STATE_PARAM_NAME, mNameWidget.getValue());
    		if (mBirthDateWidget.getValue() != null) {
    			outState.putString(STATE_PARAM_BIRTHDATE, StringUtils.formatDate(mBirthDateWidget.getValue(), new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)));
    		}
    		outState.putBoolean(STATE_PARAM_DOB_CHANGE_CONFIRMED, mDobChangeConfirmed);
    		// Gender is stored by its id and read back with User.Gender.find in onCreateView.
    		outState.putString(STATE_PARAM_GENDER, mGender.getValue().isPresent() ? mGender.getValue().get().id : null);
    		outState.putParcelable(STATE_PARAM_LOCATION, mLocation.getValue().orNull());
    	}
    	super.onSaveInstanceState(outState);
    }
    
    /**
     * The changed flag is reset last, so the values set above count as unchanged.
     */
    private void updateUiWith(User user) {
        mNameWidget.setValue(user.getName());
        mBirthDateWidget.setValue(user.getBirthDate().orNull());
        mCurrentBirthday = user.getBirthDate();
        // Once the server reports a past birth-date change, the widget is disabled and clicks are
        // ignored.
        mBirthDateChanged = user.isDobChanged();
        mBirthDateWidget.setEnabled(!mBirthDateChanged);
        mGender.setValue(of(user.getGender()));
        mLocation.setValue(user.getLocation());
        getFormChangedBinding().setValue(false);
    }


    @Override
    public void onClick(DialogFragment dialog, int which, int requestId) {
        super.onClick(dialog, which, requestId);
        if (requestId == REQUEST_ID_ALERT_CHANGE_BIRTHDATE && which == DialogInterface.BUTTON_POSITIVE) {
            mDobChangeConfirmed = true;
            // After a positive answer, the picker opens straight away unless the birth date was
            // already changed.
            if(!mBirthDateChanged) mBirthDateWidget.showDialog();
        }
    }

    @Override
	protected void showError(ApiError exeption) {
    	super.showError(exeption);
        // Server input errors keyed "name" and "birthday" are shown on the matching widgets.
        if(exeption.hasInputErrorFor("name")) {
            mNameWidget.setError((String) exeption.getInputErrorFor("name").get());
        }
        if(exeption.hasInputErrorFor("birthday")) {
            mBirthDateWidget.setError((String) exeption.getInputErrorFor("birthday").get());
        }
	}

	@Override
	protected void onFormReset() {
		super.onFormReset();
		// Restores the last loaded user. If no user has loaded yet, the widgets keep their values
		// but the form is still marked unchanged.
		if (mUser != null) {
			updateUiWith(mUser);
		}
		getFormChangedBinding().setValue(false);
		hideKeyboard();
	}

	@Override
	protected void onFormAccept() {
		super.onFormAccept();
		mNameWidget.clearError();
		mBirthDateWidget.clearError();
    	// Builds a partial User. The birth date is included only when a server birthday was
    	// loaded, the change was confirmed and the value differs from the server one. Gender is
    	// included only when a choice is present, and location falls back to an empty Address for
    	// the default locale.
    	User user = new User();
        user.setName(mNameWidget.getValue());
        if (mCurrentBirthday != null && mBirthDateWidget != null && mDobChangeConfirmed){
            if (!mBirthDateWidget.getValue().equals(mCurrentBirthday.orNull())) {
                user.setBirthDate(mBirthDateWidget.getValue());
            }
        }
        if (mGender != null && mGender.getValue() != null && mGender.getValue().isPresent()) {
            user.setGender(mGender.getValue().get());
        }
        user.setLocation(mLocation.getValue().or(new Address(Locale.getDefault())));
        // Submits to "me/settings/personal"; the outcome arrives in onServiceCallback.
        getServiceHelper().submit(getAuthorizedActivity().getAccount(), user, "me/settings/personal", 1049);
        getFormChangedBinding().setValue(false);
        hideKeyboard();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch(requestCode) {
			case REQUEST_ID_PICK_LOCATION:
				if (resultCode == Activity.RESULT_OK) {
					// The picked address replaces the location, and the form is marked changed
					// explicitly.
					mLocation.setValue(of((Address)data.getParcelableExtra(PickLocationActivity.RESULT_PARAM_ADDRESS)));
					setFormChangedState(true);
				}
				break;
			default: 
				super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onServiceCallback(int tag, Intent intent, int resultCode, Bundle resultData) {
		super.onServiceCallback(tag, intent, resultCode, resultData);
		if (SaveProfileAction.ACTION_SAVE_PROFILE.equals(intent.getAction())) {
			// Result code 0 means success, and the form is refreshed from the returned profile's
			// user, which also re-reads the dob-changed flag. On failure the form is marked
			// changed again so the edits can be resubmitted, and the exception is shown.
			if (resultCode == 0) {
				ApiResponse<MaskedProfile> response = resultData.getParcelable(SaveProfileAction.RESULT_RESPONSE);
				if (response.getResult().isPresent()) {
					updateUiWith(response.getResult().get().getUser());
					Toast.makeText(getActivity(), getString(R.string.message_profile_updated), Toast.LENGTH_SHORT).show();
				}
			} else {
				setFormChangedState(true);
				showError((Throwable)resultData.getSerializable(SaveProfileAction.RESULT_EXCEPTION));
			}
		}
	}

	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onDestroyView()
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cancels the user load when the view goes away, so its callback no longer writes into
		// widgets of a destroyed view.
		subscriptions.unsubscribe();
	}
}
