package com.lansadex.android.net;

import android.location.Address;

import com.google.b.j;
import com.google.b.k;
import com.google.b.l;
import com.google.b.o;
import com.google.b.p;
import com.lansadex.android.model.Feed;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.User;

import java.lang.reflect.Type;
import java.util.Date;

public class FeedAdapter2 implements k {

    @Override
    public Feed a(l json, Type typeOfT, j context) throws p {
        return deserializeFeed(json, typeOfT, context);
    }

    public Feed deserializeFeed(l json, Type typeOfT, j context) throws p {
        Feed feed = new Feed();
        // Input that fails j() yields an empty Feed, never null.
        if (!json.j()) {
            o object = json.k();
            l id = object.b("id");
            String idVal = id == null || id.j() ? null : id.b();

            l type = object.b("type");
            // The type, iconType and likesCount values go through Integer.parseInt. A non-numeric
            // string throws NumberFormatException out of this method.
            int typeVal = type == null || type.j() ? 0 : Integer.parseInt(type.b());

            l iconType = object.b("iconType");
            int iconTypeVal = iconType == null || iconType.j() ? 0 : Integer.parseInt(iconType.b());

            l userVal = object.b("profile");
            User user = userVal == null || userVal.j() ? null : context.a(object.e("profile"), User.class);

            l description = object.b("description");
            // The description is always dropped when type is 1, whatever the JSON holds.
            String descriptionVal = typeVal == 1 || description == null || description.j() ? null : description.b();

            l userMessage = object.b("userMessage");
            String userMessageVal = userMessage == null || userMessage.j() ? null : userMessage.b();

            l photo = object.b("media");
            Photo photoVal = photo == null || photo.j() ? null : context.a(object.e("media"), Photo.class);

            l likesCount = object.b("likesCount");
            int likesCountVal = likesCount == null || likesCount.j() ? 0 : Integer.parseInt(likesCount.b());

            l isLiked = object.b("isLiked");
            boolean isLikedVal = isLiked == null || isLiked.j() ? false : isLiked.f();

            l location = object.b("location");
            Address locationVal = location == null || location.j() ? null : context.a(object.e("location"), Address.class);
            // The feature name is copied from the decoded address's country name.
            if (location != null && !location.j()) {
                locationVal.setFeatureName(locationVal.getCountryName());
            }

            l canShare = object.b("canShare");
            boolean canShareVal = canShare == null || canShare.j() ? false : canShare.f();

            l shareText = object.b("shareText");
            String shareTextVal = shareText == null || shareText.j() ? null : shareText.b();

            // The value is read from the "date" key but stored as updatedAt.
            l updatedAt = object.b("date");
            Date updatedAtVal = updatedAt == null || updatedAt.j() ? null : context.a(updatedAt, Date.class);

            // Absent or null keys leave the defaults: null for objects, 0 for ints and false for
            // booleans.
            feed.setId(idVal);
            feed.setType(typeVal);
            feed.setIconType(iconTypeVal);
            feed.setUser(user);
            feed.setDescription(descriptionVal);
            feed.setUserMessage(userMessageVal);
            feed.setPhoto(photoVal);
            feed.setLikesCount(likesCountVal);
            feed.setIsLiked(isLikedVal);
            feed.setLocation(locationVal);
            feed.setUpdatedAt(updatedAtVal);
            feed.setShareable(canShareVal);
            feed.setShareText(shareTextVal);
        }
        return feed;
    }
}
