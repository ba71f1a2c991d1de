// Stand-in for AppLovin MAX (AppLovinSdkConfiguration): a type only.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
