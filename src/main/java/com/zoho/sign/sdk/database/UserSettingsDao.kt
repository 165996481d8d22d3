package com.zoho.sign.sdk.database

import androidx.lifecycle.LiveData

interface UserSettingsDao {
    fun insertSettings(settings: DatabaseUserSettings)

    fun getSettings(): DatabaseUserSettings?

    fun observeSettings(): LiveData<DatabaseUserSettings?>

    /**
     * Many adjacent parameters are Boolean, so a call with two arguments swapped still compiles.
     * Named arguments keep each flag with its column.
     */
    fun updateSettingsFlags(
        maxUsersDocument: Boolean,
        maxRecipientNo: Boolean,
        maxRecipientPerFolder: Boolean,
        allowReassignRecipient: Boolean,
        maxFieldNo: Int,
        disclosuresEnabled: Boolean,
        fieldExtractorLite: String?,
        fieldExtractorPre: String?,
        fieldExtractorFull: String?,
        selfieVerifyEnabled: Boolean,
        smsAuthEnabled: Boolean
    )

    /**
     * The credit limits and used count are all Int and sit side by side, so the same
     * swapped-argument risk applies.
     */
    fun updateSettingsLimits(
        zAiCreditLimit: Int,
        zAiCreditsUsed: Int,
        zAIEnabled: Boolean,
        requestZAIEnabled: Boolean,
        generateSubmitFormEnabled: Boolean,
        generateTemplateEnabled: Boolean,
        uploadDocumentEnabled: Boolean,
        textTranslationEnabled: Boolean,
        textSummarizerEnabled: Boolean,
        zAiGenerateSubmitCreditLimit: Int,
        zAiGenerateTemplateCreditLimit: Int,
        zAiUploadCreditLimit: Int,
        zAiTextTranslationCreditLimit: Int,
        zAiTextSummarizerCreditLimit: Int,
        emailBasedForegroundSignEnabled: Boolean,
        emailBasedBulkSignEnabled: Boolean,
        idBasedForegroundSignEnabled: Boolean
    )
}
