/*
 * A compound checkbox row for one interest, made of a checkbox from checkbox_view and a label that
 * turns bold while the box is checked. Clicks on the checkbox are forwarded to an item listener
 * that can be set at any time.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansadex.R;

public class InterestedInView extends RelativeLayout {
  private CheckBox mCheckbox;
  private TextView mCheckBoxLabel;
  private OnClickListener mItemClickListener;

  public InterestedInView(Context context) {
    super(context);
    init();
  }

  public InterestedInView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public InterestedInView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  public void init() {
    inflate(getContext(), R.layout.checkbox_view, this);
    mCheckbox = (CheckBox) findViewById(R.id.checkbox);
    mCheckBoxLabel = (TextView) findViewById(R.id.checkboxLabel);
    // The listener field is read at click time, so a listener set after init still takes effect,
    // and a null listener ignores the click.
    mCheckbox.setOnClickListener(v -> {
      if (mItemClickListener != null) {
        mItemClickListener.onClick(v);
      }
    });
    mCheckbox.setOnCheckedChangeListener((b, c) -> setCheckboxLabelStyle(c));
  }

  public void setInterestLabel(String label) {
    this.mCheckBoxLabel.setText(label);
  }

  public void setInterestState(boolean checked) {
    this.mCheckbox.setChecked(checked);
    // Restyles the label directly as well, because setChecked with the current value does not fire
    // the checked-change listener.
    this.setCheckboxLabelStyle(checked);
  }

  public void setCheckboxLabelStyle(boolean checked) {
    mCheckBoxLabel.setTypeface(null, checked ? Typeface.BOLD : Typeface.NORMAL);
  }

  public boolean getInterestState() {
    return this.mCheckbox.isChecked();
  }

  public void setItemClickListener(OnClickListener listener) {
    this.mItemClickListener = listener;
  }
}
