/*
 * Binds a LinearLayout-rooted layout holding a Toolbar and a RecyclerView list. inflate creates
 * the tree and delegates to bind, which checks ttsToolbar and then ttsLangList before building the
 * instance.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public final class ActivityTextToSpeechLanguageBinding implements ViewBinding {
    private final LinearLayout rootView;

  /**
   * The RecyclerView under ttsLangList; the cast in bind requires that class or a subclass.
   */
  public final RecyclerView ttsLangList;

  public final Toolbar ttsToolbar;

    /**
     * The toolbar comes before the list here, the reverse of the field order, and bind passes them
     * in this constructor order. The two types differ, so a swap would not compile.
     */
    public ActivityTextToSpeechLanguageBinding(LinearLayout rootView, Toolbar ttsToolbar,
        RecyclerView ttsLangList) {
      this.rootView = rootView;
        this.ttsLangList = ttsLangList;
        this.ttsToolbar = ttsToolbar;
    }

      public LinearLayout getRootView() {
        return rootView;
      }

      @Override
      public View getRoot() {
        return rootView;
      }

    public static ActivityTextToSpeechLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTextToSpeechLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout parameters here; attaching waits for attachToParent and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_text_to_speech_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityTextToSpeechLanguageBinding bind(View rootView) {
        View ttsToolbarView = rootView.findViewById(R.id.ttsToolbar);
        if (ttsToolbarView == null) {
            throw new NullPointerException("Missing required view with ID: ttsToolbar");
        }
        View ttsLangListView = rootView.findViewById(R.id.ttsLangList);
        if (ttsLangListView == null) {
            throw new NullPointerException("Missing required view with ID: ttsLangList");
        }
        // Casts to Toolbar and RecyclerView throw ClassCastException if the layout uses other
        // types for these ids.
        return new ActivityTextToSpeechLanguageBinding((LinearLayout) rootView, (Toolbar) ttsToolbarView, (RecyclerView) ttsLangListView);
    }
}
