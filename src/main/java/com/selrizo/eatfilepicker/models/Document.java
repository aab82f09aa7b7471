/*
 * Model of one document file that extends BaseFile with a display size string, a MIME type and a
 * FileType category. Its title is computed from the last segment of the path, and equality and
 * hashing rest on the numeric id alone.
 */
package com.selrizo.eatfilepicker.models;

import com.selrizo.eatfilepicker.utils.FilePickerUtils;

import java.io.File;

public class Document extends BaseFile {
    public String size;
    public String mimeType;
    public FileType fileType;

    public Document() {
        // Starts with id 0 and no path or title; a path must be set before getTitle or isThisType
        // are called.
        super(0, null, null);
    }

    public Document(int id, String path, String title) {
        super(id, path, title);
    }

    public String getTitle() {
        // The title comes from the path, not from the value stored by setTitle; for example
        // "/sdcard/Docs/report.pdf" gives "report.pdf". A null path makes the File constructor
        // throw NullPointerException.
        File f = new File(getPath());
        return f.getName();
    }

    public void setTitle(String title) {
        this.name = title;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public FileType getFileType() {
        return fileType;
    }

    public void setFileType(FileType fileType) {
        this.fileType = fileType;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getPath() {
        return this.path;
    }

    @Override
    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Document)) return false;
        Document document = (Document) o;
        // Only ids are compared, so two documents with the same id but different paths are equal;
        // hashCode returns the same id to stay consistent with this.
        return id == document.id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    public boolean isThisType(String[] types) {
        // Matching the path against the given types is left to FilePickerUtils.contains, which
        // decides what counts as a match.
        return FilePickerUtils.contains(types, getPath());
    }
}
