/*
 * Emits one dropdown entry per country in the given options and wires each to a
 * SelectCountryAction. That action records the choice under the given property, closes the menu
 * through the shared expanded state and reports the selected id.
 */
package app.profile.editprofile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import country.CountryOptions

@Composable
fun ColumnScope.CountryMenuItems(
    countryOptions: CountryOptions,
    countrySelection: SnapshotStateMap<String, String>,
    expanded: MutableState<Boolean>,
    onValueChange: (String?, String?) -> Unit,
    property: String
) {
    countryOptions.countries.forEach { country ->
        val action = remember(
            countrySelection,
            country,
            expanded,
            onValueChange,
            property
        ) {
            SelectCountryAction(countrySelection, country, onValueChange, property, expanded)
        }
        DropdownMenuItem(
            onClick = action
        ) {
            Text(text = country.name)
        }
    }
}
