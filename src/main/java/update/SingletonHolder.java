package update;

final class SingletonHolder {
    static final UpdateConfigFactory INSTANCE = new UpdateConfigFactory();
}
