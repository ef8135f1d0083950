package common;

public interface ObjectProvider {
    Object get();
}
