/*
 * A plain holder with no logic. It reads nothing from the device itself, so each value is only as
 * current as the last call to its setter.
 */
package com.solroto.clean.ui.main.bean;

/** Device state shown on the cooling screen. */
public class HardwareInfo {
    /**
     * The battery level is kept as text, so any percent sign or rounding must be applied before it
     * is set.
     */
    private String batteryLevel;
    private boolean charge;
    private boolean bluetoothOpen;
    private boolean gpsOpen;
    private boolean wifiOpen;
    /**
     * All three CPU values are strings with no parsing here. A reader that needs the load or core
     * count as a number must parse the text itself.
     */
    private String cpuType;
    private String cpuCore;
    private String cpuLoad;

    public String getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(String batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public boolean isCharge() {
        return charge;
    }

    public void setCharge(boolean charge) {
        this.charge = charge;
    }

    public boolean isBluetoothOpen() {
        return bluetoothOpen;
    }

    public void setBluetoothOpen(boolean bluetoothOpen) {
        this.bluetoothOpen = bluetoothOpen;
    }

    public boolean isGPSOpen() {
        return gpsOpen;
    }

    public void setGPSOpen(boolean gpsOpen) {
        this.gpsOpen = gpsOpen;
    }

    public boolean isWiFiOpen() {
        return wifiOpen;
    }

    public void setWiFiOpen(boolean wifiOpen) {
        this.wifiOpen = wifiOpen;
    }

    public String getCPUType() {
        return cpuType;
    }

    public void setCPUType(String cpuType) {
        this.cpuType = cpuType;
    }

    public String getCPUCore() {
        return cpuCore;
    }

    public void setCPUCore(String cpuCore) {
        this.cpuCore = cpuCore;
    }

    public String getCPULoad() {
        return cpuLoad;
    }

    public void setCPULoad(String cpuLoad) {
        this.cpuLoad = cpuLoad;
    }
}
