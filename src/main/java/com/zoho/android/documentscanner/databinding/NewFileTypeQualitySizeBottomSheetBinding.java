/*
 * Holds typed references to a bottom sheet rooted in a CardView: a RecyclerView, an
 * AppCompatButton, a ViewPager2, several LinearLayout sections and groups of option views. Each
 * size option has a LinearLayout, a CustomTextView and an ImageView, and the jpg, pdf, landscape
 * and portrait options each have a LinearLayout and an ImageView. Either inflate overload ends in
 * bind, which looks up each id in field order, throws NullPointerException naming the first absent
 * one, and passes the cast views to the public constructor.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class NewFileTypeQualitySizeBottomSheetBinding implements ViewBinding {
    
    /**
     * rootView is the CardView itself; main below is a different view found by id, unless the root
     * carries that id, because findViewById also tests the view it is called on.
     */
    private final CardView rootView;
    
    @NonNull
    public final RecyclerView documentSizeRV;
    
    @NonNull
    public final AppCompatButton doneBtn;
    
    @NonNull
    public final LinearLayout fileTypeLayout;
    
    @NonNull
    public final LinearLayout jpgLayout;
    
    /**
     * The tick fields are plain ImageView, so any ImageView subclass in the layout passes the
     * cast.
     */
    @NonNull
    public final ImageView jpgTick;
    
    @NonNull
    public final LinearLayout landscapeLayout;
    
    @NonNull
    public final ImageView landscapeTick;
    
    @NonNull
    public final LinearLayout largeLayout;
    
    /**
     * The size text views are CustomTextView while their rows are LinearLayout; the three views of
     * one size option are independent fields, and nothing in this class links them.
     */
    @NonNull
    public final CustomTextView largeSize;
    
    @NonNull
    public final ImageView largeTick;
    
    /**
     * main is a field of its own here, unlike the document-list binding, where the main layout is
     * the root object.
     */
    @NonNull
    public final LinearLayout main;
    
    @NonNull
    public final LinearLayout mediumLayout;
    
    @NonNull
    public final CustomTextView mediumSize;
    
    @NonNull
    public final ImageView mediumTick;
    
    @NonNull
    public final LinearLayout originalLayout;
    
    @NonNull
    public final CustomTextView originalSize;
    
    @NonNull
    public final ImageView originalTick;
    
    /**
     * pagesViewPager is a ViewPager2, not the older ViewPager; the layout must use that class
     * under this id or the cast in bind throws.
     */
    @NonNull
    public final ViewPager2 pagesViewPager;
    
    @NonNull
    public final LinearLayout pdfLayout;
    
    @NonNull
    public final ImageView pdfTick;
    
    @NonNull
    public final LinearLayout portraitLayout;
    
    @NonNull
    public final ImageView portraitTick;
    
    /**
     * fileTypeLayout, qualityLayout and viewAsLayout are LinearLayouts looked up by id like the
     * rows, and bind does not check which rows they contain.
     */
    @NonNull
    public final LinearLayout qualityLayout;
    
    @NonNull
    public final LinearLayout smallLayout;
    
    @NonNull
    public final CustomTextView smallSize;
    
    @NonNull
    public final ImageView smallTick;
    
    @NonNull
    public final LinearLayout viewAsLayout;
    
    /**
     * No checks here; callers that use this constructor directly must make sure the 27 views are
     * non-null and belong together.
     */
    public NewFileTypeQualitySizeBottomSheetBinding(@NonNull CardView rootView,
            @NonNull RecyclerView documentSizeRV, @NonNull AppCompatButton doneBtn,
            @NonNull LinearLayout fileTypeLayout, @NonNull LinearLayout jpgLayout,
            @NonNull ImageView jpgTick, @NonNull LinearLayout landscapeLayout,
            @NonNull ImageView landscapeTick, @NonNull LinearLayout largeLayout,
            @NonNull CustomTextView largeSize, @NonNull ImageView largeTick,
            @NonNull LinearLayout main, @NonNull LinearLayout mediumLayout,
            @NonNull CustomTextView mediumSize, @NonNull ImageView mediumTick,
            @NonNull LinearLayout originalLayout, @NonNull CustomTextView originalSize,
            @NonNull ImageView originalTick, @NonNull ViewPager2 pagesViewPager,
            @NonNull LinearLayout pdfLayout, @NonNull ImageView pdfTick,
            @NonNull LinearLayout portraitLayout, @NonNull ImageView portraitTick,
            @NonNull LinearLayout qualityLayout, @NonNull LinearLayout smallLayout,
            @NonNull CustomTextView smallSize, @NonNull ImageView smallTick,
            @NonNull LinearLayout viewAsLayout) {
        this.rootView = rootView;
        this.documentSizeRV = documentSizeRV;
        this.doneBtn = doneBtn;
        this.fileTypeLayout = fileTypeLayout;
        this.jpgLayout = jpgLayout;
        this.jpgTick = jpgTick;
        this.landscapeLayout = landscapeLayout;
        this.landscapeTick = landscapeTick;
        this.largeLayout = largeLayout;
        this.largeSize = largeSize;
        this.largeTick = largeTick;
        this.main = main;
        this.mediumLayout = mediumLayout;
        this.mediumSize = mediumSize;
        this.mediumTick = mediumTick;
        this.originalLayout = originalLayout;
        this.originalSize = originalSize;
        this.originalTick = originalTick;
        this.pagesViewPager = pagesViewPager;
        this.pdfLayout = pdfLayout;
        this.pdfTick = pdfTick;
        this.portraitLayout = portraitLayout;
        this.portraitTick = portraitTick;
        this.qualityLayout = qualityLayout;
        this.smallLayout = smallLayout;
        this.smallSize = smallSize;
        this.smallTick = smallTick;
        this.viewAsLayout = viewAsLayout;
    }

    /**
     * getRootLayout returns the CardView type; getRoot returns the same object typed as View.
     */
    @NonNull
    public final CardView getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the CardView's layout_ attributes are not applied until a caller
     * adds it with its own LayoutParams.
     */
    public static NewFileTypeQualitySizeBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NewFileTypeQualitySizeBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes LayoutParams because attachToRoot is false; the addView step
        // attaches the view and needs a non-null parent, and a later bind failure leaves the root
        // attached.
        View root = inflater.inflate(R.layout.new_file_type_quality_size_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static NewFileTypeQualitySizeBottomSheetBinding bind(View rootView) {
        // Lookups run in field order, which here is alphabetical by name, so the reported id is
        // the earliest missing one; e.g. with pdfTick and jpgTick both absent, the message names
        // jpgTick.
        View documentSizeRVView = rootView.findViewById(R.id.documentSizeRV);
        if (documentSizeRVView == null) {
            throw new NullPointerException("Missing required view with ID: documentSizeRV");
        }
        View doneBtnView = rootView.findViewById(R.id.doneBtn);
        if (doneBtnView == null) {
            throw new NullPointerException("Missing required view with ID: doneBtn");
        }
        View fileTypeLayoutView = rootView.findViewById(R.id.fileTypeLayout);
        if (fileTypeLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: fileTypeLayout");
        }
        View jpgLayoutView = rootView.findViewById(R.id.jpgLayout);
        if (jpgLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: jpgLayout");
        }
        View jpgTickView = rootView.findViewById(R.id.jpgTick);
        if (jpgTickView == null) {
            throw new NullPointerException("Missing required view with ID: jpgTick");
        }
        View landscapeLayoutView = rootView.findViewById(R.id.landscapeLayout);
        if (landscapeLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: landscapeLayout");
        }
        View landscapeTickView = rootView.findViewById(R.id.landscapeTick);
        if (landscapeTickView == null) {
            throw new NullPointerException("Missing required view with ID: landscapeTick");
        }
        // Each size is checked as row, then text, then tick; e.g. with largeLayout present but
        // largeSize absent, the message names largeSize and largeTick is not checked.
        View largeLayoutView = rootView.findViewById(R.id.largeLayout);
        if (largeLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: largeLayout");
        }
        View largeSizeView = rootView.findViewById(R.id.largeSize);
        if (largeSizeView == null) {
            throw new NullPointerException("Missing required view with ID: largeSize");
        }
        View largeTickView = rootView.findViewById(R.id.largeTick);
        if (largeTickView == null) {
            throw new NullPointerException("Missing required view with ID: largeTick");
        }
        // main is checked between the large and medium views, so a missing main is reported only
        // after all large views are found.
        View mainView = rootView.findViewById(R.id.main);
        if (mainView == null) {
            throw new NullPointerException("Missing required view with ID: main");
        }
        View mediumLayoutView = rootView.findViewById(R.id.mediumLayout);
        if (mediumLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: mediumLayout");
        }
        View mediumSizeView = rootView.findViewById(R.id.mediumSize);
        if (mediumSizeView == null) {
            throw new NullPointerException("Missing required view with ID: mediumSize");
        }
        View mediumTickView = rootView.findViewById(R.id.mediumTick);
        if (mediumTickView == null) {
            throw new NullPointerException("Missing required view with ID: mediumTick");
        }
        View originalLayoutView = rootView.findViewById(R.id.originalLayout);
        if (originalLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: originalLayout");
        }
        View originalSizeView = rootView.findViewById(R.id.originalSize);
        if (originalSizeView == null) {
            throw new NullPointerException("Missing required view with ID: originalSize");
        }
        View originalTickView = rootView.findViewById(R.id.originalTick);
        if (originalTickView == null) {
            throw new NullPointerException("Missing required view with ID: originalTick");
        }
        // The ViewPager2 lookup sits among the option views, so its absence is reported before any
        // pdf, portrait, quality, small or viewAs view is checked.
        View pagesViewPagerView = rootView.findViewById(R.id.pagesViewPager);
        if (pagesViewPagerView == null) {
            throw new NullPointerException("Missing required view with ID: pagesViewPager");
        }
        View pdfLayoutView = rootView.findViewById(R.id.pdfLayout);
        if (pdfLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: pdfLayout");
        }
        View pdfTickView = rootView.findViewById(R.id.pdfTick);
        if (pdfTickView == null) {
            throw new NullPointerException("Missing required view with ID: pdfTick");
        }
        // Landscape and portrait pairs are checked apart from each other: the landscape views come
        // before the large sizes, and the portrait views come after pdf.
        View portraitLayoutView = rootView.findViewById(R.id.portraitLayout);
        if (portraitLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: portraitLayout");
        }
        View portraitTickView = rootView.findViewById(R.id.portraitTick);
        if (portraitTickView == null) {
            throw new NullPointerException("Missing required view with ID: portraitTick");
        }
        View qualityLayoutView = rootView.findViewById(R.id.qualityLayout);
        if (qualityLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: qualityLayout");
        }
        View smallLayoutView = rootView.findViewById(R.id.smallLayout);
        if (smallLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: smallLayout");
        }
        View smallSizeView = rootView.findViewById(R.id.smallSize);
        if (smallSizeView == null) {
            throw new NullPointerException("Missing required view with ID: smallSize");
        }
        View smallTickView = rootView.findViewById(R.id.smallTick);
        if (smallTickView == null) {
            throw new NullPointerException("Missing required view with ID: smallTick");
        }
        View viewAsLayoutView = rootView.findViewById(R.id.viewAsLayout);
        if (viewAsLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: viewAsLayout");
        }
        // Arguments must follow the constructor's parameter order. Many neighbours share a type,
        // such as the LinearLayout rows, so a swap still compiles and binds the wrong view. A root
        // that is not a CardView throws ClassCastException before the constructor runs.
        return new NewFileTypeQualitySizeBottomSheetBinding((CardView) rootView, (RecyclerView) documentSizeRVView, (AppCompatButton) doneBtnView, (LinearLayout) fileTypeLayoutView, (LinearLayout) jpgLayoutView, (ImageView) jpgTickView, (LinearLayout) landscapeLayoutView, (ImageView) landscapeTickView, (LinearLayout) largeLayoutView, (CustomTextView) largeSizeView, (ImageView) largeTickView, (LinearLayout) mainView, (LinearLayout) mediumLayoutView, (CustomTextView) mediumSizeView, (ImageView) mediumTickView, (LinearLayout) originalLayoutView, (CustomTextView) originalSizeView, (ImageView) originalTickView, (ViewPager2) pagesViewPagerView, (LinearLayout) pdfLayoutView, (ImageView) pdfTickView, (LinearLayout) portraitLayoutView, (ImageView) portraitTickView, (LinearLayout) qualityLayoutView, (LinearLayout) smallLayoutView, (CustomTextView) smallSizeView, (ImageView) smallTickView, (LinearLayout) viewAsLayoutView);
    }
}
