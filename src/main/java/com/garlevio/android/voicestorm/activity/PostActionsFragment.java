/*
 * Runs post actions for an activity from a headless, retained fragment: loading posts, adding and
 * removing bookmarks, showing the post action sheet, sharing a post as a link, text or image,
 * reporting it by e-mail, and downloading its documents. Public entry points mostly defer their
 * work through runWhenReady, queue an ApiRequestTask on the app's job manager, and deliver results
 * back through runWhenReady to a Callback or to a method marked @CallbackKeep that is invoked by
 * name through createCallback. Sharing moves through sharePost or shareImagesOnly, then shareUrl
 * and shortenAndShare, then startShareIntent, and ends in ImageShareTask and onPathsToImageUri
 * when an image is attached. On Android versions before Q, a missing storage permission stores the
 * post or document in a pending field and requests permission, and onRequestPermissionsResult
 * replays the original call once it is granted.
 */
package com.garlevio.android.voicestorm.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.garlevio.android.voicestorm.ApiRequestTask;
import com.garlevio.android.voicestorm.BundleBuilder;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.customviews.ActionSheet;
import com.garlevio.android.voicestorm.customviews.DocumentsView;
import com.garlevio.android.voicestorm.util.DrawableUtils;
import com.garlevio.android.voicestorm.util.ErrorMessages;
import com.garlevio.android.voicestorm.util.ImageSizes;
import com.garlevio.android.voicestorm.util.IntentFactory;
import com.garlevio.android.voicestorm.util.ViewUtils;
import com.garlevio.dsapi.v1.CommunityManager;
import com.garlevio.dsapi.v1.CurrentUser;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.PostApi;
import com.garlevio.dsapi.v1.ResponseUtils;
import com.garlevio.dsapi.v1.session.SessionManager;
import com.garlevio.dsapi.v1.type.DsApiCategoryOverview;
import com.garlevio.dsapi.v1.type.DsApiDocument;
import com.garlevio.dsapi.v1.type.DsApiDocumentInfo;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.dsapi.v1.type.DsApiPosts;
import com.garlevio.dsapi.v1.type.DsApiShortenUrl;
import com.garlevio.dsapi.v1.type.DsApiSuccess;
import com.garlevio.dsapi.v1.type.DsApiUser;
import com.garlevio.enterprise.sutter.R;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Random;

/**
 * This Fragment will contain common actions you might want to do to a Post
 */
public class PostActionsFragment extends BaseFragment {
  public static final String FRAGMENT_TAG = PostActionsFragment.class.getName() + ".FRAGMENT_TAG";
  private static final String TAG = PostActionsFragment.class.getSimpleName();
  /**
   * Post whose share was paused for the storage permission request; onRequestPermissionsResult
   * reads it back, and it survives configuration changes because the instance is retained.
   */
  DsApiPost pendingPost;
  /**
   * Document whose download was paused for the storage permission request; replayed by
   * onRequestPermissionsResult under request code 9.
   */
  DsApiDocumentInfo pendingDocumentInfo;

  /**
   * Returns the fragment already registered under FRAGMENT_TAG, or adds a new retained one, so
   * each FragmentManager holds at most one created by this method. The commit is asynchronous, so
   * a new instance is not attached on return; showPostMenuNow runs pending transactions first for
   * that reason.
   */
  public static PostActionsFragment getOrAddInstance(@NonNull FragmentManager fragmentManager) {
    PostActionsFragment postAddFavoriteTaskFragment = (PostActionsFragment)
        fragmentManager.findFragmentByTag(FRAGMENT_TAG);
    if (postAddFavoriteTaskFragment == null) {
      postAddFavoriteTaskFragment = new PostActionsFragment();
      postAddFavoriteTaskFragment.setRetainInstance(true);
      fragmentManager.beginTransaction().add(postAddFavoriteTaskFragment, FRAGMENT_TAG).commit();
    }
    return postAddFavoriteTaskFragment;
  }

  /**
   * True only when the launching intent has extras holding a non-null string under the post id
   * key; a missing intent, missing extras or missing key all give false, and an empty string still
   * counts as present.
   */
  public static boolean hasPostIdExtra(Activity activity) {
    Intent intent = activity.getIntent();
    if (intent != null) {
      Bundle bundle = intent.getExtras();
      if (bundle != null) {
        String postId = bundle.getString("com.garlevio.android.voicestorm.PostId");
        return postId != null;
      }
    }
    return false;
  }

