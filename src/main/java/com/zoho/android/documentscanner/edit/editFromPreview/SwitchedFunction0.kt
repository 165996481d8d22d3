/*
 * Bundles many unrelated zero-argument actions into one Function0, where the integer kind picks
 * which action runs against the stored target. invoke casts target to the type that branch
 * expects. It then calls either a static helper on that type or one of the private companion
 * helpers below. The helpers cancel the two resize screens, build preference or service objects
 * from a fragment or activity, fetch ViewModels through ViewModelProvider, and, in the last
 * branch, write a continuation inside a database transaction. Nothing is cached here, so each
 * invoke repeats its work, and a target whose class does not match its kind fails with
 * ClassCastException.
 */
package com.zoho.android.documentscanner.edit.editFromPreview

import android.app.Activity
import android.content.Intent
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import be.g_2
import be.m

import com.zoho.android.documentscanner.edit.resize.NewResizeActivity
import com.zoho.android.documentscanner.edit.resize.PreviewNewResizeActivity
import com.zoho.android.documentscanner.feedback.ZFeedbackActivity
import com.zoho.android.documentscanner.inAppPurchase.helper.PlanFetchFromServerHelper
import com.zoho.android.documentscanner.pdf.PdfGenerator
import com.zoho.android.documentscanner.services.dropbox.DropBoxClientService
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.utils.NewFileTypeAndQualityBottomSheet
import com.zoho.android.documentscanner.services.zsheet.ZohoSheetActivityCloud
import com.zoho.android.documentscanner.services.zsheet.ZohoSheetClientService
import com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveTeamFolders
import com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveTeamList
import com.zoho.android.documentscanner.services.zworkdrive.fragments.CallbackRouter
import com.zoho.android.documentscanner.settings.SettingsFragment
import com.zoho.android.documentscanner.sign.SignSDKClient
import com.zoho.android.documentscanner.tags.TagsInfoView
import com.zoho.android.documentscanner.translate.LanguageTranslateApi
import com.zoho.android.documentscanner.translate.TranslateAPI
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.scanner.engine.camera.android.ScanCamera
import com.zoho.scanner.engine.ui.flow.ScanFlow
import com.zoho.scanner.engine.ui.flow.goBack
import com.zoho.scanner.xcamera.CameraXManager
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKFolderFilterBottomSheet
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKSendMailBottomSheet
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKSignerGroupRecipientBottomSheet
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKTermsAndConditionsBottomSheet
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKTypeFilterBottomSheet
import com.zoho.sign.sdk.bottomsheetdialogfragment.viewmodel.ZSSDKFolderFilterViewModel
import com.zoho.sign.sdk.bottomsheetdialogfragment.viewmodel.ZSSDKSendMailViewModel
import com.zoho.sign.sdk.bottomsheetdialogfragment.viewmodel.ZSSDKSignerGroupRecipientViewModel
import com.zoho.sign.sdk.bottomsheetdialogfragment.viewmodel.ZSSDKTermsAndConditionsViewModel
import com.zoho.sign.sdk.bottomsheetdialogfragment.viewmodel.ZSSDKTypeFilterViewModel
import com.zoho.sign.sdk.editor.util.ZSSDKEditorNetworkHandler
import com.zoho.sign.sdk.fragment.ZSSDKCreateOrganizationDialogFragment
import com.zoho.sign.sdk.viewmodel.ZSSDKCreateOrganizationViewModel

import de.b0_2

import api.jsonfactory.R5_2

import n4.f_2

/**
 * Deferred action shared by many owners; [kind] selects which action runs on [target].
 */
