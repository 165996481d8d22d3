/*
 * Holds a set of permission flags and upload-size limits that Jackson reads from and writes to
 * JSON under snake_case keys, and that Android can pass between components as a Parcelable. Each
 * flag is a nullable Boolean, so a key missing from the JSON stays null rather than becoming
 * false. Parceling runs through writeToParcel, which writes every field in a fixed order, and
 * through the Parcel constructor, reached via CREATOR.createFromParcel, which reads them back in
 * that same order. The two lists must stay in lockstep: adding, removing or reordering a field in
 * one without the other shifts every later value onto the wrong property.
 */
package com.zoho.workdrive.webservice.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * With NON_NULL, Jackson leaves every property whose value is null out of the output, so an object
 * built from sparse JSON serializes back to the same sparse set of keys rather than writing
 * explicit nulls.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class Capabilities() : Parcelable {
    @JsonIgnore
    private val additionalProperties: MutableMap<String, Any> = HashMap()

    /**
     * Every flag has three states: true, false, or null when the JSON had no such key or held JSON
     * null; a caller that needs a yes or no answer must decide what null means, for example
     * canRead == true treats a missing flag as not allowed.
     */
    @JsonProperty("can_read")
    var canRead: Boolean? = null

    @JsonProperty("can_share")
    var canShare: Boolean? = null

    @JsonProperty("can_remove_share")
    var canRemoveShare: Boolean? = null

    @JsonProperty("can_create_files")
    var canCreateFiles: Boolean? = null

    @JsonProperty("can_create_comment")
    var canCreateComment: Boolean? = null

    @JsonProperty("can_read_comment")
    var canReadComment: Boolean? = null

    @JsonProperty("can_download")
    var canDownload: Boolean? = null

    /**
     * The JSON key has no underscore between email and attach, unlike the property name, so it
     * must stay spelled exactly as here or Jackson will leave this property null.
     */
    @JsonProperty("can_emailattach")
    var canEmailAttach: Boolean? = null

    @JsonProperty("can_publish")
    var canPublish: Boolean? = null

    @JsonProperty("can_create_shortcut")
    var canCreateShortcut: Boolean? = null

    @JsonProperty("can_create_task")
    var canCreateTask: Boolean? = null

    @JsonProperty("can_share_support")
    var canShareSupport: Boolean? = null

    @JsonProperty("can_label")
    var canLabel: Boolean? = null

    @JsonProperty("can_checkout")
    var canCheckout: Boolean? = null

    @JsonProperty("can_cancel_checkout")
    var canCancelCheckout: Boolean? = null

    @JsonProperty("can_discard_checkout")
    var canDiscardCheckout: Boolean? = null

    @JsonProperty("can_checkin")
    var canCheckIn: Boolean? = null

    @JsonProperty("can_move")
    var canMove: Boolean? = null

    @JsonProperty("can_zip")
    var canZip: Boolean? = null

    @JsonProperty("can_copy")
    var canCopy: Boolean? = null

    @JsonProperty("can_delete")
    var canDelete: Boolean? = null

    @JsonProperty("can_edit")
    var canEdit: Boolean? = null

    @JsonProperty("can_upload_files")
    var canUploadFiles: Boolean? = null

    @JsonProperty("can_trash")
    var canTrash: Boolean? = null

    @JsonProperty("can_trash_files")
    var canTrashFiles: Boolean? = null

    @JsonProperty("can_rename")
    var canRename: Boolean? = null

    @JsonProperty("can_restore")
    var canRestore: Boolean? = null

    @JsonProperty("can_add_member")
    var canAddMember: Boolean? = null

    @JsonProperty("can_create_workspace")
    var canCreateWorkspace: Boolean? = null

    @JsonProperty("can_create_public_workspace")
    var canCreatePublicWorkspace: Boolean? = null

    @JsonProperty("can_create_group")
    var canCreateGroup: Boolean? = null

    @JsonProperty("can_list_team_folders")
    var canListTeamFolders: Boolean? = null

    @JsonProperty("can_create_team_folders")
    var canCreateTeamFolders: Boolean? = null

    @JsonProperty("can_browse_team_folders")
    var canBrowseTeamFolders: Boolean? = null

    @JsonProperty("can_invite_user_to_team")
    var canInviteUserToTeam: Boolean? = null

    @JsonProperty("can_use_desktop_sync")
    var canUseDesktopSync: Boolean? = null

    @JsonProperty("can_share_with_password_protected")
    var canShareWithPasswordProtected: Boolean? = null

    @JsonProperty("can_share_link_externally")
    var canShareLinkExternally: Boolean? = null

    @JsonProperty("can_view_file_activity")
    var canViewFileActivity: Boolean? = null

    @JsonProperty("can_view_unread_notifications")
    var canViewUnreadNotifications: Boolean? = null

    @JsonProperty("can_view_admin_dashboard")
    var canViewAdminDashboard: Boolean? = null

    @JsonProperty("can_view_admin_console")
    var canViewAdminConsole: Boolean? = null

    @JsonProperty("can_do_custom_branding")
    var canDoCustomBranding: Boolean? = null

    @JsonProperty("can_view_file_access_stats")
    var canViewFileAccessStats: Boolean? = null

    @JsonProperty("can_view_team_folder_activity")
    var canViewTeamFolderActivity: Boolean? = null

    @JsonProperty("can_enable_zoho_directory")
    var canEnableZohoDirectory: Boolean? = null

    @JsonProperty("can_do_admin_governance")
    var canDoAdminGovernance: Boolean? = null

    @JsonProperty("can_view_audit_reports")
    var canViewAuditReports: Boolean? = null

    @JsonProperty("can_view_zip_preview")
    var canViewZipPreview: Boolean? = null

    @JsonProperty("can_extract_zip")
    var canExtractZip: Boolean? = null

    @JsonProperty("can_lock_file")
    var canLockFile: Boolean? = null

    @JsonProperty("can_do_saml")
    var canDoSaml: Boolean? = null

    @JsonProperty("can_view_groups")
    var canViewGroups: Boolean? = null

    @JsonProperty("can_show_pending_invitation_stats")
    var canShowPendingInvitationStats: Boolean? = null

    @JsonProperty("can_show_admin_change_tf_type_settings")
    var canShowAdminChangeTfTypeSettings: Boolean? = null

    @JsonProperty("can_show_admin_discoverable_team")
    var canShowAdminDiscoverableTeam: Boolean? = null

    @JsonProperty("can_show_admin_team_folder_tab")
    var canShowAdminTeamFolderTab: Boolean? = null

    @JsonProperty("can_create_zip")
    var canCreateZip: Boolean? = null

    @JsonProperty("can_show_custom_fields")
    var canShowCustomFields: Boolean? = null

    @JsonProperty("can_show_work_flow")
    var canShowWorkFlow: Boolean? = null

    /**
     * Stored as a 32-bit Int, so any value must lie between -2,147,483,648 and 2,147,483,647; this
     * class does not fix the unit.
     */
    @JsonProperty("allowed_storage")
    var allowedStorage: Int? = null

    @JsonProperty("max_file_size_for_upload")
    var maxFileSizeForUpload: Int? = null

    /**
     * A byte count held in an Int tops out at 2,147,483,647, one byte short of 2 GiB, so a limit
     * of exactly 2,147,483,648 bytes cannot be held in this field.
     */
    @JsonProperty("max_file_size_for_upload_in_bytes")
    var maxFileSizeForUploadInBytes: Int? = null

    /**
     * The only String field and the only one parceled with writeString and readString instead of
     * writeValue and readValue; both of those calls accept and return null, so a missing text
     * round-trips as null.
     */
    @JsonProperty("display_max_file_size_for_upload")
    var displayMaxFileSizeForUpload: String? = null

    /**
     * Rebuilds an instance by reading fields in exactly the order writeToParcel wrote them,
     * because a Parcel carries no field names, only a sequential position. For example, if
     * canShare were dropped from writeToParcel but kept here, canShare would receive the value
     * written for canRemoveShare, canRemoveShare would get canCreateFiles, and so on down to the
     * last field.
     */
    constructor(parcel: Parcel) : this() {
        // readValue returns null where the writer stored null, and the safe cast as? Boolean turns
        // a value of any other type into null instead of throwing a ClassCastException.
        canRead = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canShare = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canRemoveShare = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canCreateFiles = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canCreateComment = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canReadComment = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canDownload = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canEmailAttach = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canPublish = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canCreateShortcut = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canCreateTask = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canShareSupport = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canLabel = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canCheckout = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canCancelCheckout = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canDiscardCheckout = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canCheckIn = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canMove = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canZip = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canCopy = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canDelete = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canEdit = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canUploadFiles = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canTrash = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canTrashFiles = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canRename = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canRestore = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canAddMember = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canCreateWorkspace = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canCreatePublicWorkspace = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canCreateGroup = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canListTeamFolders = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canCreateTeamFolders = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canBrowseTeamFolders = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canInviteUserToTeam = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canUseDesktopSync = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canShareWithPasswordProtected = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canShareLinkExternally = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canViewFileActivity = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canViewUnreadNotifications = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canViewAdminDashboard = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canViewAdminConsole = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canDoCustomBranding = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canViewFileAccessStats = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canViewTeamFolderActivity = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canEnableZohoDirectory = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canDoAdminGovernance = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canViewAuditReports = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canViewZipPreview = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canExtractZip = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canLockFile = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canDoSaml = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canViewGroups = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canShowPendingInvitationStats = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canShowAdminChangeTfTypeSettings = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canShowAdminDiscoverableTeam = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canShowAdminTeamFolderTab = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canCreateZip = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canShowCustomFields = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        canShowWorkFlow = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        // The three size fields read back with as? Int; writeValue tagged each one as an integer,
        // so a stored 10 returns 10 and a stored null returns null.
        allowedStorage = parcel.readValue(Int::class.java.classLoader) as? Int
        maxFileSizeForUpload = parcel.readValue(Int::class.java.classLoader) as? Int
        maxFileSizeForUploadInBytes = parcel.readValue(Int::class.java.classLoader) as? Int
        // Pairs with the final writeString in writeToParcel and must remain the last read while
        // that write remains last.
        displayMaxFileSizeForUpload = parcel.readString()
    }

    /**
     * Writes each field with writeValue, which puts a type tag before the value, so nulls survive
     * the trip: a null canRead is stored as a null tag and comes back as null, not false. The
     * flags argument is not used, since no field's output depends on it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This sequence must match the reads in the Parcel constructor field for field; a new
        // property needs a write here and a read there at the same position.
        parcel.writeValue(canRead)
        parcel.writeValue(canShare)
        parcel.writeValue(canRemoveShare)
        parcel.writeValue(canCreateFiles)
        parcel.writeValue(canCreateComment)
        parcel.writeValue(canReadComment)
        parcel.writeValue(canDownload)
        parcel.writeValue(canEmailAttach)
        parcel.writeValue(canPublish)
        parcel.writeValue(canCreateShortcut)
        parcel.writeValue(canCreateTask)
        parcel.writeValue(canShareSupport)
        parcel.writeValue(canLabel)
        parcel.writeValue(canCheckout)
        parcel.writeValue(canCancelCheckout)
        parcel.writeValue(canDiscardCheckout)
        parcel.writeValue(canCheckIn)
        parcel.writeValue(canMove)
        parcel.writeValue(canZip)
        parcel.writeValue(canCopy)
        parcel.writeValue(canDelete)
        parcel.writeValue(canEdit)
        parcel.writeValue(canUploadFiles)
        parcel.writeValue(canTrash)
        parcel.writeValue(canTrashFiles)
        parcel.writeValue(canRename)
        parcel.writeValue(canRestore)
        parcel.writeValue(canAddMember)
        parcel.writeValue(canCreateWorkspace)
        parcel.writeValue(canCreatePublicWorkspace)
        parcel.writeValue(canCreateGroup)
        parcel.writeValue(canListTeamFolders)
        parcel.writeValue(canCreateTeamFolders)
        parcel.writeValue(canBrowseTeamFolders)
        parcel.writeValue(canInviteUserToTeam)
        parcel.writeValue(canUseDesktopSync)
        parcel.writeValue(canShareWithPasswordProtected)
        parcel.writeValue(canShareLinkExternally)
        parcel.writeValue(canViewFileActivity)
        parcel.writeValue(canViewUnreadNotifications)
        parcel.writeValue(canViewAdminDashboard)
        parcel.writeValue(canViewAdminConsole)
        parcel.writeValue(canDoCustomBranding)
        parcel.writeValue(canViewFileAccessStats)
        parcel.writeValue(canViewTeamFolderActivity)
        parcel.writeValue(canEnableZohoDirectory)
        parcel.writeValue(canDoAdminGovernance)
        parcel.writeValue(canViewAuditReports)
        parcel.writeValue(canViewZipPreview)
        parcel.writeValue(canExtractZip)
        parcel.writeValue(canLockFile)
        parcel.writeValue(canDoSaml)
        parcel.writeValue(canViewGroups)
        parcel.writeValue(canShowPendingInvitationStats)
        parcel.writeValue(canShowAdminChangeTfTypeSettings)
        parcel.writeValue(canShowAdminDiscoverableTeam)
        parcel.writeValue(canShowAdminTeamFolderTab)
        parcel.writeValue(canCreateZip)
        parcel.writeValue(canShowCustomFields)
        parcel.writeValue(canShowWorkFlow)
        // The size fields go through writeValue like the flags, so a null limit stays null after
        // unparceling instead of turning into 0.
        parcel.writeValue(allowedStorage)
        parcel.writeValue(maxFileSizeForUpload)
        parcel.writeValue(maxFileSizeForUploadInBytes)
        // Must stay last to match the readString at the end of the Parcel constructor.
        parcel.writeString(displayMaxFileSizeForUpload)
    }

    /**
     * Returns 0 because no field holds a file descriptor, the only special content this bitmask
     * reports.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR makes Kotlin expose it as the static CREATOR field that
     * Android looks up when it unparcels this class; renaming it stops Capabilities from being
     * read back out of a Bundle or Intent.
     */
    companion object CREATOR : Parcelable.Creator<Capabilities> {
        /**
         * Delegates to the Parcel constructor, which expects the parcel positioned at the first
         * value writeToParcel wrote for this object.
         */
        override fun createFromParcel(parcel: Parcel): Capabilities {
            return Capabilities(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null; a size of 0 gives an empty
         * array.
         */
        override fun newArray(size: Int): Array<Capabilities?> {
            return arrayOfNulls(size)
        }
    }
}
