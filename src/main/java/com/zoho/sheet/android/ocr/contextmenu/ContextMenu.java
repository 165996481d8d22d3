/*
 * Builds a pop-up selection menu drawn over the whole activity window. A transparent overlay is
 * added to the window's decor view and holds one card; the card holds either the horizontal
 * primary row or the vertical secondary list, never both. The "more" button swaps the secondary
 * list in, and the "back" button restores the primary row, reapplies margins from location and
 * attaches the card if it is not yet showing. A touch on the overlay outside the card calls clear,
 * which empties the overlay and both menus. The constructor also fills UiBuilder's static sizes,
 * so they are set from the latest activity's resources.
 */
package com.zoho.sheet.android.ocr.contextmenu;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.transition.TransitionManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zoho.sheet.android.ocr.sheetview.R;
import com.zoho.sheet.android.ocr.sheetview.SheetViewActivity;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import java.util.ArrayList;
import java.util.List;

public class ContextMenu {
    public static final String TAG = "ContextMenu";
    /**
     * Read as end margin, top margin and bottom margin in that order when back is clicked, so it
     * must hold at least three entries before then.
     */
    int[] location;
    int maxWidth = 0;
    ViewGroup parent;
    Transition fadeAndChangeBounds;


    boolean secondaryMenuVisible = false;
    /**
     * The card is layout, and primary_menu_layout or secondary_menu_layout is swapped in as its
     * only child.
     */
    ViewGroup primary_menu_layout, secondary_menu_layout, layout;
    int optioncount = 0;
    int maxPrimaryMenuOptions = -1;
    List<View> viewpool = new ArrayList<>();
    List<View> visibleOptions = new ArrayList<>();
    View more, back;

