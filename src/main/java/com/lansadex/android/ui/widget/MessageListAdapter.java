/*
 * Lists chat messages in a ListView with two row kinds, the user's own and the partner's, each
 * drawn by its own MessagePresenter and layout. getView reuses or creates the presenter's holder,
 * sets spacing and avatar visibility by comparing the message's author with the one before it,
 * attaches the optional click listeners and then lets the presenter fill the row. Messages already
 * in the list, by equals, are not added again.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lansadex.R;
import com.lansadex.android.model.Message;
import com.lansadex.android.model.User;

import java.util.List;

public class MessageListAdapter extends BaseListAdapter<Message> {
    private static final String TAG = "MessageListAdapter";

    public static final int ITEM_TYPE_MY = 0;
    public static final int ITEM_TYPE_USER = 1;
    /**
     * Two types give ListView separate recycle pools, so a convertView handed back comes from the
     * same layout as the position's type.
     */
    public static final int ITEM_TYPE_COUNT = 2;

    private MessagePresenter mPartnerMessagePresenter;
    private MessagePresenter mMyMessagePresenter;

    private View.OnClickListener mOnAvatarClickListener;
    private View.OnClickListener mOnMessageContainerClickListener;
    private View.OnClickListener mOnImageClickListener;
    private View.OnClickListener mOnLocationClickListener;

    private Context mContext;

    public MessageListAdapter(Context context, User login, List<Message> objects) {
        super(objects);
        mMyMessagePresenter = new MessagePresenter(context, R.layout.message_my);
        mPartnerMessagePresenter = new MessagePresenter(context, R.layout.message);
        mContext = context;
    }


    @Override
    public int getViewTypeCount() {
        return ITEM_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {

        Message message = getItem(position);

        // Inbox messages come from the partner and use the partner layout; every other message
        // counts as the user's own.
        return message.isInbox() ? ITEM_TYPE_USER : ITEM_TYPE_MY;
    }

    @Override
    public boolean isEnabled(int position) {
        // Rows are not selectable as list items; clicks come only through the listeners set on the
        // avatar, container, image and location views.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Message message = getItem(position);

        MessagePresenter presenter = getItemViewType(position) == ITEM_TYPE_MY ? mMyMessagePresenter : mPartnerMessagePresenter;
        MessagePresenter.ViewHolder holder;

        // The holder is stored as the row's tag when it is created, so a recycled view is rebound
        // without inflating again.
        if (convertView != null && convertView.getTag() != null) {
            holder = (MessagePresenter.ViewHolder) convertView.getTag();
        } else {
            holder = (MessagePresenter.ViewHolder) presenter.onCreateViewHolder(parent);
            holder.view.setTag(holder);
        }

        // Example: three messages in a row from one author give the first messageGroup top padding
        // and a visible avatar, and the next two ownerMessage top padding and no avatar; authors
        // are compared with equals on what getAuthor returns.
        Object authorAtPosition = mObjects.get(position).getAuthor();
        // Left and right padding are read back from the container, so only top and bottom change.
        int padLeft = holder.messageContainer.getPaddingLeft();
        int padRight = holder.messageContainer.getPaddingRight();

        // Consecutive messages of the same author are grouped: tighter spacing and no avatar
        if (position - 1 >= 0 && mObjects.get(position - 1).getAuthor().equals(authorAtPosition)) {
            int top = (int) mContext.getResources().getDimension(R.dimen.ownerMessage);
            int bottom = (int) mContext.getResources().getDimension(R.dimen.ownerMessage);
            holder.messageContainer.setPadding(padLeft, top, padRight, bottom);
            if (holder.avatar != null) {
                holder.avatar.setVisibility(View.GONE);
            }
        } else {
            int top = (int) mContext.getResources().getDimension(R.dimen.messageGroup);
            int bottom = (int) mContext.getResources().getDimension(R.dimen.ownerMessage);
            holder.messageContainer.setPadding(padLeft, top, padRight, bottom);
            if (holder.avatar != null) {
                holder.avatar.setVisibility(View.VISIBLE);
            }
        }

        // Only partner rows wire the avatar listener.
        if (getItemViewType(position) != ITEM_TYPE_MY) {
            if (mOnAvatarClickListener != null) {
                if (holder.avatar != null) {
                    // Each view carries its position under R.id.position, so one shared listener
                    // can tell which row was clicked.
                    holder.avatar.setTag(R.id.position, position);
                    holder.avatar.setOnClickListener(mOnAvatarClickListener);
                }
            }
        }

        if (mOnMessageContainerClickListener != null) {
            holder.messageContainer.setTag(R.id.position, position);
            holder.messageContainer.setOnClickListener(mOnMessageContainerClickListener);
        }

        if (mOnImageClickListener != null) {
            holder.image.setTag(R.id.position, position);
            holder.image.setOnClickListener(mOnImageClickListener);
        }

        if (mOnLocationClickListener != null) {
            holder.location.setTag(R.id.position, position);
            holder.location.setOnClickListener(mOnLocationClickListener);
        }

        presenter.onBindViewHolder(holder, message);
        return (View) holder.view;
    }

    @Override
    public void add(Message object) {
        // contains uses equals, so a message already present is ignored instead of being shown
        // twice.
        if (!getObjects().contains(object))
            super.add(object);
    }

    @Override
    public void insert(Message object, int index) {
        if (!getObjects().contains(object))
            super.insert(object, index);
    }

    public void setOnAvatarClickListener(View.OnClickListener avatarClickListener) {
        mOnAvatarClickListener = avatarClickListener;
    }

    public void setOnMessageContainerClickListener(View.OnClickListener messageContainerClickListener) {
        mOnMessageContainerClickListener = messageContainerClickListener;
    }

    public void setOnImageClickListener(View.OnClickListener imageClickListener) {
        mOnImageClickListener = imageClickListener;
    }

    public void setOnLocationClickListener(View.OnClickListener locationClickListener) {
        mOnLocationClickListener = locationClickListener;
    }
}
