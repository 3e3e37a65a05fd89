/*
 * Lets the user compose a broadcast from a headline, a body, an optional image or post attachment,
 * a sender, a notification priority and an acknowledgement flag, all kept in one
 * PostBroadcastParams that every handler reads and writes. The params arrive through newInstance
 * arguments, are saved in onSaveInstanceState, and onCreateView rebuilds the screen from them by
 * calling the same choose handlers used for new picks. An image pick goes through a size check and
 * a resize callback before its preview appears, while a post pick returns from PostPickerFragment
 * through onChoosePost. The Next menu item checks the headline, copies the text fields into the
 * params and replaces this screen with the channel selection step.
 */
package com.garlevio.android.voicestorm.broadcast;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.garlevio.android.voicestorm.BroadcastSummary;
import com.garlevio.android.voicestorm.BundleBuilder;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.activity.BaseFragment;
import com.garlevio.android.voicestorm.activity.CallbackKeep;
import com.garlevio.android.voicestorm.activity.GenericDialogFragment;
import com.garlevio.android.voicestorm.activity.ImagePickerHelper;
import com.garlevio.android.voicestorm.broadcast.BroadcastComposeHelper.PostBroadcastParams;
import com.garlevio.android.voicestorm.customviews.AlertDialogBuilder;
import com.garlevio.android.voicestorm.customviews.BroadcastDetailView;
import com.garlevio.android.voicestorm.customviews.PostSnippetView;
import com.garlevio.android.voicestorm.databinding.FragmentBroadcastComposeBinding;
import com.garlevio.android.voicestorm.postpicker.PostPickerFragment;
import com.garlevio.android.voicestorm.util.DisplayUtils;
import com.garlevio.android.voicestorm.util.ErrorMessages;
import com.garlevio.android.voicestorm.util.ImageSizes;
import com.garlevio.android.voicestorm.util.ViewUtils;
import com.garlevio.dsapi.v1.CommunityManager;
import com.garlevio.dsapi.v1.CurrentUser;
import com.garlevio.dsapi.v1.ResponseUtils;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.enterprise.sutter.R;

import org.parceler.Parcels;

