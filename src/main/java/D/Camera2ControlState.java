package D;

/**
 * A Camera2 camera control's state: whether it is active, whether an options update waits for it
 * to become active, the control that sends updates, the completer of the update in flight and the
 * serial executor all of it changes on.
 */
public final class Camera2ControlState {
   public boolean active;
   public boolean pendingUpdate;
   public Object cameraControl;
   public Object pendingCompleter;
   public Object executor;
}
