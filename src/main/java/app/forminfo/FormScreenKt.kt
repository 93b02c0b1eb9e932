/*
 * Draws a preset's form from per-key maps in a view model and runs its submission, keyed by
 * h_2.f(preset). A launched effect first resets the maps for that key and stores the module. The
 * screen then reads the maps back, shows a snackbar once a send has finished, and draws FormInfo
 * only when online, inside the module's date window, and holding a response with non-null
 * violations. Sending marks the key as loading, uploads any new files, posts the form and writes
 * the result back into the same maps, which recomposes the screen.
 */
package app.forminfo

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.ads.h_2
import app.content.model2.DataModule
import app.page.Preset
import com.weldaria.maker.common.R
import common.components.snackbar.SnackbarType
import common.components.snackbar.ShowSnackbarMessage
import com.weldaria.maker.common.forms.FormViewModel
import utils.toDate
import form.UploadResult
import form.FormLayoutConfig
import form.FormPayload
import form.FormResponse
import kotlinx.coroutines.launch
import app.result.Result
import app.search.mapper.SearchDtoMapper
import java.util.Calendar

/**
 * Every map read and write below uses the same h_2.f(preset) key, so presets giving equal keys
 * share one form state.
 */
@Composable
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
fun FormScreen(
    model: FormViewModel = hiltViewModel(),
    module: DataModule,
    preset: Preset,
    scaffoldState: ScaffoldState,
) {

    val context = LocalContext.current

    // Reset the stored form state for this preset and attach the module
    LaunchedEffect(h_2.f(preset)) {
        // This runs again whenever the key changes. It clears the previous response and flags and
        // stores module, so uploadedData is only non-null on compositions after the effect has
        // run.
        val key = h_2.f(preset)
        model.fieldValues[key] = FormResponse("", "", "", listOf())
        model.validatedFields[key] = false
        model.invalidFields[key] = false
        model.validFields[key] = false
        model.uploadedFiles[key] = module
    }

    val response: FormResponse? = model.fieldValues[h_2.f(preset)]
    val validated: Boolean? = model.validatedFields[h_2.f(preset)]
    val invalid: Boolean? = model.invalidFields[h_2.f(preset)]
    val valid: Boolean? = model.validFields[h_2.f(preset)]

    val uploadedData: DataModule? = model.uploadedFiles[h_2.f(preset)]

    val formValuesResponseMap = mutableMapOf<Any, Any>()

    // Keyed on uploadedData, so a new module restarts the flag from its maxResponsesReached value.
    // A true set below survives recompositions until then.
    val hideForms = remember(uploadedData) { mutableStateOf(uploadedData?.maxResponsesReached) }

    uploadedData?.questions?.forEach {
        formValuesResponseMap[it.id] = it
    }

    if (invalid == true) {
        val dismissAction = {
            model.resetField(h_2.f(preset))
        }

        // The module message, after paragraphsToLineBreaks, replaces the form_sent string unless
        // it is null, empty or blank. For example, "   " falls back to the default.
        val defaultText = stringResource(R.string.form_sent)
        val formSent = uploadedData?.message?.let(SearchDtoMapper::paragraphsToLineBreaks)
        // Emptiness is tested on the converted text, which is also what gets displayed.
        val text = if (formSent?.isEmpty() == true || formSent?.isBlank() == true) {
            defaultText
        } else {
            formSent ?: defaultText
        }

        ShowSnackbarMessage(
            scaffoldState = scaffoldState,
            message = text,
            actionLabel = SnackbarType.FORM.key,
            onDismissed = dismissAction
        )
    } else if (valid == true) {
        val dismissAction = {
            model.resetField(h_2.f(preset))
        }

        // Only this exact code shows the server's own message and sets hideForms, which reaches
        // FormInfo as showInfo. Any other response gets the generic error text.
        if (response?.code == "form_max_responses_reached_exception") {
            ShowSnackbarMessage(
                scaffoldState = scaffoldState,
                message = response.message,
                onDismissed = dismissAction
            )
            hideForms.value = true
        } else {
            ShowSnackbarMessage(
                scaffoldState = scaffoldState,
                message = stringResource(R.string.form_not_sent_error),
                actionLabel = SnackbarType.FORM.key,
                onDismissed = dismissAction
            )
        }
    }

    // The first part holds with no module, with either date empty, or when now is at or after
    // startAt and before endAt. For example, a start of yesterday and an end of tomorrow passes,
    // while an end equal to now fails. The second part admits a module that reached its maximum
    // unless hideIfResponsesReachMax is set.
    val showForm = (uploadedData == null || uploadedData?.startAt == "" || uploadedData?.endAt == "" || (uploadedData?.startAt?.toDate()!! <= Calendar.getInstance().time && uploadedData?.endAt?.toDate()!! > Calendar.getInstance().time)) &&
            (uploadedData?.maxResponsesReached != true || (uploadedData?.maxResponsesReached == true && !uploadedData?.hideIfResponsesReachMax!!))

    var connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    var activeNetworkInfo = connectivityManager.activeNetworkInfo

    if (activeNetworkInfo?.isConnected == true && showForm && uploadedData != null) {

        val layouts: List<FormLayoutConfig>?
        layouts = response?.violations

        // FormInfo is composed only while a stored response exists and its violations are
        // non-null. Those violations are passed on as violationsList.
        layouts?.let { layouts ->
            FormInfo(
                module = uploadedData,
                preset = preset,
                onSend = { formValuesResponse, files, uploadFirstFile ->
                    val formId = uploadedData.id
                    val key = h_2.f(preset)
                    val appContext = context.applicationContext

                    model.validatedFields[key] = true

                    model.viewModelScope.launch {
                        // validatedFields was set true before launching, which FormInfo sees as
                        // isLoading. useflag records whether any upload in this send failed.
                        var useflag = false

                        // With no files, the form is posted at once. A success stores the response
                        // and passes whether its message is empty, and any other result passes
                        // true.
                        if (uploadFirstFile.isEmpty()) {
                            val result = model.sendFormUseCase(formId, FormPayload(FormViewModel.buildSubmissionMap(model, files, formValuesResponse, uploadFirstFile)))

                            // Non-success results are reported as a failed send for this key.
                            if (result is Result.Success<*>) {
                                val formResponse = result.data as FormResponse
                                model.fieldValues[key] = formResponse
                                model.updateFieldValidity(key, formResponse.message == "")
                            } else {
                                model.updateFieldValidity(key, true)
                            }
                        }else {
                            // Upload every file that has no id and no url yet
                            for (file in uploadFirstFile) {
                                // Files that already carry an id or url are skipped, so a later
                                // send uploads only what is still missing.
                                if (file.id.isNullOrEmpty() && file.url.isNullOrEmpty()) {
                                    // If sendFileUseCase is null, the result is null and matches
                                    // neither branch. The file then stays without an id or url,
                                    // and the form is still posted.
                                    val result = model.sendFileUseCase?.invoke(appContext, file)

                                    if (result is Result.Success<*>) {
                                        // Writing key and url into the file object is how
                                        // buildSubmissionMap later includes the uploaded file.
                                        file.id = (result.data as UploadResult).key
                                        file.url = (result.data as UploadResult).url
                                        println("Respuesta del servidor correcta para el archivo: ${file.name}")
                                    } else if (result is Result.Failure<*>) {
                                        // The loop goes on, so later files are still uploaded, but
                                        // the form will not be posted.
                                        useflag = true
                                        model.fieldValues[key] = FormResponse("", "7777", "", listOf())
                                        model.updateFieldValidity(key, true)
                                        println("Respuesta del servidor errornea para el archivo: ${file.name}")

                                    }
                                }
                            }

                            // The form is posted only when no upload in the loop failed, and its
                            // result is handled as on the no-file path.
                            if (!useflag) {
                                println("Todos los archivos se han subido")

                                val result =
                                    model.sendFormUseCase(
                                        formId,
                                        FormPayload(
                                            FormViewModel.buildSubmissionMap(
                                                model,
                                                files,
                                                formValuesResponse,
                                                uploadFirstFile
                                            )
                                        )
                                    )
                                if (result is Result.Success<*>) {
                                    val formResponse = result.data as FormResponse
                                    model.fieldValues[key] = formResponse
                                    model.updateFieldValidity(key, formResponse.message == "")
                                } else {
                                    model.updateFieldValidity(key, true)
                                }
                            } else {
                                // After a failed upload the key is updated with true again,
                                // keeping the response stored in the loop.
                                model.updateFieldValidity(key, true)
                            }
                        }
                    }
                },
                isLoading = validated == true,
                violationsList = layouts,
                reset = invalid == true,
                showInfo = hideForms.value == true
            )
        }
    }

}
