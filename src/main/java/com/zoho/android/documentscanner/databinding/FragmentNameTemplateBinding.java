/*
 * Wraps the fragment_name_template layout in one object that holds a typed reference to each of
 * its required child views. The inflate overloads build the view tree from that resource,
 * optionally add it to a parent, and pass its root to bind. bind looks up every required id under
 * that root and throws on the first one that is absent. It then casts each view it found and hands
 * them all to the constructor. The toolbar is the one child not stored as a view: it is wrapped in
 * an AppToolBarBinding. All fields are final, so the object keeps pointing at the tree it was
 * bound to and never searches it again.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomEditText;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Holds direct references to the views of one inflated layout so callers skip repeated lookups. It
 * satisfies ViewBinding through getRoot.
 */
public final class FragmentNameTemplateBinding implements ViewBinding {
    /**
     * Typed RelativeLayout because bind casts the passed root to that class. A root of another
     * class passes every id lookup and then fails with ClassCastException when the constructor
     * call is built.
     */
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
     * Holds a nested binding rather than a view. The toolbar's own children are reached through
     * this object's fields, not through a findViewById on this layout.
     */
    public final AppToolBarBinding nameTemplateToolbar;
    public final CustomTextView receipt;
    public final CustomTextView seconds;
    public final AppCompatImageView tempClear;
    /**
     * The only CustomEditText in this binding; every other text field is a CustomTextView.
     */
    public final CustomEditText tempEdit;
    public final CustomTextView tempShow;
    public final CustomTextView time;
    public final CustomTextView year;

    /**
     * Stores each argument as given, with no null or type checks. bind is the path that confirms
     * every view exists before calling this, so code that constructs an instance directly takes on
     * that duty itself.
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
     * Returns the same object as getRoot but keeps the RelativeLayout type, so callers can use
     * layout-specific methods without a cast.
     */
    public final RelativeLayout getRootLayout() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach. The inflater then has no parent to build layout
     * params from, so the root's layout_ attributes from XML take effect only once the view is
     * added somewhere with suitable params.
     */
    public static FragmentNameTemplateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentNameTemplateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from parent while
        // leaving the attach to the step below. The call returns the layout's own root rather than
        // parent, so that root is what bind receives.
        View root = inflater.inflate(R.layout.fragment_name_template, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException. The root is appended as parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentNameTemplateBinding bind(View rootView) {
        // The checks run in field order and stop at the first miss. If both card and year were
        // absent, the message would name only card, and the later ids would not be looked up at
        // all.
        View cardView = rootView.findViewById(R.id.card);
        if (cardView == null) {
            throw new NullPointerException("Missing required view with ID: card");
        }
        View dateView = rootView.findViewById(R.id.date);
        if (dateView == null) {
            throw new NullPointerException("Missing required view with ID: date");
        }
        View dayView = rootView.findViewById(R.id.day);
        if (dayView == null) {
            throw new NullPointerException("Missing required view with ID: day");
        }
        View deviceModelView = rootView.findViewById(R.id.deviceModel);
        if (deviceModelView == null) {
            throw new NullPointerException("Missing required view with ID: deviceModel");
        }
        View docScannerView = rootView.findViewById(R.id.docScanner);
        if (docScannerView == null) {
            throw new NullPointerException("Missing required view with ID: docScanner");
        }
        View documentView = rootView.findViewById(R.id.document);
        if (documentView == null) {
            throw new NullPointerException("Missing required view with ID: document");
        }
        View hourView = rootView.findViewById(R.id.hour);
        if (hourView == null) {
            throw new NullPointerException("Missing required view with ID: hour");
        }
        View imgIconView = rootView.findViewById(R.id.imgIcon);
        if (imgIconView == null) {
            throw new NullPointerException("Missing required view with ID: imgIcon");
        }
        View minutesView = rootView.findViewById(R.id.minutes);
        if (minutesView == null) {
            throw new NullPointerException("Missing required view with ID: minutes");
        }
        View monthView = rootView.findViewById(R.id.month);
        if (monthView == null) {
            throw new NullPointerException("Missing required view with ID: month");
        }
        // The id is spelled name_temp_recycler_new while the field is nameTempRecyclerNew; the
        // error text uses the id spelling. The view is bound as a LinearLayout.
        View nameTempRecyclerNewView = rootView.findViewById(R.id.name_temp_recycler_new);
        if (nameTempRecyclerNewView == null) {
            throw new NullPointerException("Missing required view with ID: name_temp_recycler_new");
        }
        // Only presence is checked here. The view is handed to AppToolBarBinding.bind when the
        // constructor call is built, instead of being cast.
        View nameTemplateToolbarView = rootView.findViewById(R.id.nameTemplateToolbar);
        if (nameTemplateToolbarView == null) {
            throw new NullPointerException("Missing required view with ID: nameTemplateToolbar");
        }
        View receiptView = rootView.findViewById(R.id.receipt);
        if (receiptView == null) {
            throw new NullPointerException("Missing required view with ID: receipt");
        }
        View secondsView = rootView.findViewById(R.id.seconds);
        if (secondsView == null) {
            throw new NullPointerException("Missing required view with ID: seconds");
        }
        View tempClearView = rootView.findViewById(R.id.tempClear);
        if (tempClearView == null) {
            throw new NullPointerException("Missing required view with ID: tempClear");
        }
        View tempEditView = rootView.findViewById(R.id.tempEdit);
        if (tempEditView == null) {
            throw new NullPointerException("Missing required view with ID: tempEdit");
        }
        View tempShowView = rootView.findViewById(R.id.tempShow);
        if (tempShowView == null) {
            throw new NullPointerException("Missing required view with ID: tempShow");
        }
        View timeView = rootView.findViewById(R.id.time);
        if (timeView == null) {
            throw new NullPointerException("Missing required view with ID: time");
        }
        View yearView = rootView.findViewById(R.id.year);
        if (yearView == null) {
            throw new NullPointerException("Missing required view with ID: year");
        }
        // Casts happen only here, after every lookup has passed. A view that carries the right id
        // but has a different class survives the null checks and then throws ClassCastException.
        // The toolbar view is the exception: AppToolBarBinding.bind wraps it instead of a cast.
        return new FragmentNameTemplateBinding((RelativeLayout) rootView, (LinearLayout) cardView, (CustomTextView) dateView, (CustomTextView) dayView, (CustomTextView) deviceModelView, (CustomTextView) docScannerView, (CustomTextView) documentView, (CustomTextView) hourView, (AppCompatImageView) imgIconView, (CustomTextView) minutesView, (CustomTextView) monthView, (LinearLayout) nameTempRecyclerNewView, AppToolBarBinding.bind(nameTemplateToolbarView), (CustomTextView) receiptView, (CustomTextView) secondsView, (AppCompatImageView) tempClearView, (CustomEditText) tempEditView, (CustomTextView) tempShowView, (CustomTextView) timeView, (CustomTextView) yearView);
    }
}
