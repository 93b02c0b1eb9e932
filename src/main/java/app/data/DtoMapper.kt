/*
 * Converts nullable remote DTOs for categories, standings, gameweeks, qualification, captions and
 * products into non-null app models. Missing strings become "", missing numbers 0 and missing
 * lists empty. Nested DTOs are converted by the sibling mappers, or replaced with placeholder
 * objects when absent. The object also holds helpers for rendering Kotlin names, merging
 * annotation sets and folding lower/upper type renderings into one string.
 */
package app.data

import android.content.Context
import app.classification.Caption
import app.classification.ClassificationInfo
import app.classification.ClassificationItem
import app.classification.Gameweek
import app.classification.Qualify
import app.model.Category
import app.model.Image
import app.model.ImageMetadata
import app.products.SessionData
import app.data.model.TeamMatch as TeamInfo
import com.google.android.gms.internal.ads.ss0
import com.google.android.gms.internal.ads.yf0
import com.weldaria.maker.common.R
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDtoList
import com.weldaria.maker.repositories.remote.dto.master.ProductsDto
import com.weldaria.maker.repositories.remote.dto.players.classification.CaptionDto
import com.weldaria.maker.repositories.remote.dto.players.classification.ClassificationInfoDto
import com.weldaria.maker.repositories.remote.dto.players.games.GameweekDto
import com.weldaria.maker.repositories.remote.dto.players.classification.QualifyDto
import java.lang.reflect.Type
import java.util.ArrayList
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.renderer.KeywordStringsGenerated

object DtoMapper {
    /**
     * Mutates the caller's list in place, putting the "all" entry at index 0 so it comes first.
     * Each call inserts another copy.
     */
    fun insertAllOption(context: Context, list: ArrayList<Category>) {
        list.add(0, Category("", context.getString(R.string.all), ""))
    }

    // Null entries are skipped.
    fun List<CategoryDto?>.mapCategories(): ArrayList<Category> {
        // Collects into a fresh ArrayList so the result can go straight to insertAllOption.
        // toCategoryModel never returns null.
        return mapNotNullTo(ArrayList()) { it?.toCategoryModel() }
    }

    fun CategoryDtoList.toCategoryModels(): List<Category> {
        // A null data list yields emptyList(), which is not an ArrayList. Callers must copy it
        // before passing it to insertAllOption.
        return data?.mapCategories() ?: emptyList()
    }

    fun CategoryDto.toCategoryModel(): Category {
        return Category(id = id ?: "", name = name ?: "", slug = slug ?: "")
    }

    /**
     * Reorders the arguments to match TypeInfo's constructor, which takes the KClass first.
     */
    fun getTypeInfo(reifiedType: Type, kClass: KClass<*>, kTypeProjection: KType?): TypeInfo {
        return TypeInfo(kClass, reifiedType, kTypeProjection)
    }

    fun CaptionDto.toCaptionModel(): Caption {
        return Caption(
            name = name ?: "",
            color = color ?: "",
            type = type ?: ""
        )
    }

    fun ClassificationInfoDto.toClassificationModel(): ClassificationInfo {
        // A null data list gives an empty list. Inside each item, every absent nested DTO is
        // replaced by a placeholder model, so the table never holds null sub-objects.
        return ClassificationInfo(
            total = total ?: 0,
            data = data?.map { item ->
                ClassificationItem(
                    goalDifference = item.goalDifference ?: 0,
                    gameweek = item.gameweek?.toGameweekModel() ?: Gameweek("", "", "", 0),
                    group = item.group ?: "",
                    qualify = item.qualify?.toQualifyModel() ?: Qualify("", "", "", ""),
                    caption = item.caption?.toCaptionModel() ?: Caption("", "", ""),
                    team = item.team?.let { yf0.t(it) } ?: TeamInfo("", "", "", "", "", "", "", Image("", "", "", "", ImageMetadata("", "")), "", "", emptyList(), false, "", "", "", ""), // Default TeamInfo
                    id = item.id ?: "",
                    played = item.played ?: 0,
                    points = item.points ?: 0,
                    won = item.won ?: 0,
                    drawn = item.drawn ?: 0,
                    lost = item.lost ?: 0,
                    goalsFor = item.goalsFor ?: 0,
                    goalsAgainst = item.goalsAgainst ?: 0,
                    position = item.position ?: 0,
                    previousPosition = item.previousPosition ?: 0
                )
            } ?: emptyList()
        )
    }

