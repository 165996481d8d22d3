package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * View holder for the drive backup screen. The toolbar is a nested ToolbarLayoutBinding, so its
 * views are reached through driveToolbar, not directly.
 */
public final class ActitvityDriveBackupBinding implements Event2 {
    private RelativeLayout rootView;
    public CustomTextView btnDriveBackup;
    public Switch backupOnlyWifiSwitch;
    public LinearLayout backupOnlyWifi;
    public Switch driveBackupSwitch;
    public View driveDivider;
    public RelativeLayout driveStatusLayout;
    public ToolbarLayoutBinding driveToolbar;
    public LinearLayout googleDriveBackup;
    public AppCompatImageView imgSync;
    public LinearLayout llBackupLayout;
    public CustomTextView needToSyncMsg;
    public CustomTextView tvBackUpPending;

    @Override
    public final View getRoot() {
        return rootView;
    }

}
