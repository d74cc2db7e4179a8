/*
 * Shows a form for reporting another user, with a reason, a message and a "block" choice, and
 * sends it to the API. onCreate restores the three form values from saved state, or starts them
 * empty. onCreateView swaps those plain holders for binders tied to the dropdown, text field and
 * checkbox, carrying the current values across. onActivityCreated injects the services, then
 * combines the profile summary, app meta and any existing report to fill the header, load the
 * reason choices and prefill the form. onClick validates and submits, and onDestroyView cancels
 * both request holders, which onActivityCreated must have created first.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.binding.observable.core.BooleanSubject;
import com.binding.observable.core.CheckBoxBinder;
import com.binding.observable.core.ObservableValue;
import com.binding.observable.core.Subject;
import com.binding.observable.core.ButtonTextBinder;
import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.ReportAndBlockFragmentComponent;
import com.lansadex.android.util.RxFunctions;
import com.lansadex.android.util.SimpleErrorHandler;
import com.lansadex.android.exception.UnauthorizedException;
import com.lansadex.android.model.AppMeta;
import com.lansadex.android.model.BasicStringItem;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.User;
import com.lansadex.android.model.UserReport;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.ui.form.DropdownWidget;
import com.lansadex.android.ui.form.RequiredValidator;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.SerialSubscription;

public class ReportAndBlockFragment extends AbstractAuthorizedAccountFragment
        implements View.OnClickListener, ComponentProvider<ReportAndBlockFragmentComponent> {
    /**
     * Bundle keys: the first one names the required fragment argument, and the other three name
     * the saved-state entries written in onSaveInstanceState.
     */
    public static final String TAG = "ReportAndBlockFragment";
    public static final String PARAM_TARGET_USER_ID = "com.lansadex.android.params.".concat("TARGET_USER_ID");
    public static final String STATE_PARAM_REASON = "com.lansadex.android.params.".concat("REASON");
    public static final String STATE_PARAM_MESSAGE = "com.lansadex.android.params.".concat("MESSAGE");
    public static final String STATE_PARAM_BLOCK = "com.lansadex.android.params.".concat("BLOCK");

    /**
     * Holds submit requests started from onClick. It is created in onActivityCreated and
     * unsubscribed in onDestroyView.
     */
    private CompositeSubscription subscriptions;

    @Inject protected ApiService mApiService;
    @Inject protected Picasso mPicasso;
    @Inject protected Scheduler mBackgroundScheduler;

    /**
     * Id of the user being reported, taken from the arguments. onCreate rejects a missing id, so
     * it is never null after onCreate.
     */
    private String mReportedUserId;
    /**
     * The three form holders start as plain values in onCreate and are replaced in onCreateView by
     * widget-bound holders. Every later read and write therefore goes through the widgets.
     */
    private ObservableValue<String> mReportMessage;
    private ObservableValue<BasicStringItem> mReportReason;
    private Subject<Boolean> mReportBlock;
    private SerialSubscription mLoadUserSubscription;
    private DropdownWidget<BasicStringItem> mReportReasonWidget;

    /**
     * Puts the id into the arguments bundle, which is the only way onCreate receives it.
     */
    public static ReportAndBlockFragment newInstance(String userId) {
        ReportAndBlockFragment fragment = new ReportAndBlockFragment();
        Bundle arguments = new Bundle();
        arguments.putString(PARAM_TARGET_USER_ID, userId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public ReportAndBlockFragmentComponent component() {
        // The host activity must implement ComponentProvider and return a
        // ReportAndBlockFragmentComponent; otherwise these casts throw ClassCastException.
        return (ReportAndBlockFragmentComponent) ((ComponentProvider) getActivity()).component();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setListenMmService(true);
        setShowProgress(true);

        // Throws NullPointerException when the fragment has no arguments or no target id, so the
        // fragment must be built through newInstance.
        Bundle arguments = Preconditions.checkNotNull(getArguments(), "arguments required");
        mReportedUserId = Preconditions.checkNotNull(arguments.getString(PARAM_TARGET_USER_ID));

        if(savedInstanceState != null) {
            // Bundle.getParcelable returns null when no reason was saved, so the restored reason
            // can be empty.
            mReportReason = new ObservableValue<BasicStringItem>(savedInstanceState.<BasicStringItem>getParcelable(STATE_PARAM_REASON));
            // A missing message falls back to "", so the message holder never starts as null.
            mReportMessage = new Subject<String>(MoreObjects.firstNonNull(savedInstanceState.getString(STATE_PARAM_MESSAGE), ""));
            mReportBlock = new BooleanSubject(savedInstanceState.getBoolean(STATE_PARAM_BLOCK));
        } else {
            mReportReason = new ObservableValue<BasicStringItem>();
            mReportMessage = new Subject<String>("");
            mReportBlock = new BooleanSubject(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.report_and_block, container, false);

        // The dropdown starts with an empty list, because the reasons arrive later from app meta.
        // The validator makes a chosen reason mandatory before submit.
        mReportReasonWidget = (DropdownWidget<BasicStringItem>) new DropdownWidget<BasicStringItem>(view.findViewById(R.id.reportReason),
                new ArrayList<BasicStringItem>())
                .withCaption(R.string.report_season_label)
            .withValidator(new RequiredValidator<BasicStringItem>(true)
                .setRequiredErrorMessage(getString(R.string.report_error_reason_required)));
        // The restored reason is first copied into the widget. The holder is then replaced by the
        // widget's own binding, so later setValue calls update the dropdown.
        mReportReasonWidget.setValue(mReportReason.getValue());
        mReportReason = mReportReasonWidget.getValueBinding();
        // Stays disabled until the load request supplies the reason list.
        mReportReasonWidget.setEnabled(false);

        EditText reportMessage = (EditText)view.findViewById(R.id.reportMessage);
        // The new binder is seeded with the previous holder's value, so text restored from saved
        // state appears in the EditText. The checkbox below works the same way.
        mReportMessage = new ButtonTextBinder(mReportMessage.getValue(), reportMessage);

        CheckBox reportBlock = (CheckBox)view.findViewById(R.id.reportBlockUser);
        mReportBlock = new CheckBoxBinder(mReportBlock.getValue(), reportBlock);

        final View existsError = view.findViewById(R.id.reportAlreadyExistsError);
        // The layout may lack this view; when it is present, it stays hidden until an existing
        // report is found.
        if(existsError != null) {
            existsError.setVisibility(View.GONE);
        }

        Button submitButton = (Button) view.findViewById(R.id.reportSubmitButton);
        submitButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Injection runs before anything else, because mApiService and mBackgroundScheduler are
        // used by the request built below.
        component().inject(this);
        super.onActivityCreated(savedInstanceState);
        // Both holders are created here, so onDestroyView relies on this method having run.
        mLoadUserSubscription = new SerialSubscription();
        subscriptions = new CompositeSubscription();

        hideKeyboard();

        final Account account = getAuthorizedActivity().getAccount();
        final ReportAndBlockFragment fragment = this;

        // Emits the profile paired with (app meta, existing report)
        mLoadUserSubscription.set(Observable.combineLatest(
                        mApiService.getProfileSummary(account, mReportedUserId),
                        mAppService.getAppMeta(account),
                        mApiService.getUserReport(account, mReportedUserId, null),
                        RxFunctions.triplePairFunc())
                        .subscribeOn(mBackgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(account, getActivity()))
                .subscribe(pair -> {
                    // combineLatest emits only once each of the three sources has emitted, and
                    // emits again on later emissions. Each emission re-applies the profile, the
                    // reasons and the prefill.
                    fragment.setUserInfo((MaskedProfile) pair.first);
                    fragment.mReportReasonWidget.setEnabled(true);
                    // pair.second is a nested Pair of the app meta and an Optional report, so
                    // these casts depend on the argument order passed to combineLatest.
                    AppMeta appMeta = (AppMeta) ((Pair) pair.second).first;
                    fragment.mReportReasonWidget.setValues(appMeta.getReport().getReasons());

                    View existsError = fragment.getView().findViewById(R.id.reportAlreadyExistsError);
                    Optional existingReport = (Optional) ((Pair) pair.second).second;
                    // When a report already exists, its values are written through the bound
                    // holders so the widgets show them. A missing reason becomes null and a
                    // missing message becomes "".
                    if (existingReport.isPresent()) {
                        UserReport report = (UserReport) existingReport.get();
                        fragment.mReportReason.setValue(report.getReason().orNull());
                        fragment.mReportMessage.setValue(report.getMessage().or(""));
                        fragment.mReportBlock.setValue(report.getBlock());
                        if(existsError != null) {
                            existsError.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if(existsError != null) {
                            existsError.setVisibility(View.GONE);
                        }
                    }
                }, new SimpleErrorHandler(TAG)));
    }

    /**
     * Returns without changes when there is no profile or the view is gone.
     */
    public void setUserInfo(MaskedProfile source){
        if (source == null || getView() == null) {
            return;
        }

        View view = getView();
        ImageView userAvatar = (ImageView) view.findViewById(R.id.user_item_avatar);
        TextView userName = (TextView) view.findViewById(R.id.user_name);
        TextView userAge = (TextView) view.findViewById(R.id.user_age);
        TextView userLocation = (TextView) view.findViewById(R.id.user_location);
        TextView onlineStatus = (TextView) view.findViewById(R.id.user_item_online_icon);

        TextView userNameAgeLocationSeparator = (TextView) view.findViewById(R.id.separator);
        userNameAgeLocationSeparator.setVisibility(View.VISIBLE);

        User user = source.getUser();
        userName.setText(user.getName());
        userAge.setText(String.valueOf(user.getAge()));
        // With no location, the location TextView keeps whatever text the layout gave it.
        if (user.getLocation().isPresent()) {
            userLocation.setText(user.getLocation().get().getCountryName());
        }
        // A missing online status is passed as null, which setStatus shows as offline.
        setStatus(onlineStatus, user.getOnlineStatus().orNull());

        Photo mainPhoto = user.getMainPhoto().orNull();
        // FEMALE.equals(...) is false for a null gender, so any gender other than female,
        // including none, gets the male placeholder.
        int placeholder = User.Gender.FEMALE.equals(user.getUserItemGender()) ? R.drawable.placeholder_female_small
                : R.drawable.placeholder_male_small;
        // With no main photo, a null Uri is passed, so Picasso starts no request and shows the
        // placeholder.
        mPicasso
                .load(mainPhoto != null
                        ? mainPhoto.toUri()
                        : null)
                .fit()
                .centerCrop()
                .placeholder(placeholder)
                .error(R.drawable.placeholder_broken_small)
                .into(userAvatar);
    }

    /**
     * The constants are compared with equals on the constant side, so a null status is safe. Null
     * or any status not listed falls through to the offline icon.
     */
    public void setStatus(TextView onlineStatus, User.OnlineStatus status){

        if (User.OnlineStatus.Online.equals(status)) {
            onlineStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.online_circle, 0, 0, 0);
        } else if (User.OnlineStatus.Away.equals(status)) {
            onlineStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.online_wait_circle, 0, 0, 0);
        } else if (User.OnlineStatus.OnMobile.equals(status)) {
            onlineStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_small_online_mobile_offline, 0, 0, 0);
        } else {
            onlineStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.offline_circle, 0, 0, 0);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // After onCreateView these holders are the widget binders, so the values saved are the
        // ones currently on screen.
        savedInstanceState.putParcelable(STATE_PARAM_REASON, mReportReason.getValue());
        savedInstanceState.putString(STATE_PARAM_MESSAGE, mReportMessage.getValue());
        savedInstanceState.putBoolean(STATE_PARAM_BLOCK, mReportBlock.getValue());
    }

    @Override
    public void onClick(View v) {
        // Only the submit button registers this listener.
        if(v.getId() == R.id.reportSubmitButton) {
            // Validation fails when no reason is chosen; the widget shows the required-error
            // message and nothing is sent.
            if (mReportReasonWidget.validate().isValid) {
                UserReport report = new UserReport();
                report.setTargetId(mReportedUserId);
                report.setReason(mReportReason.getValue());
                report.setMessage(mReportMessage.getValue());
                report.setBlock(mReportBlock.getValue());

                final Account account = getAuthorizedActivity().getAccount();
                final ReportAndBlockFragment fragment = this;

                // The request is added to subscriptions so that onDestroyView cancels it if it is
                // still running.
                subscriptions.add(mApiService.submitReport(account, report)
                        .subscribeOn(mBackgroundScheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(account, getActivity()))
                        .subscribe(userReport -> {
                            // On success, the form is refreshed from the report the server returns
                            // rather than from what was sent.
                            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.message_user_reported), Toast.LENGTH_SHORT).show();
                            fragment.mReportReason.setValue(userReport.getReason().orNull());
                            fragment.mReportMessage.setValue(userReport.getMessage().or(""));
                            fragment.mReportBlock.setValue(userReport.getBlock());
                        }, new SimpleErrorHandler(TAG) {
                            @Override
                            public void call(Throwable e) {
                                // The base handler logs the error. showError is skipped for
                                // UnauthorizedException, which the UnauthorizedHandler upstream
                                // deals with.
                                super.call(e);
                                if (!(e instanceof UnauthorizedException)) {
                                    ReportAndBlockFragment.this.showError(e);
                                }
                            }
                        }));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // An unsubscribed CompositeSubscription immediately unsubscribes anything added later. A
        // new view therefore depends on onActivityCreated creating fresh holders.
        mLoadUserSubscription.unsubscribe();
        subscriptions.unsubscribe();
    }
}
