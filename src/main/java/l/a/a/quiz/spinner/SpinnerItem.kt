package l.a.a.quiz.spinner

/**
 * Marker type for spinner entries; the adapter checks the subtype to choose the text.
 */
interface SpinnerItem
