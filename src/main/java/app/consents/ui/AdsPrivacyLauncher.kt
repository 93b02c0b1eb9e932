/*
 * When invoked, launches a coroutine in the given scope that hides the bottom sheet and then opens
 * the system ads privacy settings screen.
 */
package app.consents.ui

import android.content.Context
import android.content.Intent
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AdsPrivacyLauncher(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val context: Context
): () -> Unit
{
    override fun invoke() {
        scope.launch {
            // hide() suspends until the sheet has finished hiding, so the activity starts only
            // after that.
            sheetState.hide()
            // Opens the system ads privacy settings once the sheet is hidden
            context.startActivity(
                Intent("com.google.android.gms.settings.ADS_PRIVACY")
            )
        }
    }
}
