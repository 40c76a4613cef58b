package ui.base

import b.p.C

/**
 * Adds no members; subclasses extend C through this one type.
 */
abstract class BaseViewModel : C()
