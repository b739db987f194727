/*
 * Decides which entries the import browser lists: every directory, plus files whose extension is
 * in the activity's extensions collection.
 */
package com.Valrolio.contactsmanager;

import java.io.File;
import java.io.FileFilter;

class ImportExtensionFileFilter implements FileFilter {

    final ExplorerImport activity;

    ImportExtensionFileFilter(ExplorerImport activity) {
        this.activity = activity;
    }

    @Override
    public boolean accept(File file) {
        if (file.isDirectory()) {
            return true;
        } else {
            // The extension runs from the last dot, so "a.v2.cmng" yields ".cmng". A name with no
            // dot is rejected.
            return file.getName().contains(".") &&
                    this.activity.extensions.contains
                            (file.getName().substring
                                    (file.getName().lastIndexOf(".")));
        }
    }
}
