package l.a.a.quiz.spinner

/**
 * The minimal TextResourceItem, holding only a string resource id.
 */
internal data class SpinnerItemTextResourceImpl(override val stringRes: Int) : TextResourceItem
