/*
 * Builds a modal bottom sheet listing languages above a cancel row, wrapped around the caller's
 * screen content. On each recomposition the view model's language result is read, and a successful
 * result with data replaces the contents of a remembered list. The lazy list builder draws that
 * list and also receives the view model, navigation controller, scope and context. The cancel row
 * and the list share one coroutine scope.
 */
package com.weldaria.maker.core.ui.more

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.model.Language
import com.lfp.rac.R
import app.result.Result
import theme.getColors
import theme.getObjectStyle
import theme.getSpacings
import theme.getTypography

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun LanguagesModalBottomSheet(
    viewModel: MoreViewModel,
    navController: NavController,
    bottomSheetState: ModalBottomSheetState,
    content: @Composable () -> Unit,
) {
    // Remembered so the contents persist across recompositions; being a snapshot list, clearing
    // and refilling it redraws the rows that read it.
    val languagesState = remember { mutableStateListOf<Language>() }
    val listState = rememberLazyListState()

    // This runs on every recomposition of the function, so the list mirrors whatever result the
    // view model holds at that moment.
    viewModel.languagesState.value.let { state ->
        when (val result = state.languages) {
            is Result.Success -> {
                // A success with null data keeps the previous list; otherwise clearing first stops
                // repeated recompositions from appending duplicates, so three languages stay three
                // rather than becoming six.
                result.data?.let { data ->
                    languagesState.clear()
                    languagesState.addAll(data)
                }
            }

            is Result.Failure -> {
                result.error
            }
        }
    }

    // Work launched on this scope is cancelled when the composable leaves composition.
    val scope = rememberCoroutineScope()
    // Read here because LocalContext is only available inside composition.
    val context = LocalContext.current

    /**
     * Sheet content.
     *
     * @receiver ColumnScope
     */
    @Composable
    fun ColumnScope.SheetContent() {
        Box {
            Column(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(all = getSpacings().content),
            ) {
                // LanguagesLazyListBuilder gets the same remembered list, so the refresh above
                // changes the drawn rows.
                LazyColumn(
                    state = listState,
                    contentPadding = PaddingValues(horizontal = getSpacings().content),
                    content =
                    LanguagesLazyListBuilder(
                        languagesState = languagesState,
                        viewModel = viewModel,
                        scope = scope,
                        navController = navController,
                        context = context,
                    ),
                )
                Divider(
                    color = getColors().lines().divider(),
                    thickness = 1.dp
                )
                // The full-width cancel row passes the caller's sheet state and the shared scope
                // to HideBottomSheetAction instead of selecting a language.
                Box(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .clickable(
                            onClick =
                            HideBottomSheetAction(
                                sheetState = bottomSheetState,
                                scope = scope,
                            ),
                        ),
                ) {
                    Text(
                        modifier = Modifier.padding(all = getSpacings().button),
                        text = stringResource(id = R.string.cancel),
                        style = getTypography().button,
                        color = getColors().text().action(),
                    )
                }
            }
        }
    }

    // The caller owns the sheet state, so code holding it can open or close this sheet.
    ModalBottomSheetLayout(
        sheetContent = { SheetContent() },
        sheetState = bottomSheetState,
        sheetShape =
        RoundedCornerShape(
            topStart = getObjectStyle().shape.cornerRadius,
            topEnd = getObjectStyle().shape.cornerRadius,
        ),
        sheetBackgroundColor = MaterialTheme.colorScheme.surface,
        scrimColor = getColors().overlay().scrim(),
        content = content,
    )
}
