package app.home.style

/**
 * Agrupa los colores de todos los tipos de `card` del tema.
 *
 * @property gallery Colores del `gallery`,
 * utilizados por cards de galería.
 * @property match Colores del `match`,
 * utilizados por cards de partidos.
 * @property news Colores del `news`,
 * utilizados por cards de noticias.
 * @property player Colores del `player`,
 * utilizados por cards individuales de jugadores.
 * @property playerList Colores del `playerList`,
 * utilizados por las cards de listas de jugadores.
 * @property store Colores del `store`,
 * utilizados por cards de tienda.
 * @property video Colores del `video`,
 * utilizados por cards de video.
 */
public data class Cards(
    val gallery: Gallery?,
    val match: MatchColors?,
    val news: NewsColors?,
    val player: PlayerColors?,
    val playerList: PlayerListColors?,
    val store: StoreColors?,
    val video: VideoColors?,
)
