/*
 * Shows the account's membership state: whether the user is VIP, the package name and expiry date,
 * an upgrade button, and a switch that offers to contact support. onActivityCreated injects
 * dependencies from the host activity's component, then starts the profile load and an app-meta
 * load. getPaymentData reuses or creates a profile request kept in an injected AtomicHolder and
 * fills in VIP subscription products from two billing services. It renders the result or the error
 * on the main thread, and destroyLoader empties the holder when the load ends. Both subscriptions
 * are created in onActivityCreated and cancelled in onDestroyView.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.common.base.Optional;
import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.PaymentsSettingsFragmentComponent;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.util.CrashReportConfig;
import com.lansadex.android.util.SimpleErrorHandler;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.model.AppMeta;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Product;
import com.lansadex.android.model.User;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.BillingApi;
import com.lansadex.android.service.ProductService;
import com.lansadex.android.service.PurchaseService;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.service.SettingsService;
import com.lansadex.android.service.UserService;
import com.lansadex.android.util.AtomicHolder;
import com.squareup.leakcanary.RefWatcher;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.SerialSubscription;

public class PaymentsSettingsFragment extends AbstractAuthorizedAccountFragment
	implements ComponentProvider<PaymentsSettingsFragmentComponent> {
	
    public static final String TAG = "PaymentsSettingsFragment";
    public static final String STATE_LOAD_PENDING = "com.lansadex.android.params.".concat("LOAD_PENDING");
    public static final int CONTACT_US_REQUEST = 1;

    @Inject
    UserService mUserService;
    @Inject
    SettingsService mSettingsService;
    @Inject
    ApiService mApiService;
    @Inject
    EventBus mBus;
    @Inject
    protected Provider<Account> mAccount;
    @Inject
    protected Scheduler mBackgroundScheduler;
    @Inject
    protected PurchaseService mGoogleBillingService;
    @Inject
    protected ProductService mPosBillingService;
    
    private View mErrorView;
    protected TextView mErrorMessage;
    protected Button mRetryButton;

    /**
     * Holder for the pending payments data request.
     */
    @Inject
    @Named("getPaymentsRequest")
    protected AtomicHolder<Observable<MaskedProfile>> mPaymentsRequest;

    /**
     * Reference listener (for debugging memory leaks).
     */
    @Inject
    protected RefWatcher mRefWatcher;
    /**
     * No network snackbar.
     */
    @Inject
    @Named("noNetworkSnackbar")
    protected Provider<Snackbar> mNoNetworkSnackbar;

    @Inject
    protected CrashReportConfig mCrashListener;    
    
    @Inject
    @Named("DEFAULT_PAYMENT_METHOD")
    protected BillingApi.BillingSource defaultPaymentMethod;

    protected ProgressBar mProgressBar;
    protected TextView mNoNetworkText;
    
    protected TextView mExpirationDate;
    protected TextView mPackageName;
    protected View mPaymentInfo;
    Button mBecomeGoldButton;
    CheckBox mPaymentsSwitch;
    /**
     * mSubscription collects the app-meta load; mLoadSubscription holds only the latest profile
     * load.
     */
    private CompositeSubscription mSubscription;
    private SerialSubscription mLoadSubscription;
    /**
     * The pattern is day-month-year, using the default locale captured when the fragment is
     * constructed.
     */
    private DateFormat mDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    private boolean mLoadPending;
    /**
     * Stays absent until the app-meta request emits. The switch dialog and the email intent both
     * check it, so before then unchecking the switch does nothing.
     */
    private Optional<AppMeta> mAppMeta = Optional.<AppMeta>absent();
	protected View mPaymentsSettingsDataContainer;

    
    public static PaymentsSettingsFragment newInstance() {
        return new PaymentsSettingsFragment();
    }

    @Override
    public PaymentsSettingsFragmentComponent component() {
        // Requires the host activity to implement ComponentProvider and return a
        // PaymentsSettingsFragmentComponent, otherwise the casts throw ClassCastException. It must
        // run while the fragment is attached, since getActivity() is null otherwise.
        return (PaymentsSettingsFragmentComponent) ((ComponentProvider) getActivity()).component();
    }   
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        if (savedInstanceState != null) {
            mLoadPending = savedInstanceState.getBoolean(STATE_LOAD_PENDING);
        }        
    }    
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Store Pending load to restore upon view restoring
        outState.putBoolean(STATE_LOAD_PENDING, mLoadPending);     
        super.onSaveInstanceState(outState);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	View rootView = inflater.inflate(R.layout.payments_settings, null);
    	mBecomeGoldButton = ((Button) rootView.findViewById(R.id.becomeGoldButton));
    	mPaymentsSwitch  = ((CheckBox) rootView.findViewById(R.id.paymentsSwitchOff));
    	mPaymentInfo = rootView.findViewById(R.id.payment_info);
    	mPaymentsSettingsDataContainer = rootView.findViewById(R.id.payment_settings_container);
        mProgressBar  = (ProgressBar) rootView.findViewById(R.id.loading_spinner);
        mNoNetworkText = (TextView) rootView.findViewById(R.id.network_error_text);
        mPackageName = (TextView) rootView.findViewById(R.id.package_name);
        mExpirationDate = (TextView) rootView.findViewById(R.id.expiration_date) ;
        mErrorView = rootView.findViewById(R.id.payments_layout_error);
        mErrorMessage = (TextView) rootView.findViewById(R.id.paymentErrorMessage);
        mRetryButton = (Button) rootView.findViewById(R.id.paymentErrorFixItButton);
         
        return rootView;
    }
 
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    	super.onViewCreated(view, savedInstanceState);

        mBecomeGoldButton.setOnClickListener(view1 ->
			getAuthorizedActivity()
				.open("me/membership"));
    	
        // Retry reruns getPaymentData, which replaces any earlier load subscription.
        mRetryButton.setOnClickListener(view12 -> {
            getPaymentData();
        });
        
    	mPaymentsSwitch.setOnCheckedChangeListener((CompoundButton buttonView, boolean
				isChecked) -> {
			// Only unchecking acts, and only after app meta with a config has loaded. The dialog
			// targets this fragment with CONTACT_US_REQUEST, so its button result comes back
			// through onClick.
			if(!isChecked && mAppMeta.isPresent() && mAppMeta.get().getConfig() != null){
				new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
					.withTarget(PaymentsSettingsFragment.this)
					.withTag(LansadexDialogFragment.TAG)
					.withTitle(getString(R.string.payments_settings_dialog_title))
					.withMessage(getString(R.string.payments_sttings_dialog_message,
						mAppMeta.get().getConfig().supportEmail))
					.withPositiveButton(R.string.about_contact_us_button)
					.withNegativeButton(R.string.cancel)
					.withRequestId(CONTACT_US_REQUEST)
					.cancelable()
					.show();
			}
        });
    	
    	((TextView) view.findViewById(R.id.termsAndConditions))
    		.setOnClickListener(v -> {
    			TermsAndConditionsFragment fragment = new TermsAndConditionsFragment();
    			fragment.show(getFragmentManager(), "TermsAndConditionsFragment");
    	});
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	// Injection must come before the code below, because mAppService, mAccount,
    	// mPaymentsRequest and the schedulers stay null until the component fills them.
    	component().inject(this);
    	super.onActivityCreated(savedInstanceState);
    	// Both containers are created fresh each time this runs, because onDestroyView
    	// unsubscribes them. An unsubscribed CompositeSubscription would immediately unsubscribe
    	// anything added to it.
    	mLoadSubscription = new SerialSubscription();
    	mSubscription = new CompositeSubscription();
    	
    	getPaymentData();

    	// Loaded on the background scheduler and delivered on the main thread. Errors go through
    	// UnauthorizedHandler for this account, and whatever it passes on reaches
    	// SimpleErrorHandler.
    	mSubscription.add(mAppService
			.getAppMeta(mAccount.get())
			.subscribeOn(mBackgroundScheduler)
			.observeOn(AndroidSchedulers.mainThread()).onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(),
			getActivity()))
			.subscribe(appMeta -> {
				this.mAppMeta = Optional.<AppMeta>of(appMeta);
			}, new SimpleErrorHandler(TAG)));
    }
    
    private void getPaymentData(){
    	// destroyLoader clears the holder when a load terminates, so a non-null value is an
    	// unfinished request and is resubscribed rather than built again.
    	if(mPaymentsRequest.get() == null){
    		mPaymentsRequest.set(mUserService.getMaskedProfile(
				 	    mAccount.get(),
				 	    "+profile.settings,profile.advanced,profile.meta,profile.location,profile.interests,profile.filter,profile.channelToken"));
    	}

        mPaymentsSettingsDataContainer.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.GONE);
    	
    	// SerialSubscription.set unsubscribes the previous load, so only the most recent
    	// getPaymentData call updates the views.
    	mLoadSubscription.set(mPaymentsRequest.get()
    			.switchMap(paymentSettings -> {
    				Observable<List<Product>> fetch;
		
    				// Non-VIP profiles pass through unchanged. For VIP users the subscription's
    				// product is replaced with the matching product from the billing catalogs.
    				if(paymentSettings.getUser().isVip()){
    	    			// combineLatest emits once both services have emitted, and again whenever
    	    			// either one emits. The map below reruns for each emission.
    	    			fetch = Observable.combineLatest(mGoogleBillingService.fetchProducts(mAccount.get(),
    	    					com.lansadex.android.model.Product.Category.MEMBERSHIP),
    	    	    			mPosBillingService.fetchProducts(mAccount.get(),
    	    	    				com.lansadex.android.model.Product.Category.MEMBERSHIP),
    	    	    			(productsFromGooglePlay, productsFromPos) -> {
    	    						// Google Play products come first, then POS ones; for example,
    	    						// Play [A, B] and POS [C] give [A, B, C].
    	    						List<Product> productsList = new ArrayList<>();
    	    						productsList.addAll(productsFromGooglePlay);
    	    						productsList.addAll(productsFromPos);
    	    						return productsList;
    			        });
    					
        			return fetch.map(products -> {
			
						User user = paymentSettings.getUser();
						
						com.lansadex.android.model.Product product = user.getSubscription().getProduct();
			
						// The first product with the same id replaces the subscription's product.
						// For example, if the subscription holds id C, the C object from the
						// merged list is used; with no match, the original product is kept.
						for(com.lansadex.android.model.Product item : products){
							if(item.getId().equals(product.getId())){
								product = item;
								break;
							}
						}
			
						// The profile is changed in place and emitted again, so the subscriber
						// sees the replaced product.
						user.getSubscription().setProduct(product);
			
						return paymentSettings;
					});
    			}else{
    				return Observable.just(paymentSettings);
    			}
    		})
			.subscribeOn(mBackgroundScheduler).observeOn(AndroidSchedulers.mainThread())
			.doOnError(new SimpleErrorHandler(TAG))
			.onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), getActivity()))
			.doOnTerminate(() -> destroyLoader())
    		.subscribe(paymentSettings -> {
	
		            // Runs on the main thread. The spinner and error view are hidden and the
		            // container is shown before the user null check, so a profile without a user
		            // leaves an empty container.
		            final User user = paymentSettings.getUser();
					mProgressBar.setVisibility(View.GONE);
					mErrorView.setVisibility(View.GONE);
		            mPaymentsSettingsDataContainer.setVisibility(View.VISIBLE);
		            if(user != null){
		            	mBecomeGoldButton.setVisibility(user.isVip() ? View.GONE : View.VISIBLE);
		            	mPaymentInfo.setVisibility(user.isVip() ? View.VISIBLE : View.GONE);
		        	
		            	if(user.isVip() && user.getSubscription() != null){

		            		final com.lansadex.android.model.Product product =
										user.getSubscription().getProduct();
		        		
		            		// Only the text before the first "(" is shown, so a title "Gold (1
		            		// month)" displays "Gold " with its trailing space. A title without
		            		// "(" is shown whole, and a missing product gives an empty name.
		            		final String[] title = product != null ? product.getTitle()
									.split("\\(") : null;
		            			mPackageName.setText(
		            					product != null ? title[0] : "");
		            		// A missing expiry date is formatted as an empty string inside
		            		// expired_at_message rather than hiding the text.
		            		final Date expiredAt = user.getSubscription().getExpiredAt();

		            		mExpirationDate.setText(getString(
									R.string.expired_at_message, expiredAt != null
										? mDateFormat.format(expiredAt) : ""));
		            	}
				 }
    		}, new SimpleErrorHandler(TAG) {
				@Override
				public void call(final Throwable e) {
					super.call(e);
					// Every error that reaches this handler shows the error view, after
					// SimpleErrorHandler's own handling has run.
					mErrorView.setVisibility(View.VISIBLE);
					if (e instanceof NetworkException) {
						mPaymentsSettingsDataContainer.setVisibility(View.GONE);
						mProgressBar.setVisibility(View.GONE);
						// Each network error shows the Snackbar returned by a new get() on the
						// provider.
						final Snackbar snackbar = mNoNetworkSnackbar.get();
						snackbar.show();
						mErrorMessage.setText(R.string.error_no_internet);
					} else if (e instanceof ApiError &&
						((ApiError) e).getPopupId() != null) {
						// The dialog is shown only while the fragment is resumed. An ApiError with
						// a popup id while paused changes nothing beyond the error view.
						if (isResumed()) {
							new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
								.withException(e).cancelable().show();
							}
					} else {
						mErrorMessage.setText(R.string.error_generic);
					}
				}
			}));
    }
    
    @Override
    public void onClick(DialogFragment dialog, int resultCode, int requestId) {
        super.onClick(dialog, resultCode, requestId);
        
        switch (requestId) {
	        case CONTACT_US_REQUEST:
	            // Only the positive button (RESULT_OK) of the contact dialog acts, and only with
	            // app meta loaded; other request ids have no effect here.
	            if (resultCode == Activity.RESULT_OK && mAppMeta.isPresent() &&
					mAppMeta.get()
					.getConfig() != null) {
					final Intent emailIntent = new Intent(Intent.ACTION_SEND);
					// The message/rfc822 type limits the chooser to email apps. EXTRA_EMAIL
					// expects a String array, hence the one-element array.
					emailIntent.setType("message/rfc822");
					emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{
						mAppMeta.get().getConfig().supportEmail });
	                try {
	                	startActivity(Intent.createChooser(emailIntent,
								getString(R.string.send_support_email_chooser_title)));
	                } catch (ActivityNotFoundException ex) {
	                    Toast.makeText(getActivity(), getString(R.string.error_no_email_client),
								Toast.LENGTH_SHORT).show();
	                }
	            }
	            break;
        }
    }    
    
    /**
     * Destroy loader.
     */
    protected void destroyLoader() {
    	// Runs from doOnTerminate, so it executes when the load completes or fails. Emptying the
    	// holder makes the next getPaymentData build a new request instead of reusing the finished
    	// one.
    	mPaymentsRequest.get();
        mPaymentsRequest.set(null);
    }    
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    } 
    
    @Override
    public void onDestroyView() {
        // Unsubscribe the load and app meta subscriptions
        mLoadSubscription.unsubscribe();
        // Stops both loads from touching views that no longer exist; onActivityCreated builds new
        // containers when the view is recreated.
        mSubscription.unsubscribe();
        super.onDestroyView();
    }
}
