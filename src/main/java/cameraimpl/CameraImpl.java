package cameraimpl;

/**
 * A camera's open state and whether it is in resuming mode, in which it retries opening while
 * waiting to open.
 */
public abstract class CameraImpl {
   public volatile CameraInternalState state = CameraInternalState.INITIALIZED;
   public boolean resumingModeActive;

   public abstract void tryOpen(boolean fromScheduledCameraReopen);
}
