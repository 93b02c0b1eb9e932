/*
 * Immutable UI state with a single enabled flag, which defaults to true.
 */
package app.maker.ui

data class UiStateAddIdSwitch(
    val enabled: Boolean = true,
)