  /**
   * A null id throws NullPointerException and an empty id throws IllegalArgumentException, so bad
   * input fails at the caller instead of inside a background job.
   */
  private static void validatePostId(String postId) {
    Objects.requireNonNull(postId, "PostTaskFragment: loadPosts: postId can't be null");
    if (postId.isEmpty()) {
      throw new IllegalArgumentException("PostTaskFragment: loadPosts: postId can't be empty");
    }
  }

  /**
   * An empty list passes; a null list throws NullPointerException when iteration begins.
   */
  private static void validatePostIds(List<String> postIds) {
    for (String postId : postIds) {
      validatePostId(postId);
    }
  }

  /**
   * Picks share text with a fallback order: a random entry from suggestedShareTextList (for a list
   * of 3, index 0, 1 or 2), otherwise suggestedShareText when it is not empty, otherwise the
   * description, which may itself be empty or null.
   */
  private String getShareText(DsApiPost post) {
    List<String> suggestedShareTextList = post.suggestedShareTextList;
    if (suggestedShareTextList != null && !suggestedShareTextList.isEmpty()) {
      // pick one of the suggested texts at random
      int index = new Random().nextInt(post.suggestedShareTextList.size());
      return post.suggestedShareTextList.get(index);
    }
    return !TextUtils.isEmpty(post.suggestedShareText) ? post.suggestedShareText : post.description;
  }

