package com.garlevio.android.voicestorm.sharepost;

import androidx.fragment.app.Fragment;

import com.garlevio.android.voicestorm.activity.ToolbarActivity;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiPost;

/**
 * The share actions of a post. Holds what the feed needs so far; the sharing area grows it.
 */
public class ShareActionsFragment extends Fragment {

    /**
     * True when the reaction was carried out here, so no share screen opens. The API has no
     * reaction call, so every share (with or without a reaction) goes to the share screen.
     */
    public static boolean handleReaction(ToolbarActivity host, DsApiPost post, DsApiEnums.ProviderReactionTypeEnum reactionType) {
        return false;
    }
}
