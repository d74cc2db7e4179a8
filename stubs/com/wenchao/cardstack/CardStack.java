package com.wenchao.cardstack;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

/**
 * Small replacement for CardStack (not served here): shows the adapter's cards from the current
 * index on as a stack, each lower card stackMargin further down. The top card follows a drag;
 * released past the listener's threshold it is discarded in the drag's direction, else it goes
 * back. a(direction) discards the top card without a drag. After a discard the index has moved
 * on when the listener hears of it.
 */
public class CardStack extends RelativeLayout {
  private static final int VISIBLE_CARDS = 4;

  private ArrayAdapter<?> adapter;

  private c_2 listener = new c_2(300);

  private int currIndex;

  private int stackMargin;

  private final DataSetObserver observer = new DataSetObserver() {
    @Override
    public void onChanged() {
      showCards();
    }

    @Override
    public void onInvalidated() {
      showCards();
    }
  };

  public CardStack(Context context) {
    super(context);
  }

  public CardStack(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setAdapter(ArrayAdapter<?> adapter) {
    if (this.adapter != null) {
      this.adapter.unregisterDataSetObserver(observer);
    }
    this.adapter = adapter;
    currIndex = 0;
    adapter.registerDataSetObserver(observer);
    showCards();
  }

  public void setListener(c_2 listener) {
    this.listener = listener;
  }

  public void setStackMargin(int stackMargin) {
    this.stackMargin = stackMargin;
    showCards();
  }

  public int getCurrIndex() {
    return currIndex;
  }

  /** Discards the top card in the given direction. */
  public void a(int direction) {
    if (adapter == null || currIndex >= adapter.getCount()) {
      return;
    }
    int discarded = currIndex;
    currIndex++;
    showCards();
    listener.discarded(discarded, direction);
  }

  private void showCards() {
    removeAllViews();
    if (adapter == null) {
      return;
    }
    int last = Math.min(adapter.getCount(), currIndex + VISIBLE_CARDS) - 1;
    for (int index = last; index >= currIndex; index--) {
      View card = adapter.getView(index, null, this);
      LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
      card.setTranslationY((index - currIndex) * stackMargin);
      addView(card, params);
      if (index == currIndex) {
        card.setOnTouchListener(new DragListener());
      }
    }
  }

  private static int direction(float distanceX, float distanceY) {
    return (distanceY < 0 ? 0 : 2) + (distanceX < 0 ? 0 : 1);
  }

  /** Moves the top card with the finger and decides on release. */
  private final class DragListener implements OnTouchListener {
    private float downX;

    private float downY;

    private boolean dragging;

    @Override
    public boolean onTouch(View card, MotionEvent event) {
      float distanceX = event.getRawX() - downX;
      float distanceY = event.getRawY() - downY;
      switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
          downX = event.getRawX();
          downY = event.getRawY();
          dragging = false;
          return true;
        case MotionEvent.ACTION_MOVE:
          if (!dragging) {
            dragging = true;
            listener.swipeStart(direction(distanceX, distanceY), 0);
          }
          card.setTranslationX(distanceX);
          card.setTranslationY(distanceY);
          listener.swipeContinue(direction(distanceX, distanceY), distanceX, distanceY);
          return true;
        case MotionEvent.ACTION_UP:
          if (!dragging) {
            listener.topCardTapped();
            return true;
          }
          float distance = (float) Math.hypot(distanceX, distanceY);
          if (listener.swipeEnd(direction(distanceX, distanceY), distance)) {
            a(direction(distanceX, distanceY));
          } else {
            card.setTranslationX(0);
            card.setTranslationY(0);
          }
          return true;
        case MotionEvent.ACTION_CANCEL:
          card.setTranslationX(0);
          card.setTranslationY(0);
          return true;
        default:
          return false;
      }
    }
  }
}
