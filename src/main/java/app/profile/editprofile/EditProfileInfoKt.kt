/*
 * Builds the profile editing screen in Compose: an avatar picker, name, surname and country
 * inputs, a disabled email field, and save and cancel buttons. EditProfileInfo seeds the
 * validation view model's saved state from the FanUser once, collects its name, surname, country
 * and validity flows, and hands them to EditInfo for the inputs and to ButtonsEditProfile for
 * saving. Input changes flow back to InputValidationViewModel through its entered callbacks, while
 * the profile patch and the avatar upload run as coroutines in ProfileViewModel's scope. The patch
 * and avatar result states are read on each recomposition to show an error view or a generic
 * snackbar on failure.
 */
package app.profile.editprofile

import theme.defaultContentColor
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.weldaria.maker.core.ui.profile.ui.editprofile.validations.InputValidationViewModel
import com.weldaria.maker.core.ui.profile.ui.profile.patchFanMeUserCoroutine
import com.weldaria.maker.core.ui.profile.ui.profile.postFanMeAvatarCoroutine
import com.weldaria.maker.core.ui.profile.ui.profile.ProfileViewModel
import com.google.android.gms.internal.ads.yf0
import com.lfp.rac.R
import theme.buttonContentColor
import app.components2.ProfileImageDrawer
import country.CountryOptions
import app.forms.InputFormWrapper
import app.repositories.ErrorResult
import app.result.Result
import app.ui.error.ErrorView
import app.user2.FanUser
import common.components.snackbar.ShowSnackbarMessage
import profile.colors.provideColors
import profile.colors.ProfileScreen
import theme.LocalColors
import theme.LocalObjectStyle
import theme.LocalTypography
import theme.getColors
import theme.getColorsOverrides
import theme.getObjectStyle
import theme.getTypography
import kotlinx.coroutines.launch

/**
 * Save and cancel row, drawn only while visible is true; EditProfileInfo passes the validation
 * view model's validState here, so the buttons disappear whenever the form is invalid.
 */
@Composable
fun ButtonsEditProfile(
    visible: Boolean,
    name: String,
    surname: String,
    country: String,
    onCancel: () -> Unit,
    viewModel: ProfileViewModel,
    noSendDataToThirds: Boolean,
) {
    if (visible) {
        Row(
            modifier =
            Modifier
                .background(
                    getColors().background,
                ).fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
        ) {
            // The patch is launched in viewModelScope rather than a composition scope, so it keeps
            // running if this row leaves the composition; it sends the name, surname and country
            // collected by the caller plus the user's existing noSendDataToThirds flag unchanged.
            ButtonDrawer(
                onClick = {
                    viewModel.viewModelScope.launch {
                        viewModel.patchFanMeUserCoroutine(country, name, surname, noSendDataToThirds)
                    }
                },
                color = LocalColors.current.colors.primary(),
                modifier = Modifier.padding(start = 0.dp),
                text = stringResource(R.string.save_changes),
                textColor = buttonContentColor(),
            )
            // Cancel does nothing itself beyond calling onCancel, which EditProfileInfo wires to
            // its onBack.
            ButtonDrawer(
                onClick = { onCancel() },
                color = getColors().background,
                modifier = Modifier.padding(start = 8.dp),
                text = stringResource(R.string.cancel),
                textColor = getColors().text.primary,
            )
        }
    }
}

/**
 * Shared flat button for this screen: zero elevation, corners from the current object style, and
 * fixed 24 by 17 dp padding, with the fill and text colors supplied by each caller.
 */
@Composable
fun ButtonDrawer(
    onClick: () -> Unit,
    color: Color,
    modifier: Modifier,
    text: String,
    textColor: Color,
) {
    Button(
        onClick = { onClick() },
        modifier = modifier,
        shape = RoundedCornerShape(LocalObjectStyle.current.shapes.cornerRadius()),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = color),
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 17.dp),
    ) {
        Text(
            text = text,
            color = textColor,
            style = LocalTypography.current.button10,
        )
    }
}

