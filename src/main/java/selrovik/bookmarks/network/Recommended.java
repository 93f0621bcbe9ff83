/*
 * A display model for one recommended app: its description, store link and decoded banner bitmap.
 * ConnectToServer builds one from each of the first three server entries, once the images have
 * loaded.
 */
package selrovik.bookmarks.network;

import android.graphics.Bitmap;

public class Recommended {

    //ID каждого рекомендованного приложения
    private Integer id;
    //Описание приложения
    private String description;
    //Ссылки на каждые приложения
    private String appLink;
    //Изображения или релиз-баннеры
    private Bitmap bitmap;

    /**
     * The id is not set here and stays null until setId is called. The bitmap is null if its
     * download or decoding failed.
     */
    public Recommended(String description, String appLink, Bitmap bitmap) {
        this.description = description;
        this.appLink = appLink;
        this.bitmap = bitmap;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAppLink() {
        return appLink;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
