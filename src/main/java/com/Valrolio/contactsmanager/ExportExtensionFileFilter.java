/*
 * Accepts directories and files whose text from the last dot onward, such as ".cmng", is an entry
 * of the explorer reached through the export listener's extensions. A name with no dot is accepted
 * only if it is a directory.
 */
package com.Valrolio.contactsmanager;

import java.io.File;
import java.io.FileFilter;

class ExportExtensionFileFilter implements FileFilter {
    final ExportDatabaseClickListener parent;

    ExportExtensionFileFilter(ExportDatabaseClickListener explorerStartClickListener) {
        this.parent = explorerStartClickListener;
    }

    @Override
    public boolean accept(File pathname) {
        return pathname.isDirectory() || (pathname.getName().contains(".") && this.parent.explorer.extensions.contains(pathname.getName().substring(pathname.getName().lastIndexOf("."))));
    }
}
