/*
 * Supplies dialog parts for a cloud service activity as a zero-argument function selected by
 * variant. Variant 0 returns a new AlertDialog builder on the activity, variant 1 inflates a
 * layout resource with no parent and returns its root view, and other variants inflate the same
 * layout and bind it to a NewFolderAlertBinding. The binding path checks each required child in
 * turn and throws if one is absent.
 */
package com.zoho.android.documentscanner.services;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.android.documentscanner.databinding.NewFolderAlertBinding;

import androidx.viewbinding.ViewBindings;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function0;

public final class CloudBaseServiceFactory implements Function0 {
    public final int variant;

    public final CloudBaseServiceActivity activity;

    public CloudBaseServiceFactory(CloudBaseServiceActivity cloudBaseServiceActivity, int variant) {
        this.variant = variant;
        this.activity = cloudBaseServiceActivity;
    }

    @Override
    public final Object invoke() {
        CloudBaseServiceActivity cloudBaseServiceActivity = this.activity;
        switch (this.variant) {
            case 0:
                int stableFlags = CloudBaseServiceActivity.$stable;
                // A theme argument of 0 lets the builder resolve the alert dialog theme from the
                // activity's own theme.
                return new AlertDialog.Builder(cloudBaseServiceActivity, 0);
            case 1:
                int stableFlags2 = CloudBaseServiceActivity.$stable;
                // With a null root, layout params declared on the layout's top element are ignored
                // until the view is added to a parent.
                return cloudBaseServiceActivity.getLayoutInflater().inflate(2131558862, null);
            default:
                int stableFlags3 = CloudBaseServiceActivity.$stable;
                LayoutInflater layoutInflater = cloudBaseServiceActivity.getLayoutInflater();
                View inflate = layoutInflater.inflate(2131558862, null, false);
                // missingId always holds the ID of the child about to be looked up, so the error
                // names the first child that was not found.
                int missingId = 2131362462;
                AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, 2131362462);
                if (appCompatButton != null) {
                    missingId = 2131363275;
                    TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, 2131363275);
                    if (textInputEditText != null) {
                        missingId = 2131364761;
                        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, 2131364761);
                        if (textInputLayout != null) {
                            // All three children were found; the root cast throws
                            // ClassCastException if the layout's top view is not a RelativeLayout.
                            return new NewFolderAlertBinding((RelativeLayout) inflate, appCompatButton, textInputEditText, textInputLayout);
                        }
                    }
                }
                // For example, if the button is found but the text field is not, missingId was
                // last set to the text field's ID, so the message names that resource.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
    }
}
