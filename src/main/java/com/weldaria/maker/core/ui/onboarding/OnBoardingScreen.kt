/*
 * Runs an onboarding flow of steps keyed by OnBoardingStep inside one Scaffold, keeping every
 * cross-step selection in state remembered here rather than in the view model. The view model
 * supplies loading, welcome, interests and favourites results whose values are read during
 * composition. Interests and saved favourites are copied into the local holders once each. The
 * bottom bar's previous and continue actions get those same holders, so they change the step key,
 * selections and save flags that the body then renders. The step body is shown only while loading
 * is false.
 */
package com.weldaria.maker.core.ui.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.weldaria.maker.core.ui.onboarding.favplayer.FavPlayerScreen
import com.weldaria.maker.core.ui.onboarding.favteam.FavTeamScreen
import app.components2.ProgressBarFullScreen
import app.navigation2.OnBoardingStep
import app.navigation2.onBoardingBottomBar
import app.onboarding.InterestsScreen
import app.onboarding2.WelcomeScreen
import app.onboarding3.Favourites
import app.onboarding3.Interest
import app.squad.Player as Player2
import app.squad.Team
import app.ui.error.ErrorView
import common.components.snackbar.ShowSnackbarMessage
import com.lfp.rac.R
import kotlinx.coroutines.launch
import app.result.Result
import theme.getColors