  /**
   * Bookmarks a post in the background; success and failure both hand the raw response to
   * callback.onResult, so the caller decides from the response what happened. A null callback
   * makes the call fire-and-forget.
   */
  public void addBookmark(final Callback callback, final long id, final String eventId) {
    VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<DsApiSuccess>() {
      @Override
      public DsApiResponse<DsApiSuccess> request() {
        return PostApi.addBookmark(id, DsApiEnums.BookmarkTypeEnum.Post, eventId, DsApiEnums.UserActivitySourceEnum.Android,
            DsApiEnums.UserActivityReasonEnum.Organic, null);
      }

      @Override
      protected void onFailure() {
        if (callback != null) {
          PostActionsFragment.this.runWhenReady(
              () -> callback.onResult(PostActionsFragment.this.getActivity(), getResponse()));
        }
      }

      @Override
      protected void onSuccess() {
        if (callback != null) {
          PostActionsFragment.this.runWhenReady(
              () -> callback.onResult(PostActionsFragment.this.getActivity(), getResponse()));
        }
      }
    });
  }

  /**
   * The numbers passed to addItem are the option ids that onBottomSheetBuild switches on (2
   * broadcast, 4 forward, 7 report), so the two must stay in step. The post id set here comes back
   * as that method's data argument.
   */
  public void addPostMenuItems(ActionSheet.Builder builder, DsApiPost post) {
    if (CurrentUser.getInstance().canBroadcast()) {
      builder.addItem(R.string.post_menu_broadcast, 2);
    }
    if (post.getPostType() != DsApiEnums.ArticleTypeEnum.Survey
        && CommunityManager.getInstance().getSettings().enableMemberToMemberMessages) {
      builder.addItem(R.string.post_menu_forward, 4);
    }
    builder.addItem(R.string.post_menu_report, 7);
    builder.setPostId(post.postId);
  }

  /**
   * shareMedium picks the channel: 1 e-mails the link, 2 opens the share sheet with the text, and
   * any other value (3 in this class) downloads the post image and passes it on with the text. For
   * example, heading "Read this" with a URL becomes "Read this\n" followed by the URL; with no URL
   * the heading alone is used.
   */
  protected void startShareIntent(String postId, String subject, String messageHeading, String url, int shareMedium) {
    String text = messageHeading;
    if (!TextUtils.isEmpty(url)) {
      text = messageHeading + "\n" + url;
    }

    switch (shareMedium) {
      case 1: // e-mail
        startActivity(Intent.createChooser(IntentFactory.createUrlEmailIntent(getContext(), url),
            getString(R.string.dialog_title_share)));
        break;
      case 2: // share sheet
        startActivity(IntentFactory.createChooser(
            IntentFactory.createShareIntent(getActivity(), subject, text, false,
                CommunityManager.getInstance().getSettings().enableNativeMobileSharing),
            getString(R.string.dialog_title_share)));
        break;
      default: // share the post image
        // The image path needs the cached post; without it nothing is shared and nothing is
        // reported.
        DsApiPost post = PostRepository.getPost(postId);
        if (post == null) {
          return;
        }
        // The callback is bound to onPathsToImageUri with subject, text and medium 3, so the image
        // is delivered to that method's default branch.
        new ImageShareTask(getActivity(), createCallback("onPathsToImageUri").withArgs(subject, text, 3))
            .execute(post.images.get("imageSizePostLocal").url);
        break;
    }
  }

  @RequiresPermission(value = Manifest.permission.WRITE_EXTERNAL_STORAGE)
  private void prepareImagesForShare(final DsApiPost post, final int shareMedium) {
    new ImageShareTask(getActivity(),
        createCallback("onPathsToImageUri").withArgs("", "", shareMedium))
        .execute(post.images.get("imageSizePostLocal").url);
  }

  /**
   * Defers building the sheet until runWhenReady allows it.
   */
  private void showPostMenu(@NonNull DsApiPost post, @Nullable View anchor) {
    runWhenReady(() -> buildAndShowPostMenu(post));
  }

  /**
   * Option 0 (view categories) is added only when the post has categories, ahead of the items from
   * addPostMenuItems; the chosen option arrives in onBottomSheetBuild through the named callback.
   */
  private void buildAndShowPostMenu(@NonNull DsApiPost post) {
    ActionSheet.Builder builder = ActionSheet.builder();
    List<DsApiCategoryOverview> categories = post.categories;
    if (categories != null && !categories.isEmpty()) {
      builder.addItem(R.string.dialog_title_view_categories, 0);
    }
    addPostMenuItems(builder, post);
    builder.setCallback(createCallback("onBottomSheetBuild"));
    builder.show(getFragmentManager());
  }

  /**
   * Validates the single id and wraps it in a one-element list so one code path serves both single
   * and batch loads.
   */
  public void loadPost(String postId, Callback callback) {
    validatePostId(postId);
    List<String> postIds = new ArrayList<>(1);
    postIds.add(postId);
    loadPosts(postIds, callback);
  }

  /**
   * Validation runs at once, before the deferral, so bad ids throw at the call site.
   */
  public void loadPosts(List<String> postIds, @NonNull Callback callback) {
    validatePostIds(postIds);
    runWhenReady(() -> loadPostsAndDeliver(postIds, callback));
  }

  /**
   * Both outcomes call onPostsResult with the response and the requested ids, so the receiver can
   * match results to its request even on failure.
   */
  private void loadPostsAndDeliver(List<String> postIds, @NonNull Callback callback) {
    VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<DsApiPosts>() {
      @Override
      public DsApiResponse<DsApiPosts> request() {
        DsApiResponse<DsApiPosts> postsResponse = PostApi.getPosts(postIds, 465, null);
        ResponseUtils.logResponse(TAG, "getPosts", postsResponse);
        return postsResponse;
      }

      @Override
      protected void onFailure() {
        PostActionsFragment.this.runWhenReady(
            () -> callback.onPostsResult(PostActionsFragment.this.getActivity(), getResponse(), postIds));
      }

      @Override
      protected void onSuccess() {
        PostActionsFragment.this.runWhenReady(
            () -> callback.onPostsResult(PostActionsFragment.this.getActivity(), getResponse(), postIds));
      }
    });
  }

  /**
   * Despite its name this goes through shareByEmail, which sends either the images or a link by
   * e-mail depending on post.shareImagesOnly.
   */
  public void shareImagesOnly(DsApiPost post) {
    runWhenReady(() -> shareByEmail(post));
  }

  /**
   * Null posts are logged and ignored, which also covers a permission replay with no pending post.
   */
  public void sharePost(DsApiPost post) {
    if (post == null) {
      Log.i(TAG, "post is null");
      return;
    }
    runWhenReady(() -> shareAsImageOrLink(post));
  }

  /**
   * Null document info is logged and ignored; otherwise saving is deferred through runWhenReady.
   */
  public void downloadDocument(final DsApiDocumentInfo docInfo) {
    if (docInfo == null) {
      Log.i(TAG, "documentInfo is null");
      return;
    }
    runWhenReady(() -> saveDocument(docInfo));
  }

  /**
   * Same delivery contract as addBookmark: both outcomes reach callback.onResult when a callback
   * is given.
   */
  public void removeBookmark(final Callback callback, final long postId, final String eventId) {
    VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<DsApiSuccess>() {
      @Override
      public DsApiResponse<DsApiSuccess> request() {
        return PostApi.removeBookmark(postId, eventId);
      }

      @Override
      protected void onFailure() {
        if (callback != null) {
          PostActionsFragment.this.runWhenReady(
              () -> callback.onResult(PostActionsFragment.this.getActivity(), getResponse()));
        }
      }

      @Override
      protected void onSuccess() {
        if (callback != null) {
          PostActionsFragment.this.runWhenReady(
              () -> callback.onResult(PostActionsFragment.this.getActivity(), getResponse()));
        }
      }
    });
  }

  /**
   * Running pending transactions first makes a fragment just added by getOrAddInstance attached
   * before the menu needs its fragment manager.
   */
  public void showPostMenuNow(@NonNull DsApiPost post) {
    getFragmentManager().executePendingTransactions();
    showPostMenu(post, null);
  }

  @CallbackKeep
  public void onBottomSheetBuild(int option, String data) {
    switch (option) {
      case 0: { // view categories
        BundleBuilder bundleBuilder = BundleBuilder.create();
        bundleBuilder.putString("com.garlevio.android.voicestorm.PostId", data);
        ActivityNavigator.navigate(getActivity(), ActivityNavigator.NavigationTarget.Categories, bundleBuilder.build());
        break;
      }
      case 2: { // broadcast
        BundleBuilder bundleBuilder = BundleBuilder.create();
        bundleBuilder.putString("com.garlevio.android.voicestorm.PostId", data);
        ActivityNavigator.navigate(getActivity(), ActivityNavigator.NavigationTarget.BroadcastCompose, bundleBuilder.build());
        break;
      }
      case 4: { // direct message
        BundleBuilder bundleBuilder = BundleBuilder.create();
        bundleBuilder.putString("com.garlevio.android.voicestorm.PostId", data);
        ActivityNavigator.navigate(getActivity(), ActivityNavigator.NavigationTarget.NewMessage, bundleBuilder.build());
        break;
      }
      case 7: // report
        // Builds the report from the cached post, the session user and community settings; the
        // body ends with a prompt line for the reporter's own description.
        DsApiPost post = PostRepository.getPost(data);
        String reportBugSubject = getString(R.string.rpe_subject, post.title);
        StringBuilder reportBugBody = new StringBuilder();
        String newline = System.getProperty("line.separator");
        DsApiUser user = SessionManager.getInstance(getContext()).getSession().getUser();
        // With neither a display name nor an email, the user line comes from describeUser.
        // Otherwise the display name is preferred; with no display name the email is the display
        // field and is then appended again as the continuation.
        if (TextUtils.isEmpty(user.displayName) && TextUtils.isEmpty(user.email)) {
          reportBugBody.append(ResponseUtils.describeUser(getContext(), user.email));
        } else {
          String displayField = !TextUtils.isEmpty(user.displayName)
              ? user.displayName : user.email;
          String emailValue = user.email;
          if (!TextUtils.isEmpty(displayField)) {
            reportBugBody.append(getString(R.string.rpe_body_user_display, displayField));
            if (!TextUtils.isEmpty(emailValue)) {
              reportBugBody.append(getString(R.string.rpe_body_user_continued, emailValue));
            }
          }
        }
        reportBugBody.append(newline);
        reportBugBody.append(getString(R.string.rpe_body_community,
            CommunityManager.getInstance().getCommunity().translatedName));
        reportBugBody.append(newline);
        if (!TextUtils.isEmpty(post.permaLink)) {
          reportBugBody
              .append(getString(R.string.rpe_body_post_link, post.permaLink))
              .append(newline);
        }
        reportBugBody
            .append(getString(R.string.rpe_body_post_id, data))
            .append(newline);
        reportBugBody
            .append(getString(R.string.rpe_body_description))
            .append(newline);

        // The report goes to the address configured in community settings, not to a fixed one.
        String message = CommunityManager.getInstance().getSettings().reportPostEmail;

        final Intent intent = Intent.createChooser(IntentFactory.createEmailIntent(getContext(), reportBugSubject,
            reportBugBody, new String[]{message}, null),
            getString(R.string.report_post));
        // Deferred so the chooser only launches when runWhenReady allows it.
        runWhenReady(() -> launchIntent(intent));
        break;
    }
  }

  @CallbackKeep
  public void onPathsToImageUri(String subject, String messageHeading, int shareMedium, List<Uri> fileUris) {
    Intent intent;
    switch (shareMedium) {
      case 1: // e-mail
        intent = IntentFactory.createEmailIntent(getContext(), subject, messageHeading, null, fileUris.get(0));
        getActivity().startActivity(Intent.createChooser(intent, getString(R.string.share_sheet_image_only)));
        break;
      default: // Instagram together with the share sheet
        // Builds a send intent restricted to one target package, with read permission granted on
        // the image Uri, and passes it to createShareIntentWithTarget so the share sheet offers it
        // next to the normal choices.
        intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, fileUris.get(0));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setPackage("com.instagram.android");
        intent = IntentFactory.createShareIntentWithTarget(getActivity(), subject, messageHeading, false,
            CommunityManager.getInstance().getSettings().enableNativeMobileSharing, intent);
        getActivity().startActivity(IntentFactory.createChooser(intent, getString(R.string.dialog_title_share)));
        break;
      case 2: // share sheet
        intent = IntentFactory.createImageShareIntent(getActivity(), fileUris.get(0));
        getActivity().startActivity(intent);
        break;
    }
  }

  /**
   * Only the first grant result is checked. A grant replays the original public call with the
   * stored pending value, and that call checks the permission again, which now passes.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                         @NonNull int[] grantResults) {
    // all storage request codes used here are multiples of 3
    if (requestCode % 3 == 0) {
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        if (requestCode == 3) {
          sharePost(pendingPost);
        } else if (requestCode == 6) {
          shareImagesOnly(pendingPost);
        } else if (requestCode == 9) {
          downloadDocument(pendingDocumentInfo);
        }
      }
    }
  }

  /**
   * Opens the file by its file Uri with the document's MIME type.
   */
  private void openDownloadedFile(File file, String mime) {
    Uri fileUri = Uri.fromFile(file);
    DocumentsView.openFile(getContext(), fileUri, mime);
  }

  /**
   * The target path is the public Downloads directory plus the document's file name; an existing
   * file with that name is opened instead of downloaded again.
   */
  private void saveDocument(final DsApiDocumentInfo docInfo) {
    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
        docInfo.fileName);
    if (file.exists()) {
      openDownloadedFile(file, docInfo.mimeType);
    } else if (Build.VERSION_CODES.Q > Build.VERSION.SDK_INT
        && ContextCompat.checkSelfPermission(VoiceStormApp.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
        != PackageManager.PERMISSION_GRANTED) {
      // Download the file once permission is granted
      pendingDocumentInfo = docInfo;
      requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
    } else {
      // The toast appears when the request is queued, before the download URL has been fetched.
      ViewUtils.showToast(getContext(), getString(R.string.document_downloaded));
      VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<DsApiDocument>() {
        @Override
        public DsApiResponse<DsApiDocument> request() {
          return PostApi.getDocument(docInfo.id);
        }

        @Override
        protected void onFailure() {
          // On failure the API error is passed to showError with no custom message.
          PostActionsFragment.this.showError(true, null, null, response.error);
        }

        @Override
        protected void onSuccess() {
          // The activity may be gone by the time the URL arrives, in which case no download is
          // queued.
          if (PostActionsFragment.this.getActivity() != null) {
            // The receiver for DOWNLOAD_COMPLETE is registered on the activity before the request
            // is enqueued, so a quick download cannot finish before it listens.
            PostActionsFragment.this.getActivity().registerReceiver(DocumentsView.downloadCompleteReceiver,
                new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
            DownloadManager downloadManager = (DownloadManager) PostActionsFragment.this.getActivity().
                getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(
                response.result.url));
            request.allowScanningByMediaScanner();
            request.setMimeType(docInfo.mimeType);
            request.setTitle(docInfo.fileName);
            request.setVisibleInDownloadsUi(true);
            // 0 is DownloadManager.Request.VISIBILITY_VISIBLE, showing a notification only while
            // the download is in progress.
            request.setNotificationVisibility(0);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                docInfo.fileName);
            downloadManager.enqueue(request);
          }
        }
      });
    }
  }

  /**
   * Image-only posts are e-mailed as an attachment (medium 1), waiting for storage permission
   * below Q under request code 6; other posts e-mail a link using the Email short URL type.
   */
  private void shareByEmail(DsApiPost post) {
    if (post.shareImagesOnly) {
      if (Build.VERSION_CODES.Q > Build.VERSION.SDK_INT
          && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
          != PackageManager.PERMISSION_GRANTED) {
        pendingPost = post;
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 6);
      } else {
        prepareImagesForShare(post, 1);
      }
    } else {
      shareUrl(post.postId, post.title, getShareText(post), 1, DsApiEnums
          .ShortUrlTypeEnum.Email);
    }
  }

  /**
   * Posts without a local-size image share a link through the share sheet (medium 2). With an
   * image, below Q the permission is checked first, before shareImagesOnly is looked at, so both
   * image paths wait for it; then either the image alone is shared, or a link is shortened and
   * startShareIntent attaches the image under medium 3.
   */
  private void shareAsImageOrLink(DsApiPost post) {
    if (post.images == null || post.images.get("imageSizePostLocal") == null) {
      shareUrl(post.postId, post.title, getShareText(post), 2, DsApiEnums
          .ShortUrlTypeEnum.ShareSheet);
    } else {
      if (Build.VERSION_CODES.Q > Build.VERSION.SDK_INT
          && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
          != PackageManager.PERMISSION_GRANTED) {
        pendingPost = post;
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
      } else if (post.shareImagesOnly) {
        prepareImagesForShare(post, 3);
      } else {
        shareUrl(post.postId, post.title, getShareText(post), 3,
            DsApiEnums.ShortUrlTypeEnum.ShareSheet);
      }
    }
  }

  private void launchIntent(Intent intent) {
    getActivity().startActivity(intent);

  }

  /**
   * Posts that are not sharable skip shortening and share the heading text with no URL. Otherwise
   * a progress dialog is shown at once and the shortening job is deferred.
   */
  protected void shareUrl(final String postId, final String subject, final String messageHeading, final int shareMedium,
                          DsApiEnums.ShortUrlTypeEnum shareType) {
    DsApiPost post = PostRepository.getPost(postId);
    if (!post.sharable) {
      startShareIntent(postId, subject, messageHeading, null, shareMedium);
      return;
    }

    // A one-element array lets the later lambda replace the dialog reference with the one it finds
    // by tag.
    final GenericDialogFragment[] fragment = {
        GenericDialogFragment.showProgress(getActivity(), null, true)
    };
    runWhenReady(() -> shortenAndShare(shareType, postId, messageHeading, fragment, shareMedium, subject));
  }

  /**
   * Requests a short URL for the post; the Email type sets the email flag and CutAndPaste sets the
   * cut-and-paste flag, and a null type is treated as Email.
   */
  private void shortenAndShare(final DsApiEnums.ShortUrlTypeEnum shareType, final String postId,
                               final String messageHeading, final GenericDialogFragment[] fragment,
                               final int shareMedium, final String subject) {
    VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<DsApiShortenUrl>() {
      @Override
      public DsApiResponse<DsApiShortenUrl> request() {
        DsApiEnums.ShortUrlTypeEnum safeShareType = shareType;
        if (shareType == null) {
          // We default to the DsApiEnums.ShortUrlTypeEnum.Email experience if no ShortUrlTypeEnum provided
          safeShareType = DsApiEnums.ShortUrlTypeEnum.Email;
        }
        return PostApi.shortenPostUrl(postId, DsApiEnums.UserActivitySourceEnum.Android,
            DsApiEnums.UserActivityReasonEnum.Organic,
            null, safeShareType == DsApiEnums.ShortUrlTypeEnum.Email,
            safeShareType == DsApiEnums.ShortUrlTypeEnum.CutAndPaste, safeShareType,
            Collections.emptyList(), messageHeading, null);
      }

      @Override
      protected void onComplete(final boolean success) {
        ApiRequestTask.mainHandler.post(() -> PostActionsFragment.this.runWhenReady(() -> {
          try {
            // The dialog is looked up again by tag instead of trusting the reference held since
            // shareUrl.
            fragment[0] = (GenericDialogFragment) PostActionsFragment.this.getFragmentManager()
                .findFragmentByTag(GenericDialogFragment.TAG);
            if (fragment[0] != null) {
              fragment[0].dismiss();
            }
            try {
              // opting to share emailUrl if one has been provided but falling back to shortUrl
              if (!TextUtils.isEmpty(response.result.emailUrl)) {
                PostActionsFragment.this.startShareIntent(postId, null, null, response.result.emailUrl, shareMedium);
              } else {
                PostActionsFragment.this.startShareIntent(postId, subject, messageHeading,
                    response.result.shortUrl, shareMedium);
              }
            } catch (NullPointerException e) {
              ResponseUtils.logResponse(TAG, "shortenPostUrl", response);
              if (ErrorMessages.isSharingCapped(response.error)
                  && CommunityManager.getInstance().isShareCappingEnabled()) {
                String title = PostActionsFragment.this.getString(R.string.share_capping_title);
                String message = PostActionsFragment.this.getString(R.string.em_sharing_capped1, shareType.name());
                String dismissText = PostActionsFragment.this.getString(R.string.label_back_to_share);
                FragmentManager fm = ((AppCompatActivity) PostActionsFragment.this.getActivity())
                    .getSupportFragmentManager();
                GenericDialogFragment dialogFragment = GenericDialogFragment.newInstance(null, title, message);
                dialogFragment.setNegativeButtonText(dismissText);
                dialogFragment.show(fm, GenericDialogFragment.TAG);
              } else {
                String errorMessage = PostActionsFragment.this
                    .getString(R.string.post_menu_getting_shorten_url_error_default);
                PostActionsFragment.this.showError(true, errorMessage, null, response.error);
              }
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }));
      }

      @Override
      protected void onFailure() {
      }

      @Override
      protected void onSuccess() {
      }
    });
  }

  /**
   * Downloads images in the background, saves each as a JPEG temp file exposed through
   * FileProvider, and hands the Uris to a FragmentCallback. The activity is held weakly so a
   * running task does not keep it alive.
   */
  private static class ImageShareTask extends AsyncTask<String, Integer, List<Uri>> {
    private final FragmentCallback callback;
    private final WeakReference<Activity> activityRef;

    public ImageShareTask(Activity activity, FragmentCallback callback) {
      activityRef = new WeakReference<>(activity);
      this.callback = callback;
    }

    @Override
    protected List<Uri> doInBackground(String... sUrl) {
      List<Uri> pathUris = new ArrayList<>(sUrl.length);
      for (String urlStr : sUrl) {
        if (isCancelled()) {
          break;
        }
        try {
          // Glide's submit().get() blocks, which is allowed here because doInBackground runs off
          // the main thread.
          Bitmap postImage = DrawableUtils.toBitmap(Glide.with(activityRef.get())
              .load(urlStr)
              .submit()
              .get());
          if (postImage == null) {
            throw new Exception("Getting image failed : Bitmap null");
          }
          File tempFile = ImageSizes.createTempFile();

          Uri tempUri = FileProvider.getUriForFile(activityRef.get(), ImageSizes.getAuthority(), tempFile);
          // Grants access to the Uri, which is shared with other apps, before the file is written.
          ImageSizes.grantUriAccess(activityRef.get(), tempUri);

          try (FileOutputStream fos = new FileOutputStream(tempFile)) {
            // Writes at JPEG quality 90; the stream is closed by try-with-resources even when
            // compress fails.
            postImage.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
          }
          pathUris.add(tempUri);
          publishProgress(pathUris.size());
        } catch (Exception e) {
          e.printStackTrace();
          // Any failure discards the whole batch, returning null so onPostExecute skips the
          // callback; a cancellation instead returns the Uris made so far.
          return null;
        }
      }
      return pathUris;
    }

    @Override
    protected void onPostExecute(List<Uri> result) {
      // The callback runs only when the activity is still alive, a callback exists and the batch
      // succeeded.
      if (activityRef.get() != null && this.callback != null && result != null) {
        this.callback.invoke(activityRef.get(), result);
      }
    }
  }
}
