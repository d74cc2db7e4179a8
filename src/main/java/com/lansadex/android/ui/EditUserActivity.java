/*
 * Hosts the profile-editing screens as fragments in one container and keeps back navigation,
 * toolbar title and current URL in step with the fragment back stack. open() maps a URL to a
 * fragment, and addFragment() pushes it with a back-stack name and a breadcrumb title.
 * onSupportNavigateUp() reads that name back as the current URL before popping, and
 * onBackStackChanged() copies the breadcrumb title to the toolbar. The component is built and
 * injected before the superclass runs its own onCreate.
 */
package com.lansadex.android.ui;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.lansadex.android.util.Router;
import com.lansadex.R;
import com.lansadex.android.component.ActivityComponentHolder;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.EditUserComponent;
import com.lansadex.android.component.EditUserComponentHolder;
import com.lansadex.android.exception.NetworkException;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import rx.functions.Action1;

public class EditUserActivity extends AbstractUserListActivity
    implements FragmentManager.OnBackStackChangedListener, ComponentProvider<EditUserComponent>, Action1<Throwable> {
  public static final String TAG = "BlacklistActivity";

  private ActivityComponentHolder<EditUserComponent, EditUserComponent.EditUserRetainedComponent>
      mComponentWrapper;

  @Inject @Named("noNetworkSnackbar") protected Provider<Snackbar> mNoNetworkSnackbar;

  @Override public EditUserComponent component() {
    return mComponentWrapper.component();
  }

  /**
   * Injection must come before super.onCreate so injected fields are already set when superclass
   * setup code runs.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    mComponentWrapper = new EditUserComponentHolder(this);
    component().inject(this);
    super.onCreate(savedInstanceState);
    getSupportFragmentManager().addOnBackStackChangedListener(this);
  }

  @Override protected void onCreateAuthorized(Bundle uiState) {
    setContentView(R.layout.layout_userlist);

    // A non-null state means the fragment manager restores the earlier fragments and back stack,
    // so the start URL is opened only on a fresh launch.
    if (uiState == null) {
      open(getIntentUrl());
    }
  }

  /**
   * Hands the retained component to the framework so it survives configuration changes such as
   * rotation.
   */
  @Override public Object onRetainCustomNonConfigurationInstance() {
    return mComponentWrapper.getRetainedComponent();
  }

  @Override public void open(String url, Bundle args, Boolean forResult) {
    Router router = Router.getInstance();

    if (router.matches(url, "edit_user_info")) {
      // The launching intent's position_param extra is passed to the edit fragment, or null when
      // there is no intent or no extras.
      addFragment("me", UserInfoEditFragment.newInstance(getIntent() != null && getIntent().getExtras() != null
          ? getIntent().getExtras().getString("position_param") : null), "MyProfileTabsFragment",
          R.string.title_my_profile);
    } else if (router.matches(url, "looking_for")) {
      addFragment("looking_for", new LookingForFragment(), "LookingForFragment", R.string.title_my_profile);
    } else {
      super.open(url, args, forResult);
    }
  }

  private void addFragment(String tag, Fragment fragment, String fragmentTag, int breadCrumbTitle) {
    // Replace swaps whatever fills master_box. The back-stack name is later read as a URL by
    // onSupportNavigateUp, and the breadcrumb title is read by onBackStackChanged.
    getSupportFragmentManager().beginTransaction()
        .setCustomAnimations(R.anim.fadein, R.anim.fadeout, R.anim.fadein, R.anim.fadeout)
        .replace(R.id.master_box, fragment, fragmentTag)
        .setBreadCrumbTitle(breadCrumbTitle)
        .addToBackStack(tag)
        .commit();
  }

  /**
   * Error callback: only NetworkException or IOException show the no-network snackbar, and any
   * other throwable is ignored. The Snackbar is taken from its provider at this point.
   */
  @Override public void call(Throwable e) {
    if (e instanceof NetworkException || e instanceof IOException) {
      mNoNetworkSnackbar.get().show();
    }
  }

  @Override public void onBackPressed() {
    // Back is routed through up navigation, so both follow the same back-stack rules.
    onSupportNavigateUp();
  }

  @Override public boolean onSupportNavigateUp() {
    int count = getSupportFragmentManager().getBackStackEntryCount();
    // The entry at count - 2 becomes the top after the pop, so its name is the URL now shown. For
    // example, stack [me, looking_for] gives count 2, sets the URL to me and pops looking_for.
    // With one entry or none the activity finishes instead of popping the first fragment.
    if (count > 1) {
      setCurrentUrl(getSupportFragmentManager().getBackStackEntryAt(count - 2).getName());
      getSupportFragmentManager().popBackStack();
    } else {
      finish();
    }

    return true;
  }

  @Override public void onBackStackChanged() {
    int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
    if (backStackEntryCount > 0) {
      FragmentManager.BackStackEntry backStackEntry =
          getSupportFragmentManager().getBackStackEntryAt(backStackEntryCount - 1);

      if (backStackEntry.getBreadCrumbTitle() != null) {
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
          toolbar.setTitle(backStackEntry.getBreadCrumbTitle());
        }
      }
    }
  }
}
