// Stand-in for the unavailable OkHttpFinal library: a common request parameter (the app only makes an empty list of them).
package cn.finalteam.okhttpfinal;

public class Part {
}
