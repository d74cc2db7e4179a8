/*
 * Shows one of three free-offer screens in a single container and keeps the toolbar title and
 * current URL in step with the fragment back stack. open() maps a route to a fragment, and
 * addFragment swaps it into R.id.master_box and pushes it under the route key. Back and up pop
 * that stack and read the key of the entry below as the new current URL. onBackStackChanged copies
 * the top entry's breadcrumb title to the toolbar. Routes not recognised here go to the base
 * class's open().
 */
package com.lansadex.android.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.lansadex.android.util.Router;
import com.lansadex.R;
import com.lansadex.android.component.ActivityComponentHolder;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.FreeProductsAndInviteActivityComponent;
import com.lansadex.android.component.FreeProductsAndInviteComponentHolder;

public class FreeProductsAndInviteActivity extends AuthorizedAccountActivity implements
    ComponentProvider<FreeProductsAndInviteActivityComponent>, FragmentManager.OnBackStackChangedListener {
  public static final String TAG = "AboutActivity";

  private ActivityComponentHolder<FreeProductsAndInviteActivityComponent,
      FreeProductsAndInviteActivityComponent.FreeProductsAndInviteDependencies> mComponentWrapper;

  @Override
  public FreeProductsAndInviteActivityComponent component() {
    return mComponentWrapper.component();
  }

  @Override
  public Object onRetainCustomNonConfigurationInstance() {
    // Handing the retained component to the framework keeps it alive across a configuration
    // change.
    return mComponentWrapper.getRetainedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The component is built and injected before super.onCreate, so injected fields are set before
    // the base class's creation code runs.
    mComponentWrapper = new FreeProductsAndInviteComponentHolder(this);
    component().inject(this);
    super.onCreate(savedInstanceState);
    getSupportFragmentManager().addOnBackStackChangedListener(this);
  }

  @Override
  protected void onCreateAuthorized(Bundle savedInstanceState) {
    setContentView(R.layout.free_products_layout);
    // On recreation the fragment manager restores the back stack itself, so opening the intent URL
    // again would push a duplicate entry.
    if (savedInstanceState == null) {
      open(getIntentUrl(), new Bundle(), false);
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Re-applies the top entry's title on every start, not only when the stack changes.
    onBackStackChanged();
  }

  @Override
  public void onBackPressed() {
    onSupportNavigateUp();
  }

  @Override
  public boolean onSupportNavigateUp() {
    final int stackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
    // Example: with three entries, the name at index 1 (the entry about to be on top) becomes the
    // current URL and the top entry is popped; with one or zero entries the activity finishes
    // instead of showing an empty container.
    if (stackEntryCount > 1) {
      setCurrentUrl(getSupportFragmentManager().getBackStackEntryAt(stackEntryCount - 2).getName());
      getSupportFragmentManager().popBackStack();
    } else {
      finish();
    }
    return true;
  }

  @Override
  public void onBackStackChanged() {
    final int stackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
    if (stackEntryCount > 0) {
      final FragmentManager.BackStackEntry entry = getSupportFragmentManager()
              .getBackStackEntryAt(stackEntryCount - 1);
      if (entry.getBreadCrumbTitle() != null) {
        final Toolbar toolbar = getToolbar();
        if (toolbar != null) {
          toolbar.setTitle(entry.getBreadCrumbTitle());
        }
      }
    }
  }

  @Override
  public void open(String url, Bundle data, Boolean replace) {
    final Router router = Router.getInstance();
    // For the three routes handled here, data and replace are ignored and every call pushes a new
    // back-stack entry.
    if (router.matches(url, "invite_friends")) {
      addFragment("invite_friends", SocialMediaInviteFragment.newInstance(), "SocialMediaInviteFragment",
              R.string.title_invite_friends);
    }
    else if (router.matches(url, "free_vip")) {
      addFragment("free_vip", FreeVipFragment.newInstance(), "FreeVipFragment", R.string.get_free_vip);
    }
    else if (router.matches(url, "me/credits/free")) {
      addFragment("me/credits/free", FreeCreditsFragment.newInstance(), "FreeCreditsFragment", R.string.vip_hghlight_free_credits);
    }
    else {
      super.open(url, data, replace);
    }

  }

  /**
   * The back-stack name is the route key, which onSupportNavigateUp later reads back through
   * getName() as the URL to restore.
   */
  private void addFragment(String fragmentKey, Fragment fragment, String tag, int breadCrumb) {
    setCurrentUrl(fragmentKey);
    getSupportFragmentManager().beginTransaction()
            .setCustomAnimations(R.anim.fadein, R.anim.fadeout, R.anim.fadein, R.anim.fadeout)
            .replace(R.id.master_box, fragment, tag).setBreadCrumbTitle(breadCrumb)
            .addToBackStack(fragmentKey)
            .commit();
  }

  @Override
  public void setNavigationTitleColor(int color) {

  }
}
