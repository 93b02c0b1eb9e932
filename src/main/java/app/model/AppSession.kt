/*
 * Mutable session holder in which only config must be supplied. Because this is a data class with
 * var fields, equality and hashCode change whenever a field is reassigned.
 */
package app.model

import app.config2.Config
import app.products.SessionData
import app.user2.AuthInfo
import app.user2.FanUser
import app.user2.GuestUser
import com.google.android.recaptcha.RecaptchaClient

data class AppSession(
    var config: Config,
    var guest: GuestUser? = null,
    var fan: FanUser? = null,
    var auth: AuthInfo? = null,
    var recaptchaClient: RecaptchaClient? = null,
    var products: SessionData? = null,
    var isoCode: String = ""
)