@Composable
fun OnBoardingScreen(model: OnBoardingViewModel = hiltViewModel(),
                     onBack: () -> Unit
) {

    val context = LocalContext.current
    // Keyed on Unit, this runs once on first composition. The inner launch uses viewModelScope, so
    // the welcome load is not a child of the effect and is not cancelled when this screen leaves
    // composition.
    LaunchedEffect(Unit) {
        model.viewModelScope.launch { getWelcomeCoroutine(model, context) }
    }
    // Written by whichever step branch is composed and read by the top bar title, so the title
    // follows the current step.
    val textTitle = remember { mutableStateOf("") }
    // Holds a step key, starting at the welcome key; the bar actions and NextPageAction change it,
    // and the body's when switches on it.
    val currentStep = remember { mutableStateOf(OnBoardingStep.WELCOME.key) }
    val enableButton = remember { mutableStateOf(true) }
    // These three lists are plain ArrayLists kept with remember, not snapshot state. Adding to
    // them does not itself schedule recomposition, and their contents persist across
    // recompositions.
    val teams = remember { arrayListOf<Team>() }
    val currentSelectionPlayers = remember { arrayListOf<Player2>() }
    val interests = remember { arrayListOf<Interest>() }
    val currentSelectionTeam = remember { mutableStateOf("") }
    val currentSelectionPlayer = remember { mutableStateOf("") }
    // These save flags are passed to ContinueAction; while one is false, its matching snackbar
    // below is requested.
    val enabledPlayersSave = remember { mutableStateOf(true) }
    val enabledTeamSave = remember { mutableStateOf(true) }
    val enabledInterestsSave = remember { mutableStateOf(true) }
    // Starts with all four fields null; it is filled from saved favourites and handed to
    // ContinueAction.
    val favouritesItem = remember { mutableStateOf( Favourites(null, null, null, null) ) }
    // Read on each recomposition; only teamLogo is used, for the welcome screen.
    val config = model.session.config
    val scaffoldState = rememberScaffoldState()


    // The bottom bar gets the current key, a total count equal to the number of OnBoardingStep
    // values, and the enable flag. The content lambda's it is the inner padding, which is passed
    // to each step screen.
    Scaffold(scaffoldState = scaffoldState,
            topBar = {
                   Column(horizontalAlignment =  Alignment.Start, verticalArrangement = Arrangement.Top) {
                       TopAppBar(
                           title = { OnBoardingTextContent(textTitle) },
                           actions = { OnBoardingSkipButton(onBack) },
                           backgroundColor = getColors().background,
                           contentColor = getColors().text.primary,
                           elevation = 2.dp
                       )

                       Divider(color = getColors().lines().divider(), thickness = 1.dp)
                   }
               },
               bottomBar = {onBoardingBottomBar(
                   currentStep.value,
                   OnBoardingStep.values().size,
                   enableButton.value,
                   PreviousPageAction(model, currentStep, enableButton, currentSelectionTeam, currentSelectionPlayer),
                   ContinueAction(model,currentStep, currentSelectionTeam, currentSelectionPlayer, interests, enabledTeamSave, enabledPlayersSave, enabledInterestsSave, onBack, favouritesItem))
               },
               content = {
                   when (val result = model.interestsState.value.interests) {
                       is Result.Success -> {
                           val response = result.value
                           if (response != null) {
                               // A Unit key means copyItemsCoroutine runs once, when this branch
                               // first composes with a non-null value. A later, different response
                               // at this call site does not restart it.
                               LaunchedEffect(Unit) {
                                   copyItemsCoroutine(interests, response)
                               }
                           }
                       }
                       is Result.Failure -> { }
                   }

                   when (val result = model.favouritesState.value.favourites) {
                       is Result.Success -> {
                           val response = result.value
                           if (response != null) {
                               // Same once-only rule; the team and player holders are passed so
                               // saved favourites can become the current selections.
                               LaunchedEffect(Unit) {
                                   applyFavouritesCoroutine(favouritesItem, response, currentSelectionTeam, currentSelectionPlayer)
                               }
                           }
                       }
                       is Result.Failure -> {
                           // The error view is composed alongside the step body below, not instead
                           // of it, and retries through LoadFavouritesAction.
                           ErrorView(error = result.error, onButtonClick = LoadFavouritesAction(model))
                       }
                   }
                   // Saving a selection failed: tell the user
                   if (!enabledTeamSave.value) {
                       // Each flag is checked on its own, so more than one message can be
                       // requested in the same pass.
                       ShowSnackbarMessage(scaffoldState, stringResource(R.string.save_favourite_team_error))
                   }

                   if (!enabledPlayersSave.value) {
                       ShowSnackbarMessage(scaffoldState, stringResource(R.string.save_favourite_player_error))
                   }

                   if (!enabledInterestsSave.value) {
                       ShowSnackbarMessage(scaffoldState, stringResource(R.string.save_interests_error))
                   }

                   if (model.loadingState.value.loading) {
                       // While loading, the progress view replaces the step body; selections
                       // survive because their holders are remembered above.
                       ProgressBarFullScreen()
                   } else {
                       when (currentStep.value) {
                           OnBoardingStep.WELCOME.key -> {
                               // Each step branch resets the flag to true as it composes, before
                               // the step screen receives the same holder. A step therefore starts
                               // enabled unless its screen changes it.
                               enableButton.value = true
                               when (val result = model.welcomeState.value.welcome) {
                                   is Result.Success -> {
                                       val response = result.value
                                       if (response != null) {
                                           // A success with a null value renders no welcome body.
                                           WelcomeScreen(config.teamLogo, response, it)
                                           // If response.title is null, the title falls back to
                                           // the welcome string.
                                           textTitle.value = response.title ?: stringResource(R.string.welcome)
                                       }
                                   }
                                   is Result.Failure -> {
                                       // Retries with the same context as the initial load.
                                       ErrorView(error = result.error, onButtonClick = LoadWelcomeAction(model, context))
                                   }
                               }
                           }
                           OnBoardingStep.TEAMS.key -> {
                               textTitle.value =  stringResource(R.string.favourite_team)
                               enableButton.value = true
                               // The handler gets the shared player list and team holder, the same
                               // objects the player step reads next.
                               FavTeamScreen(
                                   state = currentSelectionTeam,
                                   list = teams,
                                   canContinue = enableButton,
                                   paddingValues = it,
                                   onSelectedTeam = QueryChangeHandler( currentSelectionPlayers, currentSelectionTeam)
                               )
                               }
                           OnBoardingStep.PLAYERS.key -> {
                               enableButton.value = true
                               textTitle.value = stringResource(R.string.favourite_player)
                               // Reading currentSelectionTeam.value here makes this composable
                               // recompose when the team changes. The handlers are remembered per
                               // holder, so they keep the same instances across recompositions.
                               FavPlayerScreen(
                                   playersNames = currentSelectionPlayers,
                                   selectedPlayerId =  currentSelectionPlayer,
                                   teamId = currentSelectionTeam.value,
                                   playersLoaded = enableButton,
                                   paddingValues = it,
                                   onSelectedPlayer = remember(currentSelectionPlayer) { TextChangeHandler(currentSelectionPlayer) },
                                   onNext = remember(currentStep) { NextPageAction(currentStep) })
                           }
                           OnBoardingStep.INTERESTS.key -> {
                               enableButton.value = true
                               // Gets the interests list filled by copyItemsCoroutine; the title
                               // is set after the screen is emitted.
                               InterestsScreen(interests, enableButton, it)
                               textTitle.value = stringResource(R.string.interests)
                           }
                       }
                   }
               })
}
