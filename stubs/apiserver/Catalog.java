/*
 * Stands in for the data of the app's backend, which can't be had: the settings and lists GET meta
 * serves (limits, prices, profile fields, report reasons), the cities the geocoding calls search,
 * the product catalogue and the e-mail services invites go through. ApiServer does the work on them.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static apiserver.ApiServer.obj;

import java.util.Map;

final class Catalog {

    // The registration and search age range: the app's filter bar runs 18 to 60.
    static final int MIN_AGE = 18;
    static final int MAX_AGE = 60;
    static final int BECOME_TOP_PRICE = 50;
    static final int TOP_DAYS = 3;
    static final int TOP_CHAT_PRICE = 10;
    static final int DAILY_NEW_CHATS = 3;
    static final int REWARD_CONFIRM_EMAIL = 10;

    /** id, name as the app shows it, latitude, longitude. */
    static final String[][] CITIES = {
            {"berlin-de", "Berlin, Germany", "52.52", "13.405"},
            {"hamburg-de", "Hamburg, Germany", "53.551", "9.993"},
            {"munich-de", "Munich, Germany", "48.137", "11.575"},
            {"vienna-at", "Vienna, Austria", "48.208", "16.373"},
            {"zurich-ch", "Zurich, Switzerland", "47.377", "8.541"},
            {"paris-fr", "Paris, France", "48.857", "2.352"},
            {"london-gb", "London, United Kingdom", "51.507", "-0.128"},
            {"madrid-es", "Madrid, Spain", "40.417", "-3.704"},
            {"rome-it", "Rome, Italy", "41.903", "12.496"},
            {"warsaw-pl", "Warsaw, Poland", "52.230", "21.012"},
            {"prague-cz", "Prague, Czech Republic", "50.076", "14.438"},
            {"new-york-us", "New York, United States", "40.713", "-74.006"},
    };

    /** Profile fields a member may fill (PUT me/advanced_profile): key, title, then the choices. */
    static final String[][] FIELDS = {
            {"height", "Height", "under 160 cm", "160-170 cm", "170-180 cm", "180-190 cm", "over 190 cm"},
            {"bodyType", "Body type", "Slim", "Average", "Athletic", "A few extra pounds"},
            {"smoking", "Smoking", "Never", "Sometimes", "Often"},
            {"children", "Children", "None", "Want some", "Have some"},
    };

    static final String[] REPORT_REASONS = {"Spam", "Fake profile", "Inappropriate photos", "Offensive behaviour", "Other"};
    static final String[] DELETE_REASONS = {"I met someone", "I don't use it", "Privacy", "Other"};
    static final String[] INTERESTED_IN = {"Friendship", "Chat", "Dating", "Relationship"};
    static final String[][] LANGUAGES = {{"en", "English", "English"}, {"de", "German", "Deutsch"},
            {"fr", "French", "Français"}, {"es", "Spanish", "Español"}};

    /** category, product id, title, credits or days, price in euro. */
    static final String[][] PRODUCTS = {
            {"credits", "credits_100", "100 credits", "100", "1.99"},
            {"credits", "credits_500", "500 credits", "500", "7.99"},
            {"credits", "credits_1000", "1000 credits", "1000", "12.99"},
            // The app shows billing periods of 30, 90, 180 and 365 days, sorts them longest first, and takes
            // the last (the monthly) price as the per-month reference of the highlighted one's discount.
            {"membership", "vip_180", "VIP for six months", "180", "49.99"},
            {"membership", "vip_90", "VIP for three months", "90", "29.99"},
            {"membership", "vip_30", "VIP for a month", "30", "12.99"},
    };

    /** The e-mail services the free VIP page invites through: id, label. */
    static final String[][] EMAIL_CLIENTS = {{"gmail", "Gmail"}, {"outlook", "Outlook"}, {"yahoo", "Yahoo Mail"}};

    JsonObject meta(String base, String socketUrl) {
        return obj("config", obj("homepageUrl", base + "/", "webSocketUrl", socketUrl, "userNameMinLength", 2,
                "userNameMaxLength", 40, "userPasswordMinLength", 6, "userPasswordMaxLength", 64,
                "statusMessageMinLength", 1, "statusMessageMaxLength", 140, "chatMessageMaxLength", 1000,
                "photoCommentMaxLength", 140, "becomeTopUserPrice", BECOME_TOP_PRICE,
                "becomeTopUserDaysPeriod", TOP_DAYS, "topChatMessagePrice", TOP_CHAT_PRICE,
                "rewardConfirmEmailAddressAmount", REWARD_CONFIRM_EMAIL, "searchMinDistance", 1,
                "searchMaxDistance", 500, "searchMinAge", MIN_AGE, "searchMaxAge", MAX_AGE,
                "registrationMinAge", MIN_AGE, "registrationMaxAge", MAX_AGE, "photoMaxSize", 10 * 1024 * 1024,
                "photoMaxWidth", 4096, "photoMaxHeight", 4096, "photoMinWidth", 100, "photoMinHeight", 100,
                "minProfileCompleteness", 0, "supportEmail", "support@example.org"), "interestedIn", items(INTERESTED_IN), "languages", languages(),
                "advancedFields", fields(), "report", obj("reasons", items(REPORT_REASONS)), "deleteReasons", items(DELETE_REASONS));
    }

    private static JsonArray languages() {
        JsonArray a = new JsonArray();
        for (String[] l : LANGUAGES) {
            a.add(obj("id", l[0], "name", l[1], "originalName", l[2]));
        }
        return a;
    }

    private static JsonArray fields() {
        JsonArray a = new JsonArray();
        for (String[] f : FIELDS) {
            a.add(field(f, null));
        }
        return a;
    }

    /** An AdvancedProfile as AdvancedProfileTypeAdapter reads it: one ProfileField a key. */
    JsonObject advanced(Map<String, Integer> chosen) {
        JsonObject o = new JsonObject();
        for (String[] f : FIELDS) {
            Integer k = chosen.get(f[0]);
            if (k != null && k >= 1 && k < f.length - 1) {
                o.add(f[0], field(f, k));
            }
        }
        return o;
    }

    private static JsonObject field(String[] f, Integer chosen) {
        return obj("key", f[0], "title", f[1], "values", items(java.util.Arrays.copyOfRange(f, 2, f.length)),
                "value", chosen == null ? null : item(chosen, f[chosen + 1]));
    }

    JsonObject reason(int k) {
        return k >= 1 && k <= REPORT_REASONS.length ? item(k, REPORT_REASONS[k - 1]) : null;
    }

    private static JsonArray items(String[] values) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < values.length; i++) {
            a.add(item(i + 1, values[i]));
        }
        return a;
    }

    private static JsonObject item(int k, String v) {
        return obj("k", k, "v", v);
    }

    String[] city(String id) {
        for (String[] c : CITIES) {
            if (c[0].equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** An Address as AddressAdapter reads it. */
    JsonObject address(String[] c) {
        return obj("id", c[0], "name", c[1], "lat", Double.parseDouble(c[2]), "long", Double.parseDouble(c[3]));
    }

    /** The e-mail services as EmailServiceClient.Clients reads them, each with its page and icon under base. */
    JsonArray emailClients(String base) {
        JsonArray a = new JsonArray();
        for (String[] c : EMAIL_CLIENTS) {
            a.add(obj("label", c[1], "imageUrl", base + "/mail/" + c[0] + ".png", "url", base + "/mail/" + c[0]));
        }
        return a;
    }

    /** Products of a category as ProductTypeAdapter reads them. */
    JsonArray products(String category) {
        JsonArray a = new JsonArray();
        for (String[] p : PRODUCTS) {
            if (!p[0].equals(category)) {
                continue;
            }
            boolean credits = category.equals("credits");
            long n = Long.parseLong(p[3]);
            // "price" before "displayPrice": ProductTypeAdapter takes the micros from the first
            a.add(obj("id", p[1], "productId", p[1], "name", p[2], "label", p[2], "title", p[2], "description", p[2],
                    "type", credits ? "inapp" : "subs", "status", "active", "refundable", false,
                    "highlighted", p[1].endsWith("500") || p[1].endsWith("_90"), "credits", credits ? n : null,
                    "durationIn", credits ? null : "days", "durationInDays", credits ? null : n, "duration", credits ? null : n * 86400,
                    "price", p[4], "displayPrice", p[4] + " €", "price_currency_code", "EUR"));
        }
        return a;
    }
}
