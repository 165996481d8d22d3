/*
 * Holds shared constants and helpers for scanned documents, plus builders for the lists of upload
 * and share targets. The companion object groups several things: numeric IDs that tag each list
 * entry, MIME type and key strings, and file helpers. The file helpers are size checks that round
 * a file's length down to whole megabytes and compare it with a limit, and a rename that works
 * only on PDFs in the PdfGenerator output folder. Each instance builder fills a fresh list with
 * one entry per service or local action. An entry holds an icon, a label, an account name read
 * through prefs, an ID, a cloud flag and the activity class to open. The hidePersonalFolders flag
 * drops only the Google Drive, Dropbox and OneDrive entries.
 */
package com.zoho.android.documentscanner.services.utils

import android.content.Context

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.pdf.PdfGenerator
import com.zoho.android.documentscanner.services.ListItem
import com.zoho.android.documentscanner.services.ListItems
import com.zoho.android.documentscanner.services.crm.CRMCloudServiceActivity
import com.zoho.android.documentscanner.services.dropbox.DropBoxServiceActivityCloud
import com.zoho.android.documentscanner.services.gdrive.GoogleDriveActivity
import com.zoho.android.documentscanner.services.notebook.NoteBookUIServiceActivity
import com.zoho.android.documentscanner.services.onedrive.OneDriveServiceActivityCloud
import com.zoho.android.documentscanner.services.zexpense.ZohoExpenseActivityCloud
import com.zoho.android.documentscanner.services.zsheet.ZohoSheetActivityCloud
import com.zoho.android.documentscanner.services.zworkdrive.WDExternalShareActivity
import com.zoho.android.documentscanner.services.zworkdrive.ZoHoWorkDriveServiceActivityCloud

import java.io.File

/**
 * The constructor context is used for every drawable, string and prefs lookup in the instance
 * builders, so it must stay valid for as long as lists are built.
 */
@Suppress("unused")
class FileUtils constructor(private val mContext: Context) {
    /**
     * Created on first access, so building a FileUtils touches no preferences until one of the
     * list builders asks for an account name.
     */
    val prefs: LocalPrefs by lazy {
        LocalPrefs(mContext)
    }

