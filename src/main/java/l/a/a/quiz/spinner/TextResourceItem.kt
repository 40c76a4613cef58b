/*
 * A spinner entry whose label comes from a string resource id.
 */
package l.a.a.quiz.spinner

interface TextResourceItem : SpinnerItem {

  val stringRes: Int

}
