/*
 * Turns a Notification model into a system notification for the stored account that matches its
 * user id. The notification uses that user's vibration and sound settings, an optional large image
 * loaded with Picasso, and a tap action that opens LauncherActivity at the notification's URL. The
 * static intent builder can be used on its own. toJson copies a fixed set of string extras from a
 * Bundle into a JSON object.
 */
package com.lansadex.android.ui.util;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.common.base.Preconditions;
import com.google.gson.JsonObject;
import com.lansadex.R;
import com.lansadex.android.util.AccountStore;
import com.lansadex.android.util.ArgsBundle;
import com.lansadex.android.model.Notification;
import com.lansadex.android.model.NotificationsSettings;
import com.lansadex.android.model.Settings;
import com.lansadex.android.model.User;
import com.lansadex.android.ui.LauncherActivity;
import com.lansadex.android.ui.UserProfileFragment;
import com.squareup.picasso.Picasso;

import java.io.IOException;

public class NotificationsHelper {

    public static final String TAG = "NotificationsHelper";

    private Context mContext;

    public NotificationsHelper(Context context) {
        mContext = Preconditions.checkNotNull(context, "context required");
    }

    private NotificationManager getNotificationManager() {
        return (NotificationManager)mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @SuppressLint("ResourceType")
    public void show(Notification notification, User user) {
        String userId = notification.userId();
        AccountStore accountStore = new AccountStore(mContext);
        Account account = accountStore.findAccountByUserId(userId);
        // No notification is shown when no stored account matches the user id; only a warning is
        // logged.
        if (account == null) {
            Log.w(TAG, "account not found for user #" + userId);
            return;
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext);
        String title = notification.title();
        // A null title falls back to the fixed app name. The message goes into both the collapsed
        // text and the expanded big-text style.
        builder.setSmallIcon(R.drawable.notification_logo)
               .setContentTitle(title != null ? title : "LANSADEX")
               .setStyle(new NotificationCompat.BigTextStyle()
                                               .bigText(notification.message()))
               .setContentText(notification.message())
               .setChannelId(mContext.getString(R.string.default_notification_channel_id))
               .setAutoCancel(true);

        // Vibration and sound are added only when a user with settings is passed; otherwise the
        // notification has neither.
        if(user != null && user.getSettings().isPresent() ) {
            Settings settings = user.getSettings().get();
            NotificationsSettings notificationsSettings = settings.getNotificationsSettings();

            if(notificationsSettings.isPushVibrationOn()) {
                // Android reads this array as alternating off and on durations in milliseconds,
                // starting with a delay.
                builder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
            }
            if(notificationsSettings.areNotificationsOn()) {
                // The default sound depends on the general notifications switch, not on a separate
                // sound setting.
                builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            }
        }

        if (notification.imageUrl() != null) {
            try {
                Picasso.Builder picassoBuilder = new Picasso.Builder(mContext);
                picassoBuilder.loggingEnabled(false);
                Picasso picasso = picassoBuilder.build();
                // get() loads synchronously, so show blocks the calling thread until the image is
                // downloaded, resized to the system large-icon size and centre-cropped.
                Bitmap bitmap = picasso.load(notification.imageUrl())
                                           .resize(
                                               mContext.getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_width),
                                               mContext.getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_height))
                                           .placeholder(R.drawable.lansadex_launcher)
                                           .centerCrop()
                                           .get();
                builder.setLargeIcon(bitmap);
            } catch (IOException e) {
                // A failed download leaves the notification without a large icon instead of
                // stopping it.
                Log.e(TAG, "failed to load ic_notification image", e);
            }
        }

        Intent intent = buildNotificationProfileUrl(notification, account, mContext);
        // A tap starts LauncherActivity in a fresh task and clears whatever that task held.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // with those of the latest notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        builder.setDefaults(NotificationCompat.DEFAULT_LIGHTS);

        NotificationManager manager = getNotificationManager();
        // Channels exist only from API 26. Creating a channel whose id already exists does not
        // reset the settings the user changed, so repeating this on each call is allowed.
        if (Build.VERSION.SDK_INT >= 26) {
            String channelId = mContext.getString(R.string.default_notification_channel_id);
            NotificationChannel mChannel = new NotificationChannel(channelId, "Channel", NotificationManager.IMPORTANCE_DEFAULT);
            if (manager != null) {
                manager.createNotificationChannel(mChannel);
            }
            builder.setChannelId(channelId);
        }
        if (manager != null) {
            // The fixed id 0 makes each new notification replace the previous one instead of
            // stacking.
            manager.notify(0, builder.build());
        }
    }

    public static Intent buildNotificationProfileUrl(Notification notification, Account account, Context context) {
        Intent intent = new Intent(context, LauncherActivity.class);
        Notification.NotificationType type = notification.type();
        Uri uri;
        // A null or empty URL falls back to the relative path "me".
        if (TextUtils.isEmpty(notification.url())) {
            uri = Uri.parse("me");
        } else {
            uri = Uri.parse(notification.url());
        }
        intent.setData(uri);
        intent.putExtra(UserProfileFragment.PARAM_LIST_URI, type.uri);
        intent.putExtra("id", notification.id());
        // The account's bundle from ArgsBundle is added next to the list URI and the notification
        // id.
        intent.putExtras(new ArgsBundle().setAccount(account).getBundle());
        return intent;
    }

    public static JsonObject toJson(Bundle bundle){
        JsonObject json = new JsonObject();
        // A missing key gives null from getString, which Gson stores as JSON null. Every value,
        // isQuiet included, is copied as a string.
        json.addProperty("id", bundle.getString("id"));
        json.addProperty("userId", bundle.getString("userId"));
        json.addProperty("data", bundle.getString("data"));
        json.addProperty("imageUrl", bundle.getString("imageUrl"));
        json.addProperty("message", bundle.getString("message"));
        json.addProperty("title", bundle.getString("title"));
        json.addProperty("url", bundle.getString("url"));
        json.addProperty("type", bundle.getString("type"));
        json.addProperty("isQuiet", bundle.getString("isQuiet"));
        return json;
    }
}
