/*
 * Shows one course as a card. The init block inflates view_course_card into this ConstraintLayout,
 * and setCourse binds a CourseItem to the cover image, organization icon, title and date range,
 * each found by its ViewIds entry. Both images load through the loadImage extension with a
 * placeholder drawable. The cover also gets a centre crop and rounded corners sized from
 * radius_normal. Views are looked up on every call, so setCourse can be called again to rebind
 * another item.
 */
package th.`in`.syllabus.widgets

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import app.resources.ViewIds
import app.base.core.data.remote.entity.course.CourseItem
import app.ui.view.OutlineProviders
import th.`in`.syllabus.utils.extensions.loadImage

import th.`in`.syllabus.R

class CourseCard @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.view_course_card, this)
        // Turning off clipping lets the children draw beyond their own bounds instead of being
        // clipped to them.
        clipChildren = false

        // View outline providers exist only from API 21 (LOLLIPOP), so older devices skip this and
        // keep the card's default outline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById<MaterialCardView>(ViewIds.detailContainer)
                    .apply {
                        outlineProvider = OutlineProviders.outlineProvider
                    }
        }
    }

    fun setCourse(item: CourseItem) {
        findViewById<AppCompatImageView>(ViewIds.coverImage)
                .apply {
                    loadImage(item.coverUrl,
                            R.drawable.rounded_corner_placeholder_bg,
                            CenterCrop(), RoundedCorners(this@CourseCard.context.resources.getDimensionPixelSize(R.dimen.radius_normal)))
                }

        findViewById<AppCompatImageView>(ViewIds.organizationIcon)
                .apply {
                    // The icon gets no extra transformations, only the oval placeholder while it
                    // loads or when none is set.
                    loadImage(item.organizationIconUrl,
                            R.drawable.oval_placeholder_bg)
                }

        findViewById<AppCompatTextView>(ViewIds.title)
                .apply {
                    text = item.title
                }

        findViewById<AppCompatTextView>(ViewIds.dateRange)
                .apply {
                    text = item.dateRange
                }
    }
}