public class BroadcastComposeFragment extends BaseFragment implements GenericDialogFragment.DialogCallback,
      PostPickerFragment.PostPickerCallback {
   public static final String TAG = BroadcastComposeFragment.class.getName() + "TAG";
   /**
    * Key for the params in the saved-state bundle, kept apart from the argument key that
    * newInstance uses.
    */
   private static final String BUNDLE_POST_BROADCAST_PARAMS_KEY = TAG + ".BUNDLE_POST_BROADCAST_PARAMS";
   /**
    * Extras key for the request code on the oversize-image dialog, read back in
    * onDialogButtonPressed.
    */
   private static final String REQUEST_CODE_KEY = TAG + ".REQUEST_CODE";
   FragmentBroadcastComposeBinding binding;
   /**
    * Single source of truth for the draft; every UI handler writes its choice here, and
    * postBroadcast hands it to the next screen.
    */
   PostBroadcastParams postParams;

   /**
    * Wraps the params with Parceler under BroadcastComposeHelper.KEY_POST_PARAMS, the key onCreate
    * reads on a fresh start.
    */
   public static BroadcastComposeFragment newInstance(PostBroadcastParams postBroadcastParams) {
      BroadcastComposeFragment fragment = new BroadcastComposeFragment();
      BundleBuilder optArgs = BundleBuilder.create();
      optArgs.putParcelable(BroadcastComposeHelper.KEY_POST_PARAMS, Parcels.wrap(PostBroadcastParams.class, postBroadcastParams));
      fragment.setArguments(optArgs.build());
      return fragment;
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // On a fresh start the draft comes from the arguments, and the fragment works on the
      // PostBroadcastParams.copyOf result rather than the unwrapped argument object. After
      // recreation it comes from the saved state instead, which holds the edits made before the
      // save.
      if (savedInstanceState == null) {
         Bundle args = getArgs();
         postParams = Parcels.unwrap(args.getParcelable(BroadcastComposeHelper.KEY_POST_PARAMS));
         PostBroadcastParams newParams = PostBroadcastParams.copyOf(postParams);
         postParams = newParams;
      } else {
         postParams = Parcels.unwrap(savedInstanceState.getParcelable(BUNDLE_POST_BROADCAST_PARAMS_KEY));
      }
   }

   @Nullable
   @Override
   public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      // Data binding gets this fragment through setBroadcast, so layout click handlers such as
      // onAttachClick and onSenderClick call back into it.
      binding = FragmentBroadcastComposeBinding.inflate(inflater, container, false);
      getActivity().setTitle(R.string.title_activity_broadcast_compose);
      binding.setBroadcast(this);
      setHasOptionsMenu(true);
      BroadcastSummary broadcastSummary = new BroadcastSummary();
      // A null summary hides the recipients line instead of showing empty text.
      broadcastSummary = BroadcastComposeHelper.buildSummary(getContext(), broadcastSummary, postParams);
      if (broadcastSummary != null) {
         binding.recipientsSummary.setText(broadcastSummary.build());
      } else {
         binding.recipientsSummary.setVisibility(View.GONE);
      }
      binding.extraOptions.setVisibility(postParams.isRestricted() ? View.GONE : View.VISIBLE);
      // Replays a restored attachment through the normal handlers. An image goes through the size
      // check and resize again, and a post is looked up by id in PostRepository.
      if (postParams.imageUri != null) {
         onChooseImage(Activity.RESULT_OK, postParams.imageUri);
      }
      if (postParams.postId != null) {
         onChoosePost(Activity.RESULT_OK, PostRepository.getPost(postParams.postId));
      }
      // Applied after any post attachment, so the priority view and requireAck reflect the stored
      // params. onChoosePost unchecks requireAck, but the stored flag is then set back here.
      setPriority(postParams.getPriority());
      binding.requireAck.setChecked(postParams.requireAck);
      ViewUtils.styleCheckbox(binding.requireAck);
      return binding.getRoot();
   }

   public void onNoopClick(View v) {
   }

   /**
    * Assumes a preview is showing. Child 0 of attachmentPreview is the attachment view that
    * onChoosePost or onResizeImage inserted at index 0, and clearing both imageUri and postId
    * means only one attachment is ever tracked.
    */
   public void onRemoveAttachment(View v) {
      ViewUtils.animateLayoutChanges(binding.attachmentContainer);
      ViewUtils.animateLayoutChanges(binding.attachmentButtons);
      binding.attachmentPreview.setVisibility(View.GONE);
      binding.attachmentPreview.removeViewAt(0);
      binding.attachmentButtons.setVisibility(View.VISIBLE);
      binding.requireAck.setVisibility(View.VISIBLE);
      postParams.imageUri = null;
      postParams.postId = null;
   }

   public void onAttachClick(View v) {
      switch (v.getId()) {
         case R.id.attach_image:
            // createCallback gets the handler's method name as a string, so it must match
            // onChooseImage exactly.
            ImagePickerHelper.attach(getFragmentManager()).pickImage(createCallback("onChooseImage"));
            break;
         case R.id.attach_post:
            // The picker is added on top of the container with a back-stack entry, so this
            // fragment and its view stay alive underneath while a post is chosen.
            getFragmentManager().beginTransaction()
                  .setCustomAnimations(R.anim.slide_up_enter, R.anim.slide_up_exit,
                        R.anim.slide_down_enter, R.anim.slide_down_exit).add(androidx.navigation.ui.R.id.container, PostPickerFragment.newInstance(postParams.isRestricted(), this))
                  .addToBackStack(null).commit();
            break;
      }
   }

   public void onSenderClick(View v) {
      final CurrentUser currentUser = CurrentUser.getInstance();
      final String appName = CommunityManager.getInstance().getCommunity().translatedName;
      final String displayName = ResponseUtils.getDisplayName(getContext(), currentUser.getUser());
      final String[] nameOptions = new String[]{appName, displayName};
      // Row 0 is the community name and row 1 the user's display name. The dialog opens on row 1
      // only when the stored senderId equals the current user's id. The index sits in a
      // one-element array so the lambdas can update it.
      final int[] selectedIndex = new int[]{postParams.senderId == currentUser.getUserId() ? 1 : 0};
      AlertDialogBuilder builder = new AlertDialogBuilder(getContext())
            .setTitle(R.string.broadcast_compose_choose_sender_title)
            .setSingleChoiceItems(nameOptions, selectedIndex[0], (dialog, which) -> selectedIndex[0] = which)
            .setPositiveButton(R.string.done, (dialog, which) -> onSenderConfirmed(selectedIndex, currentUser, dialog, which))
            .setNegativeButton(R.string.cancel, null);
      builder.create().show();
   }

   public void onPriorityClick(View v) {
      String[] priorities = getResources().getStringArray(R.array.notification_priority);
      DisplayUtils.reverse(priorities);
      // The labels are reversed, so row index and enum ordinal run in opposite directions. For
      // example, with three entries, ordinal 0 shows at row 2 and ordinal 2 at row 0. This assumes
      // the array has one label per enum value, in enum order.
      int[] selectedIndex = new int[]{priorities.length - 1 - postParams.getPriority().ordinal()};
      new AlertDialogBuilder(getContext())
            .setTitleText(getString(R.string.dialog_title_select_priority))
            .setSingleChoiceItems(priorities, selectedIndex[0], (dialog, which) -> selectedIndex[0] = which)
            .setPositiveButton(R.string.done, (dialog, which) -> onPriorityConfirmed(priorities, selectedIndex, dialog, which))
            .setNegativeButton(R.string.cancel, null)
            .create().show();
   }

   @CallbackKeep
   public void onCheckChangedRequireAck(CompoundButton buttonView, boolean isChecked) {
      postParams.requireAck = isChecked;
   }

   @CallbackKeep
   public void onChooseImage(int resultCode, Uri imageUri) {
      // A cancelled pick (any result other than RESULT_OK) is ignored.
      if (resultCode == Activity.RESULT_OK) {
         if (imageUri != null) {
            // 5 MB limit
            if (ImageSizes.getFileSize(getContext(), imageUri) > 5242880L) {
               GenericDialogFragment newErrorDialog = GenericDialogFragment.newInstance(null, getString(R.string.error_image_size_exceeded), null);
               newErrorDialog.setPositiveButtonText(getString(R.string.image_resize));
               newErrorDialog.setNegativeButtonText(getString(R.string.cancel));
               BundleBuilder argsConfig = BundleBuilder.create();
               argsConfig.putParcelable("com.garlevio.android.voicestorm.ImageUri", imageUri);
               newErrorDialog.setExtras(argsConfig.build());
               newErrorDialog.setCallback(this, this);
               argsConfig = BundleBuilder.create();
               argsConfig.putParcelable("com.garlevio.android.voicestorm.ImageUri", imageUri);
               argsConfig.putInt(REQUEST_CODE_KEY, 5241);
               newErrorDialog.setExtras(argsConfig.build());
               newErrorDialog.show(getFragmentManager(), GenericDialogFragment.TAG);
            } else {
               // A file within the limit still goes through startResize with the same byte limit,
               // but deferred onto the root view's queue rather than started inline. The result
               // arrives in onResizeImage by method name.
               binding.getRoot().post(new Runnable() {
                  @Override
                  public void run() {
                     ImagePickerHelper.attach(getFragmentManager()).startResize(imageUri, 5242880, createCallback("onResizeImage"));
                  }
               });
            }
         } else {
            GenericDialogFragment.showAlertDialog(getActivity(),
                  ErrorMessages.getMessage(getContext(), R.string.error_load_image), true);
         }
      }
   }

   @Override
   @CallbackKeep
   public void onChoosePost(int resultCode, DsApiPost post) {
      // A cancelled pick or a null post leaves the draft unchanged, but the back-stack pop at the
      // end runs in every case.
      if (resultCode == Activity.RESULT_OK && post != null) {
         final PostSnippetView postView = (PostSnippetView) LayoutInflater.from(getContext())
               .inflate(R.layout.include_post_snippet_view, binding.attachmentPreview, false);
         RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
               ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
         params.addRule(RelativeLayout.BELOW, binding.attachmentHeader.getId());
         postView.setLayoutParams(params);
         postView.setBackground(null);

         // Inserted at index 0 so onRemoveAttachment can remove it by position. It is placed below
         // the attachment header through the RELATIVE BELOW rule.
         binding.attachmentPreview.addView(postView, 0);
         postView.bindPost(post);
         // Post attachments hide and clear the acknowledgement option, and removing the attachment
         // or attaching an image makes it visible again.
         binding.requireAck.setVisibility(View.GONE);
         binding.requireAck.setChecked(false);
         // The title-prefix text is filled in only when the headline is empty, so a headline the
         // user already typed is kept. The sharable flag picks which format string wraps the post
         // title.
         if (TextUtils.isEmpty(binding.headline.getText())) {
            binding.headline.setText(getString(
                  post.sharable ? R.string.broadcast_compose_sharable_post_title_prefix : R.string.broadcast_compose_non_sharable_post_title_prefix, post.title));
         }
         postParams.postId = post.postId;
         showAttachmentPreview();
      }
      // Pops the entries above the one named TAG and keeps that entry (flag 0).
      getActivity().getSupportFragmentManager().popBackStack(TAG, 0);
   }

   @CallbackKeep
   private void onResizeImage(Uri imageUri) {
      // Stores the resized Uri, not the one originally picked, so saved state and the next screen
      // use the resized image.
      postParams.imageUri = imageUri;
      ImageView iv = new ImageView(getContext());
      iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
      iv.setAdjustViewBounds(true);
      binding.attachmentPreview.addView(iv, 0);
      iv.setImageURI(postParams.imageUri);
      binding.requireAck.setVisibility(View.VISIBLE);
      showAttachmentPreview();
   }

   @CallbackKeep
   public void onClickRecipients(View anchor) {
      String[] names = null;
      String title = null;
      // Individual recipients take precedence, and divisions are listed only when there are no
      // recipients. If neither exists or the name list is empty, no dialog opens.
      if (postParams.hasRecipients()) {
         names = DisplayUtils.extractField(PostRepository.getUsers(postParams.recipientIds), "name");
         title = getString(R.string.broadcast_compose_recipients_list_title);
      } else if (postParams.hasDivisions()) {
         names = DisplayUtils.extractField(PostRepository.getDivisions(postParams.divisionIds), "name");
         title = getString(R.string.broadcast_compose_divisions_list_title);
      }
      if (names != null && names.length >= 1) {
         new AlertDialogBuilder(getContext())
               .setTitleText(title)
               .setItems(names, null)
               .setCancelable(true)
               .setPositiveButton(R.string.ok, null)
               .create().show();
      }
   }

   private void setPriority(DsApiEnums.UserNotificationPriorityEnum priority) {
      BroadcastDetailView.setPriorityStyle(binding.priority, priority);
      // Stores the enum's string form. The view style and the params are updated together so the
      // shown priority never drifts from the draft.
      postParams.priority = priority.toString();
   }

   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      super.onCreateOptionsMenu(menu, inflater);
      // The string resource id doubles as the menu item id, which onOptionsItemSelected matches
      // on.
      menu.add(0, R.string.broadcast_compose_next, 1, R.string.broadcast_compose_next)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
      getHostActivity().refreshToolbar();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      switch (item.getItemId()) {
         case R.string.broadcast_compose_next:
            // With an empty headline the click is still consumed, but the flow stays on this
            // screen showing the field error.
            if (validateHeadline()) {
               postBroadcast();
            }
            return true;
      }
      return super.onOptionsItemSelected(item);
   }

   @Override
   public void onSaveInstanceState(final Bundle outState) {
      // Saves the whole draft under the key onCreate reads when savedInstanceState is not null.
      outState.putParcelable(BUNDLE_POST_BROADCAST_PARAMS_KEY, Parcels.wrap(postParams));
      super.onSaveInstanceState(outState);
   }

   @Override
   public void onDialogButtonPressed(Bundle result) {
      int resultCode = result.getInt(GenericDialogFragment.BUTTON_KEY);
      int requestCode = result.getInt(REQUEST_CODE_KEY);
      // Only the oversize-image dialog (request code 5241) with its positive button pressed starts
      // a resize. Any other result, such as cancel, leaves the image unattached.
      if (requestCode == 5241 && result.getInt(GenericDialogFragment.BUTTON_KEY) == Activity.RESULT_OK) {
         ImagePickerHelper.attach(getFragmentManager())
               .startResize((Uri) result.getParcelable("com.garlevio.android.voicestorm.ImageUri"), 5242880, createCallback("onResizeImage"));
      }
   }

   private void showAttachmentPreview() {
      ViewUtils.animateLayoutChanges(binding.attachmentPreview);
      binding.attachmentButtons.setVisibility(View.GONE);
      binding.attachmentPreview.setVisibility(View.VISIBLE);
   }

   private void onSenderConfirmed(int[] selectedIndex, CurrentUser currentUser, DialogInterface dialog, int which) {
      // Row 1 stores the current user's id. Any other row, that is the community name, stores -1L.
      switch (selectedIndex[0]) {
         case 1:
            postParams.senderId = currentUser.getUserId();
            break;
         default:
            postParams.senderId = -1L;
            break;
      }
   }

   private void onPriorityConfirmed(String[] priorities, int[] selectedIndex, DialogInterface dialog, int which) {
      // Reverses the mapping used in onPriorityClick. For example, with three labels, row 0 gives
      // values()[2].
      DsApiEnums.UserNotificationPriorityEnum priority =
            DsApiEnums.UserNotificationPriorityEnum.values()[priorities.length - 1 - selectedIndex[0]];
      // The new priority is applied before the warning. Confirming the warning keeps Urgent, while
      // its cancel button falls back to Normal, not to the priority held before.
      setPriority(priority);
      if (postParams.getPriority().equals(DsApiEnums.UserNotificationPriorityEnum.Urgent)) {
         AlertDialogBuilder builder = new AlertDialogBuilder(getContext());
         builder.setMessage(DisplayUtils.cleanText(getString(R.string.broadcast_compose_urgent_priority_warn)))
               .setPositiveButton(R.string.broadcast_compose_urgent_priority_confirm_btn, null)
               .setNegativeButton(R.string.cancel, (d, s) -> resetPriorityToNormal(d, s))
               .create()
               .show();
      }
   }

   private void resetPriorityToNormal(DialogInterface dialog, int which) {
      setPriority(DsApiEnums.UserNotificationPriorityEnum.Normal);
   }

   private boolean validateHeadline() {
      // A headline is invalid only when empty, so whitespace alone passes this check.
      boolean invalidHeadline = TextUtils.isEmpty(binding.headline.getText().toString());
      if (invalidHeadline) {
         binding.headline.setError(getString(R.string.broadcast_compose_headline_empty_error));
      }
      return !invalidHeadline;
   }

   private void postBroadcast() {
      // The headline is kept on one line by turning line separators into spaces. The body keeps
      // its breaks as "<br />" markup.
      postParams.headline = DisplayUtils.cleanText(binding.headline.getText().toString())
            .replace(System.lineSeparator(), " ");
      Log.d(TAG, postParams.headline);
      postParams.body = binding.body.getText().toString().replace(System.lineSeparator(), "<br />");
      // Replaces this screen with the channel step, passing the same params object. The back-stack
      // entry is named BroadcastRecipientFragment.SEARCH_TAG, so going back returns to this draft.
      getFragmentManager().beginTransaction()
            .setCustomAnimations(R.anim.slide_left_enter, R.anim.slide_left_exit,
                  R.anim.slide_right_enter,
                  R.anim.slide_right_exit)
            .replace(androidx.navigation.ui.R.id.container, BroadcastSelectChannelsFragment.newInstance(postParams))
            .addToBackStack(BroadcastRecipientFragment.SEARCH_TAG).commit();
   }
}
