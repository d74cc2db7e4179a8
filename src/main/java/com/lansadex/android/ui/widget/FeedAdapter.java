/*
 * Presents a list of Feed items in a RecyclerView, with an optional loading row at the end and
 * native ad rows mixed in at a fixed spacing. An adapter position is mapped to a feed index by
 * removing the ad rows before it, so getItemCount, getItemViewType, getFeedPosition and
 * isAdPosition must agree on the same spacing rule. Binding fills the header, content and footer
 * views of a card and wires their clicks to the adapter's listener fields. Clicks report the
 * adapter position, not the feed index, so callers map it back with getFeed or getFeedPosition.
 */
package com.lansadex.android.ui.widget;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.lansadex.R;
import com.lansadex.android.model.Feed;
import com.lansadex.android.model.User;
import com.lansadex.android.model.VisitorRelations;

import java.util.ArrayList;
import java.util.List;

public class FeedAdapter extends RecyclerView.Adapter<FeedAdapter.FeedViewHolder> {
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int VIEW_TYPE_LOADING = 2;
    public static final int VIEW_TYPE_USER = 1;
    private static final int VIEW_TYPE_ADS = 3;

    /**
     * Held by reference, not copied; getFeeds hands back this same list, and the adapter reads it
     * again on every count and bind.
     */
    private List<Feed> mFeeds;

    private boolean mLoading;
    private int mLoadingPosition;
    private OnFollowListener mOnFollowClickListener;
    private OnItemClickListener mOnImageClickListener;
    private OnItemClickListener mOnMoreMenuClickListener;
    private OnItemClickListener mOnAvatarClickListener;
    private OnItemClickListener mOnNameClickListener;
    private OnItemClickListener mOnLikeClickListener;

    /**
     * While non-null it blocks loadAds from starting another ad load.
     */
    private NativeAdView loadingAd;
    /**
     * Number of feed rows before each ad row; ad rows sit where (position + 1) is a multiple of
     * adsNthRow + 1.
     */
    private int adsNthRow;
    private String adUnitId;
    private final Context context;
    /**
     * Ordered ad views; entry i is shown at adapter position getAdPosition(i).
     */
    private List<NativeAdView> ads = new ArrayList<>();

    private final Lifecycle lifecycle;

    public static final String PICASSO_TAG = "news_image";

    public FeedAdapter(List<Feed> feeds, Lifecycle lifecycle, Context context) {
        mFeeds = feeds;
        this.context = context;
        this.lifecycle = lifecycle;
    }

    @Override
    public FeedViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        ViewGroup view;

