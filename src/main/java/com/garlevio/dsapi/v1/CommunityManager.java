/*
 * Process-wide singleton holding the current community and a map of communities keyed by id in
 * insertion order. Setting the current community also records it in that map, so findSphere can
 * return it. Access to both is synchronized on the instance.
 */
package com.garlevio.dsapi.v1;

import com.garlevio.dsapi.v1.type.DsApiCommunity;
import com.garlevio.dsapi.v1.type.DsApiCommunitySettings;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the current community and the communities (spheres) found so far.
 */
public class CommunityManager {
    private static final CommunityManager INSTANCE = new CommunityManager();

    private final Map<Long, DsApiCommunity> spheres = new LinkedHashMap<>();
    private DsApiCommunity community = new DsApiCommunity();

    public static CommunityManager getInstance() {
        return INSTANCE;
    }

    public synchronized DsApiCommunity getCommunity() {
        return community;
    }

    public synchronized void setCommunity(DsApiCommunity community) {
        this.community = community;
        addSphere(community);
    }

    public DsApiCommunitySettings getSettings() {
        return getCommunity().settings;
    }

    /**
     * This and getSettings require the current community to carry non-null settings, since nothing
     * checks for null.
     */
    public boolean isShareCappingEnabled() {
        return getSettings().enableShareCapping;
    }

    public synchronized DsApiCommunity findSphere(long sphereId) {
        return spheres.get(sphereId);
    }

    public synchronized void addSphere(DsApiCommunity sphere) {
        // Re-adding an id replaces the stored community but keeps its original position in the
        // LinkedHashMap.
        spheres.put(sphere.id, sphere);
    }
}
