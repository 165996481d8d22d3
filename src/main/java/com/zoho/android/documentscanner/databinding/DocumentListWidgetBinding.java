/*
 * Builds the widget list layout and binds its RelativeLayout root and five child views into one
 * object. inflate creates the tree and passes it to bind, which resolves each id in order, throws
 * NullPointerException at the first absent one, and casts every result into a writable public
 * field.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class DocumentListWidgetBinding implements ViewBinding {
  /**
   * Set once by the constructor and returned by getRoot; the public fields can be reassigned
   * without touching it.
   */
  private RelativeLayout rootView;

  public ImageView widgetAppIcon;

  public TextView appName;

  public TextView widgetEmptyTextView;

  public ListView widgetListView;

  public LinearLayout widgetHead;

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * Private, so bind is the only entry point. appName and widgetEmptyTextView share the TextView
     * type, so swapping them would compile; only the order in bind's call keeps them apart.
     */
    private DocumentListWidgetBinding(RelativeLayout rootView, ImageView widgetAppIcon, TextView appName, TextView widgetEmptyTextView, ListView widgetListView, LinearLayout widgetHead) {
        this.rootView = rootView;
        this.widgetAppIcon = widgetAppIcon;
        this.appName = appName;
        this.widgetEmptyTextView = widgetEmptyTextView;
        this.widgetListView = widgetListView;
        this.widgetHead = widgetHead;
    }

    /**
     * Same as passing a null parent and false: no parent layout params and no attachment.
     */
    public static DocumentListWidgetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DocumentListWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the new tree rather than parent. A non-null
        // parent still provides layout params.
        View root = inflater.inflate(R.layout.document_list_widget, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static DocumentListWidgetBinding bind(View rootView) {
        View widgetAppIconView = rootView.findViewById(R.id.widgetAppIcon);
        if (widgetAppIconView == null) {
            throw new NullPointerException("Missing required view with ID: widgetAppIcon");
        }
        // The id is app_name while the field is appName; every other id here matches its field
        // name.
        View appNameView = rootView.findViewById(R.id.app_name);
        if (appNameView == null) {
            throw new NullPointerException("Missing required view with ID: app_name");
        }
        View widgetEmptyTextViewView = rootView.findViewById(R.id.widgetEmptyTextView);
        if (widgetEmptyTextViewView == null) {
            throw new NullPointerException("Missing required view with ID: widgetEmptyTextView");
        }
        View widgetListViewView = rootView.findViewById(R.id.widgetListView);
        if (widgetListViewView == null) {
            throw new NullPointerException("Missing required view with ID: widgetListView");
        }
        View widgetHeadView = rootView.findViewById(R.id.widgetHead);
        if (widgetHeadView == null) {
            throw new NullPointerException("Missing required view with ID: widgetHead");
        }
        // rootView must be a RelativeLayout and widgetListView a ListView, or the cast throws
        // ClassCastException after all lookups have passed.
        return new DocumentListWidgetBinding((RelativeLayout) rootView, (ImageView) widgetAppIconView, (TextView) appNameView, (TextView) widgetEmptyTextViewView, (ListView) widgetListViewView, (LinearLayout) widgetHeadView);
    }
}
