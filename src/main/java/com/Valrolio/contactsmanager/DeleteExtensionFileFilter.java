/*
 * Accepts directories, and any file whose name has a dot and whose last extension, dot included,
 * is in the explorer's extensions list; notes.tar.cmng yields ".cmng". The comparison is exact and
 * case-sensitive.
 */
package com.Valrolio.contactsmanager;

import java.io.File;
import java.io.FileFilter;

class DeleteExtensionFileFilter implements FileFilter {
    final DeleteFileClickListener parent;

    DeleteExtensionFileFilter(DeleteFileClickListener deleteFileClickListener) {
        this.parent = deleteFileClickListener;
    }

    @Override
    public boolean accept(File pathname) {
        return pathname.isDirectory() || (pathname.getName().contains(".") && this.parent.explorer.extensions.contains(pathname.getName().substring(pathname.getName().lastIndexOf("."))));
    }
}
