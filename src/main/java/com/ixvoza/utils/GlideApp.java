package com.ixvoza.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

import java.util.Collections;

/**
 * Entry of the GlideRequests API, written by hand in the form of Glide's generated GlideApp (the
 * annotation processor is not run, see GlideRequest). Its requests live as long as the app.
 */
public final class GlideApp {
  private static GlideRequests requests;

  private GlideApp() {
  }

  @NonNull
  public static synchronized GlideRequests with(@NonNull Context context) {
    if (requests == null) {
      Context app = context.getApplicationContext();
      Lifecycle started = new Lifecycle() {
        @Override
        public void addListener(@NonNull LifecycleListener listener) {
          listener.onStart();
        }

        @Override
        public void removeListener(@NonNull LifecycleListener listener) {
        }
      };
      requests = new GlideRequests(Glide.get(app), started, Collections::<RequestManager>emptySet, app);
    }
    return requests;
  }
}
