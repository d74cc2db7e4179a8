/*
 * Shows a horizontal RecyclerView of profiles fetched page by page from
 * ApiService.getFavoriteProfiles, in one of two modes chosen by the VIEW_MODE argument. In mode 1
 * the list scrolls, the next page loads when the end is reached by scrolling or a left swipe, and
 * the signed-in user's own photo is drawn with a plus icon when that user is not top. In any other
 * mode scrolling is disabled, and every loaded profile is appended to pendingUsers. A 5-second
 * timer then replaces the visible items with the next screen-sized slice, using slide animations.
 * Lifecycle order matters: onCreate restores state, onCreateView builds views and listeners, and
 * onActivityCreated injects fields and creates the adapter and subscriptions. onResume starts the
 * first load. Requests share the mLoading flag and mNextPageRequest, which keep one page request
 * in flight and track which page comes next.
 */
package com.lansadex.android.ui.widget;

import android.accounts.Account;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.d.a.a_2;
import com.lansadex.R;
import com.lansadex.android.bus.EnabledChangedEvent;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.TopUsersComponent;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.model.IndexPageRequest;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.User;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.service.UserService;
import com.lansadex.android.ui.BaseDialogFragment;
import com.lansadex.android.ui.BaseFragment;
import com.lansadex.android.ui.LansadexDialogFragment;
import com.lansadex.android.ui.UserProfileFragment;
import com.lansadex.android.ui.util.CircleTransform;
import com.lansadex.android.ui.util.TopTransform;
import com.lansadex.android.util.ArgsBundle;
import com.lansadex.android.util.RxFunctions;
import com.lansadex.android.util.SimpleErrorHandler;
import com.lansadex.android.util.SwipeGestureListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.SerialSubscription;

/**
 * Show a list of top users.
 */
