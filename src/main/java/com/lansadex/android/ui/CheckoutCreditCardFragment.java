/*
 * Runs a credit-card checkout for one product inside a WebView. onResume fetches the product's
 * meta through ApiService, takes its credit-card checkout URL and loads it, or shows an error
 * dialog when none arrives. The checkout page reports its outcome through a JavaScript bridge
 * named posCallbacks, whose methods act only while the current page shares the checkout URL's
 * scheme, host and port. Each outcome posts a PurchaseResultEvent on the event bus, shows a toast
 * and finishes the host activity. onActivityCreated must run before onResume, because it injects
 * the ApiService and creates the subscription holder that onResume uses.
 */
package com.lansadex.android.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.lansadex.R;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.bus.PurchaseResultEvent;
import com.lansadex.android.component.CheckoutCreditCardFragmentComponent;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.model.Product;
import com.lansadex.android.model.Purchase;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.BillingApi;

import java.util.Date;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.SerialSubscription;

public class CheckoutCreditCardFragment extends AbstractAuthorizedAccountFragment implements ComponentProvider<CheckoutCreditCardFragmentComponent> {

    /**
     * Request id given to both load-failure dialogs; onClick never checks it.
     */
    private static final int REQUEST_CODE_INIT_ERROR = 1;

    public static final String TAG = "CheckoutCreditCardFragment";

    private static final String PARAM_PRODUCT_UID = "com.lansadex.android.params.".concat("PRODUCT_UID");

    private static final String PARAM_PRODUCT = "com.lansadex.android.params.".concat("PRODUCT");

    private static final String PARAM_CHECKOUT_URL = "com.lansadex.android.params.".concat("PARAM_CHECKOUT_URL");

    @Inject
    protected ApiService mApiService;

    @Inject
    protected EventBus mBus;

    private WebView mWebView;

    private String mProductUid;

    /**
     * Holds the single in-flight product meta request; created in onActivityCreated and
     * unsubscribed in onDestroyView.
     */
    private SerialSubscription metaSubs;

    /**
     * Null until a meta response supplies a checkout URL, and while null every onResume starts a
     * new fetch. It is also the reference against which isCheckoutOrigin judges the current page.
     */
    private String mCheckoutUrl;

    /**
     * Written on the main thread by onPageStarted and read on the JavaScript bridge thread. It is
     * volatile so the bridge sees the most recently started page.
     */
    private volatile String mPageUrl;

    private Product mSelectedProduct;

    /**
     * Packs the product uid and the Parcelable product into the arguments, which onCreate reads
     * back. A fragment created any other way has null arguments, and onCreate then fails.
     */
    public static CheckoutCreditCardFragment newInstance(String productUid, Product selectedProduct) {
        CheckoutCreditCardFragment fragment = new CheckoutCreditCardFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_PRODUCT_UID, productUid);
        args.putParcelable(PARAM_PRODUCT, selectedProduct);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CheckoutCreditCardFragmentComponent component() {
        // Reuses the host activity's component. A host that is not a ComponentProvider, or whose
        // component is not a CheckoutCreditCardFragmentComponent, throws ClassCastException.
        return (CheckoutCreditCardFragmentComponent) ((ComponentProvider<?>) getActivity()).component();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setShowProgress(true);
        setShowRefreshMenu(true);
        // Initialised here so that AppEventsLogger can be used later in onPaymentSucceedResult.
        FacebookSdk.sdkInitialize(getActivity().getApplicationContext());
        Bundle args = getArguments();
        mProductUid = args.getString(PARAM_PRODUCT_UID);
        mSelectedProduct = args.getParcelable(PARAM_PRODUCT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mWebView = (WebView) inflater.inflate(R.layout.webview, container, false);
        return mWebView;
    }


    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView follow every link and redirect itself, so
            // navigation stays in this view and each new page passes through onPageStarted.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mPageUrl = url;
            setProgressState(true);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            setProgressState(false);
        }

