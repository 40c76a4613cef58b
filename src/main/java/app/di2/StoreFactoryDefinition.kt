package app.di2

import app.ui.intents.IntentStore

/**
 * Registers IntentStore, built by IntentDefinition, with the Factory kind.
 */
object StoreFactoryDefinition : Function1<j.a.c.f.a_2, Unit> {
  override fun invoke(mScope: j.a.c.f.a_2) {
    val kind = j.a.c.b.d_2.Factory
    val definition = j.a.c.b.c_2<Any>(null, IntentStore::class)
    definition.c_4 = IntentDefinition
    mScope.a(definition, c.a.a.a.a_2.a(definition, kind, false, false, 1))
  }
}
