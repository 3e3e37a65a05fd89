package com.garlevio.android.voicestorm.submit;

/**
 * The submit form of the regular flow: categories in place of the manager's targets and settings.
 * It stands under SubmitViewModel.FRAGMENT_TAG, where the other submit screens return.
 */
public class PostInfo extends SubmitViewModel {

    @Override
    protected boolean isManagerForm() {
        return false;
    }
}
