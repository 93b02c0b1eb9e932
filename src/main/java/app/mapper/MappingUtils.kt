/*
 * Holds stateless helpers for ranges, clamping, characters and radix checks, plus mappers that
 * turn remote page and player-stats DTOs into app models. The page mappers form a chain:
 * toPageList sends each entry through toPage, which reads the DTO's fields and grids to build the
 * page type, tabs, filters, module list and access control. Anything missing becomes an empty
 * string, false or public access. toPlayerStats follows the same pattern for player statistics and
 * fills blank placeholder objects when a team, edition or stats value is absent.
 */
package app.mapper

import app.data.model.TeamMatch
import competition.Edition
import app.model.Image
import app.model.ImageMetadata
import app.page.AccessControl
import app.page.AccessStatus
import app.page.PageConfig
import app.page.PageConfigInfo
import app.page.PageType
import app.stats.StatsPlayer
import app.stats.StatsPlayerInfo
import com.bumptech.glide.manager.g_2
import com.google.android.gms.internal.ads.cl0
import com.google.android.gms.internal.ads.d9_2
import com.google.android.gms.internal.ads.yf0
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe
import kotlin.reflect.jvm.internal.impl.name.Name
import com.weldaria.maker.repositories.remote.dto.page.PageConfigDto
import com.weldaria.maker.repositories.remote.dto.page.PageConfigInfoDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.stats.StatsPlayerInfoDto
import mapper.ModuleMapper

object MappingUtils {

    /**
     * Adds name to fqName as one identifier segment and returns the result in its unsafe form.
     */
    @JvmStatic
    fun childSafe(fqName: FqName, name: String): FqNameUnsafe = fqName.child(Name.identifier(name)).toUnsafe()

    @JvmStatic
    fun checkRadix(radix: Int) {
        // Accepts 2 through 36 inclusive, so a radix of 1 or 37 throws.
        if (!IntRange(2, 36).contains(radix)) {
            throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
        }
    }

    /**
     * An inverted range throws before any comparison is made. For example, 7.5 clamped to 0.0..5.0
     * gives 5.0. A NaN value fails both comparisons and comes back unchanged.
     */
    @JvmStatic
    fun coerceIn(value: Double, minimumValue: Double, maximumValue: Double): Double {
        if (minimumValue > maximumValue) {
            throw IllegalArgumentException(
                "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
            )
        }
        if (value < minimumValue) return minimumValue
        if (value > maximumValue) return maximumValue
        return value
    }

    /**
     * Applies the same clamping rule as the Double overload, including the check for an inverted
     * range.
     */
    @JvmStatic
    fun coerceIn(value: Float, minimumValue: Float, maximumValue: Float): Float {
        if (minimumValue > maximumValue) {
            throw IllegalArgumentException(
                "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
            )
        }
        if (value < minimumValue) return minimumValue
        if (value > maximumValue) return maximumValue
        return value
    }

    /**
     * Applies the same clamping rule; for example, -3 clamped to 0..10 gives 0.
     */
    @JvmStatic
    fun coerceIn(value: Int, minimumValue: Int, maximumValue: Int): Int {
        if (minimumValue > maximumValue) {
            throw IllegalArgumentException(
                "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
            )
        }
        if (value < minimumValue) return minimumValue
        if (value > maximumValue) return maximumValue
        return value
    }

    /**
     * Applies the same clamping rule as the Int overload, on Long values.
     */
    @JvmStatic
    fun coerceIn(value: Long, minimumValue: Long, maximumValue: Long): Long {
        if (minimumValue > maximumValue) {
            throw IllegalArgumentException(
                "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
            )
        }
        if (value < minimumValue) return minimumValue
        if (value > maximumValue) return maximumValue
        return value
    }

