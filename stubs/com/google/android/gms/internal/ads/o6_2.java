// Stand-in for the ad SDK's immutable list: k is its size.
package com.google.android.gms.internal.ads;

public class o6_2 {
    private final Object[] items;
    public final int k;

    public o6_2(Object... items) {
        this.items = items.clone();
        this.k = items.length;
    }

    public Object get(int index) {
        return items[index];
    }
}
