/*
 * Hosts the chat screens in one container (R.id.master_box). It routes chat URLs to a
 * ChatFragment, shows locations in a SupportMapFragment, and hands image picking to a headless
 * ImagePickerFragment. Each screen change is a fragment transaction added to the back stack under
 * a URL name. onSupportNavigateUp restores the current URL from the entry below the top before
 * popping, and onBackStackChanged copies the top entry's breadcrumb into the action bar title. The
 * Dagger component is built in component(), which onCreate calls before super.onCreate so injected
 * fields exist when the base class starts.
 */
package com.lansadex.android.ui;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.lansadex.android.util.Router;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lansadex.R;
import com.lansadex.android.MmApplication;
import com.lansadex.android.component.ChatsActivityComponent;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.DaggerChatsActivityComponent;
import com.lansadex.android.exception.NetworkException;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import rx.functions.Action1;

public class ChatsActivity extends AbstractUserListActivity
        implements FragmentManager.OnBackStackChangedListener,
        ComponentProvider<ChatsActivityComponent>, ImagePicker, ImagePickerFragment.ImagePickerCallback, LocationViewer,
        Action1<Throwable> {
    public static final String TAG = "ChatsActivity";

    /**
     * Builder handed to the next activity instance through onRetainCustomNonConfigurationInstance,
     * so the dependencies it holds outlive a configuration change.
     */
    private ChatsActivityComponent.Builder mRetainedComponent;
    /**
     * Built lazily by component() and cached for the lifetime of this activity instance.
     */
    private ChatsActivityComponent mActivityComponent;
    /**
     * Headless fragment stored under the tag "ImagePickerFragment": created on first launch,
     * looked up again after recreation.
     */
    private ImagePickerFragment mImagePickerFragment;

    /**
     * Holds a Provider rather than a Snackbar, so a Snackbar is requested only when call() sees a
     * network failure.
     */
    @Inject @Named("noNetworkSnackbar")
    protected Provider<Snackbar> mNoNetworkSnackbar;

    @Override
    public void setNavigationTitleColor(int color) {

    }

    @Override
    public ChatsActivityComponent component() {
        // Builds the component once per instance; later calls return the cached one.
        if (mActivityComponent == null) {
            // After a configuration change this returns the previous instance's builder; on a
            // fresh start it is null and a new ChatsRetained is made from the application's app
            // component.
            mRetainedComponent = (ChatsActivityComponent.Builder) getLastCustomNonConfigurationInstance();
            if (mRetainedComponent == null) {
                mRetainedComponent = new ChatsActivityComponent.ChatsRetained(
                        ((MmApplication) getApplication()).getAppComponent());
            }

            mActivityComponent = DaggerChatsActivityComponent.builder()
                    .retainedComponent(mRetainedComponent)
                    .chatsActivityModule(new ChatsActivityComponent.ChatsActivityModule(this))
                    .build();
        }
        return mActivityComponent;
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // onCreate always calls component() first, so the builder is set by the time the system
        // asks for it here.
        return mRetainedComponent;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity gets a new intent here, so its URL is routed again.
        open(getIntentUrl());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the fields it sets are in place when the
        // superclass's onCreate uses them.
        component().inject14(this);
        super.onCreate(savedInstanceState);
        setCheckedMenu(4);

        // Removed again in onDestroy.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    protected void onCreateAuthorized(Bundle savedInstanceState) {
        setContentView(R.layout.layout_userlist);

        // Only on first creation: after recreation the FragmentManager restores the picker and the
        // back stack itself, and adding the picker again would create a second one.
        if (savedInstanceState == null) {
            mImagePickerFragment = ImagePickerFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(mImagePickerFragment, "ImagePickerFragment")
                    .commit();
            open(getIntentUrl(), savedInstanceState);
        } else {
            mImagePickerFragment = (ImagePickerFragment)
                    getSupportFragmentManager().findFragmentByTag("ImagePickerFragment");
        }

    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        final Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setTitleTextColor(getResources().getColor(R.color.toolbarChatColor));
        }
    }

    @Override
    public void open(String url, Bundle state, Boolean isTab) {
        // Opening the URL already shown does nothing, so repeated intents for the same screen
        // don't stack duplicate fragments.
        if (isCurrentUrl(url)) {
            return;
        }

        Router route = Router.getInstance();
        // All three chat URL forms open the same ChatFragment, built from the value taken from the
        // :chatId segment.
        if (route.matches(url, "me/chats/:chatId/messages")
                || route.matches(url, "me/chats/:chatId/messages/new")
                || route.matches(url, "me/chats/:chatId")) {
            Router.Param param = route.parse(url);
            ChatFragment chatFragment = ChatFragment.newInstance(param.params.get("chatId"));
            // Pops any chat already on the stack, together with everything above it, so at most
            // one chat entry exists before the new one is added.
            getSupportFragmentManager().popBackStack("me/chats/:chatId/messages", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            // The entry is named with the template, not the concrete URL, so the inclusive pop
            // above and the match in onBackStackChanged can find it.
            addFragment("me/chats/:chatId/messages", chatFragment, "ChatFragment", R.string.empty);
        } else {
            super.open(url, state, isTab);
        }
    }

    /**
     * setCurrentUrl runs right away, while commit() is asynchronous, so the current URL changes
     * before the fragment appears.
     */
    private void addFragment(String url, Fragment fragment, final String tag, int title) {
        setCurrentUrl(url);
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fadein, R.anim.fadeout, R.anim.fadein, R.anim.fadeout)
                .replace(R.id.master_box, fragment, tag)
                .setBreadCrumbTitle(title)
                .addToBackStack(url)
                .commit();
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void call(Throwable throwable) {
        // Only NetworkException and IOException show the no-network snackbar; any other throwable
        // is ignored here.
        if (throwable instanceof NetworkException || throwable instanceof  IOException)
            mNoNetworkSnackbar.get().show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener fires only on changes, so the title is refreshed from the existing stack
        // each time the activity starts.
        onBackStackChanged();
    }

    @Override
    public void onBackPressed() {
        this.onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() {
        final FragmentManager fm = getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        // With two or more entries, the entry at count - 2 becomes the top after the pop (for
        // count 3 that is index 1), so its name becomes the current URL. With one or none, the
        // activity finishes instead of leaving the container empty.
        if (count > 1) {
            String current;
            FragmentManager.BackStackEntry currentBackStack = fm.getBackStackEntryAt(count - 2);
            if (currentBackStack != null && currentBackStack.getName() != null) {
                current = currentBackStack.getName();
            } else {
                // Fallback for an entry that was added without a name.
                current = "me/chats";
            }
            setCurrentUrl(current);
            fm.popBackStack();
        } else {
            finish();
        }
        return true;
    }

    @Override
    public void onBackStackChanged() {
        final FragmentManager fm = getSupportFragmentManager();
        final int count = fm.getBackStackEntryCount();
        final Router router = Router.getInstance();
        if (count > 0) {
            final FragmentManager.BackStackEntry entryAt = fm.getBackStackEntryAt(count - 1);
            if (entryAt.getBreadCrumbTitle() != null
                    && getSupportActionBar() != null) {
                // Chat entries carry R.string.empty as their breadcrumb, so for them the title
                // already shown is left unchanged.
                if (!router.matches(entryAt.getName(), "me/chats/:chatId/messages")) {
                    getSupportActionBar().setTitle(entryAt.getBreadCrumbTitle());
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getSupportFragmentManager().removeOnBackStackChangedListener(this);
    }

    @Override
    public void onPhoto(Uri resultUri) {
        // Looked up by tag; if no chat is shown the result is null and the photo is dropped.
        final ChatFragment chatFragment = (ChatFragment) getSupportFragmentManager()
                .findFragmentByTag("ChatFragment");
        if (chatFragment != null)
            chatFragment.setAttachment(resultUri);
    }

    @Override
    public void pick() {
        mImagePickerFragment.pick();
    }

    @Override
    public void take() {
        mImagePickerFragment.take();
    }

    @Override
    public void view(final Location location, final String title) {
        // The map screen is recorded under the fixed name "map", both as the current URL and as
        // the back-stack entry name.
        final String url = "map";
        setCurrentUrl(url);
        final GoogleMapOptions options = new GoogleMapOptions();
        options.b(true);
        final SupportMapFragment mapFragment = SupportMapFragment.newInstance(options);
        // The map loads asynchronously; once ready it gets a marker at the location and the camera
        // moves there at zoom level 14.
        mapFragment.getMapAsync(googleMap -> {
            final LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            googleMap.addMarker(new MarkerOptions().position(latLng));
            googleMap.a(CameraUpdateFactory.newLatLngZoom(latLng, 14));
        });

        // Uses the same transaction shape as addFragment, but the breadcrumb is the caller's title
        // string, which onBackStackChanged then shows.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fadein, R.anim.fadeout, R.anim.fadein, R.anim.fadeout)
                .replace(R.id.master_box, mapFragment, "map")
                .setBreadCrumbTitle(title)
                .addToBackStack(url)
                .commit();
    }
}
