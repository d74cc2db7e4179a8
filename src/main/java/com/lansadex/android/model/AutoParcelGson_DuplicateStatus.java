/*
 * Immutable value type for a single int, duplicateLevel, built through a nested Builder. Equality
 * and hashing depend only on that int, and the builder refuses to build until the level has been
 * set.
 */
package com.lansadex.android.model;

import java.util.BitSet;

final class AutoParcelGson_DuplicateStatus extends DuplicateStatus {

  private final int duplicateLevel;

  private AutoParcelGson_DuplicateStatus(
      int duplicateLevel) {
    this.duplicateLevel = duplicateLevel;
  }

  @Override
  public int duplicateLevel() {
    return duplicateLevel;
  }

  @Override
  public String toString() {
    return "DuplicateStatus{"
        + "duplicateLevel=" + duplicateLevel
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any DuplicateStatus and compares through its accessor, so it is not limited to this
    // class.
    if (o instanceof DuplicateStatus) {
      DuplicateStatus that = (DuplicateStatus) o;
      return (this.duplicateLevel == that.duplicateLevel());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: level 2 gives 1 × 1000003 = 1000003, then XOR with 2 gives 1000001.
    int h = 1;
    h *= 1000003;
    h ^= duplicateLevel;
    return h;
  }

  static final class Builder extends DuplicateStatus.Builder {
    private int duplicateLevel;
    /**
     * Bit 0 records that duplicateLevel was set; the value 0 alone can't show that, since 0 is
     * also the default.
     */
    private final BitSet set$ = new BitSet();

    Builder() {
    }

    Builder(DuplicateStatus source) {
      duplicateLevel(source.duplicateLevel());
    }

    @Override
    public DuplicateStatus.Builder duplicateLevel(int duplicateLevel) {
      this.duplicateLevel = duplicateLevel;
      set$.set(0);
      return this;
    }

    @Override
    public DuplicateStatus build() {
      // With bit 0 clear, the loop collects the unset name, and build throws "Missing required
      // properties: duplicateLevel".
      if (set$.cardinality() < 1) {
        String[] propertyNames = {"duplicateLevel"};
        StringBuilder builder = new StringBuilder();
        for (int i = 0, n = 1; i < n; i++) {
          if (!set$.get(i)) {
            builder.append(' ').append(propertyNames[i]);
          }
        }
        throw new IllegalStateException("Missing required properties:" + builder);
      }
      return new AutoParcelGson_DuplicateStatus(
          duplicateLevel);
    }
  }
}
