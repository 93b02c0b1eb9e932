/*
 * Renders the match detail page from layouts the view model loads: a full-screen progress bar on
 * the first load, an error view with retry on failure or empty data, and otherwise a scaffold
 * whose scrolling column draws every module of the selected layout. The view model is read and
 * written during composition: competitionState and isInitialLoading are set here before the top
 * bar reads them, and selectedMatch feeds the football header and content modules. CTA widget
 * checked flags live in a remembered map that ShowModule reads and toggles through a callback.
 * Pull-to-refresh reloads through ResetAndDismissAction, which also sets model.initialized and so
 * changes later loading and header behavior.
 */
package com.weldaria.maker.core.ui.layout.matchdetail

import app.analytics.AnalyticsTracker
import app.analytics.ScreenRouteResolver
import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.components2.ProgressBarFullScreen
import app.ui.error.ErrorView
import theme.Theme
import app.fenbevik.resolveLabel
import app.match.theme.DetailMatchColorsKey
import app.navigation6.ShowModule
import app.page.ModuleType
import app.repositories.ErrorResult
import app.result.Result
import app.config.Screen
import app.ui.topbar.BackTopBar

/**
 * The suppression is needed because the Scaffold content lambda below ignores its padding
 * parameter; the view model defaults to the Hilt-scoped instance, while every navigation and
 * service action is supplied by the caller.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LayoutMatchDetailScreen(
    telemetry: AnalyticsTracker,
    navController: NavController,
    model: LayoutMatchDetailViewModel = hiltViewModel(),
    scaffoldState: ScaffoldState,
    onBack: () -> Unit,
    onLoginClick: () -> Unit,
    startService: () -> Unit,
    onAllCompetitionsClick: () -> Unit,
    onClickRelatedContent: (String, String) -> Unit
) {
    // Checked state of CTA widgets, keyed by preset id.
    val widgetsStates = remember {
        // Remembered without keys, so flags survive recomposition and refreshes for as long as the
        // screen stays in composition, and presets seen in earlier layouts keep their entries.
        mutableStateMapOf<String, Boolean>()
    }
    // Reading the state value here subscribes this composable, so every change to loading or
    // layoutsInfo recomposes the whole screen.
    val layoutsState = model.layoutsState.value

    // There is no early return: composition continues past this block, so whatever layoutsInfo
    // still holds is drawn as well.
    if (layoutsState.loading) {
        // Only before the first pull-to-refresh; once ResetAndDismissAction sets initialized,
        // reloads show just the pull indicator.
        if (!model.initialized) ProgressBarFullScreen()
    }

    // Any state other than Failure or Success draws nothing from this block.
    layoutsState.layoutsInfo.let { response ->

        when (response) {
            is Result.Failure -> {
                // Retry calls model.getLayouts(null), the same call the pull-to-refresh action
                // makes.
                ErrorView(
                    error = response.value as ErrorResult,
                    onButtonClick = {
                        model.getLayouts(null)
                    }
                )
            }

            is Result.Success -> {
                // A null success value draws nothing at all, while an empty data list falls
                // through to the error view at the end.
                response.value?.let { result ->
                    if (result.data.isNotEmpty()) {
                        // With no selected layout nothing is drawn, even when data is non-empty.
                        model.selectedLayout?.let { pageConfig ->

                            model.competitionState.value =
                                if (pageConfig.hideTitle) "" else pageConfig.name

                            // competitionState is set before this check, so an empty module list
                            // still updates the title value.
                            if (pageConfig.moduleList.isNotEmpty()) {

                                // While the match overlay is shown, neither the tracking effect
                                // nor the isInitialLoading update runs, so the flag keeps its
                                // previous value.
                                if (!model.showMatchOverlay.value) {
                                    // Keyed on Unit, the event is sent once each time this block
                                    // enters composition, not on recompositions; hiding and
                                    // reshowing the overlay sends it again. The route is built
                                    // from the matches slug plus the selected match slug, or an
                                    // empty slug when there is no match.
                                    LaunchedEffect(key1 = Unit, block = {
                                        val resolver =
                                            ScreenRouteResolver(Screen.MATCHES_SLUG)
                                        val route =
                                            resolver.resolve(
                                                model.selectedMatch?.slug.orEmpty(),
                                                ""
                                            )
                                        telemetry.trackEvent(route, null)
                                    })


                                    // Written during composition. The top bar is hidden when the
                                    // first module is the football header, because
                                    // MatchDetailBodyContent receives onBack itself. Index 0 is in
                                    // range because the list is non-empty here.
                                    model.isInitialLoading.value =
                                        pageConfig.moduleList[0].moduleType == ModuleType.MODULE_FOOTBALL_HEADER
                                }

                                // Read once in this scope and used only for the scaffold
                                // background.
                                val homeColors = Theme.colors

                                // The top bar is drawn only while isInitialLoading is false.
                                Scaffold(
                                    scaffoldState = scaffoldState,
                                    topBar = {
                                        if (!model.isInitialLoading.value) {
                                            // The title is competitionState set above, an empty
                                            // string when the layout hides its title.
                                            BackTopBar(
                                                title =
                                                model.competitionState.value,
                                                onBack = onBack
                                            )
                                        }
                                    },
                                    backgroundColor = homeColors.background,
                                ) {

                                    // A new ResetAndDismissAction is built on each recomposition,
                                    // and refreshing mirrors the layout loading flag, so the
                                    // indicator spins until getLayouts finishes.
                                    Box(
                                        Modifier.pullRefresh(
                                            rememberPullRefreshState(
                                                refreshing = model.layoutsState.value.loading,
                                                onRefresh = ResetAndDismissAction(model)
                                            )
                                        )
                                    ) {
                                        // The 38dp bottom padding keeps the last module clear of
                                        // the bottom edge.
                                        Column(
                                            Modifier
                                                .verticalScroll(rememberScrollState())
                                                .padding(bottom = 38.dp),
                                        ) {

                                            // Modules render in list order, and each one also
                                            // reaches ShowModule, including the football header
                                            // and content modules.
                                            pageConfig.moduleList.forEach { module ->
                                                if (module.moduleType == ModuleType.WIDGET_CTA) {
                                                    // Seeding only when absent keeps a toggled value
                                                    // across recompositions; two CTA modules with the
                                                    // same preset id share one entry, so toggling one
                                                    // flips both.
                                                    if (widgetsStates[module.preset.presetId] == null)
                                                        widgetsStates[module.preset.presetId] = false
                                                }

                                                if (!model.showMatchOverlay.value) {
                                                    // With no selected match the football header and
                                                    // content are skipped, but ShowModule still runs for
                                                    // those modules.
                                                    model.selectedMatch?.let { match ->
                                                        // Match header and content are drawn with the detail-match color overrides.
                                                        if (module.moduleType == ModuleType.MODULE_FOOTBALL_HEADER) {
                                                            DetailMatchColorsKey(
                                                                Theme.colorsOverrides,
                                                                preset = model.session.config.accessibilityHeroFootball
                                                            ) {
                                                                // The body content gets the model and the match, so
                                                                // it reads its data straight from the view model.
                                                                MatchDetailBodyContent(
                                                                    match,
                                                                    model,
                                                                    onBack
                                                                )
                                                            }
                                                        }

                                                        // Checked separately from the header, so a layout
                                                        // listing both module types draws both.
                                                        if (module.moduleType == ModuleType.MODULE_FOOTBALL_CONTENT) {
                                                            DetailMatchColorsKey(
                                                                Theme.colorsOverrides,
                                                                preset = model.session.config.accessibilityHeroFootball
                                                            ) {
                                                                // The content module receives the navigation
                                                                // callbacks for all competitions, related content
                                                                // and login.
                                                                MatchDetailInputContent(
                                                                    match,
                                                                    model,
                                                                    onAllCompetitionsClick,
                                                                    onClickRelatedContent,
                                                                    onLoginClick
                                                                )
                                                            }
                                                        }
                                                    }
                                                }

                                                // isPage falls back to false for modules without a
                                                // map entry, which covers every non-CTA preset. The
                                                // toggle treats a missing key as false, so the first
                                                // click stores true; keying remember on the map
                                                // keeps one lambda instance, since the map identity
                                                // never changes. showHeader follows
                                                // model.initialized, so it stays false until the
                                                // first pull-to-refresh.
                                                ShowModule(
                                                    telemetry = telemetry,
                                                    label = resolveLabel(pageConfig),
                                                    config = model.session.config,
                                                    metadataCollections = pageConfig.metadataCollections,
                                                    navController = navController,
                                                    module = module,
                                                                                                        showHeader = model.initialized,
                                                    preset = pageConfig.tabsConfig,
                                                    pageConfig = pageConfig,
                                                    scaffoldState = scaffoldState,
                                                    startService = startService,
                                                    isPage = widgetsStates[module.preset.presetId] ?: false,
                                                    onStringClick = remember(widgetsStates) {
                                                        { boolKey: String ->
                                                            widgetsStates[boolKey] = !(widgetsStates[boolKey] ?: false)
                                                        }
                                                    }
                                                )
                                            }
                                        }

                                    }
                                }
                            } else {
                                // Reached when the selected layout has no modules; the retry is
                                // the same reload.
                                ErrorView(
                                    error = ErrorResult.EmptyViewError(message = "module list empty"),
                                    onButtonClick = {
                                        model.getLayouts(null)
                                    }
                                )
                            }
                        }
                    } else {
                        // Reached when the success result carries an empty data list.
                        ErrorView(
                            error = ErrorResult.EmptyViewError(message = "module list empty"),
                            onButtonClick = {
                                model.getLayouts(null)
                            }
                        )
                    }
                }

            }
        }
    }
}
