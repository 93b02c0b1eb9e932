/*
 * Handles a date chosen in a DatePickerDialog: it puts a numeric day/month/year string in the text
 * field, then reports a day, English month abbreviation and year string through onValueChange.
 */
package app.forminfo

import android.app.DatePickerDialog
import android.widget.DatePicker
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import form.Configuration2
import app.page.Preset
import form.input.InputType
import java.time.Month
import java.time.format.DateTimeFormatter
import java.util.Locale

class DatePickerListener(
    private val questionId: Int,
    private val fieldValue: MutableState<TextFieldValue>,
    private val configuration: Configuration2,
    private val preset: Preset,
    private val questionType: InputType,
    private val onValueChange: (Int, String, InputType, Configuration2, Boolean, Preset) -> Unit,
    private val isRequired: Boolean
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(picker: DatePicker, year: Int, month: Int, day: Int) {
        // DatePicker months are zero-based
        fieldValue.value = TextFieldValue("$day/${month + 1}/$year")
        val dateFormatter = DateTimeFormatter.ofPattern("MMM", Locale.US)
        // For example, month 0 and day 7 give field text 7/1/Y and callback text 7 Jan Y, where Y
        // is the year; Locale.US keeps the abbreviation English on any device locale.
        val dateText = "$day ${dateFormatter.format(Month.of(month + 1))} $year"
        onValueChange(questionId, dateText, questionType, configuration, isRequired, preset)
    }
}
