/*
 * Keeps the root, a page indicator and a pager from one inflated layout together so callers can
 * reach them without lookups. Inflation runs first, and attaching to a parent is optional and done
 * after. Bind then resolves the two children, failing fast if either id is absent. Only these
 * static methods create instances, since the constructor is private.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import com.zoho.android.documentscanner.handdraw.SketchCustomViewPager;
import com.zoho.android.documentscanner.widgets.CirclePageIndicator;

public final class DefaultNoteColorViewBinding implements ViewBinding {
  private RelativeLayout rootView;

  public CirclePageIndicator indicator;

  public SketchCustomViewPager pager;

  @Override
  public View getRoot() {
    return rootView;
  }

    private DefaultNoteColorViewBinding(RelativeLayout rootView, CirclePageIndicator indicator, SketchCustomViewPager pager) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.pager = pager;
    }

    public static DefaultNoteColorViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DefaultNoteColorViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below keeps inflation and attachment as separate
        // steps; the parent, if any, still decides the root's layout params.
        View root = inflater.inflate(R.layout.default_note_color_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static DefaultNoteColorViewBinding bind(View rootView) {
        // The indicator is checked before the pager, so a layout lacking both reports indicator.
        View indicatorView = rootView.findViewById(R.id.indicator);
        if (indicatorView == null) {
            throw new NullPointerException("Missing required view with ID: indicator");
        }
        View pagerView = rootView.findViewById(R.id.pager);
        if (pagerView == null) {
            throw new NullPointerException("Missing required view with ID: pager");
        }
        return new DefaultNoteColorViewBinding((RelativeLayout) rootView, (CirclePageIndicator) indicatorView, (SketchCustomViewPager) pagerView);
    }
}
