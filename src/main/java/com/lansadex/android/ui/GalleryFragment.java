/*
 * Pages through one user's photos in a ViewPager, shown either embedded or as a fullscreen dialog,
 * as selected by a view-flag bitmask. onCreate restores the photo list, the next page and the
 * loading flags. onActivityCreated injects dependencies, builds the adapter and, in view mode 1,
 * starts a page load through ApiService. A successful page arrives in call(), which appends to
 * mPhotos, advances mNextPage and refreshes the adapter and count badge. A load that failed with a
 * network error is marked pending, and the connectivity observer retries it. If no profile was
 * passed in, one is fetched by user id to choose the gender placeholder image.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.GalleryFragmentComponent;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.hacks.HackyViewPager;
import com.lansadex.android.model.IndexPageRequest;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.User;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.util.AtomicHolder;
import com.lansadex.android.util.CrashReportConfig;
import com.lansadex.android.util.SimpleErrorHandler;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.leakcanary.RefWatcher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import rx.Scheduler;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.SerialSubscription;

/**
 * Displays a gallery of a user's photos.
 */
public class GalleryFragment extends BaseDialogFragment implements ComponentProvider<GalleryFragmentComponent>,
        Action1<Page<Photo, IndexPageable>> {

    public static final String TAG = "GalleryFragment";
    public static final String FULLSCREEN_TAG = "GalleryFragmentFullScreen";
    public static final String PARAM_VIEW_FLAGS = "com.lansadex.android.params." + "PARAM_VIEW_FLAGS";
    /**
     * The STATE_ keys label values written in onSaveInstanceState and read back in onCreate, so
     * each pair must use the same key.
     */
    public static final String STATE_NEXT_PAGE = "com.lansadex.android.params." + "NEXT_PAGE";
    public static final String STATE_LOADING = "com.lansadex.android.params." + "LOADED";
    public static final String STATE_LOAD_PENDING = "com.lansadex.android.params." + "LOAD_PENDING";
    public static final String STATE_REFRESHING = "com.lansadex.android.params." + "REFRESHING";
    public static final String STATE_PHOTOS = "com.lansadex.android.params." + "STATE_PHOTOS";
    public static final String USER_PARAM = "com.lansadex.android.params." + "USER_PARAM";
    public static final String CURRENT_ITEM_SELECTED = "com.lansadex.android.params." + "CURRENT_ITEM_SELECTED";
    /**
     * This is the starting pageable for a fresh fragment. call() compares mNextPage against it
     * with equals to tell an empty first page from an empty later page.
     */
    public static final IndexPageRequest FIRST_PAGE = new IndexPageRequest(1, 10);
    protected static final String PARAM_USER_ID = "com.lansadex.android.params." + "PARAM_USER_ID";
    private static final String PARAM_VIEW_MODE = "com.lansadex.android.params." + "VIEW_MODE";

    /**
     * Held as a Provider; get() is called only when a profile fetch fails with a NetworkException.
     */
    @Inject
    @Named("noNetworkSnackbar")
    protected Provider<Snackbar> mNoNetworkSnackbar;

    /**
     * get() is called at each load and profile fetch rather than once, so each request uses the
     * account the provider yields at that time.
     */
    @Inject
    protected Provider<Account> mAccount;

    @Inject
    protected CrashReportConfig mCrashListener;

    @Inject
    protected ApiService mApiService;

    @Inject
    protected AppServiceApi mAppService;

    @Inject
    protected Scheduler mBackgroundScheduler;

    private HackyViewPager mViewPager;
    private boolean mRefreshing;
    /**
     * Set true when a page load fails with a NetworkException and cleared after any successful
     * page. While it is true, the connectivity observer retries the load on reconnect.
     */
    private boolean mLoadPending;
    private boolean mLoading;
    protected IndexPageable mNextPage;
    private ArrayList<Photo> mPhotos;
    private SerialSubscription mPhotoRequestSubscription;
    private SerialSubscription mLoadProfileSubscription;
    private GalleryPagerAdapter mGalleryPageAdapter;
    private View.OnClickListener imageClickListener;
    private String mUserId;
    private CompositeSubscription subscriptions;
    /**
     * Caches the in-flight page request so that a second load reuses it instead of issuing another
     * call. It is cleared when the request terminates.
     */
    private AtomicHolder<Single<Page<Photo, IndexPageable>>> mPhotoRequest;
    private int mViewFlags;
    private int viewMode;
    private MaskedProfile mMaskedProfile;
    private ImageView mDefaultImage;
    private TextView mPhotosCount;
    private boolean showIndicator;
    private int mCurrentItemSelected;

    @Inject
    protected RefWatcher mRefWatcher;

    @Inject
    protected Picasso mPicasso;

    /**
     * viewMode 1 enables page loading and connectivity retries, and viewMode 2 shows only the
     * profile's main photo. The userId is used for the profile fetch only when maskedProfile is
     * null.
     */
    public static GalleryFragment newInstance(final String mUserId, final MaskedProfile maskedProfile,
                                              final int viewFlags, final int currentItem, final int viewMode) {
        final GalleryFragment fragment = new GalleryFragment();
        final Bundle args = new Bundle();
        args.putString(PARAM_USER_ID, mUserId);
        args.putInt(PARAM_VIEW_FLAGS, viewFlags);
        args.putInt(PARAM_VIEW_MODE, viewMode);
        args.putParcelable(USER_PARAM, maskedProfile);
        args.putInt(CURRENT_ITEM_SELECTED, currentItem);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The host activity must implement ComponentProvider and return a GalleryFragmentComponent;
     * otherwise these casts throw ClassCastException.
     */
    @Override
    public GalleryFragmentComponent component() {
        return (GalleryFragmentComponent) ((ComponentProvider) getActivity()).component();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new holder is made on every creation, so a cached request never survives recreation.
        // Restarting the load is left to the restored flags instead.
        mPhotoRequest = new AtomicHolder<>();
        if (savedInstanceState == null) {
            // On a fresh start mLoading is true, so onActivityCreated issues the first-page load
            // in view mode 1.
            mLoading = true;
            mNextPage = FIRST_PAGE;
            mPhotos = new ArrayList<>();
        } else {
            mPhotos = savedInstanceState.getParcelableArrayList(STATE_PHOTOS);
            mNextPage = savedInstanceState.getParcelable(STATE_NEXT_PAGE);
            mLoading = savedInstanceState.getBoolean(STATE_LOADING);
            mLoadPending = savedInstanceState.getBoolean(STATE_LOAD_PENDING);
            mRefreshing = savedInstanceState.getBoolean(STATE_REFRESHING);
        }
        final Bundle args = getArguments();
        // The default of 1 (SHOW_INDICATOR) applies only when the key is absent, and newInstance
        // always writes it.
        mViewFlags = args.getInt(PARAM_VIEW_FLAGS, 1);
        // setStyle must run before the dialog is created, which is why the fullscreen style is
        // applied here in onCreate.
        if (isFullscreen()) {
            setStyle(STYLE_NO_TITLE, R.style.Lansadex_DialogWindow_FullScreen);
        }
        viewMode = args.getInt(PARAM_VIEW_MODE);
        mUserId = args.getString(PARAM_USER_ID);
        mMaskedProfile = args.getParcelable(USER_PARAM);
        mCurrentItemSelected = args.getInt(CURRENT_ITEM_SELECTED);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.gallery_fragment, container, false);
        mViewPager = (HackyViewPager) rootView.findViewById(R.id.pager);
        mPhotosCount = (TextView) rootView.findViewById(R.id.photos_count);
        // This is a bit test. For example, flags 3 (binary 11) & 1 gives 1, so the indicator
        // shows; flags 2 gives 0, so it does not.
        showIndicator = (mViewFlags & ViewFlags.SHOW_INDICATOR) == ViewFlags.SHOW_INDICATOR;
        setPhotosCount(mPhotos.size());
        mDefaultImage = (ImageView) rootView.findViewById(R.id.default_image);
        return rootView;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection happens here because the component comes from the activity. Injected fields
        // such as mApiService and mPicasso are null before this call.
        component().inject2(this);
        mPhotoRequestSubscription = new SerialSubscription();
        mLoadProfileSubscription = new SerialSubscription();
        subscriptions = new CompositeSubscription();
        mViewFlags = getArguments().getInt(PARAM_VIEW_FLAGS);
        boolean isFullscreen = isFullscreen();
        if (mPhotos == null) {
            mPhotos = new ArrayList<>();
        }
        mGalleryPageAdapter = new GalleryPagerAdapter(getActivity(), mPhotos, "news_image", mMaskedProfile != null ? mMaskedProfile.getUser() : null, isFullscreen);
        // The adapter receives whatever listener is set at this moment. setImageClickListener must
        // therefore run before onActivityCreated, because later calls do not reach the adapter.
        mGalleryPageAdapter.setImageClickListener(imageClickListener);
        // Images are cropped only in the embedded view; fullscreen shows them uncropped.
        mGalleryPageAdapter.setCropImage(!isFullscreen);
        mViewPager.setAdapter(mGalleryPageAdapter);
        // Without a passed-in profile, the placeholder is chosen only after getUserInfo's fetch
        // returns.
        if (mMaskedProfile == null) {
            getUserInfo(mUserId);
        } else {
            setDefaultImage(mMaskedProfile);
            if (viewMode == 2) {
                loadUserMainPhoto(mMaskedProfile.getUser());
            }
        }
        // Pause image loading while the pager is scrolling
        EndlessViewPagerScrollListener onEndlessScrollListener = new EndlessViewPagerScrollListener(mGalleryPageAdapter) {
            // This is left empty, so scrolling to the end of the pager requests no further page.
            // Page loads start only from the restore check and the connectivity observer below.
            @Override
            public void onLoad(final int page) {   }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // The tag must match the "news_image" tag given to the adapter, or pausing and
                    // resuming would not affect its image requests.
                    mPicasso.resumeTag("news_image");
                } else {
                    mPicasso.pauseTag("news_image");
                }
            }
        };

        mViewPager.addOnPageChangeListener(onEndlessScrollListener);
        // This reapplies the position passed in newInstance. It is also reapplied after pages load
        // in fullscreen.
        mViewPager.setCurrentItem(mCurrentItemSelected);

        if (viewMode == 1) {
            setLoading(mLoading);
            setLoadPending(mLoadPending);
            setRefreshing(mRefreshing);
            // This resumes a load that was in progress or refreshing when state was saved. Because
            // the cached request is not kept across recreation, the call starts a fresh request
            // for mNextPage.
            if (isLoading() || isRefreshing()) {
                load(mAccount.get(), mNextPage);
            }
            final GalleryFragment self = this;
            // Added to the CompositeSubscription, which onDestroyView unsubscribes.
            // onActivityCreated creates a new composite each time, because an unsubscribed one
            // cannot be reused.
            subscriptions.add(mAppService.observeConnectivity()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mConnected -> {
                        // Retries only when an earlier network failure left a load pending and the
                        // update reports a connection. Loading is set to true before the request
                        // starts.
                        if (self.isLoadPending() && mConnected) {
                            setLoading(true);
                            load(mAccount.get(), mNextPage);
                        }
                    }
                            , new SimpleErrorHandler(TAG)));

        }

    }

    private boolean isFullscreen() {
        // For example, flags 2 or 3 include bit 0x2 and give fullscreen, while flag 1 alone does
        // not.
        return (mViewFlags & ViewFlags.FULLSCREEN) == ViewFlags.FULLSCREEN;
    }

    public void getUserInfo(String mUserId) {
        final GalleryFragment self = this;
        // set() on the SerialSubscription unsubscribes any earlier profile fetch, so only the
        // latest result is applied.
        mLoadProfileSubscription.set(mApiService.getProfileSummary(mAccount.get(), mUserId)
            .subscribeOn(mBackgroundScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), "Unauthorized", getActivity()))
            .subscribe(mMaskedProfile -> {
                    // On success, the profile is stored, the adapter gets its user, and the
                    // placeholder is chosen before the adapter redraws.
                    self.mMaskedProfile = mMaskedProfile;
                    self.mGalleryPageAdapter.setUser(mMaskedProfile.getUser());
                    setDefaultImage(self.mMaskedProfile);
                    self.mGalleryPageAdapter.notifyDataSetChanged();
                },
                new SimpleErrorHandler(TAG) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        // A NetworkException shows the no-network snackbar. An ApiError shows a
                        // dialog only while the fragment is resumed and its popup id is not the
                        // blacklisted-user one. Every error is first passed to the base handler.
                        if (throwable instanceof NetworkException) mNoNetworkSnackbar.get().show();
                    else if (throwable instanceof ApiError) {
                            String popupId = ((ApiError) throwable).getPopupId();
                            if (self.isResumed() && !popupId.equals("errorBlacklistedUserForbidden")) {
                                new LansadexDialogFragment.LansadexDialogBuilder(GalleryFragment.this.getActivity()).withException(throwable).cancelable().show();
                            }
                        }
                    };
                }));
    }

    public void setDefaultImage(MaskedProfile userProfile) {
        // Does nothing when the profile or its user is null. Any gender other than FEMALE,
        // including null, gets the male placeholder.
        if (userProfile != null && userProfile.getUser() != null) {
            int image = User.Gender.FEMALE.equals(userProfile.getUser().getUserItemGender()) ?
                    R.drawable.no_photo_square_female_small : R.drawable.no_photo_square_male_small;
            mDefaultImage.setImageResource(image);
            }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // The cached request in mPhotoRequest is not saved. After recreation, the loading or
        // refreshing flags cause onActivityCreated to start over from mNextPage.
        outState.putParcelableArrayList(STATE_PHOTOS, mPhotos);
        outState.putParcelable(STATE_NEXT_PAGE, mNextPage);
        outState.putBoolean(STATE_LOADING, mLoading);
        outState.putBoolean(STATE_LOAD_PENDING, mLoadPending);
        outState.putBoolean(STATE_REFRESHING, mRefreshing);
    }

    /**
     * Retrieve list of photos.
     *
     * @param account for which to retrieve photos.
     */
    protected void load(final Account account, final IndexPageable pageRequest) {
        setPhotosCount(mPhotos.size());
        final Single<Page<Photo, IndexPageable>> request;
        if (mPhotoRequest.get() == null) {
            request = mApiService.getPhotos(account, mUserId, pageRequest, null, 0)
                    .toObservable()
                    .subscribeOn(Schedulers.io())
                    .cache()
                    .toSingle();
            mPhotoRequest.set(request);
        } else {
            request = mPhotoRequest.get();
        }

        // Subscribe to the results
        final GalleryFragment self = this;
        // set() unsubscribes the previous page subscription, so only one delivery path to call()
        // is active at a time.
        mPhotoRequestSubscription.set(request
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), getActivity()))
                .doOnTerminate(() -> {
                    self.setRefreshing(false);
                    self.destroyLoader();
                })
                .subscribe(self, new SimpleErrorHandler(TAG) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        // A network error marks the load as pending, which lets the connectivity
                        // observer retry it. For an ApiError while resumed, the dialog is skipped
                        // for the blacklisted popup id. In both resumed cases, the main profile
                        // photo is shown in place of the gallery.
                        setLoading(false);
                        if (throwable instanceof NetworkException) setLoadPending(true);
                        else if (throwable instanceof ApiError) {
                            String popupId = ((ApiError) throwable).getPopupId();
                            if (self.isResumed() && !"errorBlacklistedUserForbidden".equals(popupId)) {
                                new LansadexDialogFragment.LansadexDialogBuilder(self.getActivity()).withException(throwable).cancelable().show();
                                if (mMaskedProfile != null) {
                                    loadUserMainPhoto(mMaskedProfile.getUser());
                                }
                            } else if(self.isResumed()) {
                                if (mMaskedProfile != null) {
                                    loadUserMainPhoto(mMaskedProfile.getUser());
                                }
                            }

                        }
                    }
                }));
    }

    public void loadUserMainPhoto(User user) {
        // mainPhoto stays null when there is no user or the user has no main photo.
        Photo mainPhoto = (user != null && user.getMainPhoto().isPresent()) ? user.getMainPhoto().get() : null;
        RequestCreator creator = mPicasso.load(mainPhoto != null ? mainPhoto.toUri() : null).fit().centerCrop();
        int photoBackground = R.drawable.no_photo_square_male_medium;
        // use the broken placeholder if there is no user to show
        if (user != null) {
            // The initial value is always overwritten. A missing user gets the broken placeholder,
            // FEMALE gets the female one, and any other gender gets the male one. The error
            // drawable is the broken image in every case.
            photoBackground = User.Gender.FEMALE.equals(user.getUserItemGender()) ? R.drawable.no_photo_square_female_medium
                    : R.drawable.no_photo_square_male_medium;
        } else {
            photoBackground = R.drawable.no_photo_square_broken_medium;
        }
        mDefaultImage.setBackgroundColor(getResources().getColor(R.color.blue_background));
        mDefaultImage.setVisibility(View.VISIBLE);
        creator.error(R.drawable.no_photo_square_broken_medium).placeholder(photoBackground).into(mDefaultImage);

    }

    @Override
    public void call(final Page<Photo, IndexPageable> page) {
        setLoading(false);
        if (page.hasContent()) {
            // The server's next pageable is used when the page reports one. Otherwise
            // mNextPage.next() advances from the page just requested.
            if (page.hasNextPage()) {
                mNextPage = page.nextPageable();
            } else {
                mNextPage = mNextPage.next();
            }
            mPhotos.addAll(page.getContent());
            mGalleryPageAdapter.notifyDataSetChanged();
            mDefaultImage.setVisibility(View.GONE);
            setCurrentItemForFullScreen();
        } else if (FIRST_PAGE.equals(mNextPage) && !page.hasContent()) {
            mPhotos.clear();
            mGalleryPageAdapter.notifyDataSetChanged();
            mDefaultImage.setVisibility(View.VISIBLE);
        }
        setPhotosCount(mPhotos.size());
        // Any successful page clears the pending flag, so a later reconnect does not trigger
        // another load.
        setLoadPending(false);
    }

    private void setPhotosCount(int size) {
        // The badge shows only when there is at least one photo and the SHOW_INDICATOR flag is
        // set.
        mPhotosCount.setVisibility(size > 0 && showIndicator ? View.VISIBLE : View.GONE);
        // This builds two spaces followed by the count, for example "  7" for seven photos. The
        // locale decides the digits used.
        String photosCount = " " + " " + String.format(Locale.getDefault(), "%d", mPhotos.size());
        SpannableString styledText = new SpannableString(photosCount);
        ImageSpan span = new ImageSpan(getActivity(), R.drawable.photo_quantity, ImageSpan.ALIGN_BASELINE);
        // The photo icon replaces the first space, covering the range from 0 to 1, and the second
        // space separates it from the number.
        styledText.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mPhotosCount.setText(styledText);
    }

    public void setCurrentItemForFullScreen() {
        // ViewPager clamps a position beyond the loaded items. Reapplying the position after each
        // page lets the requested index be reached once enough photos have loaded.
        if (isFullscreen()) mViewPager.setCurrentItem(mCurrentItemSelected, false);
    }

    public void setCurrentItem(int position) {
        // Ignored in fullscreen, where the position passed at creation takes precedence. The jump
        // is immediate, without smooth scrolling.
        if (!isFullscreen()) mViewPager.setCurrentItem(position, false);
     }

    protected boolean isLoading() {
        return mLoading;
    }

    protected void setLoading(final boolean loading) {
        mLoading = loading;
    }

    protected void destroyLoader() {
        // Clearing the holder makes the next load build a fresh request instead of replaying the
        // cached result.
        final Single<Page<Photo, IndexPageable>> request = mPhotoRequest.get();
        mPhotoRequest.set(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This stops UI delivery for both requests and the connectivity observer.
        // onActivityCreated creates new subscription holders if the view is rebuilt.
        mPhotoRequestSubscription.unsubscribe();
        mLoadProfileSubscription.unsubscribe();
        subscriptions.unsubscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // In fullscreen, the page the user is viewing is reported to the fragment tagged
        // "UserProfileDataFragment". That fragment is cast to UserProfileFragment, and nothing is
        // reported when it or the pager is missing.
        if (isFullscreen()) {
            UserProfileFragment fragment = (UserProfileFragment) getFragmentManager().findFragmentByTag("UserProfileDataFragment");
            if (fragment != null && mViewPager != null) {
                fragment.setCurrentItemSelectedForGallery(mViewPager.getCurrentItem());
            }
        }
    }

    protected boolean isLoadPending() {
        return mLoadPending;
    }

    /**
     * Only the connectivity observer reads this flag, and it retries when the flag is true.
     */
    protected void setLoadPending(final boolean loadPending) {
        mLoadPending = loadPending;
    }

    private boolean isRefreshing() {
        return mRefreshing;
    }

    protected void setRefreshing(final boolean refreshing) {
        mRefreshing = refreshing;
    }

    /**
     * This takes effect only if called before onActivityCreated passes the listener to the
     * adapter.
     */
    public void setImageClickListener(View.OnClickListener listener) {
        imageClickListener = listener;
    }

    /**
     * Flags that dictate the existence of certain elements in the view.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ViewFlags {
        /** Show indicator of the number of photos in the gallery. */
        int SHOW_INDICATOR = 0x1;

        /** Show the gallery in fullscreen mode, without cropping the images. */
        int FULLSCREEN = 0x2;
    }

    public ViewPager getViewPager() {
        // Returns null until onCreateView has inflated the layout.
        if (mViewPager != null) return mViewPager;
        else return null;
    }


}
