/*
 * Marker extending IInterface with no added members; BinderProxy and ServiceStub implement it.
 */
package api.jsonfactory;

import android.os.IInterface;

public interface RemoteInterface extends IInterface {
}
