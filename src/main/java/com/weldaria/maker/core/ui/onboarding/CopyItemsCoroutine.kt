/*
 * Appends the given interests after the destination's existing entries, without removing
 * duplicates.
 */
package com.weldaria.maker.core.ui.onboarding

import app.onboarding3.Interest

internal fun copyItemsCoroutine(destination: MutableList<Interest>, items: Collection<Interest>) {
    destination.addAll(items)
}
