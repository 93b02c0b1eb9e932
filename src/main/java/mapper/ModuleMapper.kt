/*
 * Converts remote page DTOs into the app's page model. mapModule builds a Module from a ModuleDto:
 * it resolves the ModuleType and puts blank or default objects in place of missing nested
 * sections. It calls mapButtonAction and mapButton for buttons and mapDataModule for data, and
 * ContentBlockMapper reuses mapDataModule for form blocks. Nulls mostly become empty strings,
 * zeros, false or default objects, so the only null results are where the types allow them, such
 * as header buttons and state.
 */
package mapper

import com.bumptech.glide.manager.g_2
import com.google.android.gms.internal.ads.cl0
import com.google.android.gms.internal.ads.xa_2
import com.weldaria.maker.repositories.remote.dto.form.FormAnswerDto
import com.weldaria.maker.repositories.remote.dto.page.ModuleDto
import com.weldaria.maker.repositories.remote.dto.widgets.ButtonDto
import com.weldaria.maker.repositories.remote.dto.widgets.DataModuleDto
import app.content.model2.ButtonPage
import app.content.model2.DataModule
import form.Configuration2
import form.FormEntry
import form.FormExtraInfo
import form.FormLayoutConfig
import form.FormOption
import form.FormResponse
import app.model.Image
import app.model.ImageMetadata
import app.model.LinkTarget
import app.page.ButtonHeader
import app.page.Info
import app.page.Module
import app.page.ModuleConfig
import app.page.ModuleEmptyState
import app.page.ModuleHeaderModel
import app.page.ModulePosition
import app.page.ModuleState
import app.page.ModuleType
import app.page.PageRef
import app.page.Preset

object ModuleMapper {

