package api.jsonfactory;

import com.dropbox.core.util.LangUtil;

/** Dropbox SDK: the unchecked exception for a failure that cannot happen (e.g. I/O on a string). */
public final class W4_2 {
    private W4_2() {}

    public static RuntimeException a(String message, Throwable cause) {
        return LangUtil.mkAssert(message, cause);
    }
}
