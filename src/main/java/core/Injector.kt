package core

// What an Application hands out as its dependency graph (component.AppComponent).
interface Injector
