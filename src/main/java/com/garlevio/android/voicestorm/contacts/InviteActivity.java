/*
 * Runs the invite flow in one container: a page with a share button and an invite button, and the
 * contact picker fragment that is shown instead of it. InviteHandler is bound to the page and uses
 * the activity's binding and fragment manager.
 */
package com.garlevio.android.voicestorm.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.garlevio.android.voicestorm.activity.ToolbarActivity;
import com.garlevio.android.voicestorm.databinding.InviteShareBindingBase;
import com.garlevio.dsapi.v1.CommunityManager;
import com.garlevio.enterprise.sutter.R;

/**
 * Inviting people to the community: first a page offering to pick contacts or to share the app,
 * then the contact picker, then the invited contacts.
 */
public class InviteActivity extends ToolbarActivity {

    /** The page's buttons: share the app, or pick contacts. */
    public class InviteHandler {
        public void onShareLinkClick() {
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                    getString(R.string.invite_share_app_text, CommunityManager.getInstance().getCommunity().translatedName));
            startActivity(Intent.createChooser(share, getString(R.string.invite_title)));
        }

        public void onInviteButtonClick() {
            // The page stays in the container but hidden, and the picker is added to the same
            // container under its tag.
            binding.getRoot().setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new ContactPickerFragment(), ContactPickerFragment.fragmentTag)
                    .commit();
        }
    }

    private InviteShareBindingBase binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLifecycleHelper().shouldFinish()) {
            // When the lifecycle helper's shouldFinish is true, nothing is set up.
            return;
        }
        setTitle(R.string.invite_title);
        ViewGroup container = findViewById(R.id.container);
        binding = InviteShareBindingBase.inflate(getLayoutInflater(), container, true);
        binding.setHandler(new InviteHandler());
        // A fresh start clears the selection held in SessionFragmentState. After re-creation, a
        // restored fragment in the container means the picker was showing, so the page is hidden
        // again as onInviteButtonClick had done.
        if (savedInstanceState == null) {
            SessionFragmentState.clearSelection();
        } else if (getSupportFragmentManager().findFragmentById(R.id.container) != null) {
            binding.getRoot().setVisibility(View.GONE);
        }
    }
}
