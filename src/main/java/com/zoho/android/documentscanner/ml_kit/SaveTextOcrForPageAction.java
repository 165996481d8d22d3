/*
 * Receives an OCR text result and launches a coroutine on the stored detection object that carries
 * the result, the detection object and the stored file detail; invoke returns Unit so the class
 * fits a one-argument Kotlin function slot.
 */
package com.zoho.android.documentscanner.ml_kit;

import com.zoho.android.documentscanner.services.FileDetail;

import api.responsemeta.CoroutineLauncher;

import ocr.TextResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SaveTextOcrForPageAction implements Function1 {
    public final GMlKitOcrDetection detection;

    public final FileDetail fileDetail;

    public SaveTextOcrForPageAction(GMlKitOcrDetection gMlKitOcrDetection, FileDetail fileDetail) {
        this.detection = gMlKitOcrDetection;
        this.fileDetail = fileDetail;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast assumes the caller always passes a TextResult; any other argument type throws
        // ClassCastException before anything is launched.
        TextResult textResult = (TextResult) obj;
        FileDetail fileDetail = this.fileDetail;
        GMlKitOcrDetection gMlKitOcrDetection = this.detection;
        CoroutineLauncher.launch(gMlKitOcrDetection, null, null, new GMlKitOcrDetection$saveTextOcrForPage$1$1(textResult, gMlKitOcrDetection, fileDetail, null), 3);
        return Unit.INSTANCE;
    }
}
