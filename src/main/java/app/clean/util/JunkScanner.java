package app.clean.util;

import android.content.Context;

import cleanutil.ScanModel;

/**
 * The junk scanner of the scan presenters; a ScanCallback listener also hears each folder scanned.
 */
public class JunkScanner extends ScanModel {

    public interface ScanCallback extends ScanModel.SizeListener {
        void onScanPath(String path);
    }

    public JunkScanner(Context context) {
        super(context);
    }

    @Override
    protected void onScanPath(String path) {
        if (listener instanceof ScanCallback) {
            ((ScanCallback) listener).onScanPath(path);
        }
    }
}
