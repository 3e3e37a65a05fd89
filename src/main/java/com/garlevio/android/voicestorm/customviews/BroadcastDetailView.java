/*
 * Shows one broadcast in full: sender, sent date, priority icon, title, body, call-to-action
 * button, documents, attachment preview, reactions and live-stream state. bindBroadcast is the
 * entry point; it runs the shared setters first and then, for post broadcasts, adds the post's
 * author, reactions, live-stream banner and scheduled date and hides the sent date. Children and
 * the attachment data binding are resolved in onFinishInflate, so binding must follow inflation,
 * and attachmentBinding stays null in the layout editor. Attachment, media, call-to-action and
 * reaction events go to the host's EventListener, and each bind ends by sending a BroadcastViewed
 * analytics event for the current broadcastId.
 */
package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garlevio.android.voicestorm.PostUtils;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.android.voicestorm.activity.PinchToZoomActivity;
import com.garlevio.android.voicestorm.analytics.Analytics;
import com.garlevio.android.voicestorm.analytics.BroadcastViewed;
import com.garlevio.android.voicestorm.broadcast.ArticleBroadcast;
import com.garlevio.android.voicestorm.databinding.BroadcastAttachmentBinding;
import com.garlevio.android.voicestorm.FullscreenController.FullscreenCallback;
import com.garlevio.android.voicestorm.notification.Notification;
import com.garlevio.android.voicestorm.util.DateFormatter;
import com.garlevio.android.voicestorm.util.DisplayUtils;
import com.garlevio.android.voicestorm.util.ImageLoader;
import com.garlevio.android.voicestorm.util.ViewUtils;
import com.garlevio.android.voicestorm.viewpost.FullscreenWebViewActivity;
import com.garlevio.android.voicestorm.viewpost.MediaDisplayInfo;
import com.garlevio.dsapi.v1.CommunityManager;
import com.garlevio.dsapi.v1.ResponseUtils;
import com.garlevio.dsapi.v1.session.PackageInfoUtils;
import com.garlevio.dsapi.v1.type.DsApiDocumentInfo;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiImageInfo;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.dsapi.v1.type.DsApiUserOverview;
import com.garlevio.enterprise.sutter.R;

import java.util.Date;
import java.util.List;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

public class BroadcastDetailView extends LinearLayout implements View.OnClickListener, SocialReactionsView.OnClickReactionListener {

    // Sender widgets.
    ViewGroup senderContainer;
    ImageView senderImage;
    TextView senderName;
    TextView sentDateView;
    ImageView priorityIcon;

    // Action complete widgets.
    TextView actionCompleteText;
    TextView actionCompleteAltText;

    // Content widgets.
    TextView titleView;
    TextView bodyView;
    Button ctaButton;
    SocialReactionsView reactionsView;
    DocumentsView documentsView;

    // Livestream widgets
    TextView streamStatusView;
    TextView liveBadgeView;
    LinearLayout scheduledDateContainer;
    TextView scheduledMonthView;
    TextView scheduledDayView;
    DsButton watchLiveButton;

    // Media (click target and pinch zoom view) widgets.
    BroadcastAttachmentBinding attachmentBinding;

    /**
     * Set from the post id at the start of bindBroadcast and sent to analytics by trackViewed.
     */
    long broadcastId;
    /**
     * May be null; click and reaction handlers check it before forwarding.
     */
    EventListener eventListener;

    public BroadcastDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Opens the sender's profile by userId, which is read directly, so senderInfo must be non-null
     * when this runs.
     */
    private void openSenderProfile(@Nullable DsApiUserOverview senderInfo, View view) {
        ActivityNavigator.openUserProfile(getContext(), senderInfo.userId);
    }

