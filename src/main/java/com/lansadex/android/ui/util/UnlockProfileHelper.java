/*
 * Maps a profile-list URL to the price and the path for unlocking one of its profiles, and checks
 * a list for any profile that is still locked.
 */
package com.lansadex.android.ui.util;

import com.google.common.base.Optional;
import com.lansadex.android.model.AppMeta;
import com.lansadex.android.model.MaskedProfile;

import java.util.List;

public class UnlockProfileHelper {

    public int getUnlockPrice(String url, Optional<AppMeta> optionalAppMeta) {
        int price = 0;
        if (optionalAppMeta.isPresent()) {
            AppMeta.Config config = optionalAppMeta.get().getConfig();
            // An unknown URL or an absent AppMeta gives a price of 0. The three rate-game URLs
            // share one price.
            switch (url) {
                case "me/followers":
                    price = config.unlockFollowerProfilePrice;
                    break;
                case "me/visitors":
                    price = config.unlockVisitorProfilePrice;
                    break;
                case "me/rate_game":
                case "me/rate_game/wants_you":
                case "me/rate_game/matches":
                    price = config.unlockPlayProfilePrice;
            }
        }
        return price;
    }

    public String getUnlockPath (String url, String userId) {
        String unlockPath = null;

        if ("me/followers".equals(url)
                || "me/visitors".equals(url)
                || "me/rate_game/wants_you".equals(url)
                || "me/rate_game/matches".equals(url)) {
            // For example, "me/visitors" with user "42" gives "me/visitors/42". The bare rate-game
            // URL also gets a "/profile" suffix, and any other URL returns null.
            unlockPath = url.concat("/").concat(userId);
        } else if ("me/rate_game".equals(url)) {
            unlockPath = url.concat("/").concat(userId).concat("/profile");

        }

        return unlockPath;
    }

    public static boolean containsLockedProfiles(List<MaskedProfile> maskedProfiles) {
        // Returns true at the first locked profile; an empty list returns false.
        for (int i = 0; i < maskedProfiles.size(); i++) {
            MaskedProfile maskedProfile = maskedProfiles.get(i);
            if (!maskedProfile.isUserItemUnlocked()) {
                return true;
            }
        }

        return false;
    }
}
