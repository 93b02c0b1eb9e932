/*
 * Builds a Compose sign-in screen: a gradient background, a cropped banner image and a scrolling
 * card with email and password fields, a submit button and two text links. On every recomposition
 * the drawer reads four result states from the view model (auth token, account exists, user, clear
 * credentials) and reacts to them. Failures send login telemetry with false and then show either
 * an inline form error or a snackbar, a non-null user sends success telemetry and calls
 * onClickLogIn, and a completed credential clear can navigate back. The field composables get
 * CredentialField objects collected from the view model and write edits back into them through
 * onValueChange. Submitting runs local checks first, and only if they pass does it mark loading
 * and launch GetUserAuthTokenCoroutine in the view model's scope.
 */
package com.weldaria.maker.core.ui.sportsalliance.signin

import app.analytics.AnalyticsTracker
import android.util.Patterns
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.signin.buttonLabel
import auth.model.AuthErrorType
import auth.model.AuthScreenType
import com.weldaria.maker.repositories.remote.dto.sportsalliance.UserAuthTokenRequestSportsAllianceDto
import theme.Theme
import com.lfp.rac.R
import app.components.CustomOutlinedTextField
import app.components.CustomTextLink
import kotlinx.coroutines.launch
import app.ui.error.ShowLogoutSnackbar
import app.repositories.ErrorResult
import app.result.Result
import common.components.snackbar.SnackbarType
import common.components.snackbar.ShowSnackbarMessage
import java.util.Locale

/**
 * Renders the email label, the text field and, when the field has an error, a message under it.
 * The keyboard's Next action moves focus down, toward the password field that the drawer places
 * below this one.
 */
@Composable
fun Email(
    emailState: SignInSportsAllianceViewModel.CredentialField,
    focusManager: FocusManager,
    onValueChange: (String) -> Unit,
) {
    FieldTitle(stringResource(R.string.email))
    Spacer(Modifier.height(10.dp))
    CustomOutlinedTextField(
        textValue = emailState.text,
        textPlaceholder = stringResource(R.string.email),
        onValueChange = onValueChange,
        keyboardType = KeyboardType.Email,
        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
        imeAction = ImeAction.Next,
        errorMessage = emailState.error,
    )
    // Only whether the error is null matters here: the text shown is always login_required_fields,
    // whatever text emailState.error holds, while that error text itself goes to the text field as
    // errorMessage.
    if (emailState.error != null) {
        ErrorField(stringResource(R.string.login_required_fields))
    }
}

/**
 * Adds a 10 dp gap, then the message in a fixed red, limited to two lines and ellipsized past
 * that.
 */
@Composable
fun ErrorField(message: String) {
    Spacer(Modifier.height(10.dp))
    Text(
        text = message,
        color = Color(0xFFB94A48),
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = Theme.typography.caption
    )
}

/**
 * Shows a banner with a title and an invalid-fields message. Tapping the close area calls
 * onDismissFormError(false), and the drawer stores that value in its form error flag, which hides
 * the banner again.
 */
@Composable
fun ErrorFormView(onDismissFormError: (Boolean) -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFEFDFDF), RoundedCornerShape(4.dp))
    ) {
        // The 0.9 and 0.1 weights split the row's width between the text column and the close
        // icon, so long messages wrap instead of pushing the icon off the card.
        Row(modifier = Modifier.padding(8.dp)) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp)
                    .weight(0.9f),
                verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.Top),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.error_unknown_title),
                    color = Color(0xFFAC514C),
                    maxLines = 1,
                    style = Theme.typography.title
                )
                Text(
                    text = stringResource(R.string.login_invalid_fields),
                    color = Color(0xFFAC514C),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = Theme.typography.body
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.1f)
                    .clickable { onDismissFormError(false) },
                contentAlignment = Alignment.TopEnd,
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "close_icon_error",
                    tint = Color(0xFFAC514C)
                )
            }
        }
    }
}

@Composable
fun FieldTitle(text: String) {
    // Single-line, ellipsized field label in a muted colour, shared by both credential fields.
    Text(
        text = text,
        color = Color(0xFFC9C5CE),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = Theme.typography.label
    )
}

/**
 * Same layout as Email, plus a trailing icon that toggles whether the password is shown. The
 * visibility flag picks both the icon and the visual transformation, so the two always agree. The
 * keyboard's Done action clears focus instead of moving it.
 */
@Composable
fun Password(
    passwordState: SignInSportsAllianceViewModel.CredentialField,
    focusManager: FocusManager,
    onValueChange: (String) -> Unit,
) {
    // Local to this composable and remembered across recompositions; it starts false, so the
    // password is masked, and it resets to false whenever Password leaves the composition.
    val passwordVisible = remember { mutableStateOf(false) }
    FieldTitle(stringResource(R.string.password))
    Spacer(Modifier.height(10.dp))
    CustomOutlinedTextField(
        textValue = passwordState.text,
        textPlaceholder = stringResource(R.string.password),
        onValueChange = onValueChange,
        trailingIcon = {
            IconButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
                Icon(
                    imageVector = if (passwordVisible.value) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                    contentDescription = null
                )
            }
        },
        keyboardType = KeyboardType.Password,
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        imeAction = ImeAction.Done,
        visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
        errorMessage = passwordState.error,
    )
    // As in Email, only null versus non-null counts, and the shown text is always
    // login_required_fields.
    if (passwordState.error != null) {
        ErrorField(stringResource(R.string.login_required_fields))
    }
}

