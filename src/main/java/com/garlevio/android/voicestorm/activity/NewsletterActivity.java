/*
 * Displays a newsletter's HTML in a web view and decides what each tapped link does. The activity
 * only hosts NewsletterFragment. That fragment reads the newsletter and broadcast ids from the
 * launching intent, then shows a cached newsletter from PostRepository or fetches one in a
 * background job before adding a WebViewFragment. Tapped links go to LinkHandler, which parses
 * them as deep links. For post actions it first makes sure the post is cached, fetching it and
 * re-entering the same action if needed, then either navigates or explains in an alert why the
 * action is disabled. Links it declines open in a custom tab.
 */
package com.garlevio.android.voicestorm.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.garlevio.android.voicestorm.ApiRequestTask;
import com.garlevio.android.voicestorm.BundleBuilder;
import com.garlevio.android.voicestorm.LinkWebViewClient;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.analytics.Analytics;
import com.garlevio.android.voicestorm.analytics.BroadcastViewed;
import com.garlevio.android.voicestorm.applink.DeepLinkParser;
import com.garlevio.android.voicestorm.applink.DeepLinkResult;
import com.garlevio.android.voicestorm.customviews.AlertDialogBuilder;
import com.garlevio.android.voicestorm.util.CustomTabHelper;
import com.garlevio.android.voicestorm.util.ErrorMessages;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.PostApi;
import com.garlevio.dsapi.v1.type.DsApiNewsletter;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.enterprise.sutter.R;

import com.birbit.android.jobqueue.TagConstraint;

public class NewsletterActivity extends ToolbarActivity {
	@Override
	protected int getTitleResId() {
		return -1;
	}
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The transaction runs on every onCreate, so a new NewsletterFragment replaces whatever is
		// in the container, including after recreation.
		getSupportFragmentManager().beginTransaction()
		                           .replace(R.id.container, new NewsletterFragment())
		                           .commit();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		    case android.R.id.home:
			    // ActivityNavigator gets the first try at up navigation. If it reports that it did
			    // nothing, the activity finishes, so the user still leaves the screen.
			    if (!ActivityNavigator.navigateUp(this, getIntent())) {
				    finish();
			    }
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public static class NewsletterFragment extends BaseProgressFragment {
		/**
		 * The newsletter fetch job carries this tag, which is what onStop cancels by. Post fetches
		 * in fetchPostThenRun are built with a context instead, so onStop leaves them running.
		 */
		public static final String NEWSLETTER_TAG = NewsletterFragment.class.getName() + ".TAG";

		String newsletterId;
		/**
		 * Set to -1 in onCreateView when the intent has no broadcast id; fetchNewsletter turns
		 * that sentinel into null.
		 */
		Long   broadcastId;

		/**
		 * The name matters: createCallback("fetchNewsletter") looks this method up by name for retry
		 * after an API error. Renaming it breaks that lookup.
		 */
		@CallbackKeep private void fetchNewsletter() {
			showMessage(getString(R.string.progress_bar_loading), true);

			// The request runs on the app's job manager. Both callbacks check getActivity()
			// because the fragment may be detached by the time the response arrives.
			VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<DsApiNewsletter>(NEWSLETTER_TAG) {
				@Override public DsApiResponse<DsApiNewsletter> request() {
					// Example: an intent without the broadcast extra gives -1, so getNewsletter
					// receives null; a broadcast id of 42 is passed through unchanged.
					return PostApi.getNewsletter(newsletterId, broadcastId >= 0 ? broadcastId : null);
				}

				@Override protected void onFailure() {
					if (NewsletterFragment.this.getActivity() != null) {
						// handleError gets first chance at the error. The inline message is
						// shown only if it declines.
						if (!handleError(false, null, createCallback("fetchNewsletter"), getResponse().error)) {
							showMessage(ErrorMessages.getErrorMessage(NewsletterFragment.this.getActivity(), null, getResponse().error), false);
						}
					}
				}

				@Override protected void onSuccess() {
					// The newsletter is cached before the activity check, so a later onCreateView
					// finds it even if this fragment was gone when the response came back.
					PostRepository.putNewsletter(getResponse().result);
					if (NewsletterFragment.this.getActivity() != null) {
						showNewsletter(getResponse().result);
						// Passing null clears the loading message once the web view fragment has
						// been added.
						showMessage(null, false);
					}
				}
			});
		}

		private void showNewsletter(DsApiNewsletter newsletter) {
			// The HTML is passed as the second argument with no URL, the opposite of how
			// WebActivity calls newInstance.
			WebViewFragment webViewFragment = WebViewFragment.newInstance(null, newsletter.content);
			// handleLink finds this fragment later by the "WebFragment" tag to load Home links in
			// place. commitAllowingStateLoss lets this run from a job callback after state has
			// been saved, at the risk of the transaction being lost.
			getFragmentManager().beginTransaction()
			  .add(R.id.container, webViewFragment, "WebFragment")
			  .commitAllowingStateLoss();

			webViewFragment.setWebViewClient(new LinkWebViewClient() {
				// There is one LinkHandler per client, so its linkResult and extras are reused for
				// every link tapped in this newsletter.
				LinkHandler linkHandler = new LinkHandler();

				@Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
					super.shouldOverrideUrlLoading(view, request);

					String url = request.getUrl()
					                    .toString();
					if (!linkHandler.handleLink(url)) {
						CustomTabHelper.openUrl(request.getUrl().toString());
					}

					// Returning true means the WebView never loads the URL itself. Each tap is
					// either handled by LinkHandler or opened in a custom tab.
					return true;
				}
			});

