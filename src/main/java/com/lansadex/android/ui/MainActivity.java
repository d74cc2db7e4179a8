/*
 * Runs the signed-in main screen as one container, R.id.master_box, whose contents are swapped by
 * fragment transactions pushed on the back stack under a name. onCreate builds the component
 * holder and injects before the superclass runs, then installs MainFragment as the root entry.
 * open(path, ...) either switches a page of MainFragment or pushes a new fragment, and most
 * child-fragment callbacks lead into open, addFragment or setPage. Back presses pop entries and
 * set the current url from the name of the entry below, while onBackStackChanged keeps the toolbar
 * title and up arrow in step. A pending image url from the launching intent is kept in
 * hasPendingIntent across recreation and opened once on the next onResume.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;

import com.d.a.a_2;
import com.google.common.base.Optional;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lansadex.R;
import com.lansadex.android.ImageLoaderHelper;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.component.ActivityComponentHolder;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.MainActivityComponent;
import com.lansadex.android.component.MainActivityComponentHolder;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Photo;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.UserService;
import com.lansadex.android.ui.widget.TopUsersFragment;
import com.lansadex.android.ui.widget.TopUsersListFragment;
import com.lansadex.android.util.ArgsBundle;
import com.lansadex.android.util.CrashReportConfig;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import okhttp3.Interceptor;

import rx.Scheduler;
import rx.functions.Action1;

/**
 * Besides the fragment listener roles, the activity is an Action1<Throwable>, so it can be passed
 * to subscriptions as their error handler; see call.
 */
