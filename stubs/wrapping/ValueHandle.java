// Stand-in for the ad SDK's handle that wraps a value and gives it back.
package wrapping;

public class ValueHandle<T> implements IValueHandle {
    public final T value;

    public ValueHandle(T value) {
        this.value = value;
    }

    public static <T> IValueHandle wrap(T value) {
        return new ValueHandle<>(value);
    }

    public static Object unwrap(IValueHandle handle) {
        return ((ValueHandle<?>) handle).value;
    }
}
