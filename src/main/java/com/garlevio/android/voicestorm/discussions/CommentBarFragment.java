/*
 * Runs the text entry bar for a post's comments in one of three modes, kept in state together with
 * the target comment. replyTo and edit set the target and mode, and setState updates the label.
 * send turns the editor text into a request on the background job manager, choosing add or edit
 * from the mode captured at send time. Mention suggestions come from onQueryReceived, which
 * searches users in the background and feeds the results back to the editor. The async callbacks
 * check the view fields, which onDestroyView sets to null.
 */
package com.garlevio.android.voicestorm.discussions;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garlevio.android.voicestorm.ApiRequestTask;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.activity.BaseFragment;
import com.garlevio.dsapi.v1.ConversationApi;
import com.garlevio.dsapi.v1.DiscussionApi;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.ResponseUtils;
import com.garlevio.dsapi.v1.type.DsApiDiscussionComment;
import com.garlevio.dsapi.v1.type.DsApiUserOverview;
import com.garlevio.enterprise.sutter.R;
import com.linkedin.android.spyglass.mentions.MentionSpan;
import com.linkedin.android.spyglass.mentions.MentionSpanConfig;
import com.linkedin.android.spyglass.suggestions.SuggestionsResult;
import com.linkedin.android.spyglass.tokenization.QueryToken;
import com.linkedin.android.spyglass.ui.RichEditorView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The bar under a post's comments: writes a comment (state 0), a reply (1) or an edit of the
 * user's own comment (2). Typing "@" and a name offers the community's members as mentions.
 */
public class CommentBarFragment extends BaseFragment {
    /**
     * Also serves as the single suggestions bucket name for mention results.
     */
    public static final String TAG = CommentBarFragment.class.getName();
    public static final int STATE_COMMENT = 0;
    public static final int STATE_REPLY = 1;
    public static final int STATE_EDIT = 2;

    private String postId;
    private int state = STATE_COMMENT;
    /** The comment replied to or edited. */
    private DsApiDiscussionComment target;
    private RichEditorView editor;
    private TextView stateText;
    private Button sendButton;

    /**
     * The parent id given here is used for plain comments; replies compute their own parent in
     * send.
     */
    public static CommentBarFragment newInstance(String postId, long parentCommentId) {
        CommentBarFragment fragment = new CommentBarFragment();
        Bundle args = new Bundle();
        args.putString("com.garlevio.android.voicestorm.PostId", postId);
        args.putLong("com.garlevio.android.voicestorm.ParentCommentId", parentCommentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.comment_bar, container, false);
        // postId is only set once the view is created, so send and its callbacks rely on
        // onCreateView having run.
        postId = getArgs().getString("com.garlevio.android.voicestorm.PostId");
        stateText = view.findViewById(R.id.comment_bar_state);
        sendButton = view.findViewById(R.id.comment_bar_send);
        editor = view.findViewById(R.id.comment_bar_editor);
        editor.setEditTextShouldWrapContent(true);
        editor.setHint(getString(R.string.comment_hint));
        editor.setQueryTokenReceiver(this::onQueryReceived);
        sendButton.setOnClickListener(v -> send());
        stateText.setOnClickListener(v -> setState(STATE_COMMENT));
        return view;
    }

    /** STATE_COMMENT clears a reply or edit in progress. */
    public void setState(int state) {
        // Only leaving a reply or edit clears the text, so calling setState(STATE_COMMENT) while
        // already in that mode keeps a draft.
        if (state == STATE_COMMENT && this.state != STATE_COMMENT) {
            editor.setText("");
        }
        this.state = state;
        if (state == STATE_COMMENT) {
            target = null;
        }
        stateText.setVisibility(state == STATE_COMMENT ? View.GONE : View.VISIBLE);
        // Reply mode reads target.creatorInfo, so target must be assigned before
        // setState(STATE_REPLY), as replyTo does. The editing text is also set in comment mode,
        // where the label is hidden.
        stateText.setText(state == STATE_REPLY ? getString(R.string.comment_replying_to, ResponseUtils.getDisplayName(getContext(), target.creatorInfo))
                : getString(R.string.comment_editing));
    }

    public void replyTo(DsApiDiscussionComment comment) {
        target = comment;
        setState(STATE_REPLY);
        requestFocus();
    }

