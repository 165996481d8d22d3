package app.moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import api.responsemeta.ParcelReader;

import feature.ApiFeature;

import java.util.ArrayList;

public final class ModuleInstallRequestCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(final Parcel parcel) {
      final int end = ParcelReader.readHeaderEnd(parcel);
      ArrayList features = null;
      String token = null;
      boolean available = false;
      String name = null;
      // Field ids: 1 features, 2 available flag, 3 name, 4 token; others are skipped.
      while (parcel.dataPosition() < end) {
         final int header = parcel.readInt();
         final char field = (char)header;
         if (field == '\u0001') {
            features = ParcelReader.readList(parcel, header, ApiFeature.CREATOR);
         }
         else if (field == '\u0002') {
            available = ParcelReader.readBoolean(parcel, header);
         }
         else if (field == '\u0003') {
            name = ParcelReader.readString(parcel, header);
         }
         else if (field == '\u0004') {
            token = ParcelReader.readString(parcel, header);
         }
         else {
            ParcelReader.skipField(parcel, header);
         }
      }
      ParcelReader.ensureAtEnd(parcel, end);
      return new ModuleInstallRequest(features, available, name, token);
   }

   @Override
   public final Object[] newArray(final int n) {
      return new ModuleInstallRequest[n];
   }
}
