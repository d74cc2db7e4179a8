/*
 * Registers each url pattern the app can open with the router, naming the activity class for each,
 * and reads back the url an activity was given. create() takes a router instance and the
 * MmApplication. It passes the application first, then one pattern and class pair per call, and
 * returns the same router. Many patterns share one activity, so such an activity can read the url
 * from its intent with getPendingUrl.
 */
package com.lansadex.android;

import android.content.Intent;

import com.lansadex.android.ui.AboutActivity;
import com.lansadex.android.ui.AuthActivity;
import com.lansadex.android.ui.BlacklistActivity;
import com.lansadex.android.ui.ChatsActivity;
import com.lansadex.android.ui.CheckoutCreditCardActivity;
import com.lansadex.android.ui.CreditsActivity;
import com.lansadex.android.ui.EditUserActivity;
import com.lansadex.android.ui.FilterSettingsActivity;
import com.lansadex.android.ui.FreeProductsAndInviteActivity;
import com.lansadex.android.ui.MainActivity;
import com.lansadex.android.ui.NewPhotoActivity;
import com.lansadex.android.ui.NewsFeedActivity;
import com.lansadex.android.ui.PickLocationActivity;
import com.lansadex.android.ui.ReportAndBlockActivity;
import com.lansadex.android.ui.ResetPasswordActivity;
import com.lansadex.android.ui.SettingsActivity;
import com.lansadex.android.ui.UserGalleryActivity;
import com.lansadex.android.ui.UserProfileActivity;
import com.lansadex.android.ui.VerifyProfileActivity;
import com.lansadex.android.ui.VipActivity;

/**
 * Sets up the app's router (its routes: which screen opens a url), and reads the url an activity
 * was asked to open.
 */
public final class ImageLoaderHelper {

    /**
     * Static helpers only; the class is not instantiable.
     */
    private ImageLoaderHelper() {
    }

    /**
     * Maps each url the screens open to the activity that shows it, has the router open them from
     * the application, and hands the router back. The patterns are the ones each activity handles
     * when it is opened.
     */
    public static com.d.a.a_2 create(com.d.a.a_2 router, MmApplication application) {
        // The MmApplication is handed over first, through the a(...) overload that takes it,
        // before any pattern and class pair is passed.
        router.a(application);
        // Thirteen patterns, from here through "news_feed", open MainActivity, so the class alone
        // does not say which of them was meant.
        router.a("me", MainActivity.class);
        router.a("find/nearby", MainActivity.class);
        router.a("me/chats", MainActivity.class);
        router.a("me/play", MainActivity.class);
        router.a("me/play/matches", MainActivity.class);
        router.a("me/play/likes_me", MainActivity.class);
        router.a("me/top_users", MainActivity.class);
        router.a("me/connections", MainActivity.class);
        router.a("me/followers", MainActivity.class);
        router.a("me/following", MainActivity.class);
        router.a("me/visitors", MainActivity.class);
        router.a("message_status", MainActivity.class);
        router.a("news_feed", MainActivity.class);
        // These two urls look alike but open different screens: "news_feed" goes to MainActivity
        // and "me/news_feed" goes to NewsFeedActivity.
        router.a("me/news_feed", NewsFeedActivity.class);
        // Nine entry and exit urls share AuthActivity, including sign_out, delete_account and
        // find/preview_nearby.
        router.a("welcome", AuthActivity.class);
        router.a("sign_in", AuthActivity.class);
        router.a("sign_out", AuthActivity.class);
        router.a("delete_account", AuthActivity.class);
        router.a("sign_up", AuthActivity.class);
        router.a("sign_up/choose", AuthActivity.class);
        router.a("sign_up/facebook", AuthActivity.class);
        router.a("sign_up/twitter", AuthActivity.class);
        router.a("find/preview_nearby", AuthActivity.class);
        router.a("forgot_password", ResetPasswordActivity.class);
        router.a("reset_password", ResetPasswordActivity.class);
        // Patterns under "users/" are split by what follows the id. Profile and advanced profile
        // go to UserProfileActivity, photos to UserGalleryActivity, and report to
        // ReportAndBlockActivity.
        router.a("users/:userId", UserProfileActivity.class);
        router.a("users/:userId/advanced_profile", UserProfileActivity.class);
        router.a("users/:userId/photos", UserGalleryActivity.class);
        router.a("users/:userId/photos/:photoId", UserGalleryActivity.class);
        router.a("users/:userId/report", ReportAndBlockActivity.class);
        // "me/chats" on its own opens MainActivity, above; only urls with a segment after it open
        // ChatsActivity.
        router.a("me/chats/:chatId", ChatsActivity.class);
        router.a("me/chats/:chatId/messages", ChatsActivity.class);
        router.a("me/chats/:chatId/messages/new", ChatsActivity.class);
        // SettingsActivity takes fifteen patterns, including ones outside "me/settings" such as
        // "help", "accounts" and "confirm_email". "me/settings/filter", just below, is the one
        // settings url it does not get.
        router.a("me/settings", SettingsActivity.class);
        router.a("me/settings/personal", SettingsActivity.class);
        router.a("me/settings/account", SettingsActivity.class);
        router.a("me/settings/account/change_email", SettingsActivity.class);
        router.a("me/settings/account/change_password", SettingsActivity.class);
        router.a("me/settings/notifications", SettingsActivity.class);
        router.a("me/settings/chat_blocker", SettingsActivity.class);
        router.a("me/resend_email_confirmation", SettingsActivity.class);
        router.a("me/delete", SettingsActivity.class);
        router.a("accounts", SettingsActivity.class);
        router.a("connect_phone_number", SettingsActivity.class);
        router.a("payments_settings", SettingsActivity.class);
        router.a("help", SettingsActivity.class);
        router.a("confirm_email", SettingsActivity.class);
        router.a("email/confirmation", SettingsActivity.class);
        router.a("me/settings/filter", FilterSettingsActivity.class);
        router.a("edit_user_info", EditUserActivity.class);
        router.a("looking_for", EditUserActivity.class);
        router.a("me/blacklist", BlacklistActivity.class);
        router.a("me/photos/new", NewPhotoActivity.class);
        router.a("me/verify_profile", VerifyProfileActivity.class);
        router.a("pick_location", PickLocationActivity.class);
        // Credits and membership each have a plain url and a "buy" url on the same activity.
        // "me/credits/free" instead opens FreeProductsAndInviteActivity.
        router.a("me/credits", CreditsActivity.class);
        router.a("me/credits/buy", CreditsActivity.class);
        router.a("me/membership", VipActivity.class);
        router.a("me/membership/buy", VipActivity.class);
        router.a("me/credits/free", FreeProductsAndInviteActivity.class);
        router.a("free_vip", FreeProductsAndInviteActivity.class);
        router.a("invite_friends", FreeProductsAndInviteActivity.class);
        router.a("products/:productId/checkout/credit_card", CheckoutCreditCardActivity.class);
        router.a("about", AboutActivity.class);
        // Returns the same instance that was passed in, after all the calls above.
        return router;
    }

    /**
     * The url the intent carries for its activity to open ("routable_url"); null when none.
     */
    public static String getPendingUrl(Intent intent) {
        // A null intent and an intent without the extra both give null, so callers must handle
        // null before acting on the result.
        return intent == null ? null : intent.getStringExtra("routable_url");
    }
}
