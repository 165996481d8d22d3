package com.zoho.android.documentscanner.databinding;

import viewbinding.Event2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomEditText;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Holds direct references to the views of one inflated layout so callers skip repeated lookups. It
 * satisfies Event2 through getRoot.
 */
public final class FragmentNameTemplateBinding implements Event2 {
    private final RelativeLayout rootView;
    public final LinearLayout card;
    public final CustomTextView date;
    public final CustomTextView day;
    public final CustomTextView deviceModel;
    public final CustomTextView docScanner;
    public final CustomTextView document;
    public final CustomTextView hour;
    public final AppCompatImageView imgIcon;
    public final CustomTextView minutes;
    public final CustomTextView month;
    public final LinearLayout nameTempRecyclerNew;
    /**
     * Unlike the other fields, this holds an AppToolBarBinding rather than a widget.
     */
    public final AppToolBarBinding nameTemplateToolbar;
    public final CustomTextView receipt;
    public final CustomTextView seconds;
    public final AppCompatImageView tempClear;
    public final CustomEditText tempEdit;
    public final CustomTextView tempShow;
    public final CustomTextView time;
    public final CustomTextView year;

    /**
     * Arguments are stored as given, with no null checks. Many parameters share the CustomTextView
     * type, so swapping two of them still compiles but wires the wrong view.
     */
    public FragmentNameTemplateBinding(RelativeLayout rootView, LinearLayout card, CustomTextView date,
            CustomTextView day, CustomTextView deviceModel, CustomTextView docScanner, CustomTextView document,
            CustomTextView hour, AppCompatImageView imgIcon, CustomTextView minutes, CustomTextView month,
            LinearLayout nameTempRecyclerNew, AppToolBarBinding nameTemplateToolbar, CustomTextView receipt,
            CustomTextView seconds, AppCompatImageView tempClear, CustomEditText tempEdit, CustomTextView tempShow,
            CustomTextView time, CustomTextView year) {
        this.rootView = rootView;
        this.card = card;
        this.date = date;
        this.day = day;
        this.deviceModel = deviceModel;
        this.docScanner = docScanner;
        this.document = document;
        this.hour = hour;
        this.imgIcon = imgIcon;
        this.minutes = minutes;
        this.month = month;
        this.nameTempRecyclerNew = nameTempRecyclerNew;
        this.nameTemplateToolbar = nameTemplateToolbar;
        this.receipt = receipt;
        this.seconds = seconds;
        this.tempClear = tempClear;
        this.tempEdit = tempEdit;
        this.tempShow = tempShow;
        this.time = time;
        this.year = year;
    }

    /**
     * Returns the same object as getRoot, typed as RelativeLayout so callers need no cast.
     */
    public final RelativeLayout getRootLayout() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
