/*
 * Binder callback stub that receives module install results and completes the TaskSource given at
 * construction. onTransact reads each call's arguments from the parcel and runs checkFullyRead
 * before it acts. Transaction 2 passes its Status and ModuleInstallResult to onResult, which hands
 * both, with the callback, to TaskResults.complete.
 */
package app.moduleinstall;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import api.responsemeta.TaskResults;

import binder.BaseStub;

import codec.ParcelCodec;

import results.ModuleInstallResult;
import results.OtherUnsupportedResult;
import results.UnsupportedResult;

import tasks.TaskSource;

public final class ModuleInstallCallbackStub extends BaseStub implements ModuleInstallCallbacks {
   public final TaskSource callback;
   public ModuleInstallCallbackStub(final TaskSource callback) {
      super("com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks", 1);
      this.callback = callback;
   }

   @Override
public final void onResult(final Status status, final ModuleInstallResult result) {
      TaskResults.complete(status, result, this.callback);
   }

   // Only transaction 2 is handled; transactions 1, 3 and 4 are read and rejected.
   @Override
public final boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2) {
      // Codes other than 1 to 4 return false without reading the parcel.
      if (n != 1) {
         if (n != 2) {
            if (n != 3) {
               if (n != 4) {
                  return false;
               }
               final Status status = (Status)ParcelCodec.readParcelable(parcel, Status.CREATOR);
               ParcelCodec.checkFullyRead(parcel);
               throw new UnsupportedOperationException();
            }
            else {
               final Status status2 = (Status)ParcelCodec.readParcelable(parcel, Status.CREATOR);
               final OtherUnsupportedResult otherResult = (OtherUnsupportedResult)ParcelCodec.readParcelable(parcel, OtherUnsupportedResult.CREATOR);
               ParcelCodec.checkFullyRead(parcel);
               throw new UnsupportedOperationException();
            }
         } else {
            final Status status3 = (Status)ParcelCodec.readParcelable(parcel, Status.CREATOR);
            final ModuleInstallResult result = (ModuleInstallResult)ParcelCodec.readParcelable(parcel, ModuleInstallResult.CREATOR);
            // onResult runs only after both values are decoded and checkFullyRead has returned.
            ParcelCodec.checkFullyRead(parcel);
            this.onResult(status3, result);
         }
      }
      else {
         final Status status4 = (Status)ParcelCodec.readParcelable(parcel, Status.CREATOR);
         final UnsupportedResult unsupportedResult = (UnsupportedResult)ParcelCodec.readParcelable(parcel, UnsupportedResult.CREATOR);
         ParcelCodec.checkFullyRead(parcel);
         throw new UnsupportedOperationException();
      }
      // Only transaction 2 reaches this line; every other handled code has thrown by now.
      return true;
   }
}
