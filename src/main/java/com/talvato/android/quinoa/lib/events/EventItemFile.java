/*
 * Buffers event lines in memory and appends them to one data file at a time, tracking how much has
 * been written so callers know when to start a new file. The file is either the current one
 * reported by IManageEventItemFiles or a new <prefix>_<uuid>.<ext> under the data directory, whose
 * name is saved back before creation. writeEntry buffers text in a StringWriter and appends it
 * through FileUtil once enough characters are pending. close flushes whatever remains and releases
 * the file.
 */
package com.talvato.android.quinoa.lib.events;

import android.util.Log;

import androidx.annotation.VisibleForTesting;

import com.talvato.android.quinoa.lib.helpers.FileUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringWriter;
import java.security.GeneralSecurityException;
import java.util.UUID;

/**
 * Manages overall lifecycle of a single event item file
 */

public class EventItemFile {
    /**
     * 3 MiB; after the constructor halves it, 3,145,728 bytes gives a cut-off of 1,572,864
     * characters.
     */
    public static final int MAX_FILE_SIZE_IN_BYTES = 3 * 1024 * 1024;

    /**
     * Number of pending buffered characters at which writeEntry appends the buffer to disk.
     */
    public static final int NUM_CHARACTERS_BEFORE_FLUSH = 3584;

    private EventItemFileDirectory dataDirectory;
    private EventItemFileTypes eventFileType;
    private IManageEventItemFiles iManageEventItemFiles;

    private final int cutOffNumCharactersPerFile;
    private final int numCharactersBeforeFlush;

    private File file;
    private long numCharactersWritten;
    private long numCharactersSinceLastFlush;

    private FileUtil fileUtil;

    private StringWriter writer;

    public EventItemFile(EventItemFileDirectory dataDirectory, EventItemFileTypes eventFileType,
                         IManageEventItemFiles manageDataFiles, int maxFileSizeInBytes, int numCharactersBeforeFlush) {
        this.dataDirectory = dataDirectory;
        this.eventFileType = eventFileType;
        this.iManageEventItemFiles = manageDataFiles;
        // Sizes are counted as two bytes per character
        this.cutOffNumCharactersPerFile = maxFileSizeInBytes / 2;
        this.numCharactersBeforeFlush = numCharactersBeforeFlush;
        this.fileUtil = new FileUtil();
    }

    /**
     * When resuming an existing file, its length seeds the written count, so a 4,000-byte file
     * counts as 2,000 characters toward the cut-off.
     */
    private void createStreamWriter() {
        writer = new StringWriter();
        // Sizes are counted as two bytes per character
        numCharactersWritten = file.length() / 2;
        numCharactersSinceLastFlush = 0;
    }

    /**
     * Any IOException is wrapped in a RuntimeException and clears file, so isFileLoaded reports
     * false. A path that already exists is not reopened; it ends in the wrapped
     * FileNotFoundException.
     */
    private void openOrCreateFile(String filename) {
        try {
            file = new File(filename);
            if (!file.exists()) {
                // Make sure parent directory exists
                File parent = file.getParentFile();

                if (parent == null) {
                    throw new FileNotFoundException("Unable to create directories: " + parent.getAbsolutePath());
                }

                // The mkdirs result is not checked; if the directory cannot be made, createNewFile
                // fails with an IOException that is wrapped below.
                parent.mkdirs();


                file.createNewFile();
                numCharactersWritten = 0;
                numCharactersSinceLastFlush = 0;
            } else {
                throw new FileNotFoundException("Unable to open file " + filename);
            }
        } catch (IOException ex) {
            file = null;
            throw new RuntimeException(ex);
        }
    }

    /**
     * A flush happens only when a writer is open; clearing file makes isFileLoaded false, so the
     * next load picks a file again.
     */
    public void close() throws IOException, GeneralSecurityException {
        if (writer != null) {
            flush();
            writer = null;
        }
        file = null;
    }

    /**
     * The name is saved through the manager before the file exists on disk. With open false, the
     * empty file is created and then released at once.
     */
    public void createNewFile(boolean open) {
        String filename = generateFileName();
        iManageEventItemFiles.saveCurrentFileName(filename);
        openOrCreateFile(filename);

        if (open) {
            createStreamWriter();
        } else {
            try {
                close();
            } catch (Exception e) {
                Log.e("EventItemFile", "Error closing file", e);
            }
        }
    }

    /**
     * True when there is no file, the file has vanished from disk, or the written count has
     * reached the cut-off.
     */
    public boolean fileCanBeClosed() {
        return file == null || !file.exists() || numCharactersWritten >= cutOffNumCharactersPerFile;
    }

    /**
     * Expects both writer and file to be set; the whole buffer is appended and then replaced with
     * an empty one.
     */
    public void flush() throws IOException, GeneralSecurityException {
        fileUtil.appendToFile(file, writer.toString());
        writer = new StringWriter();
        numCharactersSinceLastFlush = 0;
    }

    @VisibleForTesting
    public String generateFileName() {
        // <parentdirs>/<prefix>_<guid>.<ext>
        return dataDirectory.getPath() + File.separator + eventFileType.getPrefix() + "_" + UUID.randomUUID().toString() + "." + eventFileType.getExtension();
    }

    public File getFile() {
        return file;
    }

    @VisibleForTesting
    public long getNumCharactersSinceLastFlush() {
        return numCharactersSinceLastFlush;
    }

    @VisibleForTesting
    public long getNumCharactersWritten() {
        return numCharactersWritten;
    }

    public boolean isFileLoaded() {
        return file != null;
    }

    /**
     * Reuses the manager's current file when it has one, otherwise creates a new file and opens it
     * for writing.
     */
    public void loadExistingFileOrCreateNewFile() {
        file = iManageEventItemFiles.getCurrentFile();
        if (file == null) {
            createNewFile(true);
        } else {
            createStreamWriter();
        }
    }

    /**
     * Returns false without writing when no writer is open, such as after close or
     * createNewFile(false). Each line counts as its length plus one for the newline.
     */
    public boolean writeEntry(String value) {
        try {
            if (writer != null) {
                writer.write(value);
                writer.write("\n");
                int lineSize = value.length() + 1;

                // Example: 3,500 pending characters plus a 100-character line gives 3,600, which
                // is at least 3,584, so the buffer, including this line, is appended to the file.
                if (numCharactersSinceLastFlush + lineSize >= numCharactersBeforeFlush) {
                    flush();
                }
                numCharactersSinceLastFlush += lineSize;
                numCharactersWritten += lineSize;

                return true;
            }
            return false;
        } catch (Exception ex) {
            // Any failure drops the file reference, so the next caller reloads, and the error is
            // rethrown unchecked.
            file = null;
            throw new RuntimeException(ex);
        }
    }

}
