/*
 * Renders a page whose modules and access rules come from GenericScreenViewModel state.
 * GenericScreen shows a full-screen progress bar during the first load. It then either wraps
 * ShowContent in a BottomSheetScaffold with a back top bar or calls it bare, depending on the view
 * model's showTabBar flag. ShowContent reads pageState and, on success, lays out every module in a
 * pull-to-refresh scrolling column, sends a page-type analytics event and overlays expiry,
 * password and exclusive-content warnings; on failure it shows a retryable error view. Modules
 * hand composables back up through the slot callbacks, which GenericScreen keeps in state and
 * draws in the sheet and top bar, while title, top bar items, lock and password-error values
 * travel through the shared view model.
 */
package com.weldaria.maker.core.ui.generic

import app.analytics.AnalyticsTracker
import app.analytics.ScreenRouteResolver
import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ScaffoldState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.components2.ProgressBarFullScreen
import app.ui.error.ErrorView
import theme.Theme
import app.fenbevik.DisplayExclusiveContentWarning
import app.fenbevik.UtilsDisplayHiddenContentWarning
import app.fenbevik.DisplayHiddenExpiredWarning
import app.fenbevik.resolveLabel
import app.navigation6.ShowModule
import app.result.Result
import app.page.AccessStatus
import app.page.ModuleType
import app.page.PageType
import app.repositories.ErrorResult
import app.config.Screen
import app.ui.topbar.BackTopBar
import utils.toDate
import java.util.Calendar

@OptIn(ExperimentalMaterialApi::class)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun GenericScreen(
    telemetry: AnalyticsTracker,
    navController: NavController,
    model: GenericScreenViewModel = hiltViewModel(),
    scaffoldState: ScaffoldState,
    onLoginClick: () -> Unit,
    startService: () -> Unit
) {
    // The progress bar is drawn in addition to whatever follows. It is drawn only while loading
    // and before isInitialized is set, and only the pull-to-refresh callback sets it, so later
    // pull-to-refresh reloads fall back to the pull indicator instead of a full-screen bar.
    if (model.pageState.value.loading && !model.isInitialized) ProgressBarFullScreen()

    // Reuses the outer scaffold's snackbar state so it behaves the same with or without the
    // sheet. The sheet starts collapsed, and a zero peek height hides it entirely.
    val sheetState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetState(BottomSheetValue.Collapsed),
        snackbarHostState = scaffoldState.snackbarHostState
    )

    // Contenido que los módulos publican para la hoja inferior y la barra superior
    val pageTabBarContent = remember { mutableStateOf<@Composable (() -> Unit)>({}) }
    // By the code, pageTabBarContent is drawn as the sheet body and pageSheetContent inside the
    // top bar. Both start as empty composables so the scaffold can render before any module
    // publishes, and assigning a new lambda recomposes only the part that reads it.
    val pageSheetContent = remember { mutableStateOf<@Composable (() -> Unit)>({}) }

    // Without the tab bar there is no scaffold, top bar or sheet. ShowContent then gets its
    // default no-op slot callbacks and a null sheetState, so slot content that modules publish is
    // dropped.
    if (model.showTabBar) {
        // snackbarHost is empty, so this scaffold draws no host of its own for the shared snackbar
        // state. The 1 dp box under the tab bar content is a strip in the background colour.
        BottomSheetScaffold(
            sheetContent = {
                pageTabBarContent.value()
                Box(
                    Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(Theme.colors.background)
                )
            },
            scaffoldState = sheetState,
            topBar = {
                BackTopBar(
                    title = model.pageTitleState.value,
                    items = model.pageStyleState.value,
                    content = { pageSheetContent.value() },
                    onBack = { navController.popBackStack() }
                )
            },
            snackbarHost = {},
            sheetPeekHeight = 0.dp,
            backgroundColor = Theme.colors.background
        ) {
            // The two callbacks write the module-supplied composables into the remembered states
            // above, which triggers recomposition of the sheet or top bar.
            ShowContent(
                telemetry = telemetry,
                navController = navController,
                genericScreenViewModel = model,
                scaffoldState = scaffoldState,
                onLoginClick = onLoginClick,
                startService = startService,
                onPageContent = { pageTabBarContent.value = it },
                onSheetContent = { pageSheetContent.value = it },
                sheetState = sheetState
            )
        }
    } else {
        ShowContent(
            telemetry = telemetry,
            navController = navController,
            genericScreenViewModel = model,
            scaffoldState = scaffoldState,
            onLoginClick = onLoginClick,
            startService = startService
        )
    }
}