        // Any unknown type falls back to a feed card.
        switch (i) {
            case VIEW_TYPE_USER:
                view = (ViewGroup) inflater.inflate(R.layout.news_feed_card, parent, false);
                return new FeedViewHolder(view);
            case VIEW_TYPE_LOADING:
                view = (ViewGroup) inflater.inflate(R.layout.news_feed_loading_card, parent, false);
                return new FeedViewHolder(view);
            case VIEW_TYPE_ADS:
                // Ad rows get an empty container, and each bind attaches the real ad view to it.
                FrameLayout adPlaceHolder = new FrameLayout(context);
                adPlaceHolder.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));
                // The static type FrameLayout selects the FrameLayout constructor, which only sets
                // adView and looks up none of the card's child views.
                return new FeedViewHolder(adPlaceHolder);
            default:
                view = (ViewGroup) inflater.inflate(R.layout.news_feed_card, parent, false);
                return new FeedViewHolder(view);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The loading row is always the last position and takes priority over the ad check.
        if (getItemCount() - 1 == position && mLoading) {
            return VIEW_TYPE_LOADING;
        }
        return isAdPosition(position) ? VIEW_TYPE_ADS : VIEW_TYPE_USER;
    }

    @Override
    public int getItemCount() {
        // Example: 10 feeds, loading on, ads enabled with 1 ad gives 10 + 1 + 1 = 12 rows.
        return mFeeds.size() + (mLoading ? 1 : 0) + (isAdsEnabled() ? ads.size() : 0);
    }

    public void loadAds() {
        int loadedAds = ads.size();
        // Starts a load only when no ad is pending, there are more feeds than adsNthRow, and ads
        // are enabled.
        if (loadingAd == null && adsNthRow < mFeeds.size() && isAdsEnabled()) {
            // The next ad goes after those already loaded: with adsNthRow = 5 and 2 ads loaded,
            // getAdPosition(2) = 17.
            loadAd(getAdPosition(loadedAds));
        }
    }

    private void loadAd(int position) {

    }

    @Override
    public void onBindViewHolder(FeedViewHolder holder, int position) {
        int viewType = holder.getItemViewType();

        if (viewType == VIEW_TYPE_USER) {

            // The adapter position is mapped past any ad rows above it before indexing the feed
            // list.
            Feed feed = mFeeds.get(getFeedPosition(position));

            // The click lambdas read the listener fields through this reference when clicked, so a
            // listener set after binding still takes effect.
            final FeedAdapter adapter = this;
            FeedHeaderView header = holder.feedHeaderView;
            FeedInfoView info = holder.feedInfoView;
            FeedFooterView footer = holder.feedFooterView;
            final User user = feed.getUser();
            FeedContentView attachment = holder.feedContentView;

            // A feed without an id gets its footer buttons and profile button made unclickable.
            if (feed.getId() == null) {
                footer.setFooterButtonsStatus(false);
                header.setProfileButtonStatus(false);
            } else {
                footer.setFooterButtonsStatus(true);
                header.setProfileButtonStatus(true);
            }

            attachment.setNewsFeedContent(feed.getUserMessage(), feed.getPhoto(), feed.getUser());
            attachment.setOnClickListener(view -> {
                if (adapter.mOnImageClickListener != null) {
                    // The position is read at click time, so it stays correct after items above
                    // this row move.
                    adapter.mOnImageClickListener.onItemClick(view, holder.getAdapterPosition());
                }
            });
            if (user != null) {
                header.setVisibility(View.VISIBLE);
                // The two Optional-style values are unwrapped to null when absent.
                header.setStatus(user.getOnlineStatus().orNull(), user.isVip(), user.isVerified());
                header.setName(user.getName(), user.getAge());
                header.setLocationAndTimeInfo(feed);
                header.setPhoto(user.getMainPhoto().orNull(), user.getGender());
            } else {
                header.setVisibility(View.GONE);
            }
            // Follow state is only set when the user has visitor relations.
            if (user != null) {
                VisitorRelations rel = user.getVisitorRelations();
                if (rel != null) {
                    footer.setFollowing(rel.isFollowing());
                }
            }
            holder.feedFooterView.setLikes(feed.getIsLiked());

            holder.feedFooterView.setLikesCount(feed.getLikesCount());

            footer.setMoreClickListener(v -> {
                if (adapter.mOnMoreMenuClickListener != null) {
                    adapter.mOnMoreMenuClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });

            // The update-type line is cleared for posts with a user message and shows the feed
            // description otherwise.
            if (feed.getUserMessage() != null) {
                info.setUpdateType(null);
            } else {
                info.setUpdateType(feed.getDescription());
            }

            // Installed only if a follow listener exists at bind time.
            if (mOnFollowClickListener != null) {
                holder.feedFooterView.setFollowingClickListener(v -> {
                    // The feed is looked up again at click time, so the choice below uses the
                    // current follow state, not the one seen at bind.
                    Feed feed1 = adapter.getFeeds().get(adapter.getFeedPosition(holder.getAdapterPosition()));
                    final User user1 = feed1.getUser();
                    if (user1 != null && user1.getVisitorRelations() != null) {
                        // The footer has already flipped the button's check, but the model still
                        // holds the old state, so a followed user gets onUnfollow.
                        if (user1.getVisitorRelations().isFollowing()) {
                            adapter.mOnFollowClickListener.onUnfollow(user1, holder.getAdapterPosition(), v);
                        } else {
                            adapter.mOnFollowClickListener.onFollow(user1, holder.getAdapterPosition(), v);
                        }
                    }
                });
            }
            holder.feedFooterView.setLikesClickListener(v->{
                if(adapter.mOnLikeClickListener != null) {
                    adapter.mOnLikeClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });

            holder.feedHeaderView.setAvatarClickListener(v -> {
                if (adapter.mOnAvatarClickListener != null) {
                    adapter.mOnAvatarClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });

            holder.feedHeaderView.setNameClickListener(v -> {
                if (adapter.mOnNameClickListener != null) {
                    adapter.mOnNameClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });
        } else if (viewType == VIEW_TYPE_ADS) {
            NativeAdView ad = ads.get(getAdIndex(position));
            ViewGroup adContainer = (ViewGroup) holder.itemView;

            // A recycled container may still hold an earlier ad, so it is emptied first.
            if (adContainer.getChildCount() > 0) {
                adContainer.removeAllViews();
            }

            // An Android view can have only one parent, and addView throws if the ad is still
            // attached to another container.
            if (ad.getParent() != null) {
                ((ViewGroup) ad.getParent()).removeView(ad);
            }

            adContainer.addView(ad);
        }
    }

    private int getAdPosition(int index) {
        // Index i lands after (i + 1) blocks of adsNthRow feeds plus the i earlier ads: with
        // adsNthRow = 5, index 0 gives 5, index 1 gives 11, index 2 gives 17.
        return (adsNthRow * (index + 1)) + index;
    }

    /**
     * Inverse of getAdPosition: with adsNthRow = 5, position 5 gives 0 and 11
     * gives 1.
     */
    private int getAdIndex(int position) {
        return ((position + 1) / (adsNthRow + 1)) - 1;
    }

    /**
     * Map adapter position to data position
     *
     * @param position Adapter position
     * @return data position
     */
    public int getFeedPosition(int position) {

        int correctPosition = position;

        if (isAdsEnabled()) {
            int pos = position + 1;
            // Counts the complete blocks of adsNthRow + 1 rows up to this position, that is, the
            // ad slots at or above it.
            int ads = ((pos - (pos % (adsNthRow + 1))) / (adsNthRow + 1));
            // Ad slots beyond the loaded ads hold feeds, so the count is capped at ads.size().
            ads = ads > this.ads.size() ? this.ads.size() : ads;

            // Example with adsNthRow = 5 and 2 ads: position 7 gives pos 8, one slot, feed 6;
            // position 12 gives two slots, feed 10; positions up to 5 are not shifted.
            int newPosition = position - ((!isAdsEnabled() || position <= adsNthRow) ? 0 : ads);

            correctPosition = newPosition;
        }

        return correctPosition;
    }

    private boolean isAdsEnabled() {
        // Ads need at least adsNthRow feeds and a non-empty ad unit id; otherwise no ad rows are
        // counted or shown.
        return mFeeds.size() >= adsNthRow && adUnitId != null && !adUnitId.isEmpty();
    }

    private boolean isAdPosition(int position) {
        if (isAdsEnabled()) {
            int adPosition = getAdIndex(position);

            // A position is an ad only if it falls on a slot and that slot's ad has already been
            // loaded; other slots show feeds.
            return (position + 1) % (adsNthRow + 1) == 0
                    && adPosition < ads.size()
                    && !ads.isEmpty()
                    && adPosition >= 0;
        }

        return false;
    }

    public Feed getFeed(int pos) {
        return mFeeds.get(getFeedPosition(pos));
    }

    public boolean isFeedPosition(int pos) {
        // Returns false for the loading row, whose mapped index equals the feed count when there
        // are no ads.
        return getFeedPosition(pos) < mFeeds.size();
    }

    public void setOnFollowClickListener(OnFollowListener onFollowClickListener) {
        mOnFollowClickListener = onFollowClickListener;
    }

    public void setOnImageClickListener(OnItemClickListener onImageClickListener) {
        mOnImageClickListener = onImageClickListener;
    }


    public void setOnMoreMenuClickListener(OnItemClickListener onMoreMenuClickListener) {
        mOnMoreMenuClickListener = onMoreMenuClickListener;
    }

    public void setOnAvatarClickListiner(OnItemClickListener onAvatarClickListener) {
        mOnAvatarClickListener = onAvatarClickListener;
    }

    public void setUserNameClickListener(OnItemClickListener onNameClickListiner) {
        mOnNameClickListener = onNameClickListiner;
    }

    public void clearAds() {
        ads.clear();
        // Removing ad rows shifts every later position, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    /**
     * Caches a row's child views; for ad rows only adView is set, and for feed cards the adView
     * field stays null.
     */
    public static class FeedViewHolder extends RecyclerView.ViewHolder {
        public FeedHeaderView feedHeaderView;
        public FeedInfoView feedInfoView;
        public FeedContentView feedContentView;
        public FeedFooterView feedFooterView;
        public FrameLayout adView;
        public CardView cardView;
        public ProgressBar progressBar;

        public FeedViewHolder(FrameLayout itemView) {
            super(itemView);
            this.adView = itemView;
        }

        /**
         * Base layout that FeedContentView extends.
         */
        public static class FeedAttachmentView extends RelativeLayout {
            public FeedAttachmentView(Context context) {
                super(context);
            }

            public FeedAttachmentView(Context context, AttributeSet attrs) {
                super(context, attrs);
            }

            public FeedAttachmentView(Context context, AttributeSet attrs, int defStyle) {
                super(context, attrs, defStyle);
            }

        }

        public FeedViewHolder(View itemView) {
            super(itemView);
            feedHeaderView = (FeedHeaderView) itemView.findViewById(R.id.news_feed_header);
            // The Picasso tag is static, so it applies to every header and content view, not just
            // this holder's.
            FeedHeaderView.setPicassoTag(PICASSO_TAG);
            feedInfoView = (FeedInfoView) itemView.findViewById(R.id.news_feed_user_info);
            feedFooterView = (FeedFooterView) itemView.findViewById(R.id.news_feed_footer);
            feedContentView = (FeedContentView) itemView.findViewById(R.id.news_feed_content);
            FeedContentView.setPicassoTag(PICASSO_TAG);
            cardView = (CardView) itemView.findViewById(R.id.playerCardView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }

    public List<Feed> getFeeds() {
        return mFeeds;
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
        if (mLoading) {
            // Position of the loading row, which is always the last row.
            mLoadingPosition = getItemCount() - 1;
        }
        // The item count changes by one, so a full refresh keeps the positions consistent.
        notifyDataSetChanged();
    }

    public void setOnLikeClickListener(OnItemClickListener likeListener) {
        mOnLikeClickListener = likeListener;
    }

    /**
     * The position is an adapter position and may be offset by ad rows above it.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Called with the state to move to: onFollow for a user not yet followed, onUnfollow for one
     * already followed.
     */
    public interface OnFollowListener {
        void onFollow(User user, int position, View view);

        void onUnfollow(User user, int position, View view);
    }
}
