/*
 * Edits the signed-in account's search filter: the gender looked for, an age range and a set of
 * interests. On activity creation it either re-renders state restored from the bundle or loads the
 * stored filter and app metadata together. The loaded filter is kept as a baseline, and a separate
 * current filter is changed by the radio group, seek bar and checkboxes. Each edit compares the
 * current filter with the baseline to set the form's changed state. Reset re-renders from the
 * baseline, and accept saves the current filter on a background scheduler, then requests a sync
 * and notifies an optional listener on the host activity.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.c.a.a.s;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.lansadex.R;
import com.lansadex.android.FormListener;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.FilterSettingsFragmentComponent;
import com.lansadex.android.exception.UnauthorizedException;
import com.lansadex.android.model.AppMeta;
import com.lansadex.android.model.BasicStringItem;
import com.lansadex.android.model.User;
import com.lansadex.android.model.UserFilter;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.service.SyncAdapter;
import com.lansadex.android.service.UserService;
import com.lansadex.android.ui.widget.CheckListAdapter;
import com.lansadex.android.ui.widget.RangeSeekBar;
import com.lansadex.android.util.RxFunctions;
import com.lansadex.android.util.SimpleErrorHandler;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Application Filter Settings
 */

public class FilterSettingsFragment extends AbstractAuthorizedAccountFragment implements ComponentProvider<FilterSettingsFragmentComponent>, FormListener {

    /**
     * Optional hook the host activity may implement; onAttach picks it up and onFormAccept calls
     * it after a successful save.
     */
    public interface OnSaveFilterListener {
        void onFilterSaved();
    }

    public static final String TAG = "FilterSettingsFragment";

    /**
     * Bundle keys for the three pieces of state kept across recreation; they share one prefix, so
     * each suffix must stay distinct.
     */
    private static final String STATE_APP_META = "com.lansadex.android.params.".concat("APP_META");
    private static final String STATE_LOADED_FILTER = "com.lansadex.android.params.".concat("LOADED_META");
    private static final String STATE_CURRENT_FILTER = "com.lansadex.android.params.".concat("CURRENT_FILTER");

    public static FilterSettingsFragment newInstance() {
        return new FilterSettingsFragment();
    }

    @Inject protected UserService mUserService;
    @Inject protected AppServiceApi mAppService;
    @Inject protected ApiService mApiService;
    @Inject protected Scheduler mBackgroundScheduler;

    /**
     * Server metadata: updateUi takes the registration age bounds used to clamp the filter from
     * it, and the full list of interests shown as checkboxes.
     */
    private AppMeta mAppMeta;
    /**
     * Filter as last loaded from the service; onFilterChanged compares against it and onFormReset
     * restores it.
     */
    private UserFilter mLoadedUserFilter;
    /**
     * Filter being edited; the UI listeners write into it and onFormAccept saves it.
     */
    private UserFilter mCurrentUserFilter;

    private s mFieldLookFor;

    private RecyclerView mRecyclerView;
    private RangeSeekBar<Integer> mAgeSeekBar;
    private CheckListAdapter mCheckListAdapter;

    private TextView mAgeRangeText;
    /**
     * Holds the load and save subscriptions; it is created in onActivityCreated and unsubscribed
     * in onDestroyView, so onFormAccept relies on onActivityCreated having run.
     */
    private CompositeSubscription subscriptions;

    private OnSaveFilterListener mSavedFilterCallback;

