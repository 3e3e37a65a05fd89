/*
 * Lets the user choose delivery channels for a composed broadcast, then confirm, optionally
 * schedule, and send it. onCreate takes the params from the arguments set by newInstance or from
 * saved state. onCreateView builds one ChannelItem per entry of postParams.channels and shows them
 * in a RecyclerView; each switch writes back to channelItems, checkedStates and
 * postParams.channels at its adapter position. The send menu item opens a confirm dialog, and
 * onDialogButtonPressed uses the request code in each dialog's extras to send now, open the
 * schedule dialog, or go home after success. doSendBroadcast copies the switch states into the
 * params and sends, and onSendBroadcast shows either an error with retry or a success dialog.
 */
package com.garlevio.android.voicestorm.broadcast;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.BundleBuilder;
import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.android.voicestorm.activity.BaseFragment;
import com.garlevio.android.voicestorm.activity.CallbackKeep;
import com.garlevio.android.voicestorm.activity.FragmentCallback;
import com.garlevio.android.voicestorm.activity.GenericDialogFragment;
import com.garlevio.android.voicestorm.activity.ScheduledOptionsDialog;
import com.garlevio.android.voicestorm.util.DateFormatter;
import com.garlevio.android.voicestorm.util.DisplayUtils;
import com.garlevio.dsapi.v1.CommunityManager;
import com.garlevio.dsapi.v1.ResponseUtils;
import com.garlevio.dsapi.v1.session.PackageInfoUtils;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.enterprise.sutter.R;

import org.parceler.Parcels;

