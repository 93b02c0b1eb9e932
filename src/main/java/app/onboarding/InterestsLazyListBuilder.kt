/*
 * Fills a lazy list with the onboarding interests: one header item holding the choose-interests
 * prompt, plus the change-settings text when showChangeSettings is true, then one row for each
 * entry in interests. Tapping a row flips that Interest's isSelected flag in place and, when a
 * canContinue state was passed, sets that state to true.
 */
package app.onboarding

import theme.defaultContentColor
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.onboarding3.Interest
import com.lfp.rac.R
import theme.getSpacings
import theme.getTypography

class InterestsLazyListBuilder(
    val interests: List<Interest>,
    val showChangeSettings:Boolean,
    val canContinue: MutableState<Boolean>?
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.apply {
            item {
                Text(
                    stringResource(R.string.choose_interests),
                    modifier = Modifier.padding(getSpacings().medium),
                    color = defaultContentColor(),
                    style = getTypography().body,
                )

                if (showChangeSettings) {
                    Text(
                        stringResource(R.string.change_settings),
                        modifier = Modifier.padding(getSpacings().medium),
                        color = defaultContentColor(),
                        style = getTypography().body,
                    )
                }

            }
            // Each row takes its content type from NullKeyProvider, which returns null for any
            // interest, so all rows share one content type.
            items(count = interests.size, contentType = { index -> NullKeyProvider(interests[index]) }) {
                val interest = interests[it]
                FavInterestItemDrawer(interest) {

                    canContinue?.value = true
                    interest.isSelected = !interest.isSelected

                }
            }
        }
    }
}
