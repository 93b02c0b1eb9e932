/*
 * Checks that tapping a team in the TeamsList composable writes its id into the shared selection
 * state, enables continuing and reports the id through the callback. Compose UI runs on
 * Robolectric through createComposeRule.
 */
package app.teams

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.model.Image
import app.model.ImageMetadata
import app.squad.Team
import app.squad.Venue
import mapper.Gender
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TeamsListTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * Only id and name matter here; every other Team field is blank or empty, and one Image fills
     * both image slots.
     */
    private fun team(id: String, name: String): Team {
        val image = Image("", "", "", "", ImageMetadata(null, null))
        return Team(id, name, "", "", "", "", "", Venue("", ""), "", "", "", null, image, null, null,
            Gender.MALE, image, emptyList(), emptyList(), "", "", "", "")
    }

    @Test
    fun tappingATeamSelectsItsIdAndAllowsContinuing() {
        // Starts with "1" selected and continuing off, so each assertion below shows a change made
        // by the tap.
        val selected = mutableStateOf("1")
        val canContinue = mutableStateOf(false)
        var reported: String? = null
        compose.setContent {
            TeamsList(listOf(team("1", "Alpha"), team("2", "Beta")), selected, canContinue,
                PaddingValues(), enableAction = true) { reported = it }
        }

        // The node is found by its visible text, so the team's name must be shown as given.
        compose.onNodeWithText("Beta").performClick()

        assertEquals("2", selected.value)
        assertTrue(canContinue.value)
        assertEquals("2", reported)
    }
}
