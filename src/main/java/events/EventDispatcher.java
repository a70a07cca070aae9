package events;

import org.greenrobot.eventbus.EventBus;

/**
 * One event waiting to be posted on the default EventBus.
 */
public final class EventDispatcher {

    public final Object event;

    public EventDispatcher(Object event) {
        this.event = event;
    }

    public static void dispatch(EventDispatcher dispatcher) {
        EventBus.getDefault().post(dispatcher.event);
    }
}