/**
 * Read-only country dropdown; it reports a pick as a (name, id) pair through onSelected.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CustomSelectorCountry(
    countries: CountryOptions,
    value: String,
    onSelected: (String, String) -> Unit,
) {
    // Holds the last picked country as a single name to id entry; it is cleared before each put,
    // so it never has more than one entry.
    val selectedItems = remember { mutableStateMapOf<String, String>() }
    // Not keyed on value, so the open state and the picked entry survive recompositions with a new
    // value.
    val expanded = remember { mutableStateOf(false) }

    // onExpandedChange toggles instead of using the passed flag, so tapping the field opens the
    // menu when closed and closes it when open.
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { expanded.value = !expanded.value },
        modifier = Modifier.padding(bottom = 24.dp),
    ) {
        // Shows the picked country name once one exists, otherwise the value passed in. For
        // example, with value "Spain" and then a pick of France, the field shows France from then
        // on, even if value changes later.
        OutlinedTextField(
            readOnly = true,
            modifier =
            Modifier.height(height = 52.dp).fillMaxWidth(),
            value = if (selectedItems.isNotEmpty()) selectedItems.keys.first() else value,
            onValueChange = { },
            textStyle = getTypography().formInput,
            trailingIcon = {
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
            },
            colors =
            TextFieldDefaults.outlinedTextFieldColors(
                textColor = defaultContentColor(),
                backgroundColor = getColors().colors.background(),
                focusedBorderColor = getColors().borders.primary,
                unfocusedBorderColor = getColors().dimension.border(),
            ),
            shape = RoundedCornerShape(getObjectStyle().shapes.cornerRadius()),
        )

        // Each item replaces the stored pick, reports it, and closes the menu, in that order.
        ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
        ) {
            // An empty list renders an empty menu.
            countries.countries.forEach { country ->
                DropdownMenuItem(
                    onClick = {
                        selectedItems.clear()
                        selectedItems.put(country.name, country.id)
                        onSelected(country.name, country.id)
                        expanded.value = false
                    },
                ) {
                    Text(text = country.name)
                }
            }
        }
    }
}

/**
 * Outlined text field whose initial text is key; the same key is passed back as the first argument
 * of onValueChange together with the new text.
 */
@Composable
fun CustomTextField(
    key: String,
    enabled: Boolean = true,
    input: InputFormWrapper,
    onValueChange: (String, String) -> Unit,
) {
    // remember has no key, so only the key from the first composition sets the text; later keys
    // change the callback's first argument but not what is shown.
    val text = remember { mutableStateOf(TextFieldValue(key)) }
    val visualTransformation = remember { VisualTransformation.None }

    // Lays the error caption, when present, directly under the field inside a padded column.
    Column(modifier = Modifier.padding(bottom = 24.dp)) {
        // The local text state is updated after the callback, so the view model sees the edit
        // first and the field then shows exactly what was typed.
        OutlinedTextField(
            enabled = enabled,
            readOnly = false,
            modifier = Modifier.height(height = 52.dp).fillMaxWidth(),
            value = text.value,
            onValueChange = {
                onValueChange(key, it.text)
                text.value = it
            },
            textStyle = getTypography().formInput,
            shape = RoundedCornerShape(getObjectStyle().shapes.cornerRadius()),
            isError = input.errorId != null && input.errorId != -1,
            colors =
            TextFieldDefaults.outlinedTextFieldColors(
                textColor = defaultContentColor(),
                backgroundColor = if (enabled) getColors().colors.background() else getColors().dimension.backgroundColor,
                focusedBorderColor = getColors().borders.primary,
                unfocusedBorderColor = getColors().dimension.border(),
            ),
            visualTransformation = visualTransformation,
        )

        // An errorId of null or -1 both mean no error; EditProfileInfo seeds each wrapper with -1,
        // so no caption shows until validation sets a real string resource id.
        val errorId = input.errorId
        if (errorId != null && errorId != -1) {
            Text(
                modifier = Modifier.padding(start = 16.dp),
                text = stringResource(errorId),
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.caption,
            )
        }
    }
}

/**
 * Label placed above each input, 12 dp above it.
 */
@Composable
fun TextLabel(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(bottom = 12.dp),
        color = defaultContentColor(),
        style = getTypography().formLabel,
    )
}

