/*
 * Imports the device's contacts that have email addresses on a background AsyncTask, with a
 * horizontal progress dialog whose dismissal cancels the task. doInBackground walks the Contacts
 * table, and for each contact queries the Data table for its emails and its structured name,
 * adding one entry per email not already seen. onPostExecute dismisses the dialog and passes the
 * activity and the ImportResult to the FragmentCallback. The static helpers build "column = ?"
 * selections from name/value pairs and read cursor columns or rows into arrays.
 */
package com.garlevio.android.voicestorm.contacts;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.util.Log;

import com.garlevio.android.voicestorm.activity.FragmentCallback;
import com.garlevio.android.voicestorm.ArrayBuilder;
import com.garlevio.enterprise.sutter.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobileContacts {
    private static final String TAG = "j";

    /**
     * One entry per email address, so a contact with two emails gives two entries; displayName is
     * null when the contact has no name parts.
     */
    public static class ContactEntry {
        public String displayName;
        public String address;
    }

    /**
     * photoUris is keyed by email and also serves as the set of emails already imported.
     */
    public static class ImportResult {
        List<ContactEntry> entries = new ArrayList<>();
        Map<String, String> photoUris = new HashMap<>();
    }

    public static class ImportTask extends AsyncTask<Void, Integer, ImportResult> {
        ProgressDialog progressDialog;
        /**
         * The activity is held weakly; onPostExecute passes whatever get() returns to the
         * listener.
         */
        WeakReference<Activity> activityRef;
        FragmentCallback listener;

        public ImportTask(Activity activity, FragmentCallback listener) {
            this.listener = listener;
            activityRef = new WeakReference<>(activity);

            progressDialog = new ProgressDialog(activity);
            progressDialog.setIndeterminate(false);
            // A null number format hides the "current/max" text, leaving only the percentage.
            progressDialog.setProgressNumberFormat(null);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMessage(activity.getString(R.string.contacts_importing_mobile_contacts));
            // Every dismissal cancels the task, including the one in onPostExecute, which runs
            // after the result has been produced.
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ImportTask.this.cancel(true);
                }
            });
        }

        @Override
        protected ImportResult doInBackground(Void... params) {
            Activity activity = activityRef.get();
            ContentResolver cr = activity.getContentResolver();

            // Columns are read later by position: index 0 is _ID and index 3 is PHOTO_URI.
            Cursor pCur = cr.query(
                    ContactsContract.Contacts.CONTENT_URI,
                    ArrayBuilder.arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.PHOTO_ID,
                            ContactsContract.Contacts.PHOTO_FILE_ID, ContactsContract.Contacts.PHOTO_URI,
                            ContactsContract.Contacts.PHOTO_THUMBNAIL_URI), null, null, null);

            ImportResult result = new ImportResult();

            if (pCur != null && pCur.moveToFirst()) {
                do {
                    String contactId = pCur.getString(0);
                    // Selects Data rows with the email mime type and this contact id, through
                    // queryWithArgs.
                    Cursor emailCur = queryData(cr,
                            ArrayBuilder.arrayOf(ContactsContract.CommonDataKinds.Email.DATA), ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
                            ContactsContract.CommonDataKinds.Email.CONTACT_ID, contactId);
                    String[] emails = getColumnByName(emailCur, ContactsContract.CommonDataKinds.Email.DATA);
                    emailCur.close();
                    // In a do-while, continue jumps to the loop condition, so a contact without
                    // email is skipped and no progress is published for it.
                    if (emails == null || emails.length < 1) {
                        // no emails for this one
                        continue;
                    }

                    Cursor nameCur = queryData(cr,
                            ArrayBuilder.arrayOf(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                                    ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME,
                                    ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME),
                            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                            ContactsContract.CommonDataKinds.Email.CONTACT_ID, contactId);
                    // Given, middle and family name of the first name row, or an empty array when
                    // the contact has no such row.
                    String[] nameParts = getFirstRow(nameCur);
                    nameCur.close();

                    for (String email : emails) {
                        // An email shared by several contacts is kept once, under the first
                        // contact that has it.
                        if (!result.photoUris.containsKey(email)) {
                            ContactEntry entry = new ContactEntry();
                            StringBuilder displayName = new StringBuilder();
                            // Non-null parts are joined with single spaces: "Ada", null,
                            // "Lovelace" gives "Ada Lovelace".
                            for (String part : nameParts) {
                                if (part != null) {
                                    if (displayName.length() > 0) {
                                        displayName.append(" ");
                                    }
                                    displayName.append(part);
                                }
                            }
                            if (displayName.length() > 0) {
                                entry.displayName = displayName.toString();
                            } else {
                                entry.displayName = null;
                            }
                            entry.address = email;
                            result.entries.add(entry);
                            result.photoUris.put(email, pCur.getString(3));
                        }
                    }

                    // Percent of contacts processed: at position 4 of 10 the value is (4 + 1) *
                    // 100 / 10 = 50.
                    publishProgress((pCur.getPosition() + 1) * 100 / pCur.getCount());
                } while (pCur.moveToNext() && !isCancelled());
            }
            if (pCur != null) {
                pCur.close();
            }

            return result;
        }

        @Override
        protected void onCancelled(ImportResult result) {
        }

        @Override
        protected void onPostExecute(ImportResult result) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            listener.invoke(activityRef.get(), result);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            if (progressDialog != null) {
                progressDialog.setProgress(values[0]);
            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog.show();
        }
    }

    /**
     * Prepends the mimetype pair to the caller's name/value pairs, so args must also come in
     * pairs.
     */
    static Cursor queryData(ContentResolver resolver, String[] projection, String mimeType, String... args) {
        final ArrayBuilder<String> allArgs = ArrayBuilder.of("mimetype", mimeType);
        allArgs.add(args);
        return MobileContacts.queryWithArgs(resolver, ContactsContract.Data.CONTENT_URI,
                projection, allArgs.toArray());
    }

    /**
     * Reads column idx from every row into an array; an unexpected column count is only logged,
     * and a cursor with no rows gives an empty array.
     */
    static String[] getColumn(Cursor cursor, int idx) {
        final int cols = cursor.getColumnCount();
        if (cols < 1) {
            Log.w(TAG,"getColumn: no columns");
        }
        if (1 < cols) {
            Log.w(TAG,"getColumn: more columns available: " + cols);
        }

        final ArrayBuilder<String> result = ArrayBuilder.of();
        if (cursor.moveToFirst()) {
            do {
                result.add(cursor.getString(idx));
            } while (cursor.moveToNext());
        } else {
            Log.w(TAG,"getColumn: no rows");
        }
        return result.toArray();
    }

    static String[] getColumnByName(Cursor cursor, String colName) {
        return getColumn(cursor, cursor.getColumnIndex(colName));
    }

    /**
     * Reads every column of the first row only; further rows are logged and ignored.
     */
    static String[] getFirstRow(Cursor cursor) {
        final int cols = cursor.getColumnCount();
        if (cols < 1) {
            Log.w(TAG,"getFirstRow: no columns");
        }

        final ArrayBuilder<String> result = ArrayBuilder.of();
        if (cursor.moveToFirst()) {
            if (!cursor.isLast()) {
                Log.w(TAG,"getFirstRow: more rows available: " + cursor.getCount());
            }
            for (int idx = 0; idx < cols; ++idx) {
                result.add(cursor.getString(idx));
            }
        } else {
            Log.w(TAG,"getFirstRow: no rows");
        }
        return result.toArray();
    }

    /**
     * Joins the pairs with AND and binds the values as parameters: ("mimetype", "m", "contact_id",
     * "7") gives "mimetype = ? AND contact_id = ?" with arguments ["m", "7"]. An odd count fails
     * at args[i + 1].
     */
    static Cursor queryWithArgs(ContentResolver resolver, Uri uri, String[] projection, String... args) {
        final StringBuilder selection = new StringBuilder();
        final ArrayBuilder<String> selectionArgs = ArrayBuilder.of();
        for (int i = 0; i < args.length; i += 2 ) {
            if (selection.length() > 0) {
                selection.append(" AND ");
            }
            selection.append(args[i]).append(" = ?");
            selectionArgs.add(args[i+1]);
        }
        return resolver.query(uri, projection, selection.toString(), selectionArgs.toArray(), null);
    }
}
