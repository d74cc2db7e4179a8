/*
 * Builds and fills one chat message row from the layout id given to the constructor.
 * onBindViewHolder sets the text, a relative send date or a sending status, the author's avatar,
 * an attached photo and a location icon, and shows or hides each part to match the message.
 * Picasso loads the photos into the views asynchronously.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.base.Optional;
import com.lansadex.R;
import com.lansadex.android.model.Message;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.User;
import com.lansadex.android.ui.widget.support.Presenter;
import com.lansadex.android.util.RelativeDateFormat;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;

public class MessagePresenter extends AbstractLayoutPresenter {
    public static final String TAG = "UserListItemPresenter";

    private DateFormat mDateFormat;

    public MessagePresenter(Context context, int resourceId) {
        super(context, resourceId);
        mDateFormat = RelativeDateFormat.create();
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflates without attaching to the parent; the list adds the row itself.
        return new ViewHolder(mLayoutInflater.inflate(
                mLayoutResourceId, parent, false));
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        ViewHolder holder = (ViewHolder) viewHolder;
        Message message = (Message) item;

        holder.text.setText(message.getText());
        // With no send time the message is still being sent, so the date line shows the sending
        // string and loses its icons.
        if (message.getSentAt() != null) {
            holder.date.setText(mDateFormat.format(message.getSentAt()));
            // Outgoing messages get a right-hand tick: the read icon once isReceived is true, the
            // sent icon before that.
            if (!message.isInbox()) {
                holder.date.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        message.isReceived() ? R.drawable.chat_read_small : R.drawable.chat_send_small, 0);
            }
        } else {
            holder.date.setText(R.string.message_status_sending);
            holder.date.setCompoundDrawables(null, null, null, null);
        }
        if (holder.avatar != null) {
            Optional author = message.getAuthor();
            // A recycled row's pending photo load would overwrite the logo or placeholder.
            Picasso.with(holder.avatar.getContext()).cancelRequest(holder.avatar);
            // System authors get the app logo, other authors get their main photo with a
            // placeholder chosen by gender, and a missing author gets the broken placeholder.
            if (author.isPresent() && ((User) author.get()).isSystemUser()) {
                holder.avatar.setImageResource(R.drawable.logo_icon);
            } else
            if (author.isPresent() && !((User) author.get()).isSystemUser()) {
                // A user without a main photo gives a null URI, and Picasso then shows the
                // placeholder without a request.
                Photo photo = (Photo) ((User) author.get()).getMainPhoto().orNull();

                Picasso.with(holder.avatar.getContext())
                        .load(photo != null ? photo.toUri() : null)
                        .fit()
                        .centerCrop()
                        .placeholder(User.Gender.FEMALE.equals(((User) author.get()).getUserItemGender()) ? R.drawable.placeholder_female_small : R.drawable.placeholder_male_small)
                        .error(R.drawable.placeholder_broken_small)
                        .into(holder.avatar);
            } else {
                holder.avatar.setImageResource(R.drawable.placeholder_broken_small);
            }
        }

        Photo photo = message.getPhoto();
        // Rows are recycled, so the image view is hidden whenever the message has no photo.
        holder.image.setVisibility(photo != null ? View.VISIBLE : View.GONE);
        // The load is tagged with the message UUID, so Picasso can pause, resume or cancel it for
        // that message.
        if (photo != null) {
            // Prefer the thumbnail URI; fall back to the share URL
            (photo.getThumbnails() != null && !photo.getThumbnails().isEmpty()
                    ? Picasso.with(holder.image.getContext())
                    .load(photo.toUri())
                    : Picasso.with(holder.image.getContext())
                    .load((String) photo.getShareUrl().orNull()))
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.placeholder_img)
                    .error(R.drawable.placeholder_broken_small)
                    .tag(message.getUuid().toString())
                    .into(holder.image);
        }

        Location coords = message.getLocation();
        // The location view shows only when the message has coordinates; its icon is a fixed
        // resource.
        holder.location.setVisibility(coords == null ? View.GONE : View.VISIBLE);

        if (coords != null) {
            holder.location.setImageResource(R.drawable.ic_loc_male);
        }
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {

    }

    /**
     * avatar is the only view the binding code checks for null, so every layout given to the
     * presenter needs the other five ids, while a layout without an avatar view just skips avatar
     * handling.
     */
    public static class ViewHolder extends com.lansadex.android.ui.widget.support.Presenter.ViewHolder {
        public final TextView text;
        public final ImageView image;
        public final ImageView location;
        public final ImageView avatar;
        public final TextView date;
        public final View messageContainer;

        public ViewHolder(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(R.id.avatar);
            text = (TextView) view.findViewById(R.id.text);
            image = (ImageView) view.findViewById(R.id.image);
            location = (ImageView) view.findViewById(R.id.location);
            date = (TextView) view.findViewById(R.id.message_date);
            messageContainer = view.findViewById(R.id.message_container);
        }
    }
}
