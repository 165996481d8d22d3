package D;

import completers.Completer;
import completers.Resolver;

import executors.SerialExecutor;

/**
 * Resolver that queues an options update on the control's serial executor and returns a label
 * naming the operation.
 */
public final class CaptureOptionsTask implements Resolver {
   public final int action;
   public final ArrowBuilder control;

   public CaptureOptionsTask(ArrowBuilder control, int capacity) {
      this.action = capacity;
      this.control = control;
   }

   @Override
   public final Object attachCompleter(Completer completer) {
      int index = this.action;
      ArrowBuilder control = this.control;
      // getClass() throws a NullPointerException here if the control is null, before anything is
      // queued.
      control.getClass();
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
