/*
 * Sorts strings in descending natural order by comparing the second argument to the first.
 * Arguments that are not strings throw ClassCastException.
 */
package app.clean.scan;

import java.util.Comparator;

public final class ReverseStringComparator
  implements Comparator
{
  public static final ReverseStringComparator INSTANCE = new ReverseStringComparator();
  
  @Override
  public final int compare(Object paramObject1, Object paramObject2)
  {
    return ((String)paramObject2).compareTo((String)paramObject1);
  }
}
