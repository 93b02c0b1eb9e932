/*
 * Holds the state for the RalriVel screens. There is one Compose MutableState per operation
 * result, and StateFlows carry the loading, downloading, text, pending and delete-dialog flags.
 * editRalriVel and deleteRalriVel start a coroutine class in viewModelScope; that class gets this
 * view model and writes results back into these holders. downloadRalriVel instead runs in the
 * caller's coroutine. The use cases and most backing flows are internal so those classes can reach
 * them.
 */
package com.weldaria.maker.ui.ralrivel.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ralrivel.model.DeleteRalriVelResult
import app.ralrivel.model.RalriVelLink
import app.ralrivel.model.NewRalriVelResult
import app.ralrivel.usecase.DeleteRalriVelUseCase
import app.ralrivel.usecase.RalriVelDependencies
import app.ralrivel.usecase.DownloadRalriVelUseCase
import app.ralrivel.usecase.EditRalriVelUseCase
import app.ralrivel.usecase.GetRalriVelByIdUseCase
import app.ralrivel.usecase.NewRalriVelUseCase
import app.model.AppSession
import app.profile.DeleteDruidRefreshTokenUseCase
import app.profile.LogoutUseCase
import app.repositories.ErrorResult
import app.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RalriVelViewModel(
    internal val session: AppSession,
    internal val getRalriVelUseCase: RalriVelDependencies,
    internal val getRalriVelByIdUseCase: GetRalriVelByIdUseCase,
    internal val newRalriVelUseCase: NewRalriVelUseCase,
    internal val deleteRalriVelUseCase: DeleteRalriVelUseCase,
    internal val editRalriVelUseCase: EditRalriVelUseCase,
    internal val downloadRalriVelUseCase: DownloadRalriVelUseCase,
    internal val deleteDruidRefreshTokenUseCase: DeleteDruidRefreshTokenUseCase,
    internal val logoutUseCase: LogoutUseCase
) : ViewModel() {

    /**
     * Read once when the view model is built. Empty when the session has no products; the
     * pass-number field takes its label from this wallet partner method.
     */
    val userName = mutableStateOf(session.products?.walletPartnerMethod ?: "")
    /**
     * Screen-wide error flag; the default means no error, paired with an UnknownError type.
     */
    val errorState = mutableStateOf(UiErrorPagedState())
    val ralriVelState: MutableState<RalriVelViewModel.UiRalriVelState> = mutableStateOf(UiRalriVelState())
    val newRalriVelState: MutableState<RalriVelViewModel.UiNewRalriVelState> = mutableStateOf(UiNewRalriVelState())
    val deleteRalriVelState: MutableState<RalriVelViewModel.UiDeleteRalriVelState> = mutableStateOf(UiDeleteRalriVelState())
    val editRalriVelState: MutableState<RalriVelViewModel.UiEditRalriVelState> = mutableStateOf(UiEditRalriVelState())
    val downloadRalriVelState: MutableState<RalriVelViewModel.UiDownloadRalriVelState> = mutableStateOf(UiDownloadRalriVelState())
    val clearCredentialsState: MutableState<UiClearCredentialsState> = mutableStateOf(UiClearCredentialsState())

    /**
     * Mutable flows are exposed read-only; the screens of this package write them directly.
     */
    private val loadingFlow = MutableStateFlow(false)
    val loading = loadingFlow.asStateFlow()

    /**
     * Unlike loadingFlow, which is private, this backing flow and the ones below are internal, so
     * coroutine classes in the module can set them.
     */
    internal val downloadingFlow = MutableStateFlow(false)
    val downloading = downloadingFlow.asStateFlow()

    internal val textFlow = MutableStateFlow("")
    val text = textFlow.asStateFlow()

    internal val pendingFlow = MutableStateFlow(false)
    val pending = pendingFlow.asStateFlow()

    /** Whether the delete confirmation is shown; the dialog reads it through pendingDeleteState. */
    internal val dialogVisible = MutableStateFlow(false)
    val pendingDeleteState = dialogVisible.asStateFlow()

    fun newRalriVel(name: String, number: String, pin: String, documentNumber: String) {
        viewModelScope.launch { CreateRalriVelCoroutine(this@RalriVelViewModel, name, number, pin, documentNumber) }
    }

    fun editRalriVel(id: String, name: String, number: String, pin: String, documentNumber: String) {
        // The coroutine object is built and invoked inside the launched block, so this returns at
        // once. The outcome shows up only in the holders that EditRalriVelCoroutine writes.
        viewModelScope.launch { EditRalriVelCoroutine(this@RalriVelViewModel, id, name, number, pin, documentNumber)() }
    }

    fun deleteRalriVel(id: String) {
        viewModelScope.launch { DeleteRalriVelCoroutine(this@RalriVelViewModel, id)() }
    }

    /**
     * Unlike the other actions, this suspends until DownloadRalriVelCoroutine finishes and returns
     * its value. It runs in the caller's scope, so it is cancelled with that scope and not with
     * viewModelScope.
     */
    suspend fun downloadRalriVel(id: String) = DownloadRalriVelCoroutine(this, id)()

    /**
     * Same shape as the digital magazine UiState: a flag plus the ErrorResult that caused it.
     */
    data class UiErrorPagedState(
        val error: Boolean = false,
        val errorType: ErrorResult = ErrorResult.UnknownError("Unknown")
    )

    /**
     * The loaded RalriVel data is typed as DeleteRalriVelResult; loading marks a fetch in
     * progress.
     */
    data class UiRalriVelState(
        val loading: Boolean = false,
        val ralriVel: Result<ErrorResult, DeleteRalriVelResult?> = Result.Success(
            null
        )
    )

    /**
     * Payloads here are nullable so that Success(null) can be the initial value before any call. A
     * screen must tell this apart from a real success.
     */
    data class UiClearCredentialsState(val clearCredentials: Result<ErrorResult, Unit?> = Result.Success(null))

    data class UiNewRalriVelState(val newRalriVel: Result<ErrorResult, NewRalriVelResult?> = Result.Success(null))

    data class UiDeleteRalriVelState(val deleteRalriVel: Result<ErrorResult, Any?> = Result.Success(null))

    data class UiEditRalriVelState(val editRalriVel: Result<ErrorResult, Boolean?> = Result.Success(null))

    /**
     * Carries its own loading flag, separate from the downloading flow, so both can be checked.
     */
    data class UiDownloadRalriVelState(
        val loading: Boolean = false,
        val downloadRalriVel: Result<ErrorResult, RalriVelLink?> = Result.Success(null)
    )

}
