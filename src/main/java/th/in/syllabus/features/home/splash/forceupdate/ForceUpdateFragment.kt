/*
 * Shows the force-update screen, whose button gets a ForceUpdateClickListener built with this
 * fragment. openPlayStore builds a view intent for the app's store page, pinned to the Play Store
 * package. If nothing can open that intent, it shows a confirm dialog instead. Through the
 * ConfirmListener callbacks, confirming the dialog replaces the current activity with
 * HomeActivity, and dismissing it does nothing.
 */
package th.`in`.syllabus.features.home.splash.forceupdate

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.google.android.material.button.MaterialButton
import th.`in`.syllabus.R
import app.resources.ViewIds
import app.ui.dialog.ConfirmDialogFragment
import app.ui.dialog.ConfirmListener
import th.`in`.syllabus.features.home.HomeActivity
import th.`in`.syllabus.utils.extensions.safeShow
import ui.forceupdate.ForceUpdateClickListener
import ui.base.LayoutFragment

class ForceUpdateFragment : LayoutFragment(R.layout.fragment_force_update), ConfirmListener {

    fun openPlayStore() {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://play.google.com/store/apps/details?id=th.in.syllabus")
            setPackage("com.android.vending")
        }

        when {
            // Because setPackage limits matching to the store package, resolveActivity returns
            // null when that app is missing or disabled.
            intent.resolveActivity(requireContext().packageManager) != null -> {
                startActivity(intent)
            }
            else -> {
                // This is the fallback when no store app can handle the intent.
                ConfirmDialogFragment
                    .newConfirmDialogRes(
                        context = requireContext(),
                        title = R.string.common_error_dialog_title,
                        description = R.string.force_update_no_play_store,
                        cancelButton = R.string.dialog_cancel,
                        confirmButton = R.string.dialog_confirm)
                    .safeShow(
                    childFragmentManager,
                    "UNAVAILABLE_PLAY_STORE_DIALOG_TAG")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<MaterialButton>(ViewIds.forceUpdateButton)
            .setOnClickListener(ForceUpdateClickListener(this))
    }

    override fun onDismiss(tag: String?) {
        // noop
    }

    /**
     * Finishes the hosting activity and starts HomeActivity with an empty extras bundle, using a
     * fade transition.
     */
    override fun onConfirm(tag: String?) {
        requireActivity().apply {
            finish()
            startActivity(Intent(this, HomeActivity::class.java)
                .apply { putExtras(Bundle()) })
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }
}
