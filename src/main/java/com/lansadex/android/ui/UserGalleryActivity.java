/*
 * Hosts a user's photo gallery. URLs are routed into ViewPhotoFragment screens that are stacked on
 * the fragment back stack, each entry named by its URL. A Dagger component is built lazily from a
 * parent component that is retained across configuration changes, and onCreate injects from it
 * before the base class runs. Back and up navigation both walk the back stack and restore the
 * previous URL as current. The activity also holds the photo list shared with its photo fragments,
 * and it shows a dialog for network and I/O errors it receives as an Action1.
 */
package com.lansadex.android.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.d.a.a_2;
import com.google.common.base.Optional;
import com.lansadex.R;
import com.lansadex.android.MmApplication;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.DaggerUserGalleryComponent;
import com.lansadex.android.component.UserGalleryComponent;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.model.ObservableListInterface;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.SimpleListFacade;
import com.lansadex.android.util.ArgsBundle;

import java.io.IOException;

import rx.functions.Action1;

public class UserGalleryActivity extends AuthorizedAccountActivity
        implements FragmentManager.OnBackStackChangedListener, ComponentProvider<UserGalleryComponent>,
        ViewPhotoFragment.PhotoListProvider, Action1<Throwable> {

    public static final String TAG = "UserGalleryActivity";

    /**
     * Built on the first component() call and then reused for this activity instance.
     */
    private UserGalleryComponent mActivityComponent;
    /**
     * Returned from onRetainCustomNonConfigurationInstance, so a recreated activity reuses this
     * component.
     */
    private UserGalleryComponent.UserGalleryRetainedComponent mRetainedComponent;

    /**
     * Final, so getPhotoList returns the same object across setPhotoList calls.
     */
    protected final SimpleListFacade<Photo> mPhotoList = new SimpleListFacade<>();

    @Override
    public UserGalleryComponent component() {
        if (mActivityComponent == null) {
            // After a configuration change this holds the component retained by the previous
            // instance. On a first start it is null, and the app component is cast to the retained
            // type instead.
            mRetainedComponent = (UserGalleryComponent.UserGalleryRetainedComponent) getLastCustomNonConfigurationInstance();

            if (mRetainedComponent == null) {
                mRetainedComponent = (UserGalleryComponent.UserGalleryRetainedComponent)
                        ((MmApplication) getApplication()).getAppComponent();
            }

            mActivityComponent = DaggerUserGalleryComponent.builder()
                    .userGalleryRetainedComponent(mRetainedComponent)
                    .userGalleryModule(new UserGalleryComponent.UserGalleryModule(this))
                    .build();
        }

        return mActivityComponent;
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return mRetainedComponent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so the injected fields are already set when the
        // base class's onCreate runs.
        component().inject(this);

        super.onCreate(savedInstanceState);

        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    protected void onCreateAuthorized(Bundle savedInstanceState) {
        setContentView(R.layout.layout);

        // Skipped on recreation, where the fragment manager restores the existing back stack;
        // opening again would add a second entry for the same URL.
        if (savedInstanceState == null) {
            open(getIntentUrl(), getIntent().getExtras());
        }
    }

    @Override
    public void onBackPressed() {
        // Back press takes the same path as up navigation, which always reports the event as
        // handled.
        onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() {
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();

        // Example: with entries for URLs u1, u2 and u3 the count is 3, so index 1 (u2) becomes the
        // current URL and u3 is popped. With a single entry the activity finishes rather than
        // popping it.
        if (backStackEntryCount > 1) {
            //noinspection ConstantConditions
            setCurrentUrl(getSupportFragmentManager()
                                  .getBackStackEntryAt(backStackEntryCount - 2)
                                  .getName());

            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }

        return true;
    }

    @Override
    public void onBackStackChanged() {
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();

        // Only the top entry's breadcrumb title is applied; an entry without one leaves the
        // toolbar title unchanged.
        if (backStackEntryCount > 0) {
            FragmentManager.BackStackEntry backStackEntryAt
                    = getSupportFragmentManager().getBackStackEntryAt(backStackEntryCount - 1);
            if (backStackEntryAt.getBreadCrumbTitle() != null) {
                Toolbar toolbar = getToolbar();
                if (toolbar != null) {
                    //noinspection ConstantConditions
                    toolbar.setTitle(backStackEntryAt.getBreadCrumbTitle());
                }
            }
        }
    }

    @Override
    public void open(String url, Bundle params, Boolean fromActivity) {
        a_2 router = getRouter();
        // A URL matching the bare photos pattern opens nothing and never reaches super.open.
        if (router.a(url, "users/:userId/photos")) {
            // Nothing is opened for the gallery list route itself.
        } else if (router.a(url, "users/:userId/photos/:photoId")) {
            setCurrentUrl(url);

            a_2.f routeMatch = router.c(url);
            String userId = routeMatch.b.get("userId");
            String photoId = routeMatch.b.get("photoId");

            Optional<Photo> photo = new ArgsBundle(params).getPhoto();
            // Bundle.getInt returns 0 when the extra is absent.
            int viewOptions = params.getInt(ViewPhotoFragment.EXTRA_VIEW_OPTIONS);

            ViewPhotoFragment fragment;
            // A photo passed in the arguments is used directly; otherwise the fragment gets only
            // the photo id taken from the URL.
            if (photo.isPresent()) {
                fragment = ViewPhotoFragment.newInstance(photo.get(), userId, viewOptions);
            } else {
                fragment = ViewPhotoFragment.newInstance(photoId, userId, viewOptions);
            }

            // The back stack entry is named with the URL, which onSupportNavigateUp restores when
            // popping back to this entry. The gallery breadcrumb title is what onBackStackChanged
            // puts on the toolbar.
            getSupportFragmentManager().beginTransaction()
                                       .replace(R.id.master_box, fragment, ViewPhotoFragment.TAG)
                                       .setBreadCrumbTitle(R.string.title_gallery)
                                       .addToBackStack(url)
                                       .commit();
        } else {
            super.open(url, params, fromActivity);
        }
    }

    @Override
    public void setPhotoList(ObservableListInterface<Photo> photoList, boolean append) {
        mPhotoList.setList(photoList, append);
    }

    @Override
    public ObservableListInterface<Photo> getPhotoList() {
        return mPhotoList;
    }

    @Override
    public void call(Throwable throwable) {
        // Only network and I/O failures show a cancelable dialog built from the exception; any
        // other throwable is ignored here.
        if (throwable instanceof NetworkException || throwable instanceof IOException) {
            new LansadexDialogFragment.LansadexDialogBuilder(this).cancelable().withException(
                    throwable).show();
        }
    }
}
