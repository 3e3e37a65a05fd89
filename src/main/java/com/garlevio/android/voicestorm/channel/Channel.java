package com.garlevio.android.voicestorm.channel;

/**
 * The channel the add-channel picker is shown for (AddChannelPickerBinding's view model); the
 * bindings use it only as a type.
 */
public class Channel {
}
