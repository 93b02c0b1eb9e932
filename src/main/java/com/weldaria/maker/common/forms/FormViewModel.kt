package com.weldaria.maker.common.forms

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import app.content.model2.DataModule
import form.FormEntry
import form.FormFile
import form.FormResponse
import form.input.InputFormWrapper
import usecases.form.SendFileUseCase
import usecases.form.SendFormUseCase
import android.util.Base64

class FormViewModel(
    internal val sendFormUseCase: SendFormUseCase,
    internal val sendFileUseCase: SendFileUseCase?
) : ViewModel() {

    // Map to track user-provided input values
    val fieldValues = mutableStateMapOf<String, FormResponse?>()

    // Map to track whether a field's validation has been attempted
    val validatedFields = mutableStateMapOf<String, Boolean>()

    // Map to track invalid fields
    val invalidFields = mutableStateMapOf<String, Boolean>()

    // Map to track valid fields
    val validFields = mutableStateMapOf<String, Boolean>()

    // Map to track uploaded files
    val uploadedFiles = mutableStateMapOf<String, DataModule>()

    /**
     * Function to build the submission map of a form
     */
    companion object{
     /**
      * Builds a formatted map from the wrapped field values.
      * Handles checkbox/file/text values with appropriate type conversions.
      *
      * @param model The form view model
      * @param submittedForms Original list of form entries
      * @param submittedValues Raw user input values from form fields
      * @param submittedFiles List of file attachments from form
      * @return Map with processed values
      */
     fun buildSubmissionMap(
      model: FormViewModel,
      submittedValues: ArrayList<InputFormWrapper>,
      submittedForms: List<FormEntry>,
      submittedFiles: List<FormFile>,
     ): Map<String, Any?> {
      /**
       * Initialize an empty map to store the resulting data.
       */
      val fields = mutableMapOf<String, Any?>()

      /**
       * Determine the number of fields based on the submitted values count.
       */
      val fieldCount = submittedValues.size

      /**
       * Loop through each field in the list of form entries.
       */
      for (i in 0 until fieldCount) {

       /**
        * Check if the field type is a file. If true, process files accordingly.
        */
       if (submittedForms[i].type == "file") {
        // A file field with no matching files still gets an empty list rather than being left out.
        val base64List = mutableListOf<String>()
        for (file in submittedFiles) {
         /**
          * If the file belongs to the current field, add it to the list.
          */
         if (file.fieldId == submittedForms[i].id) {
          // A file without content is sent as an empty string, so the list keeps one slot per
          // matching file.
          base64List.add(file.url?.let { Base64.encodeToString(it.toByteArray(Charsets.UTF_8), Base64.NO_WRAP) } ?: "")
         }
        }

        /**
         * Add the list of base64-encoded file contents to the map for the current field.
         */
        fields[submittedForms[i].id] = base64List
       }

       /**
        * Check if the field type and value indicate a checkbox set to true.
        */
       else if (submittedValues[i].value == "true" && submittedForms[i].type == "checkbox") {
        // Checkboxes are sent as booleans; any value other than exactly "true" or "false" falls
        // through to the raw-value branch.
        fields[submittedForms[i].id] = true
       }
       /**
        * Check if the field type and value indicate a checkbox set to false.
        */
       else if (submittedValues[i].value == "false" && submittedForms[i].type == "checkbox") {
        fields[submittedForms[i].id] = false
       }
       /**
        * If the field type is a text type, encode it using Base64.
        */
       else if (submittedForms[i].type == "text") {
        // Only "text" fields are Base64-encoded; every other non-file type is sent as entered.
        fields[submittedForms[i].id] = Base64.encodeToString(submittedValues[i].value.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
       }
       /**
        * For other field types, add the raw value directly to the map.
        */
       else {
        // Every branch pairs submittedValues[i] with submittedForms[i], so both lists must share
        // order and submittedForms must be at least as long; a repeated id overwrites the earlier
        // entry.
        fields[submittedForms[i].id] = submittedValues[i].value
       }
      }

      /**
       * Return the resulting map containing processed field values.
       */
      return fields
     }
    }

    /**
     * Clears both outcomes so a field being checked again keeps no stale mark; validatedFields is
     * left as is.
     */
    fun resetField(hashKey: String) {
        invalidFields[hashKey] = false
        validFields[hashKey] = false
    }

    fun updateFieldValidity(hashKey: String, isValid: Boolean) {
        // Only the matching outcome flag is set and the opposite one is not cleared, so call
        // resetField first or a field can end up both valid and invalid.
        validatedFields[hashKey] = false
        if (isValid) validFields[hashKey] = true else invalidFields[hashKey] = true
    }
}
