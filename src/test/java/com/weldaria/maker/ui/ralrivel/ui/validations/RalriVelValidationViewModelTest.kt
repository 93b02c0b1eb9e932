/*
 * Checks that RalriVelValidationViewModel's combined areInputsValid turns false when one required
 * field, the document number, is empty. Each case seeds all four fields through the
 * SavedStateHandle under the view model's companion keys, so no typing is needed. An unconfined
 * test dispatcher replaces the main dispatcher around each test, so the view model's coroutines
 * run at once.
 */
package com.weldaria.maker.ui.ralrivel.ui.validations

import androidx.lifecycle.SavedStateHandle
import form.input.InputFormWrapper
import com.weldaria.maker.ui.ralrivel.ui.validations.RalriVelValidationViewModel.Companion.DOC_NUMBER_FIELD_KEY
import com.weldaria.maker.ui.ralrivel.ui.validations.RalriVelValidationViewModel.Companion.NAME_FIELD_KEY
import com.weldaria.maker.ui.ralrivel.ui.validations.RalriVelValidationViewModel.Companion.NUMBER_FIELD_KEY
import com.weldaria.maker.ui.ralrivel.ui.validations.RalriVelValidationViewModel.Companion.PIN_FIELD_KEY
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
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
class RalriVelValidationViewModelTest {

    @Before fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())
    @After fun tearDown() = Dispatchers.resetMain()

    /**
     * Only the document number varies; the other three fields keep fixed non-empty values.
     */
    private fun valid(docNumber: String): Boolean {
        val vm = RalriVelValidationViewModel(SavedStateHandle(mapOf(
            NAME_FIELD_KEY to InputFormWrapper("Ana"),
            DOC_NUMBER_FIELD_KEY to InputFormWrapper(docNumber),
            NUMBER_FIELD_KEY to InputFormWrapper("1234"),
            PIN_FIELD_KEY to InputFormWrapper("0000")
        )))
        var result = false
        runTest(UnconfinedTestDispatcher()) {
            // The unconfined collector takes any value areInputsValid emits at once, before the
            // cancel; if none arrives, result stays false.
            val job = launch { vm.areInputsValid.collect { result = it } }
            job.cancel()
        }
        return result
    }

    @Test
    fun passWithAnEmptyRequiredFieldIsRefused() {
        assertTrue(valid("X1234567"))
        assertFalse(valid(""))
    }
}
