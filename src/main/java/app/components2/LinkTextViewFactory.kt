/*
 * Builds the TextView that HtmlText hosts and attaches LinkMovementMethod, so links in the parsed
 * HTML respond to taps.
 */
package app.components2

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView

object LinkTextViewFactory : (Context) -> TextView {

    override fun invoke(context: Context): TextView {

        val value = TextView(context)
        value.setMovementMethod(LinkMovementMethod.getInstance())
        return value
    }
}