    fun GameweekDto.toGameweekModel(): Gameweek {
        return Gameweek(
            id = id ?: "",
            name = name ?: "",
            shortName = shortName ?: "",
            week = week ?: 0
        )
    }

    fun ProductsDto.toProductModel(): SessionData {
        return SessionData(
            id = id ?: "",
            name = name ?: "",
            subscription = subscription ?: "",
            gtm = gtm ?: "",
            gam360 = gam360 ?: "",
            dspWebId = dspWebId ?: "",
            datalayerId = datalayerId ?: "",
            recaptcha = recaptcha ?: "",
            walletPartner = walletPartner ?: false,
            walletPartnerMethod = walletPartnerMethod ?: "",
            languages = languages?.map { ss0.n(it) } ?: emptyList(),
            draftLanguages = draftLanguages?.map { ss0.n(it) } ?: emptyList()
        )
    }

    fun QualifyDto.toQualifyModel(): Qualify {
        return Qualify(
            id = id ?: "",
            name = name ?: "",
            color = color ?: "",
            type = type ?: ""
        )
    }

    // Returns whichever side is non-empty, or a composite of both.
    fun combineNonEmpty(first: Annotations, second: Annotations): Annotations = when {
        // When both are empty, the first test matches and the empty second set is returned. A
        // composite is built only when both have entries.
        first.isEmpty() -> second
        second.isEmpty() -> first
        else -> CompositeAnnotations(first, second)
    }

    // Wraps keywords and names with non-identifier characters in backticks.
    fun Name.renderIdentifier(): String {
        val char = asString()

        // Examples: "fun" becomes `fun`, "my-name" becomes `my-name`, and "foo_1" stays as is.
        // isLetterOrDigit accepts Unicode letters, so non-ASCII names are not quoted.
        return if (char in KeywordStringsGenerated.KEYWORDS || char.any { !it.isLetterOrDigit() && it != '_' }) "`${asString()}`" else asString()
    }

    /**
     * Joins the rendered names with dots. For example, ["kotlin", "in"] gives kotlin.`in`.
     */
    private fun joinPathSegments(values: List<Name>): String =
        buildString {
            for (value in values) {
                // The separator is added only once the builder already has text, so no leading dot
                // appears.
                if (isNotEmpty())

                    append(".")
                append(value.renderIdentifier())
            }
        }

    /**
     * Returns null unless both renderings start with their own prefix. Example: "kotlin.String"
     * and "kotlin.String?" with prefix "kotlin." and folded prefix "" give suffixes "String" and
     * "String?", which differ only by nullability, so the result is "String!".
     */
    fun foldFlexiblePrefix(lowerRendered: String, lowerPrefix: String, upperRendered: String, upperPrefix: String, foldedPrefix: String): String? {
        if (!lowerRendered.startsWith(lowerPrefix) || !upperRendered.startsWith(upperPrefix)) return null
        val lowerSuffix = lowerRendered.substring(lowerPrefix.length)
        val upperSuffix = upperRendered.substring(upperPrefix.length)

        val doubleLowerSuffix = foldedPrefix + lowerSuffix
        return when {
            lowerSuffix == upperSuffix -> doubleLowerSuffix
            isFlexibleNullable(lowerSuffix, upperSuffix) -> "$doubleLowerSuffix!"
            else -> null
        }
    }

    /**
     * Accepts three forms: upper equals lower once every '?' is removed, upper is lower plus a
     * trailing "?", or upper is "(lower)?". For example, "List<String>" and "List<String?>?" pass
     * the first test.
     */
    fun isFlexibleNullable(lower: String, upper: String): Boolean =
        lower == upper.replace("?", "") ||
                upper.endsWith("?") && "$lower?" == upper ||
                "($lower)?" == upper
}
