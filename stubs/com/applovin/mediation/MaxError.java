// Stand-in for AppLovin MAX (MaxError): an error with its message.
package com.applovin.mediation;

public interface MaxError {
    String getMessage();
}
