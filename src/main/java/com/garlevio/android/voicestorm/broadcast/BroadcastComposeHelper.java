package com.garlevio.android.voicestorm.broadcast;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.style.StyleSpan;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.garlevio.android.voicestorm.BroadcastSummary;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.dsapi.v1.type.DsApiDivision;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiTypeAheadResult;
import com.garlevio.enterprise.sutter.R;

import org.parceler.Parcel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * What the broadcast compose steps share: the params they pass on, the step to the compose
 * screen, and the audience summaries.
 */
public class BroadcastComposeHelper {
    /** Argument key of the PostBroadcastParams (Parceler-wrapped) every step receives. */
    public static final String KEY_POST_PARAMS = BroadcastComposeHelper.class.getName() + ".POST_PARAMS";
    /** Boolean extra of the compose screen: the attached post is a video still being processed. */
    public static final String EXTRA_VIDEO = "com.garlevio.android.voicestorm.Video";

    /**
     * Opens the compose step. allMembers: the audience is everyone in scope, not picked
     * recipients.
     */
    public static void continueToCompose(FragmentActivity activity, boolean allMembers, PostBroadcastParams params) {
        if (allMembers) {
            params.clearRecipients();
        }
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_left_enter, R.anim.slide_left_exit,
                        R.anim.slide_right_enter, R.anim.slide_right_exit)
                .replace(androidx.navigation.ui.R.id.container, BroadcastComposeFragment.newInstance(params))
                .addToBackStack(BroadcastComposeFragment.TAG)
                .commit();
    }

    /** Appends "Divisions: a, b". */
    public static void appendDivisions(Context context, BroadcastSummary summary, List<DsApiDivision> divisions) {
        List<String> names = new ArrayList<>();
        for (DsApiDivision division : divisions) {
            names.add(division.name);
        }
        appendList(summary, context.getString(R.string.broadcast_summary_divisions), names);
    }

    /** Replaces the summary's text with the recipients, or a "none yet" line. */
    public static void appendRecipients(Context context, BroadcastSummary summary, @Nullable List<DsApiTypeAheadResult> recipients) {
        summary.clear();
        if (recipients == null || recipients.isEmpty()) {
            summary.append(context.getString(R.string.broadcast_summary_no_recipients));
            return;
        }
        List<String> names = new ArrayList<>();
        for (DsApiTypeAheadResult recipient : recipients) {
            names.add(recipient.name);
        }
        appendList(summary, context.getString(R.string.broadcast_summary_recipients), names);
    }

    /** Replaces the summary's text with the selected divisions, or a "none yet" line. */
    public static void updateDivisionSummary(Context context, BroadcastSummary summary, List<DsApiDivision> divisions) {
        summary.clear();
        if (divisions == null || divisions.isEmpty()) {
            summary.append(context.getString(R.string.broadcast_summary_no_divisions));
        } else {
            appendDivisions(context, summary, divisions);
        }
    }

    /**
     * The audience of the params: the recipients, else the divisions, else the organization
     * scope; null when the broadcast goes to every member.
     */
    @Nullable
    public static BroadcastSummary buildSummary(Context context, BroadcastSummary summary, PostBroadcastParams params) {
        if (params.hasRecipients()) {
            appendRecipients(context, summary, PostRepository.getUsers(params.recipientIds));
        } else if (params.hasDivisions()) {
            appendDivisions(context, summary, PostRepository.getDivisions(params.divisionIds));
        } else if (params.searchType != null) {
            List<String> scope = new ArrayList<>();
            scope.add(context.getString(scopeLabel(DsApiEnums.OrganizationalSearchTypeEnum.valueOf(params.searchType))));
            if (params.managerId > 0) {
                scope.add(PostRepository.getUser(String.valueOf(params.managerId)).name);
            }
            appendList(summary, context.getString(R.string.broadcast_summary_recipients), scope);
        } else {
            return null;
        }
        return summary;
    }

    private static int scopeLabel(DsApiEnums.OrganizationalSearchTypeEnum searchType) {
        switch (searchType) {
            case DirectReports:
                return R.string.broadcast_select_direct_reports;
            case ExtendedReports:
                return R.string.broadcast_select_extended_reports;
            default:
                return R.string.broadcast_select_organization;
        }
    }

    // A bold label, then the items separated by commas.
    private static void appendList(BroadcastSummary summary, String label, List<String> items) {
        summary.appendStyle(new StyleSpan(Typeface.BOLD)).append(label).append(" ").endSpan();
        summary.append(android.text.TextUtils.join(", ", items));
    }

    /**
     * Everything the compose steps collect. Recipients are kept as ids with their type-ahead
     * types (User, Group, ...) in the same order.
     */
    @Parcel
    public static class PostBroadcastParams {
        long managerId;
        String searchType;
        List<Long> divisionIds = new ArrayList<>();
        List<String> recipientIds = new ArrayList<>();
        List<String> recipientTypes = new ArrayList<>();
        // in-app, e-mail, mobile, Facebook Messenger, SMS; in-app is always on
        Boolean[] channels = {true, false, false, false, false};
        String priority = DsApiEnums.UserNotificationPriorityEnum.Normal.toString();
        Date scheduledDate;
        Uri imageUri;
        String postId;
        boolean requireAck;
        // the user's id, or -1 (or 0, not chosen yet) for the community
        long senderId;
        String headline;
        String body;

        public static PostBroadcastParams orDefault(@Nullable PostBroadcastParams params) {
            return params != null ? params : new PostBroadcastParams();
        }

        /** A copy whose lists and channels can change without touching the original. */
        public static PostBroadcastParams copyOf(PostBroadcastParams params) {
            PostBroadcastParams copy = new PostBroadcastParams();
            copy.managerId = params.managerId;
            copy.searchType = params.searchType;
            copy.divisionIds = new ArrayList<>(params.divisionIds);
            copy.recipientIds = new ArrayList<>(params.recipientIds);
            copy.recipientTypes = new ArrayList<>(params.recipientTypes);
            copy.channels = params.channels.clone();
            copy.priority = params.priority;
            copy.scheduledDate = params.scheduledDate;
            copy.imageUri = params.imageUri;
            copy.postId = params.postId;
            copy.requireAck = params.requireAck;
            copy.senderId = params.senderId;
            copy.headline = params.headline;
            copy.body = params.body;
            return copy;
        }

        public void clearRecipients() {
            recipientIds.clear();
            recipientTypes.clear();
        }

        public void addRecipient(DsApiTypeAheadResult recipient) {
            recipientIds.add(recipient.id);
            recipientTypes.add(recipient.type);
        }

        public boolean hasUserRecipients() {
            return recipientTypes.contains("User");
        }

        public boolean hasGroupRecipients() {
            return recipientTypes.contains("Group");
        }

        public boolean hasFilterRecipients() {
            return recipientTypes.contains("Filter");
        }

        public boolean hasListRecipients() {
            return recipientTypes.contains("List");
        }

        public boolean hasRecipients() {
            return !recipientIds.isEmpty();
        }

        public boolean hasDivisions() {
            return !divisionIds.isEmpty();
        }

        public int getRecipientCount() {
            return recipientIds.size();
        }

        /** A manager's broadcast to an organization scope: no sender, priority or ack choice. */
        public boolean isRestricted() {
            return searchType != null;
        }

        public DsApiEnums.UserNotificationPriorityEnum getPriority() {
            return DsApiEnums.UserNotificationPriorityEnum.valueOf(priority);
        }

        /** The recipients with their types, as the API takes them. */
        List<DsApiTypeAheadResult> getRecipients() {
            List<DsApiTypeAheadResult> recipients = new ArrayList<>();
            for (int i = 0; i < recipientIds.size(); i++) {
                DsApiTypeAheadResult recipient = new DsApiTypeAheadResult();
                recipient.id = recipientIds.get(i);
                recipient.type = recipientTypes.get(i);
                recipients.add(recipient);
            }
            return recipients;
        }
    }
}
