/*
 * Groups the nullable colors of the profile screen by section: guest view, fan view, the log-out
 * and delete buttons, and the log-out dialog.
 */
package profile.colors

import androidx.compose.ui.graphics.Color

/**
 * Guest fields cover the back icon, header text, log-in button and rows. Fan fields cover the info
 * block and rows. A null entry carries no color, since the class picks no defaults.
 */
data class ModuleStyleProfile(

    val backIconButtonColorGuest: Color?,
    val overImageHeaderTextColorGuest: Color?,

    val backgroundBoxButtonLogInColorGuest: Color?,
    val backgroundButtonLogInColorGuest: Color?,
    val textButtonLogInColorGuest: Color?,

    val rowBackgroundColorGuest: Color?,
    val rowTextColorGuest: Color?,
    val rowArrowColorGuest: Color?,

    //Fan
    val backgroundInfoProfileColorFan: Color?,
    val infoNameTextColorFan: Color?,
    val infoEmailTextColorFan: Color?,

    val rowBackgroundColorFan: Color?,
    val rowTextColorFan: Color?,
    val rowArrowColorFan: Color?,

    val backgroundLogOutColor: Color?,
    val textLogOutColor: Color?,
    val backgroundDeleteButtonColor: Color?,
    val textDeleteButtonColor: Color?,

    // Diálogo
    val backgroundDialogLogOutColor: Color?,
    val titleDialogColor: Color?,
    val textContentDialogColor: Color?,
    val textButtonDialogConfirmColor: Color?,
    val textButtonDialogDismissColor: Color?,

    )
