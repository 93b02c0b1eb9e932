/*
 * Shows a paged list of fan directories for a module's preset, or an error view when loading for
 * that preset has failed. Paging errors write a UiState into the view model's map, and reading
 * that map during composition switches the view. Retry clears the entry and refreshes the pager.
 */
package com.weldaria.maker.ui.fenlavel.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.android.gms.internal.ads.h_2
import app.ui.error.ErrorView
import fenlavel.ui.FanDirectoriesDrawer
import galvalix.FenlaVelPagingMapper
import galvalix.ItemClickListener
import app.model.SocialNetwork
import app.page.Module
import app.repositories.ErrorResult
import app.repositories.ResultProviderLambda

@Composable
fun FanDirectoriesScreen(
    model: FanDirectoriesViewModel = hiltViewModel(),
    module: Module,
    onSocialNetworkClick: (SocialNetwork) -> Unit,
) {
    val preset = module.preset
    // remember has no keys, so the pager is built once and kept across recompositions of this
    // screen.
    val directories = remember {
        // Paging errors are stored per preset so the screen can switch to the error view
        val onError: (ErrorResult) -> Unit = {
            model.uiStates[h_2.f(preset)] = FanDirectoriesViewModel.UiState(true, it)
        }
        val itemClickListener = ItemClickListener(onError)
        val repository = model.getFanDirectories.repository
        val flow = Pager(
            PagingConfig(pageSize = 10, prefetchDistance = (10 * 1.5f).toInt()),
            pagingSourceFactory = ResultProviderLambda(repository, true, itemClickListener)
        ).flow
        // cachedIn keeps the paged data in the view model's scope, so it outlives recompositions
        // here.
        FenlaVelPagingMapper(flow).cachedIn(model.viewModelScope)
    }.collectAsLazyPagingItems()
    model.apply {
        if (uiStates[h_2.f(preset)]?.error == true) {
            // Retry first resets the entry to a default UiState, which brings back the drawer, and
            // then refreshes the list.
            ErrorView(error = uiStates[h_2.f(preset)]?.errorType!!, onButtonClick = {
                uiStates[h_2.f(module.preset)] = FanDirectoriesViewModel.UiState()
                directories.refresh()
            })
        } else FanDirectoriesDrawer(module, onSocialNetworkClick, directories, model)
    }
}