    companion object {
        /**
         * The value of each entry's appID. All the IDs here are distinct, yet the WorkDrive and
         * external-share entries both use appZohoWorkDrive, so only their activity class tells
         * them apart.
         */
        const val appZohoNoteBook = 1000
        const val appZohoWorkDrive = 1001
        const val appGoogleDrive = 111
        const val appDropBox = 222
        const val appOneDrive = 777
        const val appFileDirectory = 888
        const val appAutoUpload = 999
        const val appEmail = 1002
        const val appActionAdd = 1003
        const val appActionTitle = 1004
        const val appFilePicture = 1005
        const val appFileDocument = 1006
        const val appZohoExpense = 1007
        const val appRenameDocument = 1008
        const val appZohoCrm = 1009
        /**
         * The module names are the strings Leads and Contacts, while the matching _ID constants
         * are separate tag strings, so the two sets are not interchangeable.
         */
        const val CRM_LEAD_MODULE = "Leads"
        const val CRM_CONTACT_MODULE = "Contacts"
        const val CRM_CONTACT_ID = "CRM_CONTACT"
        const val CRM_LEAD_ID = "CRM_LEAD"
        const val appZohoSheet = 112

        const val DOCUMENT_ID = "DOCUMENT_ID"
        const val DOCUMENT_NAME = "DOCUMENT_NAME"
        const val DOCUMENT_LOCAL_VERSION = "DOCUMENT_LOCAL_VERSION"
        /**
         * FILE_JPEG and FILE_JPG are two separate strings, so code that compares against one will
         * not match the other.
         */
        const val FILE_DOC = "application/msword"
        const val FILE_HTML = "text/html"
        const val FILE_ZIP = "application/zip"
        const val FILE_XLS = "application/vnd.ms-excel"
        const val FILE_PDF = "application/pdf"
        /**
         * FILE_PDF_TITLE and the constants below it are key strings, not MIME types, even though
         * they share the FILE_ prefix.
         */
        const val FILE_PDF_TITLE = "FILE_PDF_TITLE"
        const val FILE_JPEG = "image/jpeg"
        const val FILE_JPG = "image/jpg"
        const val FILE_TXT = "text/plain"
        const val FILE_UPLOAD = "CLOUD_UPLOAD"
        const val FILE_UPLOAD_PDF = "CLOUD_UPLOAD_PDF"
        const val FROM_RECEIVER = "FROM_RECEIVER"

        /**
         * One or more characters in a row from the set < > / ' * : | ? " # % and backslash.
         * Because of the +, a run counts as a single match: replacing matches of "a::b?c" with "_"
         * gives "a_b_c".
         */
        val FILE_NAME_VALIDATE_REGEX = "[<>/'*:|?\"#%\\\\]+".toRegex()
        /**
         * Only a number is stored here; nothing in this class checks a name's length against it.
         */
        const val FILE_NAME_CHAR_LIMIT = 100
        /**
         * Whole megabytes by integer division. For example, 5,767,168 bytes (5.5 MB) gives 5. Any
         * file under 1,048,576 bytes gives 0, the same result as a missing file.
         */
        fun getFileSizeMb(file: File): Long {
            if (file.exists()) {
                return file.length() / (1024 * 1024)
            }
            return 0
        }

        fun fileExists(filePath: String): Boolean {
            val file = File(filePath)
            return file.exists()
        }

        /**
         * Returns the size and whether it is over the limit. The test is strict and uses the
         * truncated size, so 262,144,000 bytes (exactly 250 MB) passes, and so does anything below
         * 251 MB.
         */
        fun getSizeCheck250Mb(file: String): Triple<Long, Boolean, String> {
            val size = file?.let { getFileSizeMb(File(it))}?:0
            return Triple(size, size > 250, "")
        }

        /**
         * Same shape as the 250 MB check with a 7 MB limit: a file of 7.9 MB truncates to 7 and is
         * not flagged.
         */
        fun getSizeCheck7Mb(file: String): Triple<Long, Boolean, String> {
            val size = file?.let { getFileSizeMb(File(it))}?:0
            return Triple(size, size > 7, "")
        }

        /**
         * Same shape again with a 30 MB limit. A missing file reports 0 and false, so callers
         * cannot tell it apart from a small file.
         */
        fun getSizeCheck30Mb(file: String): Triple<Long, Boolean, String> {
            val size = file?.let { getFileSizeMb(File(it))}?:0
            return Triple(size, size > 30, "")
        }

        /**
         * The small, medium and large names map to 7, 30 and 250 MB. Changing a limit inside
         * getSizeCheck*Mb changes the matching alias too.
         */
        fun checkSmallFileLimit(file: String): Triple<Long, Boolean, String> = getSizeCheck7Mb(file)

        fun checkMediumFileLimit(file: String): Triple<Long, Boolean, String> = getSizeCheck30Mb(file)

        fun checkLargeFileLimit(file: String): Triple<Long, Boolean, String> = getSizeCheck250Mb(file)

        /**
         * Delegates straight to renamePdfFile, so it can only rename PDFs in the generator's
         * folder, whatever the file's real type.
         */
        fun renameFile(oldFileName: String, newName: String?) = renamePdfFile(oldFileName, newName)

        /**
         * Both names are bare titles: ".pdf" is appended to each and both are resolved in the
         * folder that PdfGenerator reports for the application context. For example, "Scan1" and
         * "Invoice" move <dir>/Scan1.pdf to <dir>/Invoice.pdf.
         */
        fun renamePdfFile(oldFileName:String, newName:String?){
            val path = PdfGenerator(DocScanApplication.context).path.absolutePath
            val oldFile = File(path+File.separator+oldFileName+".pdf")
            val newFile = File("$path${File.separator}$newName.pdf")
            // Does nothing when the source is missing or the target already exists, so an existing
            // PDF is never overwritten. The Unit return gives callers no signal about which case
            // happened or whether renameTo succeeded.
            if(oldFile.exists().not() || newFile.exists()) return
            oldFile.renameTo(newFile)

        }

        /**
         * A property called fileNameValidateRegex would get a JVM getter named
         * getFileNameValidateRegex, which clashes with the function of that name below. The
         * JvmName gives the getter a different name so both can exist.
         */
        @get:JvmName("fileNameValidateRegexValue")
        val fileNameValidateRegex get() = FILE_NAME_VALIDATE_REGEX

        /**
         * Renamed for the same reason as the regex getter: it avoids a clash with
         * getFileNameCharLimit().
         */
        @get:JvmName("fileNameCharLimitValue")
        val fileNameCharLimit get() = FILE_NAME_CHAR_LIMIT

        /**
         * This function, getInvalidCharsRegex, invalidFileNameRegex and the property above all
         * return the one FILE_NAME_VALIDATE_REGEX instance.
         */
        fun getFileNameValidateRegex() = FILE_NAME_VALIDATE_REGEX

        fun getInvalidCharsRegex() = FILE_NAME_VALIDATE_REGEX

        val invalidFileNameRegex get() = FILE_NAME_VALIDATE_REGEX

        fun getFileNameCharLimit() = FILE_NAME_CHAR_LIMIT
    }

