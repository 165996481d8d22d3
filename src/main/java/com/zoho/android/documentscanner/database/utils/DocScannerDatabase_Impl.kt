/*
 * Backs the abstract DocScannerDatabase with a concrete Room database that owns one lazily built
 * DAO implementation per DAO type and returns them through the getter overrides. Each DAO is
 * constructed with this instance, so all of them run their queries against the same database. Room
 * calls createOpenDelegate when the database opens, createInvalidationTracker to follow writes to
 * 21 tables, and clearAllTables to empty those same tables. The tracker list and the clear list
 * name the same 21 tables in the same order, so a table added to the schema belongs in both.
 */
package com.zoho.android.documentscanner.database.utils

import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import com.zoho.android.documentscanner.database.dao.BusinessCardLanguageDao
import com.zoho.android.documentscanner.database.dao.BusinessCardLanguageDao_Impl
import com.zoho.android.documentscanner.database.dao.CloudServiceDao
import com.zoho.android.documentscanner.database.dao.CloudServiceDao_Impl
import com.zoho.android.documentscanner.database.dao.ContactDao
import com.zoho.android.documentscanner.database.dao.ContactDao_Impl
import com.zoho.android.documentscanner.database.dao.CrmModuleDao
import com.zoho.android.documentscanner.database.dao.CrmModuleDao_Impl
import com.zoho.android.documentscanner.database.dao.CrmOrganizationDao
import com.zoho.android.documentscanner.database.dao.CrmOrganizationDao_Impl
import com.zoho.android.documentscanner.database.dao.DocumentDao
import com.zoho.android.documentscanner.database.dao.DocumentDao_Impl
import com.zoho.android.documentscanner.database.dao.DocumentTagJoinDao
import com.zoho.android.documentscanner.database.dao.DocumentTagJoinDao_Impl
import com.zoho.android.documentscanner.database.dao.FeatureMetaDataDao
import com.zoho.android.documentscanner.database.dao.FeatureMetaDataDao_Impl
import com.zoho.android.documentscanner.database.dao.FolderDao
import com.zoho.android.documentscanner.database.dao.FolderDao_Impl
import com.zoho.android.documentscanner.database.dao.LanguageDao
import com.zoho.android.documentscanner.database.dao.LanguageDao_Impl
import com.zoho.android.documentscanner.database.dao.NotificationDao
import com.zoho.android.documentscanner.database.dao.NotificationDao_Impl
import com.zoho.android.documentscanner.database.dao.OcrLanguageDao
import com.zoho.android.documentscanner.database.dao.OcrLanguageDao_Impl
import com.zoho.android.documentscanner.database.dao.PageDao
import com.zoho.android.documentscanner.database.dao.PageDao_Impl
import com.zoho.android.documentscanner.database.dao.PaidPlanDetailsDao
import com.zoho.android.documentscanner.database.dao.PaidPlanDetailsDao_Impl
import com.zoho.android.documentscanner.database.dao.ReminderDao
import com.zoho.android.documentscanner.database.dao.ReminderDao_Impl
import com.zoho.android.documentscanner.database.dao.StorageDataDao
import com.zoho.android.documentscanner.database.dao.StorageDataDao_Impl
import com.zoho.android.documentscanner.database.dao.SyncDao
import com.zoho.android.documentscanner.database.dao.SyncDao_Impl
import com.zoho.android.documentscanner.database.dao.TagDao
import com.zoho.android.documentscanner.database.dao.TagDao_Impl
import com.zoho.android.documentscanner.database.dao.TempPageDao
import com.zoho.android.documentscanner.database.dao.TempPageDao_Impl
import com.zoho.android.documentscanner.database.dao.WorkFlowServiceDao
import com.zoho.android.documentscanner.database.dao.WorkFlowServiceDao_Impl
import com.zoho.android.documentscanner.database.dao.WorkFlowServiceItemDao
import com.zoho.android.documentscanner.database.dao.WorkFlowServiceItemDao_Impl
import kotlin.reflect.KClass

/**
 * Every abstract DAO getter of DocScannerDatabase is answered from a private Lazy field, and no
 * DAO object exists until its getter is first called.
 */
internal class DocScannerDatabase_Impl : DocScannerDatabase() {
  /**
   * Kotlin's lazy without a mode argument is synchronized, so concurrent first calls still build
   * only one FolderDao_Impl. That instance is then reused for as long as this database object
   * lives, and every other DAO field follows the same pattern.
   */
  private val _folderDao: Lazy<FolderDao> = lazy {
    FolderDao_Impl(this)
  }


