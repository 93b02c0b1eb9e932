/*
 * Inflates the poll widget layout without a parent and returns its widget view for AndroidView,
 * throwing if that view id is missing.
 */
package com.weldaria.maker.football.ui.gamedetail.quaviLor

import android.content.Context
import android.view.LayoutInflater
import com.weldaria.maker.football.R
import com.melmetix.engagementsdk.widget.view.WidgetView

object WidgetViewFactory : (Context) -> WidgetView {
    override fun invoke(context: Context): WidgetView {
        val inflater = LayoutInflater.from(context).inflate(R.layout.poll_widget_layout, null, false)
        return inflater.findViewById<WidgetView>(R.id.widget_view)!!
    }
}
