/*
 * AppUtils subclass with no members of its own.
 */
package host;

import app.util2.AppUtils;

public class DefaultHost extends AppUtils {
}
