// Stand-in for the ad SDK's report message: the images added to it.
package adsinternal;

import java.util.ArrayList;
import java.util.List;

public class ReportProto {
    public final List<ImageProto> images = new ArrayList<>();

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(new ReportProto(), message -> {
            ReportProto copy = new ReportProto();
            copy.images.addAll(((ReportProto) message).images);
            return copy;
        });
    }

    public static void addImage(ReportProto report, ImageProto image) {
        report.images.add(image);
    }
}
