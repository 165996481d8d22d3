/*
 * Packs three deferred jobs into one zero-argument function, picked by variant. Variant 0 runs a
 * stored task and records its failure, or null on success, in a shared Throwable array at the
 * given index, so callers can run several tasks and inspect the array afterwards. Variant 1 builds
 * index element descriptors, each named from a serial name and one element name. Other variants
 * hand the target connection, index and list to Http2Connection.D and return its result.
 */
package com.zoho.android.documentscanner.scanengine;

import descriptor.DescriptorFlags;

import descriptor.SerialDescriptor;

import holder.SerialDescriptorHolder;

import api.jsonfactory.SerialDescriptorFactory;

import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.Http2Connection;

public final class DeferredScanTask implements Function0 {
    public final int variant;

    public final Object target;

    public final int index;

    public final Object payload;

    public DeferredScanTask(Object target, int index, Object payload, int variant) {
        this.variant = variant;
        this.index = index;
        this.target = target;
        this.payload = payload;
    }

    /**
     * This constructor always selects variant 1, where index is the element count and target is
     * the serial name.
     */
    public DeferredScanTask(int index, String target, SerialDescriptorHolder serialDescriptorHolder) {
        this.variant = 1;
        this.index = index;
        this.target = target;
        this.payload = serialDescriptorHolder;
    }

    @Override
    public final Object invoke() {
        Object payload = this.payload;
        int index = this.index;
        Object target = this.target;
        switch (this.variant) {
            case 0:
                // Runs the task and stores its failure, or null, in the given slot
                Function0 function0 = (Function0) payload;
                int stableFlags = CapturedImage.$stable;
                try {
                    Result.Companion companion = Result.Companion;
                    // The task's own return value is wrapped and then dropped; only the failure is
                    // read below.
                    payload = Result.constructor_impl(function0.invoke());
                } catch (Throwable th) {
                    Result.Companion companion2 = Result.Companion;
                    payload = Result.constructor_impl(ResultKt.createFailure(th));
                }
                // exceptionOrNull yields null on success, so a slot set to null means the task
                // completed without throwing.
                Throwable failure = Result.exceptionOrNull_impl(payload);
                ((Throwable[]) target)[index] = failure;
                return Unit.INSTANCE;
            case 1:
                SerialDescriptorHolder serialDescriptorHolder = (SerialDescriptorHolder) payload;
                // index must not exceed the length of elementNames or the loop throws; with index
                // 0 an empty array is returned.
                SerialDescriptor[] serialDescriptorArr = new SerialDescriptor[index];
                int i = 0;
                while (i < index) {
                    // For example, serial name Doc and element name page give the child name
                    // Doc.page; each child gets an empty array of sub-descriptors.
                    serialDescriptorArr[i] = SerialDescriptorFactory.build((String) target + "." + serialDescriptorHolder.elementNames[i], DescriptorFlags.ELEMENT_KIND, new SerialDescriptor[0]);
                    i++;
                }
                return serialDescriptorArr;
            default:
                return Http2Connection.D((Http2Connection) target, index, (List) payload);
        }
    }
}
