package unnamed;

/**
 * One entry of the server's RecomendedApps list.
 */
public class RecommendedApp {
    /**
     * A field that is never set stays null; the adapter shows app_name and opens app_link.
     */
    public String app_name;
    public String app_logo;
    public String app_logo2;
    public String app_logo3;
    public String app_link;
    public String app_type;
}
