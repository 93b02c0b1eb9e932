package com.weldaria.maker.core.ui.profile

class OpenLegalPageAction (
    private val onResult: (String) -> Unit,
    private val viewModel: ConsentsAllViewModel,
) : () -> Unit {
    override fun invoke() {
        val legalPages = viewModel.session.config.legalPages
        val key = viewModel.language.locale
        // Falls back to an empty url when the pages are not a map or the key is missing
        var url: Any? = ""
        if (legalPages is Map<*, *>) {
            for ((pageKey, page) in legalPages) {
                // Keys are compared as nullable strings; if several match the locale, the last one
                // wins.
                if (pageKey as String? == key) {
                    url = page
                }
            }
        }
        onResult(url as String)
    }
}
