/*
 * Converts search DTOs into the app's search models, and also holds helpers for channel
 * cancellation, blocking channel sends, HTML paragraph flattening and placeholder formatting, plus
 * a cookie jar that keeps nothing. toSearchResult hands each of the four DTO sections to its
 * per-item mapper. Every mapper fills missing fields with empty strings, false or empty models.
 * The object has no state, so its functions can be called in any order.
 */
package app.search.mapper

import com.bumptech.glide.manager.g_2
import com.weldaria.maker.repositories.remote.dto.search.SearchDto
import com.weldaria.maker.repositories.remote.dto.search.galleries.GalleriesSearchDto
import com.weldaria.maker.repositories.remote.dto.search.news.NewsSearchDto
import com.weldaria.maker.repositories.remote.dto.search.players.PlayersSearchDto
import com.weldaria.maker.repositories.remote.dto.search.videos.VideosSearchDto
import app.data.DtoMapper.toCategoryModel
import app.ui.model.MatchCardItem
import java.util.concurrent.CancellationException
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.trySendBlocking
import app.model.Category
import app.model.Image
import app.model.ImageMetadata
import match.PlayerStatsRow
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import players.Player2
import data.search.SearchItemList
import data.search.Search
import app.players.model.PlayerDetailItem

object SearchDtoMapper : CookieJar {

    @JvmStatic
    fun cancelConsumed(channel: ReceiveChannel<*>, cause: Throwable?) {
        // A null cause stays null. A CancellationException passes through unchanged, and any other
        // Throwable is wrapped in a CancellationException with the consumer-failed message.
        channel.cancel(cause?.let { it as? CancellationException ?: kotlinx.coroutines.CancellationException("Channel was consumed, consumer had failed", it) })
    }

    /**
     * Removes every opening <p>, turns every closing </p> into <br>, then drops one trailing <br>;
     * matching is case-sensitive. Example: "<p>a</p><p>b</p>" becomes "a<br>b<br>" and then
     * "a<br>b".
     */
    @JvmStatic
    fun paragraphsToLineBreaks(html: String): String =
        html.replace("<p>", "", false).replace("</p>", "<br>", false).removeSuffix("<br>")

    /**
     * Replaces each %s in the template with the next argument, left to right; no other specifiers
     * are recognised. Example: "%s-%s" with 1, 2, 3 gives "1-2 [3]", and "%s and %s" with only 1
     * gives "1 and %s".
     */
    @JvmStatic
    fun lenientFormat(template: String, vararg args: Any?): String {
        // The arguments are replaced in place by their string forms
        @Suppress("UNCHECKED_CAST")
        val values = args as Array<Any?>
        for (index in values.indices) {
            val arg = values[index]
            values[index] = if (arg == null) {
                "null"
            } else {
                // If toString throws an Exception, a warning is logged and a marker with the class
                // name, identity hash and exception type takes its place, so one bad argument does
                // not abort the message; Errors are not caught.
                try {
                    arg.toString()
                } catch (e: Exception) {
                    val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                    Logger.getLogger("com.google.common.base.Strings")
                        .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                    "<" + objectToString + " threw " + e.javaClass.name + ">"
                }
            }
        }
        val builder = StringBuilder(template.length + 16 * values.size)
        var templateStart = 0
        var argIndex = 0
        while (argIndex < values.size) {
            val placeholderStart = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            builder.append(template, templateStart, placeholderStart)
            builder.append(values[argIndex])
            // Skip the two characters of %s so the next search starts after this placeholder.
            templateStart = placeholderStart + 2
            argIndex++
        }
        builder.append(template, templateStart, template.length)
        // Arguments without a placeholder are appended in square brackets
        if (argIndex < values.size) {
            builder.append(" [")
            builder.append(values[argIndex])
            for (rest in argIndex + 1 until values.size) {
                builder.append(", ")
                builder.append(values[rest])
            }
            builder.append(']')
        }
        return builder.toString()
    }

