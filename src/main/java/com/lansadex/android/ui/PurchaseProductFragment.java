/*
 * Shows the products of one category for the chosen billing source and runs their checkout.
 * onActivityCreated loads products from two services into mProducts, a map keyed by BillingSource,
 * and onUpdate or changePaymentProvider copy the current source's list into the adapter. A tap
 * calls onCheckout, which opens a checkout route for POS or starts a purchase stream for GOOGLE. A
 * REQUEST_CODE_BUY result is saved through the service helper and its outcome arrives in
 * onServiceCallback, while failures along the way go to onCheckoutError. mSelectedProduct,
 * mPurchaseRequestId and mPaymentProvider link these steps and survive recreation through
 * onSaveInstanceState.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.binding.observable.core.ValueHolder;
import com.lansadex.android.util.Router;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.lansadex.R;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.bus.ProductEvent;
import com.lansadex.android.bus.PurchaseResultEvent;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.PurchaseProductFragmentComponent;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.exception.BillingException;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.model.Product;
import com.lansadex.android.model.Product.Category;
import com.lansadex.android.model.Purchase;
import com.lansadex.android.service.BillingApi.BillingResponse;
import com.lansadex.android.service.BillingApi.BillingSource;
import com.lansadex.android.service.ProductService;
import com.lansadex.android.service.PurchaseService;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.action.ServiceAction;
import com.lansadex.android.ui.widget.ProductAdapter;
import com.lansadex.android.util.CrashReportConfig;
import com.lansadex.android.util.ProductCreditsComparator;
import com.lansadex.android.util.ProductDurationComparator;
import com.lansadex.android.util.SimpleErrorHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.SerialSubscription;

/**
 * Implements the adapter's terms callback, so the adapter can reach onTermsEmailClick.
 */
public class PurchaseProductFragment extends AbstractAuthorizedAccountFragment implements ProductAdapter.onAddTermsCallBack {
	public static final String														TAG												= "PurchaseProductFragment";

	/**
	 * Index of the last tapped product in the current source's list. onCheckoutFinished reads it
	 * only when mSelectedProduct is null.
	 */
	private ValueHolder<Integer>													mSelectedProductPosition						= new ValueHolder();
	public static final int															REQUEST_CODE_BUY								= 1001;
	protected TextView																mErrorMessage;
	public static final String														PARAM_PRODUCT_TYPE								= "productType";

	private static final int														REQUEST_CODE_BUY_ERROR							= 1;
	public static final String														EVENT_CREDITS_PURCHASED							= "Credit Purchased";
	public static final String														EVENT_GOLD_MEMBERSHIP_PURCHASED					= "GOLD Membership Purchased";
	public static final String														EVENT_CREDITS_SCREEN_OPEN							= "Credit Purchase Screen Open";
	public static final String														EVENT_GOLD_MEMBERSHIP_SCREEN_OPEN					= "GOLD Membership Purchase Screen Open";
	/**
	 * These saved-state keys share one string prefix. PARAM_PRODUCT_TYPE is left unprefixed so the
	 * saved bundle and the arguments can be read with the same key.
	 */
	private static final String														PARAM_SELECTED_PRODUCT_POSITION					= "com.lansadex.android.params.".concat("PARAM_SELECTED_PRODUCT_POSITION");
	private static final String													PARAM_SAVE_PURCHASE_REQUEST_ID						= "com.lansadex.android.params.".concat("PARAM_SAVE_PURCHASE_REQUEST_ID");
	private static final String													PARAM_PRODUCTS										= "com.lansadex.android.params.".concat("PARAM_PRODUCTS");
	private static final String														STATE_PAYMENT_PROVIDER								= "com.lansadex.android.params.".concat("PAYMENT_METHOD");
	private static final String														PARAM_SELECTED_PRODUCT								= "com.lansadex.android.params.".concat("PARAM_SELECTED_PRODUCT");

