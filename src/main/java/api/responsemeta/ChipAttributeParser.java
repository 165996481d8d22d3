package api.responsemeta;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.material.drawable.DrawableUtils;

/** Material: the attributes of the first tag with the name in an XML resource. */
public final class ChipAttributeParser {
    private ChipAttributeParser() {}

    public static AttributeSet createAttributeSet(Context context, CharSequence startTag, int xmlId) {
        return DrawableUtils.parseDrawableXml(context, xmlId, startTag);
    }
}
