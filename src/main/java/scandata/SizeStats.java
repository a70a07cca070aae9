package scandata;

/** The size counts of a junk scan; JunkScanModel keeps one from the start. */
public class SizeStats {
}