        @Override
        public void onReceivedError(final WebView view, int errorCode, final String description, final String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            setProgressState(false);
            // Only the progress indicator and a message change; the activity stays open, so the
            // refresh menu item can retry.
            showError(description);
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mWebView.setWebViewClient(new MyWebViewClient());

        final WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // The bridge is registered only on API 17 and later. Below that, no bridge is added and
        // this method never loads the page, leaving the load to the onResume fetch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Callbacks invoked by the payment page's JavaScript, on the WebView's bridge thread;
            // the outcome is posted to the main thread, where its toast and finish belong.
            Object jsInterface = new Object() {
                @JavascriptInterface
                public void onPaymentSucceed() {
                    // The call is dropped unless the page now showing has the checkout URL's
                    // origin, so a page navigated to elsewhere cannot report an outcome.
                    if (!isCheckoutOrigin(mPageUrl)) {
                        return;
                    }
                    mWebView.post(CheckoutCreditCardFragment.this::onPaymentSucceedResult);
                }

                @JavascriptInterface
                public void onPaymentSucceedCallback() {
                    if (!isCheckoutOrigin(mPageUrl)) {
                        return;
                    }
                    mWebView.post(CheckoutCreditCardFragment.this::onPaymentSucceedResult);
                }

                @JavascriptInterface
                public void onPaymentFailed() {
                    if (!isCheckoutOrigin(mPageUrl)) {
                        return;
                    }
                    mWebView.post(CheckoutCreditCardFragment.this::onPaymentFailed);
                }

                @JavascriptInterface
                public void onPaymentCancelled() {
                    if (!isCheckoutOrigin(mPageUrl)) {
                        return;
                    }
                    mWebView.post(CheckoutCreditCardFragment.this::onPaymentCanceled);
                }
            };

            // Page scripts reach the annotated methods above as window.posCallbacks.
            mWebView.addJavascriptInterface(jsInterface, "posCallbacks");
            // Loads here only when the URL is already known and the fragment is not being
            // restored. On a first start the URL is still null, and onCompleted in onResume
            // performs the load.
            if (mCheckoutUrl != null) {
                if (savedInstanceState == null) {
                    mWebView.loadUrl(mCheckoutUrl);
                }
            }
        }
    }

    private boolean isCheckoutOrigin(String url) {
        String checkoutUrl = mCheckoutUrl;
        if (url == null || checkoutUrl == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri checkout = Uri.parse(checkoutUrl);
        // Scheme and host compare case-insensitively and the port exactly; paths are ignored.
        // Uri.getPort returns -1 when no port is written, so a page URL with an explicit 443
        // against a checkout URL without one compares 443 with -1 and fails.
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(checkout.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(checkout.getHost())
                && page.getPort() == checkout.getPort();
    }

    public void onPaymentSucceedResult() {
        if (mSelectedProduct != null) {
            AppEventsLogger logger = AppEventsLogger.newLogger(getActivity().getApplicationContext());
            // The event name depends on product type: an INAPP product logs a credit purchase, any
            // other type a membership purchase.
            logger.logEvent(Product.Type.INAPP.equals(mSelectedProduct.getType()) ? "Credit Purchased" : "GOLD Membership Purchased");

            // The Purchase is built locally. Its time is the current clock, its product id comes
            // from the selected product, and its order id is a fixed string rather than anything
            // from the payment page.
            Purchase purchase = new Purchase();
            purchase.setPurchaseTime(new Date().getTime());
            purchase.setProductId(mSelectedProduct.getProductId());
            purchase.setOrderId("Credit Purchased");

            mBus.post(new PurchaseResultEvent(mSelectedProduct, purchase, BillingApi.BillingSource.POS));
        }
        // The toast and finish run even when no product was passed; in that case nothing is posted
        // on the bus.
        Toast.makeText(getActivity().getApplicationContext(), R.string.credit_card_payment_accepted, Toast.LENGTH_LONG).show();
        getActivity().finish();
    }

    public void onPaymentFailed() {
        if (mSelectedProduct != null) {
            // Failure reports BillingResponse.ERROR and cancellation below reports USER_CANCELED,
            // both with the POS source. Both show the user the same failure message.
            mBus.post(new PurchaseResultEvent(mSelectedProduct, BillingApi.BillingResponse.ERROR, BillingApi.BillingSource.POS));
        }
        Toast.makeText(getActivity().getApplicationContext(), R.string.credit_card_payment_failed, Toast.LENGTH_LONG).show();
        getActivity().finish();
    }

    public void onPaymentCanceled() {
        if (mSelectedProduct != null) {
            mBus.post(new PurchaseResultEvent(mSelectedProduct, BillingApi.BillingResponse.USER_CANCELED, BillingApi.BillingSource.POS));
        }
        Toast.makeText(getActivity().getApplicationContext(), R.string.credit_card_payment_failed, Toast.LENGTH_LONG).show();
        getActivity().finish();
    }

    @Override
    public void onActivityCreated(Bundle inState) {
        // Injection runs before super.onActivityCreated, and the subscription holder is created
        // anew each time. An unsubscribed SerialSubscription left by onDestroyView would cancel
        // any request later set on it.
        component().inject(this);
        metaSubs = new SerialSubscription();
        super.onActivityCreated(inState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_refresh:
                mWebView.reload();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches only while no checkout URL is known, so returning to the fragment after a
        // successful fetch makes no new request.
        if (mCheckoutUrl == null) {
            setProgressState(true);
            // set cancels any earlier request held by metaSubs. The call runs on the io scheduler
            // and delivers on the main thread, where the WebView and dialogs may be touched.
            metaSubs.set(mApiService
                    .getProductMeta(getAuthorizedActivity().getAccount(), mProductUid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Product.Meta>() {

                        @Override
                        public void onCompleted() {
                            setProgressState(false);
                            // onNext may have stored null when the meta carries no checkout URL,
                            // so completion checks again before loading.
                            if (mCheckoutUrl != null) {
                                mWebView.loadUrl(mCheckoutUrl);
                            } else {
                                new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                                        .withTarget(CheckoutCreditCardFragment.this).cancelable().withRequestId(REQUEST_CODE_INIT_ERROR)
                                        .withTitle(R.string.error_title)
                                        .withMessage(R.string.error_failed_to_toad_app_data).nonCancelable()
                                        .withNeutralButton(R.string.ok).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            setProgressState(false);
                            new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                                    .withTarget(CheckoutCreditCardFragment.this).cancelable().withRequestId(REQUEST_CODE_INIT_ERROR)
                                    .withTitle(R.string.error_title)
                                    .withMessage(R.string.error_failed_to_toad_app_data).nonCancelable()
                                    .withNeutralButton(R.string.ok).show();
                        }

                        @Override
                        public void onNext(Product.Meta meta) {
                            // orNull turns an absent URL into null, which onCompleted treats as a
                            // load failure.
                            mCheckoutUrl = meta.getCreditCardCheckoutUrl().orNull();
                        }
                    }));
        }
    }

    @Override
    public void onClick(DialogFragment dialog, int dialogRequestCode, int button) {
        // Only button value 1 closes the dialog and goes back. The request code is ignored, so any
        // dialog targeting this fragment behaves the same way.
        if (button == 1) {
            dialog.dismiss();
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(PARAM_CHECKOUT_URL, mCheckoutUrl);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending meta request so its callbacks cannot touch a destroyed view.
        metaSubs.unsubscribe();
    }
}
