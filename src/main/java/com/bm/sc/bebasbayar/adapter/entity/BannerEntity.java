/*
 * Describes one banner. It is built from a remote image (optionally with a url) or from a drawable
 * resource id. title and link are set afterwards by setters. The class is Serializable, and
 * toString lists all five fields.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public class BannerEntity implements Serializable {

    /**
     * image and url are declared together, and the two-string constructor fills both.
     */
    public String image, url;
    public String title;
    public String link;

    /**
     * drawres stays 0 when the banner is built from an image string. image stays null when it is
     * built from a resource id.
     */
    public int drawres;

    public BannerEntity() {
        super();
    }

    public BannerEntity(String image) {
        super();

        this.image = image;
    }

    /**
     * This overload is chosen for an int argument and the String one for text, so the argument
     * type decides which field is set.
     */
    public BannerEntity(int drawres) {
        super();

        this.drawres = drawres;
    }

    public BannerEntity(String image, String url) {
        super();

        this.image = image;
        this.url = url;
    }

    @NotNull
    @Override
    public String toString() {
        // Unset strings print as the text null, and an unset drawres prints as 0.
        return  "BannerEntity{" +
                "image='" + image + '\'' +
                ", url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", link='" + link + '\'' +
                ", drawres=" + drawres +
                '}';
    }

    public int getDrawres() {
        return drawres;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setDrawres(int drawres) {
        this.drawres = drawres;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
