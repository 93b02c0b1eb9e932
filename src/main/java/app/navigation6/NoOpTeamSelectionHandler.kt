package app.navigation6

/** `{ _, _ -> }` — no-op team selection callback */
internal object NoOpTeamSelectionHandler : Function2<String, String, Unit> {
    /**
     * Both the team id and the name are ignored; one shared instance serves every caller.
     */
    override fun invoke(teamId: String, teamName: String) = Unit
}
