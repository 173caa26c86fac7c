// Stand-in for the ad SDK's counts of the views whose content was read.
package content;

public class ContentCounts {
    public int textViewCount;
    public int webViewCount;
}
