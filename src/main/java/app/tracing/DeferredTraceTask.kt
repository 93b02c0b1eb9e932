/*
 * Runs one of two deferred actions chosen by kind. For 0 it builds a nested app-start record from
 * an AppStartTrace. For any other value it clears the text of a YouTubePlayerSeekBar's textView.
 * The target must match the chosen kind, or the cast throws ClassCastException.
 */
package app.tracing

import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.c_2
import com.weldaria.maker.player.youtube.ui.views.YouTubePlayerSeekBar

import x7.d
import x7.k_2
import x7.m_2

class DeferredTraceTask(
	private val target: Any,
	private val kind: Int
) : Runnable {

	override fun run() = when (this.kind) {
		0 -> {
			val it = target as AppStartTrace

			m_2.S().run {
				w(c_2.APP_START_TRACE_NAME.toString())
				u(it.a().d)
				v(it.o.e - it.a().e)

				val list = mutableListOf<m_2>()

				// The three children cover consecutive intervals a() to m, m to n and n to o, so
				// their v values add up to the parent's o.e minus a().e.
				list += m_2.S().run {
					w(c_2.ON_CREATE_TRACE_NAME.toString())
					u(it.a().d)
					v(it.m.e - it.a().e)

					n()
				}

				list += m_2.S().run {
					w(c_2.ON_START_TRACE_NAME.toString())
					u(it.m.d)
					v(it.n.e - it.m.e)

					n()
				}

				list += m_2.S().run {
					w(c_2.ON_RESUME_TRACE_NAME.toString())
					u(it.n.d)
					v(it.o.e - it.n.e)

					n()
				}

				p()
				m_2.C(e, list)

				val snapshot: k_2 = it.u.a()
				p()
				m_2.E(e, snapshot)

				val metric = n()
				it.e.c(metric, d.FOREGROUND_BACKGROUND)
			}
		}

		else -> {
			val it = target as YouTubePlayerSeekBar
			it.textView.setText("")
		}
	}
}
