/*
 * Binds one language index so a coroutine can report that selection to the callback.
 */
package com.weldaria.maker.core.ui.more

internal class LanguageSelectionSuspendAction(
    private val languageIndex: Int,
    private val onLanguageSelected: (Int) -> Unit,
) {
    suspend operator fun invoke() {
        onLanguageSelected(languageIndex)
    }
}
