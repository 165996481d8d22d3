/*
 * Orders map entries by their Integer values, ascending; a non-Integer value fails with
 * ClassCastException, and a null value fails with NullPointerException.
 */
package textrecognition;

import java.util.Comparator;
import java.util.Map;

public final class EntryValueComparator implements Comparator {
    public static final EntryValueComparator INSTANCE = new EntryValueComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        Map.Entry entry1 = (Map.Entry) o1;
        Map.Entry entry2 = (Map.Entry) o2;
        return ((Integer) entry1.getValue()).compareTo((Integer) entry2.getValue());
    }
}
