/*
 * Collects the twenty-seven widgets of the fragment_camera_view layout, plus its root, into one
 * object for the camera screen code. inflate builds the view tree and always delegates to bind.
 * bind resolves the ids one after another and throws on the first missing one. Two of the ids
 * belong to included menus, which are wrapped in their own bindings instead of being stored as
 * views. After that, the root and every widget are cast and handed to the constructor in a single
 * call. getRoot and getRootLayout both return the stored root.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.utils.CenterSelectorView;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * All fields are final, so the widgets are fixed for the life of the binding; the fields are
 * references into the inflated tree, not copies of view state.
 */
public final class FragmentCameraViewBinding implements ViewBinding {
    public final CustomTextView addPage;
    public final FrameLayout camPreview;
    public final RelativeLayout cameraLayout;
    public final AppCompatImageView cameraSettings;
    public final RelativeLayout cameraSettingsLayout;
    /**
     * A nested binding built by CameraSettingsContextMenuBinding.bind from the view found under
     * cameraSettingsMenu; its inner widgets are reached through this object.
     */
    public final CameraSettingsContextMenuBinding cameraSettingsMenu;
    public final RelativeLayout captureBtnLayout;
    public final AppCompatImageView capturedImageView;
    /**
     * Typed as the app's own CenterSelectorView, so the layout must declare that class under the
     * centerSelectorView id or the final cast in bind fails.
     */
    public final CenterSelectorView centerSelectorView;
    public final RelativeLayout closeAndSettingsLayout;
    public final AppCompatImageView closeCam;
    public final RelativeLayout documentItemSettingsLayout;
    /**
     * Stored as a RecyclerView; the adapter and layout manager are not set here and must be
     * supplied by the code that uses the binding.
     */
    public final RecyclerView documentListLayout;
    /**
     * Another nested binding, made by DocumentItemContextMenuBinding.bind from the view found
     * under documentMenuLayout.
     */
    public final DocumentItemContextMenuBinding documentMenuLayout;
    /**
     * Typed as AppCompatButton although named as text; bind casts the doneTxt match to that type.
     */
    public final AppCompatButton doneTxt;
    public final AppCompatImageView flash;
    public final AppCompatImageView galleryBtn;
    public final AppCompatImageView hiSpeedScanBtn;
    public final LinearLayout hiSpeedScanChip;
    public final CustomTextView hiSpeedScanText;
    public final CustomTextView infoText;
    public final AppCompatImageView languageBtn;
    public final ProgressBar photoProgress;
    public final AppCompatImageView picture;
    public final LinearLayout qrModeChip;
    public final AppCompatImageView qrModeChipClose;
    /**
     * Typed as AppCompatImageView despite its name; bind casts the tvDeleteAll match to an image
     * view.
     */
    public final AppCompatImageView tvDeleteAll;
    /**
     * Declared last but passed first to the constructor; bind casts the root it receives to
     * RelativeLayout.
     */
    private final RelativeLayout rootView;

    /**
     * Public, so callers can build a binding from views of their own choosing; this path runs none
     * of the presence checks bind makes.
     */
    public FragmentCameraViewBinding(RelativeLayout rootView, CustomTextView addPage, FrameLayout camPreview, RelativeLayout cameraLayout, AppCompatImageView cameraSettings, RelativeLayout cameraSettingsLayout, CameraSettingsContextMenuBinding cameraSettingsMenu, RelativeLayout captureBtnLayout, AppCompatImageView capturedImageView, CenterSelectorView centerSelectorView, RelativeLayout closeAndSettingsLayout, AppCompatImageView closeCam, RelativeLayout documentItemSettingsLayout, RecyclerView documentListLayout, DocumentItemContextMenuBinding documentMenuLayout, AppCompatButton doneTxt, AppCompatImageView flash, AppCompatImageView galleryBtn, AppCompatImageView hiSpeedScanBtn, LinearLayout hiSpeedScanChip, CustomTextView hiSpeedScanText, CustomTextView infoText, AppCompatImageView languageBtn, ProgressBar photoProgress, AppCompatImageView picture, LinearLayout qrModeChip, AppCompatImageView qrModeChipClose, AppCompatImageView tvDeleteAll) {
        this.rootView = rootView;
        this.addPage = addPage;
        this.camPreview = camPreview;
        this.cameraLayout = cameraLayout;
        this.cameraSettings = cameraSettings;
        this.cameraSettingsLayout = cameraSettingsLayout;
        this.cameraSettingsMenu = cameraSettingsMenu;
        this.captureBtnLayout = captureBtnLayout;
        this.capturedImageView = capturedImageView;
        this.centerSelectorView = centerSelectorView;
        this.closeAndSettingsLayout = closeAndSettingsLayout;
        this.closeCam = closeCam;
        this.documentItemSettingsLayout = documentItemSettingsLayout;
        this.documentListLayout = documentListLayout;
        this.documentMenuLayout = documentMenuLayout;
        this.doneTxt = doneTxt;
        this.flash = flash;
        this.galleryBtn = galleryBtn;
        this.hiSpeedScanBtn = hiSpeedScanBtn;
        this.hiSpeedScanChip = hiSpeedScanChip;
        this.hiSpeedScanText = hiSpeedScanText;
        this.infoText = infoText;
        this.languageBtn = languageBtn;
        this.photoProgress = photoProgress;
        this.picture = picture;
        this.qrModeChip = qrModeChip;
        this.qrModeChipClose = qrModeChipClose;
        this.tvDeleteAll = tvDeleteAll;
    }