    /**
     * The header position follows info.button.position: "bottom" gives BOTTOM, and any other
     * value, including null, gives TOP. Both the header and info are built from dto.info, but info
     * uses mapButton, so its button is never null. state stays null when the DTO has none, and a
     * state without an empty section gets a blank ModuleEmptyState.
     */
    @JvmStatic
    fun mapModule(moduleDto: ModuleDto): Module {
        // variantKey takes the first non-null of featuredCardDesign, listCardDesign, distribution
        // and cardDesign, and it is empty only when all four are null. With featuredCardDesign
        // null and listCardDesign "grid", both variantKey and secondaryVariantKey are "grid", but
        // an empty, non-null featuredCardDesign would win. showLegend defaults to true, and a
        // missing preset gets a default Preset instead of going through cl0.m.
        return Module(
            moduleType = ModuleType.entries.firstOrNull {
                // A null subtype is compared as an empty string, so a DTO with type "list" and no
                // subtype matches only an entry with type "list" and subtype "".
                it.type == moduleDto.type
                && it.subtype == moduleDto.subtype.orEmpty()
            } ?: throw Exception(),
            moduleHeaderModel = moduleDto.info?.let { info ->
                ModuleHeaderModel(
                    title = info.title.orEmpty(),
                    buttonHeader = info.button?.mapButtonAction(),
                    buttonTop = info.buttonTop?.mapButtonAction(),
                    buttonBottom = info.buttonBottom?.mapButtonAction(),
                    position = when(info.button?.position) {
                        "top" -> ModulePosition.TOP
                        "bottom" -> ModulePosition.BOTTOM
                        else -> ModulePosition.TOP
                    }
                )
            } ?: ModuleHeaderModel(
                "",
                null,
                null,
                null,
                ModulePosition.TOP
            ),
            preset = moduleDto.preset?.let { cl0.m(it) } ?: Preset(
                "",
                xa_2.i(),
                emptyList(),
                null,
                emptyList(),
                10,
                "",
                null,
                "",
                false,
                emptyList(),
                "",
                "",
                null,
                "",
                false,
                false,
                false,
                false,
                false
            ),
            variantKey = moduleDto.config?.featuredCardDesign
                ?: moduleDto.config?.listCardDesign
                ?: moduleDto.config?.distribution
                ?: moduleDto.config?.cardDesign.orEmpty(),
            secondaryVariantKey = moduleDto.config?.listCardDesign,
            content = moduleDto.content.orEmpty(),
            data = moduleDto.data?.mapDataModule() ?: DataModule(
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                false,
                "",
                "",
                0,
                0,
                ImageMetadata("", ""),
                Image("", "", "", "", ImageMetadata("", "")),
                emptyList(),
                false,
                false,
                0,
                false,
                ""
            ),
            info = moduleDto.info?.let { info ->
                Info(
                    title = info.title.orEmpty(),
                    button = info.button?.mapButton()
                        ?: ButtonPage("", "", "", "", LinkTarget.SELF, "", ""),
                    subtitle = info.subtitle.orEmpty()
                )
            } ?: Info("", ButtonPage("", "", "", "", LinkTarget.SELF, "", ""), ""),
            showLegend = moduleDto.config?.showLegend ?: true,
            moduleConfig = moduleDto.config?.let { config ->
                ModuleConfig(
                    distribution = config.distribution.orEmpty(),
                    cardDesign = config.cardDesign.orEmpty(),
                    featuredCardDesign = config.featuredCardDesign.orEmpty(),
                    listCardDesign = config.listCardDesign.orEmpty(),
                    showLegend = config.showLegend ?: true,
                    colorStyle = config.colorStyle.orEmpty()
                )
            } ?: ModuleConfig("", "", "", "", true, ""),
            state = moduleDto.state?.let { state ->
                ModuleState(
                    empty = state.empty?.let { empty ->
                        ModuleEmptyState(
                            image = empty.image?.let { g_2.q(it) }
                                ?: Image("", "", "", "", ImageMetadata("", "")),
                            title = empty.title.orEmpty(),
                            subtitle = empty.subtitle.orEmpty(),
                            button = empty.button?.mapButton()
                                ?: ButtonPage("", "", "", "", LinkTarget.SELF, "", ""),
                        )
                    } ?: ModuleEmptyState(
                        image = Image("", "", "", "", ImageMetadata("", "")),
                        title = "",
                        subtitle = "",
                        button = ButtonPage("", "", "", "", LinkTarget.SELF, "", "")
                    )
                )
            }
        )
    }

    /**
     * Returns null in three cases: the source is "none", both url and page are null or empty, or
     * the source is neither "page" nor "url". In the last case an exception is thrown inside the
     * try, and the catch turns it into null.
     */
    @JvmStatic
    fun ButtonDto.mapButtonAction(): ButtonHeader? {
        return try {
            // Only one of url and page has to be set. A button with source "page" and only a url
            // passes this check and gets a PageRefId with an empty id.
            if (
                this.source != "none"
                && (!this.url.isNullOrEmpty() || !this.page.isNullOrEmpty())
            ) {
                ButtonHeader(
                    text = this.name.orEmpty(),
                    action = when(this.source) {
                        "page" -> PageRef.PageRefId(this.page.orEmpty())
                        "url" -> PageRef.PageRefValue(this.url.orEmpty())
                        else -> throw Exception()
                    },
                    type = this.type.orEmpty()
                )
            } else null
        } catch (e: Throwable) {
            // Any Throwable from building the header, not only the unknown-source exception, ends
            // up as a missing button instead of a failed module.
            null
        }
    }

    /**
     * Never returns null. Only the target "_self" maps to SELF; any other target, null included,
     * maps to EXTERNAL, and missing strings become empty.
     */
    @JvmStatic
    fun ButtonDto.mapButton(): ButtonPage = ButtonPage(
        name = this.name.orEmpty(),
        type = this.type.orEmpty(),
        target = when(this.target) {
            "_self" -> LinkTarget.SELF
            else -> LinkTarget.EXTERNAL
        },
        source = this.source.orEmpty(),
        url = this.url.orEmpty(),
        page = this.page.orEmpty(),
        position = this.position.orEmpty()
    )

