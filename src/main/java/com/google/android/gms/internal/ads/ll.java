package com.google.android.gms.internal.ads;

import android.content.Context;

import dynamic.WrappedObject;

public final class ll implements eh {
  public final int s;
  public final dl t;

  public ll(dl holder, int op) {
    s = op;
    t = holder;
  }

  @Override
  public final void e(boolean immersiveMode, Context context, Sf listener) throws dh {
    // s picks the action: 0 passes a wrapped context to s3, and any other value calls a0 with no
    // context.
    switch (s) {
      case 0:
        Io rewardedVideo = (Io) t.b;
        try {
          rewardedVideo.b(immersiveMode);
          try {
            rewardedVideo.a.s3(new WrappedObject(context));
          } catch (Throwable e) {
            // Any throwable from the remote call is wrapped, then rethrown as dh carrying the
            // original cause.
            throw new Co(e);
          }
          break;
        } catch (Co e) {
          throw new dh(e.getCause());
        }
      default:
        Io remoteRequest = (Io) t.b;
        try {
          remoteRequest.b(immersiveMode);
          try {
            remoteRequest.a.a0();
          } catch (Throwable e) {
            throw new Co(e);
          }
        } catch (Co ex) {
          // Only the non-zero branch logs before rethrowing.
          A9.r("Cannot show rewarded video.", ex);
          throw new dh(ex.getCause());
        }
    }
  }
}
