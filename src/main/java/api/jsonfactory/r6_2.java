package api.jsonfactory;

import androidx.work.Data;

/** WorkManager: serializes the input Data, which throws when it is over the size limit. */
public final class r6_2 {
    private r6_2() {}

    public static byte[] b(Data data) {
        return Data.toByteArrayInternalV1(data);
    }
}
