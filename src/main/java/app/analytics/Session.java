/*
 * Holds one session record: a name and origin, a PlaybackState, a time, an active flag, an event
 * name, three EventEntry slots, a timeout and a time-to-live. All eleven fields are final and set
 * once. The constructor interleaves the three events with timeout and timeToLive, so arguments
 * must follow that exact order.
 */
package app.analytics;

public final class Session {
    public final String name;
    public final String origin;
    public final PlaybackState state;
    public final long time;
    public final boolean active;
    public final String eventName;
    public final EventEntry firstEvent;
    public final long timeout;
    public final EventEntry secondEvent;
    public final long timeToLive;
    public final EventEntry thirdEvent;

    public Session(String name, String origin, PlaybackState state, long time, boolean active, String eventName, EventEntry firstEvent, long timeout, EventEntry secondEvent, long timeToLive, EventEntry thirdEvent) {
        this.name = name;
        this.origin = origin;
        this.state = state;
        this.time = time;
        this.active = active;
        this.eventName = eventName;
        this.firstEvent = firstEvent;
        this.timeout = timeout;
        this.secondEvent = secondEvent;
        this.timeToLive = timeToLive;
        this.thirdEvent = thirdEvent;
    }
}
