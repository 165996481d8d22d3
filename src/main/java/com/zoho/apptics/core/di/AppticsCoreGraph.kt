/*
 * Builds the core's services as one process-wide graph of lazily created singletons, each wired to
 * the others through constructor arguments. Nothing is built until first read, and reading one
 * property builds its dependencies on demand: reading appticsAuthProtocol, for example, first
 * creates appticsNetwork, jwtManager, appticsDeviceManager, appticsUserManager and resetManager.
 * appContext must be assigned before any property that uses it is first read. Otherwise the
 * lateinit access throws UninitializedPropertyAccessException. Most services share the single
 * corePreference store and the single appticsDB wrapper.
 */
package com.zoho.apptics.core.di

import android.content.Context
import android.content.SharedPreferences

import com.zoho.apptics.core.AppticsDBWrapper
import com.zoho.apptics.core.AppticsDBWrapperImpl
import com.zoho.apptics.core.CrashListener
import com.zoho.apptics.core.DBKey
import com.zoho.apptics.core.DebugView
import com.zoho.apptics.core.DebugViewImpl
import com.zoho.apptics.core.ResetApptics
import com.zoho.apptics.core.ResetAppticsImpl
import com.zoho.apptics.core.getEncryptedSharedPreferences
import com.zoho.apptics.core.device.AppticsDeviceManager
import com.zoho.apptics.core.device.AppticsDeviceManagerImpl
import com.zoho.apptics.core.device.AppticsDeviceTrackingStateImpl
import com.zoho.apptics.core.engage.AppticsEngagementManagerImpl
import com.zoho.apptics.core.engage.EngagementManager
import com.zoho.apptics.core.exceptions.ANRManager
import com.zoho.apptics.core.exceptions.ANRManagerImpl
import com.zoho.apptics.core.exceptions.AppticsUncaughtExceptionHandler
import com.zoho.apptics.core.exceptions.ExceptionManager
import com.zoho.apptics.core.exceptions.ExceptionManagerImpl
import com.zoho.apptics.core.featureFlags.FeatureFlags
import com.zoho.apptics.core.featureFlags.FeatureFlagsImpl
import com.zoho.apptics.core.feedback.FeedbackManagerImpl
import com.zoho.apptics.core.feedback.IZAFeedbackManager
import com.zoho.apptics.core.jwt.AppticsJwtManager
import com.zoho.apptics.core.jwt.AppticsJwtManagerImpl
import com.zoho.apptics.core.jwt.FreshTokenGenerator
import com.zoho.apptics.core.jwt.TokenRefresher
import com.zoho.apptics.core.lifecycle.LifeCycleDispatcher
import com.zoho.apptics.core.migration.AppticsMigration
import com.zoho.apptics.core.migration.AppticsMigrationImpl
import com.zoho.apptics.core.moduleupdates.AppticsModuleUpdates
import com.zoho.apptics.core.moduleupdates.AppticsModuleUpdatesImpl
import com.zoho.apptics.core.network.AppticsAuthProtocol
import com.zoho.apptics.core.network.AppticsAuthProtocolImpl
import com.zoho.apptics.core.network.AppticsNetwork
import com.zoho.apptics.core.network.AppticsNetworkImpl
import com.zoho.apptics.core.quartz.ScreenRecordingEventBus
import com.zoho.apptics.core.remotelogging.RemoteLogsManager
import com.zoho.apptics.core.remotelogging.RemoteLogsManagerImpl
import com.zoho.apptics.core.sync.SyncManager
import com.zoho.apptics.core.sync.SyncManagerImpl
import com.zoho.apptics.core.user.AppticsUserManager
import com.zoho.apptics.core.user.AppticsUserManagerImpl
import com.zoho.apptics.pns.NotificationServiceManager
import com.zoho.apptics.pns.ZANotificationIdReceiver

/**
 * As a Kotlin object it has one instance per class loader. Its non-lazy initializers,
 * systemExceptionHandler and screenRecordingEventBus, run the first time any member is touched.
 */
internal object AppticsCoreGraph {
    /**
     * Needs to be assigned once, early, before any service below is read, because nearly every
     * lazy initializer passes it on.
     */
    lateinit var appContext: Context

    val appticsFeedbackManager: IZAFeedbackManager by lazy {
        FeedbackManagerImpl(
            appContext,
            appticsDB,
            appticsDeviceManager,
            appticsDeviceTrackingState,
            appticsAuthProtocol,
            appticsUserManager
        )
    }

    /**
     * One preference store named "apptics-core" shared by about a dozen services. A change of name
     * would leave them reading separate stores.
     */
    val corePreference: SharedPreferences by lazy { appContext.getEncryptedSharedPreferences("apptics-core") }

    /**
     * Derived from corePreference, so opening the database also opens the preference store first.
     */
    val dbKey: DBKey by lazy { DBKey(corePreference) }

    /**
     * The auth protocol is used by feedback, exceptions, ANR, engagement, push, module updates and
     * remote logs, so the first of those to be read builds it.
     */
    val appticsAuthProtocol: AppticsAuthProtocol by lazy {
        AppticsAuthProtocolImpl(appticsNetwork, jwtManager, appticsDeviceManager, appticsUserManager, resetManager)
    }

