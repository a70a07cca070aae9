package scandata;

/** What a junk scan found, once there is a result; JunkScanModel starts without one. */
public class ResultHolder {
}
