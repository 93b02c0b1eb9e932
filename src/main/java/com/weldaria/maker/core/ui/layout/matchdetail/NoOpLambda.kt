package com.weldaria.maker.core.ui.layout.matchdetail

import app.data.model.Match

/**
 * One shared instance, so every caller passes the same callback object.
 */
object NoOpLambda : (Match) -> Unit {
    // Ignores the match; used where a callback is required but nothing should happen.
    override fun invoke(match: Match) {}
}
