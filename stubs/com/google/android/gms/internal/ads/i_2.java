// Stand-in for the ad SDK's fetched content: the text read from a view tree, under the fetch limits; equal when the text is.
package com.google.android.gms.internal.ads;

public class i_2 {
    public final int maxTextLength;
    public final StringBuilder text = new StringBuilder();
    public int k;

    public i_2(int maxTextLength, int m2, int m3, int m4, int m5, int m6, int m7, int m8) {
        this.maxTextLength = maxTextLength;
    }

    public void a(CharSequence value) {
        if (text.length() > 0) {
            text.append(' ');
        }
        text.append(value);
    }

    // Finishes the fetch: k is the length of the text kept.
    public void b() {
        if (text.length() > maxTextLength) {
            text.setLength(maxTextLength);
        }
        k = text.length();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof i_2 && ((i_2) other).text.toString().equals(text.toString());
    }

    @Override
    public int hashCode() {
        return text.toString().hashCode();
    }
}
