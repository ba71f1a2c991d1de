package com.ralrirex.app_advertise.AddUtils_1;

/** Shared values of the ad classes. */
public class Datas {
    public static String native_fb_full_key;
}
