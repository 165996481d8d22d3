/*
 * Builds the crop screen from two nested composable bodies that share this class, selected by
 * variant. Variant 0 lays out a container whose content is a new instance with variant 1 and the
 * same image size, quad, crop option, view and display image. Variant 1 remembers a crop state,
 * registers a side effect built from the engine crop view and that state, and draws the crop
 * canvas centered.
 */
package com.zoho.android.documentscanner.scanengine;

import app.network.model.TaggedCallback;

import app.database.queries.ComposableHelper;

import app.db.query.ComposeEffects;
import app.db.query.Composer;
import app.db.query.ComposerEmpty;
import app.db.query.ComposerImpl;

import lambdas.ComposableLambdaFactory;

import com.zoho.scanner.engine.core.geometry.ImageSize;
import com.zoho.scanner.engine.core.geometry.Quad;
import com.zoho.scanner.engine.ui.crop.CropScreenKt;
import com.zoho.scanner.engine.ui.crop.CropState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import alignment.Alignments;

import images.BitmapDisplayImage;

public final class CropViewComposable implements Function2 {
    public final int variant;

    public final ImageSize imageSize;

    public final Quad quad;

    public final int cropOption;

    public final EngineCropView cropView;

    public final BitmapDisplayImage displayImage;

    public CropViewComposable(ImageSize imageSize, Quad quad, int cropOption, EngineCropView engineCropView, BitmapDisplayImage bitmapDisplayImage, int variant) {
        this.variant = variant;
        this.imageSize = imageSize;
        this.quad = quad;
        this.cropOption = cropOption;
        this.cropView = engineCropView;
        this.displayImage = bitmapDisplayImage;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                // changed is false only when the low two bits are exactly 2: flags 2 give false,
                // while flags 0, 1 or 3 give true; bit 0 alone is passed on as the force flag.
                boolean changed = (changedFlags & 3) != 2;
                int forceFlag = changedFlags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // When the composer reports that the body may be skipped, skipCurrentGroup keeps
                // the content emitted earlier instead of rebuilding the layout.
                if (composerImpl.shouldExecute(forceFlag, changed)) {
                    BitmapDisplayImage bitmapDisplayImage = this.displayImage;
                    // A fresh instance with variant 1 carries the same five values into the layout
                    // content, so the real crop drawing happens in the default branch below.
                    ComposableHelper.layout(null, null, null, ComposableLambdaFactory.create(833825266, new CropViewComposable(this.imageSize, this.quad, this.cropOption, this.cropView, bitmapDisplayImage, 1), composer), composer, 3072, 7);
                } else {
                    composerImpl.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int changedFlags2 = (Integer) obj2;
                boolean changed2 = (changedFlags2 & 3) != 2;
                int forceFlag2 = changedFlags2 & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(forceFlag2, changed2)) {
                    Quad quad = this.quad;
                    // The same quad is passed in both quad positions, so the remembered crop state
                    // starts from it in each.
                    CropState rememberCropState = CropScreenKt.rememberCropState(this.imageSize, quad, quad, this.cropOption, composer2, 0, 0);
                    EngineCropView engineCropView = this.cropView;
                    // The single | rather than || makes both changedKey calls run every time, so
                    // the crop state key is still checked when the view key already reports a
                    // change.
                    boolean changedKey = composerImpl2.changedKey(engineCropView) | composerImpl2.changedKey(rememberCropState);
                    Object nextSlot = composerImpl2.nextSlot();
                    // Recreate the callback only when the view or crop state changed
                    if (changedKey || nextSlot == ComposerEmpty.EMPTY) {
                        // The callback is stored in the composer slot, so later passes reuse the
                        // same object until the view or crop state key changes.
                        nextSlot = new TaggedCallback(20, engineCropView, rememberCropState);
                        composerImpl2.updateValue(nextSlot);
                    }
                    ComposeEffects.sideEffect((Function0) nextSlot, composer2);
                    // The canvas reads the same remembered crop state that the stored callback
                    // received.
                    CropScreenKt.CropCanvas(rememberCropState, this.displayImage, Alignments.CENTER, false, composer2, CropState.$stable | 0 | 384, 8);
                } else {
                    composerImpl2.skipCurrentGroup();
                }
                return Unit.INSTANCE;
        }
    }
}
