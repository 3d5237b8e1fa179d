/*
 * Holds six attribution strings, filled either through the full constructor or through the no-arg
 * constructor and setters. TenjinManager serializes it with fastjson. The getter names set the
 * JSON keys it writes, such as advertisingId and adNetwork, and getClickId reads those same keys
 * back. Any field may be null.
 */
package com.yk.tenjinlibrary;

import java.io.Serializable;

public class AttributionInfo implements Serializable {

    private String advertisingId;
    private String adNetwork;
    private String campaignId;
    private String campaignName;
    private String siteId;
    private String creativeName;


    public AttributionInfo() {
    }

    /**
     * The arguments go in the same order as the fields are declared; all six are Strings, so
     * swapping two still compiles.
     */
    public AttributionInfo(String advertisingId, String adNetwork, String campaignId, String campaignName, String siteId, String creativeName) {
        this.advertisingId = advertisingId;
        this.adNetwork = adNetwork;
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.siteId = siteId;
        this.creativeName = creativeName;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public String getCreativeName() {
        return creativeName;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setAdNetwork(String adNetwork) {
        this.adNetwork = adNetwork;
    }

    public void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public void setCreativeName(String creativeName) {
        this.creativeName = creativeName;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }
}
