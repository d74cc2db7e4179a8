/*
 * Restyles the Twitter SDK login button with this app's icon, text, color, background, minimum
 * width and padding, running the same setup from every constructor.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import com.lansadex.R;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

public class LansadexTwitterLoginButton extends TwitterLoginButton {

  public LansadexTwitterLoginButton(Context context) {
    super(context);
    init();
  }

  public LansadexTwitterLoginButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public LansadexTwitterLoginButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    // Skipped in the layout editor's preview, so the resource lookups below only run on a device.
    if (isInEditMode()) return;

    Resources res = getResources();
    setCompoundDrawablesWithIntrinsicBounds(res.getDrawable(R.drawable.twitter), null, null, null);
    setTextColor(res.getColor(R.color.mmWhite));
    // The one-argument setTextSize takes scaled pixels, so this is 15sp.
    setTextSize(15);
    setText(getContext().getResources().getString(R.string.content_twitter_button));
    setBackgroundResource(R.drawable.btn_twitter_new);
    setMinimumWidth((int)res.getDimension(R.dimen.dialogButtonMinWidth));
    setPadding(
        (int)res.getDimension(R.dimen.auth_button_padding_left),
        (int)res.getDimension(R.dimen.auth_button_padding_top),
        (int)res.getDimension(R.dimen.twitter_padding_right),
        (int)res.getDimension(R.dimen.auth_button_padding_bottom));

    // Called last, once the icon, text, size and padding above are in place.
    RobotoTextView.style(this, getContext());
  }
}
