/*
 * Lets an implementer supply the Injector that serves as the app component.
 */
package helpers

import core.Injector

interface InjectorProvider {

    fun appComponent(): Injector

}
