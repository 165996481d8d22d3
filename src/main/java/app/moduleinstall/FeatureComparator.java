/*
 * Orders Feature objects by name, then by version when the names are equal. For example, two
 * features with the same name and versions 2 and 5 compare as -1, and equal versions compare as 0.
 */
package app.moduleinstall;

import com.google.android.gms.common.Feature;

import java.util.Comparator;

public final class FeatureComparator implements Comparator {
   public static final FeatureComparator INSTANCE = new FeatureComparator();
   @Override
public final int compare(final Object o, final Object o2) {
      final Feature first = (Feature)o;
      final Feature second = (Feature)o2;
      if (!first.getName().equals(second.getName())) {
         return first.getName().compareTo(second.getName());
      }
      final long firstVersion = first.getVersion();
      final long secondVersion = second.getVersion();
      if (firstVersion < secondVersion) {
         return -1;
      }
      return (firstVersion == secondVersion) ? 0 : 1;
   }
}
