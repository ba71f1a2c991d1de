// Stand-in for Appodeal (initializing.ApdInitializationError): a type only.
package com.appodeal.ads.initializing;

public class ApdInitializationError {
}
