package unnamed;

/**
 * Told by a {@link CountdownTimer} when its delay has run out.
 */
public interface TimerListener {

    /**
     * The expired timer is passed, so one listener can serve several timers.
     */
    void onTimerExpired(CountdownTimer timer);
}
