/*
 * Menu item click handler: replaces the selection with one country, closes the menu and reports
 * that country's id for the property.
 */
package app.profile.editprofile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import country.Country

class SelectCountryAction(
    private val countrySelection: SnapshotStateMap<String, String>,
    private val country: Country,
    private val onValueChange: (String?, String?) -> Unit,
    private val property: String,
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        countrySelection.apply {
            // Clearing first leaves exactly one entry, so keys.first() below is this country's id.
            clear()
            put(country.id, country.name)
            expanded.value = false
            onValueChange(
                property,
                countrySelection.keys.first()
            )
        }
    }
}
