/*
 * A ViewModelProvider.Factory that builds a ViewModel by matching the requested class against the
 * initializers passed in and running their builders. It throws when no initializer matches.
 */
package app.viewmodel.init

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelInitializerFactory(
    vararg initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

    private val initializers: Array<out ViewModelInitializer<*>> = initializers

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Every initializer is checked; the last one registered for the class wins.
        val vm = initializers.fold<ViewModelInitializer<*>, ViewModel?>(null) { vm, initializer ->
            when {
                // Every matching initializer is invoked, so earlier matches still build a
                // ViewModel that is then discarded in favour of later ones.
                initializer.clazz == modelClass -> initializer.initializer(extras)
                else -> vm
            }
        }
        // Classes are compared by equality only, so a request for a subclass or a superclass of a
        // registered class finds no match and throws.
        if (vm == null) {
            throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
        }
        // Only an initializer registered for modelClass can produce a non-null result here, which
        // is why the cast to T is made.
        return vm as T
    }
}
