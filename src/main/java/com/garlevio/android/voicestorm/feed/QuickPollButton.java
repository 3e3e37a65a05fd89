/*
 * Four-state poll choice button built on DsStateButton. States 0 to 3 cover inactive and active
 * choices, each in a selected or unselected form. The drawables and text colors for those states
 * are built once, by the first button constructed, and are held in static fields that every later
 * button reuses. Layout attributes can start a button in the active or inactive unselected state,
 * and setActiveState, setInactiveState and toggle move it between states afterwards.
 */
package com.garlevio.android.voicestorm.feed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.garlevio.android.voicestorm.StyleableAttributes;
import com.garlevio.android.voicestorm.customviews.DsStateButton;
import com.garlevio.android.voicestorm.util.DisplayUtils;
import com.garlevio.android.voicestorm.util.ViewUtils;
import com.garlevio.enterprise.sutter.R;

public class QuickPollButton extends DsStateButton
{
    /**
     * Static, so all buttons share these drawable objects and the brand color read from the first
     * button's context.
     */
    private static LayerDrawable inactiveUnselectedDrawable;
    private static LayerDrawable activeUnselectedDrawable;
    private static LayerDrawable activeSelectedDrawable;
    private static LayerDrawable inactiveSelectedDrawable;
    private static LayerDrawable[] stateDrawables;
    /**
     * State ids; stateDrawables and stateColors are listed in this same order, so state 3 takes
     * the fourth entry of each.
     */
    private static final int[] states = {0, 1, 2, 3};
    private static Integer[] stateColors;

    public QuickPollButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    @SuppressWarnings("deprecation")
    protected void init(Context context, AttributeSet attrs, int defStyle)
    {

        // All four are rebuilt when any one is missing, which on first use is all of them; later
        // constructions go straight to applying the cached arrays.
        if (inactiveUnselectedDrawable == null || activeSelectedDrawable == null || activeUnselectedDrawable == null || inactiveSelectedDrawable == null)
        {
            LayerDrawable ld = (LayerDrawable) DisplayUtils.getDrawable(getContext(), R.drawable.quick_poll_active_unselected);
            final GradientDrawable gd = (GradientDrawable) ld.findDrawableByLayerId(R.id.layer);

            final Integer color = ViewUtils.getBrandColor(this);
            gd.setStroke(DisplayUtils.dpToPx(getContext(), 1.0f), color);
            inactiveUnselectedDrawable = (LayerDrawable) DisplayUtils.getDrawable(getContext(), R.drawable.quick_poll_inactive_unselected);
            activeSelectedDrawable = (LayerDrawable) DisplayUtils.getDrawable(getContext(), R.drawable.quick_poll_active_selected);
            activeUnselectedDrawable = (LayerDrawable) DisplayUtils.getDrawable(getContext(), R.drawable.quick_poll_active_unselected);
            inactiveSelectedDrawable = (LayerDrawable) DisplayUtils.getDrawable(getContext(), R.drawable.quick_poll_inactive_selected);

            // Only the selected drawables get a tint: the brand color when active and primary gray
            // when inactive. The unselected ones keep their resource colors.
            activeSelectedDrawable.setTint(ViewUtils.getBrandColor(this));
            inactiveSelectedDrawable.setTint(getResources().getColor(R.color.primary_gray));

            stateDrawables = new LayerDrawable[]{inactiveSelectedDrawable, inactiveUnselectedDrawable, activeSelectedDrawable, activeUnselectedDrawable};

            // Text colors by state: white for both selected states, the disabled color for
            // inactive unselected, and the brand color for active unselected.
            stateColors = new Integer[]{
                    ContextCompat.getColor(getContext(), R.color.white),
                    ContextCompat.getColor(getContext(), R.color.disabled),
                    ContextCompat.getColor(getContext(), R.color.white),
                    ViewUtils.getBrandColor(this)
            };
        }

        setStates(states);
        setDrawableForStates(stateDrawables);
        setColorForStates(stateColors);


        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableAttributes.quickPollButton, defStyle, 0);

        // Index 0 of the styleable set is the active flag and index 1 the inactive flag; the array
        // is recycled once both have been read.
        boolean activeState = a.getBoolean(0, false);
        if (activeState)
        {
            setActiveState(true);
        }

        boolean inActiveState = a.getBoolean(1, false);
        a.recycle();
        // Applied after the active flag, so if a layout sets both, the button ends in state 1.
        if (inActiveState)
        {
            setInactiveState(true);
        }
    }

    public void setActiveState(boolean checked)
    {
        // true gives state 3 and false gives state 2.
        setCurrentState(checked ? 3 : 2);
    }

    public void setInactiveState(boolean checked)
    {
        // true gives state 1 and false gives state 0.
        setCurrentState(checked ? 1 : 0);
    }

    /**
     * Flips between the paired states of the same group, 0 with 1 and 2 with 3; for example, an
     * active button in state 3 becomes state 2. Any other state resets to 0.
     */
    public void toggle()
    {
        int newState;
        int currentState = getCurrentState();
        switch (currentState)
        {
            case 0:
                newState = 1;
                break;
            case 1:
                newState = 0;
                break;
            case 2:
                newState = 3;
                break;
            case 3:
                newState = 2;
                break;
            default:
                newState = 0;
                break;
        }
        setCurrentState(newState);
    }
}