    /** The cloud services the settings screens list. */
    fun getSettingsAdapterListItems(hidePersonalFolders: Boolean): ArrayList<ListItems> = buildCloudItems(hidePersonalFolders)

    /**
     * Same body as getSettingsAdapterListItems, so the settings and adapter screens always receive
     * identical lists.
     */
    fun getAdapterListItems(hidePersonalFolders: Boolean): ArrayList<ListItems> = buildCloudItems(hidePersonalFolders)

    /**
     * Wrapper for the compact list, which leaves out the external-share, CRM and rename entries.
     */
    fun buildCompactItems(hidePersonalFolders: Boolean): ArrayList<ListItems> = buildCompactCloudItems(hidePersonalFolders)

    /**
     * Builds the full list in display order: four Zoho account entries, the three personal drives
     * when allowed, Expense, then five local actions. That is 13 entries, or 10 when personal
     * folders are hidden. buildCloudItemList must be kept in step whenever an entry is added here.
     */
    fun buildCloudItems(hidePersonalFolders: Boolean):ArrayList<ListItems>{
        val cloudItemList = ArrayList<ListItems>()
        // getDrawable can return null, and the !! turns a missing drawable into a
        // NullPointerException while the list is built, not later in the adapter.
        cloudItemList.add(
            ListItems(mContext, mContext.getDrawable(R.drawable.wd_z_icon_workdrive)!!, mContext.getString(R.string.zohoWorkDrive), prefs.getZohoAccountUser(false), appZohoWorkDrive, true,
            ZoHoWorkDriveServiceActivityCloud::class.java))
        cloudItemList.add(ListItems(mContext, mContext.getDrawable(R.drawable.wd_z_icon_workdrive)!!, mContext.getString(R.string.wd_external_title), prefs.getZohoAccountUser(false), appZohoWorkDrive, true,
            WDExternalShareActivity::class.java))
        cloudItemList.add(ListItems(mContext, mContext.getDrawable(R.drawable.ic_zohocrm)!!, mContext.getString(R.string.zohoCrm), prefs.getZohoAccountUser(false), appZohoCrm, true,
            CRMCloudServiceActivity::class.java))
        cloudItemList.add(ListItems(mContext, mContext.getDrawable(R.drawable.notebook_white)!!, mContext.getString(R.string.insert_into_notebook), prefs.getZohoAccountUser(false), appZohoNoteBook, true,
            NoteBookUIServiceActivity::class.java))
        // Only the Google Drive, Dropbox and OneDrive entries depend on the flag. Every Zoho entry
        // and every local action is always included.
        if(hidePersonalFolders.not()){
            // VectorDrawableCompat.create returns a nullable drawable and it is passed on without
            // !!, so this constructor parameter accepts null. The same holds for the other create
            // calls below.
            cloudItemList.add(ListItems(mContext, VectorDrawableCompat.create(mContext.resources, R.drawable.common_google_signin_btn_icon_dark_normal, null), mContext.getString(R.string.gdrive), prefs.getGDriveUser(false), appGoogleDrive, true,
                GoogleDriveActivity::class.java))
            cloudItemList.add(ListItems(mContext, mContext.getDrawable(R.drawable.ic_dropbox_white)!!, mContext.getString(R.string.dropBox), prefs.getDropBoxUser(false), appDropBox, true,
                DropBoxServiceActivityCloud::class.java))
            cloudItemList.add(ListItems(mContext, mContext.getDrawable(R.drawable.btn_onedrive_sign_in_dark_normal)!!, mContext.getString(R.string.oneDrive), prefs.getOneDriveUser(false), appOneDrive, true,
                OneDriveServiceActivityCloud::class.java))
        }
        cloudItemList.add(ListItems(mContext, VectorDrawableCompat.create(mContext.resources, R.drawable.ic_zohoexpense, null), mContext.getString(R.string.zohoExpense), prefs.getZohoAccountUser(false), appZohoExpense, true,
            ZohoExpenseActivityCloud::class.java))
        // Local actions pass null for the account name and activity class and false for the cloud
        // flag. This is what separates them from the cloud entries above.
        cloudItemList.add(ListItems(mContext, VectorDrawableCompat.create(mContext.resources, R.drawable.ic_file_directory, null), mContext.getString(R.string.fileDirectory), null, appFileDirectory, false, null))
        cloudItemList.add(ListItems(mContext, VectorDrawableCompat.create(mContext.resources, R.drawable.ic_file_picture, null), mContext.getString(R.string.filePicture), null, appFilePicture, false, null))
        cloudItemList.add(ListItems(mContext, VectorDrawableCompat.create(mContext.resources, R.drawable.ic_file_textdocument, null), mContext.getString(R.string.fileDocument), null, appFileDocument, false, null))
        cloudItemList.add(ListItems(mContext, VectorDrawableCompat.create(mContext.resources, R.drawable.ic_actionmail, null), mContext.getString(R.string.moreSlideMail), null, appEmail, false, null))
        cloudItemList.add(ListItems(mContext, mContext.getDrawable(R.drawable.ic_more_file_rename)!!,mContext.getString(R.string.more_file_rename),null,appRenameDocument,false,null))
        return cloudItemList
    }

