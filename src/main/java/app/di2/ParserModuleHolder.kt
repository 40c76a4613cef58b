package app.di2

object ParserModuleHolder {
  /**
   * Evaluated once, on first access to this object, from ParserModuleDefinition.
   */
  val module: j.a.c.f.a_2 = b.x.O.a(false, false, ParserModuleDefinition, 3)
}
