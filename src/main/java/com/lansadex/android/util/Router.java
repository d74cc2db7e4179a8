package com.lansadex.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's url routes: patterns like "users/:userId/photos/:photoId" mapped to the activity that
 * shows them. An activity opened through open() finds its url in the "routable_url" extra.
 */
public class Router {

    public static final String EXTRA_URL = "routable_url";

    private static final Router INSTANCE = new Router();

    private final Map<String, Class<? extends Activity>> routes = new LinkedHashMap<>();
    private Context context;

    public static Router getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public void map(String pattern, Class<? extends Activity> activity) {
        routes.put(pattern, activity);
    }

    /**
     * Whether url fits pattern: the same count of segments, each equal or filling a ":name".
     */
    public boolean matches(String url, String pattern) {
        return params(url, pattern) != null;
    }

    /**
     * The first mapped route that url fits, with the values of its ":name" segments; null when
     * none fits.
     */
    public RouteMatch match(String url) {
        for (Map.Entry<String, Class<? extends Activity>> route : routes.entrySet()) {
            Map<String, String> params = params(url, route.getKey());
            if (params != null) {
                return new RouteMatch(route.getKey(), route.getValue(), params);
            }
        }
        return null;
    }

    public Param parse(String url) {
        return match(url);
    }

    public void open(String url) {
        open(url, new Bundle());
    }

    public void open(String url, Bundle extras) {
        RouteMatch match = match(url);
        if (match == null) {
            throw new IllegalArgumentException("No route for " + url);
        }
        Intent intent = new Intent(context, match.activity);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(EXTRA_URL, url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static Map<String, String> params(String url, String pattern) {
        if (url == null || pattern == null) {
            return null;
        }
        String[] parts = strip(url).split("/");
        String[] patternParts = strip(pattern).split("/");
        if (parts.length != patternParts.length) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < parts.length; i++) {
            if (patternParts[i].startsWith(":")) {
                params.put(patternParts[i].substring(1), parts[i]);
            } else if (!patternParts[i].equals(parts[i])) {
                return null;
            }
        }
        return params;
    }

    private static String strip(String url) {
        int query = url.indexOf('?');
        String path = query < 0 ? url : url.substring(0, query);
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return path;
    }

    /**
     * The values of a url's ":name" segments, by name.
     */
    public static class Param {
        public final Map<String, String> params;

        public Param(Map<String, String> params) {
            this.params = params;
        }
    }

    public static class RouteMatch extends Param {
        public final String pattern;
        public final Class<? extends Activity> activity;

        public RouteMatch(String pattern, Class<? extends Activity> activity, Map<String, String> params) {
            super(params);
            this.pattern = pattern;
            this.activity = activity;
        }
    }

    /**
     * Fills a pattern's ":name" segments with the values, in order:
     * build("users/:userId/photos/:photoId", "7", "9") gives "users/7/photos/9".
     */
    public static class RouteBuilder {
        public static String build(String pattern, Object... values) {
            StringBuilder url = new StringBuilder();
            int next = 0;
            for (String part : pattern.split("/", -1)) {
                if (url.length() > 0) {
                    url.append('/');
                }
                url.append(part.startsWith(":") && next < values.length ? String.valueOf(values[next++]) : part);
            }
            return url.toString();
        }

        public static String format(String pattern, Object... values) {
            return build(pattern, values);
        }
    }

    public static class Route {
        public static String build(String pattern, Object... values) {
            return RouteBuilder.build(pattern, values);
        }
    }

    public static class Path {
        public static String build(String pattern, Object... values) {
            return RouteBuilder.build(pattern, values);
        }
    }
}
