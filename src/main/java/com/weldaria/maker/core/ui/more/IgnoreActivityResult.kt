package com.weldaria.maker.core.ui.more

import androidx.activity.result.ActivityResult

/**
 * Shared callback for activity launchers whose result is not used.
 */
internal object IgnoreActivityResult : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // Ignore the result in here.
    }
}
