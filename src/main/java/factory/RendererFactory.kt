package factory

import model.ModuleModel
import header.ModuleHeaderModel

interface RendererFactory {
    fun createRenderer(module: ModuleHeaderModel): ModuleModel.Renderer
}
