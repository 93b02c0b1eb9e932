package com.weldaria.maker.common.news.ui.detail

import app.analytics.AnalyticsTracker
import app.analytics.ScreenRouteResolver
import app.config.Screen
import app.news.News

/**
 * Sends the slug route, resolved from the article id with an empty second argument, and null
 * extras.
 */
internal fun sendSlug(telemetry: AnalyticsTracker, news: News) {
    telemetry.trackEvent(
        ScreenRouteResolver(Screen.NEWS_SLUG).resolve(news.id, ""), null
    )
}
