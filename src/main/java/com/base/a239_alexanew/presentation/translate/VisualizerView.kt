/*
 * Draws a scrolling bar chart of voice levels. Each update appends a level to a queue capped at
 * MAX_BARS and requests a redraw. onDraw lays the bars out from the right edge in slots of
 * width/MAX_BARS, each scaled against MAX_AMPLITUDE.
 */
package com.base.a239_alexanew.presentation.translate

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View

/** Bars of the latest voice levels, newest on the right. */
class VisualizerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /** Levels are posted here so they are applied on the main thread. */
    val amplitudeHandler = Handler(Looper.getMainLooper())

    private val amplitudes = ArrayDeque<Float>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#1E88E5")
        strokeCap = Paint.Cap.ROUND
    }

    /** Adds one level (negative levels draw as silence) and redraws. */
    fun updateAmplitude(amplitude: Float) {
        amplitudes.addLast(amplitude.coerceAtLeast(0f))
        // Drops the oldest levels so that the queue never holds more than MAX_BARS.
        while (amplitudes.size > MAX_BARS) amplitudes.removeFirst()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Skips drawing until layout has given the view a size, which also keeps step from being
        // zero.
        if (width == 0 || height == 0) return
        val step = width.toFloat() / MAX_BARS
        // Each bar takes 60% of its slot, which leaves gaps between bars.
        paint.strokeWidth = step * 0.6f
        val middle = height / 2f
        // For example, width 400 with 10 levels gives step 10 and start 300, so the bars fill the
        // right quarter and move left as more levels arrive.
        val start = width - amplitudes.size * step
        amplitudes.forEachIndexed { index, amplitude ->
            val half = (amplitude / MAX_AMPLITUDE).coerceIn(0.02f, 1f) * middle
            val x = start + index * step + step / 2
            canvas.drawLine(x, middle - half, x, middle + half, paint)
        }
    }

    private companion object {
        const val MAX_BARS = 40
        // rmsdB reaches about 10, times the fragment's factor of 50.
        const val MAX_AMPLITUDE = 500f
    }
}
