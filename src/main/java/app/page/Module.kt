/*
 * Describes one module on a page: its type, header, content preset, data, display settings and an
 * optional state.
 */
package app.page

import app.content.model2.DataModule

data class Module(
    val moduleType: ModuleType,
    val moduleHeaderModel: ModuleHeaderModel,
    val preset: Preset,
    val variantKey: String?,
    val secondaryVariantKey: String?,
    val content: String,
    val data: DataModule,
    val info: Info,
    val showLegend: Boolean,
    val moduleConfig: ModuleConfig,
    val state: ModuleState?
)
