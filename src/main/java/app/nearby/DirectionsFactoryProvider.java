package app.nearby;

import javax.inject.Provider;

public final class DirectionsFactoryProvider implements Provider {
    private static final DirectionsFactoryProvider INSTANCE = new DirectionsFactoryProvider();

    public static DirectionsFactoryProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public SupportViewModel get() {
        return new SupportViewModel();
    }
}
