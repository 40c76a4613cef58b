package app.di2

object RepositoryModuleHolder {
  /**
   * Evaluated once, on first access to this object, from RepositoryModuleDefinition.
   */
  val module: j.a.c.f.a_2 = b.x.O.a(false, false, RepositoryModuleDefinition, 3)
}
