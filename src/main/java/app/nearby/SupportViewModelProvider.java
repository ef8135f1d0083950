/*
 * Shared javax.inject Provider whose get() builds a new SupportViewModel on every call; nothing is
 * cached between calls.
 */
package app.nearby;

import javax.inject.Provider;

public final class SupportViewModelProvider implements Provider {
    private static final SupportViewModelProvider INSTANCE = new SupportViewModelProvider();

    public static SupportViewModelProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public SupportViewModel get() {
        return new SupportViewModel();
    }
}
