// Stand-in for the club's backend, which is not served: the football service (MsFootballApi).
package backend

fun Router.footballRoutes(store: Store) {
}