  /**
   * The same one-instance rule holds here: the first getDocumentDao call builds the
   * DocumentDao_Impl bound to this database, and later calls reuse it.
   */
  private val _documentDao: Lazy<DocumentDao> = lazy {
    DocumentDao_Impl(this)
  }


  private val _pageDao: Lazy<PageDao> = lazy {
    PageDao_Impl(this)
  }


  private val _cloudServiceDao: Lazy<CloudServiceDao> = lazy {
    CloudServiceDao_Impl(this)
  }


  private val _workFlowServiceDao: Lazy<WorkFlowServiceDao> = lazy {
    WorkFlowServiceDao_Impl(this)
  }


  private val _workFlowServiceItemDao: Lazy<WorkFlowServiceItemDao> = lazy {
    WorkFlowServiceItemDao_Impl(this)
  }


  private val _documentTagJoinDao: Lazy<DocumentTagJoinDao> = lazy {
    DocumentTagJoinDao_Impl(this)
  }


  private val _tagDao: Lazy<TagDao> = lazy {
    TagDao_Impl(this)
  }


  private val _languageDao: Lazy<LanguageDao> = lazy {
    LanguageDao_Impl(this)
  }


  private val _ocrLanguageDao: Lazy<OcrLanguageDao> = lazy {
    OcrLanguageDao_Impl(this)
  }


  private val _reminderDao: Lazy<ReminderDao> = lazy {
    ReminderDao_Impl(this)
  }


  private val _notificationDao: Lazy<NotificationDao> = lazy {
    NotificationDao_Impl(this)
  }


  private val _syncDao: Lazy<SyncDao> = lazy {
    SyncDao_Impl(this)
  }


  private val _featureMetaDataDao: Lazy<FeatureMetaDataDao> = lazy {
    FeatureMetaDataDao_Impl(this)
  }


  private val _paidPlanDetailsDao: Lazy<PaidPlanDetailsDao> = lazy {
    PaidPlanDetailsDao_Impl(this)
  }


  private val _storageDataDao: Lazy<StorageDataDao> = lazy {
    StorageDataDao_Impl(this)
  }


  /**
   * The TempPage table tracked and cleared below is reached only through this DAO once the DAO has
   * been built.
   */
  private val _tempPageDao: Lazy<TempPageDao> = lazy {
    TempPageDao_Impl(this)
  }


  private val _crmOrganizationDao: Lazy<CrmOrganizationDao> = lazy {
    CrmOrganizationDao_Impl(this)
  }


  private val _crmModuleDao: Lazy<CrmModuleDao> = lazy {
    CrmModuleDao_Impl(this)
  }


  private val _contactDao: Lazy<ContactDao> = lazy {
    ContactDao_Impl(this)
  }


  /**
   * This is the last of the 21 DAO fields, one for each table name in the lists below.
   */
  private val _businessCardLanguageDao: Lazy<BusinessCardLanguageDao> = lazy {
    BusinessCardLanguageDao_Impl(this)
  }


  /**
   * Each call returns a new delegate built around this instance. Room drives schema creation and
   * open-time checks through the delegate, so the delegate needs this database to reach it.
   */
  override fun createOpenDelegate(): DocScannerOpenDelegate = DocScannerOpenDelegate(this)

  /**
   * This public pass-through lets code holding this instance start invalidation tracking on a
   * specific SQLite connection. It adds no logic of its own, and the tracker it starts is the one
   * built in createInvalidationTracker.
   */
  fun initInvalidationTracker(connection: androidx.sqlite.SQLiteConnection) = internalInitInvalidationTracker(connection)

  override fun createInvalidationTracker(): InvalidationTracker {
    // The map is left empty because no table has a shadow table, so every change is reported under
    // its own table name.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()        
    // The map is empty because no view names are registered. Observers can therefore be matched
    // only against the plain table names passed below.
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()        
    // Only writes to the tables named here are tracked, so a table left out of this list never
    // triggers change notifications for its observers.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Folder","Document","Page","CloudItems","DocumentTagJoin","Tag","WorkFlow","WorkFlowItems","Language","OcrLanguage","Reminder","Notification","Sync","FeatureMetaData","PaidPlanDetails","StorageData","TempPage","CrmOrganization","CrmModule","Contact","BusinessCardLanguage")
  }

