/*
 * Data-binding mapper for this module. Its layout lookup is empty, so it resolves no layout of its
 * own: getLayoutId returns 0 for every tag. convertBrIdToString turns BR numbers 0..22 back into
 * property names. collectDependencies lists two further mappers.
 */
package com.zoho.android.documentscanner;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Created with capacity 0 and never filled, so get returns SparseIntArray's default of 0 for any
   * id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // 0 means an unknown layout, so with the empty lookup this returns null before the view's tag
    // is read.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read, so no index error can occur.
    if (views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId <= 0) {
      return null;
    }
    Object tag = views[0].getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers see a single not-found
    // value.
    if (tag == null) {
      return 0;
    }
    // A missing key yields null, which is turned into 0 rather than unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Absent ids give null, as SparseArray.get does. For example, 5 gives fieldEditViewModel, and
    // 23 gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zoho.sign.sdk.DataBinderMapperImpl());
    return result;
  }

  public static class InnerLayoutIdLookup {
    /**
     * Empty, so no tag is ever found.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    /**
     * The private constructor blocks instances; only the static map is used.
     */
    private InnerLayoutIdLookup() {
    }
  }

  public static class InnerBrLookup {
    /**
     * Capacity 23 fits ids 0 through 22. Every pair must match BR exactly.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "captionText");
      sKeys.put(2, "clickHandler");
      sKeys.put(3, "codeEntered");
      sKeys.put(4, "contentDescription");
      sKeys.put(5, "fieldEditViewModel");
      sKeys.put(6, "icon");
      sKeys.put(7, "iconDrawable");
      sKeys.put(8, "imageDrawable");
      sKeys.put(9, "incorrectPassword");
      sKeys.put(10, "isDateVisible");
      sKeys.put(11, "isDropDown");
      sKeys.put(12, "isNameFormatVisible");
      sKeys.put(13, "isStyleVisible");
      sKeys.put(14, "isSwitchable");
      sKeys.put(15, "label");
      sKeys.put(16, "mainText");
      sKeys.put(17, "showCaptionText");
      sKeys.put(18, "showCode");
      sKeys.put(19, "showIcon");
      sKeys.put(20, "showSelectionTick");
      sKeys.put(21, "title");
      sKeys.put(22, "titleText");
    }

    private InnerBrLookup() {
    }
  }
}
