/*
 * Carries a mentioned user's id, name and display prefix, all fixed at construction, through the
 * rich editor and through parcels. writeToParcel and CREATOR must keep the same field order,
 * userId, name, prefix, or a restored mention gets its fields mixed up.
 */
package com.garlevio.android.voicestorm.discussions;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.garlevio.android.voicestorm.customviews.RichUserEditorView;

/**
 * A user mentioned in a comment: shown as "@name", written to the server as @[User:id:name].
 * A message's recipients are shown by name alone (an empty prefix).
 */
public class MyMention implements RichUserEditorView.UserMention {
    public static final Creator<MyMention> CREATOR = new Creator<MyMention>() {
        @Override
        public MyMention createFromParcel(Parcel in) {
            return new MyMention(in.readLong(), in.readString(), in.readString());
        }

        @Override
        public MyMention[] newArray(int size) {
            return new MyMention[size];
        }
    };

    private final long userId;
    private final String name;
    private final String prefix;

    public MyMention(long userId, String name) {
        this(userId, name, "@");
    }

    public MyMention(long userId, String name, String prefix) {
        this.userId = userId;
        this.name = name;
        this.prefix = prefix;
    }

    @Override
    public long getMentionId() {
        return userId;
    }

    /** The token the server stores for this mention. */
    public String toToken() {
        // For user 42 named Jo this gives @[User:42:Jo]; the prefix plays no part.
        return "@[User:" + userId + ":" + name + "]";
    }

    @NonNull
    @Override
    public String getTextForDisplayMode(@NonNull MentionDisplayMode mode) {
        // NONE gives an empty string; any other mode gives prefix and name, as in @Jo, or just Jo
        // with an empty prefix.
        return mode == MentionDisplayMode.NONE ? "" : prefix + name;
    }

    @NonNull
    @Override
    public MentionDeleteStyle getDeleteStyle() {
        return MentionDeleteStyle.FULL_DELETE;
    }

    @Override
    public int getSuggestibleId() {
        // The cast keeps only the low 32 bits, so ids above 2147483647 wrap to other values.
        return (int) userId;
    }

    @NonNull
    @Override
    public String getSuggestiblePrimaryText() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(userId);
        dest.writeString(name);
        dest.writeString(prefix);
    }
}
