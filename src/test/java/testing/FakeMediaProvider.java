/*
 * Stands in for MediaStore in Robolectric tests. register attaches one instance under the media
 * authority, so ContentResolver calls on any MediaStore URI land here. Inserted rows all go to one
 * in-memory SQLite table, whatever the URI. openFile maps a row's URI to a cache file by its last
 * path segment, so bytes written through the resolver can be read back or checked through file.
 * update addresses a single row by the id at the end of its URI.
 */
package testing;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;

/**
 * The device's media provider for tests (Robolectric has none): image rows in SQLite, each row's
 * bytes in a file. Every volume shares one table, as on a device.
 */
public class FakeMediaProvider extends ContentProvider {
    private SQLiteDatabase db;

    /**
     * Builds the provider, runs onCreate and registers it for MediaStore.AUTHORITY. Call it before
     * the code under test touches MediaStore.
     */
    public static FakeMediaProvider register() {
        return Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, so each registered instance starts with no rows
        // and nothing outlives it.
        db = SQLiteDatabase.create(null);
        // _id INTEGER PRIMARY KEY makes SQLite hand out ids 1, 2, 3 and so on. An insert naming a
        // column missing from this list fails.
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _display_name TEXT, mime_type TEXT,"
                + " width INTEGER, height INTEGER, relative_path TEXT, is_pending INTEGER,"
                + " date_added INTEGER, datetaken INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // Any path containing "/thumbnails" gets an empty cursor with the asked-for columns, so
        // nothing is read from the table.
        if (uri.getPath().contains("/thumbnails")) {
            return new MatrixCursor(projection); // no thumbnails: readers open the image
        }
        // Selection and arguments go straight to SQLite while the URI's volume and id are ignored.
        // A query on an item URI therefore returns every row the selection allows, not just that
        // item.
        return db.query("images", projection, selection, args, null, null, order);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // db.insert returns -1 when the insert fails, which yields a URI ending in /-1. Otherwise,
        // the first insert on .../images/media gives .../images/media/1.
        return ContentUris.withAppendedId(uri, db.insert("images", null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // The row comes only from the URI's last segment; selection and args are ignored. An item
        // URI such as .../media/3 updates row 3. A collection URI ends in "media", which matches
        // no _id, so it returns 0.
        return db.update("images", values, "_id = ?", new String[]{uri.getLastPathSegment()});
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return "image/*";
    }

    /** The bytes written for a row. */
    public File file(Uri uri) {
        // The file is tied to the URI's last segment only, so .../media/7 maps to cache/media-7 on
        // any volume. It exists only once openFile has created it.
        return new File(getContext().getCacheDir(), "media-" + uri.getLastPathSegment());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        try {
            // MODE_CREATE is always added, so opening a row that was never written creates an
            // empty file instead of failing.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode)
                    | ParcelFileDescriptor.MODE_CREATE);
        } catch (java.io.FileNotFoundException e) {
            // This override declares no checked exception, so a FileNotFoundException reaches
            // callers as an IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
