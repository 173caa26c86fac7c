// Stand-in for the ad SDK's native ad image.
package adsinternal;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import wrapping.IValueHandle;
import wrapping.ValueHandle;

public class NativeImage {
    public Drawable drawable;

    public IValueHandle getDrawable() throws RemoteException {
        return drawable == null ? null : ValueHandle.wrap(drawable);
    }
}
