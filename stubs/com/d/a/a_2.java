package com.d.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for the URL router the app opens its screens through (obfuscated name; no registry
 * serves it). A route maps a url format such as "users/:userId/photos/:photoId" to an activity;
 * opening a url starts that activity with the url's parameters and the url itself
 * ("routable_url") as extras, which RoutableActivityHelper reads back. A url that no route
 * matches throws c_2.
 *
 * a() = the shared router, a(context) = the context it opens from, a(format, activity) = map,
 * a(url, format) = whether the url fits the format, c(url) = the route and parameters of a url,
 * a/b(url, ...) and open(url) = open, b() = the root url (the app's link scheme, stripped from app links).
 */
public class a_2 {
  private static final a_2 SHARED = new a_2();

  private final Map<String, Class<? extends Activity>> routes = new LinkedHashMap<>();

  private Context context;

  private String rootUrl = "lansadex://";

  public a_2() {
  }

  public static a_2 a() {
    return SHARED;
  }

  public a_2 a(Context context) {
    this.context = context.getApplicationContext();
    return this;
  }

  public a_2 a(String format, Class<? extends Activity> activity) {
    routes.put(clean(format), activity);
    return this;
  }

  public String b() {
    return rootUrl;
  }

  public boolean a(String url, String format) {
    return params(clean(url), clean(format)) != null;
  }

  public f c(String url) {
    String path = clean(url);
    for (Map.Entry<String, Class<? extends Activity>> route : routes.entrySet()) {
      Map<String, String> params = params(path, route.getKey());
      if (params != null) {
        return new f(route.getValue(), params);
      }
    }
    throw new c_2("No route for url " + url);
  }

  public void b(String url) {
    a(url, (Bundle) null);
  }

  public void open(String url) {
    b(url);
  }

  public void a(String url, Bundle extras) {
    a(url, extras, 0);
  }

  public void a(String url, Bundle extras, int flags) {
    a(url, extras, context, flags);
  }

  public void a(String url, Bundle extras, Context from, int flags) {
    Intent intent = intent(url, extras, from);
    intent.addFlags(flags);
    if (!(from instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    from.startActivity(intent);
  }

  public void a(String url, Bundle extras, Activity from, int requestCode, int flags) {
    Intent intent = intent(url, extras, from);
    intent.addFlags(flags);
    from.startActivityForResult(intent, requestCode);
  }

  public void a(String url, Bundle extras, Fragment from, int requestCode) {
    from.startActivityForResult(intent(url, extras, from.getActivity()), requestCode);
  }

  private Intent intent(String url, Bundle extras, Context from) {
    if (from == null) {
      throw new IllegalStateException("The router has no context to open " + url + " from");
    }
    f route = c(url);
    Intent intent = new Intent(from, route.a);
    if (extras != null) {
      intent.putExtras(extras);
    }
    for (Map.Entry<String, String> param : route.b.entrySet()) {
      intent.putExtra(param.getKey(), param.getValue());
    }
    intent.putExtra("routable_url", url);
    return intent;
  }

  /** The url without the root url, its query and the slashes around it. */
  private String clean(String url) {
    String path = url;
    if (rootUrl != null && path.startsWith(rootUrl)) {
      path = path.substring(rootUrl.length());
    }
    int query = path.indexOf('?');
    if (query >= 0) {
      path = path.substring(0, query);
    }
    while (path.startsWith("/")) {
      path = path.substring(1);
    }
    while (path.endsWith("/")) {
      path = path.substring(0, path.length() - 1);
    }
    return path;
  }

  /** The ":name" parameters of a path that fits the format, or null when it does not fit. */
  private static Map<String, String> params(String path, String format) {
    String[] parts = path.split("/", -1);
    String[] formatParts = format.split("/", -1);
    if (parts.length != formatParts.length) {
      return null;
    }
    Map<String, String> params = new HashMap<>();
    for (int index = 0; index < parts.length; index++) {
      if (formatParts[index].startsWith(":")) {
        params.put(formatParts[index].substring(1), parts[index]);
      } else if (!formatParts[index].equals(parts[index])) {
        return null;
      }
    }
    return params;
  }

  /** Builds urls: a(format, values) puts the values in place of the format's ":name" parts, in order. */
  public static final class b_2 {
    private b_2() {
    }

    public static String a(String format, Object... values) {
      String[] parts = format.split("/", -1);
      StringBuilder url = new StringBuilder();
      int next = 0;
      for (int index = 0; index < parts.length; index++) {
        if (index > 0) {
          url.append('/');
        }
        if (parts[index].startsWith(":") && next < values.length) {
          url.append(values[next++]);
        } else {
          url.append(parts[index]);
        }
      }
      return url.toString();
    }
  }

  /** The route a url matched: a = its activity, b = the url's parameters by name. */
  public static final class f {
    public final Class<? extends Activity> a;

    public final Map<String, String> b;

    f(Class<? extends Activity> activity, Map<String, String> params) {
      this.a = activity;
      this.b = params;
    }
  }

  /** Thrown when no route matches a url. */
  public static class c_2 extends RuntimeException {
    public c_2(String message) {
      super(message);
    }
  }
}
