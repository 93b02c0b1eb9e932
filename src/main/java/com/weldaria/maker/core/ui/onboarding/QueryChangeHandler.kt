/*
 * On a new search query, empties the player results before storing the query, so no results from
 * the earlier query remain.
 */
package com.weldaria.maker.core.ui.onboarding

import androidx.compose.runtime.MutableState
import app.squad.Player as Player2
class QueryChangeHandler(
    private val results: MutableList<Player2>,
    private val query: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        results.clear()
        query.value = it
    }
}
