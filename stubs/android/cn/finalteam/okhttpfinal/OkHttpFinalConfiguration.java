// Stand-in for the unavailable OkHttpFinal library: a configuration whose builder ignores every setting.
package cn.finalteam.okhttpfinal;

import java.util.List;

import javax.net.ssl.HostnameVerifier;

import okhttp3.Headers;
import okhttp3.Interceptor;

public class OkHttpFinalConfiguration {

    public static class Builder {

        public Builder setCommenParams(List<Part> params) {
            return this;
        }

        public Builder setCommenHeaders(Headers headers) {
            return this;
        }

        /**
         * Every setter here keeps nothing, unlike OkHttpFinal, whose builder stores each setting
         * for build.
         */
        public Builder setTimeout(long timeout) {
            return this;
        }

        public Builder setInterceptors(List<Interceptor> interceptors) {
            return this;
        }

        public Builder setHostnameVerifier(HostnameVerifier hostnameVerifier) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public OkHttpFinalConfiguration build() {
            return new OkHttpFinalConfiguration();
        }
    }
}
