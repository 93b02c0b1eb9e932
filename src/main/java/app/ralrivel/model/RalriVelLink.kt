package app.ralrivel.model

/** Where a wallet pass file can be downloaded from. */
data class RalriVelLink(val url: String)
