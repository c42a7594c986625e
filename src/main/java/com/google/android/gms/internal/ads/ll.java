package com.google.android.gms.internal.ads;

import android.content.Context;

import dynamic.WrappedObject;

public final class ll implements ShowableAd {
  public final int kind;
  public final AdapterHolder holder;

  public ll(AdapterHolder holder, int kind) {
    this.kind = kind;
    this.holder = holder;
  }

  @Override
  public final void show(boolean immersiveMode, Context context, ShowListener listener) throws ShowException {
    // kind picks the action: 0 passes a wrapped context to the adapter, and any other value shows
    // with no context.
    switch (kind) {
      case 0:
        RewardedVideoAdapter rewardedVideo = (RewardedVideoAdapter) holder.adapter;
        try {
          rewardedVideo.setImmersiveMode(immersiveMode);
          try {
            rewardedVideo.remote.showVideo(new WrappedObject(context));
          } catch (Throwable e) {
            // Any throwable from the remote call is wrapped, then rethrown as ShowException carrying the
            // original cause.
            throw new RemoteAdapterException(e);
          }
          break;
        } catch (RemoteAdapterException e) {
          throw new ShowException(e.getCause());
        }
      default:
        RewardedVideoAdapter remoteRequest = (RewardedVideoAdapter) holder.adapter;
        try {
          remoteRequest.setImmersiveMode(immersiveMode);
          try {
            remoteRequest.remote.showVideo();
          } catch (Throwable e) {
            throw new RemoteAdapterException(e);
          }
        } catch (RemoteAdapterException ex) {
          // Only the non-zero branch logs before rethrowing.
          AdsLog.warn("Cannot show rewarded video.", ex);
          throw new ShowException(ex.getCause());
        }
    }
  }
}
