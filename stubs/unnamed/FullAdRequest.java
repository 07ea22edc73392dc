// Stand-in for the interstitial ad SDK's request: nothing in it.
package unnamed;

public class FullAdRequest {
}
