// Stand-in for the shapes SDK's read-only layout (com.zoho.shapes.EtchedArea): a FrameLayout that
// holds shape views. The renderer is not in the tree.
package com.zoho.shapes;

import android.content.Context;
import android.widget.FrameLayout;

public class EtchedArea extends FrameLayout {
    public EtchedArea(Context context) {
        super(context);
    }
}
