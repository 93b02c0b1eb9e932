/*
 * Gives composable access to the current match-item and detail-match color sets held by the two
 * locals.
 */
package app.match.theme

import androidx.compose.runtime.Composable

@get:Composable
val matchColors: ModuleStyleMatchItem
    get() = MatchColorsLocal.current

@get:Composable
val detailMatchColors: ModuleStyleDetailMatch
    get() = DetailMatchColorsKey.current

/**
 * Function form of detailMatchColors; the JvmName avoids a JVM signature clash with that
 * property's getter.
 */
@Composable
@JvmName("readDetailMatchColors")
fun getDetailMatchColors(): ModuleStyleDetailMatch = DetailMatchColorsKey.current
