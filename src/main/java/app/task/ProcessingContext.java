/*
 * Groups the picker options with a new transform state and a pool for Slot objects. A Slot can
 * only be created through an enclosing context.
 */
package app.task;

import app.options.PickerOptions;

import app.model.ObjectPool;
import app.model.TransformState;
import app.media.MediaItem;

import app.util2.AppUtils;

public class ProcessingContext {

    public final PickerOptions config;
    /**
     * @see TransformState
     */
    public final TransformState state;

    public final ObjectPool<Slot> pool;

    public ProcessingContext(PickerOptions config) {
        super();
        this.config = config;
        state = new TransformState();
        // ObjectPool rejects a capacity of 0 or less, so an empty item list still gives a capacity
        // of 1.
        pool = new ObjectPool<Slot>(Math.max(1, config.items.size()));

    }

    public final class Slot {
        public String path = null;
        public String title = null;
        public MediaItem element = null;

        // Arguments are not stored; all fields start as null.
        public Slot(String path, String title, MediaItem element, int index) {
            super();
        }

        /**
         * Returns element, or throws when it is null. The throw null line also raises a
         * NullPointerException, so this method never returns null.
         */
        public final MediaItem requireElement() {
            MediaItem result = element;
            if (result == null) {
                AppUtils.throwNullPointer();
                throw null;
            }
            return result;
        }
    }

}
