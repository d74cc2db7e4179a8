/*
 * Adds client, device, network and session headers to every outgoing OkHttp request before passing
 * it on. Collaborators and the current account are injected through setters and read on each call,
 * so they should be set before requests start. All header work sits in one try block that swallows
 * any Throwable, so a failure at one step leaves the later headers off but the request is still
 * sent.
 */
package com.lansadex.android.net;

import android.accounts.Account;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.lansadex.R;
import com.lansadex.android.dao.CacheDao;
import com.lansadex.android.model.Session;
import com.lansadex.android.util.AccountStore;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestHeadersInterceptor implements Interceptor {
	private final Context context;

	private ConnectivityManager connectivityManager;
	private String installId;
	private AccountStore accountHelper;

	protected CacheDao sessionDao;

	/**
	 * Volatile so that a setAccount on one thread is seen by requests running on other threads.
	 */
	volatile Account account;

	public RequestHeadersInterceptor(Context context) {
		this.context = context;
	}

	@Override public Response intercept(Chain chain) throws IOException {
		Request request = chain.request();
		Request.Builder builder = request.newBuilder();

		boolean background;
		try {
			// Bit 0x0002 of the X-Mm-Flags header marks a background request: "3" gives 3 & 2 = 2,
			// so background, while "1" gives 0; a missing or non-numeric header fails parseInt and
			// counts as foreground.
			background = (Integer.parseInt(request.header("X-Mm-Flags")) & 0x0002) == 0x0002;
		} catch (Throwable e) {
			background = false;
		}

		try {
			builder.header("X-Mm-Background", background ? "1" : "0");
			builder.removeHeader("X-Mm-Flags");

			final String language = getAcceptLanguage(context);

			builder.header("Accept-Language", language);
			builder.header("X-Mm-UserTz", getTimeZoneId());
			builder.header("User-Agent", getUserAgent(context));

			int playServicesVersion = context.getResources().getInteger(R.integer.google_play_services_version);
			int playServicesStatus = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
			builder.header("X-Mm-Play-Services", playServicesVersion + "-" + String.valueOf(playServicesStatus));

			builder.header("X-Mm-Client-Version", "2.10.7");

			if (connectivityManager != null) {
				NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
				if (networkInfo != null) {
					String connection;
					// Wi-Fi becomes data-wifi, unlisted mobile subtypes report 3g (subtype 3 gives
					// data-3g), and other network types give data-unknown; with no active network
					// the header is omitted.
					switch (networkInfo.getType()) {
						case ConnectivityManager.TYPE_WIFI:
							connection = "wifi";
							break;
						case ConnectivityManager.TYPE_MOBILE:
							switch (networkInfo.getSubtype()) {
								case 1: // TelephonyManager.NETWORK_TYPE_GPRS
									connection = "gprs";
									break;
								case 2: // TelephonyManager.NETWORK_TYPE_EDGE
									connection = "edge";
									break;
								case 13: // TelephonyManager.NETWORK_TYPE_LTE
									connection = "4g";
									break;
								default:
									connection = "3g";
							}
							break;
						default:
							connection = "unknown";
					}
					builder.header("X-Mm-Connection", "data-" + connection);
				}
			}

			try {
				// Ad id lookup failures, including Play services being unavailable, are swallowed
				// and only the X-Mm-Idfa header is lost.
				AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
				String adId = info.getId();
				builder.header("X-Mm-Idfa", adId);
			} catch (Throwable tr) {
				//XXX We don't know adId. It's OK.
			}
			builder.header("X-Mm-Install-Id", installId);

			Account localAccount = account;
			try {
				final String userId;
				if (localAccount != null && (userId = accountHelper.getUserId(localAccount)) != null) {
					// Blocks the request thread for up to five seconds waiting for the cached
					// session; a timeout or error lands in the catch below and the session header
					// is skipped.
					Session session = sessionDao.getSession(userId).timeout(5, TimeUnit.SECONDS)
							.toBlocking().firstOrDefault(null);
					// The header is built as number;timestamp;sourceId; with a trailing semicolon,
					// the timestamp carrying a numeric zone offset; sessions numbered zero or
					// below send nothing.
					if (session != null && session.getNumber() > 0) {
						StringBuilder builr = new StringBuilder();
						builr.append(session.getNumber()).append(';');

						SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
						builr.append(fmt.format(session.getTimeStamp())).append(';');

						builr.append(session.getSource().id).append(';');

						builder.header("X-Mm-Session", builr.toString());
					}
				}
			} catch (Throwable tr) {
				//XXX We don't know session.
			}

			// If this lookup throws, the outer catch also skips X-Mm-Package, though the request
			// is still sent.
			final com.appsflyer.i instance = com.appsflyer.i.c();
			String facebookAttributionId = instance.c(context);
			builder.header("X-AF-Device-Id", facebookAttributionId);

			builder.header("X-Mm-Package", "com.lansadex");
		} catch (Throwable e) {
		}

		return chain.proceed(builder.build());
	}

	public static String getAcceptLanguage(Context context) {

		Locale configurationLocale = context.getResources().getConfiguration().locale;
		// Yields language-country, e.g. en-US; a locale without a country gives a trailing hyphen
		// such as en-.
		return configurationLocale != null
				? String.format(Locale.ENGLISH, "%s-%s", configurationLocale.getLanguage(), configurationLocale.getCountry())
				: "";
	}

	public static String getTimeZoneId() {
		final TimeZone timeZone = TimeZone.getDefault();
		return timeZone != null ? timeZone.getID() : "";
	}

	public static String getUserAgent(Context context) {
		String model = Build.MODEL;
		String manufacturer = Build.MANUFACTURER;
		String version = Build.VERSION.RELEASE;
		float density = context.getResources().getDisplayMetrics().density;
		// Display density is printed with two decimals, so 2.0 becomes Scale/2.00.
		return String.format(Locale.ENGLISH, "LANSADEX/%s (%s; Android %s; Scale/%.2f; deviceName:%s)", "2.10.7", manufacturer, version, density, model);
	}

	public void setConnectivityManager(ConnectivityManager connectivityManager) {
		this.connectivityManager = connectivityManager;
	}

	public void setInstallId(String installId) {
		this.installId = installId;
	}

	public void setSessionDao(CacheDao sessionDao) {
		this.sessionDao = sessionDao;
	}

	public void setAccount(Account account)
	{
		this.account = account;
	}

	public void setAccountHelper(AccountStore accountHelper) {
		this.accountHelper = accountHelper;
	}
}
