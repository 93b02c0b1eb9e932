/*
 * Shows a category selector above a paged list of magazines for the preset of the given module.
 * The first time a given uniqueCacheId is composed, it starts loading categories through the view
 * model and logs a screen event. It reads categories from model.categoryStates and magazine errors
 * from model.magazineStates, both keyed by uniqueCacheId. The chosen category string feeds a Pager
 * over the magazine repository, and the mapped paging flow is cached in the view model scope
 * before the drawer collects it.
 */
package app.magazine.categoryselector

import app.analytics.AnalyticsTracker
import app.analytics.ScreenRouteResolver
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.android.gms.internal.ads.h_2
import com.weldaria.maker.ui.digitalmagazine.ui.CategoriesErrorCallback
import com.weldaria.maker.ui.digitalmagazine.ui.DigitalMagazineViewModel
import com.weldaria.maker.ui.digitalmagazine.ui.GetCategoriesCoroutine
import com.lfp.rac.R
import app.config.Screen
import app.ui.error.ErrorView
import kotlinx.coroutines.launch
import magazine.Magazine
import app.model.Category
import app.page.Module
import app.repositories.ContentRequestProvider
import app.result.Result
import magazine.usecase.MagazineFlowMapper
import magazine.usecase.MagazineSelectionAdapter

@Composable
fun DigitalMagazineScreen(
    model: DigitalMagazineViewModel = hiltViewModel(),
    module: Module,
    telemetry: AnalyticsTracker,
    onMagazineClick: (Magazine) -> Unit
) {
    val preset = module.preset
    // The selected category starts empty and changes only when the selector reports a choice; it
    // becomes magRef for the paging source.
    var category by remember { mutableStateOf("") }
    // A new list is built on every recomposition and filled only from the current success state,
    // so it never holds categories from an earlier pass.
    val categories = arrayListOf<Category>()
    val context = LocalContext.current
    val uniqueCacheId = h_2.f(preset)

    // Because the effect is keyed on uniqueCacheId, the fetch and the analytics event run once per
    // key rather than on every recomposition.
    LaunchedEffect(uniqueCacheId) {
        model.viewModelScope.launch { GetCategoriesCoroutine(model, preset, context)() }
        val tagEvent = ScreenRouteResolver(Screen.MAGAZINES_CATEGORY)
            .resolve(context.getString(R.string.filter_all_categories), "")
        telemetry.trackEvent(tagEvent, null)
    }

    // This stays null until the view model stores a state for this key, and in that case neither
    // branch below renders anything.
    val categoryState = model.categoryStates[uniqueCacheId]
    categoryState?.let {
        when (val localCategories = it.categories) {
            is Result.Success -> {
                // A success carrying a null value leaves the selector with an empty list.
                localCategories.value?.let { items ->
                    categories.addAll(items)
                }
            }

            is Result.Failure -> {
                // The retry button launches the same fetch coroutine again.
                ErrorView(
                    error = localCategories.value,
                    onButtonClick = {
                        model.viewModelScope.launch { GetCategoriesCoroutine(model, preset, context)() }
                    }
                )
            }
        }
    }

    // A missing state for this key counts as no error.
    val hasError = model.magazineStates[uniqueCacheId]?.error ?: false

    Box(modifier = Modifier.fillMaxSize()) {
        if (hasError) {
            ErrorView(
                error = model.magazineStates[uniqueCacheId]?.errorType!!,
                onButtonClick = {
                    // Clear the error state so the magazine list is shown again
                    model.magazineStates[uniqueCacheId] = DigitalMagazineViewModel.UiState(false)
                }
            )
        } else {
            Column(verticalArrangement = Arrangement.Top) {
                Spacer(modifier = Modifier.padding(top = 16.dp))

                categorySelectorDrawer(
                    categories = categories,
                    telemetry = telemetry,
                ) {
                    // Writing this state triggers a recomposition, so magRef changes and the
                    // remembered pager below is rebuilt.
                    category = it
                }

                val magRef = category

                val mgznView = model.getMagazinesUseCase.magazineRepository

                val errorCallback = CategoriesErrorCallback(
                    viewModel = model,
                    magazine = preset
                )

                val magazineToModelAdapter = MagazineSelectionAdapter(errorCallback)

                // A new Pager is created only when the category or the key changes. For example,
                // prefetchDistance works out to 10 * 1.5f = 15.0f, which truncates to 15.
                val magazines = remember(magRef, uniqueCacheId) {
                    Pager(
                        config = PagingConfig(
                            pageSize = 10,
                            prefetchDistance = (10 * 1.5f).toInt()
                        ),
                        pagingSourceFactory = ContentRequestProvider(mgznView, true, magRef, magazineToModelAdapter))
                        .flow
                }

                // Keying on the flow means the mapping and cachedIn are applied once per pager.
                // Caching in viewModelScope keeps the loaded pages for as long as that scope
                // lives.
                val captionMags = remember(magazines) {
                    MagazineFlowMapper(magazines)
                        .cachedIn(model.viewModelScope)
                }.collectAsLazyPagingItems()

                // The drawer renders the collected items and passes each click on to
                // onMagazineClick.
                DigitalMagazineDrawer(
                    magazines = captionMags,
                    onMagazineClick = onMagazineClick
                )
            }
        }
    }
}
