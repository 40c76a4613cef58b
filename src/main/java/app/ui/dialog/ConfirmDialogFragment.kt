/*
 * Shows a modal card dialog configured entirely by its arguments Bundle, which the companion
 * factories fill through createDialog and onViewCreated reads back by the same keys. On view
 * creation the card springs up from a small scale, the type picks cancel-button visibility and
 * confirm tint, and an optional color overrides that tint. Either button dismisses the dialog,
 * then reports its tag to a ConfirmListener on the parent fragment or activity.
 */
package app.ui.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.fragment.app.DialogFragment
import ui.base.LegacyLayoutFragment
import kotlinx.android.synthetic.main.dialog_confirm.*
import th.`in`.syllabus.R

/**
 * Build instances through the companion factories; onViewCreated throws if the type argument is
 * missing.
 */
class ConfirmDialogFragment : LegacyLayoutFragment(R.layout.dialog_confirm) {

  /**
   * Confirm shows both buttons with a pink confirm tint; Info hides cancel and uses the primary
   * button tint.
   */
  enum class ConfirmType {
    Confirm,
    Info
  }

  override fun onViewCreated(view: View, bundle: Bundle?) {
    // Back press and outside taps won't close it, so it ends only through the two buttons.
    isCancelable = false

    // Spring animation on the card's X scale
    val scaleXSpring = SpringForce()
    // Damping below 1 makes the scale overshoot 1.0 and bounce before settling; starting at 0.2,
    // the card grows from a fifth of its size.
    scaleXSpring.dampingRatio = 0.5f
    scaleXSpring.stiffness = 110f
    scaleXSpring.finalPosition = 1.0f
    val scaleXAnimation = SpringAnimation(container, DynamicAnimation.SCALE_X)
    scaleXAnimation.spring = scaleXSpring
    scaleXAnimation.setStartVelocity(1.0f)
    scaleXAnimation.setStartValue(0.2f)
    scaleXAnimation.start()

    // Same spring on the card's Y scale
    val scaleYSpring = SpringForce()
    scaleYSpring.dampingRatio = 0.5f
    scaleYSpring.stiffness = 110f
    scaleYSpring.finalPosition = 1.0f
    val scaleYAnimation = SpringAnimation(container, DynamicAnimation.SCALE_Y)
    scaleYAnimation.spring = scaleYSpring
    scaleYAnimation.setStartVelocity(1.0f)
    scaleYAnimation.setStartValue(0.2f)
    scaleYAnimation.start()

    title.text = requireArguments().getCharSequence("TITLE")
    description.text = requireArguments().getCharSequence("DESCRIPTION")
    cancelButton.text = requireArguments().getCharSequence("CANCEL_BUTTON")
    confirmButton.text = requireArguments().getCharSequence("CONFIRM_BUTTON")

    // An absent or non-ConfirmType value throws IllegalStateException via error().
    when (requireArguments().getSerializable("DIALOG_TYPE") as? ConfirmType ?: error("ConfirmDialogFragment must have Type defined")) {
      ConfirmType.Confirm -> {
        cancelButton.isGone = false
        confirmButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.pink_french_rose))
      }
      ConfirmType.Info    -> {
        cancelButton.isGone = true
        confirmButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.primary_button_bg))
      }
    }

    // The value is a color resource ID; an absent key reads as -1 and skips this, keeping the
    // type's tint. Running after the when lets an explicit color win over either type's default.
    requireArguments().getInt("CONFIRM_BUTTON_COLOR", -1).takeIf { it != -1 }?.let { color ->
      confirmButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), color))
    }

    // The host that showed this dialog (its parent fragment, else its activity) hears which
    // button was pressed, by this dialog's tag.
    val listener = parentFragment as? ConfirmListener ?: activity as? ConfirmListener
    // dismiss runs before the callback; tag is whatever the dialog was shown with and may be null.
    cancelButton.setOnClickListener {
      dismiss()
      listener?.onDismiss(tag)
    }
    confirmButton.setOnClickListener {
      dismiss()
      listener?.onConfirm(tag)
    }

  }

  override fun onCreate(bundle: Bundle?) {
    // Set before super.onCreate so the style is in place before the dialog is built.
    setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_Dialog)
    super.onCreate(bundle)
  }

  companion object {
    /**
     * Title defaults to the common error title; the cancel label is empty since Info hides that
     * button.
     */
    fun newInfoDialog(
        context: Context,
        title: String = context.getString(R.string.common_error_dialog_title),
        description: String,
        confirmButton: String = context.getString(R.string.dialog_confirm)
    ): ConfirmDialogFragment {
      return createDialog(
          ConfirmType.Info,
          title,
          description,
          "",
          confirmButton
      )
    }

    /**
     * buttonColor is a color resource ID for the confirm override; null keeps the pink default.
     */
    fun newConfirmDialog(
        context: Context,
        title: String,
        description: String,
        cancelButton: String,
        confirmButton: String,
        buttonColor: Int?
    ): ConfirmDialogFragment {
      return createDialog(
          ConfirmType.Confirm,
          title,
          description,
          cancelButton,
          confirmButton,
          buttonColor
      )
    }

    /**
     * Resolves string resource IDs via context; a null cancel ID becomes an empty label and no
     * color override is written.
     */
    fun newConfirmDialogRes(
        context: Context,
        title: Int,
        description: Int,
        cancelButton: Int?,
        confirmButton: Int
    ): ConfirmDialogFragment {
      return createDialog(
          ConfirmType.Confirm,
          context.getString(title),
          context.getString(description),
          cancelButton?.let { context.getString(it) } ?: "",
          context.getString(confirmButton)
      )
    }

    /**
     * Bundle keys here must match the keys read in onViewCreated. The color entry is written only
     * when it is non-null.
     */
    fun createDialog(
        type: ConfirmType,
        title: CharSequence,
        description: CharSequence,
        cancelButton: CharSequence,
        confirmButton: CharSequence,
        confirmButtonColor: Int? = null
    ): ConfirmDialogFragment {
      return ConfirmDialogFragment().apply {
        arguments = (Bundle().apply {
          this.putSerializable("DIALOG_TYPE", type)
          this.putCharSequence("TITLE", title)
          this.putCharSequence("DESCRIPTION", description)
          this.putCharSequence("CANCEL_BUTTON", cancelButton)
          this.putCharSequence("CONFIRM_BUTTON", confirmButton)
          if (confirmButtonColor != null) {
            this.putInt("CONFIRM_BUTTON_COLOR", confirmButtonColor)
          }
        })
      }
    }
  }
}