    val appticsExceptionManager: ExceptionManager by lazy {
        ExceptionManagerImpl(
            appContext,
            appticsDB,
            appticsAuthProtocol,
            appticsDeviceManager,
            appticsUserManager,
            appticsDeviceTrackingState,
            corePreference
        )
    }

    val appticsANRManager: ANRManager by lazy {
        ANRManagerImpl(
            appContext,
            appticsDB,
            appticsDeviceManager,
            appticsDeviceTrackingState,
            appticsAuthProtocol,
            appticsUserManager
        )
    }

    val appticsEngagementManager: EngagementManager by lazy {
        AppticsEngagementManagerImpl(
            appContext,
            appticsDB,
            appticsAuthProtocol,
            appticsDeviceManager,
            appticsUserManager,
            appticsDeviceTrackingState,
            corePreference
        )
    }

    /**
     * Typed as the implementation class rather than an interface, and built from context,
     * preferences and the database.
     */
    val appticsDeviceTrackingState: AppticsDeviceTrackingStateImpl by lazy { AppticsDeviceTrackingStateImpl(appContext, corePreference, appticsDB) }

    /**
     * Chain on first read: appticsDB needs dbKey, dbKey needs corePreference, and corePreference
     * needs appContext.
     */
    val appticsDB: AppticsDBWrapper by lazy { AppticsDBWrapperImpl(dbKey, appContext) }

    val appticsDeviceManager: AppticsDeviceManager by lazy {
        AppticsDeviceManagerImpl(
            appContext,
            appticsNetwork,
            appticsDB,
            jwtManager,
            appticsDeviceTrackingState,
            appticsMigration,
            corePreference,
        )
    }

    val resetManager: ResetApptics by lazy { ResetAppticsImpl(appContext, corePreference, appticsDB) }

    /**
     * Private and reached only through jwtManager, which receives it together with tokenRefresher.
     */
    private val tokenGenerator: FreshTokenGenerator by lazy { FreshTokenGenerator(appContext, featureFlag, appticsNetwork, corePreference, ) }

    private val tokenRefresher: TokenRefresher by lazy { TokenRefresher(appContext, appticsDB, featureFlag, appticsNetwork, corePreference, resetManager, ) }

    val appticsPushManager: ZANotificationIdReceiver by lazy { NotificationServiceManager(appContext, corePreference, appticsDB, appticsDeviceManager, appticsDeviceTrackingState, appticsAuthProtocol) }

    val appticsLifeCycleDispatcher: LifeCycleDispatcher by lazy { LifeCycleDispatcher(appContext, appticsEngagementManager, appticsModuleUpdates, syncManager, debugView) }

    val debugView: DebugView by lazy { DebugViewImpl() }

    // Captured when the graph is first loaded, before Apptics installs its own handler
    private val systemExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()

    /**
     * Receives the handler captured at object initialization instead of reading the current
     * default later. That keeps the earlier handler even after another one is installed as the
     * default.
     */
    val appticsUncaughtExceptionHandler: AppticsUncaughtExceptionHandler by lazy { AppticsUncaughtExceptionHandler(systemExceptionHandler) }

    /**
     * Building this builds appticsLifeCycleDispatcher, and through it syncManager, so its first
     * read constructs most of the graph.
     */
    val crashListener: CrashListener by lazy { CrashListener(appticsEngagementManager, appticsLifeCycleDispatcher, debugView) }

    val appticsNetwork: AppticsNetwork by lazy { AppticsNetworkImpl(appContext) }

    /**
     * Its seven dependencies include the exception, engagement, remote-log, module-update and push
     * managers, so this is the widest fan-out in the graph.
     */
    val syncManager: SyncManager by lazy { SyncManagerImpl(corePreference, appticsDeviceTrackingState, appticsExceptionManager, appticsEngagementManager, remoteLogsManager, appticsModuleUpdates, appticsPushManager) }

    /**
     * Created eagerly rather than lazily. The same instance is handed to appticsModuleUpdates, so
     * any other reader sees the same bus.
     */
    val screenRecordingEventBus = ScreenRecordingEventBus()

    val appticsModuleUpdates: AppticsModuleUpdates by lazy { AppticsModuleUpdatesImpl(appContext, corePreference, appticsDeviceManager, appticsAuthProtocol, appticsUserManager, screenRecordingEventBus) }

    val appticsMigration: AppticsMigration by lazy { AppticsMigrationImpl(appContext) }

    /**
     * Takes no constructor arguments, so unlike most properties here it does not depend on
     * appContext.
     */
    val featureFlag: FeatureFlags by lazy { FeatureFlagsImpl() }

    /**
     * The database plus the two private token helpers are its only inputs. Device, user and auth
     * services all reach tokens through this one instance.
     */
    val jwtManager: AppticsJwtManager by lazy { AppticsJwtManagerImpl(appticsDB, tokenGenerator, tokenRefresher) }

    val appticsUserManager: AppticsUserManager by lazy { AppticsUserManagerImpl(appContext, appticsNetwork, appticsDB, jwtManager, appticsDeviceManager) }

    /**
     * Shares corePreference and the auth protocol with the other managers, and is built on first
     * read or through syncManager.
     */
    val remoteLogsManager: RemoteLogsManager by lazy { RemoteLogsManagerImpl(appContext,corePreference, appticsDeviceManager, appticsUserManager, appticsDeviceTrackingState, appticsAuthProtocol) }
}