	public static final String														EXTRA_PLAY_RESPONSE_CODE							= "RESPONSE_CODE";
	public static final String														EXTRA_PLAY_BUY_INTENT								= "BUY_INTENT";
	protected ProgressBar                                                           mProgressBar;
	private RecyclerView 															mRecyclerView;
	private ProductAdapter 															mProductsListAdapter;
	private Product																	mSelectedProduct;
	/**
	 * Id returned by savePurchase. 0 means no save was started, and onResume and onServiceCallback
	 * compare against it.
	 */
	private int																		mPurchaseRequestId;
	/**
	 * Cache of loaded products per source. A missing key means the source was not loaded yet or
	 * returned no products.
	 */
	private Map<BillingSource,List<Product>> mProducts;
	private Product.Category 														mProductCategory;
	/**
	 * Set in onCreate to 1 for CREDITS and 2 for any other category, then passed to the adapter.
	 */
	private int																		mViewMode;
	protected Button                                                                mRetryButton;
	private View                                                                    mErrorView;
	@Inject protected EventBus														mBus;
	@Inject	 protected Provider<Account>											mAccount;
	@Inject protected ProductService                                                      mPosBillingService;
	@Inject protected PurchaseService                                                     mGoogleBillingService;
	@Named("DEFAULT_PAYMENT_METHOD") 
	@Inject protected BillingSource													defaultPaymentMethod;
	@Inject	protected CrashReportConfig mCrashListener;
	private SerialSubscription mLoadSubscription;
	private CompositeSubscription subscriptions;
	private Optional<OnCheckoutListener> mCheckoutListener = Optional.absent();
	@Named("noNetworkSnackbar")
	@Inject protected Provider<Snackbar> mNoNetworkSnackbar;
	private SerialSubscription buySubs;
	private BillingSource mPaymentProvider;
	@Inject protected UserService userService;
	AppEventsLogger eventLogger;
	public PurchaseProductFragment() {
	}
	/**
	 * Obtain an instance of the fragment.
	 *
	 * @return PurchaseProductFragment instance.
	 */
	public static PurchaseProductFragment newInstance(Product.Category productType) {		
		// The category is stored as its code. onCreate reads it back with
		// Category.fromCode(...).get(), so a code that fromCode does not recognise makes that
		// get() throw.
		PurchaseProductFragment fragment = new PurchaseProductFragment();
		Bundle extra = new Bundle();
		extra.putString(PARAM_PRODUCT_TYPE, productType.code);
		fragment.setArguments(extra);
		return fragment;
	}

