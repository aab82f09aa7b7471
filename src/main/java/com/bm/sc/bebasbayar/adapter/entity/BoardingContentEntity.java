/*
 * Holds one content entry: an int resource id, an image URL string, a title, content text, a type
 * and an urtLottie string. The three-argument constructor sets only imgRsc, title and content,
 * leaving the other strings null. The empty constructor leaves every string null and imgRsc at 0,
 * so setters or direct field writes must fill them.
 */
package com.bm.sc.bebasbayar.adapter.entity;

public class BoardingContentEntity {

    public int imgRsc;
    public String urlImg;
    public String title;
    public String content;
    public String type;
    public String urtLottie;

    public BoardingContentEntity(int img, String title, String content) {
        this.imgRsc = img;
        this.title = title;
        this.content = content;

    }

    public BoardingContentEntity() {

    }

    public  String getUrtLottie() {
        return urtLottie;
    }

    public void setUrtLottie(String urtLottie) {
        this.urtLottie = urtLottie;
    }

    public String getContent() {
        return content;
    }

    public int getImgRsc() {
        return imgRsc;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrlImg() {
        return urlImg;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgRsc(int imgRsc) {
        this.imgRsc = imgRsc;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrlImg(String urlImg) {
        this.urlImg = urlImg;
    }
}
