/*
 * Builds the post form as a fragment over the activity-scoped PostViewModel and the shared submit
 * caches, writing each edit straight into them instead of keeping form state in its views.
 * onCreateView fills the views from that state and wires the listeners, and the description,
 * images, tags and categories are edited on sub-screens opened through showSubmitFragment, whose
 * results come back through the caches. refresh copies those caches into the summary rows whenever
 * categories or selection change or the form is shown again. The submit menu item is re-evaluated
 * after every text edit, refresh and submission start or end.
 */
package com.garlevio.android.voicestorm.submit;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.lifecycle.ViewModelProviders;

import com.garlevio.android.voicestorm.activity.CallbackKeep;
import com.garlevio.android.voicestorm.submit.cache.ArticleCache;
import com.garlevio.android.voicestorm.submit.cache.CategorySelectionCache;
import com.garlevio.android.voicestorm.submit.cache.SelectedImageCache;
import com.garlevio.android.voicestorm.submit.cache.SubmitCache;
import com.garlevio.android.voicestorm.submit.cache.SubmitManager;
import com.garlevio.dsapi.v1.type.DsApiCategory;
import com.garlevio.dsapi.v1.type.DsApiEnums.AllowOrRequireEnum;
import com.garlevio.dsapi.v1.type.DsApiTargetInfoOverview;
import com.garlevio.enterprise.sutter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The submit form, the first screen of SubmitPostActivity in the manager flow: title, description,
 * link, images and tags, then the targets, the settings and "broadcast this post". PostInfo is the
 * form of the regular flow, with categories in place of the manager's part.
 */
public class SubmitViewModel extends SubmitPostActivity.BaseSubmitFragment {
    public static final String FRAGMENT_TAG = SubmitViewModel.class.getName() + ".FRAGMENT_TAG";

    /**
     * Shared with the other fragments of the activity, since the provider is keyed to
     * getActivity().
     */
    private PostViewModel viewModel;
    /**
     * Set once in onCreateView; refresh and createMenuState check it for null because they can run
     * before that.
     */
    private View view;
    private CheckBox broadcastCheck;

    protected boolean isManagerForm() {
        return true;
    }

