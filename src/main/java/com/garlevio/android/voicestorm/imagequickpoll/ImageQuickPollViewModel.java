package com.garlevio.android.voicestorm.imagequickpoll;

import com.garlevio.dscore.ui.components.DialogProvider;
import com.garlevio.dsapi.v1.type.DsApiOption;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.dsapi.v1.type.DsApiQuestionWithOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The options of an image poll: the post, its first question and the option pictures.
 */
public class ImageQuickPollViewModel {
    public final DsApiPost post;
    public final DsApiQuestionWithOptions question;

    public ImageQuickPollViewModel(DsApiPost post) {
        this.post = post;
        this.question = post.survey.questions.get(0);
    }

    /** The option pictures to show enlarged, as wide as the screen. */
    public DialogProvider.ImageItem createImageItem(int screenWidth) {
        List<String> urls = new ArrayList<>();
        for (DsApiOption option : question.options) {
            urls.add(option.imageUrl);
        }
        return new DialogProvider.ImageItem(urls, screenWidth);
    }
}
