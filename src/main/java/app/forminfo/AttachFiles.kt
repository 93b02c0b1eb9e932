/*
 * Renders a file-attachment question for a form and keeps the chosen files in a list shared with
 * other questions. AttachFiles launches a picker, works out each returned Uri's name and size, and
 * appends a FormFile tagged with this question's id. It then draws only the entries carrying that
 * id, each through FileDrawer, whose close button hands the file back for removal. Whenever the
 * shared list changes size, it reports this question's file count through onDataEntered. A change
 * of resetFiles clears the question's files, and layoutConfig can pull focus onto the field.
 */
package app.forminfo

import android.annotation.SuppressLint
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.documentfile.provider.DocumentFile
import com.weldaria.maker.common.forms.validations.InputValidationFormViewModel
import form.input.InputFormWrapper
import form.input.InputType
import form.Configuration2
import form.FormEntry
import form.FormFile
import form.FormLayoutConfig
import app.page.Preset
import ui.FormColor.formColors
import theme.objectStyle
import theme.spacings
import theme.typography

@SuppressLint("Range")
@Composable
fun AttachFiles(
    inputValidationViewModel: InputValidationFormViewModel,
    question: FormEntry,
    inputFormWrapper: InputFormWrapper,
    onDataEntered: (Int, String, InputType, Configuration2, Boolean, Preset) -> Unit,
    files: SnapshotStateList<FormFile>,
    preset: Preset,
    layoutConfig: FormLayoutConfig?,
    showErrors:Boolean,
    resetFiles:Boolean,
    questionIndex: Int,
) {
    val context = LocalContext.current
    val questionId = question.id
    // This is a fresh filtered copy, recomputed on every recomposition; reading the
    // SnapshotStateList here is what makes adds and removals redraw the question.
    val questionFiles = files.filter { it.fieldId == questionId }

    // The requester is remembered, so the one attached to the Column below is the same one that
    // the layoutConfig effect later asks to focus.
    var focusRequester by remember { mutableStateOf(FocusRequester()) }

    // The callback gets a null Uri when the picker returns nothing, and in that case nothing is
    // added.
    val launcher = rememberLauncherForActivityResult(MimeTypesGetContent()) { uri: Uri? ->
        uri?.let {
            val contentResolver = context.contentResolver
            val documentFile = DocumentFile.fromSingleUri(context, uri)
            // Fall back to the provider's metadata when DocumentFile gives no name or size
            val fileName = documentFile?.name ?: run {
                var name: String? = null
                // A null projection returns every column, and use closes the cursor even if
                // reading fails.
                contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        // getColumnIndex returns -1 when the provider has no such column, so the
                        // name stays null.
                        if (nameIndex != -1) {
                            name = cursor.getString(nameIndex)
                        }
                    }
                }
                name
            }
            // The size comes from DocumentFile whenever one exists; the provider is queried only
            // when DocumentFile is null, and if that query finds no size column the size stays
            // null.
            val sizeInBytes = if (documentFile != null) {
                documentFile.length()
            } else {
                var size: Long? = null
                contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                        if (sizeIndex != -1) {
                            size = cursor.getLong(sizeIndex)
                        }
                    }
                }
                size
            }

            // A file with no resolvable name is listed as "-". The add changes files.size, which
            // restarts the reporting effect below.
            files.add(FormFile(questionId, uri,fileName ?: "-",sizeInBytes))

        }
    }

    // Keyed on resetFiles, this also runs on first composition. It removes this question's files
    // from the shared list each time the flag changes.
    DisposableEffect(resetFiles) {
        files.removeIf { it.fieldId == questionId }
        onDispose {  }
    }

    // The key is the size of the whole shared list, so files added under other questions also
    // re-run this. The value sent is still this question's count: with two files here and one
    // elsewhere, it sends "2".
    LaunchedEffect(files.size) {
        onDataEntered(questionIndex,
            questionFiles.size.toString(),
            InputType.FILE,
            question.configuration,
            question.required,
            preset
            )
    }

    Column(modifier = Modifier
        .padding(bottom = 24.dp)
        .focusRequester(focusRequester),
        verticalArrangement = Arrangement.Top) {

        val labels = question.extraInfo

        // The description is drawn only when it is neither null nor empty.
        if (!labels.description.isNullOrEmpty()){
            Text(text = labels.description,
                modifier = Modifier
                    .padding(top = spacings.small),
                color = formColors.descriptionColor!!,
                fontSize = 14.sp,
                style= typography.bodyStyle)
        }

        if (questionFiles.isNotEmpty()){
            Column(modifier = Modifier
                .padding(top = spacings.small, bottom = spacings.small),
                verticalArrangement = Arrangement.Top) {
                // The remove callback deletes every entry in the shared list that equals the
                // clicked file, not only entries under this question.
                questionFiles.forEach { questionFileUri ->
                    FileDrawer(questionFileUri) { removedFile ->
                        files.removeIf {
                            it == removedFile
                        }
                    }
                }
            }

        }

        // The attach link disappears once the count reaches the limit. For example, with maxFiles
        // 3 and three files it is hidden, and removing one shows it again.
        if (questionFiles.size < question.configuration.maxFiles){
            Text(
                text = labels.buttonText,
                modifier = Modifier
                    .padding(top = spacings.small)
                    .clickable {
                        // The three MIME types are passed to MimeTypesGetContent as a single
                        // semicolon-joined string.
                        launcher.launch(
                            "application/pdf;image/png;image/jpeg"
                        )
                    },
                color = formColors.inputAttachFileButtonTextColor!!,
                fontSize = 14.sp,
                style = typography.buttonText
            )
        }

    }

    val id = inputFormWrapper.errorId
    // An errorId of -1 is treated like null, and even a real id is shown only while showErrors is
    // set.
    if (id != null && id != -1 && showErrors) {
        ShowBelowError(stringResource(id = id))
    }
    // A non-null config shows its message whatever showErrors is. Focus is requested inside an
    // effect keyed on the config, so it runs once per distinct config and only after the Column's
    // focusRequester modifier is attached.
    layoutConfig?.let { config ->
        LaunchedEffect(key1 = config){
            focusRequester.requestFocus()
        }
        ShowBelowError(config.message)
    }

}

@Composable
fun FileDrawer(formFile : FormFile ,onRemoveClick : (FormFile)->Unit){
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = spacings.small)
        .clip(RoundedCornerShape(objectStyle.shapes.cornerRadius()))
        .border(1.dp, formColors.fileBorderColor!!)
        .background(formColors.fileBackgroundColor!!)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = formFile.name,
                modifier = Modifier
                    .padding(start = spacings.medium)
                    .fillMaxHeight()
                    .weight(.8f),
                color = formColors.fileTextColor!!,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.bodyStyle
            )
            IconButton(
                onClick = {
                    onRemoveClick(formFile)
                },
                content = {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            )

        }
    }

}
