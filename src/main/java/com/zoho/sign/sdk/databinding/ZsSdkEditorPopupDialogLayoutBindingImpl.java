/*
 * Concrete binding for the editor popup dialog: it maps six views, wires the edit and remove views
 * to click callbacks and forwards each click to the current click handler. Two dirty bits are
 * kept: bit 2 asks executeBindings to install the listeners, and bit 1 records a handler change.
 * Because onSourceClick reads mClickHandler when a click happens, the listeners are installed
 * once. A later setClickHandler takes effect without reinstalling them.
 */
package com.zoho.sign.sdk.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.AppResources;
import com.zoho.sign.sdk.BR;
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity;
import com.zoho.sign.sdk.editor.ZSSDKEditorPopupMenuClickHandler;
import com.zoho.sign.sdk.generated.callback.OnClickListener;

public class ZsSdkEditorPopupDialogLayoutBindingImpl extends ZsSdkEditorPopupDialogLayoutBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public ZsSdkEditorPopupDialogLayoutBindingImpl(View view) {
        // Slot 0 is the root linear layout, and slots 1 and 2 are the edit and remove views found
        // by their binding tags; slots 3 to 5 come from the ids in sViewsWithIds.
        this(view, mapBindings(null, view, 6, sIncludes, sViewsWithIds));
    }
    private ZsSdkEditorPopupDialogLayoutBindingImpl(View view, Object[] views) {
        super(null, view,
            (ConstraintLayout) views[3],
            (ImageView) views[5],
            (TextView) views[1],
            (View) views[4],
            (TextView) views[2]);
        // All bits stay set until invalidateAll below narrows the flags to bit 2.
        this.mDirtyFlags = -1;
        this.editorPopUpEditView.setTag(null);
        this.mboundView0 = (LinearLayout) views[0];
        this.mboundView0.setTag(null);
        this.removeView.setTag(null);
        setRootTag(view);
        // Each callback carries the source id that onSourceClick switches on: 1 for the edit view
        // and 2 for the remove view.
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.editorPopUpContainer, 3);
        sViewsWithIds.put(AppResources.ViewIds.editorPopUpSplitterLine, 4);
        sViewsWithIds.put(AppResources.ViewIds.editorPopUpDropDown, 5);
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.clickHandler == variableId) {
      // The cast limits this variable to an editor activity or null. Any other variable id leaves
      // the binding unchanged and returns false.
      setClickHandler((ZSSDKEditorActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Listeners are set only when bit 2 is on, which invalidateAll provides; a flag value of 1
        // from setClickHandler alone skips this block.
        if ((dirtyFlags & 2) != 0) {
            this.editorPopUpEditView.setOnClickListener(this.mCallback1);
            this.removeView.setOnClickListener(this.mCallback2);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setClickHandler(ZSSDKEditorActivity clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Observers of the clickHandler property are told of the change before a rebind is
        // scheduled.
        notifyPropertyChanged(BR.clickHandler);
        requestRebind();
    }

    @Override
    public void onSourceClick(int sourceId) {
        switch (sourceId) {
            case 1:
                ZSSDKEditorPopupMenuClickHandler clickHandler1 = this.mClickHandler;
                // With no handler set, a click on the edit view is ignored rather than failing.
                if (clickHandler1 != null) {
                    clickHandler1.onPopupItemClicked();
                }
                break;
            case 2:
                ZSSDKEditorPopupMenuClickHandler clickHandler2 = this.mClickHandler;
                if (clickHandler2 != null) {
                    clickHandler2.onPopupDismissed();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int id) {
        return false;
    }
}