class SwitchedFunction0(val target: Any, val kind: Int) : Function0<Any?> {
    /**
     * Any kind outside 0 through 28, including negative values, falls to the else branch and is
     * treated as an e4.m target. Branches whose helper returns nothing yield Unit and the rest
     * return the built object, so callers must cast the Any? result themselves.
     */
    override fun invoke() = when (kind) {
        0 -> EditFromPreviewActivity.discardEdits(target as EditFromPreviewActivity)
        1 -> cancelResize((target as NewResizeActivity))
        2 -> cancelPreviewResize((target as PreviewNewResizeActivity))
        // Constructs a fresh LocalPrefs from the feedback activity on every call; this class keeps
        // no reference to it.
        3 -> LocalPrefs(target as ZFeedbackActivity)
        4 -> PlanFetchFromServerHelper.getSyncExecutorFor(target as PlanFetchFromServerHelper)
        5 -> PdfGenerator.progressDialog_delegate_0(target as PdfGenerator)
        6 -> DropBoxClientService.prefs_delegate_0(target as DropBoxClientService)
        7 -> FileUtils.localPrefs_delegate_0(target as FileUtils)
        8 -> LocalPrefs.orCreateEncryptionKey_delegate_0(target as LocalPrefs)
        9 -> createAppPreferences((target as NewFileTypeAndQualityBottomSheet))
        10 -> createSheetClientService((target as ZohoSheetActivityCloud))
        11 -> ZohoWorkDriveTeamFolders.localPrefs_delegate_0(target as ZohoWorkDriveTeamFolders)
        12 -> ZohoWorkDriveTeamList.prefs_delegate_0(target as ZohoWorkDriveTeamList)
        13 -> createLocalPrefs((target as SettingsFragment))
        14 -> SignSDKClient.appPreferences_delegate_0(target as SignSDKClient)
        15 -> TagsInfoView.userPreferences_delegate_0(target as TagsInfoView)
        16 -> LanguageTranslateApi.domain_delegate_0(target as LanguageTranslateApi)
        17 -> TranslateAPI.domain_delegate_0(target as TranslateAPI)
        18 -> ScanCamera.getWarmUpOrientation(target as ScanCamera)
        19 -> goBack((target as ScanFlow))
        20 -> CameraXManager.getDisplayManagerOf((target as CameraXManager))
        21 -> folderFilterViewModel((target as ZSSDKFolderFilterBottomSheet))
        22 -> sendMailViewModel((target as ZSSDKSendMailBottomSheet))
        23 -> signerGroupRecipientViewModel((target as ZSSDKSignerGroupRecipientBottomSheet))
        24 -> termsAndConditionsViewModel((target as ZSSDKTermsAndConditionsBottomSheet))
        25 -> typeFilterViewModel((target as ZSSDKTypeFilterBottomSheet))
        26 -> ZSSDKEditorNetworkHandler.talkBck_delegate_0(target as ZSSDKEditorNetworkHandler)
        27 -> createOrganizationViewModel((target as ZSSDKCreateOrganizationDialogFragment))
        28 -> buildUnitDescriptor((target as b0_2))
        else -> enqueue((target as e4.m))
    }
    /**
     * Helpers reached only from invoke, each receiving the target already cast to its expected
     * type.
     */
    companion object {
        @JvmStatic
        private fun cancelResize(activity: NewResizeActivity) {
            // Shows the same string resource as a short toast, using the activity as the Context,
            // before the screen closes.
            Toast.makeText(activity, activity.getString(2131951840), Toast.LENGTH_SHORT).show()
            // Reports RESULT_CANCELED with an empty Intent, so the caller receives no result
            // extras.
            activity.setResult(Activity.RESULT_CANCELED, Intent())
            activity.finish()
            // Called right after finish so the two given animation resources replace the default
            // close transition for this exit.
            activity.overridePendingTransition(2130772082, 2130772076)
        }
        @JvmStatic
        private fun cancelPreviewResize(activity: PreviewNewResizeActivity) {
            // Same cancel sequence as cancelResize, applied to the preview activity; keep the two
            // in step when changing either one.
            Toast.makeText(activity, activity.getString(2131951840), Toast.LENGTH_SHORT).show()
            activity.setResult(Activity.RESULT_CANCELED, Intent())
            activity.finish()
            activity.overridePendingTransition(2130772082, 2130772076)
        }

        @JvmStatic
        private fun createAppPreferences(fileTypeAndQualityBottomSheet: NewFileTypeAndQualityBottomSheet): AppPreferences {
            // requireContext throws IllegalStateException when the sheet is not attached, so this
            // branch must run while the fragment is attached.
            val context = fileTypeAndQualityBottomSheet.requireContext()
            return AppPreferences(context)
        }

        @JvmStatic
        private fun createSheetClientService(activity: ZohoSheetActivityCloud): ZohoSheetClientService {
            // Builds a new client on each call, with the activity filling both of the first two
            // constructor arguments.
            return ZohoSheetClientService(activity, activity, true)
        }

        @JvmStatic
        private fun createLocalPrefs(activity: SettingsFragment): LocalPrefs {
            // The !! turns a null mActivity into a NullPointerException, so this branch must run
            // only after mActivity has been set.
            val currentActivity = activity.mActivity!!
            return LocalPrefs(currentActivity)
        }

        @JvmStatic
        private fun folderFilterViewModel(sheet: ZSSDKFolderFilterBottomSheet): ZSSDKFolderFilterViewModel {
            // Uses the sheet's own ViewModelStore, factory and creation extras, so the returned
            // instance belongs to this sheet's store.
            val store = sheet.viewModelStore
            val factory = sheet.defaultViewModelProviderFactory
            val extras = sheet.defaultViewModelCreationExtras
            val provider = ViewModelProvider(store, factory, extras)
            val modelClass = ZSSDKFolderFilterViewModel::class
            // KClass.qualifiedName is null for local and anonymous classes, so those are rejected
            // before any lookup.
            val qualifiedName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key has the same form as ViewModelProvider's default key for an unkeyed get, so
            // repeated calls on one store return a single instance, created through the factory
            // only on the first request.
            return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass)
        }

