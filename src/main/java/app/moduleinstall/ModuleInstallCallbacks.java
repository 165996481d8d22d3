/*
 * Binder interface for the single callback that delivers a module install Status and result.
 */
package app.moduleinstall;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

import results.ModuleInstallResult;

public interface ModuleInstallCallbacks extends IInterface {
   void onResult(final Status status, final ModuleInstallResult result);
}
