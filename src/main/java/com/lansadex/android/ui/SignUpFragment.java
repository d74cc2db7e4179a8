/*
 * Runs the manual registration form. Form values come from one of three sources: saved state, a
 * pre-filled user passed in the arguments, or empty observable values. onCreateView then binds
 * those values to input widgets. On submit, doManualSignUp validates every field, disables the
 * form through mFormEnabled and hands a new User to the sign-up service, keeping the returned
 * request id. onServiceCallback re-enables the form and reports the outcome to the injected
 * OnRegisterListener, showing a dialog or field errors on failure. onSaveInstanceState writes the
 * values under the STATE_ keys that onCreate reads back, and onResume keeps the form disabled
 * while the saved request is still pending.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.location.Address;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.binding.observable.core.FormatterBinding;
import com.binding.observable.core.ObservableValue;
import com.binding.observable.core.Subject;
import com.binding.observable.core.ButtonEnabler;
import com.binding.observable.core.ButtonTextBinder;
import com.binding.observable.core.ProcessingLabel;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.SignUpComponent;
import com.lansadex.android.util.AbsentValueFormat;
import com.lansadex.android.util.StringUtils;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.model.Authorization;
import com.lansadex.android.model.OAuthAccount;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.User;
import com.lansadex.android.service.action.impl.SignUpAction;
import com.lansadex.android.service.action.ServiceAction;
import com.lansadex.android.ui.form.BaseInputWidget;
import com.lansadex.android.ui.form.BaseStringValidator;
import com.lansadex.android.ui.form.DateWidget;
import com.lansadex.android.ui.form.EmailValidator;
import com.lansadex.android.ui.form.RequiredValidator;
import com.lansadex.android.ui.form.TextViewWidget;
import com.lansadex.android.ui.util.CircleTransform;
import com.lansadex.android.ui.util.TopTransform;
import com.lansadex.android.ui.widget.GenderView;
import com.squareup.picasso.Picasso;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Fragment that hosts the sign-up form; it handles its own submit clicks and receives gender
 * selections from GenderView.
 */
public class SignUpFragment extends BaseFragment implements View.OnClickListener, GenderView.OnGenderChanged {

    public static final String TAG = "SignUpFragment";

    /**
     * True while the form is editable; observers toggle the email and name fields, the submit
     * button's enabled state and its normal or processing label.
     */
    private Subject<Boolean> mFormEnabled;

    @Inject protected Picasso picasso;

    /**
     * Receives the outcome of the sign-up request in onServiceCallback; injected in onAttach
     * through component().
     */
    @Inject
    @Named("registerListener")
    protected OnRegisterListener mAuthorizationListener;

    /**
     * Argument and state keys all share one package prefix, so the arguments bundle and the
     * saved-state bundle use distinct, namespaced names.
     */
    private static final String PARAM_NEW_USER = "com.lansadex.android.params.".concat("NEW_USER");
    private static final String PARAM_SIGN_UP_ERROR = "com.lansadex.android.params.".concat("SIGN_UP_ERROR");
    private static final String PARAM_INVITATION_SENDER = "com.lansadex.android.params.".concat("PARAM_INVITATION_SENDER");

    private static final String PARAM_CURRENT_ADDRESS = "com.lansadex.android.params.".concat("CURRENT_ADDRESS");

    private static final String STATE_OAUTH_ACCOUNTS = "com.lansadex.android.params.".concat("STATE_OAUTH_ACCOUNTS");

    private static final String STATE_EMAIL = "com.lansadex.android.params.".concat("EMAIL");
    private static final String STATE_NAME = "com.lansadex.android.params.".concat("NAME");
    private static final String STATE_BIRTHDATE = "com.lansadex.android.params.".concat("BIRTHDATE");
    private static final String STATE_LOCATION = "com.lansadex.android.params.".concat("LOCATION");
    private static final String STATE_GENDER = "com.lansadex.android.params.".concat("GENDER");

    private static final String STATE_SIGN_UP_REQUEST_ID = "com.lansadex.android.params.".concat("SIGN_UP_REQUEST_ID");