    /**
     * Each field gets a null-safe default: empty strings, 0 for width, height and maxResponses,
     * false for flags, and blank Image or ImageMetadata objects. Each input becomes one FormEntry
     * in input order, with no sorting by position. A null input still gives an entry of defaults,
     * so three inputs with one null give three questions. A missing configuration means maxLength
     * 1000, minLength 0 and maxFiles 1.
     */
    @JvmStatic
    fun DataModuleDto.mapDataModule(): DataModule = DataModule(
        code = code.orEmpty(),
        exclusiveContent = exclusiveContent ?: false,
        source = source.orEmpty(),
        slug = slug.orEmpty(),
        id = id.orEmpty(),
        image = image?.let { g_2.q(it) } ?: Image("", "", "", "", ImageMetadata("", "")),
        thumbnails = thumbnails?.let { g_2.t(it) } ?: ImageMetadata("", ""),
        alt = alt.orEmpty(),
        url = url.orEmpty(),
        notificationEmail = notificationEmail.orEmpty(),
        width = width ?: 0,
        height = height ?: 0,
        isStreaming = isStreaming == true,
        title = title.orEmpty(),
        subtitle = subtitle.orEmpty(),
        message = message.orEmpty(),
        excerpt = excerpt.orEmpty(),
        questions = inputs?.map { input ->
            FormEntry(
                id = input?.id.orEmpty(),
                type = input?.type.orEmpty(),
                name = input?.name.orEmpty(),
                label = input?.label.orEmpty(),
                placeholder = input?.placeholder.orEmpty(),
                position = input?.position ?: 0,
                required = input?.required ?: false,
                unique = input?.unique ?: false,
                configuration = input?.configuration?.let { config ->
                    Configuration2(
                        buttonText = config.buttonText.orEmpty(),
                        maxLength = config.maxLength ?: 1000,
                        multiline = config.multiline ?: false,
                        description = config.description.orEmpty(),
                        minLength = config.minLength ?: 0,
                        maxFiles = config.maxFiles ?: 1
                    )
                } ?: Configuration2("", 1000, false, "", 0, 1),
                options = input?.options?.map { option ->
                    FormOption(
                        id = option.id.orEmpty(),
                        name = option.name.orEmpty(),
                        position = option.position ?: 0
                    )
                } ?: emptyList(),
                extraInfo = input?.extraInfo?.let { extraInfo ->
                    FormExtraInfo(
                        buttonText = extraInfo.buttonText.orEmpty(),
                        description = extraInfo.description.orEmpty()
                    )
                } ?: FormExtraInfo("", "")
            )
        } ?: emptyList(),
        textButton = textButton.orEmpty(),
        maxResponsesReached = maxResponsesReached == true,
        maxResponses = maxResponses ?: 0,
        hideIfResponsesReachMax = hideIfResponsesReachMax == true,
        messageIfResponsesReachMax = messageIfResponsesReachMax.orEmpty(),
        startAt = startAt.orEmpty(),
        endAt = endAt.orEmpty()
    )

    /**
     * Missing id, code and message become empty strings, and a missing violations list becomes an
     * empty list.
     */
    @JvmStatic
    fun mapFormAnswer(dto: FormAnswerDto): FormResponse {
        return FormResponse(
            id = dto.id.orEmpty(),
            code = dto.code.orEmpty(),
            message = dto.message.orEmpty(),
            violations = dto.violations?.map {
                // A null violation entry is kept as a blank FormLayoutConfig instead of being
                // dropped, so the output has as many violations as the DTO list.
                it?.let {
                    FormLayoutConfig(
                        propertyPath = it.propertyPath.orEmpty(),
                        message = it.message.orEmpty()
                    )
                } ?: FormLayoutConfig(propertyPath = "", message = "")
            } ?: emptyList()
        )
    }
}
