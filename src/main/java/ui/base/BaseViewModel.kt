package ui.base

import androidx.lifecycle.ViewModel

/**
 * Adds no members; subclasses extend ViewModel through this one type.
 */
abstract class BaseViewModel : ViewModel()