    /**
     * Request code used when opening the location picker, matched again in onActivityResult.
     */
    private static final int REQUEST_PICK_LOCATION = 1;

    private GenderView genderView;

    private ObservableValue<List<OAuthAccount>> mOAuthAccounts;
    private TextViewWidget mRegEmailWidget;
    private ObservableValue<String> mRegEmail;
    private TextViewWidget mRegNameWidget;
    private ObservableValue<String> mRegName;
    private DateWidget mRegBirthDateWidget;
    private ObservableValue<Date> mRegBirthDate;
    private ObservableValue<Address> mRegLocation;
    private BaseInputWidget<Address> mRegLocationWidget;
    private ObservableValue<User.Gender> mRegGender;

    /**
     * Id returned by the sign-up service for the request in flight; 0 after a callback arrives,
     * and saved across recreation so onResume can ask whether it is still pending.
     */
    private int mSignUpRequestId;

    /**
     * Passed unchanged to the sign-up call; null when no sender was given to newInstance.
     */
    private String mInvitationSender;

    /**
     * When present, drives the promotional banner and the Facebook button, and is forwarded to
     * sign-in and to the registration listener.
     */
    private User advertisedUser;

    /**
     * A non-null address pre-fills the location field and hides its row, so the user never picks a
     * location.
     */
    private Address currentAddress;

    /**
     * Both Optionals must be non-null (checkNotNull throws otherwise); an absent Optional is
     * stored as a null entry, while a null invitationSender is simply not stored.
     */
    public static SignUpFragment newInstance(Optional<User> newUser,
                                             Optional<Throwable> signUpError,
                                             String invitationSender,
                                             User advertisedUser,
                                             Address currentAddress) {

        final SignUpFragment fragment = new SignUpFragment();
        Bundle args = new Bundle();
        args.putParcelable(PARAM_NEW_USER, Preconditions.checkNotNull(newUser).orNull());
        args.putSerializable(PARAM_SIGN_UP_ERROR, Preconditions.checkNotNull(signUpError).orNull());
        args.putParcelable(AuthActivity.PARAM_ADVERTISED_USER, advertisedUser);
        args.putParcelable(PARAM_CURRENT_ADDRESS, currentAddress);
        if (invitationSender != null) {
            args.putString(PARAM_INVITATION_SENDER, invitationSender);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        // component() casts the host activity to ComponentProvider and its component to
        // SignUpComponent, so any other host fails with ClassCastException; injection runs before
        // the superclass attach.
        component().inject(this);
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "onCreate");

        setHasOptionsMenu(true);

        // Registers the fragment for service results, which arrive in onServiceCallback.
        setListenMmService(true);

        // Saved state takes priority over the arguments, so a recreated form shows what the user
        // typed rather than the original pre-fill.
        if (savedInstanceState != null) {

            mSignUpRequestId = savedInstanceState.getInt(STATE_SIGN_UP_REQUEST_ID);
            mInvitationSender = getArguments().getString(PARAM_INVITATION_SENDER);
            mOAuthAccounts = new ObservableValue<List<OAuthAccount>>(savedInstanceState.<OAuthAccount>getParcelableArrayList(STATE_OAUTH_ACCOUNTS));
            // Gender was saved as its toString form, so User.Gender.find must accept that text; a
            // null string is also passed to find when no gender was saved.
            mRegGender = new ObservableValue<User.Gender>(User.Gender.find(savedInstanceState.getString(STATE_GENDER)));
            // The birth date was saved with the same yyyy-MM-dd pattern in onSaveInstanceState;
            // Locale.ENGLISH keeps the digits identical on both sides.
            mRegBirthDate = new ObservableValue<Date>(StringUtils.parseDate(
                    savedInstanceState.getString(STATE_BIRTHDATE),
                    new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)));
            mRegLocation = new ObservableValue<Address>(savedInstanceState.<Address>getParcelable(STATE_LOCATION));

            mRegEmail = new ObservableValue<String>(savedInstanceState.getString(STATE_EMAIL));
            mRegName = new ObservableValue<String>(savedInstanceState.getString(STATE_NAME));

        } else {
            Bundle args = getArguments();

            mInvitationSender = args.getString(PARAM_INVITATION_SENDER);

            // A user in the arguments pre-fills the form; its OAuth account list is read with
            // Optional.get, which throws IllegalStateException if the list is absent, while the
            // other optional fields fall back to null.
            final User newUser = args != null && args.containsKey(PARAM_NEW_USER) ? (User) args.<User>getParcelable(PARAM_NEW_USER) : null;
            if (newUser != null) {
                mOAuthAccounts = new ObservableValue<List<OAuthAccount>>(newUser.getOAuthAccounts().get());
                mRegGender = new ObservableValue<User.Gender>(newUser.getGender());
                mRegBirthDate = new ObservableValue<Date>(newUser.getBirthDate().orNull());
                mRegLocation = new ObservableValue<Address>(newUser.getLocation().orNull());
                mRegEmail = new ObservableValue<String>(newUser.getEmail().orNull());
                mRegName = new ObservableValue<String>(newUser.getName());
            } else {
                mOAuthAccounts = new ObservableValue<List<OAuthAccount>>(new ArrayList<OAuthAccount>());
                mRegGender = new ObservableValue<User.Gender>();
                mRegBirthDate = new ObservableValue<Date>();
                mRegLocation = new ObservableValue<Address>();
                mRegEmail = new ObservableValue<String>();
                mRegName = new ObservableValue<String>();
            }
        }

