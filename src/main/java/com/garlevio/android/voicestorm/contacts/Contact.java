/*
 * Represents an invitee identified by one e-mail address; it can be used as a mention in the rich
 * user editor and passed in a Parcel. Both public constructors go through one private constructor
 * that derives id, name, email and detail from a display name and an address; the Parcel
 * constructor feeds it the values writeToParcel wrote. Equality and hash code rest on the address,
 * ignoring case.
 */
package com.garlevio.android.voicestorm.contacts;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;

import androidx.annotation.NonNull;

import com.garlevio.android.voicestorm.customviews.RichUserEditorView;

import java.util.Locale;

/**
 * A person to invite: one e-mail address, from the device's contacts or typed in. Two contacts
 * with the same address (in any case) are the same contact, and share their id.
 */
public class Contact implements RichUserEditorView.UserMention {
    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    public long id;
    /** The display name, or the address when the contact has none. */
    public SpannableString name;
    public SpannableString email;
    /** The address under the name, or null when the name is the address. */
    public SpannableString detail;
    public String photoUri;
    public boolean matchesFilter = true;
    public boolean invited;

    public Contact(String email) {
        this(null, email, null);
    }

    public Contact(MobileContacts.ContactEntry entry, String photoUri) {
        this(entry.displayName, entry.address, photoUri);
    }

    private Contact(String displayName, String address, String photoUri) {
        id = address.toLowerCase(Locale.ROOT).hashCode();
        email = new SpannableString(address);
        name = new SpannableString(displayName != null ? displayName : address);
        // Only a contact with a display name has a detail; writeToParcel later uses that to tell
        // whether name was a real display name.
        detail = displayName != null ? new SpannableString(address) : null;
        this.photoUri = photoUri;
    }

    private Contact(Parcel in) {
        // Reads in the order writeToParcel writes: display name, address, photo URI, then the
        // invited flag. matchesFilter is not written and comes back true.
        this(in.readString(), in.readString(), in.readString());
        invited = in.readInt() != 0;
    }

    @Override
    public long getMentionId() {
        return id;
    }

    @NonNull
    @Override
    public String getTextForDisplayMode(@NonNull MentionDisplayMode mode) {
        // NONE shows no text; every other mode shows the name.
        return mode == MentionDisplayMode.NONE ? "" : name.toString();
    }

    @NonNull
    @Override
    public MentionDeleteStyle getDeleteStyle() {
        return MentionDeleteStyle.FULL_DELETE;
    }

    @Override
    public int getSuggestibleId() {
        // The cast loses nothing, because id came from an int hash.
        return (int) id;
    }

    @Override
    public String getSuggestiblePrimaryText() {
        return name.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Contact && email.toString().equalsIgnoreCase(((Contact) o).email.toString());
    }

    @Override
    public int hashCode() {
        return (int) id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A name that only repeats the address is written as null, so the rebuilt contact again
        // takes its name from the address and has no detail.
        dest.writeString(detail != null ? name.toString() : null);
        dest.writeString(email.toString());
        dest.writeString(photoUri);
        dest.writeInt(invited ? 1 : 0);
    }
}
