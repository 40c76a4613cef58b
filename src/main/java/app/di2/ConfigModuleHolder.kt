package app.di2

object ConfigModuleHolder {
  /**
   * Evaluated once, on first access to this object, from ConfigModuleDefinition.
   */
  val module: j.a.c.f.a_2 = b.x.O.a(false, false, ConfigModuleDefinition, 3)
}
