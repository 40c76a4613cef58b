package app.di2

import app.agenda.adapter.AgendaSource

object StorageDefinition : Function2<j.a.c.j.a_2, j.a.c.g.a_2, Any> {
  /**
   * Takes no dependencies and returns a new AgendaSource on every call.
   */
  override fun invoke(mScope: j.a.c.j.a_2, mParameter: j.a.c.g.a_2): Any = AgendaSource()
}
