/*
 * Callbacks a ConfirmDialogFragment host receives, keyed by the dialog's tag.
 */
package app.ui.dialog

interface ConfirmListener {

  fun onConfirm(tag: String?)

  fun onDismiss(tag: String?)
}
