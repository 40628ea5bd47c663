package util.compression;

import java.util.Comparator;

/** A {@link Comparator} to compare pairs based on their second element. */
public final class PairSecondComparator implements
    Comparator<kotlin.Pair> {

  @Override
  public final int compare(kotlin.Pair lhs, kotlin.Pair rhs) {
    // Second elements are cast to Long, so pairs holding any other type fail the cast.
    return kotlin.comparisons.ComparisonsKt.compareValues((Long) lhs.getSecond(), (Long) rhs.getSecond());
  }
}