    /**
     * Holds the same entries in the same order as buildCloudItems, but passes resource IDs, not
     * loaded drawables, so no drawable is resolved while the list is built.
     */
    fun buildCloudItemList(hidePersonalFolders: Boolean):ArrayList<ListItem>{
        val cloudItemList = ArrayList<ListItem>()
        cloudItemList.add(ListItem(mContext= mContext, drawableId= R.drawable.wd_z_icon_workdrive, application= mContext.getString(R.string.zohoWorkDrive), userName= prefs.getZohoAccountUser(false), appID= appZohoWorkDrive, isCloudService= true,
            activities= ZoHoWorkDriveServiceActivityCloud::class.java))
        cloudItemList.add(ListItem(mContext= mContext, drawableId= R.drawable.wd_z_icon_workdrive, application= mContext.getString(R.string.wd_external_title), userName= prefs.getZohoAccountUser(false), appID= appZohoWorkDrive, isCloudService= true,
            activities= WDExternalShareActivity::class.java))
        cloudItemList.add(ListItem(mContext= mContext, drawableId= R.drawable.ic_zohocrm, application= mContext.getString(R.string.zohoCrm), userName= prefs.getZohoAccountUser(false), appID= appZohoCrm, isCloudService= true,
            activities= CRMCloudServiceActivity::class.java))
        cloudItemList.add(ListItem(mContext= mContext, drawableId= R.drawable.notebook_white, application= mContext.getString(R.string.insert_into_notebook), userName= prefs.getZohoAccountUser(false), appID= appZohoNoteBook, isCloudService= true,
            activities= NoteBookUIServiceActivity::class.java))
        if(hidePersonalFolders.not()){
            cloudItemList.add(ListItem(mContext= mContext, drawableId= R.drawable.common_google_signin_btn_icon_dark_normal, application= mContext.getString(R.string.gdrive), userName= prefs.getGDriveUser(false), appID= appGoogleDrive, isCloudService= true,
                activities= GoogleDriveActivity::class.java))
            cloudItemList.add(ListItem(mContext= mContext, drawableId= R.drawable.ic_dropbox_white, application= mContext.getString(R.string.dropBox), userName= prefs.getDropBoxUser(false), appID= appDropBox, isCloudService= true,
                activities= DropBoxServiceActivityCloud::class.java))
            cloudItemList.add(ListItem(mContext= mContext, drawableId= R.drawable.btn_onedrive_sign_in_dark_normal, application= mContext.getString(R.string.oneDrive), userName= prefs.getOneDriveUser(false), appID= appOneDrive, isCloudService= true,
                activities= OneDriveServiceActivityCloud::class.java))
        }
        cloudItemList.add(ListItem(mContext= mContext, drawableId= R.drawable.ic_zohoexpense, application= mContext.getString(R.string.zohoExpense), userName= prefs.getZohoAccountUser(false), appID= appZohoExpense, isCloudService= true,
            activities= ZohoExpenseActivityCloud::class.java))
        // Mixes named and positional arguments, so the positional null, ID, false, null must stay
        // in parameter order: userName, appID, isCloudService, activities.
        cloudItemList.add(ListItem(mContext= mContext, drawableId= R.drawable.ic_file_directory, application= mContext.getString(R.string.fileDirectory), null, appFileDirectory, false, null))
        cloudItemList.add(ListItem(mContext= mContext, drawableId= R.drawable.ic_file_picture, application= mContext.getString(R.string.filePicture), null, appFilePicture, false, null))
        cloudItemList.add(ListItem(mContext= mContext, drawableId= R.drawable.ic_file_textdocument, application= mContext.getString(R.string.fileDocument), null, appFileDocument, false, null))
        cloudItemList.add(ListItem(mContext= mContext, drawableId= R.drawable.ic_actionmail, application= mContext.getString(R.string.moreSlideMail), null, appEmail, false, null))
        cloudItemList.add(ListItem(mContext= mContext, drawableId= R.drawable.ic_more_file_rename, application= mContext.getString(R.string.more_file_rename), null, appRenameDocument, false, null))
        return cloudItemList
    }

