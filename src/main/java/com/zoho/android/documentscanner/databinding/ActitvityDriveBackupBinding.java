/*
 * Holds typed references to the drive backup screen's views: two Switch widgets, several
 * LinearLayout containers, a status RelativeLayout, a sync icon, message texts, a divider and an
 * embedded toolbar. inflate creates the tree from R.layout.actitvity_drive_backup and passes it to
 * bind. bind checks twelve ids in declaration order, stops at the first absent one, and then
 * builds the instance with each view cast to its declared type. The toolbar is stored as a nested
 * ToolbarLayoutBinding rather than as a raw view.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class ActitvityDriveBackupBinding implements ViewBinding {
    /**
     * bind casts the given root to RelativeLayout, so the layout's top element must be a
     * RelativeLayout.
     */
    private RelativeLayout rootView;
    public CustomTextView btnDriveBackup;
    /**
     * The switch and its LinearLayout backupOnlyWifi are separate fields, found under the ids
     * backup_only_wifi_switch and backup_only_wifi.
     */
    public Switch backupOnlyWifiSwitch;
    public LinearLayout backupOnlyWifi;
    public Switch driveBackupSwitch;
    /**
     * Kept as a plain View with no cast, so any widget type under drive_divider is accepted.
     */
    public View driveDivider;
    public RelativeLayout driveStatusLayout;
    /**
     * A nested binding rather than a view. Its own lookups run inside ToolbarLayoutBinding.bind
     * when this binding is created.
     */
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

    /**
     * Private. It takes thirteen arguments in field order, with the root first.
     */
    private ActitvityDriveBackupBinding(RelativeLayout rootView, CustomTextView btnDriveBackup, Switch backupOnlyWifiSwitch, LinearLayout backupOnlyWifi, Switch driveBackupSwitch, View driveDivider, RelativeLayout driveStatusLayout, ToolbarLayoutBinding driveToolbar, LinearLayout googleDriveBackup, AppCompatImageView imgSync, LinearLayout llBackupLayout, CustomTextView needToSyncMsg, CustomTextView tvBackUpPending) {
        this.rootView = rootView;
        this.btnDriveBackup = btnDriveBackup;
        this.backupOnlyWifiSwitch = backupOnlyWifiSwitch;
        this.backupOnlyWifi = backupOnlyWifi;
        this.driveBackupSwitch = driveBackupSwitch;
        this.driveDivider = driveDivider;
        this.driveStatusLayout = driveStatusLayout;
        this.driveToolbar = driveToolbar;
        this.googleDriveBackup = googleDriveBackup;
        this.imgSync = imgSync;
        this.llBackupLayout = llBackupLayout;
        this.needToSyncMsg = needToSyncMsg;
        this.tvBackUpPending = tvBackUpPending;
    }

    /**
     * Uses a null parent and no attaching, so the root is returned without parent layout params
     * and is not added to any ViewGroup.
     */
    public static ActitvityDriveBackupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing the parent with attach set to false sizes the root's layout params for that parent.
     * The manual addView runs only when attachToParent is true and then needs a non-null parent.
     */
    public static ActitvityDriveBackupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.actitvity_drive_backup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActitvityDriveBackupBinding bind(View rootView) {
        // The ids mix snake_case (btn_drive_backup) and camelCase (driveToolbar,
        // googleDriveBackup). Each exception message repeats the XML id exactly, so a failure
        // points straight to the layout entry.
        View btnDriveBackupView = rootView.findViewById(R.id.btn_drive_backup);
        if (btnDriveBackupView == null) {
            throw new NullPointerException("Missing required view with ID: btn_drive_backup");
        }
        View backupOnlyWifiSwitchView = rootView.findViewById(R.id.backup_only_wifi_switch);
        if (backupOnlyWifiSwitchView == null) {
            throw new NullPointerException("Missing required view with ID: backup_only_wifi_switch");
        }
        View backupOnlyWifiView = rootView.findViewById(R.id.backup_only_wifi);
        if (backupOnlyWifiView == null) {
            throw new NullPointerException("Missing required view with ID: backup_only_wifi");
        }
        View driveBackupSwitchView = rootView.findViewById(R.id.drive_backup_switch);
        if (driveBackupSwitchView == null) {
            throw new NullPointerException("Missing required view with ID: drive_backup_switch");
        }
        View driveDividerView = rootView.findViewById(R.id.drive_divider);
        if (driveDividerView == null) {
            throw new NullPointerException("Missing required view with ID: drive_divider");
        }
        View driveStatusLayoutView = rootView.findViewById(R.id.drive_status_layout);
        if (driveStatusLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: drive_status_layout");
        }
        // Only the include's own root is checked here. The views inside it are checked by
        // ToolbarLayoutBinding.bind in the return statement, after all twelve outer checks have
        // passed.
        View driveToolbarView = rootView.findViewById(R.id.driveToolbar);
        if (driveToolbarView == null) {
            throw new NullPointerException("Missing required view with ID: driveToolbar");
        }
        View googleDriveBackupView = rootView.findViewById(R.id.googleDriveBackup);
        if (googleDriveBackupView == null) {
            throw new NullPointerException("Missing required view with ID: googleDriveBackup");
        }
        View imgSyncView = rootView.findViewById(R.id.img_sync);
        if (imgSyncView == null) {
            throw new NullPointerException("Missing required view with ID: img_sync");
        }
        View llBackupLayoutView = rootView.findViewById(R.id.ll_backup_layout);
        if (llBackupLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: ll_backup_layout");
        }
        View needToSyncMsgView = rootView.findViewById(R.id.need_to_sync_msg);
        if (needToSyncMsgView == null) {
            throw new NullPointerException("Missing required view with ID: need_to_sync_msg");
        }
        View tvBackUpPendingView = rootView.findViewById(R.id.tv_back_up_pending);
        if (tvBackUpPendingView == null) {
            throw new NullPointerException("Missing required view with ID: tv_back_up_pending");
        }
        // Arguments must follow the private constructor's parameter order. Swapping two of the
        // same type, such as the two Switch views, would still compile but would bind the wrong
        // widgets.
        return new ActitvityDriveBackupBinding((RelativeLayout) rootView, (CustomTextView) btnDriveBackupView, (Switch) backupOnlyWifiSwitchView, (LinearLayout) backupOnlyWifiView, (Switch) driveBackupSwitchView, driveDividerView, (RelativeLayout) driveStatusLayoutView, ToolbarLayoutBinding.bind(driveToolbarView), (LinearLayout) googleDriveBackupView, (AppCompatImageView) imgSyncView, (LinearLayout) llBackupLayoutView, (CustomTextView) needToSyncMsgView, (CustomTextView) tvBackUpPendingView);
    }
}
