/*
 * How a fetch stands: succeeded, failed or still loading.
 */
package state

enum class ResourceStatus {
    SUCCESS, ERROR, LOADING
}
