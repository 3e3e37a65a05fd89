package com.garlevio.android.voicestorm.channel;

/**
 * What the channel selection screen does on its clicks (ChannelsSelectBinding's `channel`): the
 * select-all check box and the button below the list.
 */
public interface ChannelsViewModel {
    void onCheckBoxClick();

    void onButtonClick();
}