    /** Puts the comment's text, mentions included, in the editor. */
    public void edit(DsApiDiscussionComment comment) {
        target = comment;
        // setState runs first because edit mode does not clear the editor, and the comment's text
        // set afterwards stays in place.
        setState(STATE_EDIT);
        editor.setText(DiscussionCommentViewController.linkifyMentions(new MentionSpanConfig.Builder().build(), comment.commentTextWithEntities));
        requestFocus();
    }

    public void requestFocus() {
        editor.requestFocus();
    }

    private List<String> onQueryReceived(@NonNull QueryToken queryToken) {
        String query = queryToken.getKeywords();
        // The search runs in the background for at most 5 users; the editor gets the results later
        // through onReceiveSuggestionsResult.
        VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<List<DsApiUserOverview>>() {
            @Override
            public DsApiResponse<List<DsApiUserOverview>> request() {
                return ConversationApi.searchMessageRecipients(query, 5);
            }

            @Override
            protected void onSuccess() {
                List<MyMention> mentions = new ArrayList<>();
                for (DsApiUserOverview user : getResponse().result) {
                    mentions.add(new MyMention(user.userId, ResponseUtils.getDisplayName(getContext(), user)));
                }
                // The view may be gone by the time results arrive, since onDestroyView sets editor
                // to null.
                if (editor != null) {
                    editor.onReceiveSuggestionsResult(new SuggestionsResult(queryToken, mentions), TAG);
                }
            }
        });
        // Returning the bucket name tells the editor that results for this query will arrive later
        // under TAG.
        return Collections.singletonList(TAG);
    }

    /** The text with each mention written as its token. */
    private String buildText() {
        Editable text = editor.getText();
        StringBuilder out = new StringBuilder(text);
        MentionSpan[] spans = text.getSpans(0, text.length(), MentionSpan.class);
        // Spans are replaced from last to first so that earlier offsets stay valid. In "hi @Ann
        // and @Bob", replacing Ann first would shift Bob's start by the length difference.
        // Subtracting the offsets cannot overflow, since both lie within the text length.
        java.util.Arrays.sort(spans, (a, b) -> text.getSpanStart(b) - text.getSpanStart(a));
        for (MentionSpan span : spans) {
            out.replace(text.getSpanStart(span), text.getSpanEnd(span), ((MyMention) span.getMention()).toToken());
        }
        return out.toString().trim();
    }

    /** An empty comment is not sent. */
    private void send() {
        // Text of only whitespace trims to empty and is not sent either.
        final String text = buildText();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The mode and target are captured now because the user may start a new reply or edit
        // while the request runs.
        final int sentState = state;
        final DsApiDiscussionComment sentTarget = target;
        // Replies stay one level deep. Replying to top-level comment 42 gives parent 42, and
        // replying to a reply whose parent is 42 also gives 42.
        final long parentId = sentState != STATE_REPLY ? getArgs().getLong("com.garlevio.android.voicestorm.ParentCommentId")
                : ResponseUtils.isTopLevelComment(sentTarget) ? sentTarget.commentId : sentTarget.parentCommentId;
        // The button stays disabled until onComplete, so a second tap cannot send the same text
        // again while the request is pending.
        sendButton.setEnabled(false);
        VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<DsApiDiscussionComment>() {
            @Override
            public DsApiResponse<DsApiDiscussionComment> request() {
                // An edit uses only the target's id; the computed parentId applies only to new
                // comments and replies.
                return sentState == STATE_EDIT ? DiscussionApi.editComment(sentTarget.commentId, text)
                        : DiscussionApi.addComment(postId, parentId, text);
            }

            @Override
            protected void onSuccess() {
                if (sentState == STATE_EDIT) {
                    PostRepository.updateComment(postId, 0, getResponse().result);
                } else {
                    PostRepository.addComment(postId, 0, getResponse().result);
                }
                // The text is cleared only on success, so a failed send leaves it in the editor to
                // try again.
                if (editor != null) {
                    editor.setText("");
                    setState(STATE_COMMENT);
                }
            }

            @Override
            protected void onFailure() {
                handleError(true, getString(R.string.comment_send_error), null, getResponse().error);
            }

            @Override
            protected void onComplete(boolean success) {
                // onComplete runs for both outcomes and re-enables the button unless the view was
                // destroyed.
                if (sendButton != null) {
                    sendButton.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Nulling these lets pending callbacks tell that the view is gone.
        editor = null;
        sendButton = null;
        super.onDestroyView();
    }
}
