/*
 * Builds one object from a fixed menu, chosen by the integer given at construction, so one
 * Function0 class can back many lazy or supplier slots. Most codes construct a new object on every
 * invoke, and invoke itself caches nothing, so a caller that wants one shared instance must keep
 * the result. Codes 22 to 25 delegate to static factories on TranslateActivity. Any code outside 0
 * to 28 falls to the default branch.
 */
package com.zoho.android.documentscanner.services.utils;

import com.google.gson.Gson;

import android.os.Handler;

import com.zoho.android.documentscanner.DocScanApplication;
import com.zoho.android.documentscanner.database.utils.DocumentHelper;
import com.zoho.android.documentscanner.database.utils.FolderHelper;
import com.zoho.android.documentscanner.database.utils.LanguageHelper;
import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper;
import com.zoho.android.documentscanner.database.utils.PageHelper;
import com.zoho.android.documentscanner.helpers.ReorderIndexHelper;
import com.zoho.android.documentscanner.services.zworkdrive.ZoHoWorkDriveServiceActivityCloud;
import com.zoho.android.documentscanner.size.FileSizeCalculationManager;
import com.zoho.android.documentscanner.translate.TranslateActivity;
import com.zoho.android.documentscanner.utils.AppPreferences;
import com.zoho.android.documentscanner.utils.UserPreferences;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Stack;

import kotlin.jvm.functions.Function0;

public final class UtilsFactory implements Function0 {
    /**
     * Fixed selector read on every invoke; it never changes after construction, so one instance
     * always yields the same kind of object.
     */
    public final int type;

    public UtilsFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        // Several codes share a product: 5, 10, 11, 13 and 16 each give a DocumentHelper, and 7,
        // 26 and 28 each give a Gson. Changing one code's branch does not affect the others.
        switch (this.type) {
            case 0:
                return new DataEncryption();
            case 1:
                int i = ZoHoWorkDriveServiceActivityCloud.$stable;
                return new ArrayList();
            case 2:
                int i2 = ZoHoWorkDriveServiceActivityCloud.$stable;
                return new Stack();
            case 3:
                // The no-argument Handler binds to the Looper of the calling thread, so code 3
                // must be invoked on a thread that has one, such as the main thread, or the
                // constructor throws.
                return new Handler();
            case 4:
                FileSizeCalculationManager.Companion companion = FileSizeCalculationManager.Companion;
                // The pattern 0.00 always prints exactly two fraction digits, so 0.5 becomes 0.50
                // and 3 becomes 3.00. The decimal separator follows the default locale.
                return new DecimalFormat("0.00");
            case 5:
                FileSizeCalculationManager.Companion companion2 = FileSizeCalculationManager.Companion;
                return new DocumentHelper();
            case 6:
                FileSizeCalculationManager.Companion companion3 = FileSizeCalculationManager.Companion;
                return new PageHelper();
            case 7:
                FileSizeCalculationManager.Companion companion4 = FileSizeCalculationManager.Companion;
                return new Gson();
            case 8:
                return new FolderHelper();
            case 9:
                return new FolderHelper();
            case 10:
                return new DocumentHelper();
            case 11:
                return new DocumentHelper();
            case 12:
                return new OcrLanguageHelper();
            case 13:
                return new DocumentHelper();
            case 14:
                return new PageHelper();
            case 15:
                return new ReorderIndexHelper();
            case 16:
                return new DocumentHelper();
            case 17:
                DocScanApplication.Companion.getClass();
                // Codes 17 to 19 each wrap the context returned by
                // DocScanApplication.Companion.getContext() in a new preferences object. The
                // preceding getClass call throws if the companion is null.
                return new LocalPrefs(DocScanApplication.Companion.getContext());
            case 18:
                DocScanApplication.Companion.getClass();
                return new AppPreferences(DocScanApplication.Companion.getContext());
            case 19:
                DocScanApplication.Companion.getClass();
                return new UserPreferences(DocScanApplication.Companion.getContext());
            case 20:
                return new LanguageHelper();
            case 21:
                return new OcrLanguageHelper();
            case 22:
                // What codes 22 to 25 return, and whether the result is shared between calls, is
                // decided inside the TranslateActivity factories.
                return TranslateActivity.createTranslator();
            case 23:
                return TranslateActivity.createLanguageIdentifier();
            case 24:
                return TranslateActivity.createModelManager();
            case 25:
                return TranslateActivity.createDownloadConditions();
            case 26:
                return new Gson();
            case 27:
                return new PageHelper();
            case 28:
                return new Gson();
            // An unmatched code, such as 29 or -1, does not fail; it returns a new PageHelper.
            default:
                return new PageHelper();
        }
    }
}