/**
 * Avatar section: shows either a freshly picked image or the current profile image, and a button
 * that opens the system content picker.
 */
@Composable
fun EditImage(
    name: String,
    viewModel: ProfileViewModel,
) {
    // Set only by the picker callback; null until the user picks something or when the picker is
    // cancelled.
    val imageUri = remember { mutableStateOf<Uri?>(null) }
    val context = LocalContext.current
    val bitmap = remember { mutableStateOf<Bitmap?>(null) }
    // GetContent returns the chosen content uri, or null on cancel, which puts the section back to
    // showing the current avatar.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? -> imageUri.value = uri }

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier =
        Modifier
            .background(
                getColors().colors.background(),
            ).fillMaxWidth()
            .padding(top = 24.dp, bottom = 16.dp),
    ) {
        Box(contentAlignment = Alignment.Center) {
            // Runs only when a uri is present; the decode result is written into bitmap rather
            // than returned.
            imageUri.value?.let { uri ->
                // Decodes the picked image each time a new address is picked
                remember(uri) {
                    // ImageDecoder needs API 28, so older devices fall back to MediaStore's
                    // getBitmap.
                    if (Build.VERSION.SDK_INT < 28) {
                        bitmap.value = MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
                    } else {
                        val source = ImageDecoder.createSource(context.contentResolver, uri)
                        bitmap.value = ImageDecoder.decodeBitmap(source)
                    }
                }
            }
            // The let block ends with a remember that returns a non-null Job, so the elvis branch
            // below runs only when no bitmap has been decoded yet.
            bitmap.value?.let { bitmapImage ->
                // Keeps the picked bitmap in a shared static field
                yf0.g = bitmapImage
                // Picked image is cropped into a 72 dp circle.
                Image(
                    bitmap = bitmapImage.asImageBitmap(),
                    contentDescription = null,
                    modifier =
                    Modifier
                        .size(72.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop,
                )
                // Without remember, every recomposition that shows the bitmap would start another
                // avatar upload. Keyed remember launches it once for each new bitmap.
                remember(bitmapImage) {
                    // Uploads the decoded bitmap through ProfileViewModel; the outcome surfaces
                    // through postFanMeAvatarState, which EditProfileInfo reads.
                    viewModel.viewModelScope.launch(
                        block = { viewModel.postFanMeAvatarCoroutine(bitmapImage) },
                    )
                }
            } ?: provideColors(getColorsOverrides(), ProfileScreen.EDITSCREEN) {
                // Fallback avatar drawn under the edit screen color overrides, with the name
                // initial at 48 sp and the stored avatar, or an empty string when the profile or
                // its avatar is null.
                ProfileImageDrawer(name, 48.sp, viewModel.profile?.avatar ?: "")
            }
        }
        ButtonDrawer(
            onClick = { permissionLauncher.launch("image/*") },
            color = getColors().colors.background(),
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(R.string.change_image),
            textColor = getColors().text.primary,
        )
    }
}

/**
 * Form body: name, surname, country, and a disabled email field.
 */
@Composable
fun EditInfo(
    countries: CountryOptions,
    fanUser: FanUser,
    nameState: InputFormWrapper,
    surnamerState: InputFormWrapper,
    viewModel: InputValidationViewModel,
) {
    Column(
        modifier =
        Modifier
            .background(
                LocalColors.current.colors.background(),
            ).fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        // Shows the validated value once it is non-empty, falling back to the user's stored name,
        // so clearing the field makes it show the stored name again.
        TextLabel(stringResource(R.string.first_name))
        CustomTextField(
            if (nameState.value.isNotEmpty()) nameState.value else fanUser.name,
            input = nameState,
            onValueChange = viewModel::onNameEntered,
        )

        // Same fallback rule as the name field, using the surname wrapper and stored surname.
        TextLabel(stringResource(R.string.surname))
        CustomTextField(
            if (surnamerState.value.isNotEmpty()) surnamerState.value else fanUser.surname,
            input = surnamerState,
            onValueChange = viewModel::onSurnameEntered,
        )

        // The stored country is only the initial text; a pick in the dropdown replaces it on
        // screen and goes to onCountryEntered.
        TextLabel(stringResource(R.string.country))
        CustomSelectorCountry(
            countries,
            fanUser.country,
            viewModel::onCountryEntered
        )

        // Passing false disables editing, and a fresh InputFormWrapper is built on each
        // composition to supply the error state.
        TextLabel(stringResource(R.string.email_address))
        CustomTextField(
            fanUser.email,
            false,
            InputFormWrapper(),
            onValueChange = viewModel::onEmailEntered)
    }
}

