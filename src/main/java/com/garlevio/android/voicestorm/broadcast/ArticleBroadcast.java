package com.garlevio.android.voicestorm.broadcast;

import android.content.Context;
import android.text.Html;

import com.garlevio.android.voicestorm.util.DateFormatter;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.dsapi.v1.type.DsApiSurveyWithAnswers;
import com.garlevio.dsapi.v1.type.DsApiUserNotification;
import com.garlevio.dsapi.v1.type.DsApiUserOverview;
import com.garlevio.enterprise.sutter.R;

/**
 * A received broadcast as the detail screen shows it. The kind follows what is attached: a post,
 * a survey, or nothing but text, an image or a newsletter.
 */
public class ArticleBroadcast {
    final Context context;
    final DsApiUserNotification notification;

    ArticleBroadcast(Context context, DsApiUserNotification notification) {
        this.context = context;
        this.notification = notification;
    }

    public static ArticleBroadcast create(Context context, DsApiUserNotification notification) {
        if (notification.post != null) {
            return new PostArticleBroadcast(context, notification);
        }
        if (notification.survey != null) {
            return new SurveyArticleBroadcast(context, notification);
        }
        return new ArticleBroadcast(context, notification);
    }

    public DsApiUserNotification getPost() {
        return notification;
    }

    /** The newsletter's link line; post broadcasts name the post. */
    public CharSequence getAttachmentTitle() {
        return notification.newsletterId != null ? context.getString(R.string.broadcast_open_newsletter) : null;
    }

    public CharSequence getExtraInfo() {
        return null;
    }

    /** null: sent in the community's name. */
    public DsApiUserOverview getSender() {
        return notification.sender;
    }

    public CharSequence getTitle() {
        return notification.headline;
    }

    /** The body keeps the line breaks it was sent with ("<br />"). */
    public CharSequence getDescription() {
        return notification.body != null ? Html.fromHtml(notification.body) : null;
    }

    /** "Acknowledge" while an acknowledgement is asked for and not given. */
    public CharSequence getActionText() {
        return shouldShowAcknowledgeTooltip() ? context.getString(R.string.broadcast_acknowledge) : null;
    }

    public CharSequence getCompleteText() {
        return notification.acknowledgedDate != null
                ? context.getString(R.string.broadcast_acknowledged, DateFormatter.DateFormats.format(context, notification.acknowledgedDate))
                : null;
    }

    public boolean shouldShowAcknowledgeTooltip() {
        return notification.requireAck && notification.acknowledgedDate == null;
    }

    public static class PostArticleBroadcast extends ArticleBroadcast {
        PostArticleBroadcast(Context context, DsApiUserNotification notification) {
            super(context, notification);
        }

        public DsApiPost getPostItem() {
            return notification.post;
        }

        @Override
        public CharSequence getAttachmentTitle() {
            return notification.post.title;
        }
    }

    public static class SurveyArticleBroadcast extends ArticleBroadcast {
        SurveyArticleBroadcast(Context context, DsApiUserNotification notification) {
            super(context, notification);
        }

        public DsApiSurveyWithAnswers getSurvey() {
            return notification.survey;
        }

        @Override
        public CharSequence getAttachmentTitle() {
            return notification.survey.title;
        }

        /** Shown instead of the call-to-action once the survey can't be answered (again). */
        public CharSequence getAltCompleteText() {
            return context.getString(R.string.broadcast_survey_closed);
        }
    }
}
