/*
 * Click listener shared across several fragments, where the action code set at construction picks
 * both the handler and the type the stored object is cast to. The object is held as Object, so
 * pairing a code with the wrong fragment type fails with ClassCastException only when the view is
 * clicked. Codes 0 to 7 each have a case, and any other code treats the object as a ThemeFragment.
 */
package com.zoho.android.documentscanner.fragments;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zoho.android.documentscanner.interfaces.SnackBarListener;

public final class FragmentClickListener2 implements View.OnClickListener {
    public final int action;
    public final Object fragment;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Fragment banner = (AnnotationBanner) fragment;
                // The result is set to RESULT_CANCELED before the back press, so it is in place if
                // the back press finishes the activity.
                banner.requireActivity().setResult(Activity.RESULT_CANCELED);
                banner.requireActivity().onBackPressed();
                break;
            case 1:
                ((AnnotationBannerFragment) fragment).requireActivity().onBackPressed();
                break;
            case 2:
                SnackBarListener listener = (SnackBarListener) fragment;
                // Casting null succeeds in Java, so this check is what keeps a null listener from
                // being called.
                if (listener != null) {
                    listener.onSnackBarAction();
                }
                break;
            case 3:
                ((CameraSettingsFragment) fragment).requireActivity().finish();
                break;
            case 4:
                ((DocumentZoomFragment) fragment).notifyBackPressed();
                break;
            case 5:
                PageEditFragment.Companion.showTitleKeyboard((PageEditFragment) fragment);
                break;
            case 6:
                SignedDocumentsFragment.onManageStorageClicked((SignedDocumentsFragment) fragment);
                break;
            case 7:
                TextOcrSearchFragment.onClearSearchClicked((TextOcrSearchFragment) fragment);
                break;
            default:
                ThemeFragment.onThemeApplyClicked((ThemeFragment) fragment);
                break;
        }
    }

    public FragmentClickListener2(Object obj, int i) {
        this.action = i;
        this.fragment = obj;
    }
}
