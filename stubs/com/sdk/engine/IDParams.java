/* Stand-in for the risk control SDK: the device ids the app hands to it. */
package com.sdk.engine;

import java.util.List;

public interface IDParams {
    List<String> getIDList();

    String getOaid();
}
