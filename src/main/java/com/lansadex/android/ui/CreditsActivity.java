/*
 * Hosts the credits screen for a signed-in account and keeps its injection component across
 * configuration changes. open routes the two credits URLs to a CreditsFragment placed on the back
 * stack, named by the current URL and titled by a breadcrumb; other URLs go to the superclass.
 * Back and up both pop one entry and restore the previous URL, and finish the activity on the last
 * entry. Activity results go to CreditsFragment, and a saved PurchaseProductFragment gets this
 * activity reattached as its checkout listener after restore.
 */
package com.lansadex.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.lansadex.R;
import com.lansadex.android.component.ActivityComponentHolder;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.CreditsComponent;
import com.lansadex.android.component.CreditsComponentHolder;

public class CreditsActivity extends AuthorizedAccountActivity implements FragmentManager.OnBackStackChangedListener,
   ComponentProvider<CreditsComponent>,
      PurchaseProductFragment.OnCheckoutListener {

   public static final String TAG = "CreditsActivity";
   public static final String EXTRA_PURCHASE_FRAGMENT = "EXTRA_PURCHASE_FRAGMENT";

   private ActivityComponentHolder<CreditsComponent, CreditsComponent.CreditsComponentBuilder> mComponentWrapper;

   @Override public CreditsComponent component() {
      return mComponentWrapper.component();
   }

   /**
    * Hands the component to the framework so a recreated activity can reuse it instead of building
    * a new one.
    */
   @Override public Object onRetainCustomNonConfigurationInstance() {
      return mComponentWrapper.getRetainedComponent();
   }

   @Override protected void onCreate(Bundle savedInstanceState) {
      // The holder and the injection must come before super.onCreate, since the superclass may use
      // injected fields.
      mComponentWrapper = new CreditsComponentHolder(this);
      component().injectCreditsActivity(this);
      super.onCreate(savedInstanceState);
      getSupportFragmentManager().addOnBackStackChangedListener(this);
   }

   @Override public void onCreateAuthorized(Bundle savedInstanceState) {
      setContentView(R.layout.activity_credits_layout);
      // Opens the credits page only on a fresh start; after recreation the fragment manager
      // restores the existing back stack.
      if (savedInstanceState == null) {
         open("me/credits");
      }
      onLoading(false);
   }

   @Override public void onContentChanged() {
      super.onContentChanged();
      Toolbar toolbar = getToolbar();
      if (toolbar != null) {
         toolbar.setTitleTextColor(getResources().getColor(R.color.toolbarVipColor));
      }
   }

   /**
    * Back is routed through up navigation so both restore the current URL the same way.
    */
   @Override public void onBackPressed() {
      onSupportNavigateUp();
   }

   @Override public boolean onSupportNavigateUp() {
      final int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
      // With 3 entries, the name of entry 1 becomes the current URL and entry 2 is popped; with
      // one entry the activity finishes rather than leave the container empty.
      if (backStackEntryCount > 1) {
         setCurrentUrl(getSupportFragmentManager().getBackStackEntryAt(backStackEntryCount - 2).getName());
         getSupportFragmentManager().popBackStack();
      } else {
         finish();
      }
      return true;
   }

   /**
    * Sets the toolbar title from the top entry's breadcrumb title; with an empty stack or no
    * title, the toolbar keeps its current title.
    */
   @Override public void onBackStackChanged() {
      int count = getSupportFragmentManager().getBackStackEntryCount();

      if (count > 0) {
         FragmentManager.BackStackEntry backStackEntry = getSupportFragmentManager().getBackStackEntryAt(count - 1);
         if (backStackEntry.getBreadCrumbTitle() != null) {
            Toolbar toolbar = getToolbar();
            if (toolbar != null) {
               toolbar.setTitle(backStackEntry.getBreadCrumbTitle());
            }
         }
      }
   }

   /**
    * Results go to the fragment tagged "CreditsFragment" when present, and to the default handling
    * only when it is missing.
    */
   @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
      final Fragment fragment = getSupportFragmentManager().findFragmentByTag("CreditsFragment");
      if (fragment != null) {
         fragment.onActivityResult(requestCode, resultCode, data);
      } else {
         super.onActivityResult(requestCode, resultCode, data);
      }
   }

   @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
      super.onRestoreInstanceState(savedInstanceState);
      // The listener is not saved with the fragment, so it is set again here; the null check
      // covers a state saved with no purchase fragment.
      attachOnCheckoutListener((PurchaseProductFragment)getSupportFragmentManager().getFragment(savedInstanceState, CreditsActivity.EXTRA_PURCHASE_FRAGMENT));
   }

   private void attachOnCheckoutListener(PurchaseProductFragment fragment) {
      if(fragment!=null) {
         fragment.setOnCheckoutListener(this);
      }
   }

   @Override protected void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // Saves a reference to the purchase fragment only if one is attached under its tag, so the
      // restore above can find it.
      PurchaseProductFragment fragment = (PurchaseProductFragment) getSupportFragmentManager().findFragmentByTag("PurchaseProductFragment");
      if(fragment!=null) {
         getSupportFragmentManager().
            putFragment(outState, CreditsActivity.EXTRA_PURCHASE_FRAGMENT, (Fragment) fragment);
      }
   }

   @Override public void open(String url, Bundle payload, Boolean isLink) {
      switch (url) {
         case "me/credits":
         // Both URLs open the same fragment; the back stack entry is named by the current URL so
         // that up navigation can restore it.
         case "me/credits/buy":
            setCurrentUrl(url);
            getSupportFragmentManager().beginTransaction()
               .replace(R.id.master_box, CreditsFragment.newInstance(), "CreditsFragment")
               .setBreadCrumbTitle(R.string.title_credits)
               .addToBackStack(getCurrentUrl().orNull())
               .commit();
            break;
         default:
            super.open(url, payload, isLink);
      }
   }

   @Override public void onPurchased() {
      onLoading(false);
   }

   @Override public void onError() {
      onLoading(false);
   }

   @Override public void onLoading(boolean isLoading) {

   }
}
