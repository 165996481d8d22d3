package V3;

/** The view-binding type under the name the binding classes use. */
public interface a_2 extends androidx.viewbinding.ViewBinding {
}
