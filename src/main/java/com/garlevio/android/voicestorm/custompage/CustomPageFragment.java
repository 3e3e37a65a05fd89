/*
 * Shows a custom page, whose items are loaded by CustomPageViewModel, inside a CustomPageView. The
 * page id comes from the "CustomPageId" intent extra or else from the mobile home tab's page. The
 * fragment starts a load, shows a loading message, and receives the loaded items, errors and
 * run-script results through the view model listener. It forwards visibility changes to the page
 * view as display hints. It routes carousel and document clicks to their openers and keeps a live
 * stream helper so activity results reach it. Hosted by CustomPageSheetActivity, it also closes
 * when a touch lands outside its content.
 */
package com.garlevio.android.voicestorm.custompage;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.activity.BaseProgressFragment;
import com.garlevio.android.voicestorm.activity.ToolbarActivity;
import com.garlevio.android.voicestorm.customviews.AlertDialogBuilder;
import com.garlevio.android.voicestorm.customviews.CarouselView;
import com.garlevio.android.voicestorm.customviews.CustomPageView;
import com.garlevio.android.voicestorm.customviews.DocumentsView;
import com.garlevio.android.voicestorm.databinding.CustomPageBinding;
import com.garlevio.android.voicestorm.livestream.PostShareHelper;
import com.garlevio.android.voicestorm.util.ErrorMessages;
import com.garlevio.android.voicestorm.util.ViewUtils;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.type.DsApiDocumentInfo;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.enterprise.sutter.R;

import java.util.Map;

