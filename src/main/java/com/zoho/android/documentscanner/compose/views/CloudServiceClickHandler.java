/*
 * Turns a chosen cloud service code into that service's sign-in or login call on the workflow
 * action screen. The Integer passed to invoke is matched against fixed codes, and only the
 * matching service is taken from its Kotlin Lazy holder. Getting the value of a Lazy creates the
 * service on first access, so services that are never picked are never built. Each pick except
 * Google first records an analytics event. The Dropbox pick also marks login as started on the
 * view model.
 */
package com.zoho.android.documentscanner.compose.views;

import com.zoho.android.documentscanner.apptics.ZAEvents;
import com.zoho.android.documentscanner.services.dropbox.DropBoxClientService;
import com.zoho.android.documentscanner.services.gdrive.GoogleClientService;
import com.zoho.android.documentscanner.services.notebook.NotebookClientService;
import com.zoho.android.documentscanner.services.onedrive.OneDriveClientService;
import com.zoho.android.documentscanner.services.zexpense.ZohoExpenseClientService;
import com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveClientService;
import com.zoho.android.documentscanner.utils.Analytics;
import com.zoho.android.documentscanner.viewmodels.WorkFlowActionViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CloudServiceClickHandler implements Function1 {

    /**
     * Both switch branches in invoke run identical steps, so the value of $id does not change what
     * happens.
     */
    public final int $id;
    public final e.m $launcher;
    /**
     * Each Lazy holds one client service. It is only cast to its service type at the point where
     * that service is picked.
     */
    public final Lazy $googleService;
    public final WorkFlowActionViewModel $model;
    public final Lazy $dropBoxService;
    public final Lazy $oneDriveService;
    public final Lazy $notebookService;
    public final Lazy $expenseService;
    public final Lazy $workDriveService;

    public CloudServiceClickHandler(e.m launcher, Lazy googleService, WorkFlowActionViewModel workFlowActionViewModel, Lazy dropBoxService, Lazy oneDriveService, Lazy notebookService, Lazy expenseService, Lazy workDriveService, int i) {
        this.$id = i;
        this.$launcher = launcher;
        this.$googleService = googleService;
        this.$model = workFlowActionViewModel;
        this.$dropBoxService = dropBoxService;
        this.$oneDriveService = oneDriveService;
        this.$notebookService = notebookService;
        this.$expenseService = expenseService;
        this.$workDriveService = workDriveService;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$id;
        // The argument must be a non-null Integer, or the cast or unboxing throws.
        int intValue = ((Integer) obj).intValue();
        Lazy notebookService = this.$notebookService;
        Lazy expenseService = this.$expenseService;
        Lazy workDriveService = this.$workDriveService;
        Lazy oneDriveService = this.$oneDriveService;
        Lazy dropBoxService = this.$dropBoxService;
        WorkFlowActionViewModel workFlowActionViewModel = this.$model;
        Lazy googleService = this.$googleService;
        e.m launcher = this.$launcher;
        // Codes: 111 Google, 222 Dropbox, 777 OneDrive, 1007 Zoho Expense, 1000 Notebook, 1001
        // WorkDrive. Any other code, for example 500, matches none of the checks and the call does
        // nothing but return Unit.
        switch (i) {
            case 0:
                // For code 111 the nested checks fall through to the final else, which calls
                // Google signIn with $launcher and tracks no event.
                if (intValue != 111) {
                    if (intValue != 222) {
                        if (intValue != 777) {
                            if (intValue != 1007) {
                                if (intValue != 1000) {
                                    if (intValue == 1001) {
                                        // The discarded getClass call only touches the Analytics
                                        // singleton. The event itself goes through the static
                                        // trackEvent.
                                        Analytics.INSTANCE.getClass();
                                        // WorkDrive calls ensureLoggedIn rather than login, unlike
                                        // Notebook and Expense.
                                        Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.INSTANCE.getZohoWorkdriveSelect());
                                        ((ZohoWorkDriveClientService) workDriveService.getValue()).ensureLoggedIn();
                                        break;
                                    }
                                } else {
                                    Analytics.INSTANCE.getClass();
                                    Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.INSTANCE.getNotebookServiceSelect());
                                    ((NotebookClientService) notebookService.getValue()).login();
                                    break;
                                }
                            } else {
                                Analytics.INSTANCE.getClass();
                                Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.INSTANCE.getZohoExpenseSelect());
                                ((ZohoExpenseClientService) expenseService.getValue()).login();
                                break;
                            }
                        } else {
                            Analytics.INSTANCE.getClass();
                            // OneDrive uses a single login-or-logout entry point. Passing false is
                            // what this screen uses to reach it.
                            Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.INSTANCE.getOnedriveServiceSelect());
                            ((OneDriveClientService) oneDriveService.getValue()).oneDriveLoginOrLogout(false);
                            break;
                        }
                    } else {
                        Analytics.INSTANCE.getClass();
                        Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.INSTANCE.getDropboxServiceSelect());
                        // The view model flag is set before login(true) starts, so it is already
                        // true by the time the Dropbox login runs.
                        workFlowActionViewModel.setDropBoxLoginInitiated(true);
                        ((DropBoxClientService) dropBoxService.getValue()).login(true);
                        break;
                    }
                } else {
                    ((GoogleClientService) googleService.getValue()).signIn(launcher);
                }
                // Both the Google path and any unmatched code end at this break.
                break;
            // The default branch repeats case 0 exactly, covering every $id other than 0.
            default:
                if (intValue != 111) {
                    if (intValue != 222) {
                        if (intValue != 777) {
                            if (intValue != 1007) {
                                if (intValue != 1000) {
                                    if (intValue == 1001) {
                                        Analytics.INSTANCE.getClass();
                                        Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.INSTANCE.getZohoWorkdriveSelect());
                                        ((ZohoWorkDriveClientService) workDriveService.getValue()).ensureLoggedIn();
                                        break;
                                    }
                                } else {
                                    Analytics.INSTANCE.getClass();
                                    Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.INSTANCE.getNotebookServiceSelect());
                                    ((NotebookClientService) notebookService.getValue()).login();
                                    break;
                                }
                            } else {
                                Analytics.INSTANCE.getClass();
                                Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.INSTANCE.getZohoExpenseSelect());
                                ((ZohoExpenseClientService) expenseService.getValue()).login();
                                break;
                            }
                        } else {
                            Analytics.INSTANCE.getClass();
                            Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.INSTANCE.getOnedriveServiceSelect());
                            ((OneDriveClientService) oneDriveService.getValue()).oneDriveLoginOrLogout(false);
                            break;
                        }
                    } else {
                        Analytics.INSTANCE.getClass();
                        Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.INSTANCE.getDropboxServiceSelect());
                        workFlowActionViewModel.setDropBoxLoginInitiated(true);
                        ((DropBoxClientService) dropBoxService.getValue()).login(true);
                        break;
                    }
                } else {
                    ((GoogleClientService) googleService.getValue()).signIn(launcher);
                }
                break;
        }
        // Every path returns Unit, so callers get no sign of whether a code matched.
        return Unit.INSTANCE;
    }
}
