/*
 * One-argument callback that receives a selected CrmModule and acts according to the selector.
 * Selector 0 launches work on an IO-dispatcher scope with the module, the list activity and the
 * stored module name, then returns Unit without waiting. Any other selector hands the same module
 * name and module to the business card details screen and returns that call's result.
 */
package com.zoho.android.documentscanner.activities;

import coroutinescope.CoroutineScopeFactory;

import com.zoho.android.documentscanner.database.model.CrmModule;

import api.responsemeta.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Dispatchers;

public final class CrmModuleSelectAction implements Function1 {
    public final BaseActivity activity;
    public final String moduleName;
    public final int selector;

    public CrmModuleSelectAction(BaseActivity activity, String moduleName, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.moduleName = moduleName;
    }

    @Override
    public final Object invoke(Object o) {
        String targetModule = this.moduleName;
        BaseActivity activity = this.activity;
        int selector = this.selector;
        // The argument must be a CrmModule, or the cast throws before either branch runs.
        CrmModule module = (CrmModule) o;
        switch (selector){
            case 0:{
                int $stable = CrmModulesListActivity.$stable;
                CrmModulesListActivity targetActivity = (CrmModulesListActivity) activity;
                CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers.getIO()), null, null, new CrmModulesListActivity$setCrmModulesListAdapter$1$1(module, targetActivity, targetModule, null), 3);
                // Returned as soon as the launch is made, usually before the launched work has
                // finished.
                return Unit.INSTANCE;
            }
            default:{
                BusinessCardDetailsActivity targetActivity = (BusinessCardDetailsActivity) activity;
                return BusinessCardDetailsActivity.onCrmModuleSelected(targetActivity, targetModule, module);
            }
        }
    }
}