    public ContextMenu(SheetViewActivity sheetViewActivity) {
        // Created with the application context and given an elevation of 8 times the screen
        // density, for example 16 pixels at density 2.0.
        parent = new FrameLayout(sheetViewActivity.getApplicationContext());
        parent.setElevation(sheetViewActivity.getResources().getDisplayMetrics().density * 8);
        ((ViewGroup) sheetViewActivity.getWindow().getDecorView()).addView(parent);
        // a touch on the overlay dismisses the menu
        parent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clear();
                // Returning false leaves the touch unconsumed, so views below the overlay still
                // receive it. Because the card is clickable it consumes touches on itself, so this
                // listener only sees touches outside the card.
                return false;
            }
        });
        // These are static fields, so each new ContextMenu overwrites the values used by all
        // menus. Several pairs, such as top and bottom padding or icon width and height, read the
        // same resource.
        UiBuilder.bopTop = (int) sheetViewActivity.getResources().getDimension(R.dimen.selection_menu_item_more_padding_top_bottom);
        UiBuilder.bopBottom = (int) sheetViewActivity.getResources().getDimension(R.dimen.selection_menu_item_more_padding_top_bottom);
        UiBuilder.bopStart = (int) sheetViewActivity.getResources().getDimension(R.dimen.selection_menu_last_item_padding_start);
        UiBuilder.bopEnd = (int) sheetViewActivity.getResources().getDimension(R.dimen.selection_menu_last_item_padding_end);
        UiBuilder.bopiconWt =(int) sheetViewActivity.getResources().getDimension(R.dimen.selection_menu_more_icon_dimension);
        UiBuilder.bopiconHt = (int) sheetViewActivity.getResources().getDimension(R.dimen.selection_menu_more_icon_dimension);
        UiBuilder.moretop =(int) sheetViewActivity.getResources().getDimension(R.dimen.selection_menu_item_more_padding_top_bottom);
        UiBuilder.morebottom = (int) sheetViewActivity.getResources().getDimension(R.dimen.selection_menu_item_more_padding_top_bottom);
        UiBuilder.moreStart = (int) sheetViewActivity.getResources().getDimension(R.dimen.selection_menu_last_item_padding_start);
        UiBuilder.moreEnd = (int) sheetViewActivity.getResources().getDimension(R.dimen.selection_menu_last_item_padding_end);
        UiBuilder.moreWt = (int) sheetViewActivity.getResources().getDimension(R.dimen.selection_menu_more_icon_dimension);
        UiBuilder.paddingTop = (int) sheetViewActivity.getResources().getDimension(R.dimen.selection_menu_item_top_padding);
        UiBuilder.paddingBottom = (int) sheetViewActivity.getResources().getDimension(R.dimen.selection_menu_item_bottom_padding);
        UiBuilder.paddingStart = (int) sheetViewActivity.getResources().getDimension(R.dimen.selection_menu_item_padding_start);
        UiBuilder.paddingEnd = (int) sheetViewActivity.getResources().getDimension(R.dimen.selection_menu_item_padding_end);
        UiBuilder.firstItemPaddingStart = (int) sheetViewActivity.getResources().getDimension(R.dimen.selection_menu_first_item_padding_start);
        UiBuilder.primaryMenuHeight = (int) sheetViewActivity.getResources().getDimension(R.dimen.selection_menu_height);
        UiBuilder.elevation = (int) sheetViewActivity.getResources().getDimension(R.dimen.selection_menu_elevation);
        UiBuilder.textSize = (int) sheetViewActivity.getResources().getDimension(R.dimen.selection_menu_text_size);
        UiBuilder.robotoMedium = Typeface.create("sans-serif-medium", Typeface.NORMAL);

        FrameLayout layoutParent = new FrameLayout(sheetViewActivity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParent.setLayoutParams(layoutParams);
        // The card is at least as tall as the primary row, wraps its content otherwise, and is
        // clickable so that touches on it do not dismiss the menu.
        layoutParent.setMinimumHeight(UiBuilder.primaryMenuHeight);
        layoutParent.setClickable(true);
        layoutParent.setFocusable(true);
        layoutParent.setElevation(UiBuilder.elevation);
        layoutParent.setBackgroundResource(R.drawable.context_menu_bg);
        layout = layoutParent;

        LinearLayout primaryMenuLayout = new LinearLayout(sheetViewActivity);
        // The primary row has a fixed height, while the secondary list grows with its items.
        primaryMenuLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, UiBuilder.primaryMenuHeight));
        primaryMenuLayout.setOrientation(LinearLayout.HORIZONTAL);
        primary_menu_layout = primaryMenuLayout;

        LinearLayout secondaryMenuLayout = new LinearLayout(sheetViewActivity);
        secondaryMenuLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        secondaryMenuLayout.setOrientation(LinearLayout.VERTICAL);
        secondary_menu_layout = secondaryMenuLayout;

        fadeAndChangeBounds = TransitionInflater.from(sheetViewActivity).inflateTransition(R.transition.context_menu_transition);
        fadeAndChangeBounds.setInterpolator(new FastOutSlowInInterpolator());
        // Halves the two times separately and adds them; with integer division, 150 and 301 give
        // 75 + 150 = 225.
        fadeAndChangeBounds.setDuration(AnimationConstants.shortAnimTime / 2 + AnimationConstants.mediumAnimTime / 2);


        FrameLayout moreContainer = new FrameLayout(sheetViewActivity);
        moreContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ((LinearLayout.LayoutParams) moreContainer.getLayoutParams()).weight = 1f;
        TypedValue outVal = new TypedValue();
        // Passing true resolves references, so resourceId names the theme's borderless ripple
        // drawable.
        sheetViewActivity.getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outVal, true);
        moreContainer.setBackgroundResource(outVal.resourceId);
        moreContainer.setPadding(UiBuilder.bopStart, UiBuilder.bopTop, UiBuilder.bopEnd, UiBuilder.bopBottom);
        ImageView moreIv = new ImageView(sheetViewActivity);
        moreContainer.addView(moreIv);
        moreIv.setImageResource(R.drawable.zs_ic_more_vert);
        // A single empty state set matches every state, so the icon is always tinted this one
        // grey.
        moreIv.setImageTintList(new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor("#757575")}));
        ((FrameLayout.LayoutParams) moreIv.getLayoutParams()).gravity = Gravity.CENTER;
        moreIv.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The more icon keeps its own width but has a fixed height; the back icon below fixes
        // both.
        moreIv.getLayoutParams().height = UiBuilder.bopiconHt;
        more = moreContainer;


        FrameLayout backContainer = new FrameLayout(sheetViewActivity);
        backContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // A fresh TypedValue avoids leftover data from the lookup for the more button.
        outVal = new TypedValue();
        sheetViewActivity.getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outVal, true);
        backContainer.setBackgroundResource(outVal.resourceId);
        backContainer.setPadding(UiBuilder.bopStart, UiBuilder.bopTop, UiBuilder.bopEnd, UiBuilder.bopBottom);
        ImageView backIv = new ImageView(sheetViewActivity);
        backContainer.addView(backIv);
        backIv.setImageResource(R.drawable.zs_ic_back);
        backIv.setImageTintList(new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor("#757575")}));
        ((FrameLayout.LayoutParams) backIv.getLayoutParams()).gravity = Gravity.START | Gravity.CENTER;
        backIv.getLayoutParams().width = UiBuilder.bopiconWt;
        backIv.getLayoutParams().height = UiBuilder.bopiconHt;
        backContainer.setTag("context_menu_back");
        back = backContainer;

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The transition must begin before the views change so it can capture the starting
                // bounds and animate to the new layout.
                TransitionManager.beginDelayedTransition(layout, fadeAndChangeBounds);
                layout.removeAllViews();
                layout.addView(secondary_menu_layout);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast relies on the card keeping the FrameLayout.LayoutParams it was given
                // when it was built.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
                layoutParams.setMarginEnd(location[0]);
                layoutParams.topMargin = location[1];
                layoutParams.bottomMargin = location[2];
                if (layout.isAttachedToWindow()) {
                    // Animates only when the card is already on screen; on first display it simply
                    // appears.
                    TransitionManager.beginDelayedTransition(layout, fadeAndChangeBounds);
                }
                layout.removeAllViews();
                layout.addView(primary_menu_layout);
                // addView throws if the child already has a parent, so the card is added only when
                // it is not attached.
                if (!layout.isAttachedToWindow()) {
                    parent.addView(layout);
                }
                // Moves the overlay above the decor view's other children, so it draws on top and
                // gets touches first.
                parent.bringToFront();
            }
        });

    }
    public final void clear() {
        // The overlay stays in the decor view and the more and back views stay in their fields. A
        // later back click can show the menu again, but both menus stay empty until their items
        // are added again.
        parent.removeAllViews();
        primary_menu_layout.removeAllViews();
        secondary_menu_layout.removeAllViews();
    }
}
