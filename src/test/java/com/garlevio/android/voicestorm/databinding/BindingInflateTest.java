package com.garlevio.android.voicestorm.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.dsapi.v1.type.DsApiUserAward;
import com.garlevio.enterprise.sutter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

// A plain Application: the bindings need none of the app's start-up.
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class BindingInflateTest {
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light_NoActionBar));

    // post views tint their links with the brand colour, which a screen sets (no VoiceStormApp here)
    @Before
    public void setBrandColour() {
        VoiceStormApp.setPrimaryColor(0xff3366cc);
    }

    @After
    public void clearBrandColour() {
        VoiceStormApp.setPrimaryColor(null);
    }

    /** Every layout the mapper knows inflates to a binding whose public views are all set. */
    @Test
    public void everyMappedLayoutInflatesWithItsViews() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int inflated = 0;
        for (Field layout : R.layout.class.getFields()) {
            int id = layout.getInt(null);
            if (mapper.getLayoutId("layout/" + layout.getName() + "_0") != id) {
                continue;
            }
            // attached to a parent, so that <merge> layouts (bound through their added views) inflate too
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id,
                    new FrameLayout(inflater.getContext()), true);
            assertNotNull(layout.getName(), binding);
            binding.executePendingBindings();
            for (Field f : binding.getClass().getFields()) {
                if (Modifier.isFinal(f.getModifiers()) && (View.class.isAssignableFrom(f.getType())
                        || ViewDataBinding.class.isAssignableFrom(f.getType()))) {
                    assertNotNull(layout.getName() + "." + f.getName(), f.get(binding));
                }
            }
            inflated++;
        }
        assertTrue(inflated > 0);
    }

    /** The award's title reaches its label and its description the name view. */
    @Test
    public void awardVariableReachesItsViews() {
        AwardBadgeBinding binding = AwardBadgeBinding.inflate(inflater, null, false);
        DsApiUserAward award = new DsApiUserAward();
        award.title = "Top sharer";
        award.description = "Shared 10 posts";
        binding.setAward(award);
        binding.executePendingBindings();
        assertEquals("Top sharer", binding.awardLabel.getText().toString());
        assertEquals("Shared 10 posts", binding.awardName.getText().toString());
    }

    /** The survey's previous arrow goes one page back; a parent category row keeps its own container. */
    @Test
    public void surveyPreviousArrowGoesBackAndParentCategoryRowKeepsItsContainer() {
        FragmentSurveyQuestionsBinding survey = DataBindingUtil.inflate(inflater, R.layout.fragment_survey_questions, null, false);
        int[] page = {3};
        survey.setSurveyPage(() -> page[0]--);
        survey.executePendingBindings();
        survey.previousArrow.performClick();
        assertEquals(2, page[0]);

        ParentCategoryItemBinding category = DataBindingUtil.inflate(inflater, R.layout.item_parent_category, null, false);
        assertEquals(R.id.parent_category_layout, category.container.getId());
    }
}
