package app.common

/**
 * A view's paddings as laid out, before window insets are added to them.
 */
data class InitialPadding(val left: Int, val top: Int, val right: Int, val bottom: Int)
