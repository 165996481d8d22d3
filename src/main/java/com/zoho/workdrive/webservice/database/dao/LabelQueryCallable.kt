/*
 * Reads at most one Label from the database by running a prepared query and mapping the first row
 * of the resulting cursor onto a Label object graph. Control takes one fixed path. A cursor is
 * opened against the database that LabelDao_Impl supplies, and every column position is resolved
 * by name. The code then builds LabelAttributes, a Relationships object with 54 Link fields and a
 * top-level Links, and only after all of that fills in the Label itself. Each nested object is
 * created only when at least one of its columns is non-null. The cursor is closed and the
 * statement released in a finally block, so one instance is meant to be run only once.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.query
import com.zoho.workdrive.webservice.data.Link
import com.zoho.workdrive.webservice.data.Links
import com.zoho.workdrive.webservice.data.Relationships
import com.zoho.workdrive.webservice.data.attributes.LabelAttributes
import com.zoho.workdrive.webservice.data.model.Label
import java.util.concurrent.Callable

/**
 * Wraps one prepared statement so that the lookup can be handed to anything that runs a Callable.
 * No database work happens at construction; it all happens inside call(). The only state is the
 * two constructor values. Because call() releases the statement it was given, an instance should
 * be invoked at most once and then discarded.
 */
internal class LabelQueryCallable(
    private val labelDao: LabelDao_Impl,
    private val statement: RoomSQLiteQuery
) : Callable<Label?> {
    /**
     * Returns the Label built from the first row of the result, or null when the query yields no
     * rows at all; any rows after the first are never read. The work runs in three phases. First
     * every column position is resolved, then one null test is made per embedded object, then the
     * field values are read. Each value therefore depends only on its own columns and never on
     * another field.
     */
    override fun call(): Label? {
        // The cursor is opened before the try, so the finally block, and with it close and
        // release, applies only once query has returned a cursor. The database comes from
        // LabelDao_Impl.getDatabase applied to the DAO held by this instance.
        val __cursor = query(LabelDao_Impl.getDatabase(labelDao), statement, false, null)
        // Everything from here to the return is guarded. An exception while resolving or reading
        // any column still closes the cursor and releases the statement before it reaches whoever
        // runs this Callable.
        try {
            // Column positions are resolved once, by name, before the row is read. The later reads
            // use these integer positions, so they do not depend on the column order in the
            // SELECT. Every name here must match a column the query returns. The id and type
            // columns hold the Label's own scalar values.
            val _cursorIndexOfId = getColumnIndex(__cursor, "id")
            val _cursorIndexOfType = getColumnIndex(__cursor, "type")
            // The six label attribute columns have labelAttributes glued directly to each field
            // name, as in labelAttributeslabelId and labelAttributesname. That prefix keeps
            // labelAttributestype apart from the unprefixed type column, which the Label itself
            // uses through _cursorIndexOfType.
            val _columnIndexOfLabelAttributeslabelId = getColumnIndex(__cursor, "labelAttributeslabelId")
            val _columnIndexOfNamelabelAttributes = getColumnIndex(__cursor, "labelAttributesname")
            val _columnIndexOfTeamIdlabelAttributes = getColumnIndex(__cursor, "labelAttributesteamId")
            val _columnIndexOfIndexlabelAttributes = getColumnIndex(__cursor, "labelAttributesindex")
            val _columnIndexOfColorlabelAttributes = getColumnIndex(__cursor, "labelAttributescolor")
            val _columnIndexOfTypelabelAttributes = getColumnIndex(__cursor, "labelAttributestype")
            // From here on, columns come in self and related pairs, one pair per relationship.
            // Each pair is named by the relationship in lower case plus _self or _related, giving
            // 54 pairs and 108 columns in all. Each pair later feeds exactly one Link field of
            // Relationships, in the same order as these lookups.
            val _columnIndexOfSelfprivatespace = getColumnIndex(__cursor, "privatespace_self")
            val _columnIndexOfRelatedprivatespace = getColumnIndex(__cursor, "privatespace_related")
            val _columnIndexOfSelfteams = getColumnIndex(__cursor, "teams_self")
            val _columnIndexOfRelatedteams = getColumnIndex(__cursor, "teams_related")
            val _columnIndexOfSelfdevices = getColumnIndex(__cursor, "devices_self")
            val _columnIndexOfRelateddevices = getColumnIndex(__cursor, "devices_related")
            val _columnIndexOfSelfrecords = getColumnIndex(__cursor, "records_self")
            val _columnIndexOfRelatedrecords = getColumnIndex(__cursor, "records_related")
            val _columnIndexOfSelfenterprise = getColumnIndex(__cursor, "enterprise_self")
            val _columnIndexOfRelatedenterprise = getColumnIndex(__cursor, "enterprise_related")
            val _columnIndexOfSelflibraries = getColumnIndex(__cursor, "libraries_self")
            val _columnIndexOfRelatedlibraries = getColumnIndex(__cursor, "libraries_related")
            val _columnIndexOfSelffavoritedfiles = getColumnIndex(__cursor, "favoritedfiles_self")
            val _columnIndexOfRelatedfavoritedfiles = getColumnIndex(__cursor, "favoritedfiles_related")
            val _columnIndexOfSelfgroups = getColumnIndex(__cursor, "groups_self")
            val _columnIndexOfRelatedgroups = getColumnIndex(__cursor, "groups_related")
            val _columnIndexOfSelfrecentfiles = getColumnIndex(__cursor, "recentfiles_self")
            val _columnIndexOfRelatedrecentfiles = getColumnIndex(__cursor, "recentfiles_related")
            val _columnIndexOfSelflicense = getColumnIndex(__cursor, "license_self")
            val _columnIndexOfRelatedlicense = getColumnIndex(__cursor, "license_related")
            val _columnIndexOfSelfrecordsuggestions = getColumnIndex(__cursor, "recordsuggestions_self")
            val _columnIndexOfRelatedrecordsuggestions = getColumnIndex(__cursor, "recordsuggestions_related")
            val _columnIndexOfSelforganization = getColumnIndex(__cursor, "organization_self")
            val _columnIndexOfRelatedorganization = getColumnIndex(__cursor, "organization_related")
            val _columnIndexOfSelfcollaborators = getColumnIndex(__cursor, "collaborators_self")
            val _columnIndexOfRelatedcollaborators = getColumnIndex(__cursor, "collaborators_related")
            val _columnIndexOfSelfunreadfiles = getColumnIndex(__cursor, "unreadfiles_self")
            val _columnIndexOfRelatedunreadfiles = getColumnIndex(__cursor, "unreadfiles_related")
            val _columnIndexOfSelfnotifications = getColumnIndex(__cursor, "notifications_self")
            val _columnIndexOfRelatednotifications = getColumnIndex(__cursor, "notifications_related")
            val _columnIndexOfSelfcontacts = getColumnIndex(__cursor, "contacts_self")
            val _columnIndexOfRelatedcontacts = getColumnIndex(__cursor, "contacts_related")
            val _columnIndexOfSelfapps = getColumnIndex(__cursor, "apps_self")
            val _columnIndexOfRelatedapps = getColumnIndex(__cursor, "apps_related")
            val _columnIndexOfSelffolders = getColumnIndex(__cursor, "folders_self")
            val _columnIndexOfRelatedfolders = getColumnIndex(__cursor, "folders_related")
            val _columnIndexOfSelfworkspaces = getColumnIndex(__cursor, "workspaces_self")
            val _columnIndexOfRelatedworkspaces = getColumnIndex(__cursor, "workspaces_related")
            val _columnIndexOfSelfusers = getColumnIndex(__cursor, "users_self")
            val _columnIndexOfRelatedusers = getColumnIndex(__cursor, "users_related")
            val _columnIndexOfSelfevents = getColumnIndex(__cursor, "events_self")
            val _columnIndexOfRelatedevents = getColumnIndex(__cursor, "events_related")
            // These column names are all lower case (currentuser_self), while the Relationships
            // field filled from them is currentUser. A rename must therefore change the column
            // string and the property separately, since nothing here ties the two spellings
            // together.
            val _columnIndexOfSelfcurrentUser = getColumnIndex(__cursor, "currentuser_self")
            val _columnIndexOfRelatedcurrentUser = getColumnIndex(__cursor, "currentuser_related")
            val _columnIndexOfSelfsettings = getColumnIndex(__cursor, "settings_self")
            val _columnIndexOfRelatedsettings = getColumnIndex(__cursor, "settings_related")
            val _columnIndexOfSelfdeletedfiles = getColumnIndex(__cursor, "deletedfiles_self")
            val _columnIndexOfRelateddeletedfiles = getColumnIndex(__cursor, "deletedfiles_related")
            val _columnIndexOfSelfincomingfiles = getColumnIndex(__cursor, "incomingfiles_self")
            val _columnIndexOfRelatedincomingfiles = getColumnIndex(__cursor, "incomingfiles_related")
            val _columnIndexOfSelffiles = getColumnIndex(__cursor, "files_self")
            val _columnIndexOfRelatedfiles = getColumnIndex(__cursor, "files_related")
            val _columnIndexOfSelflinks = getColumnIndex(__cursor, "links_self")
            val _columnIndexOfRelatedlinks = getColumnIndex(__cursor, "links_related")
            val _columnIndexOfSelftrashedfiles = getColumnIndex(__cursor, "trashedfiles_self")
            val _columnIndexOfRelatedtrashedfiles = getColumnIndex(__cursor, "trashedfiles_related")
            val _columnIndexOfSelfincomingfolders = getColumnIndex(__cursor, "incomingfolders_self")
            val _columnIndexOfRelatedincomingfolders = getColumnIndex(__cursor, "incomingfolders_related")
            val _columnIndexOfSelfcopy = getColumnIndex(__cursor, "copy_self")
            val _columnIndexOfRelatedcopy = getColumnIndex(__cursor, "copy_related")
            val _columnIndexOfSelfoutgoingfiles = getColumnIndex(__cursor, "outgoingfiles_self")
            val _columnIndexOfRelatedoutgoingfiles = getColumnIndex(__cursor, "outgoingfiles_related")
            val _columnIndexOfSelfunzip = getColumnIndex(__cursor, "unzip_self")
            val _columnIndexOfRelatedunzip = getColumnIndex(__cursor, "unzip_related")
            val _columnIndexOfSelfaccesschartdata = getColumnIndex(__cursor, "accesschartdata_self")
            val _columnIndexOfRelatedaccesschartdata = getColumnIndex(__cursor, "accesschartdata_related")
            val _columnIndexOfSelfresourceproperty = getColumnIndex(__cursor, "resourceproperty_self")
            val _columnIndexOfRelatedresourceproperty = getColumnIndex(__cursor, "resourceproperty_related")
            val _columnIndexOfSelfshortcut = getColumnIndex(__cursor, "shortcut_self")
            val _columnIndexOfRelatedshortcut = getColumnIndex(__cursor, "shortcut_related")
            val _columnIndexOfSelfimportfile = getColumnIndex(__cursor, "importfile_self")
            val _columnIndexOfRelatedimportfile = getColumnIndex(__cursor, "importfile_related")
            val _columnIndexOfSelfpreviewzip = getColumnIndex(__cursor, "previewzip_self")
            val _columnIndexOfRelatedpreviewzip = getColumnIndex(__cursor, "previewzip_related")
            val _columnIndexOfSelftasks = getColumnIndex(__cursor, "tasks_self")
            val _columnIndexOfRelatedtasks = getColumnIndex(__cursor, "tasks_related")
            val _columnIndexOfSelfcustommetadata = getColumnIndex(__cursor, "custommetadata_self")
            val _columnIndexOfRelatedcustommetadata = getColumnIndex(__cursor, "custommetadata_related")
            val _columnIndexOfSelfcomments = getColumnIndex(__cursor, "comments_self")
            val _columnIndexOfRelatedcomments = getColumnIndex(__cursor, "comments_related")
            val _columnIndexOfSelfpreviewinfo = getColumnIndex(__cursor, "previewinfo_self")
            val _columnIndexOfRelatedpreviewinfo = getColumnIndex(__cursor, "previewinfo_related")
            val _columnIndexOfSelfpubliclink = getColumnIndex(__cursor, "publiclink_self")
            val _columnIndexOfRelatedpubliclink = getColumnIndex(__cursor, "publiclink_related")
            val _columnIndexOfSelfparentfolders = getColumnIndex(__cursor, "parentfolders_self")
            val _columnIndexOfRelatedparentfolders = getColumnIndex(__cursor, "parentfolders_related")
            val _columnIndexOfSelfversions = getColumnIndex(__cursor, "versions_self")
            val _columnIndexOfRelatedversions = getColumnIndex(__cursor, "versions_related")
            val _columnIndexOfSelfsupportshare = getColumnIndex(__cursor, "supportshare_self")
            val _columnIndexOfRelatedsupportshare = getColumnIndex(__cursor, "supportshare_related")
            val _columnIndexOfSelftimeline = getColumnIndex(__cursor, "timeline_self")
            val _columnIndexOfRelatedtimeline = getColumnIndex(__cursor, "timeline_related")
            val _columnIndexOfSelfaccessdata = getColumnIndex(__cursor, "accessdata_self")
            val _columnIndexOfRelatedaccessdata = getColumnIndex(__cursor, "accessdata_related")
            val _columnIndexOfSelfbreadcrumbs = getColumnIndex(__cursor, "breadcrumbs_self")
            val _columnIndexOfRelatedbreadcrumbs = getColumnIndex(__cursor, "breadcrumbs_related")
            val _columnIndexOfSelfentity = getColumnIndex(__cursor, "entity_self")
            val _columnIndexOfRelatedentity = getColumnIndex(__cursor, "entity_related")
            val _columnIndexOfSelfstatistics = getColumnIndex(__cursor, "statistics_self")
            val _columnIndexOfRelatedstatistics = getColumnIndex(__cursor, "statistics_related")
            val _columnIndexOfSelfappdata = getColumnIndex(__cursor, "appdata_self")
            val _columnIndexOfRelatedappdata = getColumnIndex(__cursor, "appdata_related")
            val _columnIndexOfSelfpermissions = getColumnIndex(__cursor, "permissions_self")
            val _columnIndexOfRelatedpermissions = getColumnIndex(__cursor, "permissions_related")
            val _columnIndexOfSelfsaveastemplate = getColumnIndex(__cursor, "saveastemplate_self")
            val _columnIndexOfRelatedsaveastemplate = getColumnIndex(__cursor, "saveastemplate_related")
            val _columnIndexOfSelfsubmissions = getColumnIndex(__cursor, "submissions_self")
            val _columnIndexOfRelatedsubmissions = getColumnIndex(__cursor, "submissions_related")
            // The last pair has no prefix at all. Its self and related columns belong to the
            // Label's own top-level Links, not to any relationship, and they are read only after
            // Relationships has been finished.
            val _columnIndexOfSelf = getColumnIndex(__cursor, "self")
            val _columnIndexOfRelated = getColumnIndex(__cursor, "related")
            // Declared without a value and assigned exactly once on each branch below. The
            // compiler can therefore check that every path sets it before the return.
            val _result: Label?
            if (__cursor.moveToFirst()) {
                // An embedded object stays null when all of its columns are null.
                val _tmpLabelAttributes: LabelAttributes?
                if (!(__cursor.isNull(_columnIndexOfLabelAttributeslabelId) && __cursor.isNull(_columnIndexOfNamelabelAttributes) && __cursor.isNull(_columnIndexOfTeamIdlabelAttributes) && __cursor.isNull(_columnIndexOfIndexlabelAttributes) && __cursor.isNull(_columnIndexOfColorlabelAttributes) && __cursor.isNull(_columnIndexOfTypelabelAttributes))) {
                    // Reached when at least one of the six attribute columns holds a value. For
                    // example, a row whose labelAttributesname holds a string n, with the other
                    // five attribute columns NULL, still yields a LabelAttributes. Its name is n,
                    // and labelId, teamId, index, color and type are all null.
                    _tmpLabelAttributes = LabelAttributes()
                    // Every attribute is tested with isNull before it is read, so a NULL column
                    // always becomes a Kotlin null. The code never relies on what the cursor's
                    // typed getters would return for a NULL value.
                    _tmpLabelAttributes.labelId = if (__cursor.isNull(_columnIndexOfLabelAttributeslabelId)) null else __cursor.getString(_columnIndexOfLabelAttributeslabelId)
                    _tmpLabelAttributes.name = if (__cursor.isNull(_columnIndexOfNamelabelAttributes)) null else __cursor.getString(_columnIndexOfNamelabelAttributes)
                    _tmpLabelAttributes.teamId = if (__cursor.isNull(_columnIndexOfTeamIdlabelAttributes)) null else __cursor.getString(_columnIndexOfTeamIdlabelAttributes)
                    // index is read with getInt, and so is type two lines below; these two
                    // attributes are integers while the other four are strings. A NULL index stays
                    // null rather than turning into a number.
                    _tmpLabelAttributes.index = if (__cursor.isNull(_columnIndexOfIndexlabelAttributes)) null else __cursor.getInt(_columnIndexOfIndexlabelAttributes)
                    _tmpLabelAttributes.color = if (__cursor.isNull(_columnIndexOfColorlabelAttributes)) null else __cursor.getString(_columnIndexOfColorlabelAttributes)
                    // This type is an Int taken from labelAttributestype. It is separate from the
                    // Label's own String type, which is read later from the unprefixed type
                    // column. The two values are never compared or copied into each other here.
                    _tmpLabelAttributes.type = if (__cursor.isNull(_columnIndexOfTypelabelAttributes)) null else __cursor.getInt(_columnIndexOfTypelabelAttributes)
                } else {
                    // Only when all six attribute columns are NULL does the Label get a null
                    // labelAttributes. Callers therefore see either null or an object with at
                    // least one non-null field, never a LabelAttributes whose fields are all null.
                    _tmpLabelAttributes = null
                }
                // Relationships is built when any of the 108 relationship columns is non-null.
                // When all 108 are NULL, the whole block is skipped and relationships becomes
                // null. A single non-null column, for instance versions_related, is enough to
                // build Relationships, although 53 of its 54 fields will then be null.
                val _tmpRelationships: Relationships?
                if (!(__cursor.isNull(_columnIndexOfSelfprivatespace) && __cursor.isNull(_columnIndexOfRelatedprivatespace) && __cursor.isNull(_columnIndexOfSelfteams) && __cursor.isNull(_columnIndexOfRelatedteams) && __cursor.isNull(_columnIndexOfSelfdevices) && __cursor.isNull(_columnIndexOfRelateddevices) && __cursor.isNull(_columnIndexOfSelfrecords) && __cursor.isNull(_columnIndexOfRelatedrecords) && __cursor.isNull(_columnIndexOfSelfenterprise) && __cursor.isNull(_columnIndexOfRelatedenterprise) && __cursor.isNull(_columnIndexOfSelflibraries) && __cursor.isNull(_columnIndexOfRelatedlibraries) && __cursor.isNull(_columnIndexOfSelffavoritedfiles) && __cursor.isNull(_columnIndexOfRelatedfavoritedfiles) && __cursor.isNull(_columnIndexOfSelfgroups) && __cursor.isNull(_columnIndexOfRelatedgroups) && __cursor.isNull(_columnIndexOfSelfrecentfiles) && __cursor.isNull(_columnIndexOfRelatedrecentfiles) && __cursor.isNull(_columnIndexOfSelflicense) && __cursor.isNull(_columnIndexOfRelatedlicense) && __cursor.isNull(_columnIndexOfSelfrecordsuggestions) && __cursor.isNull(_columnIndexOfRelatedrecordsuggestions) && __cursor.isNull(_columnIndexOfSelforganization) && __cursor.isNull(_columnIndexOfRelatedorganization) && __cursor.isNull(_columnIndexOfSelfcollaborators) && __cursor.isNull(_columnIndexOfRelatedcollaborators) && __cursor.isNull(_columnIndexOfSelfunreadfiles) && __cursor.isNull(_columnIndexOfRelatedunreadfiles) && __cursor.isNull(_columnIndexOfSelfnotifications) && __cursor.isNull(_columnIndexOfRelatednotifications) && __cursor.isNull(_columnIndexOfSelfcontacts) && __cursor.isNull(_columnIndexOfRelatedcontacts) && __cursor.isNull(_columnIndexOfSelfapps) && __cursor.isNull(_columnIndexOfRelatedapps) && __cursor.isNull(_columnIndexOfSelffolders) && __cursor.isNull(_columnIndexOfRelatedfolders) && __cursor.isNull(_columnIndexOfSelfworkspaces) && __cursor.isNull(_columnIndexOfRelatedworkspaces) && __cursor.isNull(_columnIndexOfSelfusers) && __cursor.isNull(_columnIndexOfRelatedusers) && __cursor.isNull(_columnIndexOfSelfevents) && __cursor.isNull(_columnIndexOfRelatedevents) && __cursor.isNull(_columnIndexOfSelfcurrentUser) && __cursor.isNull(_columnIndexOfRelatedcurrentUser) && __cursor.isNull(_columnIndexOfSelfsettings) && __cursor.isNull(_columnIndexOfRelatedsettings) && __cursor.isNull(_columnIndexOfSelfdeletedfiles) && __cursor.isNull(_columnIndexOfRelateddeletedfiles) && __cursor.isNull(_columnIndexOfSelfincomingfiles) && __cursor.isNull(_columnIndexOfRelatedincomingfiles) && __cursor.isNull(_columnIndexOfSelffiles) && __cursor.isNull(_columnIndexOfRelatedfiles) && __cursor.isNull(_columnIndexOfSelflinks) && __cursor.isNull(_columnIndexOfRelatedlinks) && __cursor.isNull(_columnIndexOfSelftrashedfiles) && __cursor.isNull(_columnIndexOfRelatedtrashedfiles) && __cursor.isNull(_columnIndexOfSelfincomingfolders) && __cursor.isNull(_columnIndexOfRelatedincomingfolders) && __cursor.isNull(_columnIndexOfSelfcopy) && __cursor.isNull(_columnIndexOfRelatedcopy) && __cursor.isNull(_columnIndexOfSelfoutgoingfiles) && __cursor.isNull(_columnIndexOfRelatedoutgoingfiles) && __cursor.isNull(_columnIndexOfSelfunzip) && __cursor.isNull(_columnIndexOfRelatedunzip) && __cursor.isNull(_columnIndexOfSelfaccesschartdata) && __cursor.isNull(_columnIndexOfRelatedaccesschartdata) && __cursor.isNull(_columnIndexOfSelfresourceproperty) && __cursor.isNull(_columnIndexOfRelatedresourceproperty) && __cursor.isNull(_columnIndexOfSelfshortcut) && __cursor.isNull(_columnIndexOfRelatedshortcut) && __cursor.isNull(_columnIndexOfSelfimportfile) && __cursor.isNull(_columnIndexOfRelatedimportfile) && __cursor.isNull(_columnIndexOfSelfpreviewzip) && __cursor.isNull(_columnIndexOfRelatedpreviewzip) && __cursor.isNull(_columnIndexOfSelftasks) && __cursor.isNull(_columnIndexOfRelatedtasks) && __cursor.isNull(_columnIndexOfSelfcustommetadata) && __cursor.isNull(_columnIndexOfRelatedcustommetadata) && __cursor.isNull(_columnIndexOfSelfcomments) && __cursor.isNull(_columnIndexOfRelatedcomments) && __cursor.isNull(_columnIndexOfSelfpreviewinfo) && __cursor.isNull(_columnIndexOfRelatedpreviewinfo) && __cursor.isNull(_columnIndexOfSelfpubliclink) && __cursor.isNull(_columnIndexOfRelatedpubliclink) && __cursor.isNull(_columnIndexOfSelfparentfolders) && __cursor.isNull(_columnIndexOfRelatedparentfolders) && __cursor.isNull(_columnIndexOfSelfversions) && __cursor.isNull(_columnIndexOfRelatedversions) && __cursor.isNull(_columnIndexOfSelfsupportshare) && __cursor.isNull(_columnIndexOfRelatedsupportshare) && __cursor.isNull(_columnIndexOfSelftimeline) && __cursor.isNull(_columnIndexOfRelatedtimeline) && __cursor.isNull(_columnIndexOfSelfaccessdata) && __cursor.isNull(_columnIndexOfRelatedaccessdata) && __cursor.isNull(_columnIndexOfSelfbreadcrumbs) && __cursor.isNull(_columnIndexOfRelatedbreadcrumbs) && __cursor.isNull(_columnIndexOfSelfentity) && __cursor.isNull(_columnIndexOfRelatedentity) && __cursor.isNull(_columnIndexOfSelfstatistics) && __cursor.isNull(_columnIndexOfRelatedstatistics) && __cursor.isNull(_columnIndexOfSelfappdata) && __cursor.isNull(_columnIndexOfRelatedappdata) && __cursor.isNull(_columnIndexOfSelfpermissions) && __cursor.isNull(_columnIndexOfRelatedpermissions) && __cursor.isNull(_columnIndexOfSelfsaveastemplate) && __cursor.isNull(_columnIndexOfRelatedsaveastemplate) && __cursor.isNull(_columnIndexOfSelfsubmissions) && __cursor.isNull(_columnIndexOfRelatedsubmissions))) {
                    // Created empty, then given its 54 Link fields one at a time in the order
                    // below. Each block reads only its own pair of columns, so reordering the
                    // blocks would not change the result. Every field is still assigned explicitly
                    // here, so none keeps the value Relationships() gives it.
                    _tmpRelationships = Relationships()
                    // Each relationship follows the same pattern, shown first for privatespace. If
                    // privatespace_self or privatespace_related is non-null, a Links holding both
                    // strings is wrapped in a new Link. If both are NULL, the Link itself is null.
                    // No other Link field is set from this row, so links is its only content.
                    val _tmpPrivatespace: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfprivatespace) && __cursor.isNull(
                            _columnIndexOfRelatedprivatespace
                        ))
                    ) {
                        val _tmpLinks: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfprivatespace) && __cursor.isNull(
                                _columnIndexOfRelatedprivatespace
                            ))
                        ) {
                            // self and related are null-guarded separately, so a half-filled pair
                            // survives. For example, privatespace_self holding s with
                            // privatespace_related NULL gives a Links with self s and related
                            // null.
                            _tmpLinks = Links()
                            _tmpLinks.self = if (__cursor.isNull(_columnIndexOfSelfprivatespace)) null else __cursor.getString(_columnIndexOfSelfprivatespace)
                            _tmpLinks.related = if (__cursor.isNull(_columnIndexOfRelatedprivatespace)) null else __cursor.getString(_columnIndexOfRelatedprivatespace)
                        } else {
                            _tmpLinks = null
                        }
                        // The Link is created after its Links is complete, so it is filled in a
                        // single assignment. A Link produced by this query therefore always
                        // carries its links value.
                        _tmpPrivatespace = Link()
                        _tmpPrivatespace.links = _tmpLinks
                    } else {
                        _tmpPrivatespace = null
                    }
                    // A null here means that neither privatespace column held a value. It is kept
                    // distinct from a Link that exists but has one null string inside its Links.
                    _tmpRelationships.privatespace = _tmpPrivatespace
                    // teams uses the columns teams_self and teams_related. Example: teams_self
                    // NULL and teams_related holding r give a Link whose Links has self null and
                    // related r. Both NULL leave teams null, even when other relationships on the
                    // same row are filled.
                    val _tmpTeams: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfteams) && __cursor.isNull(_columnIndexOfRelatedteams))) {
                        val _tmpLinks_1: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfteams) && __cursor.isNull(_columnIndexOfRelatedteams))) {
                            _tmpLinks_1 = Links()
                            _tmpLinks_1.self = if (__cursor.isNull(_columnIndexOfSelfteams)) null else __cursor.getString(_columnIndexOfSelfteams)
                            _tmpLinks_1.related = if (__cursor.isNull(_columnIndexOfRelatedteams)) null else __cursor.getString(_columnIndexOfRelatedteams)
                        } else {
                            _tmpLinks_1 = null
                        }
                        _tmpTeams = Link()
                        _tmpTeams.links = _tmpLinks_1
                    } else {
                        _tmpTeams = null
                    }
                    // Each field is stored on Relationships as soon as its Link is finished. If a
                    // later block throws, nothing has been returned yet, because the Label object
                    // is only created near the end of the row mapping.
                    _tmpRelationships.teams = _tmpTeams
                    // devices is gated on devices_self and devices_related alone. Unlike
                    // LabelAttributes, whose six columns share one gate, every relationship is
                    // decided by its own two columns, independently of its neighbours.
                    val _tmpDevices: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfdevices) && __cursor.isNull(
                            _columnIndexOfRelateddevices
                        ))
                    ) {
                        val _tmpLinks_2: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfdevices) && __cursor.isNull(
                                _columnIndexOfRelateddevices
                            ))
                        ) {
                            // A new Links is built for every relationship, and no instance is
                            // shared between fields. Changing one Link's links later therefore
                            // does not affect any other relationship of the same Label.
                            _tmpLinks_2 = Links()
                            _tmpLinks_2.self = if (__cursor.isNull(_columnIndexOfSelfdevices)) null else __cursor.getString(_columnIndexOfSelfdevices)
                            _tmpLinks_2.related = if (__cursor.isNull(_columnIndexOfRelateddevices)) null else __cursor.getString(_columnIndexOfRelateddevices)
                        } else {
                            _tmpLinks_2 = null
                        }
                        _tmpDevices = Link()
                        _tmpDevices.links = _tmpLinks_2
                    } else {
                        _tmpDevices = null
                    }
                    _tmpRelationships.devices = _tmpDevices
                    // records reads records_self and records_related. Both are strings and are
                    // stored exactly as read, with no trimming, parsing or checking of their
                    // content.
                    val _tmpRecords: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfrecords) && __cursor.isNull(
                            _columnIndexOfRelatedrecords
                        ))
                    ) {
                        val _tmpLinks_3: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfrecords) && __cursor.isNull(
                                _columnIndexOfRelatedrecords
                            ))
                        ) {
                            _tmpLinks_3 = Links()
                            _tmpLinks_3.self = if (__cursor.isNull(_columnIndexOfSelfrecords)) null else __cursor.getString(_columnIndexOfSelfrecords)
                            _tmpLinks_3.related = if (__cursor.isNull(_columnIndexOfRelatedrecords)) null else __cursor.getString(_columnIndexOfRelatedrecords)
                        } else {
                            _tmpLinks_3 = null
                        }
                        _tmpRecords = Link()
                        _tmpRecords.links = _tmpLinks_3
                    } else {
                        _tmpRecords = null
                    }
                    _tmpRelationships.records = _tmpRecords
                    // enterprise: with enterprise_self holding s and enterprise_related holding r,
                    // the result is a Link whose Links has self s and related r. With both NULL,
                    // enterprise is null, while the surrounding Relationships may still exist
                    // because of other pairs.
                    val _tmpEnterprise: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfenterprise) && __cursor.isNull(
                            _columnIndexOfRelatedenterprise
                        ))
                    ) {
                        val _tmpLinks_4: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfenterprise) && __cursor.isNull(
                                _columnIndexOfRelatedenterprise
                            ))
                        ) {
                            _tmpLinks_4 = Links()
                            _tmpLinks_4.self = if (__cursor.isNull(_columnIndexOfSelfenterprise)) null else __cursor.getString(_columnIndexOfSelfenterprise)
                            _tmpLinks_4.related = if (__cursor.isNull(_columnIndexOfRelatedenterprise)) null else __cursor.getString(_columnIndexOfRelatedenterprise)
                        } else {
                            _tmpLinks_4 = null
                        }
                        _tmpEnterprise = Link()
                        _tmpEnterprise.links = _tmpLinks_4
                    } else {
                        _tmpEnterprise = null
                    }
                    _tmpRelationships.enterprise = _tmpEnterprise
                    // libraries uses libraries_self and libraries_related. The test is isNull on
                    // the stored value only, so any non-NULL text in either column, whatever it
                    // contains, makes this Link appear.
                    val _tmpLibraries: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelflibraries) && __cursor.isNull(
                            _columnIndexOfRelatedlibraries
                        ))
                    ) {
                        val _tmpLinks_5: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelflibraries) && __cursor.isNull(
                                _columnIndexOfRelatedlibraries
                            ))
                        ) {
                            _tmpLinks_5 = Links()
                            _tmpLinks_5.self = if (__cursor.isNull(_columnIndexOfSelflibraries)) null else __cursor.getString(_columnIndexOfSelflibraries)
                            _tmpLinks_5.related = if (__cursor.isNull(_columnIndexOfRelatedlibraries)) null else __cursor.getString(_columnIndexOfRelatedlibraries)
                        } else {
                            _tmpLinks_5 = null
                        }
                        _tmpLibraries = Link()
                        _tmpLibraries.links = _tmpLinks_5
                    } else {
                        _tmpLibraries = null
                    }
                    _tmpRelationships.libraries = _tmpLibraries
                    // favoritedfiles takes favoritedfiles_self and favoritedfiles_related. The
                    // Relationships field keeps the same all-lower-case spelling as the column
                    // prefix, so the column string and the property name line up here.
                    val _tmpFavoritedfiles: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelffavoritedfiles) && __cursor.isNull(
                            _columnIndexOfRelatedfavoritedfiles
                        ))
                    ) {
                        val _tmpLinks_6: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelffavoritedfiles) && __cursor.isNull(
                                _columnIndexOfRelatedfavoritedfiles
                            ))
                        ) {
                            _tmpLinks_6 = Links()
                            _tmpLinks_6.self = if (__cursor.isNull(_columnIndexOfSelffavoritedfiles)) null else __cursor.getString(_columnIndexOfSelffavoritedfiles)
                            _tmpLinks_6.related = if (__cursor.isNull(_columnIndexOfRelatedfavoritedfiles)) null else __cursor.getString(_columnIndexOfRelatedfavoritedfiles)
                        } else {
                            _tmpLinks_6 = null
                        }
                        _tmpFavoritedfiles = Link()
                        _tmpFavoritedfiles.links = _tmpLinks_6
                    } else {
                        _tmpFavoritedfiles = null
                    }
                    _tmpRelationships.favoritedfiles = _tmpFavoritedfiles
                    // groups: every isNull test and read in this block looks at the same current
                    // row. The cursor is not moved after moveToFirst, so a value cannot change
                    // between its null test and its read.
                    val _tmpGroups: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfgroups) && __cursor.isNull(
                            _columnIndexOfRelatedgroups
                        ))
                    ) {
                        val _tmpLinks_7: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfgroups) && __cursor.isNull(
                                _columnIndexOfRelatedgroups
                            ))
                        ) {
                            _tmpLinks_7 = Links()
                            _tmpLinks_7.self = if (__cursor.isNull(_columnIndexOfSelfgroups)) null else __cursor.getString(_columnIndexOfSelfgroups)
                            _tmpLinks_7.related = if (__cursor.isNull(_columnIndexOfRelatedgroups)) null else __cursor.getString(_columnIndexOfRelatedgroups)
                        } else {
                            _tmpLinks_7 = null
                        }
                        _tmpGroups = Link()
                        _tmpGroups.links = _tmpLinks_7
                    } else {
                        _tmpGroups = null
                    }
                    _tmpRelationships.groups = _tmpGroups
                    // recentfiles: with recentfiles_self NULL and recentfiles_related holding r,
                    // recentfiles becomes a Link whose Links has related r and self null. With
                    // both columns holding values, both strings are kept.
                    val _tmpRecentfiles: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfrecentfiles) && __cursor.isNull(
                            _columnIndexOfRelatedrecentfiles
                        ))
                    ) {
                        val _tmpLinks_8: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfrecentfiles) && __cursor.isNull(
                                _columnIndexOfRelatedrecentfiles
                            ))
                        ) {
                            _tmpLinks_8 = Links()
                            _tmpLinks_8.self = if (__cursor.isNull(_columnIndexOfSelfrecentfiles)) null else __cursor.getString(_columnIndexOfSelfrecentfiles)
                            _tmpLinks_8.related = if (__cursor.isNull(_columnIndexOfRelatedrecentfiles)) null else __cursor.getString(_columnIndexOfRelatedrecentfiles)
                        } else {
                            _tmpLinks_8 = null
                        }
                        _tmpRecentfiles = Link()
                        _tmpRecentfiles.links = _tmpLinks_8
                    } else {
                        _tmpRecentfiles = null
                    }
                    _tmpRelationships.recentfiles = _tmpRecentfiles
                    // license is filled from license_self and license_related. As with every
                    // relationship, the Link exists if and only if at least one of those two
                    // columns is non-NULL.
                    val _tmpLicense: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelflicense) && __cursor.isNull(
                            _columnIndexOfRelatedlicense
                        ))
                    ) {
                        val _tmpLinks_9: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelflicense) && __cursor.isNull(
                                _columnIndexOfRelatedlicense
                            ))
                        ) {
                            _tmpLinks_9 = Links()
                            _tmpLinks_9.self = if (__cursor.isNull(_columnIndexOfSelflicense)) null else __cursor.getString(_columnIndexOfSelflicense)
                            _tmpLinks_9.related = if (__cursor.isNull(_columnIndexOfRelatedlicense)) null else __cursor.getString(_columnIndexOfRelatedlicense)
                        } else {
                            _tmpLinks_9 = null
                        }
                        _tmpLicense = Link()
                        _tmpLicense.links = _tmpLinks_9
                    } else {
                        _tmpLicense = null
                    }
                    _tmpRelationships.license = _tmpLicense
                    // recordsuggestions reads recordsuggestions_self and
                    // recordsuggestions_related, resolved by name earlier in this method. If the
                    // query stopped returning either column, that lookup is where the mismatch
                    // would first surface, not this block.
                    val _tmpRecordsuggestions: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfrecordsuggestions) && __cursor.isNull(
                            _columnIndexOfRelatedrecordsuggestions
                        ))
                    ) {
                        val _tmpLinks_10: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfrecordsuggestions) && __cursor.isNull(
                                _columnIndexOfRelatedrecordsuggestions
                            ))
                        ) {
                            _tmpLinks_10 = Links()
                            _tmpLinks_10.self = if (__cursor.isNull(_columnIndexOfSelfrecordsuggestions)) null else __cursor.getString(_columnIndexOfSelfrecordsuggestions)
                            _tmpLinks_10.related = if (__cursor.isNull(_columnIndexOfRelatedrecordsuggestions)) null else __cursor.getString(_columnIndexOfRelatedrecordsuggestions)
                        } else {
                            _tmpLinks_10 = null
                        }
                        _tmpRecordsuggestions = Link()
                        _tmpRecordsuggestions.links = _tmpLinks_10
                    } else {
                        _tmpRecordsuggestions = null
                    }
                    _tmpRelationships.recordsuggestions = _tmpRecordsuggestions
                    // organization: the two columns map to organization.links.self and
                    // organization.links.related. A caller reaching a string therefore needs two
                    // null checks, on organization and then on links, plus one on the string
                    // itself.
                    val _tmpOrganization: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelforganization) && __cursor.isNull(
                            _columnIndexOfRelatedorganization
                        ))
                    ) {
                        val _tmpLinks_11: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelforganization) && __cursor.isNull(
                                _columnIndexOfRelatedorganization
                            ))
                        ) {
                            _tmpLinks_11 = Links()
                            _tmpLinks_11.self = if (__cursor.isNull(_columnIndexOfSelforganization)) null else __cursor.getString(_columnIndexOfSelforganization)
                            _tmpLinks_11.related = if (__cursor.isNull(_columnIndexOfRelatedorganization)) null else __cursor.getString(_columnIndexOfRelatedorganization)
                        } else {
                            _tmpLinks_11 = null
                        }
                        _tmpOrganization = Link()
                        _tmpOrganization.links = _tmpLinks_11
                    } else {
                        _tmpOrganization = null
                    }
                    _tmpRelationships.organization = _tmpOrganization
                    // collaborators uses collaborators_self and collaborators_related. Which
                    // fields of Relationships are null depends on this row alone; this callable
                    // keeps nothing between invocations.
                    val _tmpCollaborators: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfcollaborators) && __cursor.isNull(
                            _columnIndexOfRelatedcollaborators
                        ))
                    ) {
                        val _tmpLinks_12: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfcollaborators) && __cursor.isNull(
                                _columnIndexOfRelatedcollaborators
                            ))
                        ) {
                            _tmpLinks_12 = Links()
                            _tmpLinks_12.self = if (__cursor.isNull(_columnIndexOfSelfcollaborators)) null else __cursor.getString(_columnIndexOfSelfcollaborators)
                            _tmpLinks_12.related = if (__cursor.isNull(_columnIndexOfRelatedcollaborators)) null else __cursor.getString(_columnIndexOfRelatedcollaborators)
                        } else {
                            _tmpLinks_12 = null
                        }
                        _tmpCollaborators = Link()
                        _tmpCollaborators.links = _tmpLinks_12
                    } else {
                        _tmpCollaborators = null
                    }
                    _tmpRelationships.collaborators = _tmpCollaborators
                    // unreadfiles: both columns NULL give null, and a value in either gives a
                    // Link. For example, unreadfiles_self holding s and unreadfiles_related NULL
                    // give a Links with self s and related null.
                    val _tmpUnreadfiles: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfunreadfiles) && __cursor.isNull(
                            _columnIndexOfRelatedunreadfiles
                        ))
                    ) {
                        val _tmpLinks_13: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfunreadfiles) && __cursor.isNull(
                                _columnIndexOfRelatedunreadfiles
                            ))
                        ) {
                            _tmpLinks_13 = Links()
                            _tmpLinks_13.self = if (__cursor.isNull(_columnIndexOfSelfunreadfiles)) null else __cursor.getString(_columnIndexOfSelfunreadfiles)
                            _tmpLinks_13.related = if (__cursor.isNull(_columnIndexOfRelatedunreadfiles)) null else __cursor.getString(_columnIndexOfRelatedunreadfiles)
                        } else {
                            _tmpLinks_13 = null
                        }
                        _tmpUnreadfiles = Link()
                        _tmpUnreadfiles.links = _tmpLinks_13
                    } else {
                        _tmpUnreadfiles = null
                    }
                    _tmpRelationships.unreadfiles = _tmpUnreadfiles
                    // notifications is built from notifications_self and notifications_related.
                    // Its null test is independent of the LabelAttributes test, so a row can have
                    // a filled notifications link while labelAttributes stays null.
                    val _tmpNotifications: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfnotifications) && __cursor.isNull(
                            _columnIndexOfRelatednotifications
                        ))
                    ) {
                        val _tmpLinks_14: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfnotifications) && __cursor.isNull(
                                _columnIndexOfRelatednotifications
                            ))
                        ) {
                            _tmpLinks_14 = Links()
                            _tmpLinks_14.self = if (__cursor.isNull(_columnIndexOfSelfnotifications)) null else __cursor.getString(_columnIndexOfSelfnotifications)
                            _tmpLinks_14.related = if (__cursor.isNull(_columnIndexOfRelatednotifications)) null else __cursor.getString(_columnIndexOfRelatednotifications)
                        } else {
                            _tmpLinks_14 = null
                        }
                        _tmpNotifications = Link()
                        _tmpNotifications.links = _tmpLinks_14
                    } else {
                        _tmpNotifications = null
                    }
                    _tmpRelationships.notifications = _tmpNotifications
                    // contacts takes contacts_self and contacts_related. Every relationship block
                    // creates a Link and a Links when its gate passes, so a row with all 54 pairs
                    // filled builds 108 objects for Relationships alone.
                    val _tmpContacts: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfcontacts) && __cursor.isNull(
                            _columnIndexOfRelatedcontacts
                        ))
                    ) {
                        val _tmpLinks_15: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfcontacts) && __cursor.isNull(
                                _columnIndexOfRelatedcontacts
                            ))
                        ) {
                            _tmpLinks_15 = Links()
                            _tmpLinks_15.self = if (__cursor.isNull(_columnIndexOfSelfcontacts)) null else __cursor.getString(_columnIndexOfSelfcontacts)
                            _tmpLinks_15.related = if (__cursor.isNull(_columnIndexOfRelatedcontacts)) null else __cursor.getString(_columnIndexOfRelatedcontacts)
                        } else {
                            _tmpLinks_15 = null
                        }
                        _tmpContacts = Link()
                        _tmpContacts.links = _tmpLinks_15
                    } else {
                        _tmpContacts = null
                    }
                    _tmpRelationships.contacts = _tmpContacts
                    // apps reads apps_self and apps_related. Both are read with getString, which
                    // matches the String fields of Links. Every relationship column is treated as
                    // text, unlike index and type in LabelAttributes.
                    val _tmpApps: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfapps) && __cursor.isNull(
                            _columnIndexOfRelatedapps
                        ))
                    ) {
                        val _tmpLinks_16: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfapps) && __cursor.isNull(
                                _columnIndexOfRelatedapps
                            ))
                        ) {
                            _tmpLinks_16 = Links()
                            _tmpLinks_16.self = if (__cursor.isNull(_columnIndexOfSelfapps)) null else __cursor.getString(_columnIndexOfSelfapps)
                            _tmpLinks_16.related = if (__cursor.isNull(_columnIndexOfRelatedapps)) null else __cursor.getString(_columnIndexOfRelatedapps)
                        } else {
                            _tmpLinks_16 = null
                        }
                        _tmpApps = Link()
                        _tmpApps.links = _tmpLinks_16
                    } else {
                        _tmpApps = null
                    }
                    _tmpRelationships.apps = _tmpApps
                    // folders: if the earlier Relationships gate found only folders_related
                    // non-null, this block builds the only non-null Link in Relationships, and the
                    // other 53 blocks each assign null.
                    val _tmpFolders: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelffolders) && __cursor.isNull(
                            _columnIndexOfRelatedfolders
                        ))
                    ) {
                        val _tmpLinks_17: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelffolders) && __cursor.isNull(
                                _columnIndexOfRelatedfolders
                            ))
                        ) {
                            _tmpLinks_17 = Links()
                            _tmpLinks_17.self = if (__cursor.isNull(_columnIndexOfSelffolders)) null else __cursor.getString(_columnIndexOfSelffolders)
                            _tmpLinks_17.related = if (__cursor.isNull(_columnIndexOfRelatedfolders)) null else __cursor.getString(_columnIndexOfRelatedfolders)
                        } else {
                            _tmpLinks_17 = null
                        }
                        _tmpFolders = Link()
                        _tmpFolders.links = _tmpLinks_17
                    } else {
                        _tmpFolders = null
                    }
                    _tmpRelationships.folders = _tmpFolders
                    // workspaces uses workspaces_self and workspaces_related. The result is stored
                    // on Relationships.workspaces immediately after this block, before the next
                    // relationship is examined.
                    val _tmpWorkspaces: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfworkspaces) && __cursor.isNull(
                            _columnIndexOfRelatedworkspaces
                        ))
                    ) {
                        val _tmpLinks_18: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfworkspaces) && __cursor.isNull(
                                _columnIndexOfRelatedworkspaces
                            ))
                        ) {
                            _tmpLinks_18 = Links()
                            _tmpLinks_18.self = if (__cursor.isNull(_columnIndexOfSelfworkspaces)) null else __cursor.getString(_columnIndexOfSelfworkspaces)
                            _tmpLinks_18.related = if (__cursor.isNull(_columnIndexOfRelatedworkspaces)) null else __cursor.getString(_columnIndexOfRelatedworkspaces)
                        } else {
                            _tmpLinks_18 = null
                        }
                        _tmpWorkspaces = Link()
                        _tmpWorkspaces.links = _tmpLinks_18
                    } else {
                        _tmpWorkspaces = null
                    }
                    _tmpRelationships.workspaces = _tmpWorkspaces
                    // users: with users_self holding s and users_related holding r, users.links
                    // carries both strings. If only users_self is NULL, the Link still exists and
                    // only self inside it is null.
                    val _tmpUsers: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfusers) && __cursor.isNull(
                            _columnIndexOfRelatedusers
                        ))
                    ) {
                        val _tmpLinks_19: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfusers) && __cursor.isNull(
                                _columnIndexOfRelatedusers
                            ))
                        ) {
                            _tmpLinks_19 = Links()
                            _tmpLinks_19.self = if (__cursor.isNull(_columnIndexOfSelfusers)) null else __cursor.getString(_columnIndexOfSelfusers)
                            _tmpLinks_19.related = if (__cursor.isNull(_columnIndexOfRelatedusers)) null else __cursor.getString(_columnIndexOfRelatedusers)
                        } else {
                            _tmpLinks_19 = null
                        }
                        _tmpUsers = Link()
                        _tmpUsers.links = _tmpLinks_19
                    } else {
                        _tmpUsers = null
                    }
                    _tmpRelationships.users = _tmpUsers
                    // events reads events_self and events_related. Like every relationship column,
                    // these are looked up by name once near the top, and their positions are
                    // reused here and in the Relationships gate.
                    val _tmpEvents: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfevents) && __cursor.isNull(
                            _columnIndexOfRelatedevents
                        ))
                    ) {
                        val _tmpLinks_20: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfevents) && __cursor.isNull(
                                _columnIndexOfRelatedevents
                            ))
                        ) {
                            _tmpLinks_20 = Links()
                            _tmpLinks_20.self = if (__cursor.isNull(_columnIndexOfSelfevents)) null else __cursor.getString(_columnIndexOfSelfevents)
                            _tmpLinks_20.related = if (__cursor.isNull(_columnIndexOfRelatedevents)) null else __cursor.getString(_columnIndexOfRelatedevents)
                        } else {
                            _tmpLinks_20 = null
                        }
                        _tmpEvents = Link()
                        _tmpEvents.links = _tmpLinks_20
                    } else {
                        _tmpEvents = null
                    }
                    _tmpRelationships.events = _tmpEvents
                    // currentUser is the one relationship whose field name differs from its column
                    // prefix in letter case. The columns are currentuser_self and
                    // currentuser_related, and the result goes to Relationships.currentUser.
                    val _tmpCurrentUser: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfcurrentUser) && __cursor.isNull(
                            _columnIndexOfRelatedcurrentUser
                        ))
                    ) {
                        val _tmpLinks_21: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfcurrentUser) && __cursor.isNull(
                                _columnIndexOfRelatedcurrentUser
                            ))
                        ) {
                            _tmpLinks_21 = Links()
                            _tmpLinks_21.self = if (__cursor.isNull(_columnIndexOfSelfcurrentUser)) null else __cursor.getString(_columnIndexOfSelfcurrentUser)
                            _tmpLinks_21.related = if (__cursor.isNull(_columnIndexOfRelatedcurrentUser)) null else __cursor.getString(_columnIndexOfRelatedcurrentUser)
                        } else {
                            _tmpLinks_21 = null
                        }
                        _tmpCurrentUser = Link()
                        _tmpCurrentUser.links = _tmpLinks_21
                    } else {
                        _tmpCurrentUser = null
                    }
                    _tmpRelationships.currentUser = _tmpCurrentUser
                    // settings is built from settings_self and settings_related. Whether settings
                    // is null says only whether those two columns held values, nothing about any
                    // other part of the row.
                    val _tmpSettings: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfsettings) && __cursor.isNull(
                            _columnIndexOfRelatedsettings
                        ))
                    ) {
                        val _tmpLinks_22: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfsettings) && __cursor.isNull(
                                _columnIndexOfRelatedsettings
                            ))
                        ) {
                            _tmpLinks_22 = Links()
                            _tmpLinks_22.self = if (__cursor.isNull(_columnIndexOfSelfsettings)) null else __cursor.getString(_columnIndexOfSelfsettings)
                            _tmpLinks_22.related = if (__cursor.isNull(_columnIndexOfRelatedsettings)) null else __cursor.getString(_columnIndexOfRelatedsettings)
                        } else {
                            _tmpLinks_22 = null
                        }
                        _tmpSettings = Link()
                        _tmpSettings.links = _tmpLinks_22
                    } else {
                        _tmpSettings = null
                    }
                    _tmpRelationships.settings = _tmpSettings
                    // deletedfiles uses deletedfiles_self and deletedfiles_related. Example:
                    // deletedfiles_self holding s and deletedfiles_related holding r give a Link
                    // whose Links has self s and related r; both NULL give null.
                    val _tmpDeletedfiles: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfdeletedfiles) && __cursor.isNull(
                            _columnIndexOfRelateddeletedfiles
                        ))
                    ) {
                        val _tmpLinks_23: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfdeletedfiles) && __cursor.isNull(
                                _columnIndexOfRelateddeletedfiles
                            ))
                        ) {
                            _tmpLinks_23 = Links()
                            _tmpLinks_23.self = if (__cursor.isNull(_columnIndexOfSelfdeletedfiles)) null else __cursor.getString(_columnIndexOfSelfdeletedfiles)
                            _tmpLinks_23.related = if (__cursor.isNull(_columnIndexOfRelateddeletedfiles)) null else __cursor.getString(_columnIndexOfRelateddeletedfiles)
                        } else {
                            _tmpLinks_23 = null
                        }
                        _tmpDeletedfiles = Link()
                        _tmpDeletedfiles.links = _tmpLinks_23
                    } else {
                        _tmpDeletedfiles = null
                    }
                    _tmpRelationships.deletedfiles = _tmpDeletedfiles
                    // incomingfiles takes incomingfiles_self and incomingfiles_related. It is
                    // decided separately from incomingfolders further down, even though the names
                    // are alike.
                    val _tmpIncomingfiles: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfincomingfiles) && __cursor.isNull(
                            _columnIndexOfRelatedincomingfiles
                        ))
                    ) {
                        val _tmpLinks_24: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfincomingfiles) && __cursor.isNull(
                                _columnIndexOfRelatedincomingfiles
                            ))
                        ) {
                            _tmpLinks_24 = Links()
                            _tmpLinks_24.self = if (__cursor.isNull(_columnIndexOfSelfincomingfiles)) null else __cursor.getString(_columnIndexOfSelfincomingfiles)
                            _tmpLinks_24.related = if (__cursor.isNull(_columnIndexOfRelatedincomingfiles)) null else __cursor.getString(_columnIndexOfRelatedincomingfiles)
                        } else {
                            _tmpLinks_24 = null
                        }
                        _tmpIncomingfiles = Link()
                        _tmpIncomingfiles.links = _tmpLinks_24
                    } else {
                        _tmpIncomingfiles = null
                    }
                    _tmpRelationships.incomingfiles = _tmpIncomingfiles
                    // files reads files_self and files_related. A single non-null value in this
                    // pair is enough to make the Relationships gate above pass, and this block
                    // then supplies the only non-null Link.
                    val _tmpFiles: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelffiles) && __cursor.isNull(
                            _columnIndexOfRelatedfiles
                        ))
                    ) {
                        val _tmpLinks_25: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelffiles) && __cursor.isNull(
                                _columnIndexOfRelatedfiles
                            ))
                        ) {
                            _tmpLinks_25 = Links()
                            _tmpLinks_25.self = if (__cursor.isNull(_columnIndexOfSelffiles)) null else __cursor.getString(_columnIndexOfSelffiles)
                            _tmpLinks_25.related = if (__cursor.isNull(_columnIndexOfRelatedfiles)) null else __cursor.getString(_columnIndexOfRelatedfiles)
                        } else {
                            _tmpLinks_25 = null
                        }
                        _tmpFiles = Link()
                        _tmpFiles.links = _tmpLinks_25
                    } else {
                        _tmpFiles = null
                    }
                    _tmpRelationships.files = _tmpFiles
                    // Despite its name, this variable holds a Link, the one for the relationship
                    // called links. Its Links values are built in _tmpLinks_27 from links_self and
                    // links_related.
                    val _tmpLinks_26: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelflinks) && __cursor.isNull(
                            _columnIndexOfRelatedlinks
                        ))
                    ) {
                        val _tmpLinks_27: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelflinks) && __cursor.isNull(
                                _columnIndexOfRelatedlinks
                            ))
                        ) {
                            _tmpLinks_27 = Links()
                            _tmpLinks_27.self = if (__cursor.isNull(_columnIndexOfSelflinks)) null else __cursor.getString(_columnIndexOfSelflinks)
                            _tmpLinks_27.related = if (__cursor.isNull(_columnIndexOfRelatedlinks)) null else __cursor.getString(_columnIndexOfRelatedlinks)
                        } else {
                            _tmpLinks_27 = null
                        }
                        _tmpLinks_26 = Link()
                        _tmpLinks_26.links = _tmpLinks_27
                    } else {
                        _tmpLinks_26 = null
                    }
                    // The Link built above goes into Relationships.links. That field is separate
                    // from the Label's own top-level links, which is set at the end from the
                    // unprefixed self and related columns.
                    _tmpRelationships.links = _tmpLinks_26
                    // trashedfiles uses trashedfiles_self and trashedfiles_related. It is
                    // unrelated to deletedfiles above; each of the two is null or not purely on
                    // its own pair of columns.
                    val _tmpTrashedfiles: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelftrashedfiles) && __cursor.isNull(
                            _columnIndexOfRelatedtrashedfiles
                        ))
                    ) {
                        val _tmpLinks_28: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelftrashedfiles) && __cursor.isNull(
                                _columnIndexOfRelatedtrashedfiles
                            ))
                        ) {
                            _tmpLinks_28 = Links()
                            _tmpLinks_28.self = if (__cursor.isNull(_columnIndexOfSelftrashedfiles)) null else __cursor.getString(_columnIndexOfSelftrashedfiles)
                            _tmpLinks_28.related = if (__cursor.isNull(_columnIndexOfRelatedtrashedfiles)) null else __cursor.getString(_columnIndexOfRelatedtrashedfiles)
                        } else {
                            _tmpLinks_28 = null
                        }
                        _tmpTrashedfiles = Link()
                        _tmpTrashedfiles.links = _tmpLinks_28
                    } else {
                        _tmpTrashedfiles = null
                    }
                    _tmpRelationships.trashedfiles = _tmpTrashedfiles
                    // incomingfolders reads incomingfolders_self and incomingfolders_related. With
                    // only incomingfolders_related holding r, the Link's Links has related r and
                    // self null.
                    val _tmpIncomingfolders: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfincomingfolders) && __cursor.isNull(
                            _columnIndexOfRelatedincomingfolders
                        ))
                    ) {
                        val _tmpLinks_29: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfincomingfolders) && __cursor.isNull(
                                _columnIndexOfRelatedincomingfolders
                            ))
                        ) {
                            _tmpLinks_29 = Links()
                            _tmpLinks_29.self = if (__cursor.isNull(_columnIndexOfSelfincomingfolders)) null else __cursor.getString(_columnIndexOfSelfincomingfolders)
                            _tmpLinks_29.related = if (__cursor.isNull(_columnIndexOfRelatedincomingfolders)) null else __cursor.getString(_columnIndexOfRelatedincomingfolders)
                        } else {
                            _tmpLinks_29 = null
                        }
                        _tmpIncomingfolders = Link()
                        _tmpIncomingfolders.links = _tmpLinks_29
                    } else {
                        _tmpIncomingfolders = null
                    }
                    _tmpRelationships.incomingfolders = _tmpIncomingfolders
                    // copy takes copy_self and copy_related. Relationships.copy is an ordinary
                    // property assigned from this block, and the code here does not call any
                    // copying function.
                    val _tmpCopy: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfcopy) && __cursor.isNull(
                            _columnIndexOfRelatedcopy
                        ))
                    ) {
                        val _tmpLinks_30: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfcopy) && __cursor.isNull(
                                _columnIndexOfRelatedcopy
                            ))
                        ) {
                            _tmpLinks_30 = Links()
                            _tmpLinks_30.self = if (__cursor.isNull(_columnIndexOfSelfcopy)) null else __cursor.getString(_columnIndexOfSelfcopy)
                            _tmpLinks_30.related = if (__cursor.isNull(_columnIndexOfRelatedcopy)) null else __cursor.getString(_columnIndexOfRelatedcopy)
                        } else {
                            _tmpLinks_30 = null
                        }
                        _tmpCopy = Link()
                        _tmpCopy.links = _tmpLinks_30
                    } else {
                        _tmpCopy = null
                    }
                    _tmpRelationships.copy = _tmpCopy
                    // outgoingfiles is built from outgoingfiles_self and outgoingfiles_related,
                    // following the same rule as the others: null only when both columns are NULL.
                    val _tmpOutgoingfiles: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfoutgoingfiles) && __cursor.isNull(
                            _columnIndexOfRelatedoutgoingfiles
                        ))
                    ) {
                        val _tmpLinks_31: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfoutgoingfiles) && __cursor.isNull(
                                _columnIndexOfRelatedoutgoingfiles
                            ))
                        ) {
                            _tmpLinks_31 = Links()
                            _tmpLinks_31.self = if (__cursor.isNull(_columnIndexOfSelfoutgoingfiles)) null else __cursor.getString(_columnIndexOfSelfoutgoingfiles)
                            _tmpLinks_31.related = if (__cursor.isNull(_columnIndexOfRelatedoutgoingfiles)) null else __cursor.getString(_columnIndexOfRelatedoutgoingfiles)
                        } else {
                            _tmpLinks_31 = null
                        }
                        _tmpOutgoingfiles = Link()
                        _tmpOutgoingfiles.links = _tmpLinks_31
                    } else {
                        _tmpOutgoingfiles = null
                    }
                    _tmpRelationships.outgoingfiles = _tmpOutgoingfiles
                    // unzip uses unzip_self and unzip_related. Each string is read with getString
                    // only after its own isNull test, so a NULL in one column never blocks reading
                    // the other.
                    val _tmpUnzip: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfunzip) && __cursor.isNull(
                            _columnIndexOfRelatedunzip
                        ))
                    ) {
                        val _tmpLinks_32: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfunzip) && __cursor.isNull(
                                _columnIndexOfRelatedunzip
                            ))
                        ) {
                            _tmpLinks_32 = Links()
                            _tmpLinks_32.self = if (__cursor.isNull(_columnIndexOfSelfunzip)) null else __cursor.getString(_columnIndexOfSelfunzip)
                            _tmpLinks_32.related = if (__cursor.isNull(_columnIndexOfRelatedunzip)) null else __cursor.getString(_columnIndexOfRelatedunzip)
                        } else {
                            _tmpLinks_32 = null
                        }
                        _tmpUnzip = Link()
                        _tmpUnzip.links = _tmpLinks_32
                    } else {
                        _tmpUnzip = null
                    }
                    _tmpRelationships.unzip = _tmpUnzip
                    // accesschartdata reads accesschartdata_self and accesschartdata_related. It
                    // is unrelated to accessdata further down; each is decided by its own pair of
                    // columns.
                    val _tmpAccesschartdata: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfaccesschartdata) && __cursor.isNull(
                            _columnIndexOfRelatedaccesschartdata
                        ))
                    ) {
                        val _tmpLinks_33: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfaccesschartdata) && __cursor.isNull(
                                _columnIndexOfRelatedaccesschartdata
                            ))
                        ) {
                            _tmpLinks_33 = Links()
                            _tmpLinks_33.self = if (__cursor.isNull(_columnIndexOfSelfaccesschartdata)) null else __cursor.getString(_columnIndexOfSelfaccesschartdata)
                            _tmpLinks_33.related = if (__cursor.isNull(_columnIndexOfRelatedaccesschartdata)) null else __cursor.getString(_columnIndexOfRelatedaccesschartdata)
                        } else {
                            _tmpLinks_33 = null
                        }
                        _tmpAccesschartdata = Link()
                        _tmpAccesschartdata.links = _tmpLinks_33
                    } else {
                        _tmpAccesschartdata = null
                    }
                    _tmpRelationships.accesschartdata = _tmpAccesschartdata
                    // resourceproperty takes resourceproperty_self and resourceproperty_related.
                    // Example: both holding values s and r give a Link whose Links has self s and
                    // related r, and both NULL give null.
                    val _tmpResourceproperty: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfresourceproperty) && __cursor.isNull(
                            _columnIndexOfRelatedresourceproperty
                        ))
                    ) {
                        val _tmpLinks_34: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfresourceproperty) && __cursor.isNull(
                                _columnIndexOfRelatedresourceproperty
                            ))
                        ) {
                            _tmpLinks_34 = Links()
                            _tmpLinks_34.self = if (__cursor.isNull(_columnIndexOfSelfresourceproperty)) null else __cursor.getString(_columnIndexOfSelfresourceproperty)
                            _tmpLinks_34.related = if (__cursor.isNull(_columnIndexOfRelatedresourceproperty)) null else __cursor.getString(_columnIndexOfRelatedresourceproperty)
                        } else {
                            _tmpLinks_34 = null
                        }
                        _tmpResourceproperty = Link()
                        _tmpResourceproperty.links = _tmpLinks_34
                    } else {
                        _tmpResourceproperty = null
                    }
                    _tmpRelationships.resourceproperty = _tmpResourceproperty
                    // shortcut is filled from shortcut_self and shortcut_related, whose positions
                    // were resolved by name near the top of call() along with all the others.
                    val _tmpShortcut: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfshortcut) && __cursor.isNull(
                            _columnIndexOfRelatedshortcut
                        ))
                    ) {
                        val _tmpLinks_35: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfshortcut) && __cursor.isNull(
                                _columnIndexOfRelatedshortcut
                            ))
                        ) {
                            _tmpLinks_35 = Links()
                            _tmpLinks_35.self = if (__cursor.isNull(_columnIndexOfSelfshortcut)) null else __cursor.getString(_columnIndexOfSelfshortcut)
                            _tmpLinks_35.related = if (__cursor.isNull(_columnIndexOfRelatedshortcut)) null else __cursor.getString(_columnIndexOfRelatedshortcut)
                        } else {
                            _tmpLinks_35 = null
                        }
                        _tmpShortcut = Link()
                        _tmpShortcut.links = _tmpLinks_35
                    } else {
                        _tmpShortcut = null
                    }
                    _tmpRelationships.shortcut = _tmpShortcut
                    // importfile uses importfile_self and importfile_related. The assignment right
                    // after this block is the only place Relationships.importfile is set during
                    // the mapping.
                    val _tmpImportfile: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfimportfile) && __cursor.isNull(
                            _columnIndexOfRelatedimportfile
                        ))
                    ) {
                        val _tmpLinks_36: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfimportfile) && __cursor.isNull(
                                _columnIndexOfRelatedimportfile
                            ))
                        ) {
                            _tmpLinks_36 = Links()
                            _tmpLinks_36.self = if (__cursor.isNull(_columnIndexOfSelfimportfile)) null else __cursor.getString(_columnIndexOfSelfimportfile)
                            _tmpLinks_36.related = if (__cursor.isNull(_columnIndexOfRelatedimportfile)) null else __cursor.getString(_columnIndexOfRelatedimportfile)
                        } else {
                            _tmpLinks_36 = null
                        }
                        _tmpImportfile = Link()
                        _tmpImportfile.links = _tmpLinks_36
                    } else {
                        _tmpImportfile = null
                    }
                    _tmpRelationships.importfile = _tmpImportfile
                    // previewzip reads previewzip_self and previewzip_related. It is decided
                    // separately from previewinfo further down, although the names share a prefix.
                    val _tmpPreviewzip: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfpreviewzip) && __cursor.isNull(
                            _columnIndexOfRelatedpreviewzip
                        ))
                    ) {
                        val _tmpLinks_37: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfpreviewzip) && __cursor.isNull(
                                _columnIndexOfRelatedpreviewzip
                            ))
                        ) {
                            _tmpLinks_37 = Links()
                            _tmpLinks_37.self = if (__cursor.isNull(_columnIndexOfSelfpreviewzip)) null else __cursor.getString(_columnIndexOfSelfpreviewzip)
                            _tmpLinks_37.related = if (__cursor.isNull(_columnIndexOfRelatedpreviewzip)) null else __cursor.getString(_columnIndexOfRelatedpreviewzip)
                        } else {
                            _tmpLinks_37 = null
                        }
                        _tmpPreviewzip = Link()
                        _tmpPreviewzip.links = _tmpLinks_37
                    } else {
                        _tmpPreviewzip = null
                    }
                    _tmpRelationships.previewzip = _tmpPreviewzip
                    // tasks takes tasks_self and tasks_related. With tasks_self holding s and
                    // tasks_related NULL, tasks.links.self is s and tasks.links.related is null.
                    val _tmpTasks: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelftasks) && __cursor.isNull(
                            _columnIndexOfRelatedtasks
                        ))
                    ) {
                        val _tmpLinks_38: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelftasks) && __cursor.isNull(
                                _columnIndexOfRelatedtasks
                            ))
                        ) {
                            _tmpLinks_38 = Links()
                            _tmpLinks_38.self = if (__cursor.isNull(_columnIndexOfSelftasks)) null else __cursor.getString(_columnIndexOfSelftasks)
                            _tmpLinks_38.related = if (__cursor.isNull(_columnIndexOfRelatedtasks)) null else __cursor.getString(_columnIndexOfRelatedtasks)
                        } else {
                            _tmpLinks_38 = null
                        }
                        _tmpTasks = Link()
                        _tmpTasks.links = _tmpLinks_38
                    } else {
                        _tmpTasks = null
                    }
                    _tmpRelationships.tasks = _tmpTasks
                    // custommetadata is built from custommetadata_self and custommetadata_related,
                    // both stored as plain strings exactly as read.
                    val _tmpCustommetadata: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfcustommetadata) && __cursor.isNull(
                            _columnIndexOfRelatedcustommetadata
                        ))
                    ) {
                        val _tmpLinks_39: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfcustommetadata) && __cursor.isNull(
                                _columnIndexOfRelatedcustommetadata
                            ))
                        ) {
                            _tmpLinks_39 = Links()
                            _tmpLinks_39.self = if (__cursor.isNull(_columnIndexOfSelfcustommetadata)) null else __cursor.getString(_columnIndexOfSelfcustommetadata)
                            _tmpLinks_39.related = if (__cursor.isNull(_columnIndexOfRelatedcustommetadata)) null else __cursor.getString(_columnIndexOfRelatedcustommetadata)
                        } else {
                            _tmpLinks_39 = null
                        }
                        _tmpCustommetadata = Link()
                        _tmpCustommetadata.links = _tmpLinks_39
                    } else {
                        _tmpCustommetadata = null
                    }
                    _tmpRelationships.custommetadata = _tmpCustommetadata
                    // comments uses comments_self and comments_related. A null comments field
                    // means only that both of these columns were NULL in the row.
                    val _tmpComments: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfcomments) && __cursor.isNull(
                            _columnIndexOfRelatedcomments
                        ))
                    ) {
                        val _tmpLinks_40: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfcomments) && __cursor.isNull(
                                _columnIndexOfRelatedcomments
                            ))
                        ) {
                            _tmpLinks_40 = Links()
                            _tmpLinks_40.self = if (__cursor.isNull(_columnIndexOfSelfcomments)) null else __cursor.getString(_columnIndexOfSelfcomments)
                            _tmpLinks_40.related = if (__cursor.isNull(_columnIndexOfRelatedcomments)) null else __cursor.getString(_columnIndexOfRelatedcomments)
                        } else {
                            _tmpLinks_40 = null
                        }
                        _tmpComments = Link()
                        _tmpComments.links = _tmpLinks_40
                    } else {
                        _tmpComments = null
                    }
                    _tmpRelationships.comments = _tmpComments
                    // previewinfo reads previewinfo_self and previewinfo_related. Its result does
                    // not depend on previewzip above or on any other pair.
                    val _tmpPreviewinfo: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfpreviewinfo) && __cursor.isNull(
                            _columnIndexOfRelatedpreviewinfo
                        ))
                    ) {
                        val _tmpLinks_41: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfpreviewinfo) && __cursor.isNull(
                                _columnIndexOfRelatedpreviewinfo
                            ))
                        ) {
                            _tmpLinks_41 = Links()
                            _tmpLinks_41.self = if (__cursor.isNull(_columnIndexOfSelfpreviewinfo)) null else __cursor.getString(_columnIndexOfSelfpreviewinfo)
                            _tmpLinks_41.related = if (__cursor.isNull(_columnIndexOfRelatedpreviewinfo)) null else __cursor.getString(_columnIndexOfRelatedpreviewinfo)
                        } else {
                            _tmpLinks_41 = null
                        }
                        _tmpPreviewinfo = Link()
                        _tmpPreviewinfo.links = _tmpLinks_41
                    } else {
                        _tmpPreviewinfo = null
                    }
                    _tmpRelationships.previewinfo = _tmpPreviewinfo
                    // publiclink takes publiclink_self and publiclink_related. Example:
                    // publiclink_related holding r with publiclink_self NULL gives a Link whose
                    // Links has related r and self null.
                    val _tmpPubliclink: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfpubliclink) && __cursor.isNull(
                            _columnIndexOfRelatedpubliclink
                        ))
                    ) {
                        val _tmpLinks_42: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfpubliclink) && __cursor.isNull(
                                _columnIndexOfRelatedpubliclink
                            ))
                        ) {
                            _tmpLinks_42 = Links()
                            _tmpLinks_42.self = if (__cursor.isNull(_columnIndexOfSelfpubliclink)) null else __cursor.getString(_columnIndexOfSelfpubliclink)
                            _tmpLinks_42.related = if (__cursor.isNull(_columnIndexOfRelatedpubliclink)) null else __cursor.getString(_columnIndexOfRelatedpubliclink)
                        } else {
                            _tmpLinks_42 = null
                        }
                        _tmpPubliclink = Link()
                        _tmpPubliclink.links = _tmpLinks_42
                    } else {
                        _tmpPubliclink = null
                    }
                    _tmpRelationships.publiclink = _tmpPubliclink
                    // parentfolders is filled from parentfolders_self and parentfolders_related.
                    // The result is a single Link, not a list, since each relationship has exactly
                    // one pair of columns.
                    val _tmpParentfolders: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfparentfolders) && __cursor.isNull(
                            _columnIndexOfRelatedparentfolders
                        ))
                    ) {
                        val _tmpLinks_43: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfparentfolders) && __cursor.isNull(
                                _columnIndexOfRelatedparentfolders
                            ))
                        ) {
                            _tmpLinks_43 = Links()
                            _tmpLinks_43.self = if (__cursor.isNull(_columnIndexOfSelfparentfolders)) null else __cursor.getString(_columnIndexOfSelfparentfolders)
                            _tmpLinks_43.related = if (__cursor.isNull(_columnIndexOfRelatedparentfolders)) null else __cursor.getString(_columnIndexOfRelatedparentfolders)
                        } else {
                            _tmpLinks_43 = null
                        }
                        _tmpParentfolders = Link()
                        _tmpParentfolders.links = _tmpLinks_43
                    } else {
                        _tmpParentfolders = null
                    }
                    _tmpRelationships.parentfolders = _tmpParentfolders
                    // versions uses versions_self and versions_related. This pair, like each of
                    // the others, can on its own make the Relationships gate pass, as in the
                    // example given there.
                    val _tmpVersions: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfversions) && __cursor.isNull(
                            _columnIndexOfRelatedversions
                        ))
                    ) {
                        val _tmpLinks_44: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfversions) && __cursor.isNull(
                                _columnIndexOfRelatedversions
                            ))
                        ) {
                            _tmpLinks_44 = Links()
                            _tmpLinks_44.self = if (__cursor.isNull(_columnIndexOfSelfversions)) null else __cursor.getString(_columnIndexOfSelfversions)
                            _tmpLinks_44.related = if (__cursor.isNull(_columnIndexOfRelatedversions)) null else __cursor.getString(_columnIndexOfRelatedversions)
                        } else {
                            _tmpLinks_44 = null
                        }
                        _tmpVersions = Link()
                        _tmpVersions.links = _tmpLinks_44
                    } else {
                        _tmpVersions = null
                    }
                    _tmpRelationships.versions = _tmpVersions
                    // supportshare reads supportshare_self and supportshare_related and follows
                    // the same rule: a Link when either column has a value, null otherwise.
                    val _tmpSupportshare: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfsupportshare) && __cursor.isNull(
                            _columnIndexOfRelatedsupportshare
                        ))
                    ) {
                        val _tmpLinks_45: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfsupportshare) && __cursor.isNull(
                                _columnIndexOfRelatedsupportshare
                            ))
                        ) {
                            _tmpLinks_45 = Links()
                            _tmpLinks_45.self = if (__cursor.isNull(_columnIndexOfSelfsupportshare)) null else __cursor.getString(_columnIndexOfSelfsupportshare)
                            _tmpLinks_45.related = if (__cursor.isNull(_columnIndexOfRelatedsupportshare)) null else __cursor.getString(_columnIndexOfRelatedsupportshare)
                        } else {
                            _tmpLinks_45 = null
                        }
                        _tmpSupportshare = Link()
                        _tmpSupportshare.links = _tmpLinks_45
                    } else {
                        _tmpSupportshare = null
                    }
                    _tmpRelationships.supportshare = _tmpSupportshare
                    // timeline takes timeline_self and timeline_related. Both strings are copied
                    // into a new Links, which is wrapped in a new Link and stored on
                    // Relationships.timeline.
                    val _tmpTimeline: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelftimeline) && __cursor.isNull(
                            _columnIndexOfRelatedtimeline
                        ))
                    ) {
                        val _tmpLinks_46: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelftimeline) && __cursor.isNull(
                                _columnIndexOfRelatedtimeline
                            ))
                        ) {
                            _tmpLinks_46 = Links()
                            _tmpLinks_46.self = if (__cursor.isNull(_columnIndexOfSelftimeline)) null else __cursor.getString(_columnIndexOfSelftimeline)
                            _tmpLinks_46.related = if (__cursor.isNull(_columnIndexOfRelatedtimeline)) null else __cursor.getString(_columnIndexOfRelatedtimeline)
                        } else {
                            _tmpLinks_46 = null
                        }
                        _tmpTimeline = Link()
                        _tmpTimeline.links = _tmpLinks_46
                    } else {
                        _tmpTimeline = null
                    }
                    _tmpRelationships.timeline = _tmpTimeline
                    // accessdata is built from accessdata_self and accessdata_related. It is
                    // decided separately from accesschartdata above, even though the names
                    // overlap.
                    val _tmpAccessdata: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfaccessdata) && __cursor.isNull(
                            _columnIndexOfRelatedaccessdata
                        ))
                    ) {
                        val _tmpLinks_47: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfaccessdata) && __cursor.isNull(
                                _columnIndexOfRelatedaccessdata
                            ))
                        ) {
                            _tmpLinks_47 = Links()
                            _tmpLinks_47.self = if (__cursor.isNull(_columnIndexOfSelfaccessdata)) null else __cursor.getString(_columnIndexOfSelfaccessdata)
                            _tmpLinks_47.related = if (__cursor.isNull(_columnIndexOfRelatedaccessdata)) null else __cursor.getString(_columnIndexOfRelatedaccessdata)
                        } else {
                            _tmpLinks_47 = null
                        }
                        _tmpAccessdata = Link()
                        _tmpAccessdata.links = _tmpLinks_47
                    } else {
                        _tmpAccessdata = null
                    }
                    _tmpRelationships.accessdata = _tmpAccessdata
                    // breadcrumbs uses breadcrumbs_self and breadcrumbs_related. Example: both
                    // NULL give a null breadcrumbs while the rest of Relationships is still filled
                    // from the other pairs.
                    val _tmpBreadcrumbs: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfbreadcrumbs) && __cursor.isNull(
                            _columnIndexOfRelatedbreadcrumbs
                        ))
                    ) {
                        val _tmpLinks_48: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfbreadcrumbs) && __cursor.isNull(
                                _columnIndexOfRelatedbreadcrumbs
                            ))
                        ) {
                            _tmpLinks_48 = Links()
                            _tmpLinks_48.self = if (__cursor.isNull(_columnIndexOfSelfbreadcrumbs)) null else __cursor.getString(_columnIndexOfSelfbreadcrumbs)
                            _tmpLinks_48.related = if (__cursor.isNull(_columnIndexOfRelatedbreadcrumbs)) null else __cursor.getString(_columnIndexOfRelatedbreadcrumbs)
                        } else {
                            _tmpLinks_48 = null
                        }
                        _tmpBreadcrumbs = Link()
                        _tmpBreadcrumbs.links = _tmpLinks_48
                    } else {
                        _tmpBreadcrumbs = null
                    }
                    _tmpRelationships.breadcrumbs = _tmpBreadcrumbs
                    // entity reads entity_self and entity_related. Its positions were looked up by
                    // name at the top of call(), just before the statistics pair.
                    val _tmpEntity: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfentity) && __cursor.isNull(
                            _columnIndexOfRelatedentity
                        ))
                    ) {
                        val _tmpLinks_49: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfentity) && __cursor.isNull(
                                _columnIndexOfRelatedentity
                            ))
                        ) {
                            _tmpLinks_49 = Links()
                            _tmpLinks_49.self = if (__cursor.isNull(_columnIndexOfSelfentity)) null else __cursor.getString(_columnIndexOfSelfentity)
                            _tmpLinks_49.related = if (__cursor.isNull(_columnIndexOfRelatedentity)) null else __cursor.getString(_columnIndexOfRelatedentity)
                        } else {
                            _tmpLinks_49 = null
                        }
                        _tmpEntity = Link()
                        _tmpEntity.links = _tmpLinks_49
                    } else {
                        _tmpEntity = null
                    }
                    _tmpRelationships.entity = _tmpEntity
                    // statistics takes statistics_self and statistics_related. With
                    // statistics_self holding s and statistics_related holding r, statistics.links
                    // has self s and related r.
                    val _tmpStatistics: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfstatistics) && __cursor.isNull(
                            _columnIndexOfRelatedstatistics
                        ))
                    ) {
                        val _tmpLinks_50: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfstatistics) && __cursor.isNull(
                                _columnIndexOfRelatedstatistics
                            ))
                        ) {
                            _tmpLinks_50 = Links()
                            _tmpLinks_50.self = if (__cursor.isNull(_columnIndexOfSelfstatistics)) null else __cursor.getString(_columnIndexOfSelfstatistics)
                            _tmpLinks_50.related = if (__cursor.isNull(_columnIndexOfRelatedstatistics)) null else __cursor.getString(_columnIndexOfRelatedstatistics)
                        } else {
                            _tmpLinks_50 = null
                        }
                        _tmpStatistics = Link()
                        _tmpStatistics.links = _tmpLinks_50
                    } else {
                        _tmpStatistics = null
                    }
                    _tmpRelationships.statistics = _tmpStatistics
                    // appdata is filled from appdata_self and appdata_related. Reading it costs
                    // two null tests plus one string read per non-null column.
                    val _tmpAppdata: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfappdata) && __cursor.isNull(
                            _columnIndexOfRelatedappdata
                        ))
                    ) {
                        val _tmpLinks_51: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfappdata) && __cursor.isNull(
                                _columnIndexOfRelatedappdata
                            ))
                        ) {
                            _tmpLinks_51 = Links()
                            _tmpLinks_51.self = if (__cursor.isNull(_columnIndexOfSelfappdata)) null else __cursor.getString(_columnIndexOfSelfappdata)
                            _tmpLinks_51.related = if (__cursor.isNull(_columnIndexOfRelatedappdata)) null else __cursor.getString(_columnIndexOfRelatedappdata)
                        } else {
                            _tmpLinks_51 = null
                        }
                        _tmpAppdata = Link()
                        _tmpAppdata.links = _tmpLinks_51
                    } else {
                        _tmpAppdata = null
                    }
                    _tmpRelationships.appdata = _tmpAppdata
                    // permissions uses permissions_self and permissions_related. The strings are
                    // stored as read, and their content is not interpreted anywhere in this
                    // method.
                    val _tmpPermissions: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfpermissions) && __cursor.isNull(
                            _columnIndexOfRelatedpermissions
                        ))
                    ) {
                        val _tmpLinks_52: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfpermissions) && __cursor.isNull(
                                _columnIndexOfRelatedpermissions
                            ))
                        ) {
                            _tmpLinks_52 = Links()
                            _tmpLinks_52.self = if (__cursor.isNull(_columnIndexOfSelfpermissions)) null else __cursor.getString(_columnIndexOfSelfpermissions)
                            _tmpLinks_52.related = if (__cursor.isNull(_columnIndexOfRelatedpermissions)) null else __cursor.getString(_columnIndexOfRelatedpermissions)
                        } else {
                            _tmpLinks_52 = null
                        }
                        _tmpPermissions = Link()
                        _tmpPermissions.links = _tmpLinks_52
                    } else {
                        _tmpPermissions = null
                    }
                    _tmpRelationships.permissions = _tmpPermissions
                    // saveastemplate reads saveastemplate_self and saveastemplate_related and
                    // follows the same rule as every other relationship: null only when both are
                    // NULL.
                    val _tmpSaveastemplate: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfsaveastemplate) && __cursor.isNull(
                            _columnIndexOfRelatedsaveastemplate
                        ))
                    ) {
                        val _tmpLinks_53: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfsaveastemplate) && __cursor.isNull(
                                _columnIndexOfRelatedsaveastemplate
                            ))
                        ) {
                            _tmpLinks_53 = Links()
                            _tmpLinks_53.self = if (__cursor.isNull(_columnIndexOfSelfsaveastemplate)) null else __cursor.getString(_columnIndexOfSelfsaveastemplate)
                            _tmpLinks_53.related = if (__cursor.isNull(_columnIndexOfRelatedsaveastemplate)) null else __cursor.getString(_columnIndexOfRelatedsaveastemplate)
                        } else {
                            _tmpLinks_53 = null
                        }
                        _tmpSaveastemplate = Link()
                        _tmpSaveastemplate.links = _tmpLinks_53
                    } else {
                        _tmpSaveastemplate = null
                    }
                    _tmpRelationships.saveastemplate = _tmpSaveastemplate
                    // submissions is the last of the 54 relationships, and its pair is also the
                    // last one tested in the Relationships gate. Adding a relationship needs three
                    // changes: its columns looked up above, its pair added to that gate, and a
                    // block like this one.
                    val _tmpSubmissions: Link?
                    if (!(__cursor.isNull(_columnIndexOfSelfsubmissions) && __cursor.isNull(
                            _columnIndexOfRelatedsubmissions
                        ))
                    ) {
                        val _tmpLinks_54: Links?
                        if (!(__cursor.isNull(_columnIndexOfSelfsubmissions) && __cursor.isNull(
                                _columnIndexOfRelatedsubmissions
                            ))
                        ) {
                            _tmpLinks_54 = Links()
                            _tmpLinks_54.self = if (__cursor.isNull(_columnIndexOfSelfsubmissions)) null else __cursor.getString(_columnIndexOfSelfsubmissions)
                            _tmpLinks_54.related = if (__cursor.isNull(_columnIndexOfRelatedsubmissions)) null else __cursor.getString(_columnIndexOfRelatedsubmissions)
                        } else {
                            _tmpLinks_54 = null
                        }
                        _tmpSubmissions = Link()
                        _tmpSubmissions.links = _tmpLinks_54
                    } else {
                        _tmpSubmissions = null
                    }
                    // After this assignment every one of the 54 fields has been set explicitly,
                    // either to a Link or to null, and Relationships is complete.
                    _tmpRelationships.submissions = _tmpSubmissions
                } else {
                    // Reached only when all 108 relationship columns are NULL. In that case the
                    // Label carries a null relationships rather than an empty Relationships
                    // object.
                    _tmpRelationships = null
                }
                // The Label's own links comes from the unprefixed self and related columns and
                // uses the same rule: null when both are NULL, otherwise a Links with each string
                // null-guarded separately.
                val _tmpLinks_55: Links?
                if (!(__cursor.isNull(_columnIndexOfSelf) && __cursor.isNull(_columnIndexOfRelated))) {
                    // Example: self holding s and related NULL give a Links with self s and
                    // related null, which is stored directly on the Label without a wrapping Link.
                    _tmpLinks_55 = Links()
                    _tmpLinks_55.self = if (__cursor.isNull(_columnIndexOfSelf)) null else __cursor.getString(_columnIndexOfSelf)
                    _tmpLinks_55.related = if (__cursor.isNull(_columnIndexOfRelated)) null else __cursor.getString(_columnIndexOfRelated)
                } else {
                    _tmpLinks_55 = null
                }
                // The Label is created only after all of its nested parts are finished, so it is
                // filled in one run of assignments and nothing partly built escapes if an earlier
                // read throws.
                _result = Label()
                // Unlike the other fields, id is read with no isNull test. The code relies on the
                // query always returning the id column with a value for the row it maps.
                _result.id = __cursor.getString(_cursorIndexOfId)
                // The Label's own type comes from the unprefixed type column and is a String. It
                // is not the integer labelAttributestype stored inside LabelAttributes.
                _result.type = if (__cursor.isNull(_cursorIndexOfType)) null else __cursor.getString(_cursorIndexOfType)
                // Each of these three may be null independently: labelAttributes, relationships
                // and links each follow their own all-columns-NULL rule.
                _result.labelAttributes = _tmpLabelAttributes
                _result.relationships = _tmpRelationships
                _result.links = _tmpLinks_55
            } else {
                // moveToFirst fails on an empty result, so a query that matches nothing yields
                // null instead of a Label with empty fields.
                _result = null
            }
            // The return happens inside the try, so the finally block still closes the cursor and
            // releases the statement before the caller receives the result.
            return _result
        } finally {
            // Closing the cursor here frees its resources on every path through the try, whether a
            // Label, null or an exception comes out.
            __cursor.close()
            // The statement is released after the cursor is closed, which ends this callable's use
            // of it. Running call() a second time on the same instance would reuse a statement
            // that has already been released.
            statement.release()
        }
    }
}
