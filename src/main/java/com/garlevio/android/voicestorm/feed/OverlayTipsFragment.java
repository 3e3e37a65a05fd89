/*
 * Builds a full-screen, dimmed tutorial overlay on top of the toolbar of a host activity that is
 * looked up by class. onCreateView puts a message with a confirm button in the lower third, and
 * places square icons over the host's menu, notification, spinner and search views at their
 * on-screen positions. It then adds tip texts positioned from those icons and a full-size drawing
 * view that links each icon to its tip with lines and dots. Each icon's layout params and the
 * target's visible rect are kept together in a ViewAnchor, which the layout code and the drawing
 * code both read. The confirm button finishes the host activity with a fade-out.
 */
package com.garlevio.android.voicestorm.feed;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;

import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.activity.ToolbarActivity;
import com.garlevio.android.voicestorm.analytics.OverlayTipsDisplayed;
import com.garlevio.android.voicestorm.analytics.Analytics;
import com.garlevio.android.voicestorm.customviews.DsButton;
import com.garlevio.android.voicestorm.util.DisplayUtils;
import com.garlevio.android.voicestorm.util.ViewUtils;
import com.garlevio.enterprise.sutter.R;

/**
 * The whole UI is built in code; the fields are shared by onCreateView, the two add helpers and
 * the drawing view's onDraw.
 */
public class OverlayTipsFragment extends Fragment {
    public static final String TAG = OverlayTipsFragment.class.getName();

    /**
     * Used by both the stroke paint for connector lines and the fill paint for their end dots.
     */
    int lineColor = Color.parseColor("#8C8C8C");
    int textColor = Color.WHITE;
    /**
     * Converted to pixels in addAnchorIcon and used for both width and height, so each icon is
     * square and ViewAnchor arithmetic works on real pixel sizes rather than WRAP_CONTENT.
     */
    int iconSizeDp = 45;
    DsButton gotItButton;
    FrameLayout overlayRoot;
    /**
     * Filled from the host's visible display frame; addAnchorIcon subtracts its top so icon
     * margins are measured from the top of the visible area.
     */
    Rect windowFrame;
    /**
     * Scratch rects refilled on every onDraw by the spinner connector before they are read.
     */
    Rect searchTipRect;
    Rect notificationRect;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        overlayRoot = new FrameLayout(getActivity());
        // The CC alpha leaves the host toolbar faintly visible under the dark layer.
        overlayRoot.setBackgroundColor(Color.parseColor("#CC000000"));

        windowFrame = new Rect();
        notificationRect = new Rect();
        searchTipRect = new Rect();
        Activity host = ToolbarActivity.findActivity(HomeActivity.class);
        // This must run before any addAnchorIcon call, because those calls read windowFrame.top.
        host.getWindow().getDecorView().getWindowVisibleDisplayFrame(windowFrame);
        // message and positive button, placed at two thirds of the visible height
        LinearLayout messageLayout = new LinearLayout(getContext());
        messageLayout.setOrientation(LinearLayout.VERTICAL);
        final FrameLayout.LayoutParams messageParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // For example, a visible height of 1800 px gives a top margin of 1200 px.
        messageParams.topMargin = (int) (windowFrame.height() * 0.6666667f);
        overlayRoot.addView(messageLayout, messageParams);
        ViewUtils.TipViewBuilder multiTipBuilder = new ViewUtils.TipViewBuilder(getContext());
        multiTipBuilder.setText(getString(R.string.overlay_message));
        multiTipBuilder.setTextSize(30);
        multiTipBuilder.setTextColor(textColor);
        multiTipBuilder.setPadding(DisplayUtils.dpToPx(getContext(), 5.0f));
        TextView messageView = multiTipBuilder.build();
        messageView.setGravity(Gravity.CENTER_HORIZONTAL);
        messageView.setBackgroundResource(R.drawable.bg_view_in_focus);
        messageView.setFocusable(true);
        messageLayout.addView(messageView);

        gotItButton = new DsButton(getActivity());
        gotItButton.setBackgroundTintList(DsButton.d(getContext(), VoiceStormApp.getPrimaryColor()));
        gotItButton.setId(R.id.overlay_tips_got_it_button);
        gotItButton.setFocusable(true);
        gotItButton.setText(R.string.overlay_tip_positive_button_text);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DisplayUtils.dpToPx(getContext(), 20.0f);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        messageLayout.addView(gotItButton, layoutParams);
        // Clicking the button ends the whole host activity, not just this fragment.
        gotItButton.setOnClickListener(v -> closeWithFade(v));

