/*
 * Flat rounded card that shows a speaker's name, detail line and circular icon. Its layout is
 * inflated into the card itself in init, and each property setter writes straight into the
 * matching child view.
 */
package app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isGone
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import th.`in`.syllabus.utils.extensions.loadImage
import ui.base.StateMaterialCardView
import kotlinx.android.synthetic.main.view_session_speaker.view.*
import th.`in`.syllabus.R

class SpeakerCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : StateMaterialCardView(context, attrs, defStyle) {


  init {
    View.inflate(context, R.layout.view_session_speaker, this)

    cardElevation = 0f
    radius = resources.getDimension(R.dimen.radius_normal)
    setCardBackgroundColor(ContextCompat.getColor(context, R.color.white_catskill))
  }

  var name: CharSequence?
    get() = speakerName.text
    set(value) {
      speakerName.text = value
    }

  var detail: CharSequence?
    get() = speakerDetail.text
    set(value) {
      speakerDetail.text = value
      // Hidden for both null and empty: null?.isNotEmpty() is null, and null != true, so isGone is
      // true.
      speakerDetail.isGone = value?.isNotEmpty() != true
    }

  // Only loads the icon; the getter keeps returning the initial value.
  var iconUrl: String = ""
    set(value) {
      // Passed to loadImage with the oval placeholder and a circle crop.
      speakerIcon.loadImage(value, R.drawable.oval_placeholder_bg, CircleCrop())
    }


}