/**
 * Screen entry point: wires the validation state, the profile save and avatar results, and the
 * three sections together.
 */
@Composable
fun EditProfileInfo(
    fanUser: FanUser,
    onBack: () -> Unit,
    countries: CountryOptions,
    profileViewModel: ProfileViewModel,
    viewModel: InputValidationViewModel = hiltViewModel(),
    scaffoldState: ScaffoldState,
) {
    // Lifecycle-aware collection, so these flows are only gathered while the lifecycle is at least
    // started.
    val nameState by viewModel.nameState.collectAsStateWithLifecycle()
    val surnameState by viewModel.surnameState.collectAsStateWithLifecycle()
    val countryState by viewModel.countryState.collectAsStateWithLifecycle()
    val validState by viewModel.validState.collectAsStateWithLifecycle()

    // Keyed on Unit, so the seeding runs once when this enters composition and not on later
    // recompositions; -1 marks each seeded wrapper as having no error.
    LaunchedEffect(Unit) {
        viewModel.savedStateHandle.set("name", InputFormWrapper.create(fanUser.name, -1))
        viewModel.savedStateHandle.set("surname", InputFormWrapper.create(fanUser.surname, -1))
        viewModel.savedStateHandle.set("country", InputFormWrapper.create(fanUser.country, -1))
    }

    // Read on each recomposition: a ValidationError shows ErrorView and clears credentials when
    // its snackbar is dismissed, any other failure shows the generic error snackbar, and success
    // shows nothing.
    profileViewModel.patchFanMeUserState.value.patchMeFan.let { resultState ->
        when (resultState) {
            is Result.Failure -> when (resultState.error) {
                is ErrorResult.ValidationError -> {
                    ErrorView(
                        error = resultState.error,
                        scaffoldState = scaffoldState,
                        onSnackbarDismissed = { profileViewModel.clearCredentials() },
                    )
                }
                else ->
                    ShowSnackbarMessage(
                        scaffoldState = scaffoldState,
                        message = stringResource(R.string.error_unknown_text)
                    )
            }
            is Result.Success -> {}
        }
    }

    // Same handling as the patch result, applied to the avatar upload.
    profileViewModel.postFanMeAvatarState.value.postFanMeAvatar.let { resultState ->
        when (resultState) {
            is Result.Failure -> when (resultState.error) {
                is ErrorResult.ValidationError -> {
                    ErrorView(
                        error = resultState.error,
                        scaffoldState = scaffoldState,
                        onSnackbarDismissed = { profileViewModel.clearCredentials() },
                    )
                }
                else ->
                    ShowSnackbarMessage(
                        scaffoldState = scaffoldState,
                        message = stringResource(R.string.error_unknown_text),
                    )
            }
            is Result.Success -> {}
        }
    }

    // Avatar, form, spacer and buttons are stacked top-down in this order.
    Column(verticalArrangement = Arrangement.Top) {
        // Passes only the first character of the name, for example M for Maria, and an empty
        // string when the name is empty so that indexing never fails.
        EditImage(
            name = if (fanUser.name.isEmpty()) "" else fanUser.name[0].toString(),
            profileViewModel,
        )
        EditInfo(countries, fanUser, nameState, surnameState, viewModel)
        Spacer(modifier = Modifier.padding(top = 6.dp))
        // Save is shown only while validState is true; cancel leaves through onBack.
        ButtonsEditProfile(
            validState,
            name = nameState.value,
            surname = surnameState.value,
            country = countryState.value,
            onBack,
            profileViewModel,
            fanUser.noSendDataToThirds,
        )
    }
}
