// Stand-in for an auto-scroll helper's velocity ramp: only what this project calls.
package autoscroll;

public final class ScrollRamp {
    public long startTime;
    public long stopTime;
    public long lastTime;
    public float stopValue;
    public int rampDownDuration;
    public float targetVelocity;

    // Rises to 0.5 over 500 ms; after stopTime it goes on to 1, where the speed 4v(1-v) is 0.
    public float computeValue(long time) {
        if (stopTime < 0 || time < stopTime) {
            return 0.5f * Math.min(1f, Math.max(0f, (time - startTime) / 500f));
        }
        float rampDown = Math.min(1f, (time - stopTime) / (float) rampDownDuration);
        return 1f - stopValue + stopValue * rampDown;
    }
}
