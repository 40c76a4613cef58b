/*
 * Dialog helpers that avoid fragment transactions after state is saved and keep one progress
 * dialog per tag. The file also turns an ApiError into display text.
 */
package th.`in`.syllabus.utils.extensions

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ui.dialog.ProgressDialog
import th.`in`.syllabus.core.ApiError

private const val PROGRESS_DIALOG_TAG = "PROGRESS_DIALOG_TAG"

/**
 * Shows nothing once the state is saved, when a transaction would throw.
 */
fun DialogFragment.safeShow(fragmentManager: FragmentManager, tag: String) {
    if (!fragmentManager.isStateSaved) show(fragmentManager, tag)
}

/**
 * Shows the progress dialog at once, so that a dismiss right after finds it; a null tag is the
 * default one.
 */
fun FragmentManager.showProgressDialog(tag: String? = null, message: CharSequence? = null) {
    val dialogTag = tag ?: PROGRESS_DIALOG_TAG
    // One dialog per tag: a second show while one is already up does nothing, and nothing shows
    // once state is saved.
    if (!isStateSaved && findFragmentByTag(dialogTag) == null) {
        // A null message becomes an empty string.
        ProgressDialog.newInstance(message ?: "").showNow(this, dialogTag)
    }
}

/**
 * Dismisses whatever DialogFragment holds the tag, allowing state loss so it still runs after
 * state is saved. Nothing happens when no dialog has the tag.
 */
fun FragmentManager.dismissProgressDialog(tag: String? = null) {
    (findFragmentByTag(tag ?: PROGRESS_DIALOG_TAG) as? DialogFragment)?.dismissAllowingStateLoss()
}

/**
 * A resource error is resolved with the given context; a message error is returned as it is.
 */
fun ApiError.toMessage(context: Context): String = when (this) {
    is ApiError.UiTextResource -> context.getString(stringRes)
    is ApiError.Message -> message
}
