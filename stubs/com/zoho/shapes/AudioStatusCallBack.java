// Stand-in for the shapes SDK's audio request callback (com.zoho.shapes.AudioStatusCallBack): the
// headers a shape's audio stream is fetched with.
package com.zoho.shapes;

import java.util.HashMap;

public interface AudioStatusCallBack {
    void onSuccess(HashMap<String, String> headers);
}
