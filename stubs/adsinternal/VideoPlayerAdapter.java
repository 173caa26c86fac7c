// Stand-in for the ad SDK's video player adapter: the listener told of player errors.
package adsinternal;

import com.google.android.gms.internal.ads.j1_2;

public class VideoPlayerAdapter {
    public j1_2 listener;
}
