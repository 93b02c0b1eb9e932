/*
 * Wraps a reload of the interests as a no-argument callback, used by the error view's retry
 * button.
 */
package com.weldaria.maker.core.ui.favourites

import android.content.Context

internal class RetryLoadInterestsAction(
    private val model: SettingInterestsViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        model.getInterestsStatic(context)
    }
}
