/*
 * Parcelable request holding a list of Feature objects plus a flag, a name and a token.
 * writeToParcel writes them under field ids 1 to 4, the same ids ModuleInstallRequestCreator reads
 * back, so changing an id or a type on one side breaks the other. equals and hashCode both use all
 * four fields, so equal requests share a hash.
 */
package app.moduleinstall;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.Arrays;

public final class ModuleInstallRequest extends AbstractSafeParcelable {
   public static final Parcelable.Creator<ModuleInstallRequest> CREATOR = new ModuleInstallRequestCreator();
   public final ArrayList features;
   public final boolean available;
   public final String name;
   public final String token;
   public ModuleInstallRequest(ArrayList features, boolean available, String name, String token) {
      // The feature list must not be null. A parcel without field 1 leaves the creator's list
      // null, and construction then fails here.
      Preconditions.checkNotNull(features);
      this.features = features;
      this.available = available;
      this.name = name;
      this.token = token;
   }

   @Override
public final boolean equals(final Object o) {
      if (o == null || !(o instanceof ModuleInstallRequest)) {
         return false;
      }
      final ModuleInstallRequest moduleInstallRequest = (ModuleInstallRequest)o;
      return this.available == moduleInstallRequest.available && Objects.equal(this.features, moduleInstallRequest.features) && Objects.equal(this.name, moduleInstallRequest.name) && Objects.equal(this.token, moduleInstallRequest.token);
   }

   @Override
public final int hashCode() {
      return Arrays.hashCode(new Object[] { this.available, this.features, this.name, this.token });
   }

   @Override
public final void writeToParcel(final Parcel parcel, final int n) {
      // The header start is kept so that finishObjectHeader can record the written length, which
      // the reader gets back as its end position.
      final int start = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeTypedList(parcel, 1, this.features, false);
      SafeParcelWriter.writeBoolean(parcel, 2, this.available);
      SafeParcelWriter.writeString(parcel, 3, this.name, false);
      SafeParcelWriter.writeString(parcel, 4, this.token, false);
      SafeParcelWriter.finishObjectHeader(parcel, start);
   }
}
