package com.garlevio.android.voicestorm.dialog;

/**
 * A dialog a view asks its screen to show: a title and a message.
 */
public class DialogRequest {
    public final String title;
    public final String message;

    public DialogRequest(String title, String message) {
        this.title = title;
        this.message = message;
    }
}
