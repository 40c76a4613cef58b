package app.di2

object StoreModuleHolder {
  /**
   * Evaluated once, on first access to this object, from StoreFactoryDefinition.
   */
  val module: j.a.c.f.a_2 = b.x.O.a(false, false, StoreFactoryDefinition, 3)
}