    /**
     * The attachment divider is hidden when the media view has media, when isHidden is set or when
     * the title is null: INVISIBLE if isHidden, keeping its space, otherwise GONE. Both callers
     * then call updateNoteVisibility with the same flag, and that second call sets the final
     * state.
     */
    public static void updateNoteVisibilityHidden(BroadcastAttachmentBinding binding, boolean isHidden) {
        MediaDisplayInfo attachmentInfo = binding.mediaView.getMediaInfo();
        CharSequence title = binding.titleText.getText();
        if ((attachmentInfo != null && attachmentInfo.hasMedia()) || isHidden || title == null) {
            if (!isHidden) {
                binding.attachmentLine.setVisibility(View.GONE);
            } else {
                binding.attachmentLine.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.attachmentLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same test as updateNoteVisibilityHidden, but a hidden divider is always GONE, so after the
     * paired calls a hidden divider takes no space.
     */
    public static void updateNoteVisibility(BroadcastAttachmentBinding binding, boolean isHidden) {
        MediaDisplayInfo attachmentInfo = binding.mediaView.getMediaInfo();
        CharSequence title = binding.titleText.getText();
        if ((attachmentInfo != null && attachmentInfo.hasMedia()) || isHidden || title == null) {
            binding.attachmentLine.setVisibility(View.GONE);
        } else {
            binding.attachmentLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The label is picked from the notification_priority string array by enum ordinal, so the
     * array order must match the enum order. Normal hides the label, Low uses black text and every
     * other level uses white. The background drawable is found by name, for example Low becomes
     * "bg_priority_low".
     */
    public static void setPriorityStyle(@NonNull TextView priorityView, DsApiEnums.UserNotificationPriorityEnum priority) {
        priorityView.setVisibility(View.VISIBLE);
        priorityView.setText(priorityView.getContext().getResources().getStringArray(R.array.notification_priority)[priority.ordinal()]);
        switch (priority) {
            case Low:
                priorityView.setTextColor(ContextCompat.getColor(priorityView.getContext(), R.color.black));
                priorityView.setBackgroundResource(DisplayUtils.getDrawableId(priorityView.getContext(), "bg_priority_" + priority.toString().toLowerCase(), "drawable"));
                break;

            case Normal:
                priorityView.setVisibility(GONE);
                break;

            default:
                priorityView.setTextColor(ContextCompat.getColor(priorityView.getContext(), R.color.white));
                priorityView.setBackgroundResource(DisplayUtils.getDrawableId(priorityView.getContext(), "bg_priority_" + priority.toString().toLowerCase(), "drawable"));
                break;
        }
    }

    /**
     * The output of DateFormatter.formatMonthDay is split on spaces: token 0 fills the month view
     * and token 1 the day view. The text must therefore hold at least one space, and the month is
     * tinted with the app's primary colour.
     */
    private void setScheduledDate(DsApiPost liveStreamPost) {
        if (scheduledMonthView == null || scheduledDayView == null) {
            return;
        }
        if (liveStreamPost != null && liveStreamPost.eventStartDate != null) {

            String month_letter_day = DateFormatter.formatMonthDay(liveStreamPost.eventStartDate);
            String[] month_letter_day_Array = month_letter_day.split(" ");
            ViewUtils.setTextOrHide(scheduledMonthView, month_letter_day_Array[0]);
            scheduledMonthView.setTextColor(VoiceStormApp.getPrimaryColor());
            ViewUtils.setTextOrHide(scheduledDayView, month_letter_day_Array[1]);
            scheduledDateContainer.setVisibility(VISIBLE);
        } else {
            scheduledDateContainer.setVisibility(GONE);
        }
    }

    /**
     * Reactions from the embedded SocialReactionsView are passed to the listener with this view as
     * the source.
     */
    @Override
    public void onReactionClick(SocialReactionsView socialReactionsView, DsApiEnums.ProviderReactionTypeEnum reactionType) {
        if (eventListener != null) {
            eventListener.onReactionSelected(this, reactionType);
        }
    }

    /**
     * The shared setters run first; for post broadcasts the block below then overrides some of
     * them, such as hiding the sent date set just above. A post broadcast with a null
     * getPostItem() would fail there, since its fields are read directly.
     */
    public void bindBroadcast(ArticleBroadcast broadcast, MediaDisplayInfo mediaDisplayInfo) {
        setBroadcastId(broadcast.getPost().id);
        bindContent(mediaDisplayInfo, broadcast.getAttachmentTitle(), broadcast.getExtraInfo(), broadcast);
        setSenderInfo(broadcast.getSender());
        // The long from getTime() is boxed to the Long parameter, so this call always shows a
        // date; passing null hides it.
        setSentDate(broadcast.getPost().sentDate.getTime());
        setBroadcastPriority(broadcast.getPost().getPriority());
        setBroadcastTitle(broadcast.getTitle());
        setBroadcastDescription(broadcast.getDescription());
        setCallToActionButton(broadcast);
        setDocumentsView(broadcast.getPost().documents);

        // Now set the media and/or attachment.
        if (broadcast instanceof ArticleBroadcast.PostArticleBroadcast) {
            ArticleBroadcast.PostArticleBroadcast postBroadcast = (ArticleBroadcast.PostArticleBroadcast) broadcast;
            setPostAttachmentView(postBroadcast);
            setReactions(postBroadcast.getPostItem());
            setLiveStreamState(postBroadcast.getPostItem());
            setScheduledDate(postBroadcast.getPostItem());
            setSentDate(null);    // set sent date hidden for post broadcast
        } else {
            // Non-post broadcasts get pinch-to-zoom and a reaction bind only when the display info
            // carries an image.
            if (mediaDisplayInfo.image != null) {
                showImage(mediaDisplayInfo.image);
                setReactions(null);
            }
        }
        trackViewed();
    }

    public void setCtaEnabled(boolean isEnabled) {
        ctaButton.setEnabled(isEnabled);
    }

    public void showImage(DsApiImageInfo imageInfo) {
        // Attaches a pinch-to-zoom touch handler for the image URL to the attachment's media view.
        PinchToZoomActivity.setupPinchOnTouch(attachmentBinding.mediaView, imageInfo.url);
    }

    public void trackViewed() {
        Analytics.INSTANCE.track(new BroadcastViewed(broadcastId));
    }

    /**
     * The attachment area is shown if there is media, a title or extra info. The tag passed in is
     * stored on the container, and both the container and the media view send their clicks to
     * onClick.
     */
    public void bindContent(MediaDisplayInfo attachmentDisplayInfo, CharSequence attachmentTitle, CharSequence extraInfo, Object tag) {
        if (attachmentDisplayInfo.hasMedia() || !TextUtils.isEmpty(attachmentTitle) || !TextUtils.isEmpty(extraInfo)) {
            attachmentBinding.getRoot().setVisibility(View.VISIBLE);
            attachmentBinding.mediaView.setMediaInfo(attachmentDisplayInfo);
            ViewUtils.setTextOrHide(attachmentBinding.extraInfo, extraInfo);
            ViewUtils.setTextOrHide(attachmentBinding.titleText, attachmentTitle);
            attachmentBinding.container.setTag(tag);
            attachmentBinding.container.setOnClickListener(this);
            attachmentBinding.mediaView.setOnClickListener(this);
            updateNoteVisibilityHidden(attachmentBinding, false);
            updateNoteVisibility(attachmentBinding, false);
        } else {
            attachmentBinding.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_media_web_video:
                // Clicks on a web video are ignored here; getMediaInfo() is read without a null
                // check, so media info must already be set.
                if (attachmentBinding.mediaView.getMediaInfo().isWebVideo()) {
                    break;
                }
                // not a web video: handled like any other attachment click
            case R.id.broadcast_attachment_preview:
            case R.id.broadcast_attachment_view_root:
            case R.id.view_media_image:
                if (eventListener != null) {
                    eventListener.onAttachmentClick(this);
                }
                break;

            case R.id.broadcast_cta:
                // The button is disabled before the listener runs and enabled again once
                // onCtaClick returns, so a second tap is not taken while the handler runs.
                ctaButton.setEnabled(false);
                if (eventListener != null) {
                    eventListener.onCtaClick(this);
                    ctaButton.setEnabled(true);
                }
                break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        senderContainer = (ViewGroup) findViewById(R.id.broadcast_sender);
        senderImage = (ImageView) findViewById(R.id.broadcast_sender_image);
        senderName = (TextView) findViewById(R.id.broadcast_sender_name);
        sentDateView = (TextView) findViewById(R.id.broadcast_sent_date);
        priorityIcon = (ImageView) findViewById(R.id.broadcast_priority_icon);
        actionCompleteText = (TextView) findViewById(R.id.broadcast_action_complete_text);
        actionCompleteAltText = (TextView) findViewById(R.id.broadcast_action_complete_text_alt);
        streamStatusView = (TextView) findViewById(R.id.broadcast_attachment_stream_status);
        liveBadgeView = (TextView) findViewById(R.id.broadcast_attachment_live_stream_badge);
        scheduledDateContainer = (LinearLayout) findViewById(R.id.livestream_scheduled_date);
        scheduledDayView = (TextView) findViewById(R.id.livestream_scheduled_day);
        scheduledMonthView = (TextView) findViewById(R.id.livestream_scheduled_month);
        watchLiveButton = findViewById(R.id.broadcast_view_watch_live_button);
        titleView = (TextView) findViewById(R.id.broadcast_title);
        bodyView = (TextView) findViewById(R.id.broadcast_body);
        ctaButton = (Button) findViewById(R.id.broadcast_cta);
        documentsView = (DocumentsView) findViewById(R.id.documents_view);
        reactionsView = (SocialReactionsView) findViewById(R.id.social_reactions_view);

        if (!isInEditMode()) {
            // The attachment binding is skipped in the layout editor preview.
            View attachmentView = findViewById(R.id.broadcast_attachment_view_root);
            attachmentBinding = BroadcastAttachmentBinding.bind(attachmentView);
        }
    }

    public void setBroadcastDescription(CharSequence description) {
        ViewUtils.setTextOrHide(bodyView, description);

    }

    public void setBroadcastId(long broadcastId) {
        this.broadcastId = broadcastId;
    }

    public void setBroadcastPriority(DsApiEnums.UserNotificationPriorityEnum userNotificationPriorityEnum) {
        // DisplayUtils may give no drawable for a priority; the icon is then hidden instead of
        // showing an empty image.
        Drawable priorityIconDrawable = DisplayUtils.getPriorityIcon(getContext(), userNotificationPriorityEnum);
        priorityIcon.setImageDrawable(priorityIconDrawable);
        priorityIcon.setVisibility(priorityIconDrawable != null ? VISIBLE : GONE);
    }

    public void setBroadcastTitle(CharSequence title) {
        ViewUtils.setTextOrHide(titleView, title);

    }

    /**
     * The broadcast itself is stored as the button's tag, and the button and completion text get
     * their text from the broadcast.
     */
    public void setCallToActionButton(ArticleBroadcast articleBroadcast) {
        ctaButton.setTag(articleBroadcast);
        ViewUtils.setTextOrHide(ctaButton, articleBroadcast.getActionText());
        ctaButton.setOnClickListener(this);
        ViewUtils.setTextOrHide(actionCompleteText, articleBroadcast.getCompleteText());

        if (articleBroadcast instanceof ArticleBroadcast.SurveyArticleBroadcast) {
            ArticleBroadcast.SurveyArticleBroadcast surveyBroadcast = (ArticleBroadcast.SurveyArticleBroadcast) articleBroadcast;
            // The && binds tighter than ||: the CTA is hidden and the alternative completion text
            // shown when the survey is Finished, or when the user completed it and the survey
            // cannot be edited after completion.
            if (surveyBroadcast.getSurvey().getStatus() == DsApiEnums.SurveyStatusEnum.Finished || surveyBroadcast.getSurvey().userCompleteDate != null && !surveyBroadcast.getSurvey().settings.isEditableAfterComplete) {
                ViewUtils.setTextOrHide(actionCompleteAltText, surveyBroadcast.getAltCompleteText());
                ctaButton.setVisibility(GONE);
                return;
            }
        }

        // The button's visibility depends on the text just set, so a broadcast without action text
        // gets no button. The tooltip needs both the package-level flag for this key and the
        // broadcast's own flag; it sits above the button and outside touches do not close it.
        if (!TextUtils.isEmpty(ctaButton.getText())) {
            ctaButton.setVisibility(VISIBLE);
            if (PackageInfoUtils.shouldShow(getContext(), "tooltip_id_broadcast_acknowledge") && articleBroadcast.shouldShowAcknowledgeTooltip()) {
                SimpleTooltip.Builder tooltipBuilder = new SimpleTooltip.Builder(getContext());
                tooltipBuilder.anchorView(ctaButton);
                tooltipBuilder.contentView(R.layout.tooltip_layout, R.id.tooltip_text);
                tooltipBuilder.text(R.string.tool_tip_broadcast_acknowledge);
                tooltipBuilder.gravity(Gravity.TOP);
                tooltipBuilder.dismissOnOutsideTouch(false);
                tooltipBuilder.transparentOverlay(true);
                tooltipBuilder.animated(false);
                SimpleTooltip simpleTooltip = tooltipBuilder.build();
                simpleTooltip.show();
                // Posted on the button so dismiss runs on the UI thread 3000 ms after show.
                ctaButton.postDelayed(simpleTooltip::dismiss, 3000L);
            }
        } else {
            ctaButton.setVisibility(GONE);
        }
    }

    public void setDocumentEventListener(DocumentsView.EventListener documentsViewDocumentEventListener) {
        documentsView.setEventListener(documentsViewDocumentEventListener);
    }

    public void setDocumentsView(List<DsApiDocumentInfo> documents) {
        documentsView.setDocuments(documents);
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * The banner, badge text and badge colour come from PostUtils for this post. The Watch Live
     * button is shown only while the stream state is Running, which needs a non-null post.
     */
    public void setLiveStreamState(DsApiPost liveStreamPost) {
        ViewUtils.setTextOrHide(streamStatusView, PostUtils.getStreamBannerText(getContext(), liveStreamPost));
        ViewUtils.setTextOrHide(liveBadgeView, PostUtils.getLiveStreamBadgeText(getContext(), liveStreamPost));
        if (liveBadgeView != null) {
            liveBadgeView.setBackgroundColor(PostUtils.getLiveStreamBadgeColor(getContext(), liveStreamPost));
        }
        ViewUtils.setTextOrHide(watchLiveButton, getContext().getString(R.string.watch_live_button));
        if (watchLiveButton != null) {
            watchLiveButton.setVisibility(liveStreamPost.getLiveStreamState() == DsApiEnums.LiveStreamStateEnum.Running ? VISIBLE : GONE);
        }
    }


    /**
     * A null broadcast hides the attachment area.
     */
    public void setPostAttachmentView(ArticleBroadcast.PostArticleBroadcast postArticleBroadcast) {
        if (postArticleBroadcast == null) {
            attachmentBinding.getRoot().setVisibility(GONE);
            return;
        }
        attachmentBinding.getRoot().setVisibility(VISIBLE);
        // The provider-hidden flag is passed as isHidden to both divider updates, so the divider
        // is hidden for those providers.
        final boolean shouldShowTitle = PostUtils.isProviderHidden(postArticleBroadcast.getPostItem().provider);

        updateNoteVisibilityHidden(attachmentBinding, shouldShowTitle);
        updateNoteVisibility(attachmentBinding, shouldShowTitle);
        AuthorView authorView = (AuthorView) attachmentBinding.getRoot().findViewById(R.id.author_view);
        // The author row inside the attachment is bound from the post's author and provider, and
        // AuthorView hides itself when nothing binds.
        authorView.bindAuthorInfo(postArticleBroadcast.getPostItem().author, postArticleBroadcast.getPostItem().provider);
        attachmentBinding.mediaView.setFullScreenListener(new FullscreenCallback() {
            @Override
            public boolean onFullScreenViewClick(View v) {
                // Opens the fullscreen viewer for this media view using the post's id, and returns
                // true to report the click as handled.
                MediaView.openFullscreen(getContext(), attachmentBinding.mediaView, v, postArticleBroadcast.getPostItem().postId);
                return true;
            }

            @Override
            public void onExitFullScreen(View v) {
                FullscreenWebViewActivity.exitFullScreen();
            }
        });

        // publishDate is read without a null check, so post items must carry a publish date.
        attachmentBinding.publishDate.setText(DateFormatter.formatDate(getContext(), postArticleBroadcast.getPostItem().publishDate.getTime()));

    }


    public void setReactions(DsApiPost reactionPost) {
        if (reactionsView != null) {
            // A null post is passed to reactionsView.bind for non-post broadcasts with an image.
            reactionsView.bind(reactionPost);
            reactionsView.setOnClickReactionListener(this);
        }
    }

    public void setSenderInfo(@Nullable DsApiUserOverview senderInfo) {
        // A system sender shows the community's translated name, clears the avatar image and gets
        // no profile click listener.
        if (Notification.isSystemSender(senderInfo)) {
            ImageLoader.clear(senderImage);
            senderName.setText(CommunityManager.getInstance().getCommunity().translatedName);
        } else {
            ImageLoader.loadUserAvatar(senderImage, senderInfo);
            // An inactive sender's name is shown disabled, and tapping the sender area opens that
            // user's profile.
            senderName.setEnabled(senderInfo.isActive);
            senderName.setText(ResponseUtils.getDisplayName(getContext(), senderInfo));
            senderContainer.setOnClickListener(unused -> openSenderProfile(senderInfo, unused));
        }
    }

    public void setSentDate(Long sentDateLong) {
        // Null hides the date; post broadcasts use this to hide the date that bindBroadcast set
        // earlier.
        if (sentDateLong == null) {
            sentDateView.setVisibility(GONE);
        } else {
            sentDateView.setText(DateFormatter.formatDate(getContext(), sentDateLong));
            sentDateView.setVisibility(VISIBLE);
        }
    }

    /**
     * Adds attachment and call-to-action callbacks to the reaction callback that onReactionClick
     * calls.
     */
    public interface EventListener extends PostView.ReactionListener {
        void onAttachmentClick(View view);

        void onCtaClick(View view);
    }
}
