/*
 * Boots the app's UI in two stages. MakerApp sets the locale from the view model's language result
 * and shows either an error view or the splash from the remote config result. Once the splash flow
 * has set showContent and the config has succeeded, it calls InitMakerApp with flags read from the
 * session. It also registers push state with the marketing cloud SDK and re-syncs it on every
 * resume. InitMakerApp wraps the scaffolded content in the configured theme and can draw a preview
 * screen on top.
 */
package com.weldaria.maker.core.ui

import android.Manifest
import android.app.Application
import android.content.res.Configuration
import android.os.Build
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.weldaria.maker.common.LifecycleListener
import com.weldaria.maker.core.ui.previewapp.PreviewAppScreen
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import app.analytics.AnalyticsTracker
import app.analytics.ScreenRouteResolver
import app.config.Screen
import app.config2.Config
import app.deeplink.DeepLink
import app.home.style.ThemeOverrides
import app.maintenance.MaintenanceConfig
import app.maker.ui.FirebaseRemoteConfigScreen
import app.maker.ui.InitAppScaffold
import app.maker.ui.SetFlagAltLambda
import app.maker.ui.SetFlagLambda
import app.maker.ui.selectedLanguage
import app.maker.ui.updateGuestAdId
import app.maker.ui.HasTokenUrlChecker
import app.maker.ui.getIsFirstTimeAppAction
import app.notify.ContactKeySyncOnReady
import app.notify.DisablePushOnReady
import app.notify.EnablePushOnReady
import app.notify.ModelSetEnabledA
import app.notify.ModelSetEnabledB
import app.notify.ModelSetEnabledC
import app.notify.ModelSetEnabledD
import app.notify.PushLinkHandler
import app.result.Result
import app.splash.ui.SplashScreen
import app.ui.error.ErrorView
import theme.MakerTheme
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Builds the themed shell for the main content, draws the remote config screen after it, and adds
 * the preview overlay only when a preview deep link is present. The theme mode is remembered from
 * config.theme at first composition. Because remember has no key, a later config with a different
 * theme does not replace it.
 */
@Composable
fun InitMakerApp(
    maintenanceConfig: MaintenanceConfig,
    telemetry: AnalyticsTracker,
    marketingCloud: PushLinkHandler,
    config: Config,
    navController: NavHostController = rememberNavController(),
    showBottomBar: Boolean,
    showTopBar: Boolean,
    isLoggedIn: Boolean?,
    showDrawer: Boolean,
    hasTokenUrl: Boolean,
    isPreview: Boolean,
    setShowPreview: (Boolean) -> Unit,
    deepLink: DeepLink? = null,
    restartApp: () -> Unit,
) {

    val mode = remember { mutableStateOf(config.theme) }
    val scaffoldState = rememberScaffoldState()

    MakerTheme(
        mode = mode.value,
        brandPrimaryOverride = config.brandOverride,
        brandSecondandOverride = config.brandSecondaryOverride,
        color = config.color ?: ThemeOverrides.noOverrides
    ) {
        InitAppScaffold(scaffoldState) {
            // MakerAppContent receives the session flags and a lambda that calls restartApp. The
            // value it returns is invoked at once by the trailing ().
            MakerAppContent(
                telemetry = telemetry,
                marketingCloud = marketingCloud,
                scaffoldState = scaffoldState,
                showBottomBar = showBottomBar,
                showTopBar = showTopBar,
                isLoggedIn = isLoggedIn,
                showDrawer = showDrawer,
                hasTokenUrl = hasTokenUrl,
                config = config,
                navController = navController,
                deepLink = deepLink,
            ) {
                restartApp()
            }()
        }

        FirebaseRemoteConfigScreen(firebaseRemoteConfig = maintenanceConfig)

        // All three conditions must hold: a deep link, isPreview, and link type PREVIEW. For
        // example, isPreview true with a non-preview link draws nothing extra.
        if (deepLink != null && isPreview) {
            if (deepLink.type == DeepLink.LinkType.PREVIEW) {
                // On dismiss, telemetry and setShowPreview are passed through
                // MakerAppDismissAction. The trailing lambda hands restartApp to the preview
                // screen.
                PreviewAppScreen(
                    telemetry = telemetry,
                    deepLink = deepLink,
                    scaffoldState = scaffoldState,
                    onDismiss = MakerAppDismissAction(
                        viewModel = telemetry,
                        onDismiss = setShowPreview
                    )
                ) { restartApp() }
            }
        }
    }
}

