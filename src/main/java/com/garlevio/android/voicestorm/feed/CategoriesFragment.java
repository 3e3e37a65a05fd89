/*
 * Reads the post from PostRepository instead of the network, shows its category names in a plain
 * ListView, and returns the tapped category's id to the calling activity as its result.
 */
package com.garlevio.android.voicestorm.feed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.dsapi.v1.type.DsApiCategoryOverview;
import com.garlevio.dsapi.v1.type.DsApiPost;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the categories of the post named by the PostId argument; picking one finishes the screen
 * with that category's id as BUNDLE_CATEGORY_ID.
 */
public class CategoriesFragment extends Fragment {
    /**
     * Built from the class name, so the tag is unique to this class.
     */
    private static final String FRAGMENT_TAG = CategoriesFragment.class.getName() + ".FRAGMENT_TAG";

    public static String getFragmentTag() {
        return FRAGMENT_TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DsApiPost post = PostRepository.getPost(requireArguments().getString("com.garlevio.android.voicestorm.PostId"));
        // A missing post, or a post without categories, gives an empty list rather than a crash.
        List<DsApiCategoryOverview> categories = post != null && post.categories != null
                ? post.categories : new ArrayList<>();
        // Names are added in the same order as the categories, so one list position indexes both.
        List<String> names = new ArrayList<>();
        for (DsApiCategoryOverview category : categories) {
            names.add(category.name);
        }
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent result = new Intent().putExtra("BUNDLE_CATEGORY_ID", categories.get(position).id);
            // The result is set before finish so the caller receives RESULT_OK together with the
            // id.
            requireActivity().setResult(Activity.RESULT_OK, result);
            requireActivity().finish();
        });
        return list;
    }
}
