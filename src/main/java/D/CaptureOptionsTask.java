/*
 * Resolver that, once CallbackToFutureAdapter hands it a completer, schedules a
 * CameraOptionsUpdater carrying that completer on the control's serial executor and returns a
 * label for the future.
 */
package D;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;

import executors.SerialExecutor;

public final class CaptureOptionsTask implements Resolver {
   public final int action;
   public final Camera2ControlState control;

   public CaptureOptionsTask(Camera2ControlState control, int capacity) {
      this.action = capacity;
      this.control = control;
   }

   @Override
   public final Object attachCompleter(Completer completer) {
      int index = this.action;
      Camera2ControlState control = this.control;
      control.getClass();
      // Action 0 yields the add label with updater action 1; any other value yields the clear
      // label with updater action 0, though both updater branches run the same code.
      switch(index) {
         case 0:
            ((SerialExecutor) control.executor).execute(new CameraOptionsUpdater(control, completer, 1));
            return "addCaptureRequestOptions";
         default:
            ((SerialExecutor) control.executor).execute(new CameraOptionsUpdater(control, completer, 0));
            return "clearCaptureRequestOptions";
      }
   }
}
