package app.ui.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import ui.base.LegacyLayoutFragment
import b.l.a.j_2
import b.l.a.m
import b.l.a.n
import b.x.O
import kotlinx.android.synthetic.main.dialog_confirm.*
import th.`in`.syllabus.R

class ConfirmDialogFragment : LegacyLayoutFragment(R.layout.dialog_confirm) {

  enum class ConfirmType {
    Confirm,
    Info
  }

  override fun a(view: View, bundle: Bundle?) {
    ba = false
    ea?.setCancelable(false)

    // Spring animation on the card's X scale
    val scaleXSpring = n()
    // The X and Y springs are configured identically so both scales move together.
    scaleXSpring.b = 0.5
    scaleXSpring.c = false
    scaleXSpring.a = Math.sqrt(110.0)
    scaleXSpring.c = false
    val scaleXAnimation = m(container, j_2.a)
    scaleXAnimation.s = scaleXSpring
    scaleXAnimation.g = 1.0f
    scaleXAnimation.h = 0.2f
    scaleXAnimation.i = true
    scaleXAnimation.s.i = 1.0
    scaleXAnimation.a()

    // Same spring on the card's Y scale
    val scaleYSpring = n()
    scaleYSpring.b = 0.5
    scaleYSpring.c = false
    scaleYSpring.a = Math.sqrt(110.0)
    scaleYSpring.c = false
    val scaleYAnimation = m(container, j_2.b_4)
    scaleYAnimation.s = scaleYSpring
    scaleYAnimation.g = 1.0f
    scaleYAnimation.h = 0.2f
    scaleYAnimation.i = true
    scaleYAnimation.s.i = 1.0
    scaleYAnimation.a()

    title.text = la().getCharSequence("TITLE")
    description.text = la().getCharSequence("DESCRIPTION")
    cancelButton.text = la().getCharSequence("CANCEL_BUTTON")
    confirmButton.text = la().getCharSequence("CONFIRM_BUTTON")

    // Throws IllegalStateException if the type is missing. Every factory sets it through
    // createDialog.
    when (la().getSerializable("DIALOG_TYPE") as? ConfirmType ?: error("ConfirmDialogFragment must have Type defined")) {
      ConfirmType.Confirm -> {
        cancelButton.isGone = false
        confirmButton.backgroundTintList = ColorStateList.valueOf(O.b(ma(), R.color.pink_french_rose))
      }
      ConfirmType.Info    -> {
        cancelButton.isGone = true
        confirmButton.backgroundTintList = ColorStateList.valueOf(O.b(ma(), R.color.primary_button_bg))
      }
    }

    // This runs after the type branch, so a stored color overrides the per-type tint. -1 means no
    // color was stored, since createDialog omits the key for null.
    la().getInt("CONFIRM_BUTTON_COLOR", -1).takeIf { it != -1 }?.let { color ->
      confirmButton.backgroundTintList = ColorStateList.valueOf(O.b(ma(), color))
    }

    // Both buttons make the same qa() call, so the two are not told apart here.
    cancelButton.setOnClickListener { qa() }
    confirmButton.setOnClickListener { qa() }

  }

  override fun c(bundle: Bundle?) {
    b(0, R.style.AppTheme_Dialog)
    super.c(bundle)
  }

  companion object {
    fun newInfoDialog(
        context: Context,
        title: String = context.getString(R.string.common_error_dialog_title),
        description: String,
        confirmButton: String = context.getString(R.string.dialog_confirm)
    ): ConfirmDialogFragment {
      // The cancel text is empty because Info hides the cancel button.
      return createDialog(
          ConfirmType.Info,
          title,
          description,
          "",
          confirmButton
      )
    }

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
     * Bundle keys here must match the keys read in a(). The color entry is written only when it is
     * non-null.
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
        m(Bundle().apply {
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
