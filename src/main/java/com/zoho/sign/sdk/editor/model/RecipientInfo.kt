/*
 * Describes one recipient of a request: identity, contact, role, verification, signing order and
 * fields. The primary constructor sets only id and name. Of the two secondary constructors, one
 * takes an already chosen VerificationType and numeric role, and the other maps string action and
 * verification types to those values. Fields are kept in two shapes: DomainField values in
 * recipientFields, reachable through fields and filled by setField and setFields, and
 * RecipientFieldInfo values in fieldInfos.
 */
package com.zoho.sign.sdk.editor.model

import androidx.annotation.Keep

import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.VerificationType
import com.zoho.sign.sdk.network.domainmodel.DomainField
import com.zoho.sign.sdk.network.domainmodel.DomainResumeSigning
import com.zoho.sign.sdk.network.domainmodel.DomainSignerGroup

@Keep
data class RecipientInfo(
    var recipientId: String? = null,
    var recipientName: String? = null
) {

    var privateMessage:String? = null
    var verificationType: VerificationType = VerificationType.NONE
    /**
     * The numeric-role constructor derives this from whether the type is NONE, while the string
     * constructor copies the flag it is given.
     */
    var isVerificationRequired: Boolean = false
    var email: String? = null
    /**
     * Defaults to 0, the same value the string constructor gives a SIGN action.
     */
    var role: Int = 0
    var actionId: String? = null

    var signingGroup: DomainSignerGroup? = null
    var status: String? = null
    var isSigningGroup: Boolean = false
    var actionType: String? = null
    /**
     * Stays -1 until a secondary constructor sets an order.
     */
    var signingOrder: Int = -1
    var inPersonName: String? = null
    var inPersonEmail: String? = null
    var isHost: Boolean = false
    var actionIdOfWitnessFor: String? = null
    var nameOfWitnessFor: String? = null
    var isSubAction: Boolean = false
    var recipientFields:MutableMap<Int, DomainField?> = mutableMapOf()
    /**
     * Returns the same map object as recipientFields, so changes made through either name are
     * shared.
     */
    val fields: MutableMap<Int, DomainField?>
        get() {
            return recipientFields
        }
    /** The fields as the older editor view model (SignSDKDocumentEditorViewModel) keeps them. */
    var fieldInfos: MutableMap<Int, RecipientFieldInfo> = linkedMapOf()

    /**
     * Verification counts as required exactly when the given type is not NONE, and
     * verificationValue defaults to an empty string.
     */
    constructor(
        name: String?,
        email: String?,
        role: Int,
        privateMessage: String?,
        verificationType: VerificationType,
        verificationValue: String = "",
        recipientId: String?,
        status: String?,
        isSigningGroup: Boolean = false,
        type: String?,
        actionId: String?,
        signingGroup: DomainSignerGroup? = null,
        order: Int,
        inPersonName: String?,
        inPersonEmail: String?,
        isHost: Boolean
    ) : this(recipientId, name) {
        this.privateMessage = privateMessage
        this.verificationType = verificationType
        // Property initializers, including later ones such as verificationCode, run during the
        // delegated primary call. Assignments in this body therefore are not reset to their
        // defaults.
        this.verificationCode = verificationValue
        this.isVerificationRequired = verificationType != VerificationType.NONE
        this.email = email
        this.role = role
        this.actionId = actionId
        this.signingGroup = signingGroup
        this.status = status
        this.isSigningGroup = isSigningGroup
        this.actionType = type
        this.signingOrder = order
        this.inPersonName = inPersonName
        this.inPersonEmail = inPersonEmail
        this.isHost = isHost
    }

    /**
     * Takes the action and verification types as strings and turns them into role and
     * verificationType.
     */
    constructor(
        name: String?,
        email: String?,
        actionType: String,
        privateMessage: String?,
        verifyType: String?,
        verifyValue: String = "",
        recipientId: String?,
        status: String?,
        isSigningGroup: Boolean = false,
        actionId: String?,
        signingGroup: DomainSignerGroup? = null,
        isVerificationReqd: Boolean,
        signingOrder: Int,
        inPersonName: String?,
        inPersonEmail: String?,
        isHost: Boolean,
        actionIdOfWitnessFor: String? = null,
        nameOfWitnessFor: String? = null,
        isSubAction: Boolean = false
    ) : this(recipientId, name) {
        this.privateMessage = privateMessage
        // When isVerificationReqd is false the type is NONE whatever verifyType says. Otherwise
        // verifyType is matched against each type's string, and an unknown string also gives NONE
        // while isVerificationRequired still becomes true.
        this.verificationType =
            if (isVerificationReqd) if (verifyType == VerificationType.EMAIL.type) VerificationType.EMAIL else if (verifyType == VerificationType.OFFLINE.type) VerificationType.OFFLINE else if (verifyType == VerificationType.SMS.type) VerificationType.SMS else if (verifyType == VerificationType.WHATSAPP.type) VerificationType.WHATSAPP else if (verifyType == VerificationType.KBA.type) VerificationType.KBA else VerificationType.NONE else VerificationType.NONE
        this.isVerificationRequired = isVerificationReqd
        this.verificationCode = verifyValue
        this.email = email
        // SIGN maps to 0, INPERSONSIGN to 2, APPROVER to 3, WITNESSSIGN to 4, WITNESS to 5 and
        // MANAGE to 6. Any other action string, including an unrecognised one, gives 1.
        this.role = if (actionType == ActionType.SIGN.type) 0 else if (actionType == ActionType.INPERSONSIGN.type) 2 else if (actionType == ActionType.APPROVER.type) 3 else if (actionType == ActionType.WITNESSSIGN.type) 4 else if (actionType == ActionType.WITNESS.type) 5 else if (actionType == ActionType.MANAGE.type) 6 else 1
        this.actionId = actionId
        this.signingGroup = signingGroup
        this.status = status
        this.isSigningGroup = isSigningGroup
        // The raw action string is kept alongside the numeric role derived from it.
        this.actionType = actionType
        this.signingOrder = signingOrder
        this.inPersonName = inPersonName
        this.inPersonEmail = inPersonEmail
        this.isHost = isHost
        this.actionIdOfWitnessFor = actionIdOfWitnessFor
        this.nameOfWitnessFor = nameOfWitnessFor
        this.isSubAction = isSubAction
    }
    var value: String? = null
    var recipientRole: String? = null
    var cloudProviderName: String? = null
    var privateNotes: String? = null

    /**
     * On the JVM the setter is named setIsDeleted instead of Kotlin's default setDeleted.
     */
    @set:JvmName("setIsDeleted")
    var isDeleted: Boolean = false
    var resumeSigning: DomainResumeSigning? = null
    var verificationCode: String = ""
    var phoneNumber: String = ""
    var countryCode: String = ""


    fun setFields(fields: MutableMap<Int, DomainField?>) {
        // Copies each entry into recipientFields, overwriting equal keys and keeping the rest; the
        // passed map itself is not kept.
        fields.forEach { (key, e) -> setField(key, e) }
    }

    fun setField(fieldId: Int, recipientField: DomainField?) {
        // A null value is stored as an entry, so that key stays in the map.
        this.recipientFields[fieldId] =  recipientField
    }
}
