/*
 * Builds a filterable, paged player list screen and hands its top bar actions, bottom sheet and
 * extra top bar content to the caller through slot callbacks. On first composition it restores the
 * search source and starts loading the filter options the preset enables. On each composition it
 * turns the view model's filter state into query parameters, then into FilterDto values for a
 * Pager. The resulting paged flow is cached in the view model's scope and passed to BelvoTixDrawer
 * together with the chosen list card design.
 */
package belvotix

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.map
import app.page.Module
import app.page.ModuleEmptyState
import app.page.Preset
import app.repositories.ClubsFilterFactory
import app.slot.ComposableSlot
import app.squad.Player as Player2
import com.weldaria.maker.football.ui.belvotix.BelvoTixViewModel
import com.weldaria.maker.football.ui.belvotix.BottomSheetFilters
import com.weldaria.maker.football.ui.belvotix.GetCompetitionTeamsContinuation
import com.weldaria.maker.football.ui.belvotix.GetNationalitiesContinuation
import com.google.android.gms.internal.ads.ss0
import com.weldaria.maker.repositories.remote.dto.FilterDto
import football.app.players.BelvoTixListCard
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Composable
fun BelvoTixScreen(
    model:BelvoTixViewModel=hiltViewModel(),
    preset: Preset?,
    source:String,
    competitionId:String,
    emptyState:ModuleEmptyState?=null,
    onEmptyStateClick:()->Unit,
    onClick:(Player2,String)->Unit,
    topBarActions: (List<ComposableSlot>) -> Unit,
    bottomSheetContent: (@Composable () -> Unit) -> Unit,
    topBarExtraContent: (@Composable () -> Unit) -> Unit,
    bottomSheetScaffoldState: BottomSheetScaffoldState?,
    module:Module
){
    // Shared by the top bar actions and the bottom sheet so both launch work in the same
    // composition-bound scope.
    val scope= rememberCoroutineScope()
    // Falls back to the saved source and loads the filter options enabled by the preset
    LaunchedEffect(null){
        // An empty source argument falls back to the "source" entry in the saved state, and then
        // to an empty string when that entry is missing.
        val src=source.ifEmpty { model.savedStateHandle.get<String>("source")?:"" }
        model.searchQuery.value=src
        if(preset?.nationalityFilter==true){
            model.viewModelScope.launch {
                GetNationalitiesContinuation(model)()
            }
        }
        // Positions are requested directly, while the nationality and team loads run as coroutines
        // in viewModelScope.
        if(preset?.positionFilter==true){
            model.getPositions()
        }
        if(preset?.teamFilter==true){
            model.viewModelScope.launch { GetCompetitionTeamsContinuation(model,competitionId)() }
        }
    }
    BelvoTixTopBarActions(model,preset, topBarActions, bottomSheetScaffoldState, scope)
    // The bottom sheet scaffold state must be non-null by the time this content is composed,
    // because it is force-unwrapped here.
    bottomSheetContent{
        BottomSheetFilters(bottomSheetState=bottomSheetScaffoldState!!.bottomSheetState, scope=scope, viewModel=model, competitionId = competitionId)
    }
    // When not loading, an empty lambda is passed so the extra top bar slot shows nothing.
    if (model.isLoading()){
        topBarExtraContent{
            BelvoTixSearchBar(model)
        }
    }else{
        topBarExtraContent {
        }
    }
    // Matches the module's configured design key against the enum keys and falls back to A when
    // none match. With no remember key, the choice is kept across recompositions.
    val listCard = remember {
        mutableStateOf(BelvoTixListCard.values().find {
            it.key == module.moduleConfig.listCardDesign
        } ?: BelvoTixListCard.A)
    }
                    val data=model.getSearchQuery()
                    val filtersState=model.getFiltersState()
                    // Only non-empty filters become parameters, in the order position, team,
                    // nationality, name. A two-letter name such as "Ab" is dropped, while "Abc" is
                    // sent.
                    val params=ArrayList<Pair<String, String>>().apply {
                        if(filtersState.positionFilter.isNotEmpty()){
                            this+=Pair(first = "position", second = filtersState.positionFilter)
                        }
                        if(filtersState.teamFilter.isNotEmpty()){
                            this+=Pair(first = "team", second = filtersState.teamFilter)
                        }
                        if(filtersState.nationalityFilter.isNotEmpty()){
                            this+=Pair(first = "nationality", second = filtersState.nationalityFilter)
                        }
                        // Name search starts from three characters
                        if(filtersState.nameFilter.length >= 3){
                            this+=Pair(first = "name", second = filtersState.nameFilter)
                        }
                    }
                    // Page size is 10, and the prefetch distance is (10 * 1.5).toInt() = 15 items.
                    val pager= Pager(
                        config = PagingConfig(pageSize = 10, prefetchDistance = (10 * 1.5).toInt()),
                        pagingSourceFactory = {
                            ClubsFilterFactory(model.getBelvoTixUseCase.playersRepository,data,competitionId, params.map {
                                // Maps parameter keys to backend field names, so a name search
                                // becomes nameOrNicknameLike. Any other key yields null, which
                                // mapNotNull removes.
                                when(it.first) {
                                    "position" -> FilterDto(field = "position", value = it.second)
                                    "team" -> FilterDto(field = "team", value = it.second)
                                    "name" -> FilterDto(field = "nameOrNicknameLike", value = it.second)
                                    "nationality" -> FilterDto(field = "nationalityOrSecondNationality", value = it.second)
                                    else -> null
                                }
                            }.mapNotNull { it })()
                        }
                    ).flow.map {
                        it.map {
                            ss0.p(it)
                        }
                    }.cachedIn(model.viewModelScope)
                    // Receives the paged flow that cachedIn keeps in viewModelScope, so loaded
                    // pages are held in that scope.
                    BelvoTixDrawer(pager,onClick,model,listCard.value,emptyState,onEmptyStateClick)
}
