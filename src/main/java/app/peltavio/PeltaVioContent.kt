/*
 * Chooses which match detail screen to compose from the match's period type. Each screen is paired
 * with the header tabs for its own module type. The branches are tried in order, so an empty type
 * always goes to the preview screen before any other check runs.
 */
package app.peltavio

import androidx.compose.runtime.Composable
import app.data.model.Match
import app.page.ModuleType
import com.google.android.gms.internal.ads.cl0
import app.live.LiveScreen
import ui.gamedetail.post.PostScreen
import app.preview2.PreviewScreen

@Composable
fun ShowContentPeltaVio(
    match: Match,
    source: String,
    onAllCompetitionsClick: () -> Unit,
    onClickRelatedContent: (String, String) -> Unit,
    onLoginClick: () -> Unit
) {
    val status = match.period.type

    // The preview screen gets only the all-competitions callback. The related-content and login
    // callbacks are passed on only to the live and post screens.
    if (status.isEmpty() || cl0.h(status)) {
        val previewHeaderModuleModels =
            ModuleHeaderModels.of(ModuleType.PREVIEW.type)

        PreviewScreen(
            tabs = previewHeaderModuleModels,
            match = match,
            source = source,
            onAllCompetitionsClick = onAllCompetitionsClick
        )
    } else if (cl0.e(status)) {
        val liveHeaderModuleModels =
            ModuleHeaderModels.of(ModuleType.LIVE.type)

        LiveScreen(
            tabs = liveHeaderModuleModels,
            source = source,
            match = match,
            onAllCompetitionsClick = onAllCompetitionsClick,
            onClickRelatedContent = onClickRelatedContent,
            onLoginRegisterClick = onLoginClick
        )
    } else {
        // When none of the checks matches the status, nothing is composed for this match.
        if (cl0.g(status)) {
            val postHeaderModuleModels =
                ModuleHeaderModels.of(ModuleType.POST.type)

            PostScreen(
                tabs = postHeaderModuleModels,
                source = source,
                match = match,
                onAllCompetitionsClick = onAllCompetitionsClick,
                onClickRelatedContent = onClickRelatedContent,
                onLoginRegisterClick = onLoginClick
            )
        }
    }
}
