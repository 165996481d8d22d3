/*
 * Value object for one after-change text event, holding a required view and an editable that may
 * be null, with equality, hashing and a readable string form over both.
 */
package app.shapetext.events;

import android.text.Editable;

import com.zoho.shapes.view.ShapeEditText;

public final class TextAfterChangeEvent extends TextChangeEvent {
   public final Editable editable;
   public final ShapeEditText view;
   public TextAfterChangeEvent(final ShapeEditText view, final Editable editable) {
      // A null view throws before any field is set.
      if (view != null) {
         this.view = view;
         this.editable = editable;
         return;
      }
      throw new NullPointerException("Null view");
   }

   @Override
public final boolean equals(final Object o) {
      if (o != this) {
         if (o instanceof TextChangeEvent) {
            final TextAfterChangeEvent other = (TextAfterChangeEvent)o;
            if (this.view.equals(other.view) && ((this.editable == null) ? (other.editable == null) : this.editable.equals(other.editable))) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
public final int hashCode() {
      final int hashCode = this.view.hashCode();
      final Editable editable = this.editable;
      int hashCode2;
      if (editable == null) {
         hashCode2 = 0;
      } else {
         hashCode2 = editable.hashCode();
      }
      // The view hash and the editable hash are combined with the constant 1000003, and a null
      // editable counts as 0. With a view hash of 0 and no editable, the result is 1000003 *
      // 1000003 wrapped to int, which is -721379959.
      return hashCode2 ^ (hashCode ^ 1000003) * 1000003;
   }

   @Override
public final String toString() {
      final StringBuilder sb = new StringBuilder();
      sb.append("TextViewAfterTextChangeEvent{view=");
      sb.append(this.view);
      sb.append(", editable=");
      sb.append(this.editable);
      sb.append("}");
      return sb.toString();
   }
}