        // Read from the arguments in every branch, because these two values are never put into
        // saved state.
        this.advertisedUser = getArguments().getParcelable(AuthActivity.PARAM_ADVERTISED_USER);

        this.currentAddress = getArguments().getParcelable(PARAM_CURRENT_ADDRESS);
    }

    @Override
    public View onCreateView(LayoutInflater  inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.signup, container, false);

        // Created per view, starting enabled; onResume may switch it off again if a request is
        // still pending.
        mFormEnabled = new Subject<Boolean>(true);

        Resources resources = getResources();

        /**
         * Email
         */
        View signUpEmail = v.findViewById(R.id.regEmail);
        genderView = (GenderView) v.findViewById(R.id.gender_view);
        genderView.setOnClick(SignUpFragment.this);
        // Restores the gender selection that was saved or pre-filled.
        if (mRegGender.getValue() != null) {
            genderView.setSelected(mRegGender.getValue());
        }
        // Each field row is built from the same layout, so the caption, icon and value views are
        // looked up inside that row; the shared field_value id is then replaced with a
        // field-specific one.
        TextView emailCaption = (TextView) signUpEmail.findViewWithTag("fieldCaption");
        emailCaption.setVisibility(View.GONE);
        ImageView emailIcon = (ImageView) signUpEmail.findViewById(R.id.field_icon);
        emailIcon.setVisibility(View.VISIBLE);
        emailIcon.setImageResource(R.drawable.ic_mail);
        TextView emailField = (TextView) signUpEmail.findViewById(R.id.field_value);
        emailField.setId(R.id.field_email);
        // The widget starts from the current email value, and validation requires a well-formed
        // address, with separate messages for missing and malformed input.
        mRegEmailWidget = (TextViewWidget) new TextViewWidget(mRegEmail.getValue(), signUpEmail)
                .withTypeEmailAddress()
                .withHint(R.string.sing_up_email_hint)
                .withValidator(
                        new EmailValidator()
                                .setInvalidErrorMessage(getString(R.string.error_email_invalid))
                                .setRequired(true)
                                .setRequiredErrorMessage(getString(R.string.error_email_required)));

        // Links mRegEmail to the widget; onSaveInstanceState reads the observable, not the widget.
        mRegEmail.isObserving(mRegEmailWidget);

        /**
         * Name
         */
        View signUpName = v.findViewById(R.id.regName);
        TextView signUpNameCaption = (TextView) signUpName.findViewWithTag("fieldCaption");
        signUpNameCaption.setVisibility(View.GONE);
        ImageView signUpNameIcon = (ImageView) signUpName.findViewById(R.id.field_icon);
        signUpNameIcon.setVisibility(View.VISIBLE);
        signUpNameIcon.setImageResource(R.drawable.purple_male);
        TextView signUpNameField = (TextView) signUpName.findViewById(R.id.field_value);
        signUpNameField.setId(R.id.field_name);
        // Name length is bounded by integer resources and the name is required, with its own
        // message when empty.
        mRegNameWidget = (TextViewWidget) new TextViewWidget(mRegName.getValue(), signUpName)
                .withHint(R.string.sign_up_name_hint)
                .withTypePersonName()
                .withValidator(new BaseStringValidator(getString(R.string.error_length_between))
                        .setMinLength(resources.getInteger(R.integer.name_min_length))
                        .setMaxLength(resources.getInteger(R.integer.name_max_length))
                        .setRequired(true)
                        .setRequiredErrorMessage(getString(R.string.sign_up_error_name_required)));

        mRegName.isObserving(mRegNameWidget);

        /**
         * Date of birth
         */
        View regBirthDate = v.findViewById(R.id.regBirthDate);
        ImageView regBirthDateIcon = (ImageView) regBirthDate.findViewById(R.id.field_icon);
        regBirthDateIcon.setImageResource(R.drawable.purple_calendar);

        TextView regBirthDateField = (TextView) regBirthDate.findViewById(R.id.field_value);
        regBirthDateField.setId(R.id.field_birthday);

        // This widget only sets the hint text on the value view; the DateWidget below handles the
        // row's value and validation.
        new TextViewWidget((TextView) regBirthDate.findViewWithTag("fieldValue"))
                .withHint(R.string.sign_up_birth_date_label);

        mRegBirthDateWidget = (DateWidget) new DateWidget(mRegBirthDate, regBirthDate, "")
                .withValidator(new RequiredValidator<Date>().setRequiredErrorMessage(
                        getString(R.string.sign_up_birth_date_required)));

        // The latest selectable birth date is today minus 18 years: on day D of year Y, the newest
        // allowed date is day D of year Y-18.
        GregorianCalendar maximumDate = new GregorianCalendar();
        maximumDate.add(Calendar.YEAR, -18);
        mRegBirthDateWidget.setMaxDate(maximumDate.getTimeInMillis());

        mRegBirthDate.isObserving(mRegBirthDateWidget);

        /**
         * Location
         */
        View regLocation = v.findViewById(R.id.regLocation);
        // The location row is hidden when an address was supplied, because that address is written
        // into the widget just below and already satisfies the required validator.
        regLocation.setVisibility(this.currentAddress != null ? View.GONE : View.VISIBLE);
        ImageView regLocationIcon = (ImageView) regLocation.findViewById(R.id.field_icon);
        regLocationIcon.setImageResource(R.drawable.ic_location_form);

        TextView regLocationField = (TextView) regLocation.findViewWithTag("fieldValue");
        regLocationField.setId(R.id.field_location);

        new TextViewWidget(regLocationField).withHint(R.string.sign_up_location);

        mRegLocationWidget = new BaseInputWidget<Address>(mRegLocation, regLocation)
                .withValidator(new RequiredValidator<Address>().setRequiredErrorMessage(getString(R.string.sign_up_location_required)));

        if (currentAddress != null) {
            mRegLocationWidget.setValue(currentAddress);
        }

        // format
        new FormatterBinding<>(
                mRegLocationWidget,
                new AbsentValueFormat(getString(R.string.pick_location_field_stub)) {
                    @Override
                    public StringBuffer format(Object value, StringBuffer toAppendTo, FieldPosition pos) {
                        Address address = (Address) value;
                        if (address != null) {
                            toAppendTo.append(address.getCountryName());
                        }
                        return toAppendTo;
                    }
                },
                (TextView) mRegLocationWidget.getValueView());

        // Tapping the location text opens the picker for a result; onActivityResult writes the
        // chosen address back into the widget.
        mRegLocationWidget.getValueView().setOnClickListener(v1 -> getLansadexActivity().openForResult("pick_location", SignUpFragment.this, REQUEST_PICK_LOCATION));

        mRegLocation.isObserving(mRegLocationWidget);

        // Fails fast with NullPointerException if the layout has no submit button.
        Button submitButton = (Button) Preconditions.checkNotNull(v.findViewById(R.id.signUpSubmitButton));
        ButtonEnabler buttonEnabler = new ButtonEnabler(true, submitButton);

        // The button label follows mFormEnabled: the normal submit text while enabled, the
        // processing text while a request runs.
        new ButtonTextBinder(new ProcessingLabel<String>(mFormEnabled,
                getString(R.string.sign_up_submit_button), getString(R.string.sign_up_submit_button_processing)), submitButton);

        submitButton.setOnClickListener(this);

        TextView tosLink = (TextView) v.findViewById(R.id.signUpTosText);
        tosLink.setText(Html.fromHtml(getString(R.string.sign_up_accept_tos_by_register, "http://legal.example/tos.html", "http://legal.example/privacy.html")));
        tosLink.setMovementMethod(LinkMovementMethod.getInstance());

        // The observer value arrives as Object and is cast to Boolean.
        mFormEnabled.addObserver((subject, value) -> {
            Boolean enabled = (Boolean) value;
            mRegEmailWidget.setEnabled(enabled);
            mRegNameWidget.setEnabled(enabled);
        });
        mFormEnabled.addObserver(buttonEnabler);

        View advertisedUserContainerView = v.findViewById(R.id.advertisedUserContainer);

        // The banner appears only for an advertised user who has a main photo; otherwise the
        // container is hidden.
        if (advertisedUser != null && advertisedUser.getMainPhoto().isPresent()) {
            ImageView advertisedUserImageView = (ImageView) v.findViewById(R.id.advertisedUserImage);
            TextView advertisedUserTextView = (TextView) v.findViewById(R.id.advertisedUserMessage);
            advertisedUserContainerView.setVisibility(View.VISIBLE);
            Photo photo = advertisedUser.getMainPhoto().orNull();
            advertisedUserTextView.setText(getString(R.string.public_nearby_register_now, advertisedUser.getUserItemTitle()));

            // Layer 1 of the placeholder drawable must be a GradientDrawable; its stroke width and
            // colour are set to match the ring drawn around a successfully loaded photo.
            LayerDrawable loadingStateDrawable = (LayerDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.nearby_placeholder_no_photo);
            GradientDrawable gradientDrawable = (GradientDrawable) loadingStateDrawable.getDrawable(1);
            gradientDrawable.setStroke(Math.round(resources.getDimension(R.dimen.top_user_image_second_stroke)), 0xffec407a);

            // FEMALE selects the female placeholder; any other value, including null, selects the
            // male one.
            int defaultImageId = User.Gender.FEMALE.equals(advertisedUser.getUserItemGender()) ? R.drawable.nearby_placeholder_female : R.drawable.nearby_placeholder_male;

            // The photo is non-null here because isPresent was checked; the circle radius is half
            // the image size, so the crop is a full circle.
            picasso.load(photo != null ? photo.toUri() : null)
                    .resizeDimen(R.dimen.top_user_image_size, R.dimen.top_user_image_size)
                    .centerCrop()
                    .placeholder(defaultImageId)
                    .transform(new CircleTransform(resources.getDimension(R.dimen.top_user_image_size) / 2))
                    .transform(new TopTransform(
                            resources.getDimension(R.dimen.top_user_image_stroke), 0xffffffff,
                            resources.getDimension(R.dimen.top_user_image_second_stroke), 0xffec407a)
                    )
                    .error(loadingStateDrawable)
                    .into(advertisedUserImageView);
        } else {
            advertisedUserContainerView.setVisibility(View.GONE);
        }

        Button btnFacebookSignUp = (Button) v.findViewById(R.id.signUpFacebook);
        // The Facebook button is shown only with an advertised user, and it forwards this
        // fragment's own arguments to the next screen.
        btnFacebookSignUp.setVisibility(this.advertisedUser != null ? View.VISIBLE : View.GONE);
        btnFacebookSignUp.setOnClickListener(v12 -> getLansadexActivity().open("sign_up/facebook", getArguments()));

        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.signup_actions, menu);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // Only on first creation: a sign-up error passed in the arguments is shown once and is not
        // shown again after recreation.
        if (savedInstanceState == null) {
            Bundle arguments = Preconditions.checkNotNull(getArguments());
            if (arguments.containsKey(PARAM_SIGN_UP_ERROR)) {
                Throwable error = (Throwable) arguments.getSerializable(PARAM_SIGN_UP_ERROR);
                if (error != null) {
                    showError(error);
                }
            }
        }
    }

    /**
     * Turns on live validation for all four widgets, so fields keep validating as the user edits
     * them after a submit attempt.
     */
    private void doManualSignUp() {

        mRegEmailWidget.validateOnChange();
        mRegNameWidget.validateOnChange();
        mRegBirthDateWidget.validateOnChange();
        mRegLocationWidget.validateOnChange();

        // The non-short-circuit & runs every validate() even after one fails, so each invalid
        // field shows its error at once; gender is checked through GenderView instead of a
        // validator.
        if (mRegEmailWidget.validate().isValid
                & mRegNameWidget.validate().isValid
                & mRegBirthDateWidget.validate().isValid
                & genderView.isSelected()
                & mRegLocationWidget.validate().isValid) {

            // Disables the form before dispatching; onServiceCallback re-enables it when the
            // result arrives.
            mFormEnabled.setValue(false);

            User newUser = new User();
            newUser.setOAuthAccounts(mOAuthAccounts.getValue());
            newUser.setEmail(mRegEmailWidget.getValue());
            newUser.setName(mRegNameWidget.getValue());
            newUser.setGender(genderView.getGender());
            newUser.setBirthDate(mRegBirthDateWidget.getValue());
            newUser.setLocation(mRegLocationWidget.getValue());

            // The returned id lets onResume detect a request that is still pending after the
            // fragment is recreated.
            mSignUpRequestId = app().getDependencies().signUp(newUser, mInvitationSender);
            clearError();
            genderView.setError("", false);

        } else if (!genderView.isSelected()) {
            genderView.setError(getString(R.string.signup_gender_required), true);
        }
    }

    @Override
    public void onResume() {

        super.onResume();

        // Re-enables live validation on every resume, because the widgets are rebuilt each time
        // the view is created.
        mRegEmailWidget.validateOnChange();
        mRegNameWidget.validateOnChange();
        mRegBirthDateWidget.validateOnChange();
        mRegLocationWidget.validateOnChange();

        // Keeps the form locked if the submit started before recreation has not finished yet.
        if (getServiceHelper().isPending(mSignUpRequestId)) {
            mFormEnabled.setValue(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Sign-in receives the same advertised user, so that screen can show the same context.
        if (item.getItemId() == R.id.action_sign_in) {
            Bundle args = new Bundle();
            args.putParcelable(AuthActivity.PARAM_ADVERTISED_USER, getArguments().getParcelable(AuthActivity.PARAM_ADVERTISED_USER));
            getLansadexActivity().open("sign_in", args);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Either button id triggers the same submit path.
            case R.id.btnSignUp:
            case R.id.signUpSubmitButton:
                doManualSignUp();
                break;
        }
    }

    /**
     * Shows a dialog, then maps server field keys to widgets; cityId is shown on the location
     * field with a local message instead of the server text.
     */
    @Override
    protected void showError(ApiError exception) {

        showErrorDialog(exception);

        if (exception.hasInputErrorFor("email")) {
            mRegEmailWidget.setError(exception.getInputErrorFor("email").get());
        }

        if (exception.hasInputErrorFor("name")) {
            mRegNameWidget.setError(exception.getInputErrorFor("name").get());
        }


        if (exception.hasInputErrorFor("birthday")) {
            mRegBirthDateWidget.setError(exception.getInputErrorFor("birthday").get());
        }
        if (exception.hasInputErrorFor("gender")) {
            genderView.setError(exception.getInputErrorFor("gender").get(), true);
        }

        if (exception.hasInputErrorFor("cityId")) {
            mRegLocationWidget.setError(getString(R.string.sign_up_location_required));
        }
    }

    @Override
    public void onPause() {
        hideKeyboard();
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_LOCATION && resultCode == Activity.RESULT_OK) {
            // Only a confirmed pick replaces the location; a cancelled picker leaves the previous
            // value untouched.
            mRegLocationWidget.setValue((Address) data.getParcelableExtra(PickLocationActivity.RESULT_PARAM_ADDRESS));
        }
    }

    @Override
    public void onServiceCallback(int requestId, Intent intent, int resultCode, Bundle data) {

        // Results are matched by action rather than by request id, so any sign-up result
        // re-enables this form.
        if (SignUpAction.ACTION.equals(intent.getAction())) {

            // 0 marks that no request is in flight.
            mSignUpRequestId = 0;

            mFormEnabled.setValue(true);

            Account account = (Account) data.getParcelable(ServiceAction.RESULT_ACCOUNT);

            // A result code of 0 means success; any other value is handled as failure.
            if (resultCode == 0) {

                Authorization authorization = (Authorization) data.getParcelable(ServiceAction.RESULT_RESPONSE);
                if (mAuthorizationListener != null) {
                    Bundle args = new Bundle();
                    args.putParcelable(AuthActivity.PARAM_ADVERTISED_USER, advertisedUser);
                    mAuthorizationListener.onRegistered(account, authorization, args);
                }
            } else {
                Throwable exception = (Throwable) data.getSerializable(ServiceAction.RESULT_EXCEPTION);
                if (mAuthorizationListener != null) {
                    mAuthorizationListener.onRegistrationFailed(account, exception);
                }

                if (exception != null) {
                    if (exception instanceof ApiError) {

                        ApiError apiError = (ApiError) exception;

                        LansadexDialogFragment.LansadexDialogBuilder builder = new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                                .withTarget(this)
                                .cancelable()
                                .withIcon(R.drawable.error)
                                .withNegativeButton(R.string.cancel);

                        Map<String, String> inputErrors = apiError.getInputErrors();

                        // Without field errors, the dialog is built from the exception; otherwise
                        // its title is the exception message and its body is the first field error
                        // the map yields.
                        if (inputErrors == null || inputErrors.isEmpty()) {
                            builder.withException(apiError);
                        } else {
                            builder.withTitle(exception.getMessage())
                                   .withMessage(apiError.getInputErrors().entrySet().iterator().next().getValue());
                        }

                        builder.show();
                    } else {
                        showError(exception);
                    }
                } else {
                    // Failure without an exception still gets a generic message.
                    showError("Authorization failed, please try again later");
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.d(TAG, "onSaveInstanceState");
        outState.putInt(STATE_SIGN_UP_REQUEST_ID, mSignUpRequestId);
        // The value is copied into an ArrayList because putParcelableArrayList accepts only that
        // type.
        outState.putParcelableArrayList(STATE_OAUTH_ACCOUNTS, new ArrayList<>(this.mOAuthAccounts.getValue()));
        // Uses the same pattern that onCreate parses, so the date survives recreation.
        outState.putString(STATE_BIRTHDATE, StringUtils.formatDate(mRegBirthDate.getValue(), new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)));
        outState.putParcelable(STATE_LOCATION, mRegLocation.getValue());
        // Saved as text and read back with User.Gender.find; a null gender is stored as null.
        outState.putString(STATE_GENDER, mRegGender.getValue() != null ? mRegGender.getValue().toString() : null);
        outState.putString(STATE_NAME, mRegName.getValue());
        outState.putString(STATE_EMAIL, mRegEmail.getValue());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void OnGenderChanged(User.Gender gender) {
        // Each change installs a new observable, which onSaveInstanceState then reads; the view
        // may not exist yet, hence the null check.
        mRegGender = new ObservableValue<User.Gender>(gender);
        if (genderView != null) {
            genderView.setSelected(gender);
        }
    }

    /**
     * Implemented by the injected registration listener; onRegistered receives a bundle carrying
     * the advertised user.
     */
    public interface OnRegisterListener {
        public void onRegistered(Account account, Authorization authorization, Bundle args);

        public void onRegistrationFailed(Account account, Throwable exception);
    }

    /**
     * The cast requires a host activity that implements ComponentProvider and provides a
     * SignUpComponent.
     */
    public SignUpComponent component() {
        return (SignUpComponent) ((ComponentProvider) getActivity()).component();
    }
}
