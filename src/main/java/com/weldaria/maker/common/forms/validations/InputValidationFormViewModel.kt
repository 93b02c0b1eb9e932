package com.weldaria.maker.common.forms.validations

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import com.google.android.gms.internal.ads.h_2
import com.weldaria.maker.common.R
import form.Configuration2
import form.FormEntry
import form.FormLayoutConfig
import form.input.InputFormWrapper
import form.input.InputType
import app.page.Preset

class InputValidationFormViewModel : ViewModel()
{
 /**
  * Hold all entries
  * one list per preset key
  */
  val wrappersByKey:
    SnapshotStateMap<
            String, ArrayList<InputFormWrapper>
                    > = mutableStateMapOf()

 /**
  * Global validation status per preset
  * key -> Overall validation result
  */
 val validityByKey:
   SnapshotStateMap<
                   String, Boolean
                   > = mutableStateMapOf()


 /**
  * Initializes the wrappers for the given questions
  */
 fun initWrappers(questions: List<FormEntry>, preset: Preset) {
   // This key must be derived the same way in validateInput, or the wrappers and validity for a
   // preset will not be found.
   val key = h_2.f(preset)
   // Initializing again discards earlier entries and marks the preset invalid.
   wrappersByKey[key] = arrayListOf()
   /**
    *  The form starts as not valid
    */
   validityByKey[key] = false
   // There is one wrapper per question, in question order, so validateInput's index i is the
   // question index.
   wrappersByKey[key]?.apply {
     questions.forEach { question ->
       if (question.required) this.add(InputFormWrapper())
       else this.add(InputFormWrapper(errorId = -1)) // Optional fields start valid
     }
   }
 }


 companion object {
  /**
   * Finds the violation with the given id
   */
   fun findViolation(
     id: String,
     violationsList: List<FormLayoutConfig>
   ) = violationsList.find { it.propertyPath == id }

   /**
    * Validate fields
    * This method is used to verify the correct ingestion of the different values introduced by the user
    */
 }

 fun onDataEntered(
   i: Int,
   input: String,
   questionType: InputType,
   fieldCustomizer: Configuration2?,
   required: Boolean,
   preset: Preset
 ){
  /**
   * Use error ID instead of string
   */
  val errorId = when (questionType) {
   InputType.TEXT -> if (input.isEmpty() && required) R.string.text_validator_empty  else -1
   InputType.EMAIL -> if (input.isEmpty() && required) R.string.email_validator_empty  else -1
   InputType.PHONE -> if (input.isEmpty() && required) R.string.phone_validator_empty  else -1
   InputType.DATE -> if (input.isEmpty() && required) R.string.date_validator_empty  else -1
   // A required checkbox passes only for exactly "true".
   InputType.CHECKBOX -> if ((input != "true") && required) R.string.form_required_field  else -1
   // FILE input must be a numeric count: a required "0" fails and "2" passes.
   InputType.FILE -> if (input.toInt() == 0 && required) R.string.form_required_field  else -1
    else -> -1
  }
  /** Apply "required" condition for input or question */
  val  errorIdRequire = if(!required) -1 else errorId
  /** Key of the preset */
  val key = h_2.f(preset)
  // If the preset was never initialized nothing is stored; i must lie within the list.
  val wrappers = wrappersByKey[h_2.f(preset)]

  /** Update the wrappers stored for this preset */
  wrappers?.let {

   // Create a new list with the updated element
   val updatedWrappers = (it.clone() as ArrayList<InputFormWrapper>).apply {
    set(i, InputFormWrapper(value = input, errorId = errorIdRequire))
   }

   // Storing a new list instance is what the state map registers as a change; mutating the inner
   // ArrayList is not observed.
   wrappersByKey[key] = updatedWrappers

   /**
    * Update the original list in place
    */
   it[i] = InputFormWrapper(
    value = input,
    errorId = errorIdRequire
   )

   /**
    * The form is valid when every wrapper has no error
    */
   validityByKey[key] = it.all {
    // -1 means no error, so optional fields count as valid, and an empty form is valid.
    it.errorId == -1
   }
  }
 }
}
