/*
 * Wraps a no-argument lambda in a class type that runs it unchanged when invoked.
 */
package com.weldaria.maker.core.ui.search

class SearchActionWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
