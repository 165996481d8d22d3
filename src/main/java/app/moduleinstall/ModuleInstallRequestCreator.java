package app.moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ModuleInstallRequestCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(final Parcel parcel) {
      final int end = SafeParcelReader.validateObjectHeader(parcel);
      ArrayList features = null;
      String token = null;
      boolean available = false;
      String name = null;
      // Field ids: 1 features, 2 available flag, 3 name, 4 token; others are skipped.
      while (parcel.dataPosition() < end) {
         final int header = parcel.readInt();
         final char field = (char)header;
         if (field == '\u0001') {
            features = SafeParcelReader.createTypedList(parcel, header, Feature.CREATOR);
         }
         else if (field == '\u0002') {
            available = SafeParcelReader.readBoolean(parcel, header);
         }
         else if (field == '\u0003') {
            name = SafeParcelReader.createString(parcel, header);
         }
         else if (field == '\u0004') {
            token = SafeParcelReader.createString(parcel, header);
         }
         else {
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new ModuleInstallRequest(features, available, name, token);
   }

   @Override
   public final Object[] newArray(final int n) {
      return new ModuleInstallRequest[n];
   }
}
