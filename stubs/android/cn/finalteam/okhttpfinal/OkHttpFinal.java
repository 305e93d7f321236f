// Stand-in for the unavailable OkHttpFinal library: accepts its configuration and does nothing with it.
package cn.finalteam.okhttpfinal;

public class OkHttpFinal {

    private static final OkHttpFinal INSTANCE = new OkHttpFinal();

    public static OkHttpFinal getInstance() {
        return INSTANCE;
    }

    public void init(OkHttpFinalConfiguration configuration) {
    }
}
