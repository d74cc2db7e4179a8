package com.lansadex.android.util;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

/**
 * The app's url router under its plain names: whether a url fits a route pattern such as
 * "users/:userId/photos/:photoId", the values of a url's ":name" parts, opening a url, and building
 * one. It hands on to the router the app sets up (com.d.a.a_2, see ImageLoaderHelper), so both
 * share one table of routes.
 */
public class Router {

    private static Router instance;

    private final com.d.a.a_2 router;

    public Router(com.d.a.a_2 router) {
        this.router = router;
    }

    public static synchronized Router getInstance() {
        if (instance == null) {
            instance = new Router(com.d.a.a_2.a());
        }
        return instance;
    }

    public boolean matches(String url, String pattern) {
        return router.a(url, pattern);
    }

    /**
     * The route url opens, with the values of its ":name" parts; throws com.d.a.a_2.c_2 when no
     * route fits.
     */
    public RouteMatch match(String url) {
        com.d.a.a_2.f route = router.c(url);
        return new RouteMatch(route.a, route.b);
    }

    public Param parse(String url) {
        return match(url);
    }

    public void open(String url) {
        router.b(url);
    }

    public void open(String url, Bundle extras) {
        router.a(url, extras);
    }

    /**
     * The values of a url's ":name" parts, by name.
     */
    public static class Param {
        public final Map<String, String> params;

        public Param(Map<String, String> params) {
            this.params = params;
        }
    }

    public static class RouteMatch extends Param {
        public final Class<? extends Activity> activity;

        public RouteMatch(Class<? extends Activity> activity, Map<String, String> params) {
            super(params);
            this.activity = activity;
        }
    }

    /**
     * Fills a pattern's ":name" parts with the values, in order:
     * build("users/:userId/photos/:photoId", "7", "9") gives "users/7/photos/9".
     */
    public static class RouteBuilder {
        public static String build(String pattern, Object... values) {
            return com.d.a.a_2.b_2.a(pattern, values);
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
