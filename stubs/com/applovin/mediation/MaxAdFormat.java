// Stand-in for AppLovin MAX (MaxAdFormat): the one format the code names.
package com.applovin.mediation;

public final class MaxAdFormat {
    public static final MaxAdFormat MREC = new MaxAdFormat();
}
