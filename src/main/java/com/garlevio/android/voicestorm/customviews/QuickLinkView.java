/*
 * Shows a horizontally scrolling row of quick links and opens a link when asked. setLinks inflates
 * one item per link into the inner LinearLayout, tags it with its link and routes taps to a
 * LinkClickListener, which can read the link back from the tag and pass it to the static openLink.
 * openLink records an analytics event, then sends custom pages to in-app navigation, mailto links
 * to a chooser, and other URLs to a view intent or a custom tab.
 */
package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.android.voicestorm.analytics.Analytics;
import com.garlevio.android.voicestorm.analytics.CustomLinkClicked;
import com.garlevio.android.voicestorm.BundleBuilder;
import com.garlevio.android.voicestorm.databinding.QuickLinkItemBinding;
import com.garlevio.android.voicestorm.publicfeed.PublicFeedActivity;
import com.garlevio.android.voicestorm.util.CustomTabHelper;
import com.garlevio.android.voicestorm.util.ImageLoader;
import com.garlevio.android.voicestorm.util.IntentFactory;
import com.garlevio.android.voicestorm.util.ViewUtils;
import com.garlevio.dsapi.v1.type.DsApiCustomLink;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.enterprise.sutter.R;

import java.util.List;

public class QuickLinkView extends HorizontalScrollView implements View.OnClickListener {

	public static void openLink(Context context, DsApiCustomLink quickLink, DsApiEnums.CustomLinkTypeEnum linkType) {
		// Tracked before any branch, so every call is counted whichever path follows.
		Analytics.INSTANCE.track(new CustomLinkClicked(quickLink.id, linkType, DsApiEnums.UserActivityReasonEnum.Organic, null));

		Intent link = null;
		// A non-empty custom page id takes priority over the URL; the extras carry the page id,
		// name and whether the caller is a PublicFeedActivity.
		if (!TextUtils.isEmpty(quickLink.customPageId)) {
			ActivityNavigator.NavigationTarget navTarget = toPageType(quickLink);
			BundleBuilder args = BundleBuilder.create();
			args.putString("com.garlevio.android.voicestorm.CustomPageId", quickLink.customPageId);
			args.putString("com.garlevio.android.voicestorm.CustomPageName", quickLink.name);
			args.putBoolean("com.garlevio.android.voicestorm.PublicFeed", context instanceof PublicFeedActivity);
			ActivityNavigator.navigate(context, navTarget, args.build());
		} else {
			// Any URL containing mailto: gets an email intent wrapped in a chooser and returns
			// early.
			if (quickLink.url.contains("mailto:")) {
				link = IntentFactory.createEmail(context, quickLink.url);
				Intent chooser = Intent.createChooser(link, null);
				context.startActivity(chooser);
				return;
			}
			link = IntentFactory.createView(context, quickLink.url);
			// When no view intent is produced, the URL goes to a custom tab instead.
			if (link == null) {
				CustomTabHelper.openUrl(quickLink.url);
			} else {
				// FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is not an
				// Activity.
				link.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(link);
			}
		}
	}

	private static ActivityNavigator.NavigationTarget toPageType(DsApiCustomLink quickLink) {
		// Popup display mode opens the page as a sheet; every other mode opens the full custom
		// page.
		switch (quickLink.getDisplayMode()) {
			case Popup:
				return ActivityNavigator.NavigationTarget.CustomPageSheet;
			default:
				return ActivityNavigator.NavigationTarget.CustomPage;
		}
	}

	private LinearLayout linksParent;
	private LinkClickListener linkClickListener;

	public QuickLinkView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public QuickLinkView(Context context, AttributeSet attrs, int defStyleAttr) {
		this(context, attrs, defStyleAttr, 0);
	}

	public QuickLinkView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public void setLinks(List<DsApiCustomLink> links) {
		// A null or empty list leaves the existing items in place rather than clearing them.
		if (links != null && links.size() > 0) {
			linksParent.removeAllViews();
			for (DsApiCustomLink link : links) {
				QuickLinkItemBinding binding = QuickLinkItemBinding.inflate(LayoutInflater.from(getContext()), linksParent, true);

				binding.labelView.setText(link.name);
				binding.labelView.setTextColor(ContextCompat.getColor(getContext(), R.color.carousel_post_title));
				// Icons skip the memory and disk caches, so each bind fetches the image again, and
				// pass through ImageLoader.ImageTransform.
				Glide.with(getContext())
						.load(link.image)
						.apply(
								(new RequestOptions().skipMemoryCache(true)
										.diskCacheStrategy(DiskCacheStrategy.NONE)
								).transform(new ImageLoader.ImageTransform())
						)
						.into(binding.icon);

				// The link stored as the tag is how a click listener knows which link was tapped.
				binding.getRoot().setTag(link);
				binding.getRoot().setOnClickListener(this);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Taps are dropped until a listener is set.
		if (linkClickListener != null) {
			linkClickListener.onLinkClick(v);
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		linksParent = (LinearLayout) findViewById(R.id.quick_links_parent);
		if (isInEditMode()) {
			// Preview in AndroidStudio so we can see the alignment - the real values are generated in code
			final QuickLinkItemBinding binding = QuickLinkItemBinding.inflate(LayoutInflater.from(getContext()), linksParent, true);

			binding.labelView.setText("Quick Link Title");
			binding.labelView.setTextColor(ViewUtils.getBrandColor(this));
			binding.icon.setImageResource(R.drawable.ic_image);
		}
	}

	public void setLinkClickListener(LinkClickListener listener) {
		this.linkClickListener = listener;
	}

	public interface LinkClickListener {
		void onLinkClick(View view);
	}
}
