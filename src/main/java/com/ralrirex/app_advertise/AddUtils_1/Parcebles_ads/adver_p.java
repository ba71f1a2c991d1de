package com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads;

import java.util.List;

/** One group of the panel's waterfall for a format: its entries, tried in order. */
public class adver_p {

    private final List<type_p> type_pList;

    public adver_p(List<type_p> type_pList) {
        this.type_pList = type_pList;
    }

    public List<type_p> getType_pList() {
        return type_pList;
    }
}
