/*
 * Turns a list-screen selection or a yes/no result into an action on the owning activity, with
 * kind choosing both the expected owner type and the expected value type. A mismatched owner or
 * value makes the cast throw. Kinds 0 and 1 hand their work to a new IO coroutine and return at
 * once. Kind 4 and the fallback branch return the choice to the calling activity and close the
 * screen.
 */
package com.zoho.android.documentscanner.activities

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.zoho.android.documentscanner.database.model.BusinessCardLanguage
import com.zoho.android.documentscanner.database.model.CrmOrganization
import com.zoho.android.documentscanner.database.model.OcrLanguage
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CloudServiceListLambda(val owner: AppCompatActivity, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when(kind) {
            0 -> {
                // The selection runs off the main thread, so invoke returns Unit before
                // selectLanguage finishes.
                CoroutineScope(Dispatchers.IO).launch {
                    (owner as BusinessCardLanguageListActivity).selectLanguage(value as BusinessCardLanguage)
                }
                return Unit
            }
            // A null organization is accepted here, unlike kind 3.
            1 -> {
                CoroutineScope(Dispatchers.IO).launch {
                    (owner as CrmOrganizationsListActivity).selectOrganization(value as CrmOrganization?)
                }
                return Unit
            }
            2 -> {
                val granted = value as Boolean
                // Only a true result clears the scope-enhancement flag; false leaves the stored
                // preference as it was.
                if (granted) {
                    LocalPrefs(owner as BaseActivity).setScopeEnhancementNeeded(false)
                }
                return Unit
            }
            3 -> return (owner as BusinessCardDetailsActivity).onCrmOrganizationSelected(value as com.zoho.android.documentscanner.database.model.CrmOrganization)
            4 -> {
                val country = value as String
                val activity = owner as CountryListActivity
                // The caller reads the chosen country from the selectedCountry extra.
                activity.setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("selectedCountry", country)
                )
                activity.finish()
                return Unit
            }
            5 -> {
                val agreed = value as Boolean
                if (agreed) {
                    (owner as DocumentListActivity).subscriptionManager.setPremiumPlanForZohoUsers()
                }
                return Unit
            }
            else -> {
                // Every kind other than 0 to 5 lands here, so the value must be an OcrLanguage.
                val language = value as OcrLanguage
                Log.d("LanguageSelection", "Selected language: ${language.languageName}")
                val resultIntent = Intent().apply {
                    putExtra("selected_language", language.languageName)
                    // The language code is sent as its string form.
                    putExtra("selected_language_code", language.languageCode.toString())
                }
                val activity = owner as LanguageSelectionActivity
                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
                return Unit
            }
        }
    }
}
