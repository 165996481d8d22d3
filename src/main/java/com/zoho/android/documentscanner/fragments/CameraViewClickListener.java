/*
 * One click listener shared by several CameraViewFragment controls, with the action code passed to
 * the constructor choosing which handler runs. Codes 0 to 5 each map to one handler, and every
 * other code, negative ones included, falls through to onOpenSettingsClicked. The listener keeps
 * only the fragment and the code, so all screen state stays in the fragment.
 */
package com.zoho.android.documentscanner.fragments;

import android.content.Intent;
import android.view.View;

import com.zoho.android.documentscanner.activities.BusinessCardLanguageListActivity;
import com.zoho.android.documentscanner.apptics.ZAEvents;
import com.zoho.android.documentscanner.utils.Analytics;

public final class CameraViewClickListener implements View.OnClickListener {
    public final int action;
    public final CameraViewFragment fragment;

    public CameraViewClickListener(CameraViewFragment cameraViewFragment, int i) {
        this.action = i;
        this.fragment = cameraViewFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The analytics event is tracked before startActivity, so it is recorded even if
                // starting the language list throws.
                String event = ZAEvents.BUSINESS_CARD_OPTIONS.INSTANCE.getOPTION_SELECT_LANGUAGE();
                Analytics.trackEvent(event);
                this.fragment.startActivity(new Intent(this.fragment.mActivity, BusinessCardLanguageListActivity.class));
                break;
            case 1:
                this.fragment.onCaptureOptionClicked();
                break;
            case 2:
                CameraViewFragment.onPreviewActionClicked(this.fragment);
                break;
            case 3:
                CameraViewFragment.onQrScannerClicked(this.fragment);
                break;
            case 4:
                CameraViewFragment.onCaptureModeClicked(this.fragment);
                break;
            case 5:
                CameraViewFragment.onCameraSettingsClicked(this.fragment);
                break;
            default:
                CameraViewFragment.onOpenSettingsClicked(this.fragment);
                break;
        }
    }
}
