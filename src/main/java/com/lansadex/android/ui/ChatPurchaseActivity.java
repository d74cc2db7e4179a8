/*
 * Hosts the membership purchase screen: on first creation it adds a purchase fragment to the back
 * stack, and it shows the signed-in user's photo in the header. A component holder built in
 * onCreate injects the activity and is handed back across configuration changes. The activity is
 * the fragment's checkout listener, turning a purchase into a RESULT_OK finish. It drives its own
 * back navigation so the toolbar title follows the top back stack entry, and onDestroy releases
 * the user-load subscription.
 */
package com.lansadex.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.lansadex.R;
import com.lansadex.android.component.ActivityComponentHolder;
import com.lansadex.android.component.ChatPurchaseActivityComponent;
import com.lansadex.android.component.ChatPurchaseComponentHolder;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.Product;
import com.lansadex.android.model.User;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.service.UserService;
import com.lansadex.android.util.SimpleErrorHandler;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ChatPurchaseActivity extends AuthorizedAccountActivity
        implements FragmentManager.OnBackStackChangedListener,
        ComponentProvider<ChatPurchaseActivityComponent>,
        PurchaseProductFragment.OnCheckoutListener {

    /**
     * Bundle key under which onSaveInstanceState stores the purchase fragment reference and
     * onRestoreInstanceState looks it up.
     */
    private static final String EXTRA_PURCHASE_FRAGMENT = "EXTRA_PURCHASE_FRAGMENT";

    @Inject
    protected UserService mUserService;

    @Inject
    protected Picasso mPicasso;

    private ActivityComponentHolder<ChatPurchaseActivityComponent, ChatPurchaseActivityComponent.Builder> mComponentWrapper;

    /**
     * Unsubscribed in onDestroy. After that, any subscription added to it is unsubscribed at once.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    private ImageView mUserImageView;
    private View mLoadingIndicator;

    @Override
    public ChatPurchaseActivityComponent component() {
        return mComponentWrapper.component();
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Android returns this object from getLastCustomNonConfigurationInstance after a
        // configuration change, so the retained component outlives the recreated activity.
        return mComponentWrapper.getRetainedComponent();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        mComponentWrapper = new ChatPurchaseComponentHolder(this);
        // The component is created and injected before super.onCreate so the injected fields are
        // already set when the superclass's onCreate runs.
        component().inject(this);

        super.onCreate(savedInstanceState);

        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    public void onCreateAuthorized(final Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat_purchase);

        mUserImageView = (ImageView) findViewById(R.id.user_image);
        mLoadingIndicator = findViewById(R.id.layout_loading);

        // This runs only on first creation. After recreation the FragmentManager restores the
        // fragment and its back stack entry, and adding again would put a second fragment in the
        // container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.inventory_container, PurchaseProductFragment.newInstance(Product.Category.MEMBERSHIP), "PurchaseProductFragment")
                    .setBreadCrumbTitle(R.string.title_vip)
                    .setCustomAnimations(R.anim.fadein, R.anim.fadeout,
                            R.anim.fadein, R.anim.fadeout)
                    .addToBackStack("me/membership")
                    .commit();
        }

        // Loads the user on the io scheduler and delivers on the main thread; the LoggedInFilter
        // and UnauthorizedHandler share the "Unauthorized" string. A present result sets the
        // header photo, and the subscription is kept in subscriptions so onDestroy can cancel it.
        subscriptions.add(mUserService.getUser2(getAccount())
                .flatMap(new RxServiceHelpers.LoggedInFilter<>("Unauthorized"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(getAccount(), "Unauthorized", this))
                .subscribe(result -> {
                    if (result.isPresent())
                        setPhoto(result.get().getMainPhoto().orNull(), result.get().getGender());
                }, new SimpleErrorHandler("AuthAccountActivity"))
        );
    }

    /**
     * Loads the photo into the user image, with a placeholder chosen by gender
     */
    public void setPhoto(Photo mainPhoto, User.Gender gender) {
        // Null or UNKNOWN gender gives the broken placeholder, MALE gives the male one, and any
        // other value gives the female one; for example, FEMALE yields placeholder_female_small.
        int place_holder = gender == null?R.drawable.placeholder_broken_small:gender.equals(User.Gender.UNKNOWN)?R.drawable.placeholder_broken_small: gender.equals(User.Gender.MALE)?R.drawable.placeholder_male_small:R.drawable.placeholder_female_small;
        // A null photo sends a null Uri to Picasso, and a failed load shows the broken placeholder
        // whatever the gender.
        mPicasso.load(mainPhoto != null ? mainPhoto.toUri() : null)
                .placeholder(place_holder)
                .error(R.drawable.placeholder_broken_small)
                .fit()
                .centerCrop()
                .into(mUserImageView);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are forwarded by the tag used in onCreateAuthorized; when no fragment has that
        // tag, the result is dropped.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("PurchaseProductFragment");

        if (fragment != null)
            fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Reconnects the checkout listener to the fragment restored from the key written in
        // onSaveInstanceState. getFragment yields null when the key is absent, and
        // attachOnCheckoutListener ignores that case.
        attachOnCheckoutListener((PurchaseProductFragment) getSupportFragmentManager().getFragment(savedInstanceState, EXTRA_PURCHASE_FRAGMENT));
    }

    private void attachOnCheckoutListener(final PurchaseProductFragment fragment) {
        if (fragment != null)
            fragment.setOnCheckoutListener(this);
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        PurchaseProductFragment fragment = (PurchaseProductFragment) getSupportFragmentManager().findFragmentByTag("PurchaseProductFragment");

        if (fragment != null)
            getSupportFragmentManager().putFragment(outState, EXTRA_PURCHASE_FRAGMENT, fragment);
    }

    @Override
    public void onPurchased() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onError() {
        // Only the result is set; the activity stays open.
        setResult(Activity.RESULT_CANCELED);
    }

    @Override
    public void onLoading(final boolean loading) {
        mLoadingIndicator.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Sets the toolbar title from the current top entry each time the activity starts, not
        // only when the stack changes.
        onBackStackChanged();
    }

    @Override
    public void onBackPressed() {
        onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // With only the initial entry (n == 1) the activity finishes instead of popping, so the
        // container is never left empty. With n == 2 the current url becomes the name of entry 0,
        // "me/membership", before the top is popped.
        int n = getSupportFragmentManager().getBackStackEntryCount();
        if(n > 1) {
            setCurrentUrl(getSupportFragmentManager().getBackStackEntryAt(n - 2).getName());
            getSupportFragmentManager().popBackStack();// pop current fragment
        } else {
            finish();
        }
        return true;
    }

    @Override
    public void onBackStackChanged() {
        // Update action bar title
        int n = getSupportFragmentManager().getBackStackEntryCount();
        if(n > 0) {
            // The top entry is at n - 1; an entry without a breadcrumb title leaves the previous
            // toolbar title in place.
            final FragmentManager.BackStackEntry backStackEntry = getSupportFragmentManager().getBackStackEntryAt(n - 1);
            if (backStackEntry.getBreadCrumbTitle() != null) {
                Toolbar toolbar = getToolbar();
                if (toolbar != null)
                    toolbar.setTitle(backStackEntry.getBreadCrumbTitle());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels the user load if it is still running, so its callback cannot touch the views
        // after destruction.
        subscriptions.unsubscribe();
    }
}
