package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.zoho.android.documentscanner.widgets.CustomEditText;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Fields are neither final nor set by a constructor, so each reads null until something assigns
 * it. Check before use.
 */
public final class NameTemplateNewBinding implements Event2 {
    
    private RelativeLayout rootView;
    
    public LinearLayout card;
    
    public CustomTextView date;
    
    public CustomTextView day;
    
    public CustomTextView deviceModel;
    
    public CustomTextView docScanner;
    
    public CustomTextView document;
    
    public CustomTextView hour;
    
    public AppCompatImageView imgIcon;
    
    public CustomTextView minutes;
    
    public CustomTextView month;
    
    public LinearLayout nameTempRecyclerNew;
    
    public Toolbar nameTemplateToolbar;
    
    public CustomTextView receipt;
    
    public CustomTextView seconds;
    
    public AppCompatImageView tempClear;
    
    public CustomEditText tempEdit;
    
    public CustomTextView tempShow;
    
    public CustomTextView time;
    
    public CustomTextView year;

    @Override
    public final View getRoot() {
        return rootView;
    }
}
