/*
 * Keeps directories and any file whose text from the last dot onward, such as ".cmng" in
 * backup.cmng, exactly matches an entry of the explorer's extensions list.
 */
package com.Valrolio.contactsmanager;

import java.io.File;
import java.io.FileFilter;

class ExtensionFileFilter implements FileFilter {
    final ExplorerExport explorer;

    ExtensionFileFilter(ExplorerExport explorerExport) {
        this.explorer = explorerExport;
    }

    @Override
    public boolean accept(File pathname) {
        return pathname.isDirectory() || (pathname.getName().contains(".") && this.explorer.extensions.contains(pathname.getName().substring(pathname.getName().lastIndexOf("."))));
    }
}
