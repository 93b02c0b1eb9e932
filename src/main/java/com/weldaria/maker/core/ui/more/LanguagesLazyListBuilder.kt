/*
 * Builds the language rows of a lazy list from a snapshot list of languages. Choosing a row clears
 * the flag on the currently selected language and stores a selected copy in the list. After a
 * one-second delay it pops the back stack and passes the new language to
 * MoreViewModel.changeLanguage.
 */
package com.weldaria.maker.core.ui.more

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavController
import app.model.Language
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LanguagesLazyListBuilder(
    private val languagesState : SnapshotStateList<Language>,
    private val viewModel: MoreViewModel,
    private val scope: CoroutineScope,
    private val navController: NavController,
    private val context: Context
    ) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        // One row per entry; the list must hold at least one selected language, because first
        // throws when none matches.
        lazyListScope.items(languagesState.size) { index ->

            LanguageItemDrawer(id = index, language = languagesState[index],
                viewModel = viewModel) { position ->
                val language = languagesState.first { language ->
                    language.isSelected
                }
                // Modifica las variables del array
                language.isSelected = false
                // Assigning a new object to the SnapshotStateList is what notifies Compose, unlike
                // the in-place flag change above; the slot at index receives the data of the entry
                // at position.
                languagesState[index] = Language(
                    id = languagesState[position].id,
                    name = languagesState[position].name,
                    locale = languagesState[position].locale,
                    isoCode = languagesState[position].isoCode,
                    dspLanguage = languagesState[position].dspLanguage,
                    direction = languagesState[position].direction,
                    main = languagesState[position].main,
                    isSelected = true
                )
                // The delay runs before navigation, and the language is read back from the list
                // after the pop, so it is the copy written above.
                scope.launch {
                    delay(1000)
                    navController.popBackStack()
                    val languageApp = languagesState[index]
                    viewModel.changeLanguage(languageApp, context)
                }
            }

        }
    }
}
