/*
 * Checks that a required text question refuses an empty entry and that the form's validity follows
 * it. initWrappers builds the wrappers for both questions. onDataEntered updates the wrapper at
 * the given index and the validity, both read under the key the test gets by passing the preset to
 * h_2.f.
 */
package com.weldaria.maker.common.forms.validations

import app.page.Preset
import com.weldaria.maker.common.R
import form.Configuration2
import form.FormEntry
import form.FormExtraInfo
import form.input.InputType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class InputValidationFormViewModelTest {

    private val preset = Preset("form", "h", listOf(), null, listOf(), 0, "", null, "", null, listOf(), "", "", null, null, null, null, null, null, null)

    private fun question(name: String, required: Boolean) = FormEntry(
        name, "text", name, name, "", 0, required, false,
        Configuration2("", 1000, false, "", 0, 1), listOf(), FormExtraInfo("", "")
    )

    @Test
    fun requiredFieldLeftEmptyIsRefused() {
        val model = InputValidationFormViewModel()
        model.initWrappers(listOf(question("name", true), question("phone", false)), preset)
        val key = com.google.android.gms.internal.ads.h_2.f(preset)

        // Index 0 is the required "name" question; the optional "phone" question is never touched.
        model.onDataEntered(0, "", InputType.TEXT, null, true, preset)
        assertEquals(R.string.text_validator_empty, model.wrappersByKey[key]!![0].errorId)
        assertFalse(model.validityByKey[key]!!)

        // A non-empty name clears the refusal, so validity turns true even though "phone" stays
        // empty.
        model.onDataEntered(0, "Ana", InputType.TEXT, null, true, preset)
        assertTrue(model.validityByKey[key]!!)
    }
}
