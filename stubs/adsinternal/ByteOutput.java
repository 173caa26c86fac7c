// Stand-in for the ad SDK's byte output stream that ends as a byte string.
package adsinternal;

import java.io.ByteArrayOutputStream;

public class ByteOutput extends ByteArrayOutputStream {
    public ByteOutput(int initialSize) {
        super(initialSize);
    }

    public Bytes toBytes() {
        return new Bytes(toByteArray());
    }
}
