package app.products

import app.model.Language

/**
 * The app product of the tenant as the master API describes it: its keys for tag manager, ads,
 * the fan platform, the data layer and reCAPTCHA, the wallet partner and its languages.
 */
data class SessionData(
    val id: String,
    val name: String,
    val subscription: String,
    val gtm: String,
    val gam360: String,
    val dspWebId: String,
    val datalayerId: String,
    val recaptcha: String,
    val walletPartner: Boolean,
    val walletPartnerMethod: String,
    val languages: List<Language>,
    val draftLanguages: List<Language>
)
