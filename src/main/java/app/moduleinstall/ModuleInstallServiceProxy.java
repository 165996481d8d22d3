/*
 * Binder proxy that passes the binder, descriptor and integer to BaseProxy unchanged.
 */
package app.moduleinstall;

import android.os.IBinder;

import binder.BaseProxy;

public final class ModuleInstallServiceProxy extends BaseProxy {
   public ModuleInstallServiceProxy(final IBinder binder, final String s, final int n) {
      super(binder, s, n);
   }
}
