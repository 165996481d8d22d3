/*
 * Shared dialog button listener for three settings fragments. The action code decides which
 * fragment type the stored BaseFragment is cast to, so a code paired with the wrong fragment
 * throws ClassCastException on click. The clicked button index is ignored.
 */
package com.zoho.android.documentscanner.fragments.settings;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.zoho.android.documentscanner.fragments.BaseFragment;
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper;
import com.zoho.android.documentscanner.utils.DocScannerConstants;

public final class FragmentDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final BaseFragment fragment;

    public FragmentDialogClickListener(BaseFragment baseFragment, int i) {
        this.action = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseFragment baseFragment = this.fragment;
        switch (this.action) {
            case 0:
                int i3 = CloudServiceFragment.$stable;
                // Sets a custom result code on the host activity, then finishes it, so the result
                // is delivered to whoever started that activity.
                Activity activityRequireActivity = ((CloudServiceFragment) baseFragment).requireActivity();
                activityRequireActivity.setResult(DocScannerConstants.RESULT_CODE_ZOHO_ONE_SIGN);
                activityRequireActivity.finish();
                break;
            case 1:
                int i4 = NameTemplateFragment.$stable;
                // The dialog is dismissed before login starts. Login only runs if the fragment
                // still has an activity, and the dialog is handed to the login listener as well.
                dialogInterface.dismiss();
                NameTemplateFragment nameTemplateFragment = (NameTemplateFragment) baseFragment;
                FragmentActivity activity = nameTemplateFragment.getActivity();
                if (activity != null) {
                    ZLoginHelper.INSTANCE.login(activity, new DismissingLoginListener(dialogInterface, nameTemplateFragment));
                }
                break;
            default:
                // All codes other than 0 and 1 land here and pass the dialog on to the storage
                // confirmation handler.
                SwitchStorageFragment.confirmExternalStorage((SwitchStorageFragment) baseFragment, dialogInterface);
                break;
        }
    }
}
