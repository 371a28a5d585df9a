package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK (the served SDK loads its code from a dex at run
 * time): an ad, as its listeners receive it.
 */
public interface Ad {
    String getPlacementId();
}
