package ads;

/**
 * The ad networks a Publicidad's adsName can name. DUMMY stands for any other name.
 */
public enum AdType {
    ADMOB,
    ADMOB_TOP,
    APPODEAL,
    STARTAPP,
    FACEBOOK,
    /**
     * An adsName such as the tests' NO_SUCH_NETWORK ends up here.
     */
    DUMMY
}
