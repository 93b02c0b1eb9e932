package profile.model

/**
 * The fan platform's pages for editing the account, signing out and unsubscribing.
 */
data class AccountsUrls(
    val editUrl: String,
    val logoutUrl: String,
    val unsubscribeUrl: String
)
