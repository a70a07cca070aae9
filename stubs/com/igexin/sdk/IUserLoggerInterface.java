/* Stand-in for the Getui push SDK: the debug log callback. */
package com.igexin.sdk;

public interface IUserLoggerInterface {
    void log(String message);
}
