// Stand-in for the ad SDK's widget helper.
package androidx.appcompat.widget;

public class n_2 {
}
