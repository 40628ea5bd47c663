package util.compression;

import java.util.Comparator;

/** A {@link Comparator} to compare pairs based on their second element. */
public final class PairSecondComparator implements
    Comparator<i10.t_2> {

  @Override
  public final int compare(i10.t_2 lhs, i10.t_2 rhs) {
    // Second elements are cast to Long, so pairs holding any other type fail the cast.
    return m10.a_2.compareValues((Long) lhs.getSecond(), (Long) rhs.getSecond());
  }
}