	@Override
	public void onAttach(Context activity) {
		// Injection happens here, so every @Inject field is set before onCreate reads
		// defaultPaymentMethod. The host activity must implement ComponentProvider with a
		// PurchaseProductFragmentComponent.
		component().inject8(this);
		super.onAttach(activity);	
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setProgressState(true);
		setListenMmService(true);
		FacebookSdk.sdkInitialize(getActivity().getApplicationContext());
		mProducts = new HashMap<BillingSource,List<Product>>();
		
		eventLogger = AppEventsLogger.newLogger(getActivity().getApplicationContext());
		Optional<BillingSource> paymentProvider;
		if (savedInstanceState != null) {
			if (savedInstanceState.containsKey(PARAM_SELECTED_PRODUCT_POSITION)) {
				mSelectedProductPosition.setValue(Optional.fromNullable(savedInstanceState.getInt(
						PARAM_SELECTED_PRODUCT_POSITION)));
			}
			// Restoring this id lets onResume tell whether a purchase save was still running when
			// the fragment was recreated.
			mPurchaseRequestId = savedInstanceState.getInt(
					PARAM_SAVE_PURCHASE_REQUEST_ID);

			// Keys are the enum names written by onSaveInstanceState, so BillingSource.valueOf
			// maps them back. For example, "GOOGLE" becomes BillingSource.GOOGLE.
			Bundle tmpProducts = savedInstanceState.getParcelable(PARAM_PRODUCTS);
			for (String key : tmpProducts.keySet()) {
				mProducts.put(BillingSource.valueOf(key), tmpProducts.<Product>getParcelableArrayList(key));
			}
			paymentProvider = BillingSource.fromValue(savedInstanceState.getString(STATE_PAYMENT_PROVIDER));
			mSelectedProduct = savedInstanceState.getParcelable(PARAM_SELECTED_PRODUCT);
		} else {
			paymentProvider = Optional.fromNullable(defaultPaymentMethod);
		}
		mPaymentProvider = paymentProvider.isPresent() ? paymentProvider.get() : BillingSource.GOOGLE;
		// onSaveInstanceState writes the category under the same key as the arguments, so either
		// bundle serves here.
		Bundle arguments = MoreObjects.firstNonNull(savedInstanceState, getArguments());
		mProductCategory = Category.fromCode(arguments.getString(PARAM_PRODUCT_TYPE)).get();	
		String event = Category.CREDITS.equals(mProductCategory) ?
				EVENT_CREDITS_SCREEN_OPEN : EVENT_GOLD_MEMBERSHIP_SCREEN_OPEN;
		// For example, CREDITS gives mode 1 and any other category gives mode 2.
		mViewMode = (!Category.CREDITS.equals(mProductCategory)) ? 2 : 1;
		eventLogger.logEvent(event);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.product_list,
				container, false);
		mRecyclerView = (RecyclerView) view
				.findViewById(R.id.products_list);
		mProgressBar = (ProgressBar)view.findViewById(R.id.loading_spinner);
		mErrorMessage = (TextView)view.findViewById(R.id.paymentErrorMessage);
		// A one-column grid with vertical orientation lays items out as a plain vertical list.
		RecyclerView.LayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 1);
		((GridLayoutManager)linearLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
		mErrorView = view.findViewById(R.id.payments_layout_error);
		mRetryButton = ((Button)view.findViewById(R.id.paymentErrorFixItButton));
		mRecyclerView.setLayoutManager(linearLayoutManager);
		mRecyclerView.setHasFixedSize(true);
		// Gives the adapter a non-null list for the current source even before anything has
		// loaded.
		if (mProducts.get(mPaymentProvider) == null)
			mProducts.put(mPaymentProvider, new ArrayList<Product>());
		mProductsListAdapter = new ProductAdapter(mProducts.get(mPaymentProvider), getActivity(), this);
		mProductsListAdapter.setViewMode(mViewMode);
		mProductsListAdapter.setPaymentProvider(mPaymentProvider);
		// The payment radio group in the adapter switches the source. Checked ids other than these
		// two are ignored.
		mProductsListAdapter.setOnRadioButtonClickListener((radioGroup, checkedId) -> {
			switch (checkedId) {
				case R.id.paymentMethodCreditCard:
					onPaymentProviderChanged(BillingSource.POS);
					break;
				case R.id.paymentMethodGoogleWallet:
					onPaymentProviderChanged(BillingSource.GOOGLE);
					break;
			}
		});
		mRecyclerView.setAdapter(mProductsListAdapter);
		// The position comes from matching the item's id in the adapter list. If no id matches
		// (-1), the position the adapter passed is used instead.
		mProductsListAdapter.setOnProductItemClickListener((v, item, position) -> {
			if (item != null && mProductsListAdapter.getProducts().size() > 0
				) {
				int selectedProductPosition = getProductPosition(item);
				if(selectedProductPosition != -1) {
					mSelectedProductPosition.setValue(Optional.of(selectedProductPosition));
				} else {
					mSelectedProductPosition.setValue(Optional.of(position));
				}
				onCheckout(item, mPaymentProvider);
			}
		});
		// The free button opens a different route per category, each with an empty context bundle.
		mProductsListAdapter.setOnFreeButtonClickListener((view2) -> {
			if (Category.CREDITS.equals(mProductCategory)) {
				Bundle context = new Bundle();
				getLansadexActivity().open("me/credits/free", context, 0);
			} else {
				Bundle context = new Bundle();
				getLansadexActivity().open("free_vip", context, 0);
			}
		});
		this.mRetryButton.setOnClickListener((v) -> {
			getProductsInfo();
		});
		return view;
	}

	/**
	 * Linear scan that returns the first index whose id equals the product's id, or -1 when none
	 * matches. Each listed product's getId() is dereferenced, so it must not be null.
	 */
	public int getProductPosition(Product product) {
		List<Product> products = mProductsListAdapter.getProducts();
		for (int position = 0; position < products.size(); position++) {
			if (products.get(position).getId().equals(product.getId())) {
				return position;
			}
		}
		return -1;
	}

	public void onCheckout(final Product product, final BillingSource provider) {
		// Stored before any branch, so onCheckoutFinished, onCheckoutError and onServiceCallback
		// all report this product.
		mSelectedProduct = product;
		switch (provider){
			case POS:
				Bundle context = new Bundle();
				context.putParcelable("product", product);
				// Fills :productId in the credit-card checkout route and passes the product itself
				// as a parcel.
				getLansadexActivity().open(Router.RouteBuilder.build("products/:productId/checkout/credit_card", product.getProductId()), context);
				break;
			case GOOGLE:
				// Takes the first current user only and passes the activity through a
				// WeakReference, so the purchase call holds no strong reference to it. The emitted
				// result is ignored and errors go to onCheckoutError. set() unsubscribes any
				// earlier purchase stream.
				buySubs.set(userService.getCurrentUser()
        			.take(1)
            		.flatMap(user -> mGoogleBillingService.purchaseProduct(new WeakReference<Activity>(getActivity()), user.getId(), product))
            		.subscribe(result -> {
            		}, new SimpleErrorHandler(TAG) {
        				@Override
        				public void call(Throwable throwable) {
        					super.call(throwable);
        					onCheckoutError(throwable);
        				}
        			}));
				break;
			default:
				throw new IllegalArgumentException("UNKNOWN payment provider " + provider);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cancels an in-flight purchase stream. onResume creates a fresh SerialSubscription
		// because an unsubscribed one immediately unsubscribes anything set on it later.
		buySubs.unsubscribe();
	}

	@SuppressWarnings("ResourceType")
	protected void onPaymentProviderChanged(BillingSource paymentProvider) {
		// RecyclerView throws if notifyDataSetChanged runs during a layout pass. A radio change
		// fired while binding is therefore deferred with post().
		if (mRecyclerView.isComputingLayout()) {
			mRecyclerView.post(() -> {
                changePaymentProvider(paymentProvider);
            });
		} else {
			changePaymentProvider(paymentProvider);
		}
		
	}

	/**
	 * Clears the adapter list, then refills it from the cache. A source with no cached list leaves
	 * the list empty.
	 */
	private void changePaymentProvider(BillingSource paymentProvider) {
		mPaymentProvider = paymentProvider;
		List<Product> items = mProductsListAdapter.getProducts();
		items.clear();
        mProductsListAdapter.setPaymentProvider(mPaymentProvider);
        if (mProducts.containsKey(mPaymentProvider)) {
            items.addAll(mProducts.get(mPaymentProvider));
        }
        mProductsListAdapter.notifyDataSetChanged();
	}

	public PurchaseProductFragmentComponent component() {
		return (PurchaseProductFragmentComponent) ((ComponentProvider) getActivity()).component();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Holds the ITEM_ALREADY_OWNED query subscriptions. It is created here and released in
		// onDestroyView.
		subscriptions = new CompositeSubscription();
		this.mLoadSubscription = new SerialSubscription();
		// Loads only when either source is missing. A source that came back empty is never stored,
		// so it triggers a reload every time.
		if (!mProducts.containsKey(BillingSource.GOOGLE) || !mProducts.containsKey(BillingSource.POS))
			getProductsInfo();
	}
	
	public void getProductsInfo(){
		setLoading(true);
		this.mErrorView.setVisibility(View.GONE);
		// set() cancels a previous load, so pressing retry never leaves two loads running. Work
		// runs on the io scheduler and results arrive on the main thread.
		this.mLoadSubscription.set(getInventory(this.mAccount.get())
     			.subscribeOn(Schedulers.io())
     			.observeOn(AndroidSchedulers.mainThread())
       			.onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), getActivity()))
       			.filter(products -> products != null && !products.isEmpty())
       			.doOnSubscribe(() -> {
       				// Clears the displayed list when the load is subscribed, before any result
       				// arrives.
       				mProductsListAdapter.getProducts().clear();
       				mProductsListAdapter.notifyDataSetChanged();
       			}) 
       			.doOnTerminate(() -> {
       				mProgressBar.setVisibility(View.GONE);
       			})
       			.subscribe(products -> {
                    mErrorView.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    // putAll merges the results. A source missing from the new result keeps its
                    // earlier cached list.
                    mProducts.putAll(products);
                    onUpdate(); 
       			}, new SimpleErrorHandler(TAG) {
       				@Override
       				public void call(Throwable throwable) {
       					super.call(throwable);
       					// NetworkException hides the list and shows the no-internet text. An
       					// ApiError with a popup id goes to onCheckoutError, which shows a dialog,
       					// but only while resumed. Any other error shows the generic text.
       					mErrorView.setVisibility(View.VISIBLE);
       					if (throwable instanceof NetworkException) {
       						mRecyclerView.setVisibility(View.GONE);
       		                mErrorMessage.setText(R.string.error_no_internet);
       					} else if (throwable instanceof ApiError && ((ApiError)throwable).getPopupId() != null) {
       						if (PurchaseProductFragment.this.isResumed()) {
       							onCheckoutError(throwable);
       						}
       					} else {
       						mErrorMessage.setText(R.string.error_generic);
       					}
       				}
               }));
	}

	/**
	 * Refreshes the adapter from the cache for the current source. If that source has no entry,
	 * the list is left as it is.
	 */
	public void onUpdate() {
        if (mProducts.containsKey(mPaymentProvider)) {
            List<Product> items = mProductsListAdapter.getProducts();
            items.clear();
            items.addAll(mProducts.get(mPaymentProvider));
            mProductsListAdapter.notifyDataSetChanged();
        }
	}

	@Override
	public void onResume() {
		super.onResume();
		// Replaces the subscription released in onPause.
		buySubs = new SerialSubscription();
		// A nonzero id means a save was started. If it is still pending the spinner is shown;
		// otherwise it finished while paused, so the listener or back navigation takes over.
		if (mPurchaseRequestId != 0) {
			if (getServiceHelper().isPending(mPurchaseRequestId)) {
				setLoading(true);
			} else {
				if (mCheckoutListener.isPresent())
					mCheckoutListener.get().onPurchased();
				else
                    getActivity().onBackPressed();
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Other request codes are not handled here.
		if (requestCode == REQUEST_CODE_BUY) {
			setLoading(true);
			onCheckoutFinished(resultCode, data);
		}
	}

    private void onCheckoutFinished(int resultCode, Intent data) {
		// Any result other than RESULT_OK is treated as USER_CANCELED. With RESULT_OK, a non-OK
		// response code becomes a BillingException for that code.
		if (resultCode == Activity.RESULT_OK) {
			int responseCode = data.getIntExtra(EXTRA_PLAY_RESPONSE_CODE, 0);
			
			if (responseCode == BillingResponse.OK.code) {
				String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
				String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
				// Falls back to the restored position when mSelectedProduct is null. For example,
				// position 2 selects the third cached product of the current source.
				Product product = mSelectedProduct != null ? mSelectedProduct 
                            : mProducts.get(mPaymentProvider).get(mSelectedProductPosition.getValue().get());
				// The last argument is true only for INAPP products. The returned id is matched
				// later in onServiceCallback.
				mPurchaseRequestId = getServiceHelper().savePurchase(getAuthorizedActivity().getAccount(), 
                                    purchaseData, signature, 
                                    Product.Type.INAPP.equals(product.getType()));
				// INAPP purchases log the credits event and all other types log the membership
				// event.
				String productName = Product.Type.INAPP.equals(product.getType()) ? EVENT_CREDITS_PURCHASED : EVENT_GOLD_MEMBERSHIP_PURCHASED;
				if(this.eventLogger != null)
					this.eventLogger.logEvent(productName);
				
				//Google log purchase event
				if (BillingSource.GOOGLE.code.equals(mPaymentProvider.code))
					mBus.post(new ProductEvent(mSelectedProduct, mPaymentProvider));
				
			} else {
				onCheckoutError(new BillingException(BillingResponse.fromCode(responseCode)));
			}
		} else {
			onCheckoutError(new BillingException(BillingResponse.USER_CANCELED));
		}

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putString(PARAM_PRODUCT_TYPE, mProductCategory.code);
		if(mSelectedProductPosition.hasValue())
			outState.putInt(PARAM_SELECTED_PRODUCT_POSITION, mSelectedProductPosition.getValue().get());
		outState.putInt(PARAM_SAVE_PURCHASE_REQUEST_ID, mPurchaseRequestId);
		Bundle tmpProducts = new Bundle();
		// Each list is copied into an ArrayList, as putParcelableArrayList requires, under the
		// enum name that onCreate passes to valueOf.
		for (BillingSource key : mProducts.keySet()) {
			tmpProducts.putParcelableArrayList(key.name(), new ArrayList<Product>(mProducts.get(key)));
		}
		outState.putParcelable(PARAM_PRODUCTS, tmpProducts);
		outState.putString(STATE_PAYMENT_PROVIDER, mPaymentProvider.code);
		outState.putParcelable(PARAM_SELECTED_PRODUCT, mSelectedProduct);
		super.onSaveInstanceState(outState);
	}

    /**
     * A PurchaseResultEvent is posted first, carrying the billing result or ERROR for other
     * throwables, and the listener's onError is called. Billing codes then get specific handling.
     * Codes not listed below get nothing further, and a non-billing throwable shows the error
     * dialog and is reported.
     */
    private void onCheckoutError(Throwable exception) {
		boolean isBillingException = exception instanceof BillingException;
		if (isBillingException) {
			mBus.post(new PurchaseResultEvent(mSelectedProduct, 
			                                  ((BillingException)exception).getResult(), 
			                                  mPaymentProvider));
		} else {
			mBus.post(new PurchaseResultEvent(mSelectedProduct, BillingResponse.ERROR, 
			                                  mPaymentProvider));
		}
		if (mCheckoutListener.isPresent())
			mCheckoutListener.get().onError();
		if (isBillingException) {
			int responseCode = ((BillingException)exception).getResult().code;
			// The spinner is cleared before branching. ITEM_ALREADY_OWNED turns it back on until
			// its purchase query terminates.
			setLoading(false);
			if (responseCode == BillingResponse.ITEM_ALREADY_OWNED.code) {
				setLoading(true);
				Account account = getAuthorizedActivity().getAccount();
				// Values from the purchase query are not used here. The subscription is kept so
				// onDestroyView can cancel it.
				this.subscriptions.add((mGoogleBillingService.queryPurchases(account)
		   				.subscribeOn(Schedulers.io())
		   				.observeOn(AndroidSchedulers.mainThread())
		   				.doOnTerminate(() -> setLoading(false))
						.subscribe(purchase ->{
	                }, new SimpleErrorHandler()))
	                );
			} else if (responseCode == BillingResponse.ITEM_UNAVAILABLE.code) {
				// An unavailable item closes the screen through back navigation.
				getActivity().onBackPressed();
			} else if (responseCode == BillingResponse.USER_CANCELED.code) {
				if (mCheckoutListener.isPresent())
					mCheckoutListener.get().onLoading(false);
			} else if (responseCode == BillingResponse.ITEM_NOT_OWNED.code
					|| responseCode == BillingResponse.BILLING_UNAVAILABLE.code
					|| responseCode == BillingResponse.DEVELOPER_ERROR.code
					|| responseCode == BillingResponse.ERROR.code) {
				(new LansadexDialogFragment.LansadexDialogBuilder(getActivity()))
				.withTarget(PurchaseProductFragment.this)
				.cancelable()
				.withRequestId(REQUEST_CODE_BUY_ERROR)
				.withTitle(R.string.error_title)
				.withMessage(R.string.purchase_checkout_error)
				.nonCancelable()
				.withNeutralButton(R.string.ok)
				.show();
				// Only these four codes, plus non-billing throwables, show the dialog and are sent
				// to the crash reporter.
				mCrashListener.reportCrash(exception);
			}
		} else {			
			(new LansadexDialogFragment.LansadexDialogBuilder(getActivity()))
			.withTarget(PurchaseProductFragment.this)
			.cancelable()
			.withRequestId(REQUEST_CODE_BUY_ERROR)
			.withTitle(R.string.error_title)
			.withMessage(R.string.purchase_checkout_error)
			.nonCancelable()
			.withNeutralButton(R.string.ok)
			.show();
			mCrashListener.reportCrash(exception);
		}
	}

    
    /**
     * Does nothing before onCreateView has bound both views. Otherwise it shows either the list or
     * the spinner, never both.
     */
    private void setLoading(boolean loading){
        if (mProgressBar != null && mRecyclerView != null) {
            mRecyclerView.setVisibility((loading) ? View.GONE : View.VISIBLE);
            mProgressBar.setVisibility((loading) ? View.VISIBLE : View.GONE);
        }
    }
    
    protected Observable<Map<BillingSource,List<Product>>> getInventory(Account account) {
		// Google products fall back to an empty list when they cannot be loaded
		return Observable.combineLatest(
        		this.mGoogleBillingService.getProducts(account, this.mProductCategory).doOnError((e) ->{}).onErrorResumeNext(Observable.just(new ArrayList<Product>())),
        		this.mPosBillingService.getProducts(account, this.mProductCategory),
        		(googleProducts, posProducts) -> {
        			Map<BillingSource,List<Product>> result = new HashMap<BillingSource,List<Product>>(2);
        			if(!googleProducts.isEmpty())
        				result.put(BillingSource.GOOGLE, sortProductsList(googleProducts, mProductCategory));
        			if(!posProducts.isEmpty())
        				result.put(BillingSource.POS, sortProductsList(posProducts, mProductCategory));
        			return result;
        		});
	}

    /**
     * Sorts the given list in place and returns that same list: by credits for CREDITS and by
     * duration otherwise.
     */
    public List<Product> sortProductsList(List<Product> products, Category category){
    	
    	if(Category.CREDITS.equals(category)){
			Collections.sort(products, new ProductCreditsComparator());
		} else {
			Collections.sort(products, new ProductDurationComparator());
		}
    	return products;
    }
    
	@Override
    public void onServiceCallback(int requestId, Intent intent, int resultCode, Bundle data) {
		// Callbacks for other request ids are ignored.
		if (mPurchaseRequestId == requestId) {
			setLoading(false);
			// Result code 0 counts as success. A non-null Purchase in the data is posted with the
			// selected product.
			if (resultCode == 0) {
				Log.d(TAG, "Successfully saved purchase.");
				Purchase purchase = data.getParcelable(ServiceAction.RESULT_RESPONSE);
				if (purchase != null) {
					mBus.post(new PurchaseResultEvent(mSelectedProduct, purchase, mPaymentProvider));
				}
				// Posting to the main looper makes the listener call or back navigation run on the
				// main thread, whatever thread delivers this callback.
				Handler main = new Handler(Looper.getMainLooper());
				if (mCheckoutListener.isPresent()) {
                    main.post(() -> {
                        mCheckoutListener.get().onPurchased();
                    });
				} else {
					main.post(() -> {
                        getActivity().onBackPressed();
                    });
				}
			} else {
				Throwable exception = (Throwable) data.getSerializable(
						ServiceAction.RESULT_EXCEPTION);
				Log.d(TAG, "Purchase sync failed with :", exception);
				// A failure without an exception in the data is only logged.
				if (exception != null) {
					onCheckoutError(exception);
				}
			}
		}
	}

	@Override
	 public void onClick(DialogFragment dialog, int requestId, int which) {
		// For button value 1, the dialog is dismissed and the host activity is notified: onError
		// if it implements OnCheckoutListener, otherwise back navigation. mCheckoutListener is not
		// used here.
		if (which == 1) {
				dialog.dismiss();
				if (getActivity() instanceof OnCheckoutListener) {
					((OnCheckoutListener)getActivity()).onError();
				} else {
                    getActivity().onBackPressed();
				}
		}
	}

	public void setOnCheckoutListener(OnCheckoutListener listener) {
		// Replaces any earlier listener. Optional.of throws on null.
		mCheckoutListener = Optional.of(listener);
	}

	@Override
	public void onDestroyView() {
		// Stops the product load and any purchase queries, so their callbacks no longer touch this
		// fragment's views.
		this.mLoadSubscription.unsubscribe();
		this.subscriptions.unsubscribe();
		super.onDestroyView();
	}

	@Override
	public void onTermsEmailClick(String email) {
		// Builds a send intent with the message/rfc822 type and the given recipient, shown through
		// a chooser with an empty title.
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{email});
        getActivity().startActivity(Intent.createChooser(emailIntent, ""));
	}
	
	/**
	 * onPurchased follows a successful save, or a save found finished on resume. onError comes
	 * from onCheckoutError, and onLoading(false) from a user cancel.
	 */
	public interface OnCheckoutListener {
		void onPurchased();
		
		void onError();

		void onLoading(boolean loading);
	}

}
