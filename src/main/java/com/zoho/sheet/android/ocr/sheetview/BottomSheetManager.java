/*
 * Operations for driving a bottom sheet that shows an image and cell details: visibility and
 * expansion changes, an integer state, and saving and restoring that state through a Bundle.
 */
package com.zoho.sheet.android.ocr.sheetview;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.zoho.sheet.android.tableview.model.CellMeta;

public interface BottomSheetManager {

    void expand();

    void collapse();

    void show();

    void hide();

    void dismiss();

    void reset();

    void setImage(Bitmap bitmap);

    void showCellDetails(CellMeta meta);

    void setState(int state);

    int getState();

    void saveState(Bundle outState);

    void restoreState(Bundle savedState);


}
