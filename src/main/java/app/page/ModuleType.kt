/*
 * Pairs each CMS type string with a subtype. The same subtype appears under several types, such as
 * video under widget and list, and magazine under list and module, so a lookup by strings must
 * compare both fields.
 */
package app.page

/**
 * The module kinds a page can hold: the CMS "type" (widget, list or module; preview, live and post
 * for the match-centre content) and "subtype" strings that ModuleMapper matches, and that
 * ShowModule dispatches on.
 */
enum class ModuleType(val type: String, val subtype: String) {
    WIDGET_TITLE("widget", "title"),
    WIDGET_SUBTITLE("widget", "subtitle"),
    WIDGET_TEXT("widget", "text"),
    WIDGET_IMAGE("widget", "image"),
    /**
     * This shares the subtype "video" with LIST_VIDEO, and only the type tells them apart.
     */
    WIDGET_VIDEO("widget", "video"),
    WIDGET_CTA("widget", "cta"),
    WIDGET_SLIDER("widget", "slider"),
    WIDGET_SIGN_IN("widget", "sign_in"),
    WIDGET_GAM("widget", "gam"),
    LIST_NEWS("list", "news"),
    LIST_GALLERY("list", "gallery"),
    LIST_VIDEO("list", "video"),
    LIST_PLAYER("list", "player"),
    LIST_CALENDAR("list", "calendar"),
    LIST_FAN_DIRECTORY("list", "fan_directory"),
    LIST_CLUBS("list", "clubs"),
    LIST_COMPETITION_MATCH("list", "competition_match"),
    LIST_MAGAZINE("list", "magazine"),
    LIST_COMPETITION_PLAYERS("list", "competition_players"),
    MODULE_LATEST_VIDEO("module", "latest_video"),
    MODULE_LATEST_GALLERY("module", "latest_gallery"),
    MODULE_LATEST_NEWS("module", "latest_news"),
    MODULE_HERO("module", "hero"),
    MODULE_STORE("module", "store"),
    MODULE_CLASSIFICATION("module", "classification"),
    MODULE_CLASSIFICATION_COMPETITION("module", "classification_competition"),
    MODULE_PLAYERS("module", "players"),
    MODULE_GAMES("module", "games"),
    MODULE_BANNER("module", "banner"),
    MODULE_FORM("module", "form"),
    MODULE_CAROUSEL_CLUBS("module", "carousel_clubs"),
    MODULE_CAROUSEL_COMPETITION_MATCHES("module", "carousel_competition_matches"),
    MODULE_FOOTBALL_MATCHES_CURRENT_GAMEWEEK("module", "football_matches_current_gameweek"),
    MODULE_MAGAZINE("module", "magazine"),
    MODULE_STATS("module", "stats"),
    MODULE_FOOTBALL_HEADER("module", "football_header"),
    MODULE_FOOTBALL_CONTENT("module", "football_content"),
    /**
     * The three match-centre kinds have an empty subtype, so ModuleHeaderModels.of tells them
     * apart by the type field alone.
     */
    PREVIEW("preview", ""),
    LIVE("live", ""),
    POST("post", "");
}
