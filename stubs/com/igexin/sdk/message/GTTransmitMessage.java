/* Stand-in for the Getui push SDK: a message handed to GTIntentService. */
package com.igexin.sdk.message;

public class GTTransmitMessage {
}
