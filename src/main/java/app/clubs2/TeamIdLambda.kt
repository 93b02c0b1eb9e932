/*
 * Function object that forwards each team id to the wrapped click callback.
 */
package app.clubs2

class TeamIdLambda(private val onTeamClick: (String) -> Unit) :
    Function1<String, Unit> {
    override fun invoke(teamId: String) {
        onTeamClick(teamId)
    }
}
