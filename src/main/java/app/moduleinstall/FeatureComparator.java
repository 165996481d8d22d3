package app.moduleinstall;

import feature.ApiFeature;

import java.util.Comparator;

public final class FeatureComparator implements Comparator {
   public static final FeatureComparator INSTANCE = new FeatureComparator();
   @Override
public final int compare(final Object o, final Object o2) {
      final ApiFeature first = (ApiFeature)o;
      final ApiFeature second = (ApiFeature)o2;
      if (!first.name.equals(second.name)) {
         return first.name.compareTo(second.name);
      }
      final long firstVersion = first.getVersion();
      final long secondVersion = second.getVersion();
      if (firstVersion < secondVersion) {
         return -1;
      }
      return (firstVersion == secondVersion) ? 0 : 1;
   }
}
