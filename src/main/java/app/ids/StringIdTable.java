/*
 * Exposes one fixed integer identifier as a shared constant.
 */
package app.ids;

public final class StringIdTable {
    /**
     * Callers inline this at compile time, so recompile them after changing it.
     */
    public static final int valueId = 2131886332;
}
