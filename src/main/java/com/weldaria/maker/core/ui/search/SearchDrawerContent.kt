/*
 * Builds the search drawer's top bar: a full-width row that splits its width between a search
 * field and a cancel button. The field is given the view model's current query, a Hilt-provided
 * view model and a SearchQueryChangeHandler, which is handed the same results-state and query
 * holders the caller owns. The cancel button only forwards clicks to onCancelClick. The layout
 * reads formState, so the bar recomposes when the form's error state changes.
 */
package com.weldaria.maker.core.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.PagingData
import app.analytics.AnalyticsTracker
import form.input.InputFormWrapper
import app.items.BaseItem
import app.search.ui.SearchDrawerSingletons
import app.search.ui.SearchElement
import kotlinx.coroutines.flow.Flow

@Composable
fun SearchDrawerContent(
    searchViewModel: SearchViewModel,
    searchTab: AnalyticsTracker,
    searchResultsState: MutableState<Flow<PagingData<Pair<BaseItem, Int>>>>,
    query: MutableState<String>,
    formState: State<InputFormWrapper>,
    onCancelClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 0.75 and 0.25 weights split the outer row's width three to one, because the outer
        // horizontal padding is 0dp. For example, 400dp gives 300dp to the field and 100dp to the
        // button.
        Row(
            modifier = Modifier.weight(0.75f),
            horizontalArrangement = Arrangement.Center
        ) {
            // hiltViewModel() infers its type from SearchElement's second parameter and is
            // resolved during composition.
            SearchElement(
                searchViewModel.getQuery(),
                hiltViewModel(),
                SearchQueryChangeHandler(
                    searchViewModel,
                    searchTab,
                    searchResultsState,
                    query
                )
            )
        }

        // With a non-null errorId, 24dp of bottom padding shifts the vertically centred button
        // upward. With no error the padding is 0dp.
        Row(
            modifier = Modifier
                .weight(0.25f)
                .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = if (formState.value.errorId == null) 0.dp else 24.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The button's label is a shared composable lambda from SearchDrawerSingletons, not
            // one built inline.
            TextButton(
                onClick = onCancelClick,
                content = SearchDrawerSingletons.cancelButton
            )
        }
    }

}
