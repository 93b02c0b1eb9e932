/*
 * Enumerates three analytics providers as plain constants without attached values.
 */
package app.config

enum class AnalyticsProvider {
    FIREBASE,
    TEALIUM,
    APPCENTER
}
