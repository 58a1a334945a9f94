/*
 * Opens a content URI as a file descriptor. The cancellation signal can abort a slow provider, and
 * a missing file raises FileNotFoundException.
 */
package app.compat;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;

public final class DocumentFiles {
    private DocumentFiles() {}

    public static ParcelFileDescriptor openDescriptor(ContentResolver resolver, Uri uri, String mode,
            CancellationSignal signal) throws FileNotFoundException {
        return resolver.openFileDescriptor(uri, mode, signal);
    }
}