public class CustomPageFragment extends BaseProgressFragment
        implements DocumentsView.EventListener, CustomPageViewModel.Listener, ToolbarActivity.TouchKeyListener, CarouselView.OnCarouselClickListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    // Constraints
    private static final InputFilter[] maxLengthFilters = {new ViewUtils.MaxLengthFilter(180)};

    private CustomPageView customPageView;
    private String pageId;
    private CustomPageViewModel viewModel;
    private CustomPageBinding binding;
    /**
     * Kept in a field so onActivityResult can pass results back to the live stream that was
     * opened.
     */
    private PostShareHelper liveStreamManager;

    /**
     * Override onCreateView(LayoutInflater, ViewGroup, Bundle) to instantiate your view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        initBaseView();
        binding = CustomPageBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();
        // The binding root goes into the base fragment's content area; the method returns
        // getRootView(), not this root.
        setContentView2(rootView);

        swipeRefreshLayout.setEnabled(true);

        customPageView = (CustomPageView) LayoutInflater.from(getContext()).inflate(R.layout.view_custom_page, container, false);
        binding.content.addView(customPageView);

        pageId = getActivity().getIntent().getStringExtra("com.garlevio.android.voicestorm.CustomPageId");
        // Without a page id in the intent, the fragment falls back to the page assigned to the
        // mobile home tab.
        if (null == pageId) {
            pageId = PostRepository.getCustomPageId(DsApiEnums.DedicatedAreaEnum.MobileHomeTab);
        }

        viewModel = ViewModelProviders.of(this).get(CustomPageViewModel.class);

        showMessage(getString(R.string.progress_bar_loading), true);
        // The loading message stays until showCustomPage or onCustomPageError replaces it.
        viewModel.loadPage(pageId);
        viewModel.setListener(this);

        Bundle args = getArgs();
        // Bundle.getBoolean returns false for a missing key, so the toolbar is hidden unless
        // CustomPageSheetActivity set the flag.
        boolean customPageSheet = args.getBoolean("com.garlevio.android.voicestorm.CustomPageSheet");
        binding.toolbar.setVisibility(customPageSheet ? View.VISIBLE : View.GONE);
        // SRC_ATOP tints the close button's icon black while keeping its shape.
        binding.button.getDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.black), PorterDuff.Mode.SRC_ATOP);
        binding.button.setOnClickListener(this::onCloseClick);
        getHostActivity().setTouchKeyListener(this);
        return getRootView();
    }

    private void goBack() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public boolean handleKeyUp(ToolbarActivity activity, int keyCode, KeyEvent event) {
        // Key events are never consumed here and pass on to the activity.
        return false;
    }

    /**
     * Returns true, consuming the event, only when the host is the sheet activity and the touch
     * point lies outside the content's global visible rectangle.
     */
    @Override
    public boolean handleTouchEvent(ToolbarActivity activity, MotionEvent ev) {
        if (activity instanceof CustomPageSheetActivity) {
            // A touch outside the sheet's content closes the sheet.
            Rect frame = new Rect();
            binding.content.getGlobalVisibleRect(frame);
            if (!frame.contains((int) ev.getX(), (int) ev.getY())) {
                goBack();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Releases the page view before the base class tears down the view hierarchy.
        customPageView.release();
        super.onDestroyView();
    }

    /**
     * Builds but does not show the dialog. Any status from 200 to 299 counts as success: 204 shows
     * the "successMessage" text from config, while 302 or 500 shows "errorMessage". A missing key
     * gives null text. The dialog can't be dismissed by back or outside taps, only by its OK
     * button.
     */
    public static AlertDialog showResultDialog(final Context context, Map<String, String> config, int statusCode) {
        String title;
        String message;

        if (200 <= statusCode && 300 > statusCode) {
            title = context.getResources().getString(R.string.success);
            message = config.get("successMessage");
        } else {
            title = context.getResources().getString(R.string.error);
            message = config.get("errorMessage");
        }

        TextView textView = ViewUtils.createDialogTextView(context, message);
        textView.setFilters(maxLengthFilters);
        textView.setText(message);

        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.setTitleText(title);
        builder.setDialogView(textView);
        builder.setDialogPositiveButton(R.string.ok, null);
        builder.setDialogCancelable(false);
        return builder.create();
    }

    /**
     * Null-guarded because fragment visibility callbacks may arrive before onCreateView has
     * created the page view.
     */
    private void setDisplayHint(int hint) {
        if (null != customPageView) {
            customPageView.dispatchDisplayHint(hint);
        }
    }

    @Override
    protected void onFragmentShown() {
        super.onFragmentShown();
        setDisplayHint(View.VISIBLE);
    }

    @Override
    protected void onFragmentHidden() {
        super.onFragmentHidden();
        setDisplayHint(View.INVISIBLE);
    }

    @Override
    public void onPause() {
        customPageView.dispatchDisplayHint(View.INVISIBLE);
        super.onPause();
    }

    @Override
    public void onResume() {
        customPageView.dispatchDisplayHint(View.VISIBLE);
        super.onResume();
    }

    /*************************
     * CustomPageViewModel.Listener
     *************************/

    @Override
    public void onRunScriptResult(Map<String, String> config, int statusCode) {
        // getContext() is null if the fragment has been detached.
        AlertDialog alertDialog = showResultDialog(getContext(), config, statusCode);
        alertDialog.show();
    }

    @Override
    public void onCustomPageLoaded(Map<Long, CustomPageItem> enrollmentMap) {
        showCustomPage(enrollmentMap);
    }

    private void showCustomPage(Map<Long, CustomPageItem> enrollmentMap) {
        if (getActivity() == null) {
            // fragment is detached from activity. ignore
            return;
        }

        // Clears the loading message before the pages appear.
        showMessage(null, false);
        // Listeners and the view model are set before showPages, so the items it builds can report
        // clicks.
        customPageView.setDocumentListener(this);
        customPageView.setCarouselClickListener(this);
        customPageView.setCustomPageViewModel(viewModel);
        customPageView.showPages(enrollmentMap, getHostActivity().getPageConfig());
    }

    @Override
    public void onCustomPageError(DsApiResponse dsApiResponse) {
        // The API error is turned into display text in place of the page content.
        showMessage(ErrorMessages.getErrorMessage(getActivity(), null, dsApiResponse.error), false);
    }

    /*************************
     * CarouselView.OnCarouselClickListener
     *************************/

    @Override
    public void onCarouselItemClick(View postView) {
        // Only views tagged with a DsApiPost respond; other or null views are ignored.
        Object post = postView != null ? postView.getTag() : null;
        if (post instanceof DsApiPost) {
            DsApiPost dsApiPost = (DsApiPost) post;

            if (dsApiPost != null && dsApiPost.isLiveStream) {
                // A new helper is created for each live stream opened, replacing the previous one.
                liveStreamManager = new PostShareHelper(getActivity());
                liveStreamManager.openLiveStream(dsApiPost);
            } else {
                CarouselView.openPost(getContext(), dsApiPost.postId);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (liveStreamManager != null) {
            // The live stream helper gets the first chance at the result; when it reports the
            // result as handled, the superclass never sees it.
            if (liveStreamManager.handleActivityResult(requestCode, resultCode, data)) {
                return;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /*************************
     * SwipeRefreshLayout.OnRefreshListener
     *************************/

    @Override
    public void onRefresh() {
        // Refreshes this page id in the view model, then reloads it. Results arrive through the
        // same listener callbacks as the first load.
        viewModel.refreshCustomPage(pageId, true);
        viewModel.loadPage(pageId);
        viewModel.setListener(this);
    }

    /*************************
     * View.Click
     *************************/

    @Override
    public void onClick(View view) {

    }

    private void onCloseClick(View v) {
        goBack();
    }

    @Override
    public void onDocumentClick(DocumentsView documentsView, DsApiDocumentInfo info) {
        // Delegates the choice between opening and downloading the document to DocumentsView.
        DocumentsView.openOrDownload(getContext(), getFragmentManager(), info);
    }

    @Override
    public void onDocumentsViewUpdated(DocumentsView documentsView) {

    }
}