    /**
     * Compact variant with no external-share, CRM or rename entry: 10 entries, or 7 when personal
     * folders are hidden. Unlike buildCloudItems, its local-action icons are loaded with
     * getDrawable!!, not VectorDrawableCompat.
     */
    fun buildCompactCloudItems(hidePersonalFolders: Boolean):ArrayList<ListItems>{
        val cloudItemList = ArrayList<ListItems>()
        cloudItemList.add(
            ListItems(mContext, mContext.getDrawable(R.drawable.wd_z_icon_workdrive)!!, mContext.getString(R.string.zohoWorkDrive), prefs.getZohoAccountUser(false), appZohoWorkDrive, true,
                ZoHoWorkDriveServiceActivityCloud::class.java))
        cloudItemList.add(ListItems(mContext, mContext.getDrawable(R.drawable.notebook_white)!!, mContext.getString(R.string.insert_into_notebook), prefs.getZohoAccountUser(false), appZohoNoteBook, true,
            NoteBookUIServiceActivity::class.java))
        if(hidePersonalFolders.not()) {
            cloudItemList.add(ListItems(mContext, VectorDrawableCompat.create(mContext.resources, R.drawable.common_google_signin_btn_icon_dark_normal, null), mContext.getString(R.string.gdrive), prefs.getGDriveUser(false), appGoogleDrive, true,
                GoogleDriveActivity::class.java))
            cloudItemList.add(ListItems(mContext, mContext.getDrawable(R.drawable.ic_dropbox_white)!!, mContext.getString(R.string.dropBox), prefs.getDropBoxUser(false), appDropBox, true,
                DropBoxServiceActivityCloud::class.java))
            cloudItemList.add(ListItems(mContext, mContext.getDrawable(R.drawable.btn_onedrive_sign_in_dark_normal)!!, mContext.getString(R.string.oneDrive), prefs.getOneDriveUser(false), appOneDrive, true,
                OneDriveServiceActivityCloud::class.java))
        }
        cloudItemList.add(ListItems(mContext, VectorDrawableCompat.create(mContext.resources, R.drawable.ic_zohoexpense, null), mContext.getString(R.string.zohoExpense), prefs.getZohoAccountUser(false), appZohoExpense, true,
            ZohoExpenseActivityCloud::class.java))
        // Each of these four getDrawable calls throws if its resource yields null, because of the
        // !!.
        cloudItemList.add(ListItems(mContext, mContext.getDrawable(R.drawable.ic_file_directory)!!, mContext.getString(R.string.fileDirectory), null, appFileDirectory, false, null))
        cloudItemList.add(ListItems(mContext, mContext.getDrawable(R.drawable.ic_file_picture)!!, mContext.getString(R.string.filePicture), null, appFilePicture, false, null))
        cloudItemList.add(ListItems(mContext, mContext.getDrawable(R.drawable.ic_file_textdocument)!!, mContext.getString(R.string.fileDocument), null, appFileDocument, false, null))
        cloudItemList.add(ListItems(mContext, mContext.getDrawable(R.drawable.ic_actionmail)!!, mContext.getString(R.string.moreSlideMail), null, appEmail, false, null))
        return cloudItemList
    }

