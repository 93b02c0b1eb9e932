/*
 * Maps a module header to the renderer that will draw that module.
 */
package factory

import model.ModuleModel
import app.page.ModuleHeaderModel
interface RendererFactory {
    fun createRenderer(module: ModuleHeaderModel): ModuleModel.Renderer
}
