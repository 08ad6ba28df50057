/*
 * Filters an array of files down to a list of the non-null entries that match an optional pattern,
 * with IOUtils.contains deciding each match.
 */
package com.microblink;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.core.Timberland;
import com.microblink.core.internal.IOUtils;
import com.microblink.core.internal.Mapper;
import com.microblink.core.internal.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class FileMapper implements Mapper<List<File>, File[]> {

    private static final String TAG = "FileMapper";

    @Nullable
    private final String pattern;

    /**
     * A null or empty pattern turns off filtering, so every non-null file is kept.
     */
    public FileMapper(@Nullable final String pattern) {
        this.pattern = pattern;
    }

    @Override
    @Nullable
    public List<File> transform(@NonNull final File[] files) {
        // An empty array, like any exception while filtering, gives null rather than an empty
        // list, while a non-empty array with no matches gives an empty list.
        if (files.length > 0) {
            try {
                final List<File> list = new ArrayList<>();
                for (final File file : files) {
                    if (file != null && (StringUtils.isNullOrEmpty(pattern) || IOUtils.contains(file, pattern))) {
                        list.add(file);
                    }
                }
                return list;
            } catch (Exception e) {
                Timberland.e(e);
                return null;
            }
        }

        return null;
    }

}