    /**
     * Resource-ID twin of buildCompactCloudItems, with the same entries and the same order. A
     * change to one list has to be repeated in the other.
     */
    fun buildCompactCloudItemList(hidePersonalFolders: Boolean):ArrayList<ListItem>{
        val cloudItemList = ArrayList<ListItem>()
        cloudItemList.add(ListItem(mContext= mContext, drawableId= R.drawable.wd_z_icon_workdrive, application= mContext.getString(R.string.zohoWorkDrive), userName= prefs.getZohoAccountUser(false), appID= appZohoWorkDrive, isCloudService= true,
            activities= ZoHoWorkDriveServiceActivityCloud::class.java))
        cloudItemList.add(ListItem(mContext= mContext, drawableId= R.drawable.notebook_white, application= mContext.getString(R.string.insert_into_notebook), userName= prefs.getZohoAccountUser(false), appID= appZohoNoteBook, isCloudService= true,
            activities= NoteBookUIServiceActivity::class.java))
        // As in the other builders, the flag removes exactly the three personal drive entries and
        // leaves the rest in place.
        if(hidePersonalFolders.not()) {
            cloudItemList.add(ListItem(mContext= mContext, drawableId= R.drawable.common_google_signin_btn_icon_dark_normal, application= mContext.getString(R.string.gdrive), userName= prefs.getGDriveUser(false), appID= appGoogleDrive, isCloudService= true,
                activities= GoogleDriveActivity::class.java))
            cloudItemList.add(ListItem(mContext= mContext, drawableId= R.drawable.ic_dropbox_white, application= mContext.getString(R.string.dropBox), userName= prefs.getDropBoxUser(false), appID= appDropBox, isCloudService= true,
                activities= DropBoxServiceActivityCloud::class.java))
            cloudItemList.add(ListItem(mContext= mContext, drawableId= R.drawable.btn_onedrive_sign_in_dark_normal, application= mContext.getString(R.string.oneDrive), userName= prefs.getOneDriveUser(false), appID= appOneDrive, isCloudService= true,
                activities= OneDriveServiceActivityCloud::class.java))
        }
        cloudItemList.add(ListItem(mContext= mContext, drawableId= R.drawable.ic_zohoexpense, application= mContext.getString(R.string.zohoExpense), userName= prefs.getZohoAccountUser(false), appID= appZohoExpense, isCloudService= true,
            activities= ZohoExpenseActivityCloud::class.java))
        cloudItemList.add(ListItem(mContext= mContext, drawableId= R.drawable.ic_file_directory, application= mContext.getString(R.string.fileDirectory), null, appFileDirectory, false, null))
        cloudItemList.add(ListItem(mContext= mContext, drawableId= R.drawable.ic_file_picture, application= mContext.getString(R.string.filePicture), null, appFilePicture, false, null))
        cloudItemList.add(ListItem(mContext= mContext, drawableId= R.drawable.ic_file_textdocument, application= mContext.getString(R.string.fileDocument), null, appFileDocument, false, null))
        cloudItemList.add(ListItem(mContext= mContext, drawableId= R.drawable.ic_actionmail, application= mContext.getString(R.string.moreSlideMail), null, appEmail, false, null))
        return cloudItemList
    }