			// Tracked every time a newsletter is shown, from the cache or after a fetch;
			// broadcastId may be -1 here.
			Analytics.INSTANCE.track(new BroadcastViewed(broadcastId));
		}

		interface PostCallback {
			void onPostIdReady(String postId);
		}

		/**
		 * Shows a progress dialog, loads and caches the post, then hands its id to the callback.
		 * Callers pass their own method as the callback, so the same link action runs again and
		 * now finds the post in PostRepository.
		 */
		private void fetchPostThenRun(String postId, PostCallback onPostFetched) {
			GenericDialogFragment.showProgress(getHostActivity(),
			                                getString(R.string.progress_bar_loading), true);
			VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<DsApiPost>(getContext()) {
				private void notifyPostReady(PostCallback onPostFetched) {
					GenericDialogFragment.dismissAll(NewsletterFragment.this.getFragmentManager());
					// The id passed on is the fetched post's postId, not the postId argument that
					// was requested.
					onPostFetched.onPostIdReady(getResponse().result.postId);
				}

				@Override public DsApiResponse<DsApiPost> request() {
					return PostApi.getPost(postId, 465, null);
				}

				@Override protected void onFailure() {
					// The progress dialog is dismissed on every failure, whether or not an alert
					// follows.
					GenericDialogFragment.dismissAll(NewsletterFragment.this.getFragmentManager());

					// Only a not_found error that carries at least one message shows the alert, and
					// only while the screen is still open. Any other failure just closes the progress dialog.
					if (NewsletterFragment.this.getActivity() != null && getResponse().error.code.equals("not_found") && getResponse().error.messages.size() > 0) {
						GenericDialogFragment.showAlertDialog(NewsletterFragment.this.getHostActivity(),
						                                NewsletterFragment.this.getString(
							                                R.string.newsletter_post_not_accessible),
						                                false);
					}
				}

				@Override protected void onSuccess() {
					PostRepository.putPost(getResponse().result);
					// Posting to the root view runs the dialog dismissal and the follow-up action
					// on the main thread, since the job callback may not be on it.
					NewsletterFragment.this.getRootView().post(() -> notifyPostReady(onPostFetched));
				}
			});
		}

		/**
		 * Turns a tapped URL into an in-app action. A false return from handleLink tells the web
		 * view client to open the link externally instead.
		 */
		class LinkHandler {
			DeepLinkResult    linkResult;
			BundleBuilder     extras = new BundleBuilder();

			/**
			 * Returns true even when the post must be fetched first. The navigation or alert then
			 * happens later, when fetchPostThenRun calls this method again.
			 */
			private boolean likePost(String postId) {
				DsApiPost post = PostRepository.getPost(postId);
				if (post == null) {
					fetchPostThenRun(postId, this::likePost);
					return true;
				}

				if (post.userLikeable) {
					launchNavigation(linkResult.getTarget(), linkResult.getExtras());
				} else {
					AlertDialogBuilder alertDialogBuilder =
							new AlertDialogBuilder(getContext());
					alertDialogBuilder.setMessage(R.string.newsletter_post_like_user_disabled);
					alertDialogBuilder.setPositiveButton(R.string.ok, null);
					alertDialogBuilder.show();
				}
				return true;
			}

			/**
			 * Follows the same fetch-then-retry pattern as likePost, gated on userCommentable.
			 */
			private boolean commentOnPost(String postId) {
				DsApiPost post = PostRepository.getPost(postId);
				if (post == null) {
					fetchPostThenRun(postId, this::commentOnPost);
					return true;
				}

				if (post.userCommentable) {
					launchNavigation(linkResult.getTarget(), linkResult.getExtras());
				} else {
					AlertDialogBuilder alertDialogBuilder =
							new AlertDialogBuilder(getContext());
					alertDialogBuilder.setMessage(R.string.newsletter_post_comment_user_disabled);
					alertDialogBuilder.setPositiveButton(R.string.ok, null);
					alertDialogBuilder.show();
				}
				return true;
			}

			/**
			 * Only requires the post to be cached; viewing has no per-post permission flag to
			 * check.
			 */
			private boolean viewPost(String postId) {
				DsApiPost post = PostRepository.getPost(postId);
				if (post == null) {
					fetchPostThenRun(postId, this::viewPost);
					return true;
				}

				launchNavigation(linkResult.getTarget(), linkResult.getExtras());
				return true;
			}

			/**
			 * Gated on userShareable. handleLink uses it both for share-dialog post links and for
			 * MyShares links.
			 */
			private boolean sharePost(String postId) {
				DsApiPost post = PostRepository.getPost(postId);
				if (post == null) {
					fetchPostThenRun(postId, this::sharePost);
					return true;
				}

				if (post.userShareable) {
					launchNavigation(linkResult.getTarget(), linkResult.getExtras());
				} else {
					AlertDialogBuilder alertDialogBuilder =
							new AlertDialogBuilder(getContext());
					alertDialogBuilder.setMessage(R.string.newsletter_post_sharing_user_disabled);
					alertDialogBuilder.setPositiveButton(R.string.ok, null);
					alertDialogBuilder.show();
				}
				return true;
			}

			public boolean handleLink(String link) {
				// Cleared on every link because a single handler instance serves all taps.
				extras.clear();

				linkResult = DeepLinkParser.parse(Uri.parse(link));
				if (linkResult != null) {

					ActivityNavigator.NavigationTarget target = linkResult.getTarget();
					if (target == ActivityNavigator.NavigationTarget.Home) {
						// Home links load inside the existing newsletter web view. If that
						// fragment cannot be found, returning false sends the link to a custom
						// tab.
						WebViewFragment webViewFragment = (WebViewFragment) NewsletterFragment.this.hostActivity.getSupportFragmentManager()
						                                                                            .findFragmentByTag("WebFragment");
						if (webViewFragment != null) {
							webViewFragment.loadUrl(link);
						} else {
							return false;
						}
					} else {
						// Defaults to null when the link carries no post id; that value is passed
						// on to the post actions.
						String postId = linkResult.getExtra("com.garlevio.android.voicestorm.PostId", null);
						// The order of checks matters when a ViewPostFull link sets several flags:
						// like wins over comment, which wins over share, and plain view comes
						// last. Example: with DoLikePost and OpenShareDialog both true, the link
						// goes to likePost.
						if (target == ActivityNavigator.NavigationTarget.ViewPostFull && linkResult.getExtra("com.garlevio.android.voicestorm.DoLikePost", Boolean.FALSE)) {
							return likePost(postId);
						} else if (target == ActivityNavigator.NavigationTarget.ViewPostFull && linkResult.getExtra("com.garlevio.android.voicestorm.OpenDiscussionCommentTab", Boolean.FALSE)) {
							return commentOnPost(postId);
						} else if (target == ActivityNavigator.NavigationTarget.ViewPostFull && linkResult.getExtra("com.garlevio.android.voicestorm.OpenShareDialog", Boolean.FALSE)) {
							return sharePost(postId);
						} else if (target == ActivityNavigator.NavigationTarget.ViewPostFull) {
							return viewPost(postId);
						} else if (target == ActivityNavigator.NavigationTarget.MyShares) {
							return sharePost(postId);
						} else {
							return false;
						}
					}
				} else {
					return false;
				}
				// Reached only by the Home branch after the link has been loaded in place.
				return true;
			}

		}

		/**
		 * Adds context to the deep link's extras before navigating. It copies the reason and
		 * activity id from the host intent (the activity id defaults to -1), stores ViewNewsletter
		 * under the HomeUpActivity key, and adds the newsletter id.
		 */
		private void launchNavigation(ActivityNavigator.NavigationTarget target, BundleBuilder extras) {
			extras.putString("com.garlevio.android.voicestorm.Reason", getHostActivity().getIntent()
			                                                      .getStringExtra("com.garlevio.android.voicestorm.Reason"));
			extras.putLong("com.garlevio.android.voicestorm.ActivityId", getHostActivity().getIntent()
			                                                     .getLongExtra("com.garlevio.android.voicestorm.ActivityId", -1));

			extras.putString("com.garlevio.android.voicestorm.HomeUpActivity", ActivityNavigator.NavigationTarget.ViewNewsletter.toString());

			extras.putString("BUNDLE_NEWSLETTER_ID", newsletterId);

			ActivityNavigator.navigate(getContext(), target,
			                                          extras.build());
		}

		@Nullable @Override public View onCreateView(LayoutInflater inflater,
		                                             @Nullable ViewGroup container,
		                                             @Nullable Bundle savedInstanceState) {
			super.onCreateView(inflater, container, savedInstanceState);

			// Both ids come from the host activity's intent, not from fragment arguments.
			newsletterId = getActivity()
					.getIntent()
					.getStringExtra("BUNDLE_NEWSLETTER_ID");
			broadcastId = getActivity().getIntent().getLongExtra("com.garlevio.android.voicestorm.BroadcastId", -1);

			// When the newsletter is already cached, the network is skipped and it is shown
			// immediately.
			DsApiNewsletter cachedNewsletter = PostRepository.getNewsletter(newsletterId);

			if (cachedNewsletter == null) {
				fetchNewsletter();
			} else {
				showNewsletter(cachedNewsletter);
			}

			return getRootView();
		}

		@Override public void onStop() {
			super.onStop();
			VoiceStormApp.getInstance().getJobManager().cancelJobsInBackground(null, TagConstraint.ANY, NEWSLETTER_TAG);
		}

	}
}
