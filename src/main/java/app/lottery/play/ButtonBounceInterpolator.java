package app.lottery.play;

import android.view.animation.Interpolator;

/**
 * A damped oscillation that starts at 0 and settles at 1: amplitude sets how fast the bounce dies
 * out, frequency how many times it swings.
 */
public class ButtonBounceInterpolator implements Interpolator {

    private final double amplitude;
    private final double frequency;

    public ButtonBounceInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1);
    }
}
