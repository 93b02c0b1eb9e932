/*
 * Loads remote config into remoteConfigState, marking it as loading first and then publishing
 * success or failure. When the session config enables useDsp, success is published only from the
 * callback of PrivacyPolicyReadTask, launched in viewModelScope. The state therefore stays loading
 * until that task calls back.
 */
package com.weldaria.maker.core.ui

import androidx.lifecycle.viewModelScope
import com.weldaria.maker.core.ui.MakerAppViewModel.RemoteConfigUiState
import kotlinx.coroutines.launch
import app.result.Result
import app.maker.ui.PrivacyPolicyReadTask

class GetRemoteConfigCoroutine(val viewModel: MakerAppViewModel){
    suspend operator fun invoke(){
        viewModel.remoteConfigState.value=RemoteConfigUiState(
            loading = true)
        when (val result = viewModel.getRemoteConfigUseCase()) {
            is Result.Success -> {
                val appConfigModel = result.value
                // Without useDsp, the config is published at once in this coroutine.
                if (viewModel.session.config.useDsp) {
                    viewModel.viewModelScope.launch {
                        PrivacyPolicyReadTask(viewModel){
                            viewModel.remoteConfigState.value= RemoteConfigUiState(
                                loading = false,
                                config = Result.Success(appConfigModel)
                            )
                        }(this)
                    }
                } else
                    viewModel.remoteConfigState.value= RemoteConfigUiState(
                        loading = false,
                        config = Result.Success(appConfigModel)
                    )
            }
            is Result.Failure -> {
                val errorResult = result.value
                // A failure keeps the error in config and clears loading.
                viewModel.remoteConfigState.value= RemoteConfigUiState(
                    loading = false,
                    config = Result.Failure(errorResult)
                )
            }
        }
    }
}
