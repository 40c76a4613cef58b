/*
 * Holds one shared CardOutlineProvider, exposed to Java as a static field.
 */
package app.ui.view

object OutlineProviders {

  @JvmField
  val outlineProvider = CardOutlineProvider()

}
