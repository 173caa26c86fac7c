// Stand-in for the ad SDK's feature flags, each with its default value.
package adsinternal;

public enum Flags {
    VIDEO_METADATA_ENABLED(true),
    FETCH_TAG_ID_NAME("content_fetch_tag"),
    AD_CHOICES_DESCRIPTION("Ad choices"),
    MEDIA_FALLBACK_ENABLED(true),
    USE_MEDIA_SCALE_TYPE(true);

    public final Object defaultValue;

    Flags(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
