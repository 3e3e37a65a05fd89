package com.garlevio.dsapi.v1;

import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.dsapi.v1.type.DsApiPostComments;
import com.garlevio.dsapi.v1.type.DsApiScheduledShares;
import com.garlevio.dsapi.v1.type.DsApiSuccess;
import com.garlevio.dsapi.v1.type.DsApiUserChannel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import static com.garlevio.dsapi.v1.session.DsApiHelper.call;
import static com.garlevio.dsapi.v1.session.DsApiHelper.params;

/**
 * Sharing posts to the user's connected channels (the server posts them), and the shares made.
 */
public class ShareApi {

    /** The social network accounts the user connected. */
    public static DsApiResponse<List<DsApiUserChannel>> getUserChannels() {
        return call("getUserChannels", params(), new TypeToken<List<DsApiUserChannel>>() { }.getType());
    }

    /**
     * Shares the post to the channels with the message; scheduledDate (epoch millis, null for now)
     * schedules it instead.
     */
    public static DsApiResponse<DsApiSuccess> sharePost(String postId, List<Long> channelIds, String message, Long scheduledDate) {
        return call("sharePost", params("postId", postId, "channelIds", channelIds, "message", message,
                "scheduledDate", scheduledDate), DsApiSuccess.class);
    }

    /** The user's shares in the network, one group per post, latest first. */
    public static DsApiResponse<List<DsApiPostComments>> getShares(long networkId) {
        return call("getShares", params("networkId", networkId), new TypeToken<List<DsApiPostComments>>() { }.getType());
    }

    /** The user's shares still waiting for their date, one group per post. */
    public static DsApiResponse<List<DsApiScheduledShares>> getScheduledShares() {
        return call("getScheduledShares", params(), new TypeToken<List<DsApiScheduledShares>>() { }.getType());
    }

    /** The posts the user submitted that were approved. */
    public static DsApiResponse<List<DsApiPost>> getApprovedPosts() {
        return call("getApprovedPosts", params(), new TypeToken<List<DsApiPost>>() { }.getType());
    }
}
