/*
 * Adapts five handlers of ZSSDKFieldsEditActivity to one Kotlin Function1 type. The selector fixed
 * at construction decides which handler receives the argument, and every branch returns Unit.
 */
package com.zoho.sign.sdk.editor;

import com.zoho.sign.sdk.extension.CheckboxGroupConditionType;
import com.zoho.sign.sdk.network.domainmodel.DomainUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FieldsEditCallback implements Function1 {
    public final int selector;
    public final ZSSDKFieldsEditActivity target;

    public FieldsEditCallback(ZSSDKFieldsEditActivity zSSDKFieldsEditActivity, int i) {
        this.selector = i;
        this.target = zSSDKFieldsEditActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ZSSDKFieldsEditActivity zSSDKFieldsEditActivity = this.target;
        // The argument is cast to the type the chosen handler needs: String for 0 and 1,
        // CheckboxGroupConditionType for 2, DomainUser for 3, and Integer for any other selector.
        // A value of another type throws ClassCastException.
        switch (this.selector) {
            case 0:
                ZSSDKFieldsEditActivity.updateDateFormat(zSSDKFieldsEditActivity, (String) obj);
                return Unit.INSTANCE;
            case 1:
                ZSSDKFieldsEditActivity.updateFieldName(zSSDKFieldsEditActivity, (String) obj);
                return Unit.INSTANCE;
            case 2:
                zSSDKFieldsEditActivity.onCheckboxGroupConditionChanged((CheckboxGroupConditionType) obj);
                return Unit.INSTANCE;
            case 3:
                ZSSDKFieldsEditActivity.onUserLoaded(zSSDKFieldsEditActivity, (DomainUser) obj);
                return Unit.INSTANCE;
            default:
                ZSSDKFieldsEditActivity.selectFontColor(zSSDKFieldsEditActivity, (Integer) obj);
                return Unit.INSTANCE;
        }
    }
}
