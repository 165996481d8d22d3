/*
 * Applies one boolean value to one of several targets, chosen by the action code: the active flag
 * of a Camera2ControlState, a player's skip-silence setting, a recorder's audio silencing, an
 * audio source's mute flag, a subscription fragment's restore result, a stability detector, an
 * editable area, or a camera's resuming mode. Each case casts the target to the type that action
 * expects, so a mismatched target fails with ClassCastException when run. Cases 0 to 2 act only
 * when the value differs from the stored one.
 */
package D;

import androidx.camera.core.Logger;

import app.camera.TaggedHolder;
import app.media.AudioSourceHolder;
import app.runner.TaskRunner;

import audiosource.AudioSource;
import audiosource.AudioSourceState;

import androidx.camera.core.CameraControl.OperationCanceledException;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import cameraimpl.CameraImpl;
import cameraimpl.CameraInternalState;

import com.zoho.android.documentscanner.inAppPurchase.NewInAppSubsFragment;
import com.zoho.scanner.utils.StabilityDetector;
import com.zoho.shapes.editor.EditableArea;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import java.util.concurrent.Executor;

import androidx.camera.core.impl.utils.futures.FutureChain;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import mediaplayer.PlayerBridge;
import mediaplayer.PlayerImpl;
import mediaplayer.PlayerListener;


import playback.AudioSinkListener;

import videorecord.Recorder;

public final class CameraStateUpdater implements Runnable {
    public final Object target;
    public final boolean value;
    public final int action;

    /**
     * flag picks the case: 0 expects a Camera2ControlState, 1 an AudioSinkListener, 2 a
     * TaggedHolder holding a Recorder, 3 an AudioSourceHolder, 5 a StabilityDetector, 6 an
     * EditableArea, and any value above 6 a CameraImpl.
     */
    public CameraStateUpdater(int flag, Object control, boolean value) {
        this.action = flag;
        this.target = control;
        this.value = value;
    }

    /**
     * Fixes the action at 4, the fragment restore case.
     */
    public CameraStateUpdater(boolean value, NewInAppSubsFragment fragment) {
        this.action = 4;
        this.value = value;
        this.target = fragment;
    }

    @Override
    public final void run() {
        Object paid;
        CameraImpl camera;
        boolean active;
        switch(this.action) {
            case 0:
                Camera2ControlState builder = (Camera2ControlState)this.target;
                // A call with the current value does nothing, so setting true twice sends at most
                // one update.
                if (builder.active != this.value) {
                    builder.active = this.value;
                    if (this.value) {
                        // Sends the update that CameraOptionsUpdater queued while the control was
                        // inactive, then clears the queued flag.
                        if (builder.pendingUpdate) {
                            Camera2CameraControlImpl dispatch = (Camera2CameraControlImpl)builder.cameraControl;
                            dispatch.getClass();
                            FutureChain.from(dispatch.updateSessionConfigAsync()).addCallback(new TaskRunner(builder, 2), (Executor)builder.executor);
                            builder.pendingUpdate = false;
                        }
                    } else {
                        // Going inactive fails the waiting completer, so that caller's future ends
                        // with OperationCanceledException instead of staying pending.
                        OperationCanceledException reason = new OperationCanceledException("The camera control has became inactive.");
                        paid = (Completer)builder.pendingCompleter;
                        if (paid != null) {
                            ((Completer)paid).setException(reason);
                            builder.pendingCompleter = null;
                        }
                    }
                }
                break;
            case 1:
                AudioSinkListener shape = (AudioSinkListener)this.target;
                shape.getClass();
                int sdkInt = android.os.Build.VERSION.SDK_INT;
                PlayerImpl player = ((PlayerBridge)shape.owner).player;
                // Analytics hears the change first, then each listener reads the stored field;
                // iterating the copy-on-write set walks a snapshot, so listeners added or removed
                // meanwhile do not affect this loop.
                boolean changed = player.skipSilenceEnabled != this.value;
                if (changed) {
                    player.skipSilenceEnabled = this.value;
                    player.analyticsListener.onSkipSilenceEnabledChanged(this.value);
                    CopyOnWriteArraySet listeners = (CopyOnWriteArraySet)player.listeners;
                    Iterator iter = listeners.iterator();

                    while(iter.hasNext()) {
                        PlayerListener listener = (PlayerListener)iter.next();
                        boolean enabled = player.skipSilenceEnabled;
                        listener.onSkipSilenceEnabledChanged(enabled);
                    }
                }
                break;
            case 2:
                Recorder recorder = (Recorder)((TaggedHolder)this.target).getFirst();
                // A call with the current state only logs at debug level and skips
                // updateAudioState.
                active = recorder.audioSilenced != this.value;
                if (active) {
                    recorder.audioSilenced = this.value;
                    recorder.updateAudioState();
                } else {
                    Logger.d("Recorder", "Audio source silenced transitions to the same state " + this.value);
                }
                break;
            case 3:
                AudioSource interpreter = (AudioSource)((AudioSourceHolder)this.target).source;
                // The mute flag is always stored, but sending is refreshed only while the source
                // is STARTED.
                interpreter.muted = this.value;
                if (interpreter.state == AudioSourceState.STARTED) {
                    interpreter.updateSendingAudio();
                }
                break;
            case 4:
                NewInAppSubsFragment fragment = (NewInAppSubsFragment)this.target;
                NewInAppSubsFragment.onRestoreCompleted(this.value, fragment);
                break;
            case 5:
                StabilityDetector.forwardStabilityChanged((StabilityDetector)this.target, this.value);
                break;
            case 6:
                EditableArea.setEditingEnabled((EditableArea)this.target, this.value);
                break;
            default:
                // Any action other than 0 to 6 lands here with a CameraImpl target.
                camera = (CameraImpl)this.target;
                active = this.value;
                camera.resumingModeActive = active;
                paid = CameraInternalState.PENDING_OPEN;
                // Only turning resuming mode on while the camera waits in PENDING_OPEN retries the
                // open; turning it off just stores the flag.
                if (active && camera.state == paid) {
                    camera.tryOpen(false);
                }
        }

    }
}
