/*
 * Full configuration of one page: identity, type, an ordered module list, optional tab and filter
 * presets, access control and metadata collections.
 */
package app.page

data class PageConfig(
    val id: String,
    val name: String,
    val exclusiveContent: Boolean,
    val type: PageType,
    val subType: String,
    val moduleList: List<Module>,
    val tabsConfig: Preset?,
    val filters: Preset?,
    val showRrSs: Boolean,
    val hideTitle: Boolean,
    val accessControl: AccessControl,
    val metadataCollections: List<MetadataCollection>,
    val url: String?
)
