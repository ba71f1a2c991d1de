package com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads;

/**
 * One waterfall entry: the network and key, and for a custom (house) ad its view id and the panel
 * id of the promoted app (both null for the other networks).
 */
public class type_p {

    private final adv_data advertise_ob;
    private final String view_id;
    private final String apps;

    public type_p(adv_data advertise_ob, String view_id, String apps) {
        this.advertise_ob = advertise_ob;
        this.view_id = view_id;
        this.apps = apps;
    }

    public adv_data getAdvertise_ob() {
        return advertise_ob;
    }

    public String getView_id() {
        return view_id;
    }

    public String getApps() {
        return apps;
    }
}
