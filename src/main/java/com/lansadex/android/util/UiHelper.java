/*
 * Static helpers that put user badges and online-status icons on views, format product prices with
 * a currency symbol, and map a day count to a month count.
 */
package com.lansadex.android.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansadex.R;
import com.lansadex.android.model.Product;
import com.lansadex.android.model.User;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class UiHelper {

	/**
	 * The VIP badge wins over the verified one; a null user, or one with neither flag, hides the
	 * view with GONE.
	 */
	public static void showUserBadge(TextView v, User user) {
		if (user != null && user.isVip()) {
			v.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vip, 0, 0, 0);
			v.setVisibility(View.VISIBLE);
		} else if (user != null && user.isVerified()) {
			v.setCompoundDrawablesWithIntrinsicBounds(R.drawable.verified, 0, 0, 0);
			v.setVisibility(View.VISIBLE);
		} else {
			v.setVisibility(View.GONE);
		}
	}

	/**
	 * A null status hides the view; any status other than Online, Away or OnMobile shows the
	 * offline circle.
	 */
	public static void showStatusDrawable(TextView v, User.OnlineStatus status) {
		if (status != null) {
			if (User.OnlineStatus.Online.equals(status)) {
				v.setCompoundDrawablesWithIntrinsicBounds(R.drawable.online_circle, 0, 0, 0);
			} else if (User.OnlineStatus.Away.equals(status)) {
				v.setCompoundDrawablesWithIntrinsicBounds(R.drawable.online_wait_circle, 0, 0, 0);
			} else if (User.OnlineStatus.OnMobile.equals(status)) {
				v.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_small_online_mobile_offline, 0, 0, 0);
			} else {
				v.setCompoundDrawablesWithIntrinsicBounds(R.drawable.offline_circle, 0, 0, 0);
			}
			v.setVisibility(View.VISIBLE);
		} else {
			v.setVisibility(View.GONE);
		}
	}

	/**
	 * Unlike showStatusDrawable this never hides the view; a null status shows the offline circle.
	 */
	public static void showStatusImage(ImageView v, User.OnlineStatus status) {
		if (User.OnlineStatus.Online.equals(status)) {
			v.setImageResource(R.drawable.online_circle);
		} else if (User.OnlineStatus.Away.equals(status)) {
			v.setImageResource(R.drawable.online_wait_circle);
		} else if (User.OnlineStatus.OnMobile.equals(status)) {
			v.setImageResource(R.drawable.ic_small_online_mobile_offline);
		} else {
			v.setImageResource(R.drawable.offline_circle);
		}
	}

	/**
	 * Uses the default locale, at most two decimals with trailing zeros dropped, rounding down,
	 * and prefixes the symbol of the product's currency code. Going through Float.toString keeps
	 * the short decimal text, so 12.99f prints as 12.99 instead of flooring to 12.98, and 5.0f
	 * prints as 5.
	 */
	public static String formatPrice(Product product, float price) {
		NumberFormat priceFormat = NumberFormat.getInstance(Locale.getDefault());
		priceFormat.setMaximumFractionDigits(2);
		priceFormat.setMinimumFractionDigits(0);
		priceFormat.setRoundingMode(RoundingMode.FLOOR);
		BigDecimal decimal = new BigDecimal(Float.toString(price)); // the float of 12.99 lies just under it
		try {
			return String.format("%s%s", Currency.getInstance(product.getPriceCurrencyCode()).getSymbol(),
								 priceFormat.format(decimal));
		} catch (IllegalArgumentException | NullPointerException e) {
			return priceFormat.format(decimal);
		}
	}

	/**
	 * Buckets: 2 to 31 days give 1, 32 to 93 give 3, 94 to 184 give 6, 185 to 366 give 12; for
	 * example 90 gives 3. Counts of 1 or less, or above 366, give 0.
	 */
	public static int getMonthsForDays(int days) {
		int l = 0;
		if (days > 1 && days <= 31) {
			l = 1;
		} else if (days > 31 && days <= 93) {
			l = 3;
		} else if (days > 93 && days <= 184) {
			l = 6;
		} else if (days > 184 && days <= 366) {
			l = 12;
		}
		return l;
	}
}
