/*
 * Robolectric unit tests that build each helper directly, drive one entry point and read the
 * outcome from a TaskCompletionSource's task, a listener's recorded fields or a shared holder. The
 * remote-call tests share one RemoteClient and build calls through the call helper, and the
 * crash-bridge test links two EventBus instances. The ad tests feed Parcels or a remote double,
 * and the last test drives a coroutine with runBlocking.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.RemoteException;

import adsclient.AdErrorParcel;

import app.ads.coroutines.AdLoadContinuationKt;
import app.ads.coroutines.AdLoader;
import app.api.common.RemoteClient;
import app.api.internal.RequestInfo;
import app.api.listeners.ListenerHolder;
import app.crashlytics.NativeCrashBridge;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.Il;
import com.google.android.gms.internal.ads.RewardedVideoAdapter;
import com.google.android.gms.internal.ads.NativeAdMapperProxy;
import com.google.android.gms.internal.ads.NativeAdMapper;
import com.google.android.gms.internal.ads.ShowException;
import com.google.android.gms.internal.ads.AdapterHolder;
import com.google.android.gms.internal.ads.ll;
import com.google.android.gms.internal.ads.CompletionNotifier;
import com.google.android.gms.internal.ads.MapperHolder;
import com.google.android.gms.internal.ads.AdLoadListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import dispatch.EventBus;

import dynamic.WrappedObject;

import events.OpenSessionEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric supplies working Binder, Parcel and PendingIntent objects, which these tests create
 * on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class EmbeddedServicesTest {
    /**
     * A single client instance, so the first test can check by identity that the caller received
     * exactly it.
     */
    private final RemoteClient client = new RemoteClient();

    /**
     * The caller sits in the inner RequestInfo; tests that only call onStatus or onComplete pass a
     * null caller, since none is run.
     */
    private static ResolvingCall call(RemoteCaller caller, TaskCompletionSource source) {
        return new ResolvingCall(0, new RequestInfo(null, new RequestInfo(caller, null, false), false), source,
                new ListenerHolder(null));
    }

    @Test
    public void resolvingCallRunsTheCallerAndReportsEachOutcome() throws Exception {
        TaskCompletionSource done = new TaskCompletionSource();
        // A caller that succeeds with the client it was given should leave that client as the
        // task's result.
        call((client, source) -> source.setResult(client), done).run(new ClientContext(client));
        assertSame(client, done.getTask().getResult());

        // A RemoteException from the caller is expected to fail the task with an ApiException
        // carrying status code 19 and the exception's message.
        TaskCompletionSource remote = new TaskCompletionSource();
        call((client, source) -> {
            throw new RemoteException("gone");
        }, remote).run(new ClientContext(client));
        Status status = ((ApiException) remote.getTask().getException()).getStatus();
        assertEquals(19, status.getStatusCode());
        assertEquals("gone", status.getStatusMessage());

        // Any other exception is expected to fail the task as is, the same object and not wrapped.
        TaskCompletionSource runtime = new TaskCompletionSource();
        IllegalStateException failure = new IllegalStateException();
        call((client, source) -> {
            throw failure;
        }, runtime).run(new ClientContext(client));
        assertSame(failure, runtime.getTask().getException());

        // DeadObjectException is a RemoteException subclass, yet it is expected to escape run
        // instead of failing the task.
        assertThrows(DeadObjectException.class, () -> call((client, source) -> {
            throw new DeadObjectException();
        }, new TaskCompletionSource()).run(new ClientContext(client)));
        // Code 2, combined with a RequestInfo whose flag is true and no listener holder, is
        // rejected already in the constructor.
        assertThrows(IllegalArgumentException.class, () -> new ResolvingCall(2,
                new RequestInfo(null, null, true), new TaskCompletionSource(), null));

        TaskCompletionSource resolvable = new TaskCompletionSource();
        // FLAG_IMMUTABLE is set because recent Android versions refuse a PendingIntent that
        // declares no mutability.
        PendingIntent resolution = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent(),
                PendingIntent.FLAG_IMMUTABLE);
        // A status that carries a resolution intent should fail the task with
        // ResolvableApiException, from which a caller could start that intent.
        call(null, resolvable).onStatus(new Status(6, "resolve", resolution));
        assertTrue(resolvable.getTask().getException() instanceof ResolvableApiException);
    }

    @Test
    public void completionRecordsCachedResultsUntilTheTaskCompletes() {
        TaskCompletionSource source = new TaskCompletionSource();
        CompletionNotifier notifier = new CompletionNotifier();
        // With the flag true, the source is expected to be recorded in the notifier's
        // pendingCalls, mapped to TRUE.
        call(null, source).onComplete(notifier, true);
        assertEquals(Boolean.TRUE, notifier.pendingCalls.get(source));
        // Completing the task should remove the entry, so the map does not keep finished calls.
        source.setResult("done");
        assertFalse(notifier.pendingCalls.containsKey(source));
    }

    @Test
    public void unregisterCompletesWithFalseAndFailsOnAStoredEntry() throws Exception {
        TaskCompletionSource source = new TaskCompletionSource();
        // With nothing stored in the listener map, unregistering completes with false.
        new UnregisterCall(source).run(new ClientContext(client));
        assertEquals(Boolean.FALSE, source.getTask().getResult());

        ClientContext registered = new ClientContext(client);
        // The test stores a String under the null key and expects a ClassCastException: thrown
        // directly from getRequiredFeatures, and caught by run and set on the task.
        registered.notifyListenerMap.put(null, "listener");
        assertThrows(ClassCastException.class, () -> new UnregisterCall(source).getRequiredFeatures(registered));
        TaskCompletionSource failing = new TaskCompletionSource();
        new UnregisterCall(failing).run(registered);
        assertTrue(failing.getTask().getException() instanceof ClassCastException);
    }

    @Test
    public void theCrashBridgeDefersToItsComponentOnceProvided() {
        EventBus bus = new EventBus();
        NativeCrashBridge bridge = new NativeCrashBridge(bus);
        // Until a component is provided, the bridge answers with the EMPTY session and reports no
        // session, but openSession is still accepted.
        assertSame(NativeCrashBridge.EMPTY, bridge.getSession("s1"));
        assertFalse(bridge.hasSession("s1"));
        bridge.openSession("s1", 42L, null);

        EventBus componentBus = new EventBus();
        NativeCrashBridge component = new NativeCrashBridge(componentBus);
        // Providing the component should make it the delegate and forward the earlier openSession
        // call to the component's bus, where the test finds it at index 1 of the waiting list.
        bus.provide(component);
        assertSame(component, bridge.delegate.get());
        assertEquals("s1", ((OpenSessionEvent) componentBus.waiting.get(1)).sessionId);
    }

    /**
     * Installs a fresh listener in the holder so reports can be read from its fields afterwards.
     */
    private static AdLoadListener listener(AdapterHolder holder) {
        AdLoadListener listener = new AdLoadListener();
        holder.listener = listener;
        return listener;
    }

    @Test
    public void theNativeCallbackDispatchesEachCode() throws Exception {
        MapperHolder mapperHolder = new MapperHolder();
        AdapterHolder holder = new AdapterHolder();
        AdLoadListener listener = listener(holder);
        Il callback = new Il(mapperHolder, holder);
        String descriptor = "com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper";
        Binder local = new Binder();
        NativeAdMapper mapper = () -> local;
        // attachInterface makes queryLocalInterface on this binder return the mapper for that
        // descriptor, so one parcel carries a binder with a local interface and the other a bare
        // binder without one.
        local.attachInterface(mapper, descriptor);
        for (Binder binder : new Binder[] {local, new Binder()}) {
            Parcel data = Parcel.obtain();
            data.writeStrongBinder(binder);
            // Rewinds the parcel so reading starts at the written binder rather than past the end
            // of the data.
            data.setDataPosition(0);
            assertTrue(callback.dispatchTransaction(1, data, Parcel.obtain()));
        }
        assertTrue(mapperHolder.mapper instanceof NativeAdMapperProxy);
        assertEquals(2, listener.loaded);

        Parcel message = Parcel.obtain();
        message.writeString("no fill");
        message.setDataPosition(0);
        callback.dispatchTransaction(2, message, Parcel.obtain());
        assertEquals("no fill", listener.failureMessage);

        // The error request is an int written before the AdErrorParcel's own fields, and its reply
        // parcel is kept to check afterwards that something was written back.
        Parcel error = Parcel.obtain();
        error.writeInt(1);
        new AdErrorParcel(3, "internal").writeToParcel(error, 0);
        error.setDataPosition(0);
        Parcel reply = Parcel.obtain();
        callback.dispatchTransaction(3, error, reply);
        assertEquals("internal", listener.error.message);
        assertTrue(reply.dataSize() > 0);

        Parcel unknownReply = Parcel.obtain();
        assertFalse(callback.dispatchTransaction(9, Parcel.obtain(), unknownReply));
        assertEquals(0, unknownReply.dataSize());
    }

    @Test
    public void theRewardedVideoShowsByKindAndWrapsRemoteFailures() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<Object> shown = new ArrayList<>();
        AdapterHolder holder = new AdapterHolder();
        // The remote double records what the wrapping overload receives and makes the no-argument
        // overload throw, so the two show paths can be told apart through one holder.
        holder.adapter = new RewardedVideoAdapter(new RewardedVideoAdapter.Remote() {
            public void showVideo(WrappedObject wrapped) {
                shown.add(wrapped.object);
            }

            public void showVideo() throws RemoteException {
                throw new RemoteException("dead");
            }
        });
        new ll(holder, 0).show(true, context, null);
        assertEquals(List.of(context), shown);
        assertTrue(((RewardedVideoAdapter) holder.adapter).immersiveMode);
        // A RemoteException from the double is expected to reach the test wrapped, as the cause of
        // a ShowException.
        ShowException error = assertThrows(ShowException.class, () -> new ll(holder, 1).show(false, context, null));
        assertEquals("dead", error.getCause().getMessage());
    }

    @Test
    public void loadAdsCollectsTheSourceIntoTheLoader() throws Exception {
        AdLoader loader = new AdLoader(FlowKt.flowOf("first", "second"));
        // runBlocking drives the suspend loadAds on this thread until it returns, so both flow
        // values are collected before the assertion.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> AdLoadContinuationKt.getLoadAds(loader).invoke(scope, continuation));
        assertEquals(List.of("first", "second"), loader.getLoaded());
    }
}
