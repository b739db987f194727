/*
 * A plain value object: every field is final, set once by the constructor and read back through
 * getters, with ordering by name alone.
 */
package com.Valrolio.contactsmanager;

/**
 * One row of the file explorers: a folder, a file or the parent entry. Sorted by name.
 */
class FileEntry implements Comparable<FileEntry> {

    private final String name;
    private final String type;
    private final String path;
    private final boolean folder;
    private final boolean parent;

    FileEntry(String name, String type, String path, boolean folder, boolean parent) {
        this.name = name;
        this.type = type;
        this.path = path;
        this.folder = folder;
        this.parent = parent;
    }

    public String getName() {
        return this.name;
    }

    public String getType() {
        return this.type;
    }

    public String getPath() {
        return this.path;
    }

    public boolean isFolder() {
        return this.folder;
    }

    /**
     * Returns the same flag as isFolder.
     */
    public boolean isDirectory() {
        return this.folder;
    }

    public boolean isParent() {
        return this.parent;
    }

    @Override
    public int compareTo(FileEntry other) {
        // Case is ignored, so "apps" sorts before "Data". The type and the folder and parent flags
        // play no part in the order.
        return this.name.compareToIgnoreCase(other.name);
    }
}