public class MainActivity extends AuthorizedAccountActivity
        implements ProfilesFragment.OnUserItemSelectedListener,
        SwipeRefreshLayout.OnRefreshListener, FollowersListFragment.OnUserItemSelectedListener,
        ImagePickerFragment.ImagePickerCallback,
        LocationViewer, MainFragment.OnPageSelectedListener,
        TopUsersFragment.OnMeClickListener,
        MatchListFragment.OnUserItemSelectedListener, ComponentProvider<MainActivityComponent>,
        Action1<Throwable>,
        MyProfileDetailsFragment.OnInfoItemSelectedListener,
        android.support.v4.app.FragmentManager.OnBackStackChangedListener,
        LikedYouListFragment.OnUserItemSelectedListener,
        TopUsersListFragment.OnUserItemSelectedListener {

    public static final String TAG = "MainActivity";
    /**
     * Saved-state key for hasPendingIntent, written in onSaveInstanceState and read back in
     * onCreate when the activity is restored.
     */
    public static final String PADDING_INTENT = "padding_intent";
    @Inject
    protected Provider<Account> mAccount;
    @Inject
    protected AppServiceApi mAppService;
    @Inject
    protected Scheduler mBackgroundScheduler;
    @Inject
    protected EventBus mBus;
    @Inject
    protected CrashReportConfig mCrashListener;
    /**
     * Held as a Provider and resolved with get() on each network error in call, rather than
     * fetched once at injection.
     */
    @Inject @Named("noNetworkSnackbar")
    protected Provider<Snackbar> mNoNetworkSnackbar;
    @Inject
    @Named("i18n")
    protected Interceptor mReq;
    @Inject
    protected boolean mTest;
    @Inject
    protected UserService mUserService;

    /**
     * True from the arrival of an intent carrying a pending url until the next onResume, which
     * opens the url and clears the flag, so the url is opened only once and not on every later
     * resume.
     */
    private boolean hasPendingIntent;
    /**
     * Root fragment holding the pages; it may be null after restore if the tag lookup fails, which
     * is why setPage, open and onClick check it first.
     */
    private MainFragment mainFragment;

    /**
     * Created at the very start of onCreate; component() and
     * onRetainCustomNonConfigurationInstance both read it, so neither works before onCreate has
     * run.
     */
    private ActivityComponentHolder<MainActivityComponent, MainActivityComponent.MainActivityDependencies> mComponentWrapper;


    @Override
    public MainActivityComponent component() {
        return mComponentWrapper.component();
    }


    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Passes the holder's retained component to the framework as the non-configuration
        // instance kept across a configuration change.
        return mComponentWrapper.getRetainedComponent();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        mComponentWrapper = new MainActivityComponentHolder(this);
        // Injection comes before super.onCreate, so injected fields are already set while the
        // superclass's onCreate runs.
        component().inject33(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        // On a fresh start MainFragment becomes the first back-stack entry, named "MainFragment",
        // and open("me/play") later pops back to that name. On restore the framework recreates the
        // fragment itself, so it is only looked up by tag.
        if (savedInstanceState == null) {
            mainFragment = MainFragment.newInstance(0);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.master_box, mainFragment, "MainFragment")
                    .setCustomAnimations(R.anim.fadein, R.anim.fadeout, R.anim.fadein, R.anim.fadeout)
                    .addToBackStack("MainFragment")
                    .commit();
            // The url is only noted here; it is opened in onResume once the activity is running.
            if (ImageLoaderHelper.getPendingUrl(getIntent()) != null) {
                hasPendingIntent = true;
            }
        } else {
            mainFragment = (MainFragment) getSupportFragmentManager().findFragmentByTag("MainFragment");
            hasPendingIntent = savedInstanceState.getBoolean(PADDING_INTENT);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Syncs the toolbar with a stack that may have been restored before the listener fired.
        onBackStackChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String url = ImageLoaderHelper.getPendingUrl(getIntent());
        // The flag stops repeated resumes from reopening the url, and the url is read again from
        // getIntent(), which onNewIntent may have replaced.
        if (hasPendingIntent && url != null) {
            open(url);
        }

        // Cleared whether or not anything was opened, so a url is handled at most once per intent.
        hasPendingIntent = false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // carry the new photo extras over to the current intent
        if (this.getIntent() != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            bundle.putParcelable(NewPhotoActivity.RESULT_PARAM_NEW_PHOTO, bundle
                    .getParcelable(NewPhotoActivity.RESULT_PARAM_NEW_PHOTO));
            bundle.putBoolean(NewPhotoActivity.RESULT_PARAM_NEW_PHOTO, bundle
                    .getBoolean(NewPhotoActivity.RESULT_PARAM_NEW_PHOTO));
            // Merges the new intent's extras into the old intent before setIntent below replaces
            // it.
            this.getIntent().putExtras(bundle);
        }
        super.onNewIntent(intent);
        String url = ImageLoaderHelper.getPendingUrl(intent);
        if (url != null) {
            hasPendingIntent = true;
        }
        // Must follow the flag update so that onResume reads the url from this new intent.
        setIntent(intent);
    }

    @Override
    protected void onCreateAuthorized(final Bundle savedInstanceState) {

    }

    @Override
    public void onBackPressed() {
        // Back and up share one path, so a back press never leaves the activity directly.
        onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // For example, with stack [MainFragment, users/5/photos/7] the count is 2, the entry at
        // index 0 ("MainFragment") becomes the current url and the top is popped. With count 1
        // only the root remains, so an exit dialog is shown instead of emptying the container.
        int backstackCount = getSupportFragmentManager().getBackStackEntryCount();

        if (backstackCount > 1) {
            FragmentManager.BackStackEntry nextEntry = getSupportFragmentManager()
                    .getBackStackEntryAt(backstackCount - 2);

            String nextUrl = nextEntry.getName();
            if (nextUrl != null) {
                setCurrentUrl(nextUrl);
            } else {
                // Falls back to "me" when the entry below has no back-stack name.
                setCurrentUrl("me");
            }

            // popBackStack runs asynchronously; the toolbar is updated afterwards through
            // onBackStackChanged.
            getSupportFragmentManager().popBackStack();

        } else {
            DialogFragment exitFragment = new ExitConfirmationDialogFragment();
            exitFragment.show(getSupportFragmentManager(), "ExitConfirmationDialogFragment");
        }

        // Always reports the navigation as handled.
        return true;
    }

    @Override
    public void onBackStackChanged() {
        // The title comes from the top entry's breadcrumb; the root entry sets none, so the title
        // is left as it was. The up arrow shows only above the root: count 2 shows it, count 1
        // hides it.
        int backstackCount = getSupportFragmentManager().getBackStackEntryCount();
        Toolbar toolbar = getToolbar();
        if (backstackCount > 0) {
            FragmentManager.BackStackEntry nextEntry = getSupportFragmentManager()
                    .getBackStackEntryAt(backstackCount - 1);
            if (nextEntry.getBreadCrumbTitle() != null && toolbar != null) {
                toolbar.setTitle(nextEntry.getBreadCrumbTitle());
            }
        }
        if (toolbar != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(backstackCount > 1);
            getSupportActionBar().setDisplayHomeAsUpEnabled(backstackCount > 1);
        }
    }

    @Override
    public void open(final String path, final Bundle args, final Boolean animation) {
        a_2 router = getRouter();
        if (router.a(path, "users/:userId/photos/:photoId")) {
            a_2.f match = router.c(path);

            String userId = match.b.get("userId");
            String photoId = match.b.get("photoId");
            // A Photo already in the args is preferred; without one the fragment gets only the ids
            // taken from the path.
            Optional<Photo> photo = new ArgsBundle(args).getPhoto();
            ViewPhotoFragment fr;
            if (photo.isPresent()) {
                fr = ViewPhotoFragment.newInstance(photo.get(), userId, 1);
            } else {
                fr = ViewPhotoFragment.newInstance(photoId, userId, 1);

            }
            setCurrentUrl(path);
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.fadein, R.anim.fadeout, R.anim.fadein, R.anim.fadeout)
                    .replace(R.id.master_box, fr, ViewPhotoFragment.TAG)
                    .setBreadCrumbTitle(R.string.title_gallery)
                    .addToBackStack(path)
                    .commit();

        } else if (router.a(path, "find/nearby")) {

            setPage(0);

        } else if (router.a(path, "me")) {
            setPage(4);
        } else if (router.a(path, "me/chats")) {
            setPage(2);
        } else if (router.a(path, "me/play")) {
            // Flag 0 pops every entry above "MainFragment" but keeps that entry, and the immediate
            // pop means setPage acts on the root once it is visible again.
            getSupportFragmentManager().popBackStackImmediate("MainFragment", 0);
            setPage(1);
        } else if (router.a(path, "message_status")) {
            // The current url is set to "me/news_feed", while the entry itself is named
            // "message_status".
            setCurrentUrl("me/news_feed");

            addFragment("message_status",
                    EditMessageStatusFragment.newInstance(),
                    "EditMessageStatusFragment",
                    R.string.title_update_status
            );
        } else if (router.a(path, "me/play/matches")) {
            // The list is created with a path that differs from the route that chose it.
            MatchListFragment fr = MatchListFragment.newInstance("me/rate_game/matches");
            // Keeps the notification page from resetting when the user comes back from the match
            // list.
            if (mainFragment != null && mainFragment.getCurrentFragment() != null
                    && mainFragment.getCurrentFragment() instanceof NotificationFragment) {
                ((NotificationFragment) mainFragment.getCurrentFragment()).setResetPage(false); //prevent to reset page
            }
            // The back-stack name is "MatchListFragment", not the path, so returning to this entry
            // sets that name as the current url.
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.fadein, R.anim.fadeout, R.anim.fadein, R.anim.fadeout)
                    .replace(R.id.master_box, fr, "MatchListFragment")
                    .setBreadCrumbTitle(R.string.play_tab_matches)
                    .addToBackStack("MatchListFragment")
                    .commit();
        }else if (router.a(path, "me/top_users")) {
            addFragment("me/top_users",
                    TopUsersListFragment.newInstance(),
                    "TopUsersListFragment",
                    R.string.top_users_title
            );
        } else if (router.a(path, "news_feed") || router.a(path, "me/news_feed")) {
            router.b("me/news_feed");
        } else if (router.a(path, "me/connections") || router.a(path, "me/followers")) {
            setPage(3);
        } else if (router.a(path, "me/following")) {
            setPage(3);
        } else if (router.a(path, "me/visitors")) {
            setPage(3);
        } else if (router.a(path, "me/play/likes_me")) {
            setPage(3);
        } else {
            super.open(path, args, animation);
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(PADDING_INTENT, hasPendingIntent);
    }

    /**
     * Unlike the inline transactions, this uses commitAllowingStateLoss, so it does not throw when
     * called after state has been saved, but the change can be lost if the activity is recreated.
     */
    private void addFragment(final String key, Fragment fragment, String fragmentTag, int breadTitle) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fadein, R.anim.fadeout, R.anim.fadein, R.anim.fadeout)
                .replace(R.id.master_box, fragment, fragmentTag)
                .setBreadCrumbTitle(breadTitle)
                .addToBackStack(key)
                .commitAllowingStateLoss();
    }

    @Override
    public void call(Throwable throwable) {
        // Only network and I/O failures show the snackbar; every other error is ignored.
        if (throwable instanceof NetworkException || throwable instanceof IOException) {
            mNoNetworkSnackbar.get().show();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * The position travels under "position_param" to the "edit_user_info" route, which has no
     * branch in open and so reaches super.open.
     */
    @Override
    public void onUserSelected(String position) {
        Bundle bundle = new Bundle();
        bundle.putString("position_param", position);

        open("edit_user_info", bundle);
    }

    @Override
    public void onMeClick() {
        // Pushes the same fragment, tag and back-stack name as the "me/top_users" route in open.
        addFragment("me/top_users",
                TopUsersListFragment.newInstance(),
                "TopUsersListFragment",
                R.string.top_users_title
        );
    }

    @Override
    public void onRefresh() {
        // Refreshes only when the top users fragment exists and is visible; otherwise the
        // pull-to-refresh does nothing.
        TopUsersFragment f = (TopUsersFragment) getSupportFragmentManager().findFragmentByTag("TopUsersFragment");
        if (f != null && f.isVisible()) {
            f.refresh();
        }

    }


    @Override
    public void onUserSelected(final MaskedProfile user, final String pendingAction, IndexPageable pageable) {
        navigateToUserProfile(user);
    }

    @Override
    public void onUserTopSelected(final MaskedProfile user, final IndexPageable pageable) {
        navigateToUserProfile(user);
    }

    public void navigateToUserProfile(final MaskedProfile user) {
        // Profiles that are null or have no user id are ignored without any message.
        if (hasUser(user)) {
            //append User Data
            Bundle args = new ArgsBundle().setMaskedProfile(user).getBundle();
            // The args carry the profile plus the "users/:userId" template under PARAM_LIST_URI.
            args.putString(UserProfileFragment.PARAM_LIST_URI, "users/:userId");

            open(a_2.b_2.a("users/:userId", user.getUser().requireId())
                , args, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
    }

    @Override
    public void onPhoto(Uri imageUri) {
        // The image is attached only if a fragment tagged "ChatFragment" exists; otherwise the uri
        // is dropped.
        ChatFragment f = (ChatFragment) getSupportFragmentManager().findFragmentByTag("ChatFragment");
        if (f != null) {
            f.setAttachment(imageUri);
        }
    }


    @Override
    public void view(Location location, String locationMessage) {
        // "map" matches the back-stack name below, so going back to this entry sets the same url.
        setCurrentUrl("map");

        GoogleMapOptions options = new GoogleMapOptions();
        options.b(true);
        SupportMapFragment mapFragment = SupportMapFragment.newInstance(options);

        // The callback runs later, once the map is ready; it marks the location and centres the
        // camera on it at zoom 14.
        mapFragment.getMapAsync(googleMap -> {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            googleMap.addMarker(new MarkerOptions().position(latLng));
            googleMap.a(CameraUpdateFactory.newLatLngZoom(latLng, 14));
        });

        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fadein, R.anim.fadeout, R.anim.fadein, R.anim.fadeout)
                .replace(R.id.master_box, mapFragment, "map")
                .setBreadCrumbTitle(locationMessage)
                .addToBackStack("map")
                .commit();
    }

    @Override
    public void onClick(DialogFragment dialog, int which, int tag) {
        // Dialog clicks go to the current page when it is a SimpleDialogListener and resumed;
        // otherwise the superclass handles them.
        Fragment fragment = mainFragment != null ? mainFragment.getCurrentFragment() : null;
        if (fragment instanceof BaseDialogFragment.SimpleDialogListener && fragment.isResumed()) {
            ((BaseDialogFragment.SimpleDialogListener) fragment).onClick(dialog, which, tag);
        } else {
            super.onClick(dialog, which, tag);
        }
    }

    public boolean hasUser(final MaskedProfile user) {
        return user != null && user.hasUserId();
    }

    public void setPage(int page) {
        // Does nothing when mainFragment is null, so page routes in open are silently lost in that
        // state.
        if (mainFragment != null) {
            mainFragment.setPage(page);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // News is visible only on page 0, for example setting page 4 hides it.
        if (position == 0) {
            setNewsVisible(true);
        } else {
            setNewsVisible(false);
        }
    }

}