/**
 * Entry composable. It resolves the language, gates the UI on the remote config result, and hands
 * off to InitMakerApp once both showContent and configReady are true.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun MakerApp(
    telemetry: AnalyticsTracker,
    marketingCloud: PushLinkHandler,
    application: Application,
    model: MakerAppViewModel = hiltViewModel(),
    onChangeLanguage: () -> Unit,
    onConfigFinished: () -> Unit,
    deepLink: DeepLink? = null,
    isPreview: Boolean,
    firebaseRemoteConfig: MaintenanceConfig,
    onShowPreviewChange: (Boolean) -> Unit,
    startService: () -> Unit
) {

    // Handed to DelayedVisibilityLauncher as its visible state. Nothing else in this file sets it.
    val showContent = remember {
        mutableStateOf(false)
    }

    // Becomes true only in the remote config Success branch with non-null data. Nothing here
    // resets it afterwards.
    val configReady = remember {
        mutableStateOf(false)
    }

    val scope = rememberCoroutineScope()


    // The same POST_NOTIFICATIONS state is used by the one-time push setup and by the resume
    // listener.
    val pushState = rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS)
    val context = LocalContext.current


    // A constant key runs this once per entry into composition. The load is launched in
    // viewModelScope, so it is tied to the view model rather than to this composable.
    LaunchedEffect(null) {
        model.viewModelScope.launch {
            GetLanguageCoroutine(viewModel = model, context = context)()
        }
    }

    // Only Success and Failure are handled. Any other language result leaves the locale untouched.
    when (val state = model.uiState.value.language) {
        is Result.Success -> {
            state.data?.let { language ->

                if (runBlocking { selectedLanguage(model) }.isEmpty()) {
                    // Both branches apply the same locale. Only a real change calls
                    // onChangeLanguage; for example, loaded "en" on an "es" device triggers it,
                    // while loaded "es" on an "es" device does not.
                    if (language.locale != Locale.getDefault().language) {
                        val localContext = LocalContext.current
                        val configuration =
                            localContext.resources.configuration
                        val locale = Locale(language.locale)
                        val newConfig = Configuration(configuration)
                        localContext.createConfigurationContext(configuration)
                        Locale.setDefault(locale)
                        newConfig.setLocale(locale)
                        // Rewrites the current context's resources in place, and also sets the JVM
                        // default locale, so later Locale.getDefault() calls see the new language.
                        localContext.resources.updateConfiguration(
                            newConfig,
                            localContext.resources.displayMetrics
                        )
                        onChangeLanguage()
                    } else {
                        val localContext = LocalContext.current
                        val configuration =
                            localContext.resources.configuration
                        val locale = Locale(language.locale)
                        val newConfig = Configuration(configuration)
                        localContext.createConfigurationContext(configuration)
                        Locale.setDefault(locale)
                        newConfig.setLocale(locale)
                        localContext.resources.updateConfiguration(
                            newConfig,
                            localContext.resources.displayMetrics
                        )
                    }
                }
                // The analytics language key is set from model.language even when an earlier
                // selection skipped the locale change.
                telemetry.contentKeys.language = model.language.locale
            }
        }
        is Result.Failure -> {
            // On a failed language load, the app falls back to Spanish. If the default is already
            // "es", nothing changes except the analytics key.
            if (Locale.getDefault().language != "es") {
                val localContext = LocalContext.current
                val configuration = localContext.resources.configuration
                val locale = Locale("es")
                val newConfig = Configuration(configuration)
                localContext.createConfigurationContext(configuration)
                Locale.setDefault(locale)
                newConfig.setLocale(locale)
                localContext.resources.updateConfiguration(
                    newConfig,
                    localContext.resources.displayMetrics
                )
                onChangeLanguage()
            }
            telemetry.contentKeys.language = model.language.locale
        }
    }

    // On failure, onConfigFinished is called and ErrorView's button calls model.retry. On success
    // with null data, nothing is drawn.
    when (val state = model.remoteConfigState.value.config) {
        is Result.Failure -> {
            onConfigFinished()

            ErrorView(
                error = state.error,
                onButtonClick = {
                    model.retry()
                },
            )
        }
        is Result.Success -> {
            state.data?.let { remoteConfig ->
                val mode = remoteConfig.theme
                configReady.value = true

                MakerTheme(
                    mode = mode,
                    brandPrimaryOverride = remoteConfig.brandOverride,
                    brandSecondandOverride = remoteConfig.brandSecondaryOverride,
                    color = remoteConfig.color ?: ThemeOverrides.noOverrides,
                ) {

                    // The splash's launcher receives showContent and the coroutine scope. Its
                    // click handler calls onConfigFinished.
                    SplashScreen {
                        DelayedVisibilityLauncher(
                            onClick = {
                                onConfigFinished()
                            },
                            scope = scope,
                            visibleState = showContent
                        )()
                    }
                }
            }
        }
    }




    // Tracks the splash screen event once per entry into composition, using the default route for
    // Screen.SPLASH.
    LaunchedEffect(key1 = Unit, block = {
        val event = ScreenRouteResolver(Screen.SPLASH).resolveDefault()
        telemetry.trackEvent(event, null)
    })
    if (showContent.value && configReady.value) {

        // This is null when there is no auth or token, true for a non-empty token, and false for
        // an empty one; for example, a token of "" gives false.
        val isLoggedIn = model.session.auth?.authToken?.isEmpty()?.not()

        // Both values are read synchronously with runBlocking on every recomposition of this
        // branch.
        val hasTokenUrl = runBlocking { HasTokenUrlChecker(model)() }

        val isFirstTimeApp = runBlocking { model.getIsFirstTimeAppAction() }

        // Takes its config from model.session.config rather than from the remote config result
        // drawn above. The bottom bar follows privacyPolicyRead, the top bar follows
        // isFirstTimeApp, and the drawer follows isPrivacyPolicyRead.
        InitMakerApp(
            maintenanceConfig = firebaseRemoteConfig,
            telemetry = telemetry,
            marketingCloud = marketingCloud,
            config = model.session.config,
            showBottomBar = model.privacyPolicyRead,
            showTopBar = isFirstTimeApp,
            isLoggedIn = isLoggedIn,
            showDrawer = model.isPrivacyPolicyRead,
            hasTokenUrl = hasTokenUrl,
            isPreview = isPreview,
            setShowPreview = onShowPreviewChange,
            deepLink = deepLink,
            restartApp = startService
        )

        // Runs once. The contact key sync request is sent before any push enable or disable
        // request.
        if (model.session.config.notificationEnabled) {
            LaunchedEffect(key1 = Unit, block = {
                SFMCSdk.requestSdk(ContactKeySyncOnReady(session = model.session))
                val requestPermission = { pushState.launchPermissionRequest() }
                val sdkInt = Build.VERSION.SDK_INT
                // Registers the push state with the SDK and reports whether notifications are enabled
                val isTokenEnabled = if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                    // On API 33 and above, the runtime permission decides the state. When it is
                    // not granted, push is disabled in the SDK and the permission is then
                    // requested, so isTokenEnabled is false for this run.
                    if (pushState.status.isGranted) {
                        // Each branch reads the notifications flag from the model just before its
                        // SDK request and pairs it with its own ModelSetEnabled variant.
                        val flag = model.isPutNotificationsSuccess()
                        SFMCSdk.requestSdk(EnablePushOnReady(setFlag = ModelSetEnabledA(model), flag = flag))
                        true
                    } else {
                        val flag = model.isPutNotificationsSuccess()
                        SFMCSdk.requestSdk(DisablePushOnReady(setFlag = ModelSetEnabledB(model), flag = flag))
                        requestPermission()
                        false
                    }
                } else {

                    // Below API 33 there is no runtime permission. The notification setting read
                    // through PushLinkHandler decides the state, and nothing is requested.
                    val enabled = PushLinkHandler.isNotificationEnabled(context)
                    if (!enabled) {
                        val flag = model.isPutNotificationsSuccess()
                        SFMCSdk.requestSdk(DisablePushOnReady(setFlag = ModelSetEnabledD(model), flag = flag))
                        false
                    } else {
                        val flag = model.isPutNotificationsSuccess()
                        SFMCSdk.requestSdk(EnablePushOnReady(setFlag = ModelSetEnabledC(model), flag = flag))
                        true
                    }
                }
                if (isFirstTimeApp) {
                    // The stored push flag is updated here only below API 33 and only on the first
                    // launch.
                    if (sdkInt < Build.VERSION_CODES.TIRAMISU) {
                        model.updatePushEnabled(isTokenEnabled)
                    }
                }
            }
            )
        } else if (model.session.config.firebaseNotificationEnabled) {
            // Reached only when notificationEnabled is false. This path requests the permission
            // and makes no SDK call.
            LaunchedEffect(key1 = Unit, block = {pushState.launchPermissionRequest()
            }
            )
        }
    }

        // Sits outside the showContent and configReady gate, so the listener is composed on every
        // composition of MakerApp, including on the splash and error screens.
        LifecycleListener(
            onNewEvent = { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        // When useDsp is set, each resume refreshes the guest ad id in
                        // viewModelScope.
                        if (model.session.config.useDsp) {
                            model.viewModelScope.launch { updateGuestAdId(model) }
                        }
                        if (model.session.config.notificationEnabled) {
                            val flag = model.isPutNotificationsSuccess()
                            // Each resume re-syncs push with the SDK. A granted permission sends
                            // an enable request and anything else sends a disable request, both
                            // carrying the flag read just before.
                            if(PushLinkHandler.isNotificationPermissionGranted(pushState,context)){
                                SFMCSdk.requestSdk(EnablePushOnReady(setFlag = SetFlagLambda(model), flag = flag))
                            }else{
                                SFMCSdk.requestSdk(DisablePushOnReady(setFlag = SetFlagAltLambda(model), flag = flag))
                            }
                        }
                    }
                    else -> Unit
                }
            }
        )

}
