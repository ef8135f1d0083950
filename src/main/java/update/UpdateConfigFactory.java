package update;

import common.ObjectProvider;

public final class UpdateConfigFactory implements ObjectProvider {
    public static UpdateConfigFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static UpdateConfig createConfig() {
        return new UpdateConfig();
    }

    @Override
    public final Object get() {
        return createConfig();
    }
}
