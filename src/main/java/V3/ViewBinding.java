package V3;

/** The view-binding type under the name the binding classes use. */
public interface ViewBinding extends androidx.viewbinding.ViewBinding {
}
