/*
 * Shows the user's news feed and hosts, in one container, the screens reached from it: a single
 * photo and a status editor, each pushed as a back-stack entry. open maps a route path to a
 * fragment transaction, and each transaction it commits goes on the back stack under its path with
 * a breadcrumb title, which onBackStackChanged then copies to the toolbar. Back and Up pop entries
 * until only the feed remains and then finish the activity. Results from the photo upload, the
 * follow screen and the status editor are passed to the NewsFeedFragment looked up by its tag,
 * which must match the tag open uses.
 */
package com.lansadex.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.lansadex.android.util.Router;
import com.google.common.base.Optional;
import com.lansadex.R;
import com.lansadex.android.component.ActivityComponentHolder;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.NewsFeedActivityComponent;
import com.lansadex.android.component.NewsFeedActivityComponentHolder;
import com.lansadex.android.util.ArgsBundle;
import com.lansadex.android.util.SunsetGradient;
import com.lansadex.android.util.ViewUtils;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.model.FlashMessage;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.User;

public class NewsFeedActivity
        extends AuthorizedAccountActivity
        implements FragmentManager.OnBackStackChangedListener,
        ComponentProvider<NewsFeedActivityComponent>,
        EditMessageStatusFragment.OnSaveUserNewsFeedPostListener {

    public static final String TAG = "NewsFeedActivity";
    /**
     * onActivityResult matches on this code to add the uploaded photo to the feed.
     */
    public static final int REQUEST_CODE_PICK_PHOTO = 1;

    /**
     * Owns the activity's component; onRetainCustomNonConfigurationInstance hands its retained
     * part to the framework across configuration changes.
     */
    private ActivityComponentHolder<NewsFeedActivityComponent,
                                    NewsFeedActivityComponent.NewsFeedRequestComponent> mComponentWrapper;
    /**
     * Status bar that the photo and status routes hide and onBackStackChanged shows again once the
     * feed is the only entry.
     */
    private View statusView;

    @Override
    public NewsFeedActivityComponent component() {
        return mComponentWrapper.component();
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return mComponentWrapper.getRetainedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The holder is built and injection runs before super.onCreate, so injected fields are
        // already set when the superclass onCreate runs; calling component() earlier would hit a
        // null holder.
        mComponentWrapper = new NewsFeedActivityComponentHolder(this);
        component().inject(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.news_feed_activity);

        getSupportFragmentManager().addOnBackStackChangedListener(this);

        setCheckedMenu(1);

        // Only on first creation: after recreation the fragment manager restores the back stack,
        // and opening the feed again would push a second feed entry.
        if (savedInstanceState == null) {
            open("me/news_feed");
        }

        statusView = findViewById(R.id.status_view);
        Button uploadPhotoBtn = (Button) findViewById(R.id.upload_photo);
        Button updateStatusBtn = (Button) findViewById(R.id.status_message);

        // All three NewPhotoActivity flags are passed as false, and the result comes back in
        // onActivityResult under REQUEST_CODE_PICK_PHOTO.
        uploadPhotoBtn.setOnClickListener((view -> {
            Bundle params = new Bundle();
            params.putBoolean(NewPhotoActivity.ACTION_MAIN_PHOTO, false);
            params.putBoolean(NewPhotoActivity.RESET_ACTIVITIES, false);
            params.putBoolean(NewPhotoActivity.UPLOAD_SOCIAL_PHOTO, false);
            openForResult("me/photos/new", params, REQUEST_CODE_PICK_PHOTO);
        }));

        updateStatusBtn.setOnClickListener((view) -> {
            open("message_status", new Bundle());
        });

        setStatusSeparatorColor();

        CollapsingToolbarLayout fld = (CollapsingToolbarLayout) findViewById(R.id.main_collapsing);
        // The collapsing layout draws no title of its own, so the toolbar title set in
        // onBackStackChanged is what shows.
        fld.setTitleEnabled(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Syncs the toolbar title and status bar with the current back stack on every start, not
        // only when the stack changes.
        onBackStackChanged();
    }

    @Override
    public void onBackPressed() {
        // Back behaves exactly like Up, so the framework never pops the last entry by itself.
        onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // With the feed plus a photo on the stack (count 2) this pops back to the feed; with the
        // feed alone (count 1) it finishes with RESULT_CANCELED, so the container is never left
        // empty.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
        return true;
    }

    @Override
    public void onBackStackChanged() {
        // The top entry sits at index count - 1; an entry without a breadcrumb title leaves the
        // toolbar title as it was, and an empty stack shows the profile title.
        int idx = getSupportFragmentManager().getBackStackEntryCount();
        Toolbar toolbar = getToolbar();
        if (idx > 0) {
            FragmentManager.BackStackEntry backStackEntry =
                    getSupportFragmentManager().getBackStackEntryAt(idx - 1);
            if (backStackEntry.getBreadCrumbTitle() != null && toolbar != null) {
                toolbar.setTitle(backStackEntry.getBreadCrumbTitle());
            }
        } else {
            if (toolbar != null) {
                toolbar.setTitle(R.string.title_my_profile);
            }
        }
        // Count 1 means only the feed remains; this method only shows the status bar and never
        // hides it.
        if (idx == 1) {
            statusView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreateAuthorized(Bundle savedInstanceState) {
    }

    @Override
    public void open(String path, Bundle params, Boolean addToBackStack) {
        Router router = Router.getInstance();
        // All three routes here push onto the back stack whatever addToBackStack says, since only
        // the fallback to super.open receives it, and each sets the current URL to the feed.
        if (router.matches(path, "me/news_feed")) {
            setCurrentUrl("me/news_feed");
            NewsFeedFragment fragment = new NewsFeedFragment();
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(
                            R.anim.fadein, R.anim.fadeout,
                            R.anim.fadein, R.anim.fadeout)
                    .replace(R.id.master_box, fragment, "NewsFeedFragment")
                    .setBreadCrumbTitle(R.string.title_news_feed)
                    .addToBackStack("me/news_feed").commit();
        } else if (router.matches(path, "users/:userId/photos/:photoId")) {
            setCurrentUrl("me/news_feed");
            statusView.post(() -> statusView.setVisibility(View.GONE));

            Router.RouteMatch routeMatch = router.match(path);
            String userId = routeMatch.params.get("userId");
            String photoId = routeMatch.params.get("photoId");

            Optional<User> user = new ArgsBundle(params).getUser();
            Optional<Photo> photo = new ArgsBundle(params).getPhoto();
            ViewPhotoFragment fragment;
            // A Photo parcelled in params is passed whole; otherwise the fragment gets only the
            // photoId taken from the path.
            if (photo.isPresent()) {
                fragment = ViewPhotoFragment.newInstance(photo.get(), userId, 0);
            } else {
                fragment = ViewPhotoFragment.newInstance(photoId, userId, 0);
            }

            // The breadcrumb, and so the toolbar title, is the user's name when params carry a
            // User, otherwise the gallery string.
            if (user.isPresent()) {
                addFragment(path, fragment, ViewPhotoFragment.TAG, user.get().getName());
            } else {
                addFragment(path, fragment, ViewPhotoFragment.TAG, R.string.title_gallery);
            }
        } else if (router.matches(path, "message_status")) {
            setCurrentUrl("me/news_feed");
            statusView.post(() -> statusView.setVisibility(View.GONE));
            EditMessageStatusFragment fragment = EditMessageStatusFragment.newInstance();
            addFragment("message_status",
                    fragment,
                    "EditMessageStatusFragment",
                    R.string.title_update_status);
        } else {
            super.open(path, params, addToBackStack);
        }
    }

    /**
     * The int-title variant uses commit(), which throws if the activity has already saved its
     * state.
     */
    private void addFragment(String path, Fragment fragment, String tag, int title) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(
                        R.anim.fadein, R.anim.fadeout,
                        R.anim.fadein, R.anim.fadeout)
                .replace(R.id.master_box, fragment, tag)
                .setBreadCrumbTitle(title)
                .addToBackStack(path).commit();
    }

    /**
     * The String-title variant uses commitAllowingStateLoss, so it does not throw after state is
     * saved, but the entry can be lost if the activity is then restored.
     */
    private void addFragment(String path, Fragment fragment, String tag, String title) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(
                        R.anim.fadein, R.anim.fadeout,
                        R.anim.fadein, R.anim.fadeout)
                .replace(R.id.master_box, fragment, tag)
                .setBreadCrumbTitle(title)
                .addToBackStack(path).commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uses the tag the feed route gives its fragment; when the feed is not attached this is
        // null and both results below are dropped.
        NewsFeedFragment newsFeedFragment =
                (NewsFeedFragment) getSupportFragmentManager().findFragmentByTag("NewsFeedFragment");
        if (resultCode == RESULT_OK &&
            requestCode == UserProfileActivity.FOLLOW_USER_REQUEST_ID) {
            User user = data.getParcelableExtra(UserProfileActivity.FOLLOW_USER_DATA);
            if (newsFeedFragment != null && user != null) {
                newsFeedFragment.updateNewsFeed(user);
            }
        }

        // The photo result needs RESULT_OK, the upload request code and the new-photo extra before
        // anything is read from data.
        if (resultCode == RESULT_OK &&
                requestCode == REQUEST_CODE_PICK_PHOTO &&
                data != null && data.hasExtra(NewPhotoActivity.RESULT_PARAM_NEW_PHOTO)) {
            Photo newPhoto = data.getParcelableExtra(NewPhotoActivity.RESULT_PARAM_NEW_PHOTO);
            if (newPhoto != null && newsFeedFragment != null) {
                newsFeedFragment.addNewsFeedElement(newPhoto, false);
            }
        }
    }

    @Override
    public void onUserNewsFeedPostSaved(Photo post, boolean isPhoto, FlashMessage message) {
        // When the editor is still attached, one pop removes the top entry; popBackStack is
        // asynchronous, so the rest of this method runs before the stack changes.
        EditMessageStatusFragment fragment = (EditMessageStatusFragment) getSupportFragmentManager()
                .findFragmentByTag("EditMessageStatusFragment");
        if (fragment != null) {
            getSupportFragmentManager().popBackStack();
        }

        // A non-null FlashMessage is shown as a cancelable dialog by copying its fields into an
        // ApiError, the type the dialog builder accepts; null or empty text falls back to the
        // profile-updated string.
        if (message != null) {
            ApiError apiError = new ApiError();
            apiError.setFixOption(message.getFixOption());

            if (TextUtils.isEmpty(message.getMessage())) {
                apiError.setMessage(getString(R.string.message_profile_updated));
            } else {
                apiError.setMessage(message.getMessage());
            }
            apiError.setPopupId(message.getPopupId());
            apiError.setIconId(message.getIconId());

            new LansadexDialogFragment.LansadexDialogBuilder(this)
                    .withException(apiError)
                    .cancelable()
                    .show();
        }

        NewsFeedFragment newsFeedFragment =
                (NewsFeedFragment) getSupportFragmentManager().findFragmentByTag("NewsFeedFragment");

        // The post is added whether or not a message dialog was shown.
        if (newsFeedFragment != null) {
            newsFeedFragment.addNewsFeedElement(post, isPhoto);
        }
    }

    private void setStatusSeparatorColor() {
        View bar = findViewById(R.id.status_bar_separator);
        // The separator view is optional in the layout; without it no gradient is applied.
        if (bar != null) {
            ViewUtils.applyGradient(bar, new SunsetGradient());
        }
    }

}
