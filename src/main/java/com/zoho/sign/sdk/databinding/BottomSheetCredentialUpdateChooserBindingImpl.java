/*
 * Implements the chooser binding for the bottom sheet layout. The static tables place the root at
 * slot 0, the FlexboxLayout at slot 1, four included item layouts at slots 2 to 5, and the title
 * at slot 6. The constructor casts these slots into the base fields and links each item binding as
 * a child. The first binding pass sets every item's icon and label from resources. Each later pass
 * runs the items' own pending bindings. In the dirty-flag word, bits 0 to 3 record a change in one
 * item and bit 4 marks that one-time setup.
 */
package com.zoho.sign.sdk.databinding;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zoho.sign.sdk.BR;

import androidx.appcompat.content.res.AppCompatResources;

public class BottomSheetCredentialUpdateChooserBindingImpl extends BottomSheetCredentialUpdateChooserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 7 matches the bindings array. setIncludes(1, ...) means the four included
        // layouts sit inside the view at slot 1 and get their bindings in slots 2, 3, 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_image_with_label_for_profile_wizard", "layout_image_with_label_for_profile_wizard", "layout_image_with_label_for_profile_wizard", "layout_image_with_label_for_profile_wizard"},
            new int[] {2, 3, 4, 5},
            new int[] {com.zoho.sign.sdk.AppResources.layout.layout_image_with_label_for_profile_wizard, com.zoho.sign.sdk.AppResources.layout.layout_image_with_label_for_profile_wizard, com.zoho.sign.sdk.AppResources.layout.layout_image_with_label_for_profile_wizard, com.zoho.sign.sdk.AppResources.layout.layout_image_with_label_for_profile_wizard});
        sViewsWithIds = new SparseIntArray();
        // Only the title needs an ID entry: slots 0 and 1 are resolved as binding roots and slots
        // 2 to 5 come from the includes.
        sViewsWithIds.put(com.zoho.sign.sdk.AppResources.ViewIds.titleTV, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetCredentialUpdateChooserBindingImpl(@NonNull View root) {
        this(null, root, mapBindings(null, root, 7, sIncludes, sViewsWithIds));
    }
    private BottomSheetCredentialUpdateChooserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the order of the includes, not the order of the parameters: drawItem is 2,
        // typeItem is 3, uploadItem is 4 and photoItem is 5. This is why the photoItem argument
        // reads bindings[5] although it is the third item passed.
        super(bindingComponent, root
            , (com.google.android.flexbox.FlexboxLayout) bindings[1]
            , (com.zoho.sign.sdk.databinding.LayoutImageWithLabelForProfileWizardBinding) bindings[2]
            , (com.zoho.sign.sdk.databinding.LayoutImageWithLabelForProfileWizardBinding) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.zoho.sign.sdk.databinding.LayoutImageWithLabelForProfileWizardBinding) bindings[3]
            , (com.zoho.sign.sdk.databinding.LayoutImageWithLabelForProfileWizardBinding) bindings[4]
        );
        // initialize components
        this.chooserContainer.setTag(null);
        // Links each included binding to this one as a child, so it is treated as part of this
        // binding.
        setContainedBinding(this.drawItem);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.photoItem);
        setContainedBinding(this.typeItem);
        setContainedBinding(this.uploadItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 4, the static icon-and-label setup. The item bits are not needed
                // because each item is invalidated directly below.
                mDirtyFlags = 0x10L;
        }
        drawItem.invalidateAll();
        typeItem.invalidateAll();
        uploadItem.invalidateAll();
        photoItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding has dirty bits or any item binding has its own pending work.
        if (drawItem.hasPendingBindings()) {
            return true;
        }
        if (typeItem.hasPendingBindings()) {
            return true;
        }
        if (uploadItem.hasPendingBindings()) {
            return true;
        }
        if (photoItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local IDs 0 to 3 map to draw, type, upload and photo. This order differs from the slot
        // order (photo is ID 3 but slot 5). Any other ID returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDrawItem((com.zoho.sign.sdk.databinding.LayoutImageWithLabelForProfileWizardBinding) object, fieldId);
            case 1 :
                return onChangeTypeItem((com.zoho.sign.sdk.databinding.LayoutImageWithLabelForProfileWizardBinding) object, fieldId);
            case 2 :
                return onChangeUploadItem((com.zoho.sign.sdk.databinding.LayoutImageWithLabelForProfileWizardBinding) object, fieldId);
            case 3 :
                return onChangePhotoItem((com.zoho.sign.sdk.databinding.LayoutImageWithLabelForProfileWizardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDrawItem(com.zoho.sign.sdk.databinding.LayoutImageWithLabelForProfileWizardBinding DrawItem, int fieldId) {
        // Only a change to every field (BR._all) marks the item dirty and reports true. Any other
        // fieldId is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTypeItem(com.zoho.sign.sdk.databinding.LayoutImageWithLabelForProfileWizardBinding TypeItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUploadItem(com.zoho.sign.sdk.databinding.LayoutImageWithLabelForProfileWizardBinding UploadItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhotoItem(com.zoho.sign.sdk.databinding.LayoutImageWithLabelForProfileWizardBinding PhotoItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive during the pass
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 4 leads to setter calls. Item bits 0x1 to 0x8 are cleared here but call
        // nothing, because an item's work is done by executeBindingsOn below. For example, if only
        // drawItem changed, dirtyFlags is 0x1, this block is skipped, and only the item passes
        // run.
        if ((dirtyFlags & 0x10L) != 0) {
                    drawItem.setImageDrawable(AppCompatResources.getDrawable(getRoot().getContext(), com.zoho.sign.sdk.AppResources.drawable.ic_crayon));
                    drawItem.setLabel(getRoot().getResources().getString(com.zoho.sign.sdk.AppResources.string.zsign_sdk_profile_activity_sign_draw));
                    photoItem.setImageDrawable(AppCompatResources.getDrawable(getRoot().getContext(), com.zoho.sign.sdk.AppResources.drawable.ic_camera));
                    photoItem.setLabel(getRoot().getResources().getString(com.zoho.sign.sdk.AppResources.string.zsign_sdk_profile_activity_sign_capture));
                    typeItem.setImageDrawable(AppCompatResources.getDrawable(getRoot().getContext(), com.zoho.sign.sdk.AppResources.drawable.ic_font_selector));
                    typeItem.setLabel(getRoot().getResources().getString(com.zoho.sign.sdk.AppResources.string.zsign_sdk_profile_activity_sign_select));
                    uploadItem.setImageDrawable(AppCompatResources.getDrawable(getRoot().getContext(), com.zoho.sign.sdk.AppResources.drawable.ic_upload));
                    uploadItem.setLabel(getRoot().getResources().getString(com.zoho.sign.sdk.AppResources.string.zsign_sdk_profile_activity_stamp_upload));
        }
        // The items run after their drawable and label are set, so a first pass shows the new
        // values without waiting for another frame.
        executeBindingsOn(drawItem);
        executeBindingsOn(typeItem);
        executeBindingsOn(uploadItem);
        executeBindingsOn(photoItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): drawItem
        flag 1 (0x2L): typeItem
        flag 2 (0x4L): uploadItem
        flag 3 (0x8L): photoItem
        flag 4 (0x10L): null
    flag mapping end*/
}
