/*
 * Keeps a single AgendaDiffCallback that every adapter can share.
 */
package app.agenda.adapter

object AgendaDiffCallbackHolder {
    val diffCallback: AgendaDiffCallback = AgendaDiffCallback()
}
