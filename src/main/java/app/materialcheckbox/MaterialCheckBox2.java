/*
 * Check box that can swap its button tint for a color state list built from three colors resolved
 * against the view. setUseMaterialThemeColors stores the flag and either applies that list or
 * clears the tint. onAttachedToWindow applies the list again when the flag is on and no tint is
 * set. The list is built once and cached in materialTintList, so later theme changes do not
 * rebuild it.
 */
package app.materialcheckbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import api.responsemeta.ApiRequestBuilder;

import widget.CompatCheckBox;

public final class MaterialCheckBox2 extends CompatCheckBox {
   /**
    * Four state rows are matched in order, and a negative entry means that state must be absent,
    * so the row order decides which color applies.
    */
   public static final int[][] stateLists;
   public ColorStateList materialTintList;
   public boolean useMaterialThemeColors;
   static {
      stateLists = new int[][] { { 16842910, 16842912 }, { 16842910, -16842912 }, { -16842910, 16842912 }, { -16842910, -16842912 } };
   }

   public MaterialCheckBox2(final Context context, final AttributeSet set) {
      super(context, set);
   }

   private ColorStateList getMaterialThemeColorsTintList() {
      if (this.materialTintList == null) {
         final int c = ApiRequestBuilder.resolveColor(this, 2130968872);
         final int c2 = ApiRequestBuilder.resolveColor(this, 2130968891);
         final int c3 = ApiRequestBuilder.resolveColor(this, 2130968914);
         // Each color goes with the stateLists row at the same index: row one uses c at 1.0, row
         // two c2 at 0.54, and the last two rows c2 at 0.38.
         this.materialTintList = new ColorStateList(MaterialCheckBox2.stateLists, new int[] { ApiRequestBuilder.blendColors(c3, 1.0f, c), ApiRequestBuilder.blendColors(c3, 0.54f, c2), ApiRequestBuilder.blendColors(c3, 0.38f, c2), ApiRequestBuilder.blendColors(c3, 0.38f, c2) });
      }
      return this.materialTintList;
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      if (this.useMaterialThemeColors && this.getButtonTintList() == null) {
         this.setUseMaterialThemeColors(true);
      }
   }

   public void setUseMaterialThemeColors(final boolean useMaterialThemeColors) {
      this.useMaterialThemeColors = useMaterialThemeColors;
      if (useMaterialThemeColors) {
         this.setButtonTintList(this.getMaterialThemeColorsTintList());
         return;
      }
      this.setButtonTintList(null);
   }
}
