/*
 * Wraps an IBinder as a RemoteInterface so it can be passed where an IInterface is expected;
 * asBinder returns the same binder it was given.
 */
package api.jsonfactory;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderProxy implements RemoteInterface, IInterface {
    public final IBinder binder;

    public BinderProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }
}
