/*
 * Inflates its layout into itself once per construction and keeps the four child views, which
 * callers then fill by string resource id. Each setter only sets text or a click listener, and
 * nothing here shows or dismisses a dialog, so the caller's listeners must handle that.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansadex.R;

/**
 * Dialog body with a title, a message and confirm/cancel buttons from lansadex_view_dialog.
 */
public class LansadexDialogView extends RelativeLayout {
  private TextView title;
  private TextView message;
  private Button positiveButton;
  private Button negativeButton;

  public LansadexDialogView(Context context) {
    super(context);
    init();
  }

  public LansadexDialogView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public LansadexDialogView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    // Full parent width and wrapped height. These params are used when the view is added to a
    // parent without params of its own; inflating from XML replaces them after the constructor.
    setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    inflate(getContext(), R.layout.lansadex_view_dialog, this);
    title = (TextView) findViewById(R.id.alert_title);
    message = (TextView) findViewById(R.id.alert_message);
    negativeButton = (Button) findViewById(R.id.action_cancel);
    positiveButton = (Button) findViewById(R.id.action_confirm);
    // Colors are set in code, so they override whatever the inflated layout declares.
    setBackgroundColor(ContextCompat.getColor(getContext(), R.color.mmWhite));
    title.setTextColor(ContextCompat.getColor(getContext(), R.color.mmTextPrimary));
    message.setTextColor(ContextCompat.getColor(getContext(), R.color.mmTextSecondary));
  }

  public void setTitle(int titleId) {
    title.setText(titleId);
  }

  public void setMessage(int messageId) {
    message.setText(messageId);
  }

  /**
   * The given listener replaces any listener set on this button earlier.
   */
  public void setPositiveAction(int textId, OnClickListener listener) {
    positiveButton.setText(textId);
    positiveButton.setOnClickListener(listener);
  }

  public void setNegativeAction(int textId, OnClickListener listener) {
    negativeButton.setText(textId);
    negativeButton.setOnClickListener(listener);
  }
}
