/*
 * A Gson model for one entry of the server's JSON list. Fields marked with @Expose are read when
 * Gson is set to skip fields without that annotation.
 */
package selrovik.bookmarks.network;

import com.google.gson.annotations.Expose;

import selrovik.bookmarks.Constants;

public class RecommendedServer {
    //ID каждого рекомендованного приложения
    @Expose
    private Integer id;
    //Описание приложения
    @Expose
    private String description;
    //Ссылки на каждые приложения
    @Expose
    private String appLink;
    //Полное наименование изображения или релиз-баннера с сервера
    @Expose
    private String imageName;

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

    /**
     * This returns a full image URL, not the stored name. For example, the name "a.png" gives
     * SERVER_ADDRESS + "img/a.png", which ConnectToServer passes to new URL. A null name gives a
     * URL ending in "img/null".
     */
    public String getImageName() {
        return Constants.SERVER_ADDRESS + "img/" + imageName;
    }

    /**
     * This stores the bare name, so reading it back through getImageName returns it with the
     * server prefix attached.
     */
    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
}
