/*
 * Backs a RecyclerView grid of masked profiles, with an optional header row and a trailing loading
 * row. Adapter positions map to profile indexes by subtracting the header offset, and
 * hasHeaderView returns false in this class, so the two coincide. Grid rows are bound through data
 * binding plus direct name and avatar setup, with avatars loaded by Picasso under one shared tag.
 * setLoading must be called whenever the loading row appears or goes, since getItemCount and the
 * notify calls depend on it. The static helpers set dates, click handlers and status badges on
 * views.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lansadex.R;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.RequestMeta;
import com.lansadex.android.model.User;
import com.lansadex.android.ui.util.WantsToMeetTransform;
import com.lansadex.android.util.RelativeDateFormat;
import com.lansadex.android.util.UiHelper;
import com.squareup.picasso.Picasso;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

public class LikedYouListAdapter extends RecyclerView.Adapter<LikedYouListAdapter.ProfileViewHolder> {

  public static final String PICASSO_TAG = "liked_you_image";
  /**
   * Static and replaced by every constructor. setVisitDate reads it, so an adapter must have been
   * constructed before that helper runs.
   */
  private static DateFormat sDateFormat;
  private List<MaskedProfile> mMaskedProfiles;
  private Picasso mPicasso;
  private boolean mLoading;
  private OnItemClickListener mOnUserItemClickListener;
  private OnItemClickListener mOnVipClickListener;
  /**
   * Holds the adapter index of the loading row from when loading last turned on; setLoading
   * compares it with the list size when loading turns off.
   */
  private int mLoadingPosition;
  private RequestMeta mRequestMeta;
  private User mUser;

  public LikedYouListAdapter(List<MaskedProfile> maskedProfiles, Context context,
      RequestMeta requestMeta, User user) {
    mMaskedProfiles = maskedProfiles;
    sDateFormat = RelativeDateFormat.create();
    mPicasso = Picasso.with(context.getApplicationContext());
    mRequestMeta = requestMeta;
    mUser = user;
  }

  /**
   * A null date shows an empty string instead of a formatted date.
   */
  public static void setVisitDate(TextView view, Date date) {
    view.setText(date != null ? sDateFormat.format(date) : "");
  }

  public static void setItemClick(View view,
      LikedYouListAdapter.OnItemClickListener onItemClickListener, Integer userId) {
    // userId is captured when the handler is set and passed as the position argument; a null
    // userId fails with a NullPointerException on click, when it is unboxed to int.
    view.setOnClickListener(v -> {
      if (onItemClickListener != null) {
        onItemClickListener.onItemClick(v, userId);
      }
    });
  }

  public static void setStatus(TextView view, User.OnlineStatus onlineStatus) {
    UiHelper.showStatusDrawable(view, onlineStatus);
  }

  public static void setStatus(ImageView view, User.OnlineStatus onlineStatus) {
    UiHelper.showStatusImage(view, onlineStatus);
  }

  public static void setStatus(TextView view, User user) {
    UiHelper.showUserBadge(view, user);
  }

  @Override
  public ProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // Loading and header rows are inflated plainly and get no binding. Only grid rows use data
    // binding, and any other view type throws.
    if (viewType == ViewType.VIEW_TYPE_LOADING) {
      ViewGroup row =
          (ViewGroup) inflater.inflate(R.layout.profiles_list_grid_loading, parent, false);
      ProfileViewHolder vh = new ProfileViewHolder(row);
      return vh;
    } else if (viewType == ViewType.HEADER_VIEW_TYPE) {
      ViewGroup row = (ViewGroup) inflater.inflate(R.layout.liked_you_info, parent, false);
      ProfileViewHolder vh = new ProfileViewHolder(row);
      return vh;
    } else if (viewType == ViewType.VIEW_TYPE_GRID_PROFILE) {
      ViewDataBinding viewDataBinding =
          DataBindingUtil.inflate(inflater, R.layout.liked_you_grid_item, parent, false);
      ProfileViewHolder vh = new ProfileViewHolder(viewDataBinding);
      return vh;
    } else {
      throw new IllegalArgumentException("Unknown view type " + viewType);
    }
  }

  public void setUser(User user) {
    mUser = user;
  }

  /**
   * The loading check runs first. With 10 profiles and no header, positions 0–9 are grid rows and
   * position 10 is the loading row, which getItemCount only includes while mLoading is set.
   */
  @Override
  public int getItemViewType(int position) {
    // Loading view type or the last position
    if (((mMaskedProfiles.size() + (hasHeaderView() ? 1 : 0)) == position)) {
      return ViewType.VIEW_TYPE_LOADING;
    } else if (hasHeaderView() && position == 0) {
      return ViewType.HEADER_VIEW_TYPE;
    } else {
      return ViewType.VIEW_TYPE_GRID_PROFILE;
    }
  }

  @Override
  public void onBindViewHolder(ProfileViewHolder holder, int position) {
    int viewType = holder.getItemViewType();
    if (viewType == ViewType.HEADER_VIEW_TYPE) {
      // The header button reports its adapter position, not a profile index.
      holder.buyVipAccount.setOnClickListener(v -> {
        if (mOnVipClickListener != null) {
          mOnVipClickListener.onItemClick(v, position);
        }
      });
    } else if (viewType == ViewType.VIEW_TYPE_GRID_PROFILE) {
      // Turns the adapter position into a list index by dropping the header row.
      int pos = position - (hasHeaderView() ? 1 : 0);
      MaskedProfile maskedProfile = mMaskedProfiles.get(pos);
      User user = maskedProfile.getUser();
      ViewDataBinding viewDataBinding = holder.getBinding();
      // Binding variable ids: position, user, location, date, listener
      viewDataBinding.a(20, pos);
      viewDataBinding.a(48, user);
      viewDataBinding.a(45, user.getLocationString().orNull());
      viewDataBinding.a(9, maskedProfile.getUserItemDate().orNull());
      viewDataBinding.a(26, mOnUserItemClickListener);
      holder.name.setSelected(true);
      // Shows the name, then ", " and the age, so an age of 25 ends the text with ", 25".
      holder.name.setText(user.getName() + ", " + user.getAge());
      holder.viewDataBinding.b();
      // Only rows whose layout contains user_item_avatar load an image, and system users get no
      // load call.
      if (holder.avatar != null) {
        if (!user.isSystemUser()) {
          Photo photo = user.getMainPhoto().orNull();
          // Any gender other than FEMALE, including null, picks the male placeholder.
          int placeHolder =
              User.Gender.FEMALE.equals(user.getUserItemGender()) ? R.drawable.no_photo_circle_female
                  : R.drawable.no_photo_circle_male;
          // A user without a main photo passes a null Uri, so Picasso shows the placeholder. The
          // shared tag lets callers pause or cancel all of these loads together.
          mPicasso.load(photo != null ? photo.toUri() : null).fit().centerCrop().placeholder(placeHolder)
              .error(R.drawable.no_photo_circle_broken).transform(new WantsToMeetTransform())
              .tag(PICASSO_TAG).into(holder.avatar);
        }
      }
    }
  }

  public void setOnUserItemClickListener(OnItemClickListener onUserItemClickListener) {
    mOnUserItemClickListener = onUserItemClickListener;
  }

  public void setOnBuyVipAccountClickListener(OnItemClickListener onVipClickListener) {
    mOnVipClickListener = onVipClickListener;
  }

  @Override
  public int getItemCount() {
    // For example, 10 profiles while loading and without a header give 11 rows.
    int itemsNum = mMaskedProfiles.size();
    // Add 1 for loading view
    itemsNum += mLoading ? 1 : 0;
    // Add 1 for header view
    itemsNum += hasHeaderView() ? 1 : 0;
    return itemsNum;
  }

  public List<MaskedProfile> getProfiles() {
    return mMaskedProfiles;
  }

  public RequestMeta getMeta() {
    return mRequestMeta;
  }

  public void setLoading(boolean loading) {
    if (!mLoading && loading) {
      // The loading row goes right after the last profile and any header, for example at index 10
      // for 10 profiles.
      notifyItemRangeInserted(mMaskedProfiles.size() + (hasHeaderView() ? 1 : 0), 1);
    } else if (mLoading && !loading) {
      // Profiles appended since loading began now sit where the loading row was. If it was at
      // index 10 and the list has grown to 20, delta is 9 and index 10 is rebound as a profile; if
      // the list is still 10, delta is -1 and the row is removed.
      int delta = mMaskedProfiles.size() - 1 - mLoadingPosition;
      if (delta >= 1) {
        notifyItemChanged(mLoadingPosition);
      } else {
        notifyItemRangeRemoved(mMaskedProfiles.size() + (hasHeaderView() ? 1 : 0), 1);
      }
    }
    mLoading = loading;
    if (loading) {
      // Taken after mLoading is set, so the count already includes the loading row and this is its
      // index.
      mLoadingPosition = getItemCount() - 1;
    }
  }

  /**
   * Returns false here, so no header row exists and HEADER_VIEW_TYPE is never produced.
   */
  public boolean hasHeaderView() {
    return false;
  }

  /**
   * Enumeration of view types.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface ViewType {
    int VIEW_TYPE_LOADING = 1, HEADER_VIEW_TYPE = 2, VIEW_TYPE_GRID_PROFILE = 3;
  }

  /**
   * Enumeration of view mode for users' profiles.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface ViewMode {
    int VIEW_MODE_LOADING = 1, VIEW_MODE_GRID = 2, VIEW_MODE_VIEW_PROFILE = 4;
  }

  /**
   * Interface for listening to user's actions.
   */
  public interface OnItemClickListener {
    void onItemClick(View view, int position);
  }

  /**
   * One holder class serves all three row types. findViewById returns null for ids a layout lacks,
   * so each field is set only for rows that contain that view, and only grid rows hold a binding.
   */
  public static class ProfileViewHolder extends RecyclerView.ViewHolder {
    public ProgressBar progressBar;
    public Button buyVipAccount;
    private ImageView avatar;
    public TextView name;
    private ViewDataBinding viewDataBinding;

    public ProfileViewHolder(View itemView) {
      super(itemView);
      this.progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
      this.buyVipAccount = (Button) itemView.findViewById(R.id.unlock_all_users_button);
      this.avatar = (ImageView) itemView.findViewById(R.id.user_item_avatar);
      this.name = (TextView) itemView.findViewById(R.id.user_item_title);
    }

    /**
     * Runs the same id lookups as the view constructor, then keeps the binding for
     * onBindViewHolder.
     */
    public ProfileViewHolder(ViewDataBinding viewDataBinding) {
      this(viewDataBinding.f());
      this.viewDataBinding = viewDataBinding;
    }

    public ViewDataBinding getBinding() {
      return viewDataBinding;
    }
  }
}
