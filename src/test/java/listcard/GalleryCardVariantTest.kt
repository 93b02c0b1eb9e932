/*
 * Pins what ah_2.d returns for two design keys: variant C for one, and A for a key the test names
 * as unknown.
 */
package listcard

import com.google.android.gms.internal.ads.ah_2
import org.junit.Assert.assertEquals
import org.junit.Test

class GalleryCardVariantTest {

    @Test
    fun designKeyPicksVariantAndUnknownFallsBackToA() {
        assertEquals(ListCardVariant.C, ah_2.d("gallery-app-list-card-c"))
        assertEquals(ListCardVariant.A, ah_2.d("news-app-list-card-b"))
    }
}
