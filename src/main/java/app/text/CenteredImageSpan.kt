/*
 * Draws the drawable so its vertical centre meets the centre of the text's ascent-to-descent
 * range, and sets line metrics to match.
 */
package app.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

/**
 * 居中對齊圖片[ImageSpan]
 *
 * 將圖片的垂直中心對齊文字字型度量的中央
 */
class CenteredImageSpan(
  context: Context,
  drawableId: Int
) : ImageSpan(context, drawableId) {

  override fun draw(
    canvas: Canvas,
    text: CharSequence,
    start: Int,
    end: Int,
    x: Float,
    top: Int,
    y: Int,
    bottom: Int,
    paint: Paint
  ) {
    drawable.apply {
      // Save and restore keep the translation from affecting later drawing.
      canvas.save()

      val fontMetricsInt = paint.fontMetricsInt
      // Example: baseline 100, ascent -20, descent 5 give text centre 100+5-12=93; a 20px drawable
      // then starts at 83.
      val transitionY =
        (y + fontMetricsInt.descent - (fontMetricsInt.descent - fontMetricsInt.ascent) / 2) - (bounds.bottom - bounds.top) / 2

      canvas.translate(x, transitionY.toFloat())
      draw(canvas)
      canvas.restore()
    }
  }

  override fun getSize(
    paint: Paint,
    text: CharSequence,
    start: Int,
    end: Int,
    fm: Paint.FontMetricsInt?
  ): Int {
    // The span's width is the drawable's right bound.
    return drawable.bounds.also { rect ->
      fm?.apply {
        val fontMetricsInt = paint.fontMetricsInt
        val h = fontMetricsInt.descent - fontMetricsInt.ascent

        val drawableHeight = rect.bottom - rect.top
        val centerY = fontMetricsInt.ascent + h / 2

        // Sets the line metrics to the drawable's height centred on the text centre, so the line
        // height follows the image.
        ascent = centerY - drawableHeight / 2
        top = ascent
        bottom = centerY + drawableHeight / 2
        descent = bottom
      }
    }.right
  }
}
