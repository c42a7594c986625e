/*
 * Routes a single click by kind and casts owner and payload to the types that branch needs. Kind 0
 * stores the scene on the activity's view model and opens the rate-or-ad dialog, and kind 1
 * forwards the scene to a SceneListener. Any other kind handles the dialog's choice: it shows a
 * rewarded ad when one is loaded, or otherwise queues a no-ad message in a snackbar, and then
 * dismisses the dialog. The no-ad path finds a parent view, inflates a message layout, and
 * enqueues the message with the shared SnackbarManager while holding its lock.
 */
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

import com.google.android.gms.internal.ads.RewardedAd;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.qualano.alessio.livewallpapers4d.R;
import com.qualano.alessio.livewallpapers4d.SceneActivity;
import com.qualano.alessio.livewallpapers4d.data.Scene;

import snackbar.AccessibilityTimeouts;
import snackbar.ManagerCallback;
import snackbar.Snackbar;
import snackbar.SnackbarManager;
import snackbar.SnackbarRecord;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Ref;

/**
 * Handles three click roles chosen by kind: 0 expects a SceneActivity and a Scene, 1 a
 * SceneListener and a Scene, any other value a RateOrAdDialogFragment and an AlertDialog. Wrong types
 * throw ClassCastException.
 */
public final class SceneClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; decides which casts onClick applies to owner and payload.
     */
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

                // These are Kotlin null checks: if either cast value is null, the call throws
                // before any state changes.
                Intrinsics.checkNotNullParameter(sceneActivity, "this$0");
                Intrinsics.checkNotNullParameter(scene, "$scene");

                SceneViewModel viewModel = sceneActivity.sceneViewModel;
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it is never reached. The scene is stored only when sceneViewModel is set.
                if (viewModel != null) {
                    viewModel.currentScene = scene;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sceneViewModel");
                    throw null;
                }
                // Each click shows a new fragment under the tag RateOrAdDialogFragment.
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
                    // The listener is cast to SceneActivity, so a ChoiceListener of any other type
                    // throws ClassCastException.
                    SceneActivity sceneActivity = (SceneActivity) choiceListener;

                    RewardedAd rewardedAd = sceneActivity.rewardedAd;
                    // With rewardedAd loaded, it gets a RewardCallback and shows with a
                    // RewardListener, both sharing one request. Without it, a message layout is
                    // built and queued instead.
                    if (rewardedAd != null) {
                        // Each show gets a new BooleanRef, which starts as false. RewardCallback
                        // applies the wallpaper on dismissal only if the value has become true,
                        // and RewardListener receives the same reference.
                        Ref.BooleanRef request = new Ref.BooleanRef();
                        RewardCallback rewardCallback = new RewardCallback(sceneActivity, request);
                        // The full-screen callback is installed before show is called.
                        rewardedAd.callbacks.fullScreenCallback = rewardCallback;
                        rewardedAd.show(sceneActivity, new RewardListener(sceneActivity, 7, request));
                    } else {
                        View candidate = sceneActivity.findViewById(R.id.coordinator);
                        // The text is read before the walk, while candidate still points at the
                        // coordinator view. If that view is missing, findViewById returns null and
                        // this line throws NullPointerException.
                        CharSequence text = candidate.getResources().getText(R.string.no_ad_message);

                        // Walk up to a CoordinatorLayout or the content frame, remembering the last FrameLayout
                        ViewGroup parentGroup = null;
                        // Example: if the coordinator view is a FrameLayout inside another
                        // FrameLayout inside the content frame, parentGroup becomes the first,
                        // then the second, then the content frame, where the walk stops. If a
                        // CoordinatorLayout is met first, it is chosen at once.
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
                        // This happens only when no CoordinatorLayout or FrameLayout was found
                        // anywhere up the chain.
                        if (parentGroup == null) {
                            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
                        }

                        Context context = parentGroup.getContext();
                        LayoutInflater inflater = LayoutInflater.from(context);
                        TypedArray array = context.obtainStyledAttributes(Snackbar.CONTENT_STYLE_ATTRS);
                        // The styled layout needs both attributes to resolve to a resource. If
                        // either is missing (-1), the plain message layout is used.
                        int firstStyle = array.getResourceId(0, -1);
                        int secondStyle = array.getResourceId(1, -1);
                        // recycle releases the TypedArray after the two ids are read, so it must
                        // not be used afterwards.
                        array.recycle();
                        // The layout is inflated with parentGroup for its layout parameters but is
                        // not attached (false); the Snackbar is then built around it.
                        SnackbarContentLayout layout = (SnackbarContentLayout) inflater.inflate(firstStyle != -1
                                && secondStyle != -1 ? R.layout.snackbar_message_styled : R.layout.snackbar_message, parentGroup, false);
                        Snackbar snackbar = new Snackbar(context, parentGroup, layout, layout);
                        ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText(text);
                        // -1 is not -2, so the check below sends it through recommendedTimeout on
                        // API 29 and above and leaves it as -1 on older versions.
                        snackbar.duration = -1;

                        SnackbarManager manager = SnackbarManager.getInstance();
                        int duration = snackbar.duration;
                        // -2 passes through unchanged. Any other value takes the recommended timeout on
                        // API 29 and above.
                        if (duration == -2) {
                            duration = -2;
                        } else if (Build.VERSION.SDK_INT >= 29) {
                            duration = AccessibilityTimeouts.recommendedTimeout(snackbar.accessibilityManager, duration);
                        }
                        // The manager identifies this snackbar by this callback in both the
                        // current and the next records.
                        ManagerCallback managerCallback = snackbar.managerCallback;
                        Object lock = manager.lock;
                        // The current and next snackbars are read and replaced only while holding
                        // the manager's lock.
                        synchronized (lock) {
                            // If this callback is current, only its duration changes, its pending
                            // handler messages are dropped, and its timeout is scheduled again.
                            if (manager.isCurrentSnackbar(managerCallback)) {
                                SnackbarRecord current = (SnackbarRecord) manager.currentSnackbar;
                                current.duration = duration;
                                ((Handler) manager.handler).removeCallbacksAndMessages(current);
                                manager.scheduleTimeout((SnackbarRecord) manager.currentSnackbar);
                            } else {
                                SnackbarRecord next = (SnackbarRecord) manager.nextSnackbar;
                                // If this snackbar is already queued next, only its duration is
                                // updated, so queuing it twice never creates a second record.
                                if (next != null && next.callback.get() == managerCallback) {
                                    ((SnackbarRecord) manager.nextSnackbar).duration = duration;
                                } else {
                                    // Otherwise it replaces whatever was queued next.
                                    manager.nextSnackbar = new SnackbarRecord(duration, managerCallback);
                                }
                                SnackbarRecord current = (SnackbarRecord) manager.currentSnackbar;
                                // With no current entry, or when cancelling it finds it gone, current
                                // is cleared and the next one shows.
                                if (current == null || !manager.cancelSnackbar(current, 4)) {
                                    manager.currentSnackbar = null;
                                    manager.showNextSnackbar();
                                }
                            }
                        }
                    }
                    // The dialog is dismissed whether the ad was shown or the message was queued.
                    dialog.dismiss();
                    return;
                }
                // Reached only when fragment.listener is null. The call always throws, so throw
                // null is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
        }
    }
}
