/*
 * Checks what g_2.q makes of an ImageDto: identifierProcessed comes out empty for this input,
 * thumbnail large and small follow ThumbnailsDto including its null, and an all-null ImageDto
 * still gives a thumbnail whose large is null.
 */
package com.bumptech.glide.manager

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.ThumbnailsDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class G2Test {
    @Test
    fun imageTakesItsThumbnailsAndToleratesMissingFields() {
        val image = g_2.q(ImageDto("i", null, "alt", "u.jpg", ThumbnailsDto("xl.jpg", null)))
        assertEquals("", image.identifierProcessed)
        assertEquals("xl.jpg", image.thumbnail.large)
        assertNull(image.thumbnail.small)
        assertNull(g_2.q(ImageDto(null, null, null, null, null)).thumbnail.large)
    }
}
