/*
 * Data that Gson fills from the signIn and signInWithTicket answers. SessionManager keeps it, and
 * DsApiHelper sends its token as the session header.
 */
package com.garlevio.dsapi.v1.session;

import com.garlevio.dsapi.v1.type.DsApiCommunity;
import com.garlevio.dsapi.v1.type.DsApiUser;
import com.garlevio.dsapi.v1.type.DsApiUserPermissions;

/**
 * A signed-in session, as the server answers signIn.
 */
public class DsApiSession {
    public long id;
    public long networkId;
    public String token;
    public DsApiUser user;
    public DsApiUserPermissions permissions;
    public DsApiCommunity community;

    public long getId() {
        return id;
    }

    public long getNetworkId() {
        return networkId;
    }

    public DsApiUser getUser() {
        return user;
    }
}
