package com.wenchao.cardstack;

/**
 * Small replacement for CardStack's DefaultStackEventListener under its obfuscated name (not
 * served here): what a CardStack tells while its top card is dragged and when a card is
 * discarded. A drag ends in a discard when it went farther than the threshold (pixels).
 * Directions: 0 = up left, 1 = up right, 2 = down left, 3 = down right.
 */
public class c_2 {
  private final int threshold;

  public c_2(int threshold) {
    this.threshold = threshold;
  }

  /** Whether a drag of that distance discards the card. */
  public boolean swipeEnd(int direction, float distance) {
    return distance > threshold;
  }

  public boolean swipeStart(int direction, float distance) {
    return false;
  }

  public boolean swipeContinue(int direction, float distanceX, float distanceY) {
    return false;
  }

  public void discarded(int index, int direction) {
  }

  public void topCardTapped() {
  }
}
