/*
 * Wraps one amplitude value so it can be posted to a handler and passed to the visualiser when
 * run.
 */
package unnamed

import com.base.a239_alexanew.presentation.translate.VisualizerView

/** Hands one voice level to the visualiser on its own handler's thread. */
class AmplitudeRunnable(
    private val amplitude: Float,
    private val view: VisualizerView
) : Runnable {
    override fun run() = view.updateAmplitude(amplitude)
}
