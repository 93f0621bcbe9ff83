package selrovik.bookmarks;

/**
 * Store package ids used for the fallback recommendation slots, and the base URL of the
 * recommendation server: the system property bookmarks.server, when set, points it elsewhere.
 */
public class Constants {
    public static final String SERVER_ADDRESS = System.getProperty("bookmarks.server", "http://203.0.113.10:8080/recommended/");
    public static final String RECOMMENDED1 = "selrovik.chancellery";
    public static final String RECOMMENDED2 = "selrovik.ideasld";
    public static final String RECOMMENDED3 = "truefunapps.notebook";
}