        // Collect the host's toolbar views that the icons and tips point at
        View menuButton = ViewUtils.findViewByClass(host.findViewById(R.id.activity_toolbar), AppCompatImageButton.class);
        View notificationButton = host.findViewById(R.string.navigation_item_notifications);
        View spinner = host.findViewById(R.id.toolbar_spinner);
        View textSearchButton = host.findViewById(R.id.menu_feed_search);

        // Place overlay icons over the toolbar views
        final ViewAnchor hamburgerAnchor = addAnchorIcon(R.drawable.ic_menu, menuButton);
        final ViewAnchor notificationAnchor = addAnchorIcon(R.drawable.nav_notification_overlay, notificationButton);
        ViewAnchor spinnerAnchor = addAnchorIcon(R.drawable.ic_arrow_drop_down, spinner);
        // Moves the spinner icon so its right edge sits 3 dp left of the spinner's visible right
        // edge; e.g. right 600, icon 135 px and 3 dp = 9 px give a left margin of 456.
        spinnerAnchor.params.leftMargin = spinnerAnchor.bounds.right - spinnerAnchor.params.width - DisplayUtils.dpToPx(getContext(), 3.0f);
        final ViewAnchor searchAnchor = addAnchorIcon(R.drawable.ic_search, textSearchButton);

        // Draw the first tip
        final TextView hamburgerTip = addTipText(R.string.overlay_tip_hamburger_notification_menu);
        FrameLayout.LayoutParams hamburgerTipLayoutParams = (FrameLayout.LayoutParams) hamburgerTip.getLayoutParams();
        // The params object is the one already attached by addTipText, so changing it before the
        // first layout takes effect without calling setLayoutParams.
        hamburgerTipLayoutParams.leftMargin = hamburgerAnchor.left();
        hamburgerTipLayoutParams.topMargin = notificationAnchor.bounds.bottom;
        // The tip spans from the menu icon's left edge to the notification target's left edge.
        hamburgerTipLayoutParams.width = notificationAnchor.bounds.left - hamburgerAnchor.bounds.left;

        final TextView spinnerTip = addTipText(R.string.overlay_tip_spinner_dropdown);
        FrameLayout.LayoutParams spinnerTipLayoutParams = (FrameLayout.LayoutParams) spinnerTip.getLayoutParams();
        int offset = (int)(windowFrame.width() * 0.6f);
        // Shifts the tip left by the width of its first five characters, so those characters end
        // at 60% of the width; e.g. 1080 px wide gives an offset of 648.
        spinnerTipLayoutParams.leftMargin = offset - (int) spinnerTip.getPaint().measureText(spinnerTip.getText().subSequence(0, 5).toString());
        spinnerTipLayoutParams.topMargin = spinnerAnchor.bottom() + DisplayUtils.dpToPx(getContext(), 160f);
        spinnerTipLayoutParams.width = searchAnchor.left() - spinnerTipLayoutParams.leftMargin;

        final TextView searchTipView = addTipText(R.string.overlay_tip_search);
        FrameLayout.LayoutParams searchViewLayoutParams = (FrameLayout.LayoutParams) searchTipView.getLayoutParams();
        // Right-aligns the tip so that its first fifteen characters end at the window's right
        // edge, using the measured width of that prefix.
        searchViewLayoutParams.leftMargin = windowFrame.width() - (int) searchTipView.getPaint().measureText(searchTipView.getText().subSequence(0, 15).toString());
        searchViewLayoutParams.topMargin = searchAnchor.bounds.bottom;

        final Paint strokePaint = new Paint();
        strokePaint.setColor(lineColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(6);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);

        final Paint fillPaint = new Paint();
        fillPaint.setColor(lineColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(10);
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);

        // Added last with FrameLayout's default match-parent params, so it covers the overlay and
        // draws above the icons and tips. Its onDraw reads the tips' laid-out positions.
        View lineView = new View(getContext()) {
            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                drawTopConnector(canvas);
                drawNotificationConnector(canvas);
                drawSpinnerConnector(canvas);
                drawSearchConnector(canvas);
            }

            // A vertical line from the menu icon's bottom to the tip's top; the radius-10 dot is
            // centred 10 px lower, so it touches the tip's top edge.
            private void drawTopConnector(Canvas canvas) {
                int hamburgerCenterX = hamburgerAnchor.centerX();
                int hamburgerTipTop = hamburgerTip.getTop();
                canvas.drawLine(hamburgerCenterX, hamburgerAnchor.bottom(), hamburgerCenterX, hamburgerTipTop, strokePaint);
                canvas.drawCircle(hamburgerCenterX, hamburgerTipTop + 10, 10, fillPaint);
            }

