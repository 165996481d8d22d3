/*
 * Acts as a Kotlin Function0 provider that makes one dependency per invoke, chosen by the type
 * fixed at construction. Most types return a new instance, such as lists, helpers, a share sheet,
 * filters, a main-looper Handler or decode-bounds options. Type 2 returns the shared
 * DocumentHelper singleton, and types 3 to 9 and 12 to 20 return Unit. Negative types and types
 * above 28 fall to the default and get a FileQualityShareSheet, the same as type 11.
 */
package com.zoho.android.documentscanner.activities.merge;

import camera.CameraViewState;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zoho.android.documentscanner.DocScanApplication;
import com.zoho.android.documentscanner.database.utils.DocumentHelper;
import com.zoho.android.documentscanner.services.share.FileQualityShareSheet;
import com.zoho.android.documentscanner.services.utils.LocalPrefs;
import com.zoho.android.documentscanner.utils.DisplayUtils;
import com.zoho.android.documentscanner.utils.OcrLanguageUtils;

import java.util.ArrayList;

import filter.DocumentFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MergeDependencyFactory implements Function0 {
    // Selects which dependency is created
    public final int type;

    /**
     * There is no range check; an unknown type is not an error and simply yields the default share
     * sheet.
     */
    public MergeDependencyFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        Object obj;
        switch (this.type) {
            case 1:
                return new ArrayList();
            case 2:
                return DocumentHelper.INSTANCE;
            case 10:
                return new OcrLanguageUtils();
            case 11:
                FileQualityShareSheet sheet = new FileQualityShareSheet();
                return sheet;
            case 21:
                return new DisplayUtils();
            case 22:
                // A Handler bound to the main looper runs its posted work on the main thread,
                // whichever thread called invoke.
                Looper mainLooper = Looper.getMainLooper();
                return new Handler(mainLooper);
            case 23:
                // With inJustDecodeBounds set, BitmapFactory fills only the image size into these
                // options and returns no bitmap, so an image can be measured before it is loaded.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // This is the only case that breaks instead of returning; the options reach the
                // caller through the final return.
                obj = options;
                break;
            case 24:
                return new CameraViewState();
            case 25:
            case 26:
                return new ArrayList();
            case 27:
            case 28:
                DocumentFilter documentFilter = new DocumentFilter(null);
                return documentFilter;
            case 0: {
                Context appContext = DocScanApplication.Companion.getContext();

                LocalPrefs localPrefs = new LocalPrefs(appContext);
                return localPrefs;
            }
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
                return Unit.INSTANCE;
            default:
                return new FileQualityShareSheet();
        }

        return obj;
    }
}
