package viewbinding;

/** The view-binding type under the name the binding classes use. */
public interface Event2 extends androidx.viewbinding.ViewBinding {
}