    /**
     * Sheet-oriented variant: WorkDrive, external share, Notebook and Zoho Sheet, then the
     * personal drives when allowed. It has no Expense, CRM or local-action entries, which gives 7
     * entries, or 4 when hidden.
     */
    fun buildSheetCloudItems(hidePersonalFolders: Boolean):ArrayList<ListItems>{
        val cloudItemList = ArrayList<ListItems>()
        cloudItemList.add(ListItems(mContext, mContext.getDrawable(R.drawable.wd_z_icon_workdrive)!!, mContext.getString(R.string.zohoWorkDrive), prefs.getZohoAccountUser(false), appZohoWorkDrive, true,
            ZoHoWorkDriveServiceActivityCloud::class.java))
        cloudItemList.add(ListItems(mContext, mContext.getDrawable(R.drawable.wd_z_icon_workdrive)!!, mContext.getString(R.string.wd_external_title), prefs.getZohoAccountUser(false), appZohoWorkDrive, true,
            WDExternalShareActivity::class.java))
        cloudItemList.add(ListItems(mContext, mContext.getDrawable(R.drawable.notebook_white)!!, mContext.getString(R.string.insert_into_notebook), prefs.getZohoAccountUser(false), appZohoNoteBook, true,
            NoteBookUIServiceActivity::class.java))
        // Zoho Sheet, with ID 112, is added before the personal block, so it stays in the list
        // whatever the hidePersonalFolders value.
        cloudItemList.add(ListItems(mContext, VectorDrawableCompat.create(mContext.resources, R.drawable.ic_zohosheet, null), mContext.getString(R.string.zohoSheet), prefs.getDropBoxUser(false), appZohoSheet, true,
            ZohoSheetActivityCloud::class.java))
        if(hidePersonalFolders.not()) {
            cloudItemList.add(ListItems(mContext, VectorDrawableCompat.create(mContext.resources, R.drawable.common_google_signin_btn_icon_dark_normal, null), mContext.getString(R.string.gdrive), prefs.getGDriveUser(false), appGoogleDrive, true,
                GoogleDriveActivity::class.java))
            cloudItemList.add(ListItems(mContext, mContext.getDrawable(R.drawable.ic_dropbox_white)!!, mContext.getString(R.string.dropBox), prefs.getDropBoxUser(false), appDropBox, true,
                DropBoxServiceActivityCloud::class.java))
            cloudItemList.add(ListItems(mContext, mContext.getDrawable(R.drawable.btn_onedrive_sign_in_dark_normal)!!, mContext.getString(R.string.oneDrive), prefs.getOneDriveUser(false), appOneDrive, true,
                OneDriveServiceActivityCloud::class.java))
        }

        // The list is new on every call, so callers can change it without affecting later calls.
        return cloudItemList
    }
}