    @Override
    public FilterSettingsFragmentComponent component() {
        // Throws ClassCastException unless the host activity implements ComponentProvider with a
        // FilterSettingsFragmentComponent.
        return (FilterSettingsFragmentComponent) ((ComponentProvider) getActivity()).component();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasFormCab(true);
        // After recreation any of the three may come back null; onActivityCreated reloads from the
        // service unless all three are present.
        if (savedInstanceState != null) {
            mAppMeta = savedInstanceState.getParcelable(STATE_APP_META);
            mLoadedUserFilter = savedInstanceState.getParcelable(STATE_LOADED_FILTER);
            mCurrentUserFilter = savedInstanceState.getParcelable(STATE_CURRENT_FILTER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.filter_settings, container, false);
        mRecyclerView = (RecyclerView) root.findViewById(R.id.interested_in_list);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        return root;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        setupSeekBar(rootView);
        mFieldLookFor = new s((RadioGroup) rootView.findViewById(R.id.fieldLookFor));

        // Choosing a radio button writes the matching gender into the current filter; before the
        // first load the current filter is null, so the choice is not recorded.
        final FilterSettingsFragment self = this;
        ((RadioGroup) mFieldLookFor.a()).setOnCheckedChangeListener((group, checkedId) -> {
            if (mCurrentUserFilter != null) {
                mCurrentUserFilter.setLookingFor(getGender(group));
                self.onFilterChanged(mCurrentUserFilter);
            }
        });
        getFormChangedBinding().isObserving(mFieldLookFor);

        // Starts with empty lists; updateUi fills the interests and the selected items once both
        // the filter and the metadata are known.
        mCheckListAdapter = new CheckListAdapter(new ArrayList<>(), new ArrayList<>());
        mRecyclerView.setAdapter(mCheckListAdapter);
        mCheckListAdapter.setOnCheckboxClickListener((v) -> {
            // The clicked row's tag is read as its index into the adapter's interest list, and the
            // checkbox state after the click decides whether the interest is added or removed.
            int groupItemPosition = (int) v.getTag();
            BasicStringItem currentItem = self.mCheckListAdapter.getInterests().get(groupItemPosition);
            CheckBox cb = (CheckBox) v.findViewById(R.id.checkbox);
            if (cb.isChecked()) {
                self.mCurrentUserFilter.addInterest(currentItem);
            } else {
                self.mCurrentUserFilter.removeInterest(currentItem);
            }
            self.onFilterChanged(self.mCurrentUserFilter);
        });
    }

    @Override
    public void onFormReset() {
        super.onFormReset();
        // Before the first load finishes there is no baseline, so reset does only what the
        // superclass does.
        if (mLoadedUserFilter != null) {
            updateUiWith(mLoadedUserFilter);
        }
    }

    @Override
    public void onFormAccept() {
        User user = new User();
        // The save sends the UserFilter that UserFilter.create returns for the current filter,
        // marked dirty.
        UserFilter filter = UserFilter.create(mCurrentUserFilter);
        filter.setDirty(true);
        user.setUserFilter(filter);

        FilterSettingsFragment self = this;
        Account account = getAuthorizedActivity().getAccount();
        // The work runs on the injected background scheduler and results arrive on the main
        // thread; unauthorized errors go to UnauthorizedHandler before they reach the subscriber.
        subscriptions.add(mUserService.saveUserFilter(account, filter)
                .subscribeOn(mBackgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(account, getActivity()))
                .subscribe(usrFilter -> {
                    self.setFormChangedState(false);
                    SyncAdapter.requestSync(account, 5, new Bundle());
                    if (self.mSavedFilterCallback != null) {
                        self.mSavedFilterCallback.onFilterSaved();
                    }
                }, new SimpleErrorHandler(TAG) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        // On failure the changed state is worked out again from the unsaved edits,
                        // and an error is shown unless the failure is an UnauthorizedException.
                        self.onFilterChanged(self.mCurrentUserFilter);
                        if (!(throwable instanceof UnauthorizedException)) {
                            self.showError(throwable);
                        }
                    }
                }));
    }


    private void onFilterChanged(UserFilter filter) {
        // Changed is true when there is no baseline yet or the two filters differ by equals; for
        // example, dragging the age back to its loaded values marks the form unchanged again.
        setFormChangedState(mLoadedUserFilter == null || !mLoadedUserFilter.equals(filter));
    }

    private void setupSeekBar(View rootView) {
        LinearLayout filterBox = Preconditions.checkNotNull((LinearLayout) rootView.findViewById(R.id.fieldAgeRangeBox));
        mAgeRangeText = Preconditions.checkNotNull((TextView) rootView.findViewById(R.id.fieldAgeRangeText));
        // The bar spans 18 to 60; updateUi then sets the selected range inside it.
        mAgeSeekBar = new RangeSeekBar<>(18, 60, getActivity());
        mAgeSeekBar.setBarColor(getResources().getColor(R.color.seek_bar_progress));
        filterBox.addView(mAgeSeekBar);
        mAgeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                // Only the label follows the thumbs while dragging.
                mAgeRangeText.setText(String.format(getText(R.string.find_age_range_text).toString(), minValue, maxValue));
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                // The filter is written from the bar's selected values only when the touch ends,
                // and then the changed state is worked out again.
                if (mCurrentUserFilter != null) {
                    mCurrentUserFilter.setAge(mAgeSeekBar.getSelectedMinValue(), mAgeSeekBar.getSelectedMaxValue());
                    onFilterChanged(mCurrentUserFilter);
                }
            }
        });
    }

    private void updateUi() {
        if (mAppMeta != null && mCurrentUserFilter != null) {
            // Setting the radio button and the other widgets below can run listeners that mark the
            // form changed, so the state read here is put back at the end.
            Boolean previousFormChangedState = getFormChangedBinding().getValue();

            RadioGroup fieldLookForTarget = ((RadioGroup) mFieldLookFor.a());
            // A missing gender and UNKNOWN both select the Both button.
            User.Gender lookingFor = (User.Gender) mCurrentUserFilter.getLookingFor().orNull();
            if (lookingFor == null) {
                fieldLookForTarget.check(R.id.fieldLookForBoth);
            } else {
                switch (lookingFor) {
                    case MALE:
                        fieldLookForTarget.check(R.id.fieldLookForMale);
                        break;
                    case FEMALE:
                        fieldLookForTarget.check(R.id.fieldLookForFemale);
                        break;
                    case UNKNOWN:
                        fieldLookForTarget.check(R.id.fieldLookForBoth);
                        break;
                    default:
                        break;
                }
            }

            // Clamps the filter's range to the metadata's registration bounds and shows the
            // resulting values; for example, with bounds of 18 to 60 and a filter of 16 to 45,
            // ageFrom becomes 18 and the bar and label show 18 to 45.
            int appMetaSettingsAgeFrom = mAppMeta.getConfig().registrationMinAge;
            int appMetaSettingsAgeTo = mAppMeta.getConfig().registrationMaxAge;
            if (mCurrentUserFilter.getAgeFrom() < appMetaSettingsAgeFrom) {
                mCurrentUserFilter.setAgeFrom(appMetaSettingsAgeFrom);
            } else {
                appMetaSettingsAgeFrom = mCurrentUserFilter.getAgeFrom();
            }

            if (mCurrentUserFilter.getAgeTo() > appMetaSettingsAgeTo) {
                mCurrentUserFilter.setAgeTo(appMetaSettingsAgeTo);
            } else {
                appMetaSettingsAgeTo = mCurrentUserFilter.getAgeTo();
            }

            mAgeSeekBar.setSelectedMinValue(appMetaSettingsAgeFrom);
            mAgeSeekBar.setSelectedMaxValue(appMetaSettingsAgeTo);

            mAgeRangeText.setText(String.format(getText(R.string.find_age_range_text).toString(), appMetaSettingsAgeFrom, appMetaSettingsAgeTo));

            // The adapter's lists are cleared and refilled in place rather than replaced, then
            // redrawn with a single full notify.
            mCheckListAdapter.getInterests().clear();
            mCheckListAdapter.getSelectedItems().clear();
            mCheckListAdapter.getInterests().addAll(mAppMeta.getInterests());
            mCheckListAdapter.getSelectedItems().addAll(mCurrentUserFilter.getInterests());
            mCheckListAdapter.notifyDataSetChanged();

            // restore former form state
            setFormChangedState(previousFormChangedState);
        }
    }

    private void updateUiWith(UserFilter usrFilter) {
        // checkNotNull throws on a null filter; the current filter becomes whatever
        // UserFilter.create returns for the given one, and then the UI is rendered.
        mCurrentUserFilter = UserFilter.create(Preconditions.checkNotNull(usrFilter, "userFilter required"));
        updateUi();
    }

    private User.Gender getGender(RadioGroup genderRadioGroup) {
        // The look-for and who-look-for button ids both map to a gender; any other id, including
        // the Both button or no selection, gives UNKNOWN.
        switch (genderRadioGroup.getCheckedRadioButtonId()) {
            case R.id.fieldLookForMale:
            case R.id.fieldWhoLookForMale:
                return User.Gender.MALE;
            case R.id.fieldLookForFemale:
            case R.id.fieldWhoLookForFemale:
                return User.Gender.FEMALE;
            default:
                return User.Gender.UNKNOWN;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Injection runs before super.onActivityCreated, so the fields the injector also sets on
        // the superclass are in place when the superclass method runs.
        component().inject38(this);
        super.onActivityCreated(savedInstanceState);

        // A new CompositeSubscription is made each time, so a view recreated after onDestroyView
        // can add subscriptions again.
        subscriptions = new CompositeSubscription();
        // When all three values were restored no load is needed, and the restored current filter
        // is rendered with its unsaved edits.
        if (mCurrentUserFilter != null && mLoadedUserFilter != null && mAppMeta != null) {
            updateUiWith(mCurrentUserFilter);
        } else {
            FilterSettingsFragment self = this;
            Account account = getAuthorizedActivity().getAccount();
            // combineLatest emits a pair once both the user filter and the metadata have emitted,
            // and again on each later emission from either source.
            subscriptions.add(Observable.combineLatest(mUserService.getUserFilter(account), mAppService.getAppMeta(account), RxFunctions.pairFunc())
                    .subscribeOn(mBackgroundScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(account, getActivity()))
                    .subscribe(result -> {
                        // Optional.get requires the user filter to be present. The baseline is
                        // replaced, but a current filter kept from saved state is left alone so
                        // its unsaved edits survive.
                        mLoadedUserFilter = (UserFilter) ((Optional) result.first).get();
                        if (self.mCurrentUserFilter == null) {
                            self.mCurrentUserFilter = UserFilter.create(mLoadedUserFilter);
                        }
                        self.mAppMeta = (AppMeta) result.second;
                        self.updateUi();
                    }, new SimpleErrorHandler(TAG) {
                        @Override
                        public void call(Throwable throwable) {
                            super.call(throwable);
                            // The error is shown only while the fragment is resumed.
                            if (self.isResumed()) {
                                self.showError(R.string.error_failed_to_toad_app_data);
                            }
                        }
                    }));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        // Values may be null if the load had not finished; onCreate and onActivityCreated both
        // handle that.
        state.putParcelable(STATE_APP_META, mAppMeta);
        state.putParcelable(STATE_LOADED_FILTER, mLoadedUserFilter);
        state.putParcelable(STATE_CURRENT_FILTER, mCurrentUserFilter);
        super.onSaveInstanceState(state);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mSavedFilterCallback = (OnSaveFilterListener) activity;
        } catch (ClassCastException e) {
            // do nothing - the save callback is optional.
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels any pending load or save so their callbacks do not touch views after those views
        // are gone.
        subscriptions.unsubscribe();
        super.onDestroyView();
    }

}
