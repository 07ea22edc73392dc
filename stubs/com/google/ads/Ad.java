// Stand-in for the ad SDK's interface of a received ad.
package com.google.ads;

public interface Ad {
}
