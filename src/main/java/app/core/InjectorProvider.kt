package app.core

interface InjectorProvider {

    fun get(): AppComponent

}
