package com.garlevio.android.voicestorm.submit;

import com.garlevio.dsapi.v1.CommunityManager;
import com.garlevio.dsapi.v1.DsApiError;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.type.DsApiPost;

/**
 * Rules of post submission shared by the submit screens.
 */
public class SubmitPostUtils {

    /** Whether managers post to channels rather than with tags. */
    public static boolean isChannelsEnabled() {
        return CommunityManager.getInstance().getSettings().enableChannels;
    }

    /** The outcome of a submission: the last answer, and the error that stopped it if any. */
    public static class Result {
        public DsApiResponse<DsApiPost> response;
        public DsApiError error;
    }
}
