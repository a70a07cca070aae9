package bubble;

/** Listener of a cleaner bubble; BubbleView keeps none. */
public interface IBullListener {
}
