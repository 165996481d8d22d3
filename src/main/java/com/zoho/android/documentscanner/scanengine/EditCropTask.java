/*
 * Holds two jobs as a zero-argument function chosen by variant. Variant 0 rotates the image file
 * at the given path, passing the flag to the rotation, and records any thrown failure, or null, at
 * the index slot of a shared Throwable array. Other variants pass the connection, index, list and
 * flag to Http2Connection.L0 and return what it gives.
 */
package com.zoho.android.documentscanner.scanengine;

import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.Http2Connection;

public final class EditCropTask implements Function0 {
    public final int variant;

    public final Object target;

    public final int index;

    public final Object payload;

    public final boolean flag;

    public EditCropTask(Object target, int index, Object payload, boolean flag, int variant) {
        this.variant = variant;
        this.target = target;
        this.index = index;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        boolean flag = this.flag;
        Object payload = this.payload;
        int index = this.index;
        Object target = this.target;
        switch (this.variant) {
            case 0:
                // Runs the crop edit and stores its failure, or null, in the given slot
                String imagePath = (String) payload;
                EditCrop editCrop = EditCrop.INSTANCE;
                try {
                    Result.Companion companion = Result.Companion;
                    editCrop.getClass();
                    EditCrop.rotateImageFile(imagePath, flag);
                    // Success is recorded as Unit, so exceptionOrNull returns null and the slot is
                    // overwritten with null rather than left unchanged.
                    payload = Result.constructor_impl(Unit.INSTANCE);
                } catch (Throwable th) {
                    Result.Companion companion2 = Result.Companion;
                    payload = Result.constructor_impl(ResultKt.createFailure(th));
                }
                Throwable failure = Result.exceptionOrNull_impl(payload);
                ((Throwable[]) target)[index] = failure;
                return Unit.INSTANCE;
            default:
                return Http2Connection.L0((Http2Connection) target, index, (List) payload, flag);
        }
    }
}
