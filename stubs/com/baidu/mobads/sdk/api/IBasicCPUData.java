/* Stand-in for the Baidu ad SDK: one item of the content (CPU) feed. */
package com.baidu.mobads.sdk.api;

public interface IBasicCPUData {
}