public class TopUsersFragment extends BaseFragment implements ComponentProvider<TopUsersComponent>,
    BaseDialogFragment.SimpleDialogListener {

  /**
   * Passed to every SimpleErrorHandler in this class.
   */
  public static final String TAG = "TopUsersFragment";

  /**
   * Argument key for the view mode; 1 is the paged, scrollable list, any other value disables
   * scrolling, and 2 also hides the make-me-popular container.
   */
  public static final String EXTRA_VIEW_MODE = "VIEW_MODE";

  /**
   * Saved-state key for the first visible position captured in onPause.
   */
  public static final String EXTRA_FIRST_VISIBLE_POSITION = "com.lansadex.android.params." + "EXTRA_FIRST_VISIBLE_POSITION";

  /**
   * Saved-state key for the next page request, so paging resumes where it stopped.
   */
  public static final String EXTRA_NEXT_PAGE = "com.lansadex.android.params." + "EXTRA_NEXT_PAGE";

  @Inject UserService userService;

  @Inject protected Account account;

  @Inject protected Scheduler mBackgroundScheduler;

  @Inject protected Picasso mPicasso;

  @Inject ApiService pageService;

  @Inject EventBus eventBus;

  @Inject AppServiceApi accountService;

  /**
   * Kept in step with the adapter's items: every place that adds to or clears the adapter list
   * does the same here.
   */
  @Inject @Named("topUsers") List<MaskedProfile> topUsers;

  /**
   * Every profile loaded in rotating mode, in load order; the timer shows successive slices of
   * this list.
   */
  List<MaskedProfile> pendingUsers = new ArrayList<>();

  private CompositeSubscription subscriptions;

  /**
   * True from the start of a page request until onLoaded, an error, completion or onDestroyView
   * clears it; checked before every load so only one request runs.
   */
  private boolean mLoading;

  private LinearLayoutManager mLayoutManager;

  private TopUsersAdapter mAdapter;

  private RecyclerView mRecyclerView;

  private ImageView mPlusImage;

  private ImageView mMeTopImage;

  private View mLoadingIndicator;

  private int mFirstVisiblePosition;

  /**
   * Page to request next; starts as page 1 sized by computePage unless restored from saved state,
   * and is advanced by onLoaded.
   */
  private IndexPageable mNextPageRequest;

  /**
   * A new set-top request replaces, and so unsubscribes, any one still running.
   */
  private SerialSubscription mSetTopUserRequest;

  private User mUser;

  /**
   * Overwritten from the arguments in onCreate; newInstance always stores it.
   */
  private int viewMode = 1;

  /**
   * Exclusive end index into pendingUsers of the slice currently on screen.
   */
  private int currentScreenItem = 0;

  /**
   * Only dialog clicks with this request code trigger the set-top call.
   */
  public static final int REQUEST_SET_TOP = 1;

  private SpacesItemDecoration itemDecoration;

  private SerialSubscription animateSubscription;

  /**
   * Uses the paged, scrollable mode 1.
   */
  public static TopUsersFragment newInstance() {
    return newInstance(1);
  }

  public static TopUsersFragment newInstance(int mode) {
    Bundle b = new Bundle();
    b.putInt(EXTRA_VIEW_MODE, mode);
    TopUsersFragment fragment = new TopUsersFragment();
    fragment.setArguments(b);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Saved state is read before the arguments; the arguments carry only the view mode.
    if (savedInstanceState != null) {
      mFirstVisiblePosition = savedInstanceState.getInt(EXTRA_FIRST_VISIBLE_POSITION);
      mNextPageRequest = savedInstanceState.getParcelable(EXTRA_NEXT_PAGE);
    }
    Bundle b = getArguments();
    if (b != null) {
      viewMode = b.getInt(EXTRA_VIEW_MODE);
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.top_users_layout, container, false);
    mLoadingIndicator = root.findViewById(R.id.loading_indicator);
    mRecyclerView = (RecyclerView) root.findViewById(R.id.list);
    mRecyclerView.setHasFixedSize(true);
    // In mode 1 the list scrolls; for every other mode the anonymous manager refuses both scroll
    // directions, so only the timer changes what is shown.
    if (viewMode == 1) {
      mLayoutManager = new LinearLayoutManager(getActivity());
    } else {
      mLayoutManager = new LinearLayoutManager(getActivity()) {
        @Override public boolean canScrollVertically() {
          return false;
        }

        @Override public boolean canScrollHorizontally() {
          return false;
        }
      };
    }

    // Both layout managers are horizontal.
    mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    mRecyclerView.setLayoutManager(mLayoutManager);
    mPlusImage = (ImageView) root.findViewById(R.id.background_icon);
    int visibility = View.VISIBLE;
    if (viewMode == 2) {
      visibility = View.GONE;
    }
    root.findViewById(R.id.makeMePopularContainer).setVisibility(visibility);

    Resources resources = getResources();
    int margin = (int) resources.getDimension(R.dimen.top_user_space);

    // Full item width: the image size plus each of the two strokes on both sides; for example 60 +
    // 4 * 2 + 2 * 2 = 72 px.
    int needWidth = (int) (resources.getDimension(R.dimen.top_user_image_size) + resources.getDimension(R.dimen.top_user_image_stroke) * 2
        + resources.getDimension(R.dimen.top_user_image_second_stroke) * 2);
    // The initial left gap comes from resources; in rotating mode animateUsers replaces it with a
    // gap computed from the screen width.
    itemDecoration = new SpacesItemDecoration(margin);
    itemDecoration.setItemSize(needWidth);
    mRecyclerView.addItemDecoration(itemDecoration);
    mSetTopUserRequest = new SerialSubscription();
    // A left swipe at the end of the list loads the next page in mode 1 with the same guard as
    // scrolling; right swipes do nothing.
    final GestureDetector gestureDetector = new GestureDetector(getActivity(),
        new SwipeGestureListener(resources.getDimension(R.dimen.swipe_min_distance), resources.getDimension(R.dimen.swipe_max_off_path),
            resources.getDimension(R.dimen.swipe_threshold_velocity), new SwipeGestureListener.SwipeListener() {
          @Override public void onLeft() {
            if (!isLoading() && isLast() && viewMode == 1) {
              getTopUsers(mNextPageRequest);
            }
          }

          @Override public void onRight() {

          }
        }));
    // Returning false leaves the event unconsumed, so the RecyclerView still scrolls while the
    // detector watches for swipes.
    mRecyclerView.setOnTouchListener((v, event) -> {
      gestureDetector.onTouchEvent(event);
      return false;
    });
    // Load the next page once the end of the list is reached
    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!isLoading() && isLast() && viewMode == 1) {
          getTopUsers(mNextPageRequest);
        }
      }
    });

    mMeTopImage = (ImageView) root.findViewById(R.id.me_top_image);
    // When the view is recreated in rotating mode with users already loaded and no timer running,
    // the rotation restarts at once without a new request.
    if (viewMode == 2) {
      if ((animateSubscription == null || animateSubscription.isUnsubscribed()) && !isLoading() && pendingUsers.size() > 0) {
        animateUsers();
      }
    }
    return root;
  }

  /**
   * True when the first visible index plus the number of laid-out children reaches the item count;
   * for example first 3, 5 children and 8 items gives 8 >= 8. With no items the first position is
   * -1, so -1 >= 0 is false and no load is triggered.
   */
  private boolean isLast() {
    int visibleItemCount = mLayoutManager.getChildCount();
    int totalItemCount = mLayoutManager.getItemCount();
    return (visibleItemCount + mLayoutManager.findFirstVisibleItemPosition()) >= totalItemCount;
  }

  @Override public TopUsersComponent component() {
    // Requires the hosting activity to implement ComponentProvider returning a TopUsersComponent;
    // otherwise the casts throw ClassCastException.
    return (TopUsersComponent) ((ComponentProvider) getActivity()).component();
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    // Injection must come first, because every later step here uses injected fields.
    component().inject18(this);
    subscriptions = new CompositeSubscription();
    super.onActivityCreated(savedInstanceState);
    if (mNextPageRequest == null) {
      // Only when nothing was restored: page 1 with as many items as computePage says fit on
      // screen.
      mNextPageRequest = new IndexPageRequest(1, computePage());
    }

    // Replaces the injected Picasso with one bound to the application context.
    mPicasso = Picasso.with(getActivity().getApplicationContext());
    if (viewMode == 2) {
      // The adding flag alternates, so the first add of a batch posts an enabled event, and the
      // first removal after it posts a disabled event, once per batch rather than per item.
      SlideInRightAnimator animator = new SlideInRightAnimator() {
        private boolean adding = true;

        @Override public void onAddStarting(RecyclerView.ViewHolder item) {
          super.onAddStarting(item);
          if (adding) {
            eventBus.post(new EnabledChangedEvent(true));
            adding = false;
          }
        }

        @Override public void onRemoveStarting(RecyclerView.ViewHolder item) {
          super.onRemoveStarting(item);
          if (!adding) {
            eventBus.post(new EnabledChangedEvent(false));
            adding = true;
          }
        }
      };
      // One-second slides fit well inside the 5-second rotation interval.
      animator.setAddDuration(1000);
      animator.setRemoveDuration(1000);
      mRecyclerView.setItemAnimator(animator);
    }

    mAdapter = new TopUsersAdapter(getActivity(), topUsers, mPicasso);
    // Only profiles whose user has an id open a profile screen; the route is built from the
    // users/:userId pattern and that id.
    mAdapter.setOnItemClickListener(maskedProfile -> {
      if (maskedProfile.getUser() != null && maskedProfile.getUser().hasId()) {
        Bundle b = new ArgsBundle().setUserItem(maskedProfile).getBundle();
        b.putString(UserProfileFragment.PARAM_LIST_URI, "users/:userId");
        getLansadexActivity().open(a_2.b_2.a("users/:userId", maskedProfile.getUser().requireId()), b);
      }
    });
    mRecyclerView.setAdapter(mAdapter);
    // Restores the position captured in onPause or saved state; 0 needs no scroll.
    if (mFirstVisiblePosition != 0) {
      mRecyclerView.scrollToPosition(mFirstVisiblePosition);
    }
    if (viewMode == 1) {
      // combineLatest emits only after both the logged-in user and the app metadata have emitted;
      // unauthorized errors are handed to UnauthorizedHandler instead of the error callback.
      subscriptions.add(Observable.combineLatest(userService.getUser2(account).flatMap(new RxServiceHelpers.LoggedInFilter<>("Unauthorized")),
          accountService.getAppMeta(account), RxFunctions.pairFunc()).subscribeOn(mBackgroundScheduler)
          .observeOn(AndroidSchedulers.mainThread()).onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(account, "Unauthorized", getActivity()))
          .subscribe(pair -> {
            // A present user is stored and drawn; non-null metadata enables the click on the
            // user's own image.
            if (pair.first.isPresent()) {
              mUser = pair.first.get();
              onTop();
            }
            if (pair.second != null) {
              setMeTopListener();
            }
          }, new SimpleErrorHandler(TAG)));
    }
  }

  /**
   * Clicks on the user's own image are forwarded to the activity only if it implements
   * OnMeClickListener; otherwise they are ignored.
   */
  public void setMeTopListener() {
    final TopUsersFragment self = this;
    mMeTopImage.setOnClickListener(v -> {
      if (self.getActivity() instanceof OnMeClickListener) {
        ((OnMeClickListener) self.getActivity()).onMeClick();
      }
    });
  }

  //required in order to make sure we load a the right amount of Top Users at a time
  private int computePage() {
    android.graphics.Point size = new android.graphics.Point();
    int height = 0;
    int width;
    android.view.Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
      defaultDisplay.getSize(size);
      height = size.y;
      width = size.x;
    } else {
      height = defaultDisplay.getHeight();
      width = defaultDisplay.getWidth();
    }

    android.content.res.Resources resources = getResources();
    float needWidth = resources.getDimension(R.dimen.top_user_image_size) + resources.getDimension(R.dimen.top_user_image_stroke) * 2
        + resources.getDimension(R.dimen.top_user_image_second_stroke) * 2;
    // Uses the longer side so the page also fills the screen after rotation; for example 1920 / 72
    // = 26.7, rounded up to 27 items.
    int maxPage = (int) Math.ceil((float) Math.max(width, height) / needWidth);
    return maxPage;
  }

  @Override public void onResume() {
    super.onResume();
    // Reloads only when nothing is shown yet and no request is running, for example after the
    // first load failed.
    if (mNextPageRequest != null && !isLoading() && mAdapter.getItemCount() <= 0) {
      getTopUsers(mNextPageRequest);
    }
  }

  @Override public void onPause() {
    super.onPause();
    // Read back on recreation of the view through onActivityCreated and saved state.
    mFirstVisiblePosition = mLayoutManager.findFirstVisibleItemPosition();
    // A request may still be running; the flag stays set until it ends, so onResume or scrolling
    // does not start a second one.
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    outState.putInt(EXTRA_FIRST_VISIBLE_POSITION, mFirstVisiblePosition);
    // The pending request is saved so a restored fragment asks for the same page instead of page
    // 1.
    outState.putParcelable(EXTRA_NEXT_PAGE, mNextPageRequest);
    super.onSaveInstanceState(outState);
  }

  private void getTopUsers(IndexPageable pageRequest) {
    // Set before subscribing, so a scroll or swipe during the request sees the flag and does not
    // start another.
    setLoading(true);
    if (viewMode == 1) {
      // Mode 1 requests with the account and routes unauthorized errors through
      // UnauthorizedHandler; the other branch sends a null account and has no such handler.
      subscriptions.add(pageService.getFavoriteProfiles(account, pageRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
          .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(account, getActivity()))
          .subscribe(page -> TopUsersFragment.this.onLoaded(page), new SimpleErrorHandler(TAG) {
            @Override public void call(Throwable throwable) {
              super.call(throwable);
              setLoading(false);
            }
          }, () -> setLoading(false)));
    } else {
      subscriptions.add(
          pageService.getFavoriteProfiles(null, pageRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
              page -> TopUsersFragment.this.onLoaded(page), new SimpleErrorHandler(TAG) {
                @Override public void call(Throwable throwable) {
                  super.call(throwable);
                  setLoading(false);
                }
              }, () -> setLoading(false)));
    }
  }

  /**
   * Called on the main thread for each emitted page.
   */
  private void onLoaded(Page<MaskedProfile, IndexPageable> page) {
    setLoading(false);
    if (page != null && page.hasContent()) {
      // Uses the server's next pageable when it reports one, otherwise advances the current
      // request. An empty or null page leaves the request unchanged, so the next trigger asks for
      // the same page again.
      mNextPageRequest = page.hasNextPage() ? page.nextPageable() : mNextPageRequest.next();
      List<MaskedProfile> usersPage = page.getContent();
      if (viewMode == 2) {
        // In rotating mode the new users join the pool and the rotation restarts with a recomputed
        // slice size.
        pendingUsers.addAll(usersPage);
        animateUsers();
      } else {
        mAdapter.addTopUsers(usersPage);
        topUsers.addAll(usersPage);
      }
    }
  }

  private void animateUsers() {
    android.content.res.Resources resources = getResources();
    float needWidth = resources.getDimension(R.dimen.top_user_image_size) + resources.getDimension(R.dimen.top_user_image_stroke) * 2
        + resources.getDimension(R.dimen.top_user_image_second_stroke) * 2;
    DisplayMetrics displayMetrics = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    // The number of whole items that fit across the screen. The leftover width is split into
    // fitCount + 1 equal gaps: before each item and after the last. For example, 1080 px with
    // 200 px items gives 5 items and 80 px left over, so each gap is 80 / 6 = 13 px.
    int fitCount = (int) (displayMetrics.widthPixels / needWidth);
    float margin = displayMetrics.widthPixels - fitCount * needWidth;
    itemDecoration.setHorizontalSpace((int) (margin / (fitCount + 1)));
    // A screen never shows more users than have been loaded.
    int countPerPage = Math.min(fitCount, pendingUsers.size());

    final TopUsersFragment self = this;
    // The first screen is the slice 0 to countPerPage, so the end index starts at countPerPage.
    currentScreenItem = countPerPage;
    if (currentScreenItem > 0) {
      // Items from an earlier rotation are cleared first, and their removal is notified, so the
      // slide-out animation plays.
      if (!(topUsers.isEmpty())) {
        mAdapter.getTopUsers().clear();
        topUsers.clear();
        mAdapter.notifyItemRangeRemoved(0, countPerPage);
      }
      mAdapter.addTopUsers(pendingUsers.subList(0, currentScreenItem));
      topUsers.addAll(pendingUsers.subList(0, currentScreenItem));
      mAdapter.notifyItemRangeInserted(0, countPerPage);
      // The SerialSubscription is reused while live; set() below unsubscribes any earlier timer,
      // so only one rotation runs.
      if (animateSubscription == null || animateSubscription.isUnsubscribed()) {
        animateSubscription = new SerialSubscription();
      }
      // The first tick comes after 5 seconds, then every 5 seconds; onBackpressureLatest drops
      // extra ticks if the main thread falls behind.
      animateSubscription.set(Observable.interval(5, 5, TimeUnit.SECONDS).onBackpressureLatest().subscribeOn(mBackgroundScheduler)
          .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            boolean needReset = false;
            // Moves the window forward by one screen's worth. If a full screen is not left, the
            // last countPerPage items are shown and the next tick starts again from the beginning.
            // For example, with 12 pending and 5 per screen, the screens are 0–4, 5–9, 7–11, then
            // 0–4 again.
            if (currentScreenItem + countPerPage <= pendingUsers.size()) {
              currentScreenItem += countPerPage;
            } else if (currentScreenItem < pendingUsers.size()) {
              currentScreenItem = pendingUsers.size();
              needReset = true;
            } else {
              // Reached when the previous screen ended exactly at the end of the list; for example
              // 10 pending and 5 per screen goes 5, 10, then back to 5, showing 0–4.
              currentScreenItem = countPerPage;
            }
            // Each tick removes and reinserts countPerPage items, so the animator plays a
            // slide-out and a slide-in every time.
            self.mAdapter.getTopUsers().clear();
            mAdapter.notifyItemRangeRemoved(0, countPerPage);
            topUsers.clear();
            self.mAdapter.addTopUsers(pendingUsers.subList(currentScreenItem - countPerPage, currentScreenItem));
            self.mAdapter.notifyItemRangeInserted(0, countPerPage);
            self.topUsers.addAll(pendingUsers.subList(currentScreenItem - countPerPage, currentScreenItem));
            // Resetting to 0 after showing the tail makes the next tick take the first branch and
            // show 0 to countPerPage again.
            if (needReset) {
              self.currentScreenItem = 0;
            }
          }));
    }
  }

  @Override public void onClick(DialogFragment dialog, int which, int requestCode) {
    // Passes the current account and user, with this fragment as the target whose activity shows
    // error dialogs.
    userTopListener(dialog, which, requestCode, account, mUser, this);

  }

  public void onTop() {
    if (mUser != null) {
      // Starts with a request that has no image source; it is replaced only when the user has a
      // main photo.
      RequestCreator request = mPicasso.load((String) null);

      if (mUser.getMainPhoto().isPresent()) {
        Photo mainPhoto = mUser.getMainPhoto().orNull();
        request = mPicasso.load(mainPhoto != null ? mainPhoto.toUri() : null);
      }
      // The placeholder follows the user's gender and the image is cropped into a circle of half
      // the image size.
      request.error(R.drawable.thumbnail_broken)
          .placeholder(mUser.isFemale() ? R.drawable.thumbnail_female : R.drawable.thumbnail_male)
          .resizeDimen(R.dimen.top_user_image_size, R.dimen.top_user_image_size)
          .centerCrop()
          .transform(new CircleTransform(getResources().getDimension(R.dimen.top_user_image_size) / 2));
      // The plus icon is shown only while the user is not top.
      if (!mUser.isTop()) {
        mPlusImage.setVisibility(View.VISIBLE);
      } else {
        mPlusImage.setVisibility(View.GONE);
      }
      // Added after the circle transform, so it draws a white stroke and a second stroke in a
      // fixed ARGB color around the circle.
      request.transform(
          new TopTransform(getResources().getDimension(R.dimen.top_user_image_stroke), Color.WHITE, getResources().getDimension(R.dimen.top_user_image_second_stroke),
              0xFFEC407A));
      request.into(mMeTopImage);
    }
  }

  private boolean isLoading() {
    return mLoading;
  }

  private void setLoading(boolean loading) {
    mLoading = loading;
    // The indicator is shown only in mode 1, and only while the list is still empty, so later page
    // loads do not show it.
    if (mLoadingIndicator != null && viewMode == 1) {
      mLoadingIndicator.setVisibility(mLoading && mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Loads only when the first page has never been shown: the request is still page 1 and the
   * adapter is empty; otherwise this does nothing.
   */
  public void refresh() {
    if (mNextPageRequest != null) {
      if ((mNextPageRequest.getPageNumber() == 1) && (mAdapter != null && mAdapter.getItemCount() == 0)) {
        getTopUsers(mNextPageRequest);
      }
    }
  }

  /**
   * Implemented by the hosting activity to receive clicks on the user's own top image.
   */
  public interface OnMeClickListener {
    void onMeClick();
  }

  @Override public void onDestroyView() {
    subscriptions.unsubscribe();
    // A page request still running ends with the subscriptions, so the flag is cleared with it.
    setLoading(false);
    // The set-top request and the rotation timer are stopped too, so no callback touches destroyed
    // views.
    mSetTopUserRequest.unsubscribe();
    if (animateSubscription != null) {
      animateSubscription.unsubscribe();
    }
    super.onDestroyView();
  }

  /**
   * Gives every item a left gap of horizontalSpace and no right gap. Its top offset centers the
   * item vertically: for example a 100 px tall list with 72 px items gets (100 - 72) / 2 = 14 px.
   */
  private class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int horizontalSpace;
    private int itemSize;

    public void setItemSize(int itemSize) {
      this.itemSize = itemSize;
    }

    SpacesItemDecoration(int horizontalSpace) {
      this.horizontalSpace = horizontalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      outRect.right = 0;
      outRect.top = (int) ((parent.getMeasuredHeight() - itemSize) / 2.0);
      outRect.left = horizontalSpace;
    }

    void setHorizontalSpace(int horizontalSpace) {
      this.horizontalSpace = horizontalSpace;
    }
  }

  /**
   * Acts only on the positive button of the REQUEST_SET_TOP dialog. It writes the boolean from
   * isComplete into the user's top flag and redraws the image. Errors are logged, and an ApiError
   * is also shown in a dialog on the target's activity.
   */
  public void userTopListener(final DialogFragment fragment, final int which, final int requestCode, final Account account, final User user,
      final Fragment target) {
    final TopUsersFragment self = this;
    if (REQUEST_SET_TOP == requestCode && which == DialogInterface.BUTTON_POSITIVE) {
      mSetTopUserRequest.set(userService.isComplete(account).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(isTop -> {
        if (user != null) {
          user.setIsTop(isTop);
          self.onTop();
        }
      }, new SimpleErrorHandler(TAG) {
        @Override public void call(final Throwable throwable) {
          super.call(throwable);
          if (throwable instanceof ApiError) {
            new LansadexDialogFragment.LansadexDialogBuilder(target.getActivity()).withException(throwable).cancelable().show();
          }
        }
      }));
    }
  }

  /**
   * Removed items slide left by the root view's width; added items start one root width to the
   * right and slide back to 0.
   */
  private static class SlideInRightAnimator extends d.a.b.a.a_2 {

    @Override protected void animateRemoveImpl(RecyclerView.ViewHolder holder) {
      ViewCompat.animate(holder.itemView).translationX(-holder.itemView.getRootView().getWidth()).setDuration(getRemoveDuration()).setInterpolator(mInterpolator)
          .setListener(new c_2(holder)).setStartDelay(getRemoveDelay(holder)).start();
    }

    @Override protected void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
      ViewCompat.setTranslationX(holder.itemView, holder.itemView.getRootView().getWidth());
    }

    @Override protected void animateAddImpl(RecyclerView.ViewHolder holder) {
      ViewCompat.animate(holder.itemView).translationX(0).setDuration(getAddDuration()).setInterpolator(mInterpolator).setListener(new b_2(holder))
          .setStartDelay(getAddDelay(holder)).start();
    }
  }
}