            // An L shape: down from the notification icon to the tip's vertical middle, then left
            // to the tip's right edge (10 px past it), with the dot on that edge.
            private void drawNotificationConnector(Canvas canvas) {
                canvas.drawLine(notificationAnchor.centerX(), notificationAnchor.bottom(), notificationAnchor.centerX(), hamburgerTip.getTop() + hamburgerTip.getHeight() / 2, strokePaint);
                int rightMost = hamburgerTip.getLeft() + hamburgerTip.getWidth();
                int center = hamburgerTip.getTop() + hamburgerTip.getHeight() / 2;
                canvas.drawLine(notificationAnchor.centerX(), center, rightMost + 10, center, strokePaint);
                canvas.drawCircle(rightMost, center, 10, fillPaint);
            }

            // The icon is centred on bounds.centerX, so this line is vertical. It reads topMargin,
            // so it picks up a move the spinner connector made earlier in the same onDraw.
            private void drawSearchConnector(Canvas canvas) {
                int rightMost = searchAnchor.bounds.centerX();
                int bottomMost = searchViewLayoutParams.topMargin;
                canvas.drawLine(searchAnchor.bounds.centerX(), searchAnchor.bottom(), rightMost, bottomMost, strokePaint);
                canvas.drawCircle(rightMost, bottomMost + 10, 10, fillPaint);
            }

