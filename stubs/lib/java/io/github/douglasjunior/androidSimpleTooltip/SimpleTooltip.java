package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Stand-in of android-simple-tooltip (JitPack only, not served here): a popup with the given
 * layout and text above or below its anchor. Only the members the app calls.
 */
public class SimpleTooltip {
    private final Builder builder;
    private PopupWindow popup;

    private SimpleTooltip(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        View content = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null);
        ((TextView) content.findViewById(builder.textViewId)).setText(builder.textRes);
        popup = new PopupWindow(content, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(builder.dismissOnOutsideTouch);
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Any gravity other than TOP, such as START, END or CENTER, drops the popup below the
        // anchor in this stub, while the library places the tooltip beside or over the anchor for
        // those values.
        int y = builder.gravity == Gravity.TOP ? -(builder.anchorView.getHeight() + content.getMeasuredHeight()) : 0;
        popup.showAsDropDown(builder.anchorView, 0, y);
    }

    private boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            popup.dismiss();
        }
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private int layoutRes;
        private int textViewId;
        private int textRes;
        private int gravity = Gravity.BOTTOM;
        private boolean dismissOnOutsideTouch = true;
        private boolean transparentOverlay = true;
        private boolean animated;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder contentView(int layoutRes, int textViewId) {
            this.layoutRes = layoutRes;
            this.textViewId = textViewId;
            return this;
        }

        public Builder text(int textRes) {
            this.textRes = textRes;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder dismissOnOutsideTouch(boolean dismiss) {
            this.dismissOnOutsideTouch = dismiss;
            return this;
        }

        /** The stand-in draws no overlay either way. */
        public Builder transparentOverlay(boolean transparent) {
            this.transparentOverlay = transparent;
            return this;
        }

        /** The stand-in does not animate either way. */
        public Builder animated(boolean animated) {
            this.animated = animated;
            return this;
        }

        /**
         * This stub builds without checking for a missing context or anchor view, unlike the
         * library's build, which throws IllegalArgumentException for either.
         */
        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
