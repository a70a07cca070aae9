package event;

/** Posted when the hub's speed-up is tapped while it is not due. */
public class OneKeySpeedEvent {
}
