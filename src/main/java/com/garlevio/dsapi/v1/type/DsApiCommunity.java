/*
 * Community data that Gson fills from the findCommunity answers and from a session's community
 * field.
 */
package com.garlevio.dsapi.v1.type;

import java.util.List;

/**
 * A community (sphere) with its settings.
 */
public class DsApiCommunity {
    public long id;
    public String code;
    public String name;
    public String translatedName;
    public String logoUrl;
    public String defaultInterfaceLanguage;
    public List<String> whiteListDomains;
    public boolean enableMobileOverlayTips;
    public boolean enableMessages;
    /**
     * Starts non-null, so reading settings works when the answer leaves it out.
     */
    public DsApiCommunitySettings settings = new DsApiCommunitySettings();
    /**
     * Private, so it is read only through the getter below.
     */
    private DsApiEnums.RegistrationPrivacyTypeEnum registrationPrivacyType;

    public DsApiEnums.RegistrationPrivacyTypeEnum getRegistrationPrivacyType() {
        return registrationPrivacyType;
    }
}
