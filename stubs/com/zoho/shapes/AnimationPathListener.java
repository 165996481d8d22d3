// Stand-in for the shapes renderer's animation path callback (com.zoho.shapes.AnimationPathListener),
// which the tree's BaseShapeView implements. The renderer is not in the tree.
package com.zoho.shapes;

import android.graphics.Path;

public interface AnimationPathListener {
    void setAnimationPath(Path path);
    void setAnimationAvailable(boolean isAnimationAvailable);
}