    /**
     * Compares only through the range's own lessThanOrEquals, so the range's floating-point
     * ordering applies, and an empty range throws first. The start is returned only when value is
     * strictly below it, meaning value <= start holds but start <= value does not. The end is
     * returned only when value is strictly above it. For example, in 0.0..1.0 the value 5.0 gives
     * 1.0 and 0.5 gives 0.5.
     */
    @JvmStatic
    fun <T : Comparable<T>> coerceIn(value: T, range: ClosedFloatingPointRange<T>): T {
        if (range.isEmpty()) {
            throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
        }
        return when {
            range.lessThanOrEquals(value, range.start) && !range.lessThanOrEquals(range.start, value) -> range.start
            range.lessThanOrEquals(range.endInclusive, value) && !range.lessThanOrEquals(value, range.endInclusive) -> range.endInclusive
            else -> value
        }
    }

    /**
     * Identical characters match whatever ignoreCase says. With ignoreCase, both characters are
     * upper-cased and compared; the upper forms are then lower-cased and compared again, which
     * catches characters whose upper forms differ but whose lower forms agree.
     */
    @JvmStatic
    fun charEquals(c: Char, other: Char, ignoreCase: Boolean): Boolean {
        if (c == other) return true
        if (!ignoreCase) return false
        val upper = Character.toUpperCase(c)
        val otherUpper = Character.toUpperCase(other)
        return upper == otherUpper || Character.toLowerCase(upper) == Character.toLowerCase(otherUpper)
    }

    /**
     * Builds a blank placeholder page: type EMPTY, no modules, tabs or filters, and public access.
     * Its access control is identical to the fallback toPage uses when the DTO has no access
     * block.
     */
    @JvmStatic
    fun defaultPage(): PageConfig =
        PageConfig(
            id = "",
            name = "",
            exclusiveContent = false,
            type = PageType.EMPTY,
            subType = "",
            moduleList = emptyList(),
            tabsConfig = null,
            filters = null,
            showRrSs = false,
            hideTitle = false,
            accessControl = AccessControl(
                status = AccessStatus.PUBLIC,
                accessControlTitle = "",
                accessControlSubtitle = "",
                accessControlExpirationDate = "",
                accessControlActiveAfterExpired = false,
                accessControlExpirationMessage = ""
            ),
            metadataCollections = emptyList(),
            url = ""
        )

    /**
     * Also counts Unicode space characters such as the no-break space, which
     * Character.isWhitespace alone rejects.
     */
    @JvmStatic
    fun isWhitespace(c: Char): Boolean = Character.isWhitespace(c) || Character.isSpaceChar(c)

    /**
     * Swaps the ends and negates the step, so 1..4 becomes 4, 3, 2, 1.
     */
    @JvmStatic
    fun reversed(range: IntRange): IntProgression =
        IntProgression.fromClosedRange(range.last, range.first, -range.step)

    @JvmStatic
    fun step(range: IntRange, step: Int): IntProgression {
        val isPositive = step > 0
        if (!isPositive) {
            throw IllegalArgumentException("Step must be positive, was: $step.")
        }
        // Keeps the range's ends and replaces its step, giving the step the same sign as the
        // range's own step. For example, 0..10 with a step of 3 yields 0, 3, 6, 9.
        return IntProgression.fromClosedRange(range.first, range.last, if (range.step > 0) step else -step)
    }

