// Stand-in for the ad SDK's image message: the image bytes, their format and source.
package adsinternal;

public class ImageProto {
    public static final int FORMAT_PNG = 1;
    public static final int SOURCE_SCREENSHOT = 1;

    public Bytes data = Bytes.EMPTY;
    public int format;
    public int source;

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(new ImageProto(), message -> ((ImageProto) message).copy());
    }

    public static void setData(ImageProto image, Bytes data) {
        image.data = data;
    }

    public static void setDefaultFormat(ImageProto image) {
        image.format = FORMAT_PNG;
    }

    public static void setDefaultSource(ImageProto image) {
        image.source = SOURCE_SCREENSHOT;
    }

    private ImageProto copy() {
        ImageProto copy = new ImageProto();
        copy.data = data;
        copy.format = format;
        copy.source = source;
        return copy;
    }
}
