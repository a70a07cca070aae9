/*
 * AppUtils subclass that adds no members of its own.
 */
package host;

import app.util2.AppUtils;

public class BareHost extends AppUtils {

}