    /**
     * An unknown or missing page type falls back to LIST, not EMPTY. Tabs come from the first grid
     * whose first categories_tabs module has a preset, with that module's hideAllTab copied onto
     * the result. Filters are found the same way from the football_competition_players_filters
     * module. Modules from every grid are mapped in order, and any that return null are also
     * dropped. url is kept only for link pages. An unknown access status becomes PUBLIC, and a
     * missing access block becomes public with blank fields.
     */
    @JvmStatic
    fun PageConfigDto.toPage(): PageConfig {

        val pageDto = this
        return PageConfig(
            id = pageDto.id.orEmpty(),
            name = pageDto.name.orEmpty(),
            exclusiveContent = pageDto.exclusiveContent ?: false,
            type = when (pageDto.type) {
                "link" -> PageType.LINK
                "with_modules" -> PageType.MODULES
                "list" -> PageType.LIST
                "home" -> PageType.HOME
                "football_match" -> PageType.FOOTBALL_MATCH
                else -> PageType.LIST
            },
            metadataCollections = pageDto.metadataCollection.map { d9_2.A(it) }.toList(),
            subType = pageDto.subtype.orEmpty(),
            tabsConfig = pageDto.grids
                .firstNotNullOfOrNull { grid ->
                    grid.modules
                        ?.firstOrNull { it.type == "categories_tabs" }
                        ?.let { module ->
                            module.preset?.let { preset ->
                                cl0.m(preset).copy(hideAllTab = module.config?.hideAllTab)
                            }
                        }
                },
            // modules that fail to map are skipped
            moduleList = pageDto.grids
                .flatMap { grid -> grid.modules.orEmpty() }
                .mapNotNull { moduleDto ->
                    runCatching { ModuleMapper.mapModule(moduleDto) }.getOrNull()
                },
            filters = pageDto.grids
                .firstNotNullOfOrNull { grid ->
                    grid.modules
                        ?.firstOrNull { it.type == "football_competition_players_filters" }
                        ?.preset
                        ?.let { cl0.m(it) }
                },
            url = if (pageDto.type == "link") pageDto.url else null,
            showRrSs = pageDto.config?.show_rrss ?: false,
            hideTitle = pageDto.config?.hide_title ?: false,
            accessControl = pageDto.accessControl?.let { control ->
                AccessControl(
                    status = when (control.status) {
                        "public" -> AccessStatus.PUBLIC
                        "restricted" -> AccessStatus.RESTRICTED
                        else -> AccessStatus.PUBLIC
                    },
                    accessControlTitle = control.accessControlTitle.orEmpty(),
                    accessControlSubtitle = control.accessControlSubtitle.orEmpty(),
                    accessControlExpirationDate = control.accessControlExpirationDate.orEmpty(),
                    accessControlActiveAfterExpired = control.accessControlActiveAfterExpired ?: false,
                    accessControlExpirationMessage = control.accessControlExpirationMessage.orEmpty()
                )
            } ?: AccessControl(
                status = AccessStatus.PUBLIC,
                accessControlTitle = "",
                accessControlSubtitle = "",
                accessControlExpirationDate = "",
                accessControlActiveAfterExpired = false,
                accessControlExpirationMessage = ""
            )
        )
    }

    /**
     * A missing total becomes 0 and missing data becomes an empty list. Each entry goes through
     * toPage, so that mapper's fallbacks apply to every page.
     */
    @JvmStatic
    fun PageConfigInfoDto.toPageList(): PageConfigInfo {
        val total = this.total ?: 0
        val data = this.data?.map {
            it.toPage()
        } ?: emptyList()
        return PageConfigInfo(total = total, data = data)
    }

    /**
     * Uses the same total and data defaults as toPageList. For each player, a missing id becomes
     * an empty string and a missing team becomes a TeamMatch of blank strings with an empty list
     * and false. A missing edition becomes an Edition of two blanks, and missing stats become a
     * bare Any instance.
     */
    @JvmStatic
    fun StatsPlayerInfoDto.toPlayerStats(): StatsPlayerInfo {
        val total = this.total ?: 0
        val data = this.data?.map {
            StatsPlayer(
                id = it.id ?: "",
                team = it.team?.let { team -> g_2.s(team) } ?: TeamMatch(
                    "", "", "", "", "", "", "",
                    Image("", "", "", "", ImageMetadata(null, null)),
                    "", "", emptyList(), false, "", "", "", ""
                ),
                edition = it.edition?.let { edition -> yf0.l(edition) } ?: Edition("", ""),
                stats = it.stats ?: Any()
            )
        } ?: emptyList()
        return StatsPlayerInfo(total = total, data = data)
    }

    @JvmStatic
    fun until(from: Int, to: Int): IntRange {
        // The upper bound is exclusive, so until(0, 3) gives 0..2. When to is Int.MIN_VALUE, to -
        // 1 would wrap around to Int.MAX_VALUE and produce a huge range, so the empty range is
        // returned instead.
        if (to <= Int.MIN_VALUE) {
            return IntRange.EMPTY
        }
        return IntRange(from, to - 1)
    }

    // UTF-8 continuation bytes are 0x80..0xBF, i.e. -128..-65 as signed bytes
    @JvmStatic
    fun isNotTrailingByte(b: Byte): Boolean = b > -65
}
