/*
 * Checks DeepLink.parse on custom-scheme URIs. The path segment picks the link type, each type
 * reads its own query parameters, and unrecognised segments fall back to PREVIEW. A last test
 * checks string resource lookup under Robolectric.
 */
package app.deeplink

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.lfp.rac.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeepLinkTest {
    /**
     * Wraps Uri.parse so each case can be written as a plain string.
     */
    private fun parse(link: String) = DeepLink.parse(Uri.parse(link))

    @Test
    fun eachLinkTypeReadsItsOwnParameters() {
        val game = parse("makerapp://open/games?id=7&team=3&hash=h")
        assertEquals(DeepLink.LinkType.GAMES, game.type)
        assertEquals("7", game.contentId)
        assertEquals("3", game.team)
        assertEquals("h", game.hash)

        val video = parse("makerapp://open/videos?id=v1")
        assertEquals(DeepLink.LinkType.VIDEOS, video.type)
        assertEquals("v1", video.contentId)
        assertNull(video.team)

        val page = parse("makerapp://open/page?id=home")
        assertEquals(DeepLink.LinkType.PAGE, page.type)
        assertEquals("home", page.contentId)

        // The url parameter is percent-encoded in the link and must come back decoded, while a
        // link of this type carries no id.
        val link = parse("makerapp://open/link?url=https%3A%2F%2Fexample.org%2Fa")
        assertEquals(DeepLink.LinkType.LINK, link.type)
        assertEquals("https://example.org/a", link.url)
        assertNull(link.contentId)

        val preview = parse("makerapp://open/preview?id=p&hash=abc")
        assertEquals(DeepLink.LinkType.PREVIEW, preview.type)
        assertEquals("abc", preview.hash)
    }

    @Test
    fun unknownOrCaseChangedSegmentFallsBackToPreviewWithEmptyId() {
        // An unknown segment still becomes PREVIEW with an empty, not null, id, and its hash is
        // read regardless of type.
        val unknown = parse("makerapp://open/news?hash=x")
        assertEquals(DeepLink.LinkType.PREVIEW, unknown.type)
        assertEquals("", unknown.contentId)
        assertEquals("x", unknown.hash)
        // Segment matching is case-sensitive, so Games counts as unknown and falls back too.
        assertEquals(DeepLink.LinkType.PREVIEW, parse("makerapp://open/Games?id=1").type)
    }

    @Test
    fun stringResourcesComeFromTheCompiledTable() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Pins both the generated resource id constant and the text it resolves to.
        assertEquals(0x7f12002d, R.string.app_name)
        assertEquals("Maker", context.getString(R.string.app_name))
    }
}
