/*
 * Draws a tinted scrim over an image view, with a rounded square window cut out at the centre and
 * outlined. onMeasure sizes highlightRect from the measure specs. onDraw paints the scrim, erases
 * the window and strokes the border around it. Setting borderColor triggers a redraw, so the
 * outline can change colour while the view is shown.
 */
package th.`in`.syllabus.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import th.`in`.syllabus.R

class BarcodeOverlayView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val backgroundPaint =
            Paint().apply {
                style = Paint.Style.FILL
                color = ContextCompat.getColor(context, R.color.blue_rhino_25)
            }

    private val borderPaint =
            Paint().apply {
                isAntiAlias = true
                style = Paint.Style.STROKE
                strokeWidth = context.resources.getDimension(R.dimen.padding_margin_smaller)
                color = ContextCompat.getColor(context, R.color.border_barcode_scanning_state_detect)
            }

    /**
     * CLEAR erases the pixels under the rect on this canvas, including any drawn by super.onDraw,
     * which leaves the window see-through.
     */
    private val clearPaint =
            Paint().apply {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            }

    private val cornerRadius: Float

    /**
     * Public and mutable, but onMeasure overwrites its bounds on every measure pass.
     */
    var highlightRect = RectF()

    var borderColor: Int
        get() = borderPaint.color
        set(value) {
            borderPaint.color = value
            invalidate()
        }

    init {
        cornerRadius = context.resources.getDimension(R.dimen.radius_small)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The order matters. The scrim goes down first, then the clear erases the window, and the
        // border is stroked last so that the clear does not wipe it out.
        canvas.drawPaint(backgroundPaint)
        canvas.drawRoundRect(highlightRect, cornerRadius, cornerRadius, clearPaint)
        canvas.drawRoundRect(highlightRect, cornerRadius, cornerRadius, borderPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val selfWidth = MeasureSpec.getSize(widthMeasureSpec)
        val selfHeight = MeasureSpec.getSize(heightMeasureSpec)

        highlightRect.also {
            // baseLen is half the side, so the square is 70% of the width and centred on both
            // axes. For example, width 1000 and height 1600 give baseLen 350 and a rect of 150,
            // 450, 850, 1150.
            val baseLen = 0.7f * selfWidth / 2f
            it.left = selfWidth / 2f - baseLen
            it.top = selfHeight / 2f - baseLen
            it.right = selfWidth / 2f + baseLen
            it.bottom = selfHeight / 2f + baseLen
        }
    }

}
