/*
 * Builds the onboarding interest picker: InterestDrawer fades in a column holding a lazy list
 * built by InterestsLazyListBuilder, and FavInterestItemDrawer draws one checkbox row per
 * interest. Each row keeps its own checked state, seeded from the interest, and reports the
 * interest's name to onSelected on every toggle. The drawer's visibility is a local flag that a
 * launched coroutine switches on after a delay.
 */
package app.onboarding

import theme.LocalColors
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.onboarding3.Interest
import kotlinx.coroutines.delay
import theme.getColors
import theme.getSpacings
import theme.getTypography
import kotlin.time.Duration.Companion.seconds

@Composable
fun FavInterestItemDrawer(interest: Interest, onSelected: (String) -> Unit) {
    // Remembered without a key, so the row keeps its own checked value and later changes to
    // interest.isSelected are not picked up while the row stays composed.
    val isSelected = remember { mutableStateOf(interest.isSelected) }
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = isSelected.value,
            onCheckedChange = {
                isSelected.value = it
                onSelected(interest.name)
            },
            colors = CheckboxDefaults.colors(
                checkedColor = LocalColors.current.colors.primary(),
                uncheckedColor = getColors().text.secondary,
                checkmarkColor = getColors().background
            )
        )
        Text(
            text = interest.name,
            color = getColors().text.primary,
            textAlign = TextAlign.Start,
            style = getTypography().body
        )
    }
}

@Composable
fun InterestDrawer(
    interest: List<Interest>,
    canContinue: MutableState<Boolean>? = null,
    contentPadding: PaddingValues? = null,
    showChangeSettings: Boolean = false
) {
    // Starts false, so the first composition shows nothing until the effect below flips it.
    val transitionState = remember { mutableStateOf(false) }
    // Reveals the drawer once the first delay has passed.
    LaunchedEffect(key1 = Unit) {
        // Keyed on Unit, the effect starts once when the drawer enters composition and is
        // cancelled when it leaves; after the first pass each write sets a value that is already
        // true.
        while (true) {
            delay(1.seconds)
            transitionState.value = true
        }
    }
    AnimatedVisibility(
        visible = transitionState.value,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding ?: PaddingValues(horizontal = 0.dp, vertical = 0.dp))
                .background(getColors().background().primary()),
            verticalArrangement = Arrangement.Top
        ) {
            LazyColumn(
                content = InterestsLazyListBuilder(interest, showChangeSettings, canContinue),
                contentPadding = PaddingValues(horizontal = getSpacings().medium)
            )
        }
    }
}
