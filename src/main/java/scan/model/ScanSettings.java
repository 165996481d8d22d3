/*
 * Mutable settings that start with page id 101 and all four flags on. appendPageId and reset
 * return this for chaining, and build snapshots the current state.
 */
package scan.model;

import java.util.Optional;

public final class ScanSettings {

    public int[] pageIds;
    public boolean cropEnabled;
    public boolean deskewEnabled;
    public boolean enhanceEnabled;
    public boolean ocrEnabled;
    public final Optional extra = Optional.empty();

    public ScanSettings () {
        pageIds = new int[1];
        pageIds[0] = 101;

        cropEnabled = true;
        deskewEnabled = true;
        enhanceEnabled = true;
        ocrEnabled = true;

    }

    // Replaces the page ids with the given ones, followed by 102.
    public final ScanSettings appendPageId(int... ids){
        // Example: appendPageId(5, 7) gives {5, 7, 102}, and with no ids it gives {102}.
        int[] temp = new int[ids.length + 1];
        System.arraycopy(ids, 0, temp, 0, ids.length);
        temp[temp.length-1] = 102;
        this.pageIds = temp;
        return this;
    }

    /**
     * Turns every flag back on and keeps the page ids.
     */
    public final ScanSettings reset(){
        cropEnabled = true;
        deskewEnabled = true;
        enhanceEnabled = true;
        ocrEnabled = true;
        return this;
    }

    /** The settings as they stand now, fixed. */
    public final ImmutableScanSettings build(){
        return new ImmutableScanSettings(this);
    }

}
