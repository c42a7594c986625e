package app.ui;

import wallpaper.scene.SceneViewModel;
import app.ui.rating.ChoiceListener;
import app.ui.rating.RateOrAdDialogFragment;
import app.ui.reward.RewardListener;
import app.ui.scenes.SceneListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.internal.ads.gb;
import com.google.android.gms.internal.ads.vb;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.qualano.alessio.livewallpapers4d.R;
import com.qualano.alessio.livewallpapers4d.SceneActivity;
import com.qualano.alessio.livewallpapers4d.data.Scene;

import f3.i;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Ref;

/**
 * Handles three click roles chosen by kind: 0 expects a SceneActivity and a Scene, 1 a
 * SceneListener and a Scene, any other value a RateOrAdDialogFragment and an AlertDialog. Wrong types
 * throw ClassCastException.
 */
public final class SceneClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public SceneClickListener(final Object pOwner, final int pKind, final Object pPayload) {
        kind = pKind;
        owner = pOwner;
        payload = pPayload;
    }

    @Override
    public void onClick(final View view) {
        switch (kind) {
            case 0: {
                SceneActivity sceneActivity = (SceneActivity) owner;
                Scene scene = (Scene) payload;

                Intrinsics.checkNotNullParameter(sceneActivity, "this$0");
                Intrinsics.checkNotNullParameter(scene, "$scene");

                SceneViewModel viewModel = sceneActivity.sceneViewModel;
                // An unset view model throws UninitializedPropertyAccessException naming
                // "sceneViewModel". The throw null is never reached.
                if (viewModel != null) {
                    // Stored before the dialog opens, so anything reading currentScene after the
                    // choice sees this scene.
                    viewModel.currentScene = scene;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sceneViewModel");
                    throw null;
                }
                RateOrAdDialogFragment rateOrAdDialogFragment = new RateOrAdDialogFragment();
                FragmentManager supportFragmentManager = sceneActivity.getSupportFragmentManager();
                rateOrAdDialogFragment.show(supportFragmentManager, "RateOrAdDialogFragment");

                break;
            }
            case 1: {
                SceneListener clickListener
                        = (SceneListener) owner;
                Scene scene = (Scene) payload;

                Intrinsics.checkNotNullParameter(clickListener, "$clickListener");
                clickListener.onSceneClick(scene);

                break;
            }
            default: {
                RateOrAdDialogFragment fragment = (RateOrAdDialogFragment) owner;
                AlertDialog dialog = (AlertDialog) payload;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ChoiceListener choiceListener = fragment.listener;
                if (choiceListener != null) {
                    // Any ChoiceListener that is not a SceneActivity throws ClassCastException.
                    SceneActivity sceneActivity = (SceneActivity) choiceListener;

                    gb rewardedAd = sceneActivity.rewardedAd;
                    // With rewardedAd loaded, its c.s gets a RewardCallback and b runs with a
                    // RewardListener, both sharing one request. Without it, a message layout is
                    // built and queued instead.
                    if (rewardedAd != null) {
                        Ref.BooleanRef request = new Ref.BooleanRef();
                        RewardCallback rewardCallback = new RewardCallback(sceneActivity, request);
                        rewardedAd.c.s = rewardCallback;
                        rewardedAd.b(sceneActivity, new RewardListener(sceneActivity, 7, request));
                    } else {
                        View candidate = sceneActivity.findViewById(R.id.coordinator);
                        CharSequence text = candidate.getResources().getText(R.string.no_ad_message);

                        // Walk up to a CoordinatorLayout or the content frame, remembering the last FrameLayout
                        ViewGroup parentGroup = null;
                        // Stops at the first CoordinatorLayout or content frame. Otherwise the
                        // outermost FrameLayout wins. Example: a view inside FrameLayout A inside
                        // FrameLayout B, with no content frame, ends on B.
                        while (true) {
                            if (candidate instanceof CoordinatorLayout) {
                                parentGroup = (ViewGroup) candidate;
                                break;
                            }
                            if (candidate instanceof FrameLayout) {
                                if (candidate.getId() == android.R.id.content) {
                                    parentGroup = (ViewGroup) candidate;
                                    break;
                                }
                                parentGroup = (ViewGroup) candidate;
                            }
                            ViewParent parent = candidate.getParent();
                            candidate = parent instanceof View ? (View) parent : null;
                            if (candidate == null) {
                                break;
                            }
                        }
                        // Reached only when neither the view nor any ancestor is a
                        // CoordinatorLayout or FrameLayout.
                        if (parentGroup == null) {
                            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
                        }

                        Context context = parentGroup.getContext();
                        LayoutInflater inflater = LayoutInflater.from(context);
                        TypedArray array = context.obtainStyledAttributes(i.B);
                        // -1 marks an attribute missing from the theme; both must be set to pick
                        // the first layout.
                        int firstStyle = array.getResourceId(0, -1);
                        int secondStyle = array.getResourceId(1, -1);
                        // Both values are read before recycling, since the array must not be used
                        // afterwards.
                        array.recycle();
                        SnackbarContentLayout layout = (SnackbarContentLayout) inflater.inflate(firstStyle != -1
                                && secondStyle != -1 ? R.layout.snackbar_message_styled : R.layout.snackbar_message, parentGroup, false);
                        i snackbar = new i(context, parentGroup, layout, layout);
                        ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView().setText(text);
                        snackbar.k = -1;

                        vb manager = vb.c();
                        int duration = snackbar.k;
                        // -2 passes through unchanged. Any other value goes through Y3.r_2.b on
                        // API 29 and above.
                        if (duration == -2) {
                            duration = -2;
                        } else if (Build.VERSION.SDK_INT >= 29) {
                            duration = Y3.r_2.b(snackbar.A, duration);
                        }
                        f3.d_2 managerCallback = snackbar.t;
                        Object lock = manager.s;
                        // manager.u and manager.v are read and replaced only while holding
                        // manager.s.
                        synchronized (lock) {
                            // If this callback is current, only its duration changes, its pending
                            // handler messages are dropped, and i runs on it.
                            if (manager.e(managerCallback)) {
                                f3.k_2 current = (f3.k_2) manager.u;
                                current.b = duration;
                                ((Handler) manager.t).removeCallbacksAndMessages(current);
                                manager.i((f3.k_2) manager.u);
                            } else {
                                f3.k_2 next = (f3.k_2) manager.v;
                                // Matched by identity, so a pending entry for the same callback is
                                // updated in place instead of duplicated.
                                if (next != null && next.a.get() == managerCallback) {
                                    ((f3.k_2) manager.v).b = duration;
                                } else {
                                    manager.v = new f3.k_2(duration, managerCallback);
                                }
                                f3.k_2 current = (f3.k_2) manager.u;
                                // With no current entry, or when b(current, 4) is false, current
                                // is cleared and l runs.
                                if (current == null || !manager.b(current, 4)) {
                                    manager.u = null;
                                    manager.l();
                                }
                            }
                        }
                    }
                    // The dialog is dismissed in both the ad and the message branches.
                    dialog.dismiss();
                    return;
                }
                // A null listener throws before dismissal, leaving the dialog open.
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
        }
    }
}