        @JvmStatic
        private fun sendMailViewModel(sheet: ZSSDKSendMailBottomSheet): ZSSDKSendMailViewModel {
            // Same lookup as folderFilterViewModel, scoped to this sheet's own store.
            val store = sheet.viewModelStore
            val factory = sheet.defaultViewModelProviderFactory
            val extras = sheet.defaultViewModelCreationExtras
            val provider = ViewModelProvider(store, factory, extras)
            val modelClass = ZSSDKSendMailViewModel::class
            val qualifiedName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass)
        }

        @JvmStatic
        private fun signerGroupRecipientViewModel(bottomSheet: ZSSDKSignerGroupRecipientBottomSheet): ZSSDKSignerGroupRecipientViewModel {
            // Unlike the other sheets, this one reads from its parent fragment's store, so the
            // ViewModel is shared with the parent and lasts as long as the parent's store;
            // requireParentFragment throws IllegalStateException when there is no parent fragment.
            val parentFragment = bottomSheet.requireParentFragment()
            val store = parentFragment.viewModelStore
            val factory = parentFragment.defaultViewModelProviderFactory
            val extras = parentFragment.defaultViewModelCreationExtras
            val provider = ViewModelProvider(store, factory, extras)
            val modelClass = ZSSDKSignerGroupRecipientViewModel::class
            val qualifiedName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass)
        }

        @JvmStatic
        private fun termsAndConditionsViewModel(sheet: ZSSDKTermsAndConditionsBottomSheet): ZSSDKTermsAndConditionsViewModel {
            // Same lookup pattern as folderFilterViewModel, scoped to this sheet.
            val store = sheet.viewModelStore
            val factory = sheet.defaultViewModelProviderFactory
            val extras = sheet.defaultViewModelCreationExtras
            val provider = ViewModelProvider(store, factory, extras)
            val modelClass = ZSSDKTermsAndConditionsViewModel::class
            val qualifiedName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass)
        }

        @JvmStatic
        private fun typeFilterViewModel(sheet: ZSSDKTypeFilterBottomSheet): ZSSDKTypeFilterViewModel {
            // Same lookup pattern as folderFilterViewModel, scoped to this sheet.
            val store = sheet.viewModelStore
            val factory = sheet.defaultViewModelProviderFactory
            val extras = sheet.defaultViewModelCreationExtras
            val provider = ViewModelProvider(store, factory, extras)
            val modelClass = ZSSDKTypeFilterViewModel::class
            val qualifiedName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass)
        }

        @JvmStatic
        private fun createOrganizationViewModel(fragment: ZSSDKCreateOrganizationDialogFragment): ZSSDKCreateOrganizationViewModel {
            // Same lookup pattern, using the dialog fragment's own store, factory and extras.
            val store = fragment.viewModelStore
            val factory = fragment.defaultViewModelProviderFactory
            val extras = fragment.defaultViewModelCreationExtras
            val provider = ViewModelProvider(store, factory, extras)
            val modelClass = ZSSDKCreateOrganizationViewModel::class
            val qualifiedName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass)
        }

        /**
         * Returns whatever R5_2.b yields for the name kotlin.Unit, m.e, an empty g_2 array and a
         * new CallbackRouter built from the same b0_2 with 21.
         */
        @JvmStatic
        private fun buildUnitDescriptor(serializer: b0_2) =
            R5_2.b("kotlin.Unit", m.e, arrayOf<g_2>(), CallbackRouter(serializer, 21))

        /**
         * First checks the continuation against its prerequisites, then writes it within one
         * transaction, and after the transaction ends calls e4.g_2.b only if n4.a_2.a reported
         * that scheduling is needed.
         */
        @JvmStatic
        private fun enqueue(workContinuation: e4.m) {
            val tag = n4.a_2.a

            // Reject continuations whose own ids appear among their prerequisites.
            run {
                val ids = HashSet<String>()
                ids.addAll(workContinuation.e)
                val prerequisiteIds = e4.m.b(workContinuation)

                // Example: if workContinuation.e holds A and B and the ids from e4.m.b include B,
                // the loop stops at B, hasCycles becomes true and an IllegalStateException naming
                // the continuation is thrown; with no overlap the method goes on.
                var hasCycles = false
                for (workSpecId in ids) {
                    if (prerequisiteIds.contains(workSpecId)) {
                        hasCycles = true
                        break
                    }
                }
                if (!hasCycles) {
                    ids.removeAll(workContinuation.e)
                }

                if (hasCycles) {
                    throw IllegalStateException("WorkContinuation has cycles (${workContinuation})")
                }
            }

            // workManagerImpl.c serves both as the transaction's database here and as the second
            // argument to e4.g_2.b below.
            val workManagerImpl = workContinuation.a
            val workDatabase = workManagerImpl.c
            val configuration = workManagerImpl.b

            // f_2.b and n4.a_2.a run inside this single transaction, which is opened before the
            // try so the finally block has one to end.
            workDatabase.beginTransaction()

            val needsScheduling = try {
                f_2.b(workDatabase, configuration, workContinuation)
                val scheduled = n4.a_2.a(workContinuation)
                // Reached only if both calls above return, so an exception leaves the transaction
                // unmarked while endTransaction in finally still closes it.
                workDatabase.setTransactionSuccessful()
                // The Boolean from n4.a_2.a becomes the value of the try expression, carried out
                // past the finally block.
                scheduled
            } finally {
                workDatabase.endTransaction()
            }

            // Runs only after endTransaction, and is skipped entirely when n4.a_2.a returned false
            // or when either transactional call threw.
            if (needsScheduling) {
                e4.g_2.b(
                    configuration,
                    workManagerImpl.c,
                    workManagerImpl.e
                )
            }
        }
    }
}