/**
 * The defaulted parameters let the same body run with or without the sheet scaffold.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ShowContent(
    telemetry: AnalyticsTracker,
    navController: NavController,
    genericScreenViewModel: GenericScreenViewModel,
    scaffoldState: ScaffoldState,
    onLoginClick: () -> Unit,
    startService: () -> Unit,
    onPageContent: ((@Composable () -> Unit) -> Unit) = {},
    onSheetContent: ((@Composable () -> Unit) -> Unit) = {},
    sheetState: BottomSheetScaffoldState? = null
) {
    // Maps module.preset.randomHash to whether that CTA widget is open. It survives recomposition
    // but is rebuilt empty if ShowContent leaves the composition.
    val authorizacion = remember { mutableStateMapOf<String, Boolean>() }
    val session = genericScreenViewModel.session
    val state = genericScreenViewModel.pageState.value
    // A Success whose value is null renders nothing at all.
    when (val result = state.pageInfo) {
        is Result.Success -> {
            // The title is written to view model state during composition. hideTitle gives an
            // empty string rather than leaving the previous title.
            result.value?.let { page ->
                if (page.hideTitle) genericScreenViewModel.pageTitleState.value = ""
                else genericScreenViewModel.pageTitleState.value = page.name

                // The refreshing flag follows state.loading. A pull calls loadPage and then marks
                // the model initialized, which suppresses the full-screen progress bar and makes
                // modules show their headers (showHeader).
                val pullRefreshState =
                    rememberPullRefreshState(
                        state.loading,
                        {
                            genericScreenViewModel.loadPage()
                            genericScreenViewModel.isInitialized = true
                        })

                Box(
                    modifier = Modifier
                        .pullRefresh(pullRefreshState)
                ) {
                    Column(
                        modifier = Modifier
                            .verticalScroll(rememberScrollState())
                            .padding(bottom = 38.dp)
                    ) {
                        if (page.moduleList.isNotEmpty()) {
                            // Keyed on Unit, this runs once when the module branch enters
                            // composition, not on each reload. HOME sends the default route, LIST
                            // sends nothing, and any other type sends the SINGLE route with the
                            // page name, or "n/a" when the name is empty.
                            LaunchedEffect(Unit) {
                                when (page.type) {
                                    PageType.HOME -> {
                                        telemetry.trackEvent(ScreenRouteResolver(Screen.HOME).resolveDefault(), null)
                                    }

                                    PageType.LIST -> { }

                                    else -> {
                                        telemetry.trackEvent(
                                            ScreenRouteResolver(Screen.SINGLE).resolve(
                                                page.name.ifEmpty { "n/a" },
                                                ""
                                            ), null
                                        )
                                    }
                                }
                            }
                            // CTA modules get a false entry the first time they are seen, so the
                            // reset loop in onStringClick covers them. Example: with {a:false,
                            // b:true}, tapping a clears all entries and sets a to true, giving
                            // {a:true, b:false}. Tapping a again sets it back to false, and an id
                            // missing from the map is added as true.
                            page.moduleList.forEach { module ->
                                if (module.moduleType == ModuleType.WIDGET_CTA && authorizacion[module.preset.randomHash] == null) {
                                    authorizacion[module.preset.randomHash] = false
                                }
                                // onItemsChange feeds pageStyleState, which the top bar reads as
                                // its items. The page's tabsConfig is passed as the preset to
                                // every module.
                                ShowModule(
                                    telemetry = telemetry,
                                    label = resolveLabel(page),
                                    config = session.config,
                                    metadataCollections = page.metadataCollections,
                                    navController = navController,
                                    module = module,
                                    showHeader = genericScreenViewModel.isInitialized,
                                    preset = page.tabsConfig,
                                    pageConfig = page,
                                    scaffoldState = scaffoldState,
                                    startService = startService,
                                    isPage = authorizacion[module.preset.randomHash] ?: false,
                                    onStringClick = { moduleId: String ->
                                        // Solo un CTA abierto a la vez; pulsar el activo lo cierra
                                        val wasActive = authorizacion[moduleId] == true
                                        authorizacion.keys.forEach { authorizacion[it] = false }
                                        authorizacion[moduleId] = !wasActive
                                    },
                                    onItemsChange = { actions ->
                                        genericScreenViewModel.pageStyleState.value = actions
                                    },
                                    firstSlot = onPageContent,
                                    secondSlot = onSheetContent,
                                    bottomSheetState = sheetState
                                )
                            }
                        } else {
                            // Una página caducada no ofrece reintentar
                            val caducado =
                                with(page.accessControl.accessControlExpirationDate) {
                                    // Expired means a non-empty date at or before now, on a page
                                    // that is not kept active after expiry. Such a page gets an
                                    // ErrorView with no button.
                                    isNotEmpty() && toDate()!! <= Calendar.getInstance().time && !page.accessControl.accessControlActiveAfterExpired
                                }
                            ErrorView(
                                error = ErrorResult.EmptyViewError("module list empty"),
                                onButtonClick = if (caducado) null else ({ genericScreenViewModel.loadPage() })
                            )
                        }
                    }
                    // These overlays sit in the Box after the column, so they draw above the
                    // modules. An expired date on a page flagged active-after-expired shows the
                    // hidden-expired warning instead of blocking.
                    val expirationDate = page.accessControl.accessControlExpirationDate
                    if (expirationDate.isNotEmpty() &&
                        expirationDate.toDate()!! <= Calendar.getInstance().time &&
                        page.accessControl.accessControlActiveAfterExpired
                    ) {
                        DisplayHiddenExpiredWarning(page.accessControl)
                    }
                    // La contraseña solo se pide mientras la página no haya caducado
                    if (expirationDate.isEmpty() || expirationDate.toDate()!! > Calendar.getInstance().time) {
                        // The typed password is remembered only inside this branch, so it is
                        // discarded once the page passes its expiration date.
                        val password = remember { mutableStateOf("") }
                        // The prompt appears only while the view model reports the page locked and
                        // the access status matches RESTRICTED. Submitting passes the current text
                        // to checkPassword, and the prompt shows the view model's passwordError
                        // value.
                        if (genericScreenViewModel.isPageLocked.value &&
                            page.accessControl.status.type == AccessStatus.RESTRICTED.type
                        ) {
                            UtilsDisplayHiddenContentWarning(
                                page.accessControl,
                                password,
                                genericScreenViewModel.passwordError.value
                            ) {
                                genericScreenViewModel.checkPassword(password.value)
                            }
                        }
                    }
                    // The comparison with true treats a missing session auth, a null token and an
                    // empty token alike, so any of them shows the login warning.
                    if (page.exclusiveContent && session.auth?.authToken?.isNotEmpty() != true) {
                        DisplayExclusiveContentWarning(session.config, onLoginClick)
                    }
                }
            }
        }
        is Result.Failure -> {
            // Retrying from a failure reloads without setting isInitialized, so the full-screen
            // progress bar can still appear.
            ErrorView(error = result.value) {
                genericScreenViewModel.loadPage()
            }
        }
    }
}
