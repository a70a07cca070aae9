/*
 * Shows storage usage from an array of GB strings, where index 1 is the total and index 0 is
 * subtracted from it to give the used amount. The result goes to a text label and a circular
 * progress view; the calculator argument is not kept.
 */
package app.clean.scan;

import android.widget.TextView;

import io.reactivex.functions.Consumer;
import app.clean.util.SizeUtils;
import diagnostics.StorageUtils;

import com.solroto.clean.widget.CircleProgressView;

public class StorageUsageConsumer implements Consumer<String[]> {

    public final CircleProgressView usageView;
    public final TextView usedText;

    public StorageUsageConsumer(CacheSizeCalculator cacheSizeCalculator, TextView tvUseMemory, CircleProgressView circleProgressView) {
        this.usedText=tvUseMemory;
        this.usageView=circleProgressView;
    }

    @Override
    public void accept(String[] cleanScanInfo) throws Exception {
        // The text shows a used label, then total minus index 0, then the total, each with one
        // decimal; for example, {"12", "64"} gives 52.0GB/64.0GB. A non-numeric entry throws
        // NumberFormatException.
        this.usedText.setText(StorageUtils.startBuilder("已用：").append(String.format("%.1f", Double.valueOf(Double.valueOf(cleanScanInfo[1]).doubleValue() - Double.valueOf(cleanScanInfo[0]).doubleValue()))).append("GB/").append(String.format("%.1f", Double.valueOf(Double.valueOf(cleanScanInfo[1]).doubleValue()))).append("GB").toString());
        // Progress is the used share in percent, truncated by the int cast. With the same values,
        // (64 - 12) * 100 / 64 = 81.25 becomes 81, provided parseGb returns those numbers.
        this.usageView.setProgress((int) ((SizeUtils.parseGb(cleanScanInfo[1]) - SizeUtils.parseGb(cleanScanInfo[0])) * 100 / SizeUtils.parseGb(cleanScanInfo[1])), 700);
    }
}
