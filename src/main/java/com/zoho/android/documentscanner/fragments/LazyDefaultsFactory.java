/*
 * Supplies default values for fragments' lazily created fields, each invoke building or returning
 * the one object chosen by the $r8$classId given at construction. The values include empty
 * ArrayLists, an empty HashMap, DocumentFilter built with a null argument, OCR and language
 * helpers, FileQualityShareSheet, LocalPrefs, the CloudServiceHelper singleton and Unit. Branches
 * that call a constructor return a new object on each call, so objects are shared only through
 * CloudServiceHelper.INSTANCE and Unit.INSTANCE.
 */
package com.zoho.android.documentscanner.fragments;

import android.content.Context;

import com.zoho.android.documentscanner.DocScanApplication;
import com.zoho.android.documentscanner.database.utils.CloudServiceHelper;
import com.zoho.android.documentscanner.database.utils.LanguageHelper;
import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper;
import com.zoho.android.documentscanner.fragments.settings.AutoUploadActivityManagerFragment;
import com.zoho.android.documentscanner.fragments.settings.AutoUploadSettingsFragment;
import com.zoho.android.documentscanner.fragments.settings.CloudServiceFragment;
import com.zoho.android.documentscanner.fragments.settings.OCRLanguageListFragment;
import com.zoho.android.documentscanner.services.share.FileQualityShareSheet;
import com.zoho.android.documentscanner.services.utils.LocalPrefs;
import com.zoho.android.documentscanner.utils.OcrLanguageUtils;

import filter.DocumentFilter;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class LazyDefaultsFactory implements Function0 {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ LazyDefaultsFactory(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids group by the fragment class each branch references: 0 DocumentListFragment, 1–3
        // PageEditFragment, 4–8 RemindersStatusFragment, 9–13 SignedDocumentsFragment, 14
        // SketchNoteFragment, 15–19 TaggedDocListFragment, 20–22 TextOcrServiceFragment, 23–24
        // TrashFragment, 25–28 settings fragments and the default OCRLanguageListFragment. Adding
        // an id means adding a case before the default.
        switch (this.$r8$classId) {
            case 0:
                DocumentListFragment.Companion companion = DocumentListFragment.Companion;
                return new ArrayList();
            case 1:
                PageEditFragment.Companion companion2 = PageEditFragment.Companion;
                return new OcrLanguageUtils();
            case 2:
                PageEditFragment.Companion companion3 = PageEditFragment.Companion;
                return new LanguageHelper();
            case 3:
                PageEditFragment.Companion companion4 = PageEditFragment.Companion;
                return new OcrLanguageHelper();
            case 4:
                int i = RemindersStatusFragment.$stable;
                // Ids 4 and 5 build the same kind of DocumentFilter, but each call creates its own
                // instance, so two fields filled this way never share filter state. The same
                // pairing repeats for ids 9/10, 15/16 and 23/24.
                return new DocumentFilter(null);
            case 5:
                int i2 = RemindersStatusFragment.$stable;
                return new DocumentFilter(null);
            case 6:
                int i3 = RemindersStatusFragment.$stable;
                // Ids 6 and 7 each return a fresh empty ArrayList; the raw type means callers
                // decide the element type.
                return new ArrayList();
            case 7:
                int i4 = RemindersStatusFragment.$stable;
                return new ArrayList();
            case 8:
                int i5 = RemindersStatusFragment.$stable;
                return new FileQualityShareSheet();
            case 9:
                int i6 = SignedDocumentsFragment.$stable;
                return new DocumentFilter(null);
            case 10:
                int i7 = SignedDocumentsFragment.$stable;
                return new DocumentFilter(null);
            case 11:
                int i8 = SignedDocumentsFragment.$stable;
                return new FileQualityShareSheet();
            case 12:
                int i9 = SignedDocumentsFragment.$stable;
                return new ArrayList();
            case 13:
                int i10 = SignedDocumentsFragment.$stable;
                return new ArrayList();
            case 14:
                SketchNoteFragment.Companion companion5 = SketchNoteFragment.Companion;
                // Id 14 creates nothing, and the caller receives the Unit singleton.
                return Unit.INSTANCE;
            case 15:
                int i11 = TaggedDocListFragment.$stable;
                return new DocumentFilter(null);
            case 16:
                int i12 = TaggedDocListFragment.$stable;
                return new DocumentFilter(null);
            case 17:
                int i13 = TaggedDocListFragment.$stable;
                return new ArrayList();
            case 18:
                int i14 = TaggedDocListFragment.$stable;
                return new ArrayList();
            case 19:
                int i15 = TaggedDocListFragment.$stable;
                return new FileQualityShareSheet();
            case 20:
                int i16 = TextOcrServiceFragment.$stable;
                return new OcrLanguageUtils();
            case 21:
                int i17 = TextOcrServiceFragment.$stable;
                // Id 21 is the only branch that yields a map, a new empty HashMap for
                // TextOcrServiceFragment.
                return new HashMap();
            case 22:
                int i18 = TextOcrServiceFragment.$stable;
                return new OcrLanguageHelper();
            case 23:
                TrashFragment.Companion companion6 = TrashFragment.Companion;
                return new DocumentFilter(null);
            case 24:
                TrashFragment.Companion companion7 = TrashFragment.Companion;
                return new DocumentFilter(null);
            case 25:
                int i19 = AutoUploadActivityManagerFragment.$stable;
                // Ids 25, 26 and 28 return the shared CloudServiceHelper.INSTANCE instead of
                // constructing one, so the three settings fragments work with the same helper
                // object.
                return CloudServiceHelper.INSTANCE;
            case 26:
                int i20 = AutoUploadSettingsFragment.$stable;
                return CloudServiceHelper.INSTANCE;
            case 27:
                int i21 = CloudServiceFragment.$stable;
                // Id 27 reads the application Context from DocScanApplication.Companion when
                // invoke runs, not when the factory is built, and wraps it in a new LocalPrefs.
                DocScanApplication.Companion.getClass();
                Context context = DocScanApplication.Companion.getContext();
                return new LocalPrefs(context);
            case 28:
                int i22 = CloudServiceFragment.$stable;
                return CloudServiceHelper.INSTANCE;
            // Any id outside 0–28 lands here and returns a new OcrLanguageHelper, the same type as
            // ids 3 and 22.
            default:
                int i23 = OCRLanguageListFragment.$stable;
                return new OcrLanguageHelper();
        }
    }
}
