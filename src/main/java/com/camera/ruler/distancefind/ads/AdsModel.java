package com.camera.ruler.distancefind.ads;

/**
 * One ad unit id of the API's list, under the name of the slot it fills.
 */
public class AdsModel {

    private String name;
    private String ads_id;

    public String getName() {
        return name;
    }

    public String getAds_id() {
        return ads_id;
    }
}