  override fun clearAllTables() {
    // The true argument tells Room the schema has foreign keys, so foreign-key checks are deferred
    // while these 21 tables are emptied. That lets the deletes run in this listed order regardless
    // of which table references which. The call removes rows only, and the tables themselves
    // remain.
    performClear(true, "Folder", "Document", "Page", "CloudItems", "DocumentTagJoin", "Tag", "WorkFlow", "WorkFlowItems", "Language", "OcrLanguage", "Reminder", "Notification", "Sync", "FeatureMetaData", "PaidPlanDetails", "StorageData", "TempPage", "CrmOrganization", "CrmModule", "Contact", "BusinessCardLanguage")
  }

  // No DAO needs a type converter, so every entry maps to an empty list.
  override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(FolderDao::class, emptyList())
    _typeConvertersMap.put(DocumentDao::class, emptyList())
    _typeConvertersMap.put(PageDao::class, emptyList())
    _typeConvertersMap.put(CloudServiceDao::class, emptyList())
    _typeConvertersMap.put(WorkFlowServiceDao::class, emptyList())
    _typeConvertersMap.put(WorkFlowServiceItemDao::class, emptyList())
    _typeConvertersMap.put(DocumentTagJoinDao::class, emptyList())
    _typeConvertersMap.put(TagDao::class, emptyList())
    _typeConvertersMap.put(LanguageDao::class, emptyList())
    _typeConvertersMap.put(OcrLanguageDao::class, emptyList())
    _typeConvertersMap.put(ReminderDao::class, emptyList())
    _typeConvertersMap.put(NotificationDao::class, emptyList())
    _typeConvertersMap.put(SyncDao::class, emptyList())
    _typeConvertersMap.put(FeatureMetaDataDao::class, emptyList())
    _typeConvertersMap.put(PaidPlanDetailsDao::class, emptyList())
    _typeConvertersMap.put(StorageDataDao::class, emptyList())
    _typeConvertersMap.put(TempPageDao::class, emptyList())
    _typeConvertersMap.put(CrmOrganizationDao::class, emptyList())
    _typeConvertersMap.put(CrmModuleDao::class, emptyList())
    _typeConvertersMap.put(ContactDao::class, emptyList())
    _typeConvertersMap.put(BusinessCardLanguageDao::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * The returned set is empty, so Room gets no AutoMigrationSpec class to instantiate. This agrees
   * with createAutoMigrations, which declares no automatic migrations.
   */
  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * The autoMigrationSpecs argument is never read, and the result is always an empty list. Any
   * change to the schema version therefore gets no automatic migration step from this class.
   */
  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * The first call here pays the cost of constructing FolderDao_Impl, and every later call returns
   * that same object, so callers may hold the result or fetch it again freely.
   */
  override fun getFolderDao(): FolderDao = _folderDao.value

  override fun getDocumentDao(): DocumentDao = _documentDao.value

  override fun getPageDao(): PageDao = _pageDao.value

  override fun getCloudServiceDao(): CloudServiceDao = _cloudServiceDao.value

  override fun getWorkFlowServiceDao(): WorkFlowServiceDao = _workFlowServiceDao.value

  override fun getWorkFlowServiceItemDao(): WorkFlowServiceItemDao = _workFlowServiceItemDao.value

  override fun getDocumentTagJoinDao(): DocumentTagJoinDao = _documentTagJoinDao.value

  override fun getTagDao(): TagDao = _tagDao.value

  override fun getLanguageDao(): LanguageDao = _languageDao.value

  /**
   * The getters run in the same order as the fields, and each reads only its own field, so no two
   * getters return the same DAO object.
   */
  override fun getOcrLanguageDao(): OcrLanguageDao = _ocrLanguageDao.value

  override fun getReminderDao(): ReminderDao = _reminderDao.value

  override fun getNotificationDao(): NotificationDao = _notificationDao.value

  override fun getSyncDao(): SyncDao = _syncDao.value

  override fun getFeatureMetaDataDao(): FeatureMetaDataDao = _featureMetaDataDao.value

  override fun getPaidPlanDetailsDao(): PaidPlanDetailsDao = _paidPlanDetailsDao.value

  override fun getStorageDataDao(): StorageDataDao = _storageDataDao.value

  override fun getTempPageDao(): TempPageDao = _tempPageDao.value

  override fun getCrmOrganizationDao(): CrmOrganizationDao = _crmOrganizationDao.value

  override fun getCrmModuleDao(): CrmModuleDao = _crmModuleDao.value

  override fun getContactDao(): ContactDao = _contactDao.value

  /**
   * The last getter follows the same lazy rule as the rest: the first call builds
   * BusinessCardLanguageDao_Impl with this database, and every later call returns that same
   * object.
   */
  override fun getBusinessCardLanguageDao(): BusinessCardLanguageDao = _businessCardLanguageDao.value
}
