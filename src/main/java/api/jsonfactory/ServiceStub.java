/*
 * Abstract base joining RemoteStub and RemoteInterface; its constructor always passes 0 to
 * RemoteStub.
 */
package api.jsonfactory;

import binder.RemoteStub;

public abstract class ServiceStub extends RemoteStub implements RemoteInterface {
    public static final int zeroCode;

    static {
        zeroCode = 0;
    }

    protected ServiceStub() {
        super(0);
    }
}
