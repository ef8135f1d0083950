/*
 * Holds three lookup tables, filled once when the class initializes, that turn a ResourceStatus
 * ordinal into a small case number.
 */
package app.nearby;

import state.ResourceStatus;

public final class StatusSwitchMap {
    public static final int[] $SwitchMap$state$ResourceStatus = new int[ResourceStatus.values().length];
    public static final int[] $SwitchMap$state$ResourceStatus$;
    public static final int[] $SwitchMap$state$ResourceStatus$$;

    static {
        ResourceStatus success = ResourceStatus.SUCCESS;
        $SwitchMap$state$ResourceStatus[success.ordinal()] = 1;
        ResourceStatus error = ResourceStatus.ERROR;
        $SwitchMap$state$ResourceStatus[error.ordinal()] = 2;
        // Only this first table gives LOADING a number (3); in the other two its slot keeps the
        // default 0, which matches no case.
        $SwitchMap$state$ResourceStatus[ResourceStatus.LOADING.ordinal()] = 3;
        // Sized from values() so every ordinal has a slot; any status not set below reads 0.
        $SwitchMap$state$ResourceStatus$ = new int[ResourceStatus.values().length];
        $SwitchMap$state$ResourceStatus$[success.ordinal()] = 1;
        $SwitchMap$state$ResourceStatus$[error.ordinal()] = 2;
        $SwitchMap$state$ResourceStatus$$ = new int[ResourceStatus.values().length];
        $SwitchMap$state$ResourceStatus$$[success.ordinal()] = 1;
        $SwitchMap$state$ResourceStatus$$[error.ordinal()] = 2;
    }
}