    /**
     * Returns the same object as getRoot, typed as RelativeLayout so no cast is needed.
     */
    public final RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Uses no parent, so the root's layout params from the XML are not resolved and the caller
     * attaches the returned view.
     */
    public static FragmentCameraViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it without
     * a check.
     */
    public static FragmentCameraViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached because attaching here would make the inflater return parent; bind
        // needs the layout root itself.
        View root = inflater.inflate(R.layout.fragment_camera_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentCameraViewBinding bind(View rootView) {
        // The twenty-seven lookups run in the order written, and the exception names only the
        // first id absent; if both addPage and tvDeleteAll are missing, the message names addPage.
        View addPageView = rootView.findViewById(R.id.addPage);
        if (addPageView == null) {
            throw new NullPointerException("Missing required view with ID: addPage");
        }
        View camPreviewView = rootView.findViewById(R.id.camPreview);
        if (camPreviewView == null) {
            throw new NullPointerException("Missing required view with ID: camPreview");
        }
        View cameraLayoutView = rootView.findViewById(R.id.cameraLayout);
        if (cameraLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: cameraLayout");
        }
        View cameraSettingsView = rootView.findViewById(R.id.cameraSettings);
        if (cameraSettingsView == null) {
            throw new NullPointerException("Missing required view with ID: cameraSettings");
        }
        View cameraSettingsLayoutView = rootView.findViewById(R.id.cameraSettingsLayout);
        if (cameraSettingsLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: cameraSettingsLayout");
        }
        // Only presence is checked here; the found view is turned into a nested binding later,
        // inside the constructor call.
        View cameraSettingsMenuView = rootView.findViewById(R.id.cameraSettingsMenu);
        if (cameraSettingsMenuView == null) {
            throw new NullPointerException("Missing required view with ID: cameraSettingsMenu");
        }
        View captureBtnLayoutView = rootView.findViewById(R.id.captureBtnLayout);
        if (captureBtnLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: captureBtnLayout");
        }
        View capturedImageViewView = rootView.findViewById(R.id.capturedImageView);
        if (capturedImageViewView == null) {
            throw new NullPointerException("Missing required view with ID: capturedImageView");
        }
        // Each lookup searches the whole tree under rootView, so the id only has to appear
        // somewhere below the root, at any depth.
        View centerSelectorViewView = rootView.findViewById(R.id.centerSelectorView);
        if (centerSelectorViewView == null) {
            throw new NullPointerException("Missing required view with ID: centerSelectorView");
        }
        View closeAndSettingsLayoutView = rootView.findViewById(R.id.closeAndSettingsLayout);
        if (closeAndSettingsLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: closeAndSettingsLayout");
        }
        // The message names the XML id close_cam, which differs in form from the closeCam field it
        // fills.
        View closeCamView = rootView.findViewById(R.id.close_cam);
        if (closeCamView == null) {
            throw new NullPointerException("Missing required view with ID: close_cam");
        }
        View documentItemSettingsLayoutView = rootView.findViewById(R.id.documentItemSettingsLayout);
        if (documentItemSettingsLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: documentItemSettingsLayout");
        }
        // A null result means the id is absent from this tree; a view that exists but is hidden
        // still counts as found.
        View documentListLayoutView = rootView.findViewById(R.id.documentListLayout);
        if (documentListLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: documentListLayout");
        }
        // Found here but wrapped by DocumentItemContextMenuBinding.bind only in the final
        // constructor call, so the menu's own checks run after all twenty-seven lookups pass.
        View documentMenuLayoutView = rootView.findViewById(R.id.documentMenuLayout);
        if (documentMenuLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: documentMenuLayout");
        }
        View doneTxtView = rootView.findViewById(R.id.doneTxt);
        if (doneTxtView == null) {
            throw new NullPointerException("Missing required view with ID: doneTxt");
        }
        View flashView = rootView.findViewById(R.id.flash);
        if (flashView == null) {
            throw new NullPointerException("Missing required view with ID: flash");
        }
        View galleryBtnView = rootView.findViewById(R.id.galleryBtn);
        if (galleryBtnView == null) {
            throw new NullPointerException("Missing required view with ID: galleryBtn");
        }
        View hiSpeedScanBtnView = rootView.findViewById(R.id.hiSpeedScanBtn);
        if (hiSpeedScanBtnView == null) {
            throw new NullPointerException("Missing required view with ID: hiSpeedScanBtn");
        }
        View hiSpeedScanChipView = rootView.findViewById(R.id.hiSpeedScanChip);
        if (hiSpeedScanChipView == null) {
            throw new NullPointerException("Missing required view with ID: hiSpeedScanChip");
        }
        View hiSpeedScanTextView = rootView.findViewById(R.id.hiSpeedScanText);
        if (hiSpeedScanTextView == null) {
            throw new NullPointerException("Missing required view with ID: hiSpeedScanText");
        }
        View infoTextView = rootView.findViewById(R.id.infoText);
        if (infoTextView == null) {
            throw new NullPointerException("Missing required view with ID: infoText");
        }
        View languageBtnView = rootView.findViewById(R.id.languageBtn);
        if (languageBtnView == null) {
            throw new NullPointerException("Missing required view with ID: languageBtn");
        }
        View photoProgressView = rootView.findViewById(R.id.photoProgress);
        if (photoProgressView == null) {
            throw new NullPointerException("Missing required view with ID: photoProgress");
        }
        View pictureView = rootView.findViewById(R.id.picture);
        if (pictureView == null) {
            throw new NullPointerException("Missing required view with ID: picture");
        }
        View qrModeChipView = rootView.findViewById(R.id.qrModeChip);
        if (qrModeChipView == null) {
            throw new NullPointerException("Missing required view with ID: qrModeChip");
        }
        View qrModeChipCloseView = rootView.findViewById(R.id.qrModeChipClose);
        if (qrModeChipCloseView == null) {
            throw new NullPointerException("Missing required view with ID: qrModeChipClose");
        }
        // Last lookup; reaching the return below means every one of the twenty-seven ids was
        // found.
        View tvDeleteAllView = rootView.findViewById(R.id.tvDeleteAll);
        if (tvDeleteAllView == null) {
            throw new NullPointerException("Missing required view with ID: tvDeleteAll");
        }
        // Arguments are evaluated left to right, so the root cast runs first, and the two nested
        // bind calls run in between the widget casts. A wrong widget type throws
        // ClassCastException rather than the NullPointerException used for missing ids.
        return new FragmentCameraViewBinding((RelativeLayout) rootView, (CustomTextView) addPageView, (FrameLayout) camPreviewView, (RelativeLayout) cameraLayoutView, (AppCompatImageView) cameraSettingsView, (RelativeLayout) cameraSettingsLayoutView, CameraSettingsContextMenuBinding.bind(cameraSettingsMenuView), (RelativeLayout) captureBtnLayoutView, (AppCompatImageView) capturedImageViewView, (CenterSelectorView) centerSelectorViewView, (RelativeLayout) closeAndSettingsLayoutView, (AppCompatImageView) closeCamView, (RelativeLayout) documentItemSettingsLayoutView, (RecyclerView) documentListLayoutView, DocumentItemContextMenuBinding.bind(documentMenuLayoutView), (AppCompatButton) doneTxtView, (AppCompatImageView) flashView, (AppCompatImageView) galleryBtnView, (AppCompatImageView) hiSpeedScanBtnView, (LinearLayout) hiSpeedScanChipView, (CustomTextView) hiSpeedScanTextView, (CustomTextView) infoTextView, (AppCompatImageView) languageBtnView, (ProgressBar) photoProgressView, (AppCompatImageView) pictureView, (LinearLayout) qrModeChipView, (AppCompatImageView) qrModeChipCloseView, (AppCompatImageView) tvDeleteAllView);
    }
}
