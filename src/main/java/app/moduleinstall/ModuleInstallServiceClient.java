/*
 * Service connection client for the module install service that fills its base class hooks with
 * fixed values. r gives the interface descriptor, s the start action, o the feature set, k a
 * constant and t true. n turns the service binder into a ModuleInstallServiceProxy.
 */
package app.moduleinstall;

import apiclient.ConnectionFailureListener;
import apiclient.ConnectionListener;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import codec.FeatureSets;

import feature.ApiFeature;

import settings.ServiceSettings;

public final class ModuleInstallServiceClient extends com.google.android.gms.common.internal.a_2 {
   public ModuleInstallServiceClient(final Context context, final Looper looper, final int n, final ServiceSettings serviceSettings, final ConnectionListener connectionListener, final ConnectionFailureListener connectionFailureListener) {
      super(context, looper, n, serviceSettings, connectionListener, connectionFailureListener);
   }

   @Override
public final int k() {
      return 17895000;
   }

   @Override
public final IInterface n(final IBinder binder) {
      if (binder == null) {
         return null;
      }
      final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.moduleinstall.internal.IModuleInstallService");
      // A binder in the same process can return its own local interface. That interface is reused
      // when it is already a proxy; otherwise a new proxy wraps the binder with the same
      // descriptor.
      if (queryLocalInterface instanceof ModuleInstallServiceProxy) {
         return (ModuleInstallServiceProxy)queryLocalInterface;
      }
      return new ModuleInstallServiceProxy(binder, "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService", 1);
   }

   @Override
public final ApiFeature[] o() {
      return FeatureSets.features;
   }

   @Override
public final String r() {
      return "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService";
   }

   @Override
public final String s() {
      return "com.google.android.gms.chimera.container.moduleinstall.ModuleInstallService.START";
   }

   @Override
public final boolean t() {
      return true;
   }
}
