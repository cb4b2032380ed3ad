package app.analytics;

import common.Preconditions;

public final class RetryBackoff
{
    public final AppMeasurement app;
    public int attempts;
    public long nextDelay;

    public RetryBackoff(AppMeasurement measurement)
    {
        app = measurement;
        attempts = 1;
        nextDelay = computeDelay();
    }

    /**
     * Doubles the initial delay once per extra attempt, capped at the maximum,
     * and returns it as an absolute time in milliseconds.
     */
    public final long computeDelay()
    {
        AppMeasurement measurement = app;
        Preconditions.checkNotNull(measurement);
        long delay = ConfigKeys.INITIAL_BACKOFF.get(null);
        long maxDelay = ConfigKeys.MAX_BACKOFF.get(null);
        for(int i = 1; i < attempts; i++)
        {
            delay += delay;
            // Stopping once the cap is reached keeps repeated doubling from overflowing the long
            // when attempts is large.
            if(delay >= maxDelay)
                break;
        }

        delay = Math.min(delay, maxDelay);
        // getClass() only forces a NullPointerException if the clock is null. The time itself is
        // read from System.currentTimeMillis().
        measurement.getClock().getClass();
        return delay + System.currentTimeMillis();
    }
}
