package kotlinx.coroutines.internal;

/**
 * Stand-in for kotlinx-coroutines' anonymous ClassValue, which javac cannot import by this name:
 * a cache of each asked class's public constructors.
 */
public class ClassValueCtorCache$cache$1 extends ClassValue<Object> {
    @Override
    protected Object computeValue(Class<?> type) {
        return type.getConstructors();
    }
}
