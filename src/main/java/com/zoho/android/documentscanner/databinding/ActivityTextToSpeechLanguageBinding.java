package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public final class ActivityTextToSpeechLanguageBinding implements Event2 {
    private final LinearLayout rootView;

  public final RecyclerView ttsLangList;

  public final Toolbar ttsToolbar;

    /**
     * The toolbar comes before the list here, the reverse of the field order. Callers must pass
     * the arguments in this order.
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
}
