/*
 * Reports the first selected entry of a language list held in a Compose state. It filters the list
 * by isSelected in its original order and passes the first match to onSelected, or null when
 * nothing is selected. kind 0 treats the elements as OcrLanguage; any other kind treats them as
 * Language.
 */
package com.zoho.android.documentscanner.compose.views.settings;

import androidx.compose.runtime.MutableState;

import com.zoho.android.documentscanner.database.model.Language;
import com.zoho.android.documentscanner.database.model.OcrLanguage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectedItemLambda implements Function0 {
    /**
     * Must match the element type of the list in the state. A mismatch fails with
     * ClassCastException at the isSelected cast.
     */
    public final int kind;
    public final Function1 onSelected;
    public final MutableState languages;

    public SelectedItemLambda(Function1 function1, MutableState mutableState, int i) {
        this.kind = i;
        this.onSelected = function1;
        this.languages = mutableState;
    }

    @Override
    public final Object invoke() {
        Function1 function1 = this.onSelected;
        switch (this.kind) {
            case 0:
                // The state is read on each invocation, so the current list is used rather than
                // the one present at construction. A null value fails at iterator().
                Iterable iterable = (List) this.languages.getValue();
                ArrayList destination = new ArrayList();
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    Object element = it.next();
                    if (((OcrLanguage) element).isSelected()) {
                        destination.add(element);
                    }
                }
                // An empty result becomes null so that get(0) is never called on an empty list.
                // For example, [A unselected, B selected, C selected] gives [B, C], and B is
                // passed on.
                List translatableLanguages = destination.isEmpty() ? null : destination;
                function1.invoke(translatableLanguages != null ? (OcrLanguage) translatableLanguages.get(0) : null);
                return Unit.INSTANCE;
            default:
                Iterable iterable2 = (List) this.languages.getValue();
                ArrayList destination2 = new ArrayList();
                Iterator it2 = iterable2.iterator();
                while (it2.hasNext()) {
                    Object element2 = it2.next();
                    if (((Language) element2).isSelected()) {
                        destination2.add(element2);
                    }
                }
                List translatableLanguages2 = destination2.isEmpty() ? null : destination2;
                // Same rule as the OcrLanguage branch: the first selected Language in list order,
                // or null if none is selected.
                function1.invoke(translatableLanguages2 != null ? (Language) translatableLanguages2.get(0) : null);
                return Unit.INSTANCE;
        }
    }
}
