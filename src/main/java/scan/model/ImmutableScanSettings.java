/*
 * Frozen copy of a ScanSettings taken at construction. The page ids and the four flags are read
 * once, and initialized is set true. equals compares the page ids by content plus each flag, and
 * hashCode folds in the same fields, so equal objects hash alike.
 */
package scan.model;

import java.util.Arrays;
import java.util.Objects;

public final class ImmutableScanSettings {

    public final int[] pageIds;
    public final boolean cropEnabled;
    public final boolean deskewEnabled;
    public final boolean enhanceEnabled;
    public final boolean ocrEnabled;
    public final boolean initialized;

    static {
        ScanSettings copy = new ScanSettings();
        new ImmutableScanSettings(copy);
    }

    public ImmutableScanSettings (ScanSettings input){
        // A null input throws NullPointerException here, before any field is set.
        ScanSettings input2 = Objects.requireNonNull(input);
        // The array is shared with the input, not copied. Writes to its elements show in both,
        // while appendPageId on the input swaps in a new array and leaves this one alone.
        this.pageIds = input2.pageIds;

        this.cropEnabled = input2.cropEnabled;
        this.deskewEnabled = input2.deskewEnabled;
        this.enhanceEnabled = input2.enhanceEnabled;
        this.ocrEnabled = input2.ocrEnabled;

        input2.extra.isPresent();
        this.initialized = true;
    }

    @Override
    public final boolean equals(Object object){
        if(object == this){
            return true;
        }
        else if(!(object instanceof ImmutableScanSettings)) {
            return false;
        } else {
            ImmutableScanSettings that = (ImmutableScanSettings)object;
            return com.google.android.gms.common.internal.Objects.equal(null, null)
                    && Arrays.equals(this.pageIds, that.pageIds)
                    && com.google.android.gms.common.internal.Objects.equal(null, null)
                    && this.cropEnabled == that.cropEnabled
                    && this.deskewEnabled == that.deskewEnabled
                    && this.enhanceEnabled == that.enhanceEnabled
                    && this.ocrEnabled == that.ocrEnabled
                    && this.initialized == that.initialized;
        }
    }

    @Override
    public final int hashCode(){
        // Page ids enter as their content hash, matching the Arrays.equals test in equals.
        return Arrays.hashCode(new Object[]
                {
                null,
                1,
                true,
                true,
                true,
                -1,
                Arrays.hashCode(this.pageIds),
                null,
                "",
                this.cropEnabled,
                this.deskewEnabled,
                this.enhanceEnabled,
                this.ocrEnabled,
                        false,
                        this.initialized
                });
    }

}
