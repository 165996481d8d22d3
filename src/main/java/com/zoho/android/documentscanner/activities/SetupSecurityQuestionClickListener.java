/*
 * Handles two buttons of the security question setup screen: kind 0 finishes with RESULT_CANCELED,
 * and any other kind opens the app lock screen to set the questions as a mandatory step, expecting
 * a result back.
 */
package com.zoho.android.documentscanner.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zoho.android.documentscanner.applock.AppLockActivity;
import com.zoho.android.documentscanner.applock.AppLockConstants;
import com.zoho.android.documentscanner.utils.DocScannerConstants;

public final class SetupSecurityQuestionClickListener implements View.OnClickListener {
    public final int kind;
    public final SetupSecurityQuestion target;
    public SetupSecurityQuestionClickListener(SetupSecurityQuestion target, int kind){this.kind=kind;this.target=target;}
    @Override public final void onClick(View v){switch(kind){ case 0:{target.setResult(Activity.RESULT_CANCELED);
            target.finish();}break;default:{Intent intent = new Intent(target, AppLockActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra(AppLockConstants.INSTANCE.getKEY_ACTION_TYPE(), AppLockConstants.INSTANCE.getACTION_SET_SECURITY_QUESTIONS());
            // The isMandatory extra tells the app lock screen that this setup cannot be skipped.
            intent.putExtra("isMandatory", true);
            // The result comes back to this activity's onActivityResult under
            // REQUEST_CODE_SET_SECURITY_QUESTIONS.
            target.startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_SET_SECURITY_QUESTIONS);
        }break;}}
}
