/*
 * Shows a full-screen, untitled dialog with a user's avatar, name, age and location, a countdown
 * to a given time split into hours, minutes and seconds, and a list of membership products. The
 * order of steps matters. onAttach injects the account provider and the billing service,
 * onCreateView builds the binding and starts the product fetch, and onViewCreated reads the
 * arguments to fill in the user and start the timer. The binding, the fetch subscription and the
 * timer are tied to the view and are torn down in onDestroyView. Tapping a product opens
 * CheckoutCreditCardActivity with that product and closes the dialog.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lansadex.R;
import com.lansadex.android.databinding.ProductsBaseBinding;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.DailyChatLimitComponent;
import com.lansadex.android.util.SimpleErrorHandler;
import com.lansadex.android.util.ProductDurationComparator;
import com.lansadex.android.util.UiHelper;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.Product;
import com.lansadex.android.model.User;
import com.lansadex.android.service.ProductService;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.ui.widget.ProductChatAdapter;
import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.SerialSubscription;

public class DailyChatLimitDialogFragment extends DialogFragment implements ComponentProvider<DailyChatLimitComponent> {

    public static final String TAG = DailyChatLimitDialogFragment.class.getSimpleName();

    /**
     * The keys have no separator; this one is "com.lansadexEXTRA_USER".
     */
    private static final String EXTRA_USER = "com.lansadex".concat("EXTRA_USER");
    /**
     * Uses the same prefix with no separator as EXTRA_USER.
     */
    private static final String EXTRA_COUNTDOWN_TIME = "com.lansadex".concat("EXTRA_COUNTDOWN_TIME");
    /**
     * Interval between timer ticks, one second, so the seconds slot updates once per second.
     */
    private static final int TIME_INTERVAL_MILLISECONDS = 1000;
    /**
     * Shown in all three countdown slots once the target time has been reached or has already
     * passed.
     */
    private static final String EMPTY_COUNTDOWN = "00";

    @Inject
    protected Provider<Account> mAccount;

    @Inject
    protected ProductService mPosBillingService;

    private ProductsBaseBinding binding;
    /**
     * Setting a new subscription on a SerialSubscription unsubscribes the previous one. A retry
     * therefore replaces any fetch still running instead of running beside it.
     */
    private SerialSubscription loadSubscription;

    private ProductChatAdapter adapter;

    private CountDownTimer mCountDownTimer;

    /**
     * The only value written under this key is an empty Bundle.
     */
    private static final String PARAM_PRODUCTS = "com.lansadex.android.params.".concat("PARAM_PRODUCTS");

    /**
     * The arguments are filled only when both user and countdownTime are non-null; otherwise the
     * bundle is empty and requestId is dropped too. In that case onViewCreated reads a null user
     * and a countdown of 0, so it shows neither the user nor the timer.
     */
    public static DailyChatLimitDialogFragment newInstance(int requestId, User user, Date countdownTime) {
        Bundle args = new Bundle();
        if (user != null && countdownTime != null) {
            args.putInt(BaseDialogFragment.EXTRA_REQUEST_ID, requestId);
            args.putInt(BaseDialogFragment.EXTRA_CONTENT_RES_ID, R.layout.alert_dialog);
            args.putInt(LansadexDialogFragment.EXTRA_ICON_LAYOUT_RES_ID, R.layout.count_down_dialog_fragment);
            args.putParcelable(EXTRA_USER, user);
            // Stored as epoch milliseconds. startTimer later subtracts the current time from this
            // value.
            args.putLong(EXTRA_COUNTDOWN_TIME, countdownTime.getTime());
        }
        DailyChatLimitDialogFragment fragment = new DailyChatLimitDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public DailyChatLimitComponent component() {
        return (DailyChatLimitComponent) ((ComponentProvider) getActivity()).component();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Injects in onAttach, which comes before onCreateView, so mPosBillingService and mAccount
        // are set before fetch() uses them.
        component().inject11(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A new instance is made for each view. The previous one was unsubscribed in
        // onDestroyView, and an unsubscribed SerialSubscription would unsubscribe anything set on
        // it afterwards.
        loadSubscription = new SerialSubscription();

        binding = DataBindingUtil.inflate(inflater, R.layout.count_down_dialog_fragment, container, false);

        View v = binding.f();

        binding.userThumb.close.setOnClickListener(listener -> dismiss());

        RecyclerView productsList = ((RecyclerView) v.findViewById(R.id.products_list));

        productsList.setLayoutManager(new LinearLayoutManager(getContext()));
        productsList.setHasFixedSize(true);

        adapter = new ProductChatAdapter(getActivity());
        // Item clicks go to onPress with the tapped product; the view and position are ignored.
        adapter.setOnProductItemClickListener((vv, product, pos) -> DailyChatLimitDialogFragment.this.onPress(product));
        productsList.setAdapter(adapter);

        binding.paymentError.retryButton.setOnClickListener(listener -> fetch());

        // The fetch starts here, before onViewCreated reads the arguments, so the product list
        // loads alongside the user and timer setup.
        fetch();

        return binding.f();

    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // DialogFragment shows its dialog in super.onStart, so the window exists at this
            // point. Setting MATCH_PARENT here overrides the default wrap-content window size.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getDialog() != null && getDialog().getWindow() != null) {
            // A color value of 0 is fully transparent, so only the layout's own background is
            // drawn.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before content is set, which is why this is done here
        // before the dialog is returned to DialogFragment.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Returns 0 when the key is absent, and 0 is treated below as "no countdown".
        Long countdownTime = getArguments().getLong(EXTRA_COUNTDOWN_TIME, 0L);
        User user = getArguments().getParcelable(EXTRA_USER);

        if (user != null) {
            setAvatar(user);
            setInfo(user);
        }

        if (countdownTime != 0L) {
            startTimer(countdownTime);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops further onTick calls that would otherwise write to a binding whose view
        // is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        // Drops any fetch still in flight, so its callbacks cannot reach the adapter or the
        // binding after the view is destroyed.
        loadSubscription.unsubscribe();
    }

    private void setInfo(User user) {
        String age = String.valueOf(user.getAge());
        // Name and age joined by a comma, for example a name followed by ", 27".
        String displayName = String.format("%s, %s", user.getName(), age);
        binding.userThumb.setName(displayName);

        // If no location is present the status text is not set, and the layout's value stays.
        if (user.getLocationString().isPresent()) {
            String location = (String) user.getLocationString().get();
            binding.userThumb.setStatusText(location);
        }

        TextView displayView = binding.userThumb.nameText;
        TextView badge = binding.userThumb.badgeView;

        // orNull passes null to the helper when the user has no online status.
        UiHelper.showStatusDrawable(displayView, (User.OnlineStatus) user.getOnlineStatus().orNull());
        UiHelper.showUserBadge(badge, user);

        binding.b();
    }

    private void setAvatar(User user) {
        Photo photo = (Photo) (user.getMainPhoto().orNull());

        User.Gender gender = user.getGender();
        int placeholder;
        // UNKNOWN maps to the broken-image placeholder and MALE to the male placeholder; every
        // other gender falls through to the female placeholder.
        if (gender.equals(User.Gender.UNKNOWN)) {
            placeholder = R.drawable.placeholder_broken_small;
        } else if (gender.equals(User.Gender.MALE)) {
            placeholder = R.drawable.placeholder_male_small;
        } else {
            placeholder = R.drawable.placeholder_female_small;
        }

        // The alertIcon view is made visible here because it is reused to hold the user's avatar.
        binding.userThumb.alertIcon.setVisibility(View.VISIBLE);

        // Avatar
        Picasso.with(getActivity().getApplicationContext())
                .load(photo != null ? photo.toUri() : null)
                .placeholder(placeholder)
                .error(R.drawable.placeholder_broken_small)
                .fit()
                .centerCrop()
                .into(binding.userThumb.alertIcon);

        binding.b();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        Bundle state = new Bundle();
        outState.putParcelable(PARAM_PRODUCTS, state);
    }

    /**
     * Each call shows the loading state and replaces any earlier request. The MEMBERSHIP product
     * fetch runs on the io scheduler and delivers results on the main thread, after the error
     * stream passes through the unauthorized handler. On success the products are sorted and
     * shown. On failure the error handler runs, then the error state with the retry button
     * appears.
     */
    public void fetch() {
        setIsLoading(true);
        loadSubscription.set(mPosBillingService.fetchProducts(mAccount.get(), Product.Category.MEMBERSHIP)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), getActivity()))
                .subscribe(products -> {
                    // Sorts the received list in place with ProductDurationComparator before the
                    // adapter's contents are replaced.
                    Collections.sort(products, new ProductDurationComparator());
                    adapter.replaceRange(products);
                    setIsLoading(false);
                }, new SimpleErrorHandler(DailyChatLimitDialogFragment.class.getSimpleName()) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        setFailed();
                    }
                }));
    }

    private void setIsLoading(boolean isLoading) {
        // Entering or leaving the loading state always clears a previous error.
        binding.setHasError(false);
        binding.setLoading(isLoading);

        binding.b();
    }

    private void setFailed() {
        binding.setHasError(true);
        binding.setLoading(false);

        binding.b();
    }

    private void onPress(Product product) {
        // A null product is ignored and the dialog stays open.
        if (product != null) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(getActivity(), CheckoutCreditCardActivity.class);
            // The checkout screen receives the product under the key "product". The dialog is
            // dismissed only after startActivity has been called.
            bundle.putParcelable("product", product);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
            dismiss();
        }
    }

    private void startTimer(Long timeToStart) {
        // Remaining time is the target minus the current time, so a target already passed gives
        // zero or a negative value.
        Long millisToTargetDate = timeToStart - (new Date()).getTime();

        // A non-positive remaining time skips the timer and shows zeros at once.
        if (millisToTargetDate > 0) {
            mCountDownTimer = new CountDownTimer(millisToTargetDate, TIME_INTERVAL_MILLISECONDS) {
                public void onTick(long millisUntilFinished) {
                    long totalSeconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

                    // Example: 3,725,000 ms remaining gives 3725 s, which is 1 hour, 2 minutes
                    // (125 / 60) and 5 seconds, shown as "01", "02", "05". Hours have no upper
                    // cap; %02d only sets a minimum width, so 100 hours shows as "100".
                    long hours = totalSeconds / 3600;
                    long mins = totalSeconds % 3600 / 60;
                    long secs = totalSeconds % 60;

                    // The three bound text slots hold hours, minutes and seconds: title, subtitle
                    // and button text.
                    binding.setTitle(String.format("%02d", hours));
                    binding.setSubtitle(String.format("%02d", mins));
                    binding.setButtonText(String.format("%02d", secs));
                    binding.b();
                }

                public void onFinish() {
                    binding.setButtonText(EMPTY_COUNTDOWN);
                    binding.setTitle(EMPTY_COUNTDOWN);
                    binding.setSubtitle(EMPTY_COUNTDOWN);
                    binding.b();
                }
            };
            mCountDownTimer.start();
        } else {
            binding.setButtonText(EMPTY_COUNTDOWN);
            binding.setTitle(EMPTY_COUNTDOWN);
            binding.setSubtitle(EMPTY_COUNTDOWN);
        }

        binding.b();
    }
}
