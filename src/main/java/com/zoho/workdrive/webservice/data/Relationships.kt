/*
 * Groups many optional Link values, each bound to a fixed lowercase JSON key, and lets the whole
 * set be flattened into an Android Parcel. Jackson reads and writes the fields by their
 * JsonProperty names. writeToParcel and the Parcel constructor move the same 54 Link fields
 * through the Parcel in one fixed sequence. That sequence differs from the declaration order. The
 * two parcel paths share nothing but the fields, so the sequences must stay identical. The
 * companion CREATOR is how Android rebuilds an instance through the Parcel constructor.
 */
package com.zoho.workdrive.webservice.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL drops every Link that is still null when serialising, so the JSON carries only the keys
 * that were set; a fresh instance serialises to an empty object.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class Relationships() : Parcelable {

    /**
     * The 22 fields from here to versions are declared first but sit last in the parcel sequence,
     * after unzip. A new field added to this group must go at the same place in both parcel
     * methods.
     */
    @JsonProperty("accesschartdata")
    var accesschartdata: Link? = null

    @JsonProperty("accessdata")
    var accessdata: Link? = null

    @JsonProperty("appdata")
    var appdata: Link? = null

    @JsonProperty("breadcrumbs")
    var breadcrumbs: Link? = null

    @JsonProperty("comments")
    var comments: Link? = null

    @JsonProperty("custommetadata")
    var custommetadata: Link? = null

    @JsonProperty("entity")
    var entity: Link? = null

    @JsonProperty("importfile")
    var importfile: Link? = null

    @JsonProperty("parentfolders")
    var parentfolders: Link? = null

    @JsonProperty("permissions")
    var permissions: Link? = null

    @JsonProperty("previewinfo")
    var previewinfo: Link? = null

    @JsonProperty("previewzip")
    var previewzip: Link? = null

    @JsonProperty("publiclink")
    var publiclink: Link? = null

    @JsonProperty("resourceproperty")
    var resourceproperty: Link? = null

    @JsonProperty("saveastemplate")
    var saveastemplate: Link? = null

    @JsonProperty("shortcut")
    var shortcut: Link? = null

    @JsonProperty("statistics")
    var statistics: Link? = null

    @JsonProperty("submissions")
    var submissions: Link? = null

    @JsonProperty("supportshare")
    var supportshare: Link? = null

    @JsonProperty("tasks")
    var tasks: Link? = null

    @JsonProperty("timeline")
    var timeline: Link? = null

    @JsonProperty("versions")
    var versions: Link? = null

    /**
     * JsonIgnore keeps this map out of JSON, and neither parcel method touches it, so an instance
     * rebuilt from a Parcel always starts with an empty map whatever the source held.
     */
    @JsonIgnore
    private val additionalProperties = HashMap<String, Any>()

    /**
     * The 32 fields from privatespace to unzip are declared after the first group but written and
     * read first in the parcel, starting with this one.
     */
    @JsonProperty("privatespace")
    var privatespace: Link? = null

    @JsonProperty("teams")
    var teams: Link? = null

    @JsonProperty("devices")
    var devices: Link? = null

    @JsonProperty("records")
    var records: Link? = null

    @JsonProperty("enterprise")
    var enterprise: Link? = null

    @JsonProperty("libraries")
    var libraries: Link? = null

    @JsonProperty("favoritedfiles")
    var favoritedfiles: Link? = null

    @JsonProperty("groups")
    var groups: Link? = null

    @JsonProperty("recentfiles")
    var recentfiles: Link? = null

    @JsonProperty("license")
    var license: Link? = null

    @JsonProperty("recordsuggestions")
    var recordsuggestions: Link? = null

    @JsonProperty("organization")
    var organization: Link? = null

    @JsonProperty("collaborators")
    var collaborators: Link? = null

    @JsonProperty("unreadfiles")
    var unreadfiles: Link? = null

    @JsonProperty("notifications")
    var notifications: Link? = null

    @JsonProperty("contacts")
    var contacts: Link? = null

    @JsonProperty("apps")
    var apps: Link? = null

    @JsonProperty("folders")
    var folders: Link? = null

    @JsonProperty("workspaces")
    var workspaces: Link? = null

    @JsonProperty("users")
    var users: Link? = null

    @JsonProperty("events")
    var events: Link? = null

    /**
     * The Kotlin name is camelCase but the JSON key stays lowercase, so renaming the property does
     * not change the wire format while the annotation is kept.
     */
    @JsonProperty("currentuser")
    var currentUser: Link? = null

    @JsonProperty("settings")
    var settings: Link? = null

    @JsonProperty("deletedfiles")
    var deletedfiles: Link? = null

    @JsonProperty("incomingfiles")
    var incomingfiles: Link? = null

    @JsonProperty("files")
    var files: Link? = null

    @JsonProperty("links")
    var links: Link? = null

    @JsonProperty("trashedfiles")
    var trashedfiles: Link? = null

    @JsonProperty("incomingfolders")
    var incomingfolders: Link? = null

    @JsonProperty("copy")
    var copy: Link? = null

    @JsonProperty("outgoingfiles")
    var outgoingfiles: Link? = null

    @JsonProperty("unzip")
    var unzip: Link? = null

    /**
     * Reads one Link per field in exactly the order writeToParcel wrote them. Parcel values carry
     * no field names, so swapping two lines here, or in writeToParcel alone, silently assigns each
     * Link to its neighbour. Inserting a field on one side only misaligns everything after it.
     */
    constructor(parcel: Parcel) : this() {
        // Passing Link's class loader lets the Parcel resolve the Link class by name while
        // unmarshalling. A field written as null comes back as null rather than an empty Link.
        privatespace = parcel.readParcelable(Link::class.java.classLoader)
        teams = parcel.readParcelable(Link::class.java.classLoader)
        devices = parcel.readParcelable(Link::class.java.classLoader)
        records = parcel.readParcelable(Link::class.java.classLoader)
        enterprise = parcel.readParcelable(Link::class.java.classLoader)
        libraries = parcel.readParcelable(Link::class.java.classLoader)
        favoritedfiles = parcel.readParcelable(Link::class.java.classLoader)
        groups = parcel.readParcelable(Link::class.java.classLoader)
        recentfiles = parcel.readParcelable(Link::class.java.classLoader)
        license = parcel.readParcelable(Link::class.java.classLoader)
        recordsuggestions = parcel.readParcelable(Link::class.java.classLoader)
        organization = parcel.readParcelable(Link::class.java.classLoader)
        collaborators = parcel.readParcelable(Link::class.java.classLoader)
        unreadfiles = parcel.readParcelable(Link::class.java.classLoader)
        notifications = parcel.readParcelable(Link::class.java.classLoader)
        contacts = parcel.readParcelable(Link::class.java.classLoader)
        apps = parcel.readParcelable(Link::class.java.classLoader)
        folders = parcel.readParcelable(Link::class.java.classLoader)
        workspaces = parcel.readParcelable(Link::class.java.classLoader)
        users = parcel.readParcelable(Link::class.java.classLoader)
        events = parcel.readParcelable(Link::class.java.classLoader)
        currentUser = parcel.readParcelable(Link::class.java.classLoader)
        settings = parcel.readParcelable(Link::class.java.classLoader)
        deletedfiles = parcel.readParcelable(Link::class.java.classLoader)
        incomingfiles = parcel.readParcelable(Link::class.java.classLoader)
        files = parcel.readParcelable(Link::class.java.classLoader)
        links = parcel.readParcelable(Link::class.java.classLoader)
        trashedfiles = parcel.readParcelable(Link::class.java.classLoader)
        incomingfolders = parcel.readParcelable(Link::class.java.classLoader)
        copy = parcel.readParcelable(Link::class.java.classLoader)
        outgoingfiles = parcel.readParcelable(Link::class.java.classLoader)
        unzip = parcel.readParcelable(Link::class.java.classLoader)
        // Second half of the sequence: the first-declared group, accesschartdata through versions,
        // mirroring the second half of writeToParcel.
        accesschartdata = parcel.readParcelable(Link::class.java.classLoader)
        accessdata = parcel.readParcelable(Link::class.java.classLoader)
        appdata = parcel.readParcelable(Link::class.java.classLoader)
        breadcrumbs = parcel.readParcelable(Link::class.java.classLoader)
        comments = parcel.readParcelable(Link::class.java.classLoader)
        custommetadata = parcel.readParcelable(Link::class.java.classLoader)
        entity = parcel.readParcelable(Link::class.java.classLoader)
        importfile = parcel.readParcelable(Link::class.java.classLoader)
        parentfolders = parcel.readParcelable(Link::class.java.classLoader)
        permissions = parcel.readParcelable(Link::class.java.classLoader)
        previewinfo = parcel.readParcelable(Link::class.java.classLoader)
        previewzip = parcel.readParcelable(Link::class.java.classLoader)
        publiclink = parcel.readParcelable(Link::class.java.classLoader)
        resourceproperty = parcel.readParcelable(Link::class.java.classLoader)
        saveastemplate = parcel.readParcelable(Link::class.java.classLoader)
        shortcut = parcel.readParcelable(Link::class.java.classLoader)
        statistics = parcel.readParcelable(Link::class.java.classLoader)
        submissions = parcel.readParcelable(Link::class.java.classLoader)
        supportshare = parcel.readParcelable(Link::class.java.classLoader)
        tasks = parcel.readParcelable(Link::class.java.classLoader)
        timeline = parcel.readParcelable(Link::class.java.classLoader)
        versions = parcel.readParcelable(Link::class.java.classLoader)
    }

    /**
     * Writes every Link field, one after another, with no count or key. The Parcel constructor
     * depends on this exact order to read them back. flags is passed through unchanged to each
     * Link's own writeParcelable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable accepts a null Link and records it as null, so unset fields survive the
        // round trip as null.
        parcel.writeParcelable(privatespace, flags)
        parcel.writeParcelable(teams, flags)
        parcel.writeParcelable(devices, flags)
        parcel.writeParcelable(records, flags)
        parcel.writeParcelable(enterprise, flags)
        parcel.writeParcelable(libraries, flags)
        parcel.writeParcelable(favoritedfiles, flags)
        parcel.writeParcelable(groups, flags)
        parcel.writeParcelable(recentfiles, flags)
        parcel.writeParcelable(license, flags)
        parcel.writeParcelable(recordsuggestions, flags)
        parcel.writeParcelable(organization, flags)
        parcel.writeParcelable(collaborators, flags)
        parcel.writeParcelable(unreadfiles, flags)
        parcel.writeParcelable(notifications, flags)
        parcel.writeParcelable(contacts, flags)
        parcel.writeParcelable(apps, flags)
        parcel.writeParcelable(folders, flags)
        parcel.writeParcelable(workspaces, flags)
        parcel.writeParcelable(users, flags)
        parcel.writeParcelable(events, flags)
        parcel.writeParcelable(currentUser, flags)
        parcel.writeParcelable(settings, flags)
        parcel.writeParcelable(deletedfiles, flags)
        parcel.writeParcelable(incomingfiles, flags)
        parcel.writeParcelable(files, flags)
        parcel.writeParcelable(links, flags)
        parcel.writeParcelable(trashedfiles, flags)
        parcel.writeParcelable(incomingfolders, flags)
        parcel.writeParcelable(copy, flags)
        parcel.writeParcelable(outgoingfiles, flags)
        parcel.writeParcelable(unzip, flags)
        // From here the first-declared group follows, matching the read order that starts at
        // accesschartdata in the constructor.
        parcel.writeParcelable(accesschartdata, flags)
        parcel.writeParcelable(accessdata, flags)
        parcel.writeParcelable(appdata, flags)
        parcel.writeParcelable(breadcrumbs, flags)
        parcel.writeParcelable(comments, flags)
        parcel.writeParcelable(custommetadata, flags)
        parcel.writeParcelable(entity, flags)
        parcel.writeParcelable(importfile, flags)
        parcel.writeParcelable(parentfolders, flags)
        parcel.writeParcelable(permissions, flags)
        parcel.writeParcelable(previewinfo, flags)
        parcel.writeParcelable(previewzip, flags)
        parcel.writeParcelable(publiclink, flags)
        parcel.writeParcelable(resourceproperty, flags)
        parcel.writeParcelable(saveastemplate, flags)
        parcel.writeParcelable(shortcut, flags)
        parcel.writeParcelable(statistics, flags)
        parcel.writeParcelable(submissions, flags)
        parcel.writeParcelable(supportshare, flags)
        parcel.writeParcelable(tasks, flags)
        parcel.writeParcelable(timeline, flags)
        parcel.writeParcelable(versions, flags)
    }

    /**
     * Zero means the flattened form contains no file descriptors. Only Link values are written
     * here.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable machinery looks up to rebuild instances of this class.
     */
    companion object CREATOR : Parcelable.Creator<Relationships> {
        /**
         * Delegates to the Parcel constructor, so any reordering there takes effect here too.
         */
        override fun createFromParcel(parcel: Parcel): Relationships {
            return Relationships(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator requires
         * for typed array unmarshalling.
         */
        override fun newArray(size: Int): Array<Relationships?> {
            return arrayOfNulls(size)
        }
    }


}
