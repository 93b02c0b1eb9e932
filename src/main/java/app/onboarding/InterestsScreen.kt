/*
 * Shows the interest picker when the list has entries and an empty-results message otherwise, and
 * marks canContinue as true on first composition.
 */
package app.onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.onboarding3.Interest
import app.ui.error.EmptyView
import com.lfp.rac.R

@Composable
fun InterestsScreen(interests:List<Interest>, canContinue:MutableState<Boolean>, paddingValues: PaddingValues) {
    // remember runs this block only on the first composition, so later recompositions do not set
    // the flag again.
    remember { canContinue.value = true }
    if (interests.isNotEmpty()) {

        InterestDrawer(interests, canContinue, paddingValues, true)

    } else {

        EmptyView(stringResource(R.string.no_results_available))

    }
}
