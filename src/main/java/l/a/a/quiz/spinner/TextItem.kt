/*
 * A spinner entry whose label is given directly as a string.
 */
package l.a.a.quiz.spinner

interface TextItem : SpinnerItem {

  val text: String

}
