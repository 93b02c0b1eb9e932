package app.ralrivel.model

/** The id a new wallet pass was stored under. */
data class NewRalriVelResult(val id: String)
