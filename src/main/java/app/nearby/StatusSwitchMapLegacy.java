/*
 * Maps ResourceStatus ordinals to case numbers: SUCCESS to 1, ERROR to 2.
 */
package app.nearby;

import state.ResourceStatus;

public final class StatusSwitchMapLegacy {
    public static final int[] $SwitchMap$state$ResourceStatus = new int[ResourceStatus.values().length];

    static {
        $SwitchMap$state$ResourceStatus[ResourceStatus.SUCCESS.ordinal()] = 1;
        // Every other status, LOADING included, reads the default 0.
        $SwitchMap$state$ResourceStatus[ResourceStatus.ERROR.ordinal()] = 2;
    }
}
