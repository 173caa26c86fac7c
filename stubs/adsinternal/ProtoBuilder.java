// Stand-in for the ad SDK's message builder: changes a message in place until build(), and copies it before a change after.
package adsinternal;

import java.util.function.UnaryOperator;

public class ProtoBuilder {
    public boolean built;
    public Object instance;
    private final UnaryOperator<Object> copier;

    public ProtoBuilder(Object instance, UnaryOperator<Object> copier) {
        this.instance = instance;
        this.copier = copier;
    }

    public void copyOnWrite() {
        instance = copier.apply(instance);
    }

    public Object build() {
        built = true;
        return instance;
    }
}