/**
 * Hosts the whole sign-in flow described above. onBack is called only after a credential clear
 * that followed a validation error, onClickLogIn after a successful user load, and
 * onTextLinkWebView with FORGOT_PASSWORD or REGISTER from the two links.
 */
@Composable
fun SignInSportsAllianceDrawer(
    telemetry: AnalyticsTracker,
    scaffoldState: ScaffoldState,
    viewModel: SignInSportsAllianceViewModel,
    onBack: () -> Unit,
    onClickLogIn: () -> Unit,
    onTextLinkWebView: (AuthScreenType) -> Unit,
) {
    // collectAsState keeps the latest CredentialField from each flow, and the onValueChange
    // lambdas below then mutate that same object's text and run its validate().
    val emailFieldState: SignInSportsAllianceViewModel.CredentialField by viewModel.emailState.collectAsState()
    val passwordFieldState: SignInSportsAllianceViewModel.CredentialField by viewModel.passwordState.collectAsState()
    // containsFormError decides whether ErrorFormView is shown. containsLogoutError records that a
    // validation error started a logout, so that a later successful clear goes back.
    val containsFormError = remember { mutableStateOf(false) }
    val containsLogoutError = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current

    // Read straight from the view model on each recomposition; a Success here needs no UI
    // reaction, because the user result below drives the next step.
    when (val authTokenResult = viewModel.getAuthTokenState().userAuthToken) {
        is Result.Success -> Unit
        is Result.Failure -> {
            // LaunchedEffect(Unit) runs once while this branch stays in the composition, so
            // recomposing does not resend telemetry. If the branch leaves and comes back, it runs
            // again.
            LaunchedEffect(Unit) { viewModel.sendLoginTelemetry(telemetry, viewModel.getAuthInfo(), false) }
            // Lowercased with Locale.ROOT so the result does not depend on the device language;
            // the checks below are substring matches, so extra text around the error type still
            // matches.
            val errorMessage = authTokenResult.error.message.lowercase(Locale.ROOT)
            // Invalid credentials or an unknown user are shown as the inline form error on the
            // card. Every other failure goes to a snackbar instead.
            if (errorMessage.contains(AuthErrorType.USER_CREDENTIALS_INVALID.getType()) || errorMessage.contains(
                    AuthErrorType.USER_COULD_NOT_BE_FOUND.getType())) {
                // The flag is set from an effect, after composition, instead of being written
                // during composition on every pass.
                LaunchedEffect(Unit) {
                    containsFormError.value = true
                }
            } else {
                // Only an unconfirmed email gets its own message; any other unmatched error falls
                // back to the generic first-attempt text.
                val snackMessage = if (errorMessage.contains(AuthErrorType.USER_EMAIL_NOT_CONFIRMED.getType())) {
                    stringResource(R.string.error_email_confirm)
                } else {
                    stringResource(R.string.login_error_empty_text_first_attempt)
                }
                ShowSnackbarMessage(scaffoldState,
                    message = snackMessage,
                    actionLabel = SnackbarType.ERROR.key
                )
            }
        }
    }

    when (val accountExistsResult = viewModel.getAccountExistsState().userAccountExists) {
        is Result.Success -> Unit
        is Result.Failure -> {
            // Only ValidationError causes a reaction. It flags the logout and shows the logout
            // snackbar with clearCredentials as its callback, and every other error type only
            // sends the false telemetry.
            val errorType = accountExistsResult.error
            LaunchedEffect(Unit) { viewModel.sendLoginTelemetry(telemetry, viewModel.getAuthInfo(), false) }
            when (errorType) {
                is ErrorResult.ValidationError -> {
                    containsLogoutError.value = true
                    ShowLogoutSnackbar(stringResource(R.string.logout_by_retry_info), scaffoldState, viewModel::clearCredentials)
                }
                else -> {
                }
            }
        }
    }

    // A Success with a null value does nothing. A non-null user sends success telemetry first and
    // then calls onClickLogIn, both inside the same effect, so that order holds.
    when (val userResult = viewModel.getUserState().user) {
        is Result.Success -> {
            userResult.value?.let {
                LaunchedEffect(Unit) {
                    viewModel.sendLoginTelemetry(telemetry, viewModel.getAuthInfo(), true)
                    onClickLogIn()
                }
            }
        }
        is Result.Failure -> {
            // Handled the same way as the account-exists failure: false telemetry, and for
            // ValidationError only, the logout flag and snackbar.
            val errorType = userResult.error
            LaunchedEffect(Unit) { viewModel.sendLoginTelemetry(telemetry, viewModel.getAuthInfo(), false) }
            when (errorType) {
                is ErrorResult.ValidationError -> {
                    containsLogoutError.value = true
                    ShowLogoutSnackbar(stringResource(R.string.logout_by_retry_info), scaffoldState, viewModel::clearCredentials)
                }
                else -> {
                }
            }
        }
    }

    // A completed clear sends false telemetry and goes back only if containsLogoutError was set by
    // one of the validation branches above. The flag is read when the effect runs, not when this
    // branch is composed.
    when (val clearResult = viewModel.getClearCredentialsState().clearCredentials) {
        is Result.Success -> {
            clearResult.value?.let {
                LaunchedEffect(Unit) {
                    viewModel.sendLoginTelemetry(telemetry, viewModel.getAuthInfo(), false)
                    if (containsLogoutError.value) {
                        onBack()
                    }
                }
            }
        }
        is Result.Failure -> {
            // A failed clear only shows the generic error snackbar; no flag is changed and there
            // is no navigation.
            ShowSnackbarMessage(scaffoldState,
                message = stringResource(R.string.login_error_empty_text_first_attempt),
                onDismissed = {}
            )
        }
    }

    // Background gradient
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    colors = listOf(Color(0xFF1E3644), Color(0xFF191D34))
                )
            )
    )

    // Banner
    Box(
        modifier = Modifier
            .height(277.dp)
            .fillMaxWidth()
    ) {
        // Crop fills the 277 dp-high banner box and trims any overflow instead of letterboxing the
        // image.
        Image(
            painter = painterResource(id = R.drawable.placeholder_login_sa),
            contentDescription = "placeholder_login_sa",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
    }

    // Main content
    Column(
        Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState(0)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Login card
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 168.dp, end = 16.dp, bottom = 24.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color(0xFF16002B))
        ) {
            // Inner padding of the login card: 24 dp at the sides, 40 dp at the top and 16 dp at
            // the bottom.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 40.dp, end = 24.dp, bottom = 16.dp),
            ) {
                // Welcome message
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    Text(
                        text = stringResource(R.string.login_message),
                        color = Color.White,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = Theme.typography.body10
                    )
                }

                // Error form, shown after a failed validation
                if (containsFormError.value) {
                    // Shown while containsFormError is true, set either by a failed local check on
                    // submit or by a credentials or unknown-user error from the auth token result.
                    Column(
                        modifier = Modifier.padding(
                            vertical = 8.dp
                        )
                    ) {
                        ErrorFormView(onDismissFormError = { containsFormError.value = it })
                    }
                }

                // Holds both fields, the submit button and the links, so they scroll together with
                // the card.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp)
                ) {
                    // Email field
                    Email(
                        emailState = emailFieldState,
                        focusManager = focusManager,
                        onValueChange = { email ->
                            emailFieldState.text = email
                            emailFieldState.validate()
                        }
                    )

                    Spacer(Modifier.height(24.dp))

                    // Password field
                    Password(
                        passwordState = passwordFieldState,
                        focusManager = focusManager,
                        onValueChange = { password ->
                            passwordFieldState.text = password
                            passwordFieldState.validate()
                        }
                    )

                    Spacer(Modifier.height(32.dp))

                    // Submit button
                    Button(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        shape = RoundedCornerShape(2.dp),
                        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color(0xFF3DF4B4),
                            contentColor = Color(0xFF16002B),
                        ),
                        onClick = {
                            val emailText = emailFieldState.text
                            val passwordText = passwordFieldState.text
                            // Email: well-formed, 8 to 500 characters; password: 8 to 150 characters
                            if (emailText.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(emailText).matches() && emailText.length in 8..500 && passwordText.isNotEmpty() && passwordText.length in 8..150) {
                                // Reached only when all checks pass, so any banner left over from
                                // an earlier failed attempt is hidden before the request starts.
                                containsFormError.value = false
                                // Built from the same field texts that were just checked, with the
                                // email sent as the username.
                                val authRequest = UserAuthTokenRequestSportsAllianceDto(
                                    username = emailFieldState.text,
                                    password = passwordFieldState.text,
                                )
                                // Loading is marked before the request is launched, so it is
                                // already set by the time the coroutine starts.
                                viewModel.setLoading(SignInSportsAllianceViewModel.LoadingState(true))
                                // Runs in viewModelScope, so the request is tied to the view
                                // model's lifetime, not to this composable's. Its outcome comes
                                // back through the result states read at the top of the drawer.
                                viewModel.viewModelScope.launch { GetUserAuthTokenCoroutine(viewModel, authRequest).invoke() }
                            } else {
                                containsFormError.value = true
                            }
                        }
                    ) {
                        buttonLabel()
                    }

                    Spacer(Modifier.height(32.dp))

                    // Forgot password link
                    CustomTextLink(text = stringResource(R.string.remember_password), destinationUrl = AuthScreenType.FORGOT_PASSWORD, onTextLinkWebView = onTextLinkWebView)

                    // Keeps a 10 dp gap between the forgot-password link and the register link.
                    Spacer(Modifier.height(10.dp))

                    // Register link
                    CustomTextLink(text = stringResource(R.string.register), destinationUrl = AuthScreenType.REGISTER, onTextLinkWebView = { onTextLinkWebView(it) })
                }
            }
        }
    }
}
