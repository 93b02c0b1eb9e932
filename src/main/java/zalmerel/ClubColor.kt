/*
 * Reads the club colors in effect at this point in the composition, or the all-null default.
 */
package zalmerel

import androidx.compose.runtime.Composable

@Composable
fun getClubColors(): ModuleStyleClubItem {
    return ClubColorProvider.LocalClubColors.current
}
