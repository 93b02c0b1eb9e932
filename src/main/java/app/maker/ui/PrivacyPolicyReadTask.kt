package app.maker.ui

import com.weldaria.maker.core.ui.MakerAppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.logging.ErrorLogger
import app.result.Result

/**
 * Checks whether the privacy policy was read and calls back when done
 */
class PrivacyPolicyReadTask(
    private val viewModel: MakerAppViewModel,
    private val onDone: () -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Both loads save into the one stored guest (read, change, write), so the second starts
        // once the first is done: run together, one write lost the other's field.
        val identitiesJob = scope.async { IdentitiesLoader(viewModel)() }
        val userCreatedJob = scope.async { identitiesJob.await(); UserCreatedLoader(viewModel)() }

        // On empty identities the user-created result is never awaited; that job still runs in
        // scope.
        if (identitiesJob.await().isEmpty()) {
            viewModel.isPrivacyPolicyRead = false
        } else if (userCreatedJob.await().isNotEmpty()) {
            viewModel.registerAppUseCase()
        } else {
            viewModel.isPrivacyPolicyRead = false
        }

        ErrorLogger.logger.log("UUID: ${viewModel.session.guest?.uuid}")

        // onDone runs on success and failure alike; failure counts as unread.
        when (val result = viewModel.getShowPrivacyPolicy()) {
            is Result.Success -> {
                viewModel.privacyPolicyRead = result.value == true
                onDone()
            }
            is Result.Failure -> {
                val error = result.error
                viewModel.privacyPolicyRead = false
                onDone()
            }
        }
    }

}
