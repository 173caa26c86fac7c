// Stand-in for the ad SDK's decoder counters.
package decoding;

public class DecoderStats {
}
