/*
 * Carries no data; receivers respond only to its type.
 */
package events

class LanguageChangeEvent
