/*
 * Stands in for the data of the app's backend, which can't be had: the settings and lists GET meta
 * serves (limits, prices, profile fields, report reasons), the cities the geocoding calls search,
 * and the product catalogue. ApiServer does the work on them.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

final class Catalog {

    static final int MIN_AGE = 18;
    static final int MAX_AGE = 99;
    static final int BECOME_TOP_PRICE = 50;
    static final int TOP_DAYS = 3;
    static final int TOP_CHAT_PRICE = 10;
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
            {"membership", "vip_7", "VIP for a week", "7", "4.99"},
            {"membership", "vip_30", "VIP for a month", "30", "12.99"},
            {"membership", "vip_90", "VIP for three months", "90", "29.99"},
    };

    JsonObject meta(String base, String socketUrl) {
        JsonObject c = new JsonObject();
        c.addProperty("homepageUrl", base + "/");
        c.addProperty("webSocketUrl", socketUrl);
        c.addProperty("userNameMinLength", 2);
        c.addProperty("userNameMaxLength", 40);
        c.addProperty("userPasswordMinLength", 6);
        c.addProperty("userPasswordMaxLength", 64);
        c.addProperty("statusMessageMinLength", 1);
        c.addProperty("statusMessageMaxLength", 140);
        c.addProperty("chatMessageMaxLength", 1000);
        c.addProperty("photoCommentMaxLength", 140);
        c.addProperty("becomeTopUserPrice", BECOME_TOP_PRICE);
        c.addProperty("becomeTopUserDaysPeriod", TOP_DAYS);
        c.addProperty("topChatMessagePrice", TOP_CHAT_PRICE);
        c.addProperty("rewardConfirmEmailAddressAmount", REWARD_CONFIRM_EMAIL);
        c.addProperty("searchMinDistance", 1);
        c.addProperty("searchMaxDistance", 500);
        c.addProperty("searchMinAge", MIN_AGE);
        c.addProperty("searchMaxAge", MAX_AGE);
        c.addProperty("registrationMinAge", MIN_AGE);
        c.addProperty("registrationMaxAge", MAX_AGE);
        c.addProperty("photoMaxSize", 10 * 1024 * 1024);
        c.addProperty("photoMaxWidth", 4096);
        c.addProperty("photoMaxHeight", 4096);
        c.addProperty("photoMinWidth", 100);
        c.addProperty("photoMinHeight", 100);
        c.addProperty("minProfileCompleteness", 0);
        JsonObject meta = new JsonObject();
        meta.add("config", c);
        meta.add("interestedIn", items(INTERESTED_IN));
        JsonArray languages = new JsonArray();
        for (String[] l : LANGUAGES) {
            JsonObject o = new JsonObject();
            o.addProperty("id", l[0]);
            o.addProperty("name", l[1]);
            o.addProperty("originalName", l[2]);
            languages.add(o);
        }
        meta.add("languages", languages);
        JsonArray fields = new JsonArray();
        for (String[] f : FIELDS) {
            fields.add(field(f, null));
        }
        meta.add("advancedFields", fields);
        JsonObject report = new JsonObject();
        report.add("reasons", items(REPORT_REASONS));
        meta.add("report", report);
        meta.add("deleteReasons", items(DELETE_REASONS));
        return meta;
    }

    /** An AdvancedProfile as AdvancedProfileAdapter2 reads it: one ProfileField a key. */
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
        JsonObject o = new JsonObject();
        o.addProperty("key", f[0]);
        o.addProperty("title", f[1]);
        String[] values = java.util.Arrays.copyOfRange(f, 2, f.length);
        o.add("values", items(values));
        if (chosen != null) {
            o.add("value", item(chosen, values[chosen - 1]));
        }
        return o;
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
        JsonObject o = new JsonObject();
        o.addProperty("k", k);
        o.addProperty("v", v);
        return o;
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
        JsonObject o = new JsonObject();
        o.addProperty("id", c[0]);
        o.addProperty("name", c[1]);
        o.addProperty("lat", Double.parseDouble(c[2]));
        o.addProperty("long", Double.parseDouble(c[3]));
        return o;
    }

    /** Products of a category as ProductTypeAdapter reads them. */
    JsonArray products(String category) {
        JsonArray a = new JsonArray();
        for (String[] p : PRODUCTS) {
            if (!p[0].equals(category)) {
                continue;
            }
            boolean credits = category.equals("credits");
            JsonObject o = new JsonObject();
            o.addProperty("id", p[1]);
            o.addProperty("productId", p[1]);
            o.addProperty("name", p[2]);
            o.addProperty("label", p[2]);
            o.addProperty("title", p[2]);
            o.addProperty("description", p[2]);
            o.addProperty("type", credits ? "inapp" : "subs");
            o.addProperty("status", "active");
            o.addProperty("refundable", false);
            o.addProperty("highlighted", p[1].endsWith("500") || p[1].endsWith("30"));
            if (credits) {
                o.addProperty("credits", Long.parseLong(p[3]));
            } else {
                o.addProperty("durationIn", "days");
                o.addProperty("durationInDays", Integer.parseInt(p[3]));
                o.addProperty("duration", Long.parseLong(p[3]) * 86400L);
            }
            o.addProperty("price", p[4]);
            o.addProperty("displayPrice", p[4] + " €");
            o.addProperty("price_currency_code", "EUR");
            a.add(o);
        }
        return a;
    }
}
