/*
 * Replaces the pending capture-options request on a Camera2ControlState and, when the control is
 * active, sends a session config update. It runs on the control's serial executor, scheduled by
 * CaptureOptionsTask. Both switch branches do the same work, so the action value does not change
 * the outcome.
 */
package D;


import app.runner.TaskRunner;

import androidx.camera.core.CameraControl.OperationCanceledException;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import executors.SerialExecutor;

import androidx.camera.core.impl.utils.futures.FutureChain;

public final class CameraOptionsUpdater implements Runnable {
   /**
    * Chooses the switch branch in run; the branch for 0 and the branch for any other value are
    * identical.
    */
   public final int action;
   public final Camera2ControlState control;
   public final Completer completer;

   public CameraOptionsUpdater(Camera2ControlState control, Completer completer, int capacity) {
      this.action = capacity;
      this.control = control;
      this.completer = completer;
   }

   @Override
   public final void run() {
      switch(this.action) {
         case 0:
            Completer completer1 = this.completer;
            Camera2ControlState builder1 = this.control;
            // Set first so that, if the control is inactive, the update stays queued and
            // CameraStateUpdater sends it once the control becomes active.
            builder1.pendingUpdate = true;
            OperationCanceledException reason1 = new OperationCanceledException("Camera2CameraControl was updated with new options.");
            // Fails the earlier caller's completer with OperationCanceledException, so only the
            // newest request stays pending.
            Completer current1 = (Completer)builder1.pendingCompleter;
            if (current1 != null) {
               current1.setException(reason1);
               builder1.pendingCompleter = null;
            }

            builder1.pendingCompleter = completer1;
            if (builder1.active) {
               Camera2CameraControlImpl dispatch1 = (Camera2CameraControlImpl)builder1.cameraControl;
               // getClass throws NullPointerException here if the control holds no camera control.
               dispatch1.getClass();
               // The TaskRunner callback runs on the same serial executor once the session update
               // future ends.
               FutureChain.from(dispatch1.updateSessionConfigAsync()).addCallback(new TaskRunner(builder1, 2), (SerialExecutor)builder1.executor);
               // Cleared only after the update is sent; an inactive control keeps it true.
               builder1.pendingUpdate = false;
            }
            break;
         default:
            Completer completer2 = this.completer;
            Camera2ControlState builder2 = this.control;
            builder2.pendingUpdate = true;
            OperationCanceledException reason2 = new OperationCanceledException("Camera2CameraControl was updated with new options.");
            Completer current2 = (Completer)builder2.pendingCompleter;
            if (current2 != null) {
               current2.setException(reason2);
               builder2.pendingCompleter = null;
            }

            builder2.pendingCompleter = completer2;
            if (builder2.active) {
               Camera2CameraControlImpl dispatch2 = (Camera2CameraControlImpl)builder2.cameraControl;
               dispatch2.getClass();
               FutureChain.from(dispatch2.updateSessionConfigAsync()).addCallback(new TaskRunner(builder2, 2), (SerialExecutor)builder2.executor);
               builder2.pendingUpdate = false;
            }
      }

   }
}
