/*
 * Checks the send and template-edit permission checks on DomainUser against the owner id passed
 * in, with the scopes set through a built profile.
 */
package com.zoho.sign.sdk.network.domainmodel

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A profile's document and template scopes decide who may send a document or edit a template. */
class DomainUserPermissionTest {

    private fun user(send: String, modify: String) = DomainUser(
        userId = "me",
        profile = DomainProfile(
            permissions = DomainPermissions(
                documentsPermission = DomainDocumentPermission(send = send),
                templatesPermission = DomainTemplatePermission(modify = modify)
            )
        )
    )

    @Test
    fun noProfileRestrictsNothing() {
        // A user with no profile is allowed both actions, even for another owner.
        assertTrue(DomainUser(userId = "me").isDocumentSendAllowed("someone else"))
        assertTrue(DomainUser(userId = "me").isTemplateEditAllowed("someone else"))
    }

    @Test
    fun noneNeverAllowsAndAllAlwaysAllows() {
        // These are the top-level forms that take the user. NONE refuses even the user's own
        // document, and ALL allows another owner's template.
        assertFalse(isDocumentSendAllowed(user("NONE", "ALL"), "me"))
        assertTrue(isTemplateEditAllowed(user("NONE", "ALL"), "someone else"))
    }

    @Test
    fun anyOtherScopeAllowsOnlyTheUsersOwn() {
        val user = user("OWN", "OWN")
        assertTrue(user.isDocumentSendAllowed("me"))
        assertFalse(user.isDocumentSendAllowed("someone else"))
        assertTrue(user.isTemplateEditAllowed("me"))
        // Under OWN, a null owner id counts as not the user's own.
        assertFalse(user.isTemplateEditAllowed(null))
    }
}