    /**
     * A missing section becomes an empty list with total 0. Otherwise total is the DTO's own count
     * (0 if null), not the mapped list size, so it can differ from the number of items.
     */
    @JvmStatic
    fun toSearchResult(dto: SearchDto): Search =
        Search(
            news = dto.news?.let { SearchItemList(it.total ?: 0, it.data.orEmpty().map { d -> toNewsItem(d) }) } ?: SearchItemList(0, emptyList()),
            galleries = dto.galleries?.let { SearchItemList(it.total ?: 0, it.data.orEmpty().map { d -> toGalleryItem(d) }) } ?: SearchItemList(0, emptyList()),
            players = dto.players?.let { SearchItemList(it.total ?: 0, it.data.orEmpty().map { d -> toPlayerItem(d) }) } ?: SearchItemList(0, emptyList()),
            videos = dto.videos?.let { SearchItemList(it.total ?: 0, it.data.orEmpty().map { d -> toVideoItem(d) }) } ?: SearchItemList(0, emptyList())
        )

    /**
     * Missing strings become empty, a missing exclusive flag false, and a missing category an
     * all-empty Category. A present image goes through g_2.q and a missing one becomes an
     * all-empty Image. The gallery and video mappers apply the same rules.
     */
    @JvmStatic
    fun toNewsItem(dto: NewsSearchDto): PlayerStatsRow =
        PlayerStatsRow(
            dto.id.orEmpty(),
            dto.title.orEmpty(),
            dto.exclusiveContent ?: false,
            dto.publishedAt.orEmpty(),
            dto.mainCategoryDto?.toCategoryModel() ?: Category("", "", ""),
            dto.image?.let { g_2.q(it) } ?: Image("", "", "", "", ImageMetadata("", "")),
            dto.slug.orEmpty()
        )

    @JvmStatic
    fun toGalleryItem(dto: GalleriesSearchDto): MatchCardItem =
        MatchCardItem(
            dto.id.orEmpty(),
            dto.title.orEmpty(),
            dto.exclusiveContent ?: false,
            dto.publishedAt.orEmpty(),
            dto.mainCategoryDto?.toCategoryModel() ?: Category("", "", ""),
            dto.image?.let { g_2.q(it) } ?: Image("", "", "", "", ImageMetadata("", "")),
            dto.slug.orEmpty()
        )

    @JvmStatic
    fun toPlayerItem(dto: PlayersSearchDto): Player2 =
        Player2(
            dto.id.orEmpty(),
            dto.image?.let { g_2.q(it) } ?: Image("", "", "", "", ImageMetadata("", "")),
            dto.name.orEmpty(),
            dto.nickname.orEmpty(),
            dto.slug.orEmpty()
        )

    /**
     * Also carries categories and tags, each made empty when null.
     */
    @JvmStatic
    fun toVideoItem(dto: VideosSearchDto): PlayerDetailItem =
        PlayerDetailItem(
            dto.id.orEmpty(),
            dto.title.orEmpty(),
            dto.exclusiveContent ?: false,
            dto.publishedAt.orEmpty(),
            dto.mainCategoryDto?.toCategoryModel() ?: Category("", "", ""),
            dto.image?.let { g_2.q(it) } ?: Image("", "", "", "", ImageMetadata("", "")),
            dto.categories.orEmpty(),
            dto.slug.orEmpty(),
            dto.tags.orEmpty()
        )

    /**
     * Blocks the calling thread until the channel accepts the element or is closed, and returns
     * the resulting ChannelResult typed as Any?.
     */
    @JvmStatic
    fun trySendBlocking(channel: SendChannel<Any?>, element: Any?): Any? =
        channel.trySendBlocking(element)

    /**
     * Cookies from responses are dropped, so nothing carries over between requests.
     */
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Intentionally empty
    }

    /**
     * Outgoing requests never get cookies from this jar.
     */
    override fun loadForRequest(url: HttpUrl): List<Cookie> = emptyList()
}
