/*
 * Turns a list of content block DTOs into domain content blocks, choosing the target class from
 * each DTO's type string and casting the DTO to the matching subclass. Text, image, video, gallery
 * and form blocks are built in place. Form blocks take their data from ModuleMapper.mapDataModule
 * and get a Preset filled with fixed values. Blocks of any other type are dropped, and the blocks
 * that remain keep their input order.
 */
package mapper

import com.bumptech.glide.manager.g_2
import com.google.android.gms.internal.ads.i2_2
import com.google.android.gms.internal.ads.xa_2
import com.weldaria.maker.repositories.remote.dto.news.contentblocks.ContentBlockDto
import app.mappers.GalleryMapper
import app.news.blocks.ContentBlock
import app.news.blocks.FormContentBlock
import app.news.blocks.GalleryContentBlock
import app.news.blocks.ImageContentBlock
import app.news.blocks.TextContentBlock
import app.news.blocks.VideoContentBlock
import app.page.Preset

object ContentBlockMapper {

    @JvmStatic
    fun mapContentBlocks(contentBlockDtos: List<ContentBlockDto>): List<ContentBlock> {
        // Unknown types are collected here as null and removed in one pass at the end.
        val contentBlocks = mutableListOf<ContentBlock?>()
        contentBlockDtos.forEach { contentBlockDto ->
            contentBlocks.add(
                when (contentBlockDto.type) {
                    "text" -> {
                        // The type string alone decides the cast. If a DTO labelled "text" is not
                        // a TextContentBlockDto, a ClassCastException leaves this method, and
                        // every branch below behaves the same way.
                        val content = (contentBlockDto as ContentBlockDto.TextContentBlockDto).text
                        TextContentBlock(content)
                    }

                    "image" -> {
                        val contentBlock = (contentBlockDto as ContentBlockDto.ImageContentBlockDto)
                        ImageContentBlock(
                            image = g_2.q(contentBlock.image),
                            caption = contentBlock.content
                        )
                    }

                    "video" -> {
                        val contentBlock = (contentBlockDto as ContentBlockDto.VideoContentBlockDto)
                        VideoContentBlock(
                            video = i2_2.o(contentBlock.video),
                        )
                    }

                    "gallery" -> {
                        val contentBlock = (contentBlockDto as ContentBlockDto.GalleryContentBlockDto)
                        // A missing gallery title becomes an empty caption, while the image branch
                        // passes its content field through as it is.
                        GalleryContentBlock(
                            gallery = GalleryMapper.toGallery(contentBlock.gallery),
                            caption = contentBlock.title.orEmpty()
                        )
                    }

                    "form" -> {
                        // with(ModuleMapper) brings mapDataModule into scope, because that
                        // extension is declared as a member of the ModuleMapper object.
                        val contentBlock = (contentBlockDto as ContentBlockDto.FormContentBlockDto)
                        // The preset id comes from the form id and is empty when the id is
                        // null.
                        FormContentBlock(
                            dataModule = with(ModuleMapper) { contentBlock.form.mapDataModule() },
                            preset = Preset(
                                presetId = contentBlock.form.id.orEmpty(),
                                randomHash = xa_2.i(),
                                emptyList(),
                                "",
                                emptyList(),
                                0,
                                "",
                                "",
                                "",
                                false,
                                emptyList(),
                                "",
                                "",
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null
                            )
                        )
                    }

                    else -> {
                        // An unrecognised type, such as "quote", adds null here and so never
                        // reaches the result.
                        null
                    }
                }
            )
        }
        // DTOs typed text, quote and image give a two-element list: the text block, then the image
        // block. An empty input gives an empty list.
        return contentBlocks.filterNotNull().toList()
    }
}
