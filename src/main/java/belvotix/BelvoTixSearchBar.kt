/*
 * A single-line outlined text field for searching by name. It reads its text from
 * viewModel.nameInput, and both typing and the clear icon go through onNameChanged. The keyboard's
 * Search action sets viewModel.loading to false. A LaunchedEffect keyed on isLoading() ties the
 * field's focus to that same flag: focus is requested when the flag turns true and freed when it
 * turns false.
 */
package belvotix

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import com.weldaria.maker.football.ui.belvotix.BelvoTixViewModel
import theme.ThemeMode
import theme.getColors
import theme.getCurrentTheme
import theme.getTypography

@OptIn(ExperimentalComposeUiApi::class, ExperimentalFoundationApi::class)
@Composable
fun BelvoTixSearchBar(viewModel: BelvoTixViewModel) {
    val focusRequester = FocusRequester()
    // Keying the effect on isLoading() means it runs again only when that value changes, so focus
    // is requested or freed once per change rather than on every recomposition.
    LaunchedEffect(viewModel.isLoading()) {
        if (viewModel.isLoading()) {
            // requestFocus works only because the same focusRequester is attached to the text
            // field through the focusRequester modifier below.
            focusRequester.requestFocus()
        } else {
            focusRequester.freeFocus()
        }
    }
    Column(verticalArrangement = Arrangement.Top, modifier = Modifier.fillMaxWidth()) {
        // The modifiers apply in order, so the 16.dp padding sits outside the background and
        // border. The border is square (0.dp) in dark theme and has 8.dp rounded corners in any
        // other theme.
        androidx.compose.material.OutlinedTextField(
            value = viewModel.nameInput.value,
            onValueChange = {
                viewModel.onNameChanged(it)
            },
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .background(getColors().background)
                .border(
                    1.dp,
                    getColors().dimension.dividerColor,
                    shape = RoundedCornerShape(if (getCurrentTheme() == ThemeMode.DARK) 0.dp else 8.dp)
                )
                .focusRequester(focusRequester),
            maxLines = 1,
            textStyle = getTypography().input,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = getColors().text.primary,
            ),
            placeholder = SearchBarSingletons.`lambda-1`,
            leadingIcon = SearchBarSingletons.`lambda-2`,
            trailingIcon = {
                Icon(
                    painterResource(R.drawable.ic_x),
                    "clear_search",
                    modifier = Modifier.clickable {
                        // Clearing passes an empty string through onNameChanged, the same path as
                        // typing, so whatever handling that method applies to new input also
                        // applies to a clear.
                        viewModel.onNameChanged("")
                    },
                    tint = getColors().icon.tint
                )
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { viewModel.loading.value = false }),
        )
    }
}