    /** Null before the form is shown. */
    public Boolean isBroadcastRequested() {
        // A null result means the box was never found, not that it is unticked; unboxing it into a
        // boolean would throw.
        return broadcastCheck != null ? broadcastCheck.isChecked() : null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(getActivity()).get(PostViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_submit_form, container, false);
        PostViewModel.Post post = viewModel.getPost();
        // Title and link write every change into the post object held by the view model, so the
        // text outlives this view.
        watch(R.id.submit_title, post.title, text -> post.title = text);
        TextView description = view.findViewById(R.id.submit_description);
        description.setText(post.description);
        // The description is only displayed here; its own screen edits it, and refresh copies the
        // result back in.
        description.setOnClickListener(v -> showSubmitFragment(
                EditDescriptionFragment.fragmentTag, EditDescriptionFragment::newInstance));
        watch(R.id.submit_link, post.content, text -> post.content = text);
        view.findViewById(R.id.submit_images).setOnClickListener(v -> showSubmitFragment(
                ImagePickerFragment.IMAGE_PICKER_FRAGMENT_TAG, () -> ImagePickerFragment.newInstance(FRAGMENT_TAG)));
        view.findViewById(R.id.submit_tags).setOnClickListener(v -> showSubmitFragment(
                SubmitTagsFragment.TAGS_FRAGMENT_TAG, () -> SubmitTagsFragment.newInstance(FRAGMENT_TAG)));
        view.findViewById(R.id.submit_categories).setOnClickListener(v -> showSubmitFragment(
                SubmitCategoriesFragment.CATEGORIES_FRAGMENT_TAG, SubmitCategoriesFragment::new));
        view.findViewById(R.id.submit_category_search).setOnClickListener(v -> showSubmitFragment(
                CategorySearchFragment.CATEGORY_SEARCH_FRAGMENT_TAG, this::newCategorySearch));
        // The string names the @CallbackKeep method onCategoryPicked below; keep the two spelled
        // the same.
        view.findViewById(R.id.submit_category_sheet).setOnClickListener(v -> CategoryBottomSheet
                .newInstance(createCallback("onCategoryPicked"))
                .show(getParentFragmentManager(), CategoryBottomSheet.BOTTOM_SHEET_TAG));
        bindSwitch(R.id.submit_comments, viewModel.commentsEnabled().get(), viewModel.commentsEnabled()::set);
        bindSwitch(R.id.submit_sharing, viewModel.allowSharing().get(), viewModel.allowSharing()::set);
        // Kept in a field for isBroadcastRequested, which returns null until this line has run.
        broadcastCheck = view.findViewById(R.id.submit_broadcast);

        // Tags are hidden when the community disables them, or in a manager form with channels on.
        // For example, a manager form with channels enabled shows the target list instead of tags.
        boolean tagsShown = SubmitHelper.getTagsRequirement() != AllowOrRequireEnum.Disabled
                && !(isManagerForm() && SubmitPostUtils.isChannelsEnabled());
        view.findViewById(R.id.submit_tags).setVisibility(tagsShown ? View.VISIBLE : View.GONE);
        // With isManagerForm true, as in this class, the category section is always gone and the
        // manager section shown.
        view.findViewById(R.id.submit_category_section).setVisibility(!isManagerForm()
                && SubmitHelper.getCategoryRequirement() != AllowOrRequireEnum.Disabled ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.submit_manager_section).setVisibility(isManagerForm() ? View.VISIBLE : View.GONE);
        // Targets are built only in the case where the tags row is hidden whatever the tags
        // setting is.
        if (isManagerForm() && SubmitPostUtils.isChannelsEnabled()) {
            addTargets(view.findViewById(R.id.submit_targets));
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateTitle();
        // Bound to the view's lifecycle, so these observers stop when the view is destroyed and
        // are added afresh when it is recreated.
        CategorySelectionCache.getInstance().observeCategories(getViewLifecycleOwner().getLifecycle(), c -> refresh());
        CategorySelectionCache.getInstance().observeSelection(getViewLifecycleOwner().getLifecycle(), s -> refresh());
        // A submission starting or ending only changes whether submit is enabled, so only the menu
        // is refreshed.
        SubmitManager.getInstance().observeEvents(getViewLifecycleOwner().getLifecycle(), e -> refreshOptionsMenu());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Edits made on the sub-screens land in the post and caches, not in these views, so they
        // are read again on return.
        if (!hidden) {
            refresh();
        }
    }

    /** Submit needs a title, and a category or a tag where the community requires one. */
    @NonNull
    @Override
    protected MenuState createMenuState() {
        // Each rule below can only turn the item off, never back on, because it uses &=. A title
        // of "Hi" with no submission running starts enabled.
        boolean enabled = !TextUtils.isEmpty(viewModel.getPost().title) && !SubmitManager.getInstance().isSubmitting();
        // Applies only outside the manager form, so in this class the category choice never blocks
        // submit.
        if (!isManagerForm() && SubmitHelper.getCategoryRequirement() == AllowOrRequireEnum.Required) {
            enabled &= !CategorySelectionCache.getInstance().getSelected().isEmpty();
        }
        // Tags count only while their row is visible, so a hidden tags row never blocks submit;
        // before onCreateView this rule is skipped.
        if (view != null && view.findViewById(R.id.submit_tags).getVisibility() == View.VISIBLE
                && SubmitHelper.getTagsRequirement() == AllowOrRequireEnum.Required) {
            enabled &= !SubmitCache.getInstance().getTags().isEmpty();
        }
        return new MenuState(isManagerForm() ? R.id.menu_manager_submit_post : R.id.menu_submit_post, enabled);
    }

    @Override
    protected int getTitleResId() {
        return R.string.submit_post_title;
    }

    /** The bottom sheet's pick: that category joins the choice. */
    @CallbackKeep
    private void onCategoryPicked(String categoryId) {
        // Long.parseLong throws NumberFormatException on a non-numeric id, and setSelected ignores
        // an id already chosen.
        CategorySelectionCache.getInstance().setSelected(Long.parseLong(categoryId), true);
    }

    private CategorySearchFragment newCategorySearch() {
        CategorySearchFragment fragment = CategorySearchFragment.newInstance();
        Bundle args = new Bundle();
        args.putString("BACK_FRAGMENT_TAG", FRAGMENT_TAG);
        fragment.setArguments(args);
        return fragment;
    }

    private void refresh() {
        if (view == null) {
            return;
        }
        // The summary follows the category list's order, not the picking order. With News, Sports
        // and Arts listed and Arts then News picked, it reads "News, Arts". Before categories are
        // fetched the list is null and the summary is empty.
        List<String> names = new ArrayList<>();
        List<DsApiCategory> categories = CategorySelectionCache.getInstance().getCategories();
        for (DsApiCategory category : categories != null ? categories : new ArrayList<DsApiCategory>()) {
            if (CategorySelectionCache.getInstance().isSelected(category)) {
                names.add(category.name);
            }
        }
        ((TextView) view.findViewById(R.id.submit_category_summary)).setText(TextUtils.join(", ", names));
        ((TextView) view.findViewById(R.id.submit_description)).setText(viewModel.getPost().description);
        ((TextView) view.findViewById(R.id.submit_images)).setText(
                getString(R.string.submit_images, SelectedImageCache.getInstance().getUris().size()));
        ((TextView) view.findViewById(R.id.submit_tags)).setText(
                getString(R.string.submit_tags_count, SubmitCache.getInstance().getTags().size()));
        refreshOptionsMenu();
    }

    private void addTargets(LinearLayout list) {
        // getTargets returns a copy, and an empty list adds no boxes.
        for (DsApiTargetInfoOverview info : ArticleCache.getInstance().getTargets()) {
            SubmitTarget target = new SubmitTarget(info);
            CheckBox box = new CheckBox(getContext());
            box.setText(target.getName());
            // The state is set before the listener is attached, so filling the box does not call
            // setChecked on the target.
            box.setChecked(target.getChecked().get());
            box.setOnCheckedChangeListener((v, checked) -> target.setChecked(checked));
            list.addView(box);
        }
    }

    /**
     * Sets the starting value before attaching the listener, so onChange is not called for this
     * initial fill.
     */
    private void bindSwitch(int id, boolean value, Consumer<Boolean> onChange) {
        CompoundButton button = view.findViewById(id);
        button.setChecked(value);
        button.setOnCheckedChangeListener((v, checked) -> onChange.accept(checked));
    }

    /**
     * Like bindSwitch, fills the text before adding the watcher so the initial value is not echoed
     * through onChange. After that, every edit, deletions included, writes the whole current text
     * and re-checks the menu.
     */
    private void watch(int id, String value, Consumer<String> onChange) {
        EditText input = view.findViewById(id);
        input.setText(value);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onChange.accept(s.toString());
                refreshOptionsMenu();
            }
        });
    }
}
