/*
 * Returns the local guest's language, or "es" when the guest or its language is null.
 */
package app.maker.ui

import com.weldaria.maker.core.ui.MakerAppViewModel

suspend fun selectedLanguage(model: MakerAppViewModel): String {
    return model.getLocalGuestUseCase()?.language ?: "es"
}
