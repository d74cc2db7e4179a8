package d.a.b.a;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import java.util.ArrayList;
import java.util.List;

/**
 * Small replacement for recyclerview-animators' BaseItemAnimator under its obfuscated name (not
 * served here): a RecyclerView item animator whose subclass animates removals
 * (animateRemoveImpl, ending with a c_2 listener) and additions (preAnimateAddImpl, then
 * animateAddImpl, ending with a b_2 listener). Moves and changes are not animated.
 */
public abstract class a_2 extends SimpleItemAnimator {
  protected Interpolator mInterpolator = new DecelerateInterpolator();

  private final List<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();

  private final List<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();

  private final List<RecyclerView.ViewHolder> removeAnimations = new ArrayList<>();

  private final List<RecyclerView.ViewHolder> addAnimations = new ArrayList<>();

  protected abstract void animateRemoveImpl(RecyclerView.ViewHolder holder);

  protected abstract void animateAddImpl(RecyclerView.ViewHolder holder);

  protected void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
  }

  protected long getRemoveDelay(RecyclerView.ViewHolder holder) {
    return Math.abs(holder.getOldPosition() * getRemoveDuration() / 4);
  }

  protected long getAddDelay(RecyclerView.ViewHolder holder) {
    return Math.abs(holder.getAdapterPosition() * getAddDuration() / 4);
  }

  @Override
  public boolean animateRemove(RecyclerView.ViewHolder holder) {
    endAnimation(holder);
    pendingRemovals.add(holder);
    return true;
  }

  @Override
  public boolean animateAdd(RecyclerView.ViewHolder holder) {
    endAnimation(holder);
    preAnimateAddImpl(holder);
    pendingAdditions.add(holder);
    return true;
  }

  /**
   * Unlike recyclerview-animators' BaseItemAnimator, which animates moves by sliding the item from
   * its old place to its new one, this stub ends every move at once and returns false, so items
   * jump to their new place.
   */
  @Override
  public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
    dispatchMoveFinished(holder);
    return false;
  }

  /**
   * Unlike the library, which cross-fades the old and new holders of a change, this stub reports
   * both holders finished at once and returns false. When the same holder is reused for the
   * change, it is reported only once.
   */
  @Override
  public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
      int fromLeft, int fromTop, int toLeft, int toTop) {
    dispatchChangeFinished(oldHolder, true);
    if (newHolder != null && newHolder != oldHolder) {
      dispatchChangeFinished(newHolder, false);
    }
    return false;
  }

  @Override
  public void runPendingAnimations() {
    for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingRemovals)) {
      removeAnimations.add(holder);
      animateRemoveImpl(holder);
    }
    pendingRemovals.clear();
    for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingAdditions)) {
      addAnimations.add(holder);
      animateAddImpl(holder);
    }
    pendingAdditions.clear();
  }

  @Override
  public void endAnimation(RecyclerView.ViewHolder holder) {
    ViewCompat.animate(holder.itemView).cancel();
    if (pendingRemovals.remove(holder)) {
      clear(holder.itemView);
      dispatchRemoveFinished(holder);
    }
    if (pendingAdditions.remove(holder)) {
      clear(holder.itemView);
      dispatchAddFinished(holder);
    }
    dispatchFinishedWhenDone();
  }

  @Override
  public void endAnimations() {
    for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingRemovals)) {
      endAnimation(holder);
    }
    for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingAdditions)) {
      endAnimation(holder);
    }
    for (RecyclerView.ViewHolder holder : new ArrayList<>(removeAnimations)) {
      ViewCompat.animate(holder.itemView).cancel();
    }
    for (RecyclerView.ViewHolder holder : new ArrayList<>(addAnimations)) {
      ViewCompat.animate(holder.itemView).cancel();
    }
    dispatchAnimationsFinished();
  }

  @Override
  public boolean isRunning() {
    return !pendingRemovals.isEmpty() || !pendingAdditions.isEmpty()
        || !removeAnimations.isEmpty() || !addAnimations.isEmpty();
  }

  private void dispatchFinishedWhenDone() {
    if (!isRunning()) {
      dispatchAnimationsFinished();
    }
  }

  private static void clear(View view) {
    view.setAlpha(1);
    view.setTranslationX(0);
    view.setTranslationY(0);
    view.setScaleX(1);
    view.setScaleY(1);
    view.setRotation(0);
  }

  /** Ends an addition animation of the holder. */
  protected class b_2 implements ViewPropertyAnimatorListener {
    private final RecyclerView.ViewHolder holder;

    public b_2(RecyclerView.ViewHolder holder) {
      this.holder = holder;
    }

    @Override
    public void onAnimationStart(View view) {
      dispatchAddStarting(holder);
    }

    @Override
    public void onAnimationEnd(View view) {
      clear(view);
      if (addAnimations.remove(holder)) {
        dispatchAddFinished(holder);
      }
      dispatchFinishedWhenDone();
    }

    @Override
    public void onAnimationCancel(View view) {
      clear(view);
    }
  }

  /** Ends a removal animation of the holder. */
  protected class c_2 implements ViewPropertyAnimatorListener {
    private final RecyclerView.ViewHolder holder;

    public c_2(RecyclerView.ViewHolder holder) {
      this.holder = holder;
    }

    @Override
    public void onAnimationStart(View view) {
      dispatchRemoveStarting(holder);
    }

    @Override
    public void onAnimationEnd(View view) {
      clear(view);
      if (removeAnimations.remove(holder)) {
        dispatchRemoveFinished(holder);
      }
      dispatchFinishedWhenDone();
    }

    @Override
    public void onAnimationCancel(View view) {
      clear(view);
    }
  }
}
