/*
 * Concrete binding for the additional-details row. Each setter stores its value, marks a dirty bit
 * and requests a rebind; executeBindings later copies only the dirty values into the views. The
 * bits are 1 for caption, 2 for the drop-down flag, 4 for title, 8 for the switchable flag and 16
 * for a full refresh set by invalidateAll, so each view update is guarded by its own bit combined
 * with 16. The flag word is shared between the setters and the rebind pass, and every read or
 * change of it happens under the object's lock.
 */
package com.zoho.sign.sdk.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.sign.sdk.BR;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class CreatorAdditionalDetailsItemBindingImpl extends CreatorAdditionalDetailsItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so the binding reports pending work from the moment it exists.
     */
    private long mDirtyFlags = -1L;

    public CreatorAdditionalDetailsItemBindingImpl(View view) {
        // Collects 4 views into an array by binding position. With no includes and no ID table,
        // mapBindings finds them from the binding tags placed on them in the layout.
        this(view, mapBindings(null, view, 4, CreatorAdditionalDetailsItemBindingImpl.sIncludes, CreatorAdditionalDetailsItemBindingImpl.sViewsWithIds));
    }

    // Takes the views mapped from the layout, indexed by their binding position.
    private CreatorAdditionalDetailsItemBindingImpl(View view, Object[] bindings) {
        // Positions follow the layout, not the field order: 0 is the container, 1 the input
        // layout, 2 the edit text and 3 the switch.
        super(null, view, (ConstraintLayout)bindings[0], (TextInputEditText)bindings[2], (TextInputLayout)bindings[1], (MaterialSwitch)bindings[3]);
        // Clears the tags that mapBindings used to find these views.
        this.container.setTag(null);
        this.dropDownEditTxt.setTag(null);
        this.dropDownTxtLayout.setTag(null);
        this.switchToggle.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.bind can return it later.
        this.setRootTag(view);
        // Schedules the first full pass so every view gets its initial state.
        this.invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Matches the id against the four variables. A value of the wrong type throws
    // ClassCastException, and an unknown id returns false without changing anything.
    if (BR.captionText == variableId) {
      setCaptionText((String) variable);
    }
    else if (BR.isDropDown == variableId) {
      setIsDropDown((Boolean) variable);
    }
    else if (BR.isSwitchable == variableId) {
      setIsSwitchable((Boolean) variable);
    }
    else if (BR.titleText == variableId) {
      setTitleText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override  // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        int dropDownVisibility;
        int switchVisibility;
        long dirtyFlags;
        // Takes and clears the flags in one locked step, so a setter that runs during this pass
        // marks a new bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String captionText = this.mCaptionText;
        String titleText = this.mTitleText;
        Boolean isSwitchable = this.mIsSwitchable;
        Boolean isDropDown = this.mIsDropDown;
        // 0x12 is the drop-down bit 2 plus the full-refresh bit 16.
        int dropDownMask = 0x12;
        if((dirtyFlags & dropDownMask) != 0L) {
            // safeUnbox turns a null flag into false, so an unset flag hides the drop-down field.
            boolean dropDown = safeUnbox(isDropDown);
            if((dirtyFlags & dropDownMask) == 0L) {
            }
            else if(dropDown) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }

            // 0 and 8 are View.VISIBLE and View.GONE. For example, setIsDropDown(false) alone
            // gives flags 2: this passes the 0x12 mask and the visibility mask of 18, fails the
            // caption and title masks, and so only hides the input layout.
            if(dropDown) {
                dropDownVisibility = 0;
            }
            else {
                dropDownVisibility = 8;
            }
        }
        else {
            // This value is never applied, because the visibility update below uses the same mask
            // (18 equals 0x12); it only gives the variable a value.
            dropDownVisibility = 0;
        }

        // 24 is the switchable bit 8 plus the full-refresh bit 16.
        int switchableMask = 24;
        if(((dirtyFlags & ((long)switchableMask))) == 0L) {
            switchVisibility = 0;
        }
        else {
            boolean switchable = safeUnbox(isSwitchable);
            if((dirtyFlags & ((long)switchableMask)) == 0L) {
            }
            else if(switchable) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }

            // Same rule as the drop-down: a null or false flag makes the switch GONE.
            switchVisibility = switchable ? 0 : 8;
        }

        // 0x11 is the caption bit 1 plus 16; the caption goes into the edit text.
        if((dirtyFlags & 0x11L) != 0L) {
            TextViewBindingAdapter.setText(this.dropDownEditTxt, captionText);
        }
        // 20 is the title bit 4 plus 16; the same title serves as both the input hint and the
        // switch label.
        if((dirtyFlags & 20L) != 0L) {
            this.dropDownTxtLayout.setHint(titleText);
            TextViewBindingAdapter.setText(this.switchToggle, titleText);
        }
        if((dirtyFlags & 18L) != 0L) {
            this.dropDownTxtLayout.setVisibility(dropDownVisibility);
        }
        if((dirtyFlags & ((long)switchableMask)) != 0L) {
            this.switchToggle.setVisibility(switchVisibility);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction, and after any setter call, until the next executeBindings
            // clears the flags.
            return this.mDirtyFlags != 0L ? true : false;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-refresh bit. Every mask above includes it, so all five view
            // updates run on the next pass.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing reaching this method triggers a rebind.
        return false;
    }

    @Override  // com.zoho.sign.sdk.databinding.CreatorAdditionalDetailsItemBinding
    public void setCaptionText(String captionText) {
        this.mCaptionText = captionText;
        synchronized(this) {
            // The value is stored before the bit is marked, so the pass that clears this bit reads
            // the new caption.
            this.mDirtyFlags |= 1L;
        }
        // Notifies property listeners before requesting the rebind; the views themselves change
        // only when executeBindings runs.
        this.notifyPropertyChanged(BR.captionText);
        this.requestRebind();
    }

    @Override  // com.zoho.sign.sdk.databinding.CreatorAdditionalDetailsItemBinding
    public void setIsDropDown(Boolean isDropDown) {
        this.mIsDropDown = isDropDown;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.isDropDown);
        this.requestRebind();
    }

    @Override  // com.zoho.sign.sdk.databinding.CreatorAdditionalDetailsItemBinding
    public void setIsSwitchable(Boolean isSwitchable) {
        this.mIsSwitchable = isSwitchable;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BR.isSwitchable);
        this.requestRebind();
    }

    @Override  // com.zoho.sign.sdk.databinding.CreatorAdditionalDetailsItemBinding
    public void setTitleText(String titleText) {
        this.mTitleText = titleText;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.titleText);
        this.requestRebind();
    }
}
