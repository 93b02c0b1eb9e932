package football.app.players

/**
 * Each card variant carries a fixed string key.
 */
enum class BelvoTixListCard(val key: String) {
    A("football-app-competition-players-list-card-a"),
    B("football-app-competition-players-list-card-b"),
}
