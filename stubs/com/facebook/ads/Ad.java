// Stand-in for Facebook Audience Network (Ad): a type only.
package com.facebook.ads;

public interface Ad {
}
