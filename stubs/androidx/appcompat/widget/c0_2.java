// Stand-in for the ad SDK's signal task: j is the handler of what it collects.
package androidx.appcompat.widget;

public class c0_2 {
    public Object j;
}
