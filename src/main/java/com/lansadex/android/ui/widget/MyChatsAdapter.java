/*
 * Shows a list of chats as rows, with an optional loading footer after the last chat.
 * getItemViewType treats the position equal to the chat count as the footer. getItemCount adds
 * that position only while the mLoading flag is set, and setLoading flips the flag and sends the
 * matching insert, change or remove notification. onBindViewHolder fills each chat row through its
 * data binding, sets typefaces and the name text directly, and loads the avatar with Picasso.
 * Clicks on the row, overflow menu and avatar go to the three listeners stored by the setters. The
 * public static helpers set date text, click handlers and status icons on any view they are given.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansadex.R;
import com.lansadex.android.databinding.ChatItemBaseBinding;
import com.lansadex.android.model.Chat;
import com.lansadex.android.model.Message;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.User;
import com.squareup.picasso.Picasso;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class MyChatsAdapter extends RecyclerView.Adapter<MyChatsAdapter.ProfileViewHolder> {

    /**
     * Attached to every avatar request made in onBindViewHolder, so these requests can be handled
     * as one group through Picasso's tag-based calls.
     */
    public static final String PICASSO_TAG = "chats_images";
    /**
     * Values returned by getItemViewType and dispatched on in onCreateViewHolder; the retention is
     * source-only, so the values are plain ints at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
        int VIEW_TYPE_PROFILE = 1;
        int VIEW_TYPE_LOADING = 2;
    }

    /**
     * Treated as bit flags: isLoading masks the VIEW_MODE_LOADING bit out of the value passed to
     * setViewMode.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewMode {
        int VIEW_MODE_LOADING = 1;
        int VIEW_MODE_VIEW_PROFILE = 2;
    }

    /**
     * Held by reference and returned as is by getChats. Any change to this list has to be followed
     * by a notify call, because counts and binds read it directly.
     */
    private List<Chat> mChatList;
    private Picasso mPicasso;

    private int mViewMode;
    private boolean mLoading;

    /**
     * Footer position recorded each time loading is switched on; setLoading compares it with the
     * chat count when loading is switched off.
     */
    private int mLoadingPosition;
    private OnChatItemClickListener mOnChatItemClickListener;
    private OnChatItemClickListener mOnOverflowMenuItemClickListener;
    private OnChatItemClickListener mOnAvatarClickListener;

    public MyChatsAdapter(List<Chat> chatList, Picasso mPicasso, Context context) {
        this.mChatList = chatList;
        this.mPicasso = mPicasso;
    }

    /**
     * Set visit date and time. If date is within 24 hours - shows time otherwise date.
     */
    public static void setVisitDate(TextView textView, Date time) {
        // Math.abs makes times in the future count by distance too. For example, 23 hours ago
        // gives toDays 0 and shows "HH:mm", while 30 hours ago gives 1 and shows "d LLL". A null
        // time clears the text.
        if (time != null) {
            long timeElapsed = Math.abs(new Date().getTime() - time.getTime());
            if (TimeUnit.MILLISECONDS.toDays(timeElapsed) < 1) {
                textView.setText(getSameDayFormat().format(time));
            } else {
                textView.setText(getDefaultFormat().format(time));
            }
        } else {
            textView.setText("");
        }
    }

    /**
     * pos and chat are captured when this is called. With a null listener the view still takes the
     * click but nothing happens.
     */
    public static void setItemClick(View view, OnChatItemClickListener listener, Integer pos, Chat chat) {
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onChatItemClick(v, pos, chat);
            }
        });
    }

    /**
     * An incoming last message with unread messages shows the new-message icon. An outgoing one
     * shows read if received, otherwise sent. An incoming message with no unread messages, a
     * missing last message or a null chat hides the icon with INVISIBLE, which keeps its space in
     * the layout.
     */
    public static void setStatus(TextView textView, Chat chat) {
        if (chat != null && chat.getLastMessage().isPresent()) {
            Message message = chat.getLastMessage().get();
            if (message.isInbox() && chat.getUnreadMessagesCount() > 0) {
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.chat_new_message, 0, 0, 0);
                textView.setVisibility(View.VISIBLE);
            } else if (!message.isInbox()) {
                if (message.isReceived()) { //Read
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.chat_read, 0, 0, 0);
                    textView.setVisibility(View.VISIBLE);
                } else { //Send
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.chat_send, 0, 0, 0);
                    textView.setVisibility(View.VISIBLE);
                }
            } else {
                textView.setVisibility(View.INVISIBLE);
            }
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * equals is called on the constant, so a null status falls through to the offline circle like
     * any other unlisted value.
     */
    public static void setStatus(TextView textView, User.OnlineStatus onlineStatus) {
        if (User.OnlineStatus.Online.equals(onlineStatus)) {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.online_circle, 0, 0, 0);
        } else if (User.OnlineStatus.Away.equals(onlineStatus)) {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.online_wait_circle, 0, 0, 0);
        } else if (User.OnlineStatus.OnMobile.equals(onlineStatus)) {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_small_online_mobile_offline, 0, 0, 0);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.offline_circle, 0, 0, 0);
        }
    }

    /**
     * Same status-to-drawable mapping as the TextView overload, set as the image instead of a left
     * drawable.
     */
    public static void setStatus(ImageView imageView, User.OnlineStatus onlineStatus) {
        if (User.OnlineStatus.Online.equals(onlineStatus)) {
            imageView.setImageResource(R.drawable.online_circle);
        } else if (User.OnlineStatus.Away.equals(onlineStatus)) {
            imageView.setImageResource(R.drawable.online_wait_circle);
        } else if (User.OnlineStatus.OnMobile.equals(onlineStatus)) {
            imageView.setImageResource(R.drawable.ic_small_online_mobile_offline);
        } else {
            imageView.setImageResource(R.drawable.offline_circle);
        }
    }

    /**
     * VIP wins over verified when both are true; a null user or neither flag hides the badge but
     * keeps its space.
     */
    public static void setStatus(ImageView imageView, User user) {
        if (user != null && user.isVip()) {
            imageView.setImageResource(R.drawable.vip);
            imageView.setVisibility(View.VISIBLE);
        } else if (user != null && user.isVerified()) {
            imageView.setImageResource(R.drawable.verified);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Created on first use with the default locale at that moment and then shared by every caller
     * of setVisitDate.
     */
    private static DateFormat getSameDayFormat() {
        if (mSameDayFormat == null) {
            mSameDayFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        }
        return mSameDayFormat;
    }

    private static DateFormat getDefaultFormat() {
        if (mDefaultDayFormat == null) {
            // Day number followed by the standalone abbreviated month name.
            mDefaultDayFormat = new SimpleDateFormat("d LLL", Locale.getDefault());
        }
        return mDefaultDayFormat;
    }

    private static DateFormat mSameDayFormat;
    private static DateFormat mDefaultDayFormat;

    @Override
    public ProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // The footer is inflated without data binding, so its holder's getBinding returns null;
        // onBindViewHolder never touches the binding of a footer holder.
        if (viewType == ViewType.VIEW_TYPE_LOADING) {
            ViewGroup view = (ViewGroup) inflater.inflate(R.layout.profiles_list_loading, parent, false);
            return new ProfileViewHolder(view);
        } else if (viewType == ViewType.VIEW_TYPE_PROFILE) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.chat_profile_item, parent, false);
            return new ProfileViewHolder(binding);
        } else {
            throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 chats and loading on, getItemCount is 6 and position 5 is the footer; without
        // loading, position 5 is never requested.
        if (mChatList.size() == position) {
            return ViewType.VIEW_TYPE_LOADING;
        }
        return ViewType.VIEW_TYPE_PROFILE;
    }

    @Override
    public void onBindViewHolder(ProfileViewHolder holder, int position) {
        // Footer holders need no binding, so only chat rows are filled.
        if (holder.getItemViewType() == ViewType.VIEW_TYPE_PROFILE) {
            Chat chat = mChatList.get(position);
            User profile = chat.getPartner();

            // 1 and 0 match Typeface.BOLD and Typeface.NORMAL, so chats with unread messages get
            // bold text in all four views below.
            int style = chat.getUnreadMessagesCount() > 0 ? 1 : 0;

            ViewDataBinding binding = holder.getBinding();

            // Data binding variable ids
            binding.setVariable(20, position);
            binding.setVariable(48, profile);
            binding.setVariable(2, chat.getLatestMessageDate());
            // With no last message the message variable is null.
            binding.setVariable(41, chat.getLastMessage().isPresent() ? chat.getLastMessage().get().getText() : null);
            binding.setVariable(38, true);
            binding.setVariable(44, chat);
            binding.setVariable(17, mOnChatItemClickListener);
            binding.setVariable(42, mOnOverflowMenuItemClickListener);

            // This cast requires the binding generated for chat_profile_item to be a
            // ChatItemBaseBinding; otherwise it throws ClassCastException.
            ChatItemBaseBinding baseBinding = (ChatItemBaseBinding) holder.getBinding();
            baseBinding.dateView.setTypeface(null, style);
            baseBinding.messageView.setTypeface(null, style);
            baseBinding.statusView.setTypeface(null, style);
            baseBinding.timeView.setTypeface(null, style);

            // The name and age go into dateView, joined as "name, 25" for a 25-year-old.
            String name = profile.getName() + ", " + profile.getAge();
            baseBinding.dateView.setText(name);

            binding.b();

            // System users get no photo. Cancelling the pending load stops a recycled holder from
            // receiving the previous row's image, and the old click listener is removed.
            if (holder.avatar != null && !profile.isSystemUser()) {
                Photo mainPhoto = profile.getMainPhoto().orNull();
                int placeholder = User.Gender.FEMALE.equals(profile.getUserItemGender()) ?
                        R.drawable.placeholder_female_small : R.drawable.placeholder_male_small;
                // When there is no main photo a null Uri is passed, and Picasso then shows only
                // the gender-based placeholder.
                mPicasso.load(mainPhoto != null ? mainPhoto.toUri() : null)
                        .fit().centerCrop()
                        .placeholder(placeholder)
                        .error(R.drawable.placeholder_broken_small)
                        .tag(PICASSO_TAG)
                        .into(holder.avatar);

                holder.avatar.setOnClickListener(view -> {
                    // The position is read at click time, so moves made after binding are
                    // respected and clicks during removal (NO_POSITION) are ignored. The chat is
                    // still the one captured at bind time.
                    final int adapterPosition1 = holder.getAdapterPosition();
                    if (mOnAvatarClickListener != null && adapterPosition1 != RecyclerView.NO_POSITION) {
                        mOnAvatarClickListener.onChatItemClick(view, adapterPosition1, chat);
                    }
                });
            } else if (holder.avatar != null) {
                mPicasso.cancelRequest(holder.avatar);
                holder.avatar.setOnClickListener(null);
                holder.avatar.setClickable(false);
            }
        }
    }

    public void setOnChatItemClickListener(OnChatItemClickListener onChatItemClickListener) {
        mOnChatItemClickListener = onChatItemClickListener;
    }

    public void setOnOverflowMenuItemClickListener(OnChatItemClickListener onOverflowMenuItemClickListener) {
        mOnOverflowMenuItemClickListener = onOverflowMenuItemClickListener;
    }

    public void setOnAvatarItemClickListener(OnChatItemClickListener chatItemClickListener) {
        mOnAvatarClickListener = chatItemClickListener;
    }

    @Override
    public int getItemCount() {
        // One extra item for the footer while loading; mLoading changes only through setLoading.
        return mChatList.size() + (mLoading ? 1 : 0);
    }

    public List<Chat> getChats() {
        return mChatList;
    }

    /**
     * Rebinds every row, because the mode is read outside per-item notifications.
     */
    public void setViewMode(int viewMode) {
        mViewMode = viewMode;
        notifyDataSetChanged();
    }

    /**
     * Reads only the mode set by setViewMode and is independent of the footer flag: mode 3 gives
     * true, mode 2 gives false.
     */
    public boolean isLoading() {
        return (mViewMode & ViewMode.VIEW_MODE_LOADING) == ViewMode.VIEW_MODE_LOADING;
    }

    public void setLoading(boolean loading) {
        // The footer goes in at index chatCount, one past the last chat, matching getItemViewType.
        if (!mLoading && loading) {
            notifyItemRangeInserted(mChatList.size(), 1);
        } else if (mLoading && !loading) {
            // If condition true than it means that item
            // has been changed while loading footer was shown
            if (mChatList.size() - 1 - mLoadingPosition >= 1) {
                notifyItemChanged(mLoadingPosition);
            } else { //delete loading item
                notifyItemRangeRemoved(mChatList.size(), 1);
            }
        }

        mLoading = loading;

        if (mLoading) {
            // Set after mLoading, so the count already includes the footer and the value equals
            // the chat count.
            mLoadingPosition = getItemCount() - 1;
        }
    }

    /**
     * Used for both row kinds: the View constructor serves the footer, and the binding constructor
     * serves chat rows. avatar stays null when the layout has no user_item_avatar.
     */
    public static class ProfileViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatar;
        private ViewDataBinding viewDataBinding;

        public ProfileViewHolder(View itemView) {
            super(itemView);
            this.avatar = (ImageView) itemView.findViewById(R.id.user_item_avatar);
        }

        public ProfileViewHolder(ViewDataBinding binding) {
            this(binding.getRoot());
            this.viewDataBinding = binding;
        }

        public ViewDataBinding getBinding() {
            return viewDataBinding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Receives the clicked view, the adapter position and the chat bound to that row.
     */
    public interface OnChatItemClickListener {
        void onChatItemClick(View view, int position, Chat chat);
    }

}