public class BroadcastSelectChannelsFragment extends BaseFragment
        implements GenericDialogFragment.DialogCallback {

    private static final String CLASS_NAME = BroadcastSelectChannelsFragment.class.getName();

    /**
     * Key under which onSaveInstanceState stores the params and onCreate reads them back after
     * recreation.
     */
    private static final String BUNDLE_PARAMS_KEY = CLASS_NAME + ".BUNDLE_POST_BROADCAST_PARAMS";

    /**
     * Each dialog carries one of these codes in its extras under REQUEST_CODE_KEY, and
     * onDialogButtonPressed reads it back to tell which dialog a button press came from; the three
     * codes only need to differ from each other.
     */
    private static final String REQUEST_CODE_KEY = CLASS_NAME + ".REQUEST_CODE";
    private static final int REQUEST_CODE_SHOW_SEND_DIALOG = 5546;
    private static final int REQUEST_CODE_SHOW_SCHEDULE_DIALOG = 3684;
    private static final int REQUEST_CODE_SHOW_SENT_DIALOG = 9806;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Relies on onCreate having set postParams. Five items are written at fixed indexes 0 to
        // 4, so postParams.channels must have at least five entries.
        super.onCreateView(inflater, container, savedInstanceState);

        getActivity().setTitle(R.string.title_fragment_broadcast_select_channels);
        View view = inflater.inflate(R.layout.fragment_broadcast_select_channels, container, false);

        channelList = view.findViewById(R.id.broadcast_channels);

        setHasOptionsMenu(true);

        // Channel initialization.
        channelItems = new ChannelItem[postParams.channels.length];
        // The in-app row's switch is disabled, so the user can't change it; its checked state
        // comes straight from the params.
        channelItems[0] = new ChannelItem()
                .setEnabled(false)
                .setChecked(postParams.channels[0])
                .setTitleRes(R.string.broadcast_select_channel_in_app);
        // Saves the default states of the custom notifications (Email, Mobile).
        checkedStates = new boolean[5];
        // Email and mobile start from values kept in local preferences by showSendDialog, not from
        // the params, so the last choice carries over to the next broadcast. Only indexes 1 and 2
        // are read back, but the array has five slots so onCheckedChanged can write at any adapter
        // position.
        checkedStates[1] = PackageInfoUtils.getBoolean(getContext(), "pref124");
        checkedStates[2] = PackageInfoUtils.getBoolean(getContext(), "pref125");
        // Rows for features turned off in community settings get GONE visibility but stay in the
        // array, so positions keep matching channel indexes.
        channelItems[1] = new ChannelItem()
                .setTitleRes(R.string.broadcast_select_channel_email)
                .setVisibility(CommunityManager.getInstance().getSettings().enableEmailFeatures ? View.VISIBLE : View.GONE)
                .setChecked(checkedStates[1]);
        channelItems[2] = new ChannelItem()
                .setTitleRes(R.string.broadcast_select_channel_mobile)
                .setVisibility(CommunityManager.getInstance().getSettings().enableMobileApps ? View.VISIBLE : View.GONE)
                .setChecked(checkedStates[2]);
        // Boolean.TRUE.equals treats a null entry as unchecked, so an unset channel starts off.
        channelItems[3] = new ChannelItem()
                .setTitleRes(R.string.broadcast_select_channel_fb)
                .setVisibility(CommunityManager.getInstance()
                        .getSettings().facebookMessengerConfig.isEnabled ? View.VISIBLE : View.GONE)
                .setChecked(Boolean.TRUE.equals(postParams.channels[3]));
        channelItems[4] = new ChannelItem()
                .setTitleRes(R.string.broadcast_select_channel_sms)
                .setVisibility(CommunityManager.getInstance().getSettings().enableSms ? View.VISIBLE : View.GONE)
                .setChecked(Boolean.TRUE.equals(postParams.channels[4]));

        channelList.setAdapter(new ChannelAdapter());
        return view;
    }

    /*
     * Variables
     */

    BroadcastComposeHelper.PostBroadcastParams postParams;

    RecyclerView channelList;
    /**
     * Per-position switch states; only the email and mobile slots are read, when showSendDialog
     * writes them to preferences.
     */
    private boolean[] checkedStates;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // First creation reads the arguments; after recreation the saved copy is used, so switch
        // changes written into postParams survive it.
        if (savedInstanceState == null) {
            postParams = Parcels.unwrap(getArgs().getParcelable(BroadcastComposeHelper.KEY_POST_PARAMS));
        } else {
            postParams = Parcels.unwrap(savedInstanceState.getParcelable(BUNDLE_PARAMS_KEY));
        }
    }

    /**
     * Wraps the params with Parceler under KEY_POST_PARAMS, which onCreate unwraps on first
     * creation.
     */
    public static BroadcastSelectChannelsFragment newInstance(BroadcastComposeHelper.PostBroadcastParams params) {
        BroadcastSelectChannelsFragment fragment = new BroadcastSelectChannelsFragment();
        BundleBuilder builder = BundleBuilder.create();
        builder.putParcelable(BroadcastComposeHelper.KEY_POST_PARAMS, Parcels.wrap(params));
        fragment.setArguments(builder.build());
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_broadcast_select_channels, menu);
        // Refreshes the host toolbar after inflating so the send item appears.
        getHostActivity().refreshToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_broadcast_select_channels_send) {
            return showSendDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(BUNDLE_PARAMS_KEY, Parcels.wrap(postParams));
        super.onSaveInstanceState(outState);
    }

    /**
     * Stores the email and mobile states before the dialog opens, so they are kept even if the
     * user cancels. Returns true so the menu event counts as handled.
     */
    private boolean showSendDialog() {

        // Saves the checked state to the local preference on the mobile device.
        PackageInfoUtils.putBoolean(getContext(), "pref124", checkedStates[1]);
        PackageInfoUtils.putBoolean(getContext(), "pref125", checkedStates[2]);

        GenericDialogFragment dialog = GenericDialogFragment.newInstance(
                getString(R.string.broadcast_compose_dialog_send_title),
                getSummary(), null);
        dialog.setPositiveButtonText(getString(R.string.broadcast_compose_dialog_btn_send_now));
        dialog.setNegativeButtonText(getString(R.string.cancel));
        dialog.setCancelable(true);
        // The schedule button is offered only when the priority is not Urgent; urgent broadcasts
        // can only be sent now or cancelled.
        if (!DisplayUtils.textEquals(postParams.priority, DsApiEnums.UserNotificationPriorityEnum.Urgent.toString())) {
            dialog.setNeutralButtonText(getString(R.string.broadcast_compose_dialog_btn_schedule));
        }
        dialog.setCallback(this, this);
        BundleBuilder builder = BundleBuilder.create();
        builder.putInt(REQUEST_CODE_KEY, REQUEST_CODE_SHOW_SEND_DIALOG);
        dialog.setExtras(builder.build());
        dialog.show(getFragmentManager(), GenericDialogFragment.TAG);
        return true;
    }

    /**
     * Individual, group, filter or list recipients take precedence over divisions: with 3
     * recipients and 2 divisions the message uses the recipients plural with count 3. With
     * neither, the dialog gets a null message.
     */
    private String getSummary() {
        String summary;
        if (postParams.hasUserRecipients() || postParams.hasGroupRecipients() || postParams.hasFilterRecipients() || postParams.hasListRecipients()) {
            int count = postParams.getRecipientCount();
            summary = getResources().getQuantityString(R.plurals.broadcast_compose_dialog_send_msg_recipients, count, count);
        } else if (postParams.hasDivisions()) {
            int count = postParams.divisionIds.size();
            summary = getResources().getQuantityString(R.plurals.broadcast_compose_dialog_send_msg_divisions, count, count);
        } else {
            summary = null;
        }
        return summary;
    }

    /*
     * Instance Keeps
     */

    @CallbackKeep
    private void doSendBroadcast() {
        GenericDialogFragment.showProgress(getActivity(), getString(R.string.broadcast_compose_sending_broadcast),
                true);
        // A hidden channel is sent as null and a visible one as its switch state; with SMS hidden,
        // channels[4] becomes null whatever its earlier value.
        for (int i = 0; i < channelItems.length; i++) {
            postParams.channels[i] = channelItems[i].visibility == View.GONE ? null : channelItems[i].checked;
        }
        // The result reaches onSendBroadcast by name through createCallback, so that name must
        // match the method, which is marked @CallbackKeep.
        BroadcastRequests.getInstance(getFragmentManager()).sendBroadcast(postParams, createCallback("onSendBroadcast"));
    }

    @CallbackKeep
    public void onSendBroadcast(BroadcastRequests.BroadcastResult result) {
        // Dismisses the progress dialog shown by doSendBroadcast before either outcome is shown.
        GenericDialogFragment.dismissAll(getFragmentManager());
        if (!ResponseUtils.isSuccess(result.response)) {
            String msg = getString(R.string.broadcast_compose_send_error_default);
            @SuppressWarnings("unchecked") FragmentCallback callback
                    = createCallback("doSendBroadcast");
            // Retrying calls doSendBroadcast again, which shows progress and re-reads the switch
            // states into the params.
            showError(true, msg, callback, result.response != null ? result.response.error : null,
                    result.secondaryResponse != null ? result.secondaryResponse.error : null);
            return;
        }
        // A set scheduledDate picks the scheduled message with the formatted date; otherwise the
        // plain success text is used.
        GenericDialogFragment dialog = GenericDialogFragment.newInstance(null,
                result.params.scheduledDate == null ?
                        getString(R.string.broadcast_compose_send_success) :
                        getString(R.string.broadcast_compose_send_scheduled,
                                DateFormatter.DateFormats.format(getContext(), result.params.scheduledDate)
                        ), null);
        dialog.setPositiveButtonText(getString(R.string.ok));
        dialog.setCallback(this, this);
        BundleBuilder builder = BundleBuilder.create();
        builder.putInt(REQUEST_CODE_KEY, REQUEST_CODE_SHOW_SENT_DIALOG);
        dialog.setExtras(builder.build());
        dialog.show(getHostActivity().getSupportFragmentManager(), GenericDialogFragment.TAG);
    }

    /*
     * Dialog Callback
     */

    @Override
    public void onDialogButtonPressed(Bundle data) {
        // The button value is compared with the DialogInterface constants.
        int response = data.getInt(GenericDialogFragment.BUTTON_KEY);
        int requestCode = data.getInt(REQUEST_CODE_KEY);
        switch (requestCode) {
            case REQUEST_CODE_SHOW_SEND_DIALOG:
                if (response == DialogInterface.BUTTON_POSITIVE) {
                    // Sending now clears any date left from an earlier schedule attempt before the
                    // request is built.
                    postParams.scheduledDate = null;
                    doSendBroadcast();
                } else if (response == DialogInterface.BUTTON_NEUTRAL) {
                    ScheduledOptionsDialog sod = new ScheduledOptionsDialog();
                    BundleBuilder builder = BundleBuilder.create();
                    builder.putInt(REQUEST_CODE_KEY, REQUEST_CODE_SHOW_SCHEDULE_DIALOG);
                    builder.putString(ScheduledOptionsDialog.SCHEDULED_MSG_KEY,
                            getString(R.string.scheduled_options_date_prompt_broadcast));
                    sod.setArguments(builder.build());
                    sod.setPositiveButtonText(getString(R.string.broadcast_compose_schedule_dialog_positive_btn));
                    sod.setCallback(this, this);
                    sod.setDismissible(false);
                    sod.setAutoDismiss(false);
                    sod.show(getFragmentManager(), ScheduledOptionsDialog.TAG);
                }
                break;
            case REQUEST_CODE_SHOW_SCHEDULE_DIALOG:
                if (response == DialogInterface.BUTTON_POSITIVE) {
                    // The chosen date is read from the same button data bundle and the broadcast
                    // is sent with it.
                    postParams.scheduledDate = ScheduledOptionsDialog.getScheduledDate(data);
                    doSendBroadcast();
                }
                break;
            case REQUEST_CODE_SHOW_SENT_DIALOG:
                if (response == DialogInterface.BUTTON_POSITIVE) {
                    // OK on the success dialog opens the home screen and then dismisses any
                    // remaining dialogs.
                    ActivityNavigator.open(getActivity()
                            , ActivityNavigator.NavigationTarget.Home);
                    GenericDialogFragment.dismissAll(getFragmentManager());
                }
                break;
        }
    }

    /*
     * Adapters
     */

    private class ChannelAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ChannelViewHolder(
                    LayoutInflater.from(getContext()).inflate(R.layout.item_switchable, parent, false));
        }

        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            // Removing the listener means the setChecked call in the next bind cannot fire
            // onCheckedChanged and overwrite the arrays for the newly bound position.
            if (holder instanceof ChannelViewHolder) {
                ChannelViewHolder vh = (ChannelViewHolder) holder;
                vh.switchView.setOnCheckedChangeListener(null);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ChannelViewHolder) {
                ((ChannelViewHolder) holder).bind(channelItems[position]);
            }
        }

        @Override
        public int getItemCount() {
            return channelItems.length;
        }

        private class ChannelViewHolder extends RecyclerView.ViewHolder
                implements CompoundButton.OnCheckedChangeListener {

            TextView titleView;
            SwitchCompat switchView;

            public ChannelViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.item_switchable_text);
                switchView = itemView.findViewById(R.id.item_switchable_switch);
            }

            /**
             * Hidden rows get zero height instead of being removed, which keeps adapter positions
             * equal to channel indexes.
             */
            void bind(ChannelItem channelItem) {
                if (channelItem.visibility == View.VISIBLE) {
                    itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    itemView.getLayoutParams().height = 0;
                }
                switchView.setEnabled(channelItem.enabled);
                titleView.setText(getString(channelItem.titleRes));
                switchView.setChecked(channelItem.checked);
                // The listener is attached only after setChecked, so binding a row is not taken as
                // a user change.
                switchView.setOnCheckedChangeListener(this);
            }

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The adapter position indexes all three arrays. This requires every row, hidden ones
                // too, to stay in the adapter.
                channelItems[getAdapterPosition()].setChecked(isChecked);
                checkedStates[getAdapterPosition()] = isChecked;
                postParams.channels[getAdapterPosition()] = isChecked;
            }
        }
    }

    /*
     * Channel Items
     */

    static class ChannelItem {
        /**
         * Defaults are visible, enabled and unchecked; each setter returns this so onCreateView
         * can chain them.
         */
        boolean enabled;
        boolean checked;
        @StringRes
        int titleRes;
        int visibility;

        ChannelItem() {
            visibility = View.VISIBLE;
            enabled = true;
            checked = false;
        }

        ChannelItem setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        ChannelItem setChecked(boolean checked) {
            this.checked = checked;
            return this;
        }

        ChannelItem setTitleRes(@StringRes int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        ChannelItem setVisibility(int visibility) {
            this.visibility = visibility;
            return this;
        }
    }

    /**
     * One item per channel; its index is the same as the channel's index in postParams.channels
     * and the row's adapter position.
     */
    ChannelItem[] channelItems;
}
