/*
 * Wraps screen content in a Material Scaffold with a bottom navigation bar, a floating action
 * button docked at the center, and the shared snackbar host. It reads the ad-tracking limit flag,
 * the screen state and the fetched source from MakerAppScaffoldViewModel. While composing, it
 * either sends the ATT consent or navigates away when the screen is disabled. Once the tracking
 * flag is true, it routes any deep link by its type. The button shows only after the navigation
 * bar reports a central home item through onItemSelected, and every resume relaunches the
 * ad-tracking check.
 */
package com.weldaria.maker.core.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.FabPosition
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.config2.Config
import app.deeplink.DeepLink
import app.maker.ui.CheckLimitAdTrackingChanged
import app.maker.ui.MainAppScaffoldSingletons
import app.maker.ui.sendAttConsentAction
import app.navigation.navigateToGame
import app.navigation.navigateToPage
import app.navigation.navigateToVideo
import app.navigation.navigateWithBooleanFlag
import app.navigation.openUrl
import app.navigation7.NavBarScreenItem
import app.result.Result
import com.weldaria.maker.common.LifecycleListener
import theme.Theme
import app.theme.navbar.NavBarColor
import kotlinx.coroutines.launch
import navigationbar.NavigationBar

/**
 * A composable function that serves as the main application scaffold.

 * It utilizes a `ViewModel` to handle state and logic related to the UI, navigation, and data.
 *
 * @param navController The `NavHostController` used for navigation within the app.
 * @param scaffoldState The state of the scaffold, which allows for controlling the drawer and other scaffold components.
 * @param viewModel MainAppScaffoldViewModel responsible for holding and managing UI-related data in a lifecycle-conscious way.
 * @param content The content lambda that will be rendered inside the scaffold.
 *
 */
@Composable
fun MainAppScaffold(
  navController: NavHostController,
  scaffoldState: ScaffoldState,
  viewModel: MakerAppScaffoldViewModel = hiltViewModel(),
  config: Config,
  sendAttConsent: Boolean,
  deepLink: DeepLink? = null,
  content: @Composable () -> Unit,
) {
  // collectAsState recomposes on each emission, so the deep link block below runs as soon as this
  // turns true.
  val limitAddTrackEnabled by viewModel.limitAddTrackState.collectAsState()

  // Stays null until NavigationBar calls homeCentralItem; while it is null the FAB slot renders
  // Void and no button appears.
  val selectedItem = remember { mutableStateOf<NavBarScreenItem?>(null) }
  val onItemSelected: (NavBarScreenItem) -> Unit = { selectedItem.value = it }
  val uriHandler = LocalUriHandler.current

  // Only the first matching branch runs, so when sendAttConsent is true the screen-disabled check
  // is skipped for that composition.
  when {
    sendAttConsent -> {
      // remember without keys launches the job once while this branch stays composed rather than
      // on each recomposition; the job runs in viewModelScope, so it outlives this composable.
      remember {
        viewModel.viewModelScope.launch {
          viewModel.sendAttConsentAction()
        }
      }
    }

    // Reading screenState.value subscribes this composition to it, so when enabled turns false the
    // branch is entered and navigation fires once.
    !viewModel.screenState.value.enabled -> {
      LaunchedEffect(Unit) {
        navController.navigateWithBooleanFlag()
      }
    }
  }

  // Deep links are ignored while limitAddTrackEnabled is false; they are handled on the
  // recomposition where it becomes true.
  if (deepLink != null && limitAddTrackEnabled) {
    when (deepLink.type) {
      DeepLink.LinkType.GAMES -> {
        if (!deepLink.contentId.isNullOrEmpty()) {
          // Keyed on contentId, so a different id starts a new source fetch.
          LaunchedEffect(deepLink.contentId) {
            val contentId = deepLink.contentId ?: ""
            if (contentId.isNotEmpty()) {
              viewModel.viewModelScope.launch {
                GetSourceCoroutine(viewModel, contentId)()
              }
            }
          }
          // Each new source result restarts the effect; a Success with null data and a Failure
          // both leave navigation untouched.
          val source = viewModel.sourceState.value.source
          LaunchedEffect(source) {
            when (source) {
              is Result.Success -> {
                source.data?.let { data ->
                  navController.navigateToGame(
                    gameId = deepLink.contentId ?: "",
                    teamId = deepLink.team,
                    competitionId = null,
                    source = data.source,
                  )
                }
              }

              is Result.Failure -> {
                // data fetch failed.
              }
            }
          }
        }
      }

      // Keyed on the whole deep link, so navigation repeats only for a different link; a null
      // contentId is passed as an empty string.
      DeepLink.LinkType.VIDEOS -> {
        LaunchedEffect(deepLink) {
          navController.navigateToVideo(videoId = deepLink.contentId ?: "")
        }
      }

      DeepLink.LinkType.PAGE -> {
        LaunchedEffect(deepLink) {
          navController.navigateToPage(pageId = deepLink.contentId ?: "")
        }
      }

      DeepLink.LinkType.LINK -> {
        LaunchedEffect(deepLink) {
          navController.openUrl(uriHandler, url = deepLink.url ?: "")
        }
      }

      // PREVIEW links are shown by the preview screen above the shell.
      else -> Unit
    }
  }

  Scaffold(
    backgroundColor = Theme.colors.background,
    bottomBar = {
      NavigationBar(
        variantKey = config.navBarVariant,
        homeCentralItem = onItemSelected,
        onClick = NavBarItemClickHandler(navController, viewModel),
        navController = navController
      )
    },
    scaffoldState = scaffoldState,
    snackbarHost = MainAppScaffoldSingletons.snackbarHost,
    floatingActionButton = {
      selectedItem.value?.let { navBarItem ->
        FloatingActionButton(
          onClick = NavBarItemNavigator(navController, navBarItem),
          backgroundColor = NavBarColor.colors.activeHomeIconBgSolid3!!,
          content = { FabIconContent(config) }
        )
      }
        ?: Void()
    },
    floatingActionButtonPosition = FabPosition.Center,
    isFloatingActionButtonDocked = true,
    content = { paddingValues ->
      Box(modifier = Modifier.padding(paddingValues)) {
        // Padding from the scaffold keeps the content clear of the bottom bar and the docked
        // button.
        content()
      }
    }
  )

  // Fires on every ON_RESUME, so changes to the tracking limit made outside the app are picked up
  // when it returns to the foreground.
  LifecycleListener { _, event ->
    if (event == Lifecycle.Event.ON_RESUME) {
      viewModel.viewModelScope.launch {
        CheckLimitAdTrackingChanged(viewModel)
      }
    }
  }
}

/**
 * Empty composable used as the FAB slot fallback, so the slot emits nothing while no item is
 * selected.
 */
@Composable
fun Void() {
}
