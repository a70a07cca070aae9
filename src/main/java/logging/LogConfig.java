/*
 * Holds one shared java.util.logging logger named after this class.
 */
package logging;

import java.util.logging.Logger;

public final class LogConfig {
    public static final Logger LOGGER = Logger.getLogger(LogConfig.class.getName());
}
