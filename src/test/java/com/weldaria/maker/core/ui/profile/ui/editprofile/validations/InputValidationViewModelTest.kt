/*
 * Checks the edit-profile name validation: a typed name sets its error in nameState and decides
 * what validState reports for saving. The main dispatcher is swapped for an unconfined test
 * dispatcher before each test and restored after it, so work the view model starts there runs at
 * once.
 */
package com.weldaria.maker.core.ui.profile.ui.editprofile.validations

import androidx.lifecycle.SavedStateHandle
import app.forms.InputFormWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import com.lfp.rac.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InputValidationViewModelTest {

    @Before fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())
    @After fun tearDown() = Dispatchers.resetMain()

    // Seeded as the edit-profile form seeds it, then the name is typed.
    private fun validAfterName(name: String, errorId: Int? = null): Boolean {
        val vm = InputValidationViewModel(SavedStateHandle(mapOf(
            "name" to InputFormWrapper("Ana", -1),
            "surname" to InputFormWrapper("Ruiz", -1),
            "country" to InputFormWrapper("ES", -1)
        )))
        vm.onNameEntered("Ana", name)
        assertEquals(errorId, vm.nameState.value.errorId)
        var result = false
        runTest(UnconfinedTestDispatcher()) {
            // The unconfined dispatcher runs the collector at once up to its first suspension. So
            // result holds whatever validState emits straight away, before the job is cancelled.
            // If nothing is emitted, result stays false.
            val job = launch { vm.validState.collect { result = it } }
            job.cancel()
        }
        return result
    }

    @Test
    fun aClearedNameShowsTheEmptyErrorAndHidesTheSaveButtons() {
        assertTrue(validAfterName("Eva"))
        assertFalse(validAfterName("", R.string.text_validator_empty))
    }
}
