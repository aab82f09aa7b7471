/*
 * Holds a picked file's id, path and name, with accessors for id and path only.
 */
package com.selrizo.eatfilepicker.models;

public class BaseFile {
    protected int id;
    protected String name;
    protected String path;

    /**
     * The arguments come as id, path, name, unlike the field order.
     */
    public BaseFile(int id, String path, String name) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