            // Picks one of four routes. shareAbscissa means the spinner icon's centre lies left of
            // the notification icon's right edge. shareOrdinate means the vertical line from the
            // spinner icon down to its tip passes strictly inside the search tip's rect.
            private void drawSpinnerConnector(Canvas canvas) {
                int leftMost = spinnerAnchor.centerX();
                int bottomMost = spinnerAnchor.centerY();
                int topMost = spinnerTip.getTop();

                notificationButton.getGlobalVisibleRect(notificationRect);
                boolean shareAbscissa = leftMost - notificationAnchor.right() < 0;
                searchTipView.getGlobalVisibleRect(searchTipRect);
                // Rect.intersect also overwrites searchTipRect with the overlap, which is harmless
                // because the rect is refilled on every draw.
                boolean shareOrdinate = searchTipRect.intersect(leftMost, bottomMost, leftMost, topMost);

                if (shareAbscissa && shareOrdinate) {
                    // We're colliding with the search tip
                    // Vertical line from the right edge of the spinner anchor down to the spinner tip
                    int bottom = spinnerAnchor.bottom();
                    int adjustedTop = spinnerTipLayoutParams.topMargin;
                    canvas.drawLine(spinnerAnchor.right(), bottom, spinnerAnchor.right(), adjustedTop, strokePaint);
                    canvas.drawCircle(spinnerAnchor.right(), spinnerTip.getTop() + 10, 10, fillPaint);
                    // Move searchTipView up, out of the line's way
                    searchViewLayoutParams.topMargin = (int) (messageParams.topMargin * 0.8f);
                    searchTipView.setLayoutParams(searchViewLayoutParams);
                } else if (shareAbscissa) {
                    int left = spinnerAnchor.right();
                    int top = spinnerAnchor.centerY();
                    // The x coordinate midway between the notification icon's right edge and the
                    // search icon's left edge; e.g. 700 and 900 give 800.
                    int right = notificationAnchor.right() + ((searchAnchor.left() - notificationAnchor.right()) / 2);
                    // Draw a horizontal line from the spinner anchor to midway between the notification and search anchors
                    // Draw a vertical line from this point stopping at top of spinner tip
                    if (right < spinnerAnchor.right()) {
                        int bottom = spinnerAnchor.bottom();
                        int adjustedTop = spinnerTip.getTop();
                        canvas.drawLine(right, bottom, right, adjustedTop, strokePaint);
                        canvas.drawCircle(right, spinnerTip.getTop() + 10, 10, fillPaint);
                    } else {
                        canvas.drawLine(left, top, right, top, strokePaint);

                        // A zero-width rect holding the vertical segment, so the same rect can be
                        // tested against the search tip below.
                        Rect search = new Rect(right, top, right, spinnerTip.getTop());
                        canvas.drawLine(search.left, search.top, search.right, search.bottom, strokePaint);
                        canvas.drawCircle(right, spinnerTip.getTop() + 10, 10, fillPaint);

                        Rect searchTipBounds = new Rect();
                        searchTipView.getGlobalVisibleRect(searchTipBounds);
                        // With zero width, this is true only when the segment's x lies strictly
                        // inside the tip horizontally and the vertical ranges overlap.
                        if (search.intersect(searchTipBounds)) {
                            // We have collisions with the search Rect so we should adjust
                            searchViewLayoutParams.topMargin = (int) (messageParams.topMargin * 0.8f);
                            searchTipView.setLayoutParams(searchViewLayoutParams);
                        }
                    }
                } else if (shareOrdinate) {
                    int spinnerLeft = spinnerAnchor.left();
                    int spinnerCenterY = spinnerAnchor.centerY();
                    int centerX = spinnerTip.getLeft() + (spinnerTip.getWidth() / 2);
                    canvas.drawLine(spinnerLeft, spinnerCenterY, centerX, spinnerCenterY, strokePaint);
                    canvas.drawLine(centerX, spinnerCenterY, centerX, spinnerTip.getTop(), strokePaint);
                    canvas.drawCircle(centerX, spinnerTip.getTop() + 10, 10, fillPaint);
                } else {
                    // leftMost equals the icon's centerX, so this is a straight vertical drop to
                    // the tip.
                    canvas.drawLine(spinnerAnchor.centerX(), spinnerAnchor.bottom(), leftMost, topMost, strokePaint);
                    canvas.drawCircle(leftMost, spinnerTip.getTop() + 10, 10, fillPaint);
                }
            }
        };
        overlayRoot.addView(lineView);

        // Tracked each time the view is created, including when it is recreated.
        Analytics.INSTANCE.track(new OverlayTipsDisplayed());

        return overlayRoot;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting on the button runs the focus request on the UI thread one second after resume.
        gotItButton.postDelayed(() -> focusGotItButton(), 1000);
    }

    private void focusGotItButton() {
        gotItButton.requestFocus();
    }

    /**
     * overridePendingTransition is called right after finish, so the host activity leaves with a
     * fade-out instead of the default exit animation.
     */
    private void closeWithFade(View view) {
        getActivity().finish();
        getActivity().overridePendingTransition(0, android.R.anim.fade_out);
    }


    /**
     * Centres a square icon over the target's visible rect. Only the top is shifted by
     * windowFrame.top; e.g. centre (100,130), 135 px icon and top 63 give margins top 0 and left
     * 33. The returned anchor shares the params object, so later margin edits are seen by its
     * getters.
     */
    private ViewAnchor addAnchorIcon(@DrawableRes int iconRes, @NonNull View verticalGuideline) {
        AppCompatImageButton imageView = new AppCompatImageButton(verticalGuideline.getContext());
        imageView.setImageResource(iconRes);
        imageView.setBackgroundResource(R.drawable.bg_overlay_icons);
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageParams.height = imageParams.width = DisplayUtils.dpToPx(getContext(), iconSizeDp);

        Rect visibleRect = new Rect();
        verticalGuideline.getGlobalVisibleRect(visibleRect);

        imageParams.topMargin = visibleRect.centerY() - (imageParams.height / 2) - windowFrame.top;
        imageParams.leftMargin = visibleRect.centerX() - (imageParams.width / 2);
        overlayRoot.addView(imageView, imageParams);

        return new ViewAnchor(visibleRect, imageParams);
    }

    /**
     * Returns the tip view with its attached WRAP_CONTENT params; callers cast those params and
     * edit them in place.
     */
    private TextView addTipText(@StringRes int resId) {
        ViewUtils.TipViewBuilder tipBuilder = new ViewUtils.TipViewBuilder(getContext());
        tipBuilder.setText(getString(resId));
        tipBuilder.setTextSize(14);
        tipBuilder.setTextColor(textColor);
        tipBuilder.setPadding(DisplayUtils.dpToPx(getContext(), 5.0f));
        TextView tipTextView = tipBuilder.build();
        tipTextView.setFocusable(true);
        tipTextView.setBackgroundResource(R.drawable.bg_view_in_focus);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        overlayRoot.addView(tipTextView, params);
        return tipTextView;
    }

    /**
     * bounds is the target view's global visible rect. The getters work from the icon's margins
     * and pixel size, so they give overlay coordinates and follow later margin changes.
     */
    class ViewAnchor {
        Rect bounds;
        FrameLayout.LayoutParams params;

        ViewAnchor(Rect rect, FrameLayout.LayoutParams layoutParams) {
            this.bounds = rect;
            this.params = layoutParams;
        }

        int centerX() {
            // For example, a left margin of 33 and a width of 135 give 100.
            return left() + params.width / 2;
        }

        int centerY() {
            return top() + params.height / 2;
        }

        int bottom() {
            return params.topMargin + params.height;
        }

        int left() {
            return params.leftMargin;
        }

        int right() {
            return params.leftMargin + params.width;
        }

        int top() {
            return params.topMargin;
        }
    }
}
