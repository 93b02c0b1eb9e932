/*
 * Builds the Moshi instance that decodes DTOs whose concrete class depends on a label field.
 * Content blocks are chosen by their "type" value and hero items by their "target" value. Each
 * uses its own polymorphic factory with a fallback singleton, and a reflective Kotlin adapter
 * factory handles the rest.
 */
package app.di3

import com.weldaria.maker.repositories.remote.dto.hero.HeroItemDto
import com.weldaria.maker.repositories.remote.dto.news.contentblocks.ContentBlockDto
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class ContentAdaptersProvider {
    @Provides
    fun provideMoshi(): Moshi {
        val builder = Moshi.Builder()
        // Example: an object carrying "type": "image" decodes as ImageContentBlockDto.
        val contentBlockFactory = PolymorphicJsonAdapterFactory.of(
            ContentBlockDto::class.java, "type"
        ).withSubtype(
            ContentBlockDto.TextContentBlockDto::class.java, "text"
        ).withSubtype(
            ContentBlockDto.ImageContentBlockDto::class.java, "image"
        ).withSubtype(
            ContentBlockDto.VideoContentBlockDto::class.java, "video"
        ).withSubtype(
            ContentBlockDto.GalleryContentBlockDto::class.java, "gallery"
        ).withSubtype(
            ContentBlockDto.FormContentBlockDto::class.java, "form"
        )
        // Unrecognised labels map to the Unknown* singletons instead of failing.
        builder.add(
            contentBlockFactory.withDefaultValue(ContentBlockDto.UnknownContentBlockDto)
        )
        // This factory has a separate base type, so its "gallery" and "video" labels do not
        // collide with the same labels in the content-block factory.
        val heroItemFactory = PolymorphicJsonAdapterFactory.of(
            HeroItemDto::class.java, "target"
        ).withSubtype(
            HeroItemDto.NewsHeroItemDto::class.java, "news"
        ).withSubtype(
            HeroItemDto.GalleryHeroItemDto::class.java, "gallery"
        ).withSubtype(
            HeroItemDto.VideoHeroItemDto::class.java, "video"
        ).withSubtype(
            HeroItemDto.CTAHeroItemDto::class.java, "cta"
        ).withSubtype(
            HeroItemDto.FootballGameHeroItemDto::class.java, "football_game"
        )
        builder.add(
            heroItemFactory.withDefaultValue(HeroItemDto.UnknownContentBlockDto)
        )
        // This factory is added last, so the polymorphic factories are consulted first and claim
        // ContentBlockDto and HeroItemDto. This factory still builds the adapters for their
        // concrete subtypes.
        builder.add(KotlinJsonAdapterFactory())
        return builder.build()
    }
}
