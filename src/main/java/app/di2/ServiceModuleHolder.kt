package app.di2

object ServiceModuleHolder {
  /**
   * Evaluated once, on first access to this object, from ServiceModuleDefinition.
   */
  val module: j.a.c.f.a_2 = b.x.O.a(false, false, ServiceModuleDefinition, 3)
}
