/*
 * Stream of text-change events for one ShapeEditText. Each subscription gets its own watcher,
 * which is attached to the observer for disposal and registered on the view. An initial event with
 * the current text is then emitted before any edits arrive.
 */
package app.shapetext.events;

import android.text.Editable;

import com.zoho.shapes.view.ShapeEditText;

import api.jsonfactory.EventStream;

import observer.EventObserver;

public final class ShapeEditTextObservable extends EventStream {
   public final ShapeEditText view;
   public ShapeEditTextObservable(final ShapeEditText view) {
      this.view = view;
   }

   @Override
public final void subscribeObserver(final EventObserver observer) {
      final ShapeEditTextWatcher shapeEditTextWatcher = new ShapeEditTextWatcher(this.view, observer);
      observer.attach(shapeEditTextWatcher);
      this.view.addTextChangedListener(shapeEditTextWatcher);
      final Editable editableText = this.view.getEditableText();
      observer.emit(new TextAfterChangeEvent(this.view, editableText));
   }
}
