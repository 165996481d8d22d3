/*
 * Text watcher that turns each finished edit of a ShapeEditText into a TextAfterChangeEvent for
 * one EventObserver, and unregisters itself when disposed. The other two TextWatcher callbacks do
 * nothing, so observers see only the text after each change.
 */
package app.shapetext.events;

import ui.compose.view.SettingsScreenLambda;

import scheduler.LooperScheduler;
import scheduler.MainSchedulers;
import scheduler.PostedTask;

import disposal.Disposer;

import observer.EventObserver;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

import com.zoho.shapes.view.ShapeEditText;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ShapeEditTextWatcher implements TextWatcher, Disposer {
   public final AtomicBoolean disposed;
   /**
    * Stored as Object and cast back to EventObserver on each emit.
    */
   public final Object observer;
   public final ShapeEditText view;
   public ShapeEditTextWatcher(final ShapeEditText view, final EventObserver observer) {
      this.disposed = new AtomicBoolean();
      this.view = view;
      this.observer = observer;
   }

   @Override
public final void afterTextChanged(final Editable editable) {
      final TextAfterChangeEvent textAfterChangeEvent = new TextAfterChangeEvent(this.view, editable);
      ((EventObserver)this.observer).emit(textAfterChangeEvent);
   }

   @Override
public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
   }

   @Override
public final void dispose() {
      // compareAndSet lets only the first dispose call go on; later or concurrent calls return at
      // once, so the listener is removed at most once.
      if (!this.disposed.compareAndSet(false, true)) {
         return;
      }
      // The view's listener list is changed directly only when running on the main looper.
      if (Looper.myLooper() == Looper.getMainLooper()) {
         this.view.removeTextChangedListener(this);
         return;
      }
      // Off the main thread the listener removal is posted to the main scheduler.
      final LooperScheduler scheduler = MainSchedulers.main;
      if (scheduler == null) {
         throw new NullPointerException("scheduler == null");
      }
      final SettingsScreenLambda removal = new SettingsScreenLambda(this, 10);
      final TimeUnit unit = TimeUnit.NANOSECONDS;
      if (unit == null) {
         throw new NullPointerException("unit == null");
      }
      final Handler handler = scheduler.handler;
      // The delay is 0 nanoseconds, which converts to 0 milliseconds, so the removal is queued to
      // run as soon as the main handler reaches it.
      handler.postDelayed(new PostedTask(handler, removal), unit.toMillis(0L));
   }

   @Override
public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
   }
}
