/*
 * Exercises AdActionRunnable, a Runnable whose constructor arguments decide what run() does.
 * Depending on the pair it is given, it notifies listeners, forwards a value to a callback, sends
 * a bridge event, places native-ad views, initialises adapters or settles a future or task. Each
 * test builds the SDK objects by hand, wires recording lambdas into them, calls run() on the test
 * thread and then checks the calls list, the logs or the target objects. resetSdkState runs before
 * every test, so the shared flag store, settings object, context and reports list start from known
 * values even after a test has changed them.
 */
package app.ads.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.c0_2;

import com.google.android.gms.ads.internal.util.f_2;
import com.google.android.gms.internal.ads.c3_2;
import com.google.android.gms.internal.ads.h1_2;
import com.google.android.gms.internal.ads.j0_2;
import com.google.android.gms.internal.ads.k1_2;
import com.google.android.gms.internal.ads.m1_2;
import com.google.android.gms.internal.ads.m2_2;
import com.google.android.gms.internal.ads.m_2;
import com.google.android.gms.internal.ads.n0_2;
import com.google.android.gms.internal.ads.o3_2;
import com.google.android.gms.internal.ads.o6_2;
import com.google.android.gms.internal.ads.s0_2;
import com.google.android.gms.internal.ads.t1_2;
import com.google.android.gms.internal.ads.v1_2;
import com.google.android.gms.internal.ads.w0_2;
import com.google.android.gms.internal.ads.x0_2;
import com.google.android.gms.internal.ads.y0_2;
import com.google.android.gms.internal.ads.zzanm;
import com.google.android.gms.internal.ads.zzbcz;
import com.google.android.gms.internal.ads.zzblv;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

import adsinternal.ActiveViewTracker;
import adsinternal.AdChoicesIcon;
import adsinternal.AdLoadListener;
import adsinternal.AdRequestRunner;
import adsinternal.AdResponseData;
import adsinternal.AdapterConfig;
import adsinternal.AdapterEntry;
import adsinternal.AdapterWrapper;
import adsinternal.EventHandler;
import adsinternal.FlagStore;
import adsinternal.Flags;
import adsinternal.FutureListener;
import adsinternal.Handlers;
import adsinternal.ImageProto;
import adsinternal.NativeAdContainer;
import adsinternal.NativeAdRenderer;
import adsinternal.NativeImage;
import adsinternal.RemoteAdCallback;
import adsinternal.RemoteCallbackHolder;
import adsinternal.ReportProto;
import adsinternal.RequestState;
import adsinternal.ScriptEngine;
import adsinternal.SignalCallback;
import adsinternal.SignalData;
import adsinternal.SignalHandler;
import adsinternal.SignalResponse;
import adsinternal.SignalTaskOwner;
import adsinternal.VideoEventBridge;
import adsinternal.VideoPlayerAdapter;
import adsinternal.WebViewOwner;
import adsinternal.WidgetTarget;
import async.ContinuationListener;
import audio.AudioEvents;
import decoding.DecoderStats;
import errors.AdFailure;
import holders.ValueHolder;
import services.AdServices;
import signals.SignalCollector;
import video.VideoEvents;
import views.AdOverlayLayout;
import work.WorkItem;
import wrapping.IValueHandle;
import wrapping.ValueHandle;

import xmaxsoft.floridalottery.R;

@RunWith(RobolectricTestRunner.class)
public class AdActionRunnableTest {

    /**
     * The application context Robolectric provides; the adapter recorder checks that this same
     * object is the one reaching initialize.
     */
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Receives whatever the recording lambdas get. JUnit makes a new test instance per method, so
     * each test starts with it empty and can assert exact positions.
     */
    final List<Object> calls = new ArrayList<>();

    @Before
    public void resetSdkState() {
        // FlagStore.instance is static and outlives a single test, and tests flip
        // VIDEO_METADATA_ENABLED and MEDIA_FALLBACK_ENABLED, so every flag goes back to its
        // default here.
        for (Flags flag : Flags.values()) {
            FlagStore.instance.values.put(flag, flag.defaultValue);
        }
        AdServices.instance.activityState.context = context;
        // A fresh settings object each time; later tests cast it back to f_2 to put their own
        // values into it.
        AdServices.instance.runtime.settings = new f_2();
        // Emptied so tests can assert the size and first entry of x0_2.reports counting from zero.
        x0_2.reports.clear();
    }

    @Test
    public void callbackTypesHandTheArgumentToTheNamedCallback() {
        CopyOnWriteArrayList<List<Object>> listeners = new CopyOnWriteArrayList<>(Arrays.asList(new ArrayList<>(), new ArrayList<>()));
        // The event adds each listener's own index to it. Both lists start empty and so are equal,
        // which makes indexOf order-sensitive. In list order the first becomes [0], then the
        // second, no longer equal to the first, finds index 1. In reverse order both would get
        // [0]. [[0],[1]] therefore proves in-order delivery.
        new AdActionRunnable(listeners, listener -> ((List<Object>) listener).add(listeners.indexOf(listener))).run();
        assertEquals(Arrays.asList(Arrays.asList(0), Arrays.asList(1)), listeners);

        AudioEvents.Dispatcher audio = new AudioEvents.Dispatcher();
        audio.listener = calls::add;
        DecoderStats stats = new DecoderStats();
        new AdActionRunnable(audio, stats).run();
        WorkItem item = new WorkItem();
        new AdActionRunnable((WorkItem.Callback) calls::add, item).run();
        VideoEvents.Dispatcher video = new VideoEvents.Dispatcher();
        video.listener = calls::add;
        // Even a null surface is forwarded to the listener, which is why a null sits third in the
        // expected list.
        new AdActionRunnable(video, (android.view.Surface) null).run();
        new AdActionRunnable(new ValueHolder((SignalCallback) calls::add), "signal").run();
        w0_2 task = new w0_2();
        o3_2 loader = new o3_2();
        task.k = loader;
        loader.d_4 = new w0_2();
        loader.d_4.k = (AdLoadListener) calls::add;
        zzbcz failure = new zzbcz(3, "no fill");
        // The only recorder in the w0_2 → o3_2 → w0_2 chain built above is the AdLoadListener at
        // its end, so the failure appearing in calls shows it was passed along the whole chain.
        new AdActionRunnable(task, failure).run();
        AdRequestRunner runner = new AdRequestRunner();
        RequestState state = new RequestState();
        state.listener = calls::add;
        runner.state = state;
        AdResponseData response = new AdResponseData();
        new AdActionRunnable(runner, response).run();
        c0_2 signalTask = new c0_2();
        signalTask.j = new SignalHandler() {
            @Override
            public void onSignalData(SignalData data) {
                calls.add(data);
            }

            @Override
            public void onError(Exception error) {
                calls.add(error);
            }
        };
        SignalData data = new SignalData();
        // The same c0_2 object is used with both values: a SignalData must reach onSignalData and
        // an Exception must reach onError, so the argument's type picks the handler method.
        new AdActionRunnable(signalTask, data).run();
        Exception error = new Exception();
        new AdActionRunnable(signalTask, error).run();
        // One entry per run above, in run order, each being exactly the argument that was passed
        // in.
        assertEquals(Arrays.asList(stats, item, null, "signal", failure, response, data, error), calls);

        VideoPlayerAdapter player = new VideoPlayerAdapter();
        // No listener is set yet, so this run must record nothing and must not throw.
        new AdActionRunnable(player, "ignored").run();
        player.listener = (k1_2) (what, message) -> calls.add(what + ": " + message);
        new AdActionRunnable(player, "decoder failed").run();
        assertEquals("ExoPlayerAdapter error: decoder failed", calls.get(calls.size() - 1));
        // Nine is the eight entries checked earlier plus the one error line; the run without a
        // listener added nothing.
        assertEquals(9, calls.size());
    }

    @Test
    public void remoteFailureGoesAsAParcelAndCallbackFailuresAreLoggedNotThrown() {
        RemoteCallbackHolder holder = new RemoteCallbackHolder();
        holder.callback = (RemoteAdCallback) calls::add;
        // The AdFailure is not passed on as it is: the callback gets a zzbcz carrying the same
        // code and message.
        new AdActionRunnable(holder, new AdFailure(3, "no fill")).run();
        zzbcz parcel = (zzbcz) calls.get(0);
        assertEquals(3, parcel.code);
        assertEquals("no fill", parcel.message);

        holder.callback = (RemoteAdCallback) failure -> {
            throw new RemoteException("gone");
        };
        // The callback throws RemoteException. run() must catch it and only log the "#007" line;
        // otherwise this test would end with the exception.
        new AdActionRunnable(holder, new AdFailure(0, "")).run();
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> "#007 Could not call remote method.".equals(log.msg)));

        new AdActionRunnable((EventHandler) calls::add, "event").run();
        // Index 1, because index 0 holds the parcel and the throwing remote callback added
        // nothing.
        assertEquals("event", calls.get(1));
        new AdActionRunnable((EventHandler) event -> {
            throw new IllegalStateException("handler");
        }, "event").run();
        // A handler's runtime exception is also swallowed. It leaves one report starting with the
        // EventEmitter.notify label, plus a log line.
        assertTrue(x0_2.reports.get(0).startsWith("EventEmitter.notify"));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> "Event emitter exception.".equals(log.msg)));
    }

    @Test
    public void bridgeTypesSendTheirEvents() throws Exception {
        t1_2 commands = new t1_2();
        commands.h = new VideoEventBridge();
        Map<String, String> command = new HashMap<>();
        command.put("action", "play");
        new AdActionRunnable(commands, command).run();
        // The map is serialised to JSON and sent under the pubVideoCmd name as one string: event
        // name, a space, then the JSON.
        assertEquals(Arrays.asList("pubVideoCmd {\"action\":\"play\"}"), commands.h.sent);

        ActiveViewTracker tracker = new ActiveViewTracker();
        tracker.webView = new VideoEventBridge();
        new AdActionRunnable(tracker, new JSONObject("{\"visible\":true}")).run();
        // A JSONObject goes out the same way, under AFMA_updateActiveView, with its text
        // unchanged.
        assertEquals(Arrays.asList("AFMA_updateActiveView {\"visible\":true}"), tracker.webView.sent);
    }

    @Test
    public void signalResponseIsQueuedAtTheHeadUnlessItIsNull() {
        SignalCollector collector = new SignalCollector();
        SignalResponse waiting = new SignalResponse(), first = new SignalResponse();
        new AdActionRunnable(collector, new SignalResponse[] {waiting}).run();
        new AdActionRunnable(collector, new SignalResponse[] {first, new SignalResponse()}).run();
        new AdActionRunnable(collector, new SignalResponse[] {null}).run();
        // Traced: after run one the queue is [waiting]; run two puts first at the head, giving
        // [first, waiting], while the array's second element is not queued; run three's null adds
        // nothing. That leaves two entries.
        assertEquals(2, collector.queue.a.size());
        assertSame(first, collector.queue.a.peekFirst().response);
        assertSame(waiting, collector.queue.a.peekLast().response);
    }

    @Test
    public void videoMetadataGoesToTheSinkOnlyWithTheFlagOnAndAFormat() throws Exception {
        VideoEventBridge bridge = new VideoEventBridge();
        ValueHolder host = new ValueHolder(new m1_2(bridge));
        zzanm format = new zzanm();
        format.s = 30f;
        format.i = 800;
        format.q = 1920;
        format.r = 1080;
        format.l = "video/mp4";
        format.m = "video/avc";
        format.j = "avc1";
        // A null format must send nothing whatever the flag says; only the flag-off case is
        // checked after the next run.
        new AdActionRunnable(host, (zzanm) null).run();
        FlagStore.instance.values.put(Flags.VIDEO_METADATA_ENABLED, false);
        new AdActionRunnable(host, format).run();
        // Neither the null format nor the flag-off run may reach the bridge.
        assertTrue(bridge.sent.isEmpty());

        FlagStore.instance.values.put(Flags.VIDEO_METADATA_ENABLED, true);
        new AdActionRunnable(host, format).run();
        String event = bridge.sent.get(0);
        // The event text is the name, one space and a JSON object; the substring below strips the
        // name to parse the values.
        assertTrue(event, event.startsWith("onMetadataEvent "));
        JSONObject values = new JSONObject(event.substring("onMetadataEvent ".length()));
        // Every value arrives as a string, so the float 30 becomes "30.0" and two of the integers
        // are joined as "1920x1080".
        assertEquals("30.0", values.get("frameRate"));
        assertEquals("800", values.get("bitRate"));
        assertEquals("1920x1080", values.get("resolution"));
        assertEquals("video/mp4", values.get("videoMime"));
        assertEquals("video/avc", values.get("videoSampleMime"));
        assertEquals("avc1", values.get("videoCodec"));
    }

    @Test
    public void contentFetchQueuesNewContentOnceSkipsTaggedViewsAndReportsFailures() {
        m_2 task = new m_2();
        task.t = "fetch-1";
        LinearLayout view = new LinearLayout(context);
        TextView text = new TextView(context);
        text.setText("lottery numbers");
        view.addView(text);
        new AdActionRunnable(task, view).run();
        // The second run sees the same view and text again and must not queue a second entry.
        new AdActionRunnable(task, view).run();
        assertEquals(1, task.k.c.size());
        // The queued entry holds the text gathered from the TextView inside the view.
        assertEquals("lottery numbers", task.k.c.get(0).text.toString());

        m_2 tagged = new m_2();
        tagged.t = "fetch-1";
        view.setTag(R.id.content_fetch_tag, "fetch-1");
        // The view now carries the content-fetch tag "fetch-1", and a task with that same value
        // skips it, so nothing is queued.
        new AdActionRunnable(tagged, view).run();
        assertTrue(tagged.k.c.isEmpty());

        m_2 failing = new m_2() {
            @Override
            public content.ContentCounts a(View root, com.google.android.gms.internal.ads.i_2 content) {
                throw new IllegalStateException("view gone");
            }
        };
        // This subclass's override throws. run() must not propagate it and must leave exactly one
        // report with the fetchContent label.
        new AdActionRunnable(failing, view).run();
        assertEquals(1, x0_2.reports.size());
        assertTrue(x0_2.reports.get(0).startsWith("ContentFetchTask.fetchContent"));
    }

    @Test
    public void webViewScriptAndEngineTypesActOnTheirTarget() {
        n0_2 holder = new n0_2();
        holder.h = new WebView(context);
        new AdActionRunnable(holder, "https://ads.test/page").run();
        // The string form loads the URL into the holder's WebView; Robolectric's shadow records
        // the last URL loaded.
        assertEquals("https://ads.test/page", shadowOf(holder.h).getLastLoadedUrl());

        WebViewOwner owner = new WebViewOwner();
        owner.webView = new WebView(context);
        // The one-argument form destroys the owner's WebView.
        new AdActionRunnable(owner).run();
        assertTrue(shadowOf(owner.webView).wasDestroyCalled());

        ScriptEngine engine = new ScriptEngine();
        new AdActionRunnable(new RemoteCallbackHolder(), engine).run();
        assertSame(Handlers.RESULT, engine.handlers.get("/result"));
        // Running the engine must register Handlers.RESULT under "/result" and then mark the
        // engine released.
        assertTrue(engine.released);

        new AdActionRunnable((adsinternal.ScriptRunner) calls::add, "run()").run();
        assertEquals(Arrays.asList("run()"), calls);

        // No assertion follows: the test passes here as long as run() throws nothing.
        new AdActionRunnable(new androidx.appcompat.widget.n_2(), new WidgetTarget()).run();
    }

    @Test
    public void screenshotIsAddedToTheReportAsAPngImage() {
        y0_2 reporter = new y0_2();
        // A 4×4 bitmap is enough, because only the presence of encoded bytes is checked, not their
        // content.
        new AdActionRunnable(reporter, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)).run();
        ReportProto report = (ReportProto) reporter.a.instance;
        assertEquals(1, report.images.size());
        ImageProto image = report.images.get(0);
        assertTrue(image.data.toByteArray().length > 0);
        assertEquals(ImageProto.FORMAT_PNG, image.format);
        // The bitmap must be stored as a single image marked as PNG and as coming from a
        // screenshot.
        assertEquals(ImageProto.SOURCE_SCREENSHOT, image.source);
    }

    /** An adapter that records its initialisations, or fails them. */
    AdapterEntry adapter(String name, boolean supported, boolean fails) {
        // Builds a registry entry whose adapter either throws from initialize or records name, ad
        // unit list and whether the handle unwraps to the test context, for example "A[unit1,
        // unit2]true".
        return new AdapterEntry(new AdapterWrapper(new AdapterWrapper.Adapter() {
            @Override
            public boolean supportsInitialization() {
                return supported;
            }

            @Override
            public void initialize(IValueHandle handle, c3_2 listener, List<String> adUnitIds) {
                if (fails) {
                    throw new IllegalStateException("broken");
                }
                calls.add(name + adUnitIds + (ValueHandle.unwrap(handle) == context));
            }
        }), new c3_2());
    }

    @Test
    public void adaptersAreInitialisedOnTheMainThreadOncePerClassWithTheirAdUnits() throws Exception {
        v1_2 initializer = new v1_2();
        initializer.h = context;
        initializer.j.b.set(new Object());
        // With a value put into initializer.j.b beforehand, this run is expected to record nothing
        // at all, not even the callback.
        new AdActionRunnable(initializer, () -> calls.add("callback")).run();
        assertTrue(calls.isEmpty());

        AdapterConfig config = new AdapterConfig();
        config.entries.add(new s0_2(Arrays.asList("Broken", "A"), "unit1"));
        config.entries.add(new s0_2(Arrays.asList("A", "Unsupported"), "unit2"));
        // Adapter names are listed per ad unit: A appears under both unit1 and unit2, Broken and
        // Unsupported under one each, and Released with a null unit.
        config.entries.add(new s0_2(Arrays.asList("Released"), null));
        ((f_2) AdServices.instance.runtime.settings).c.put("rewarded", config);
        initializer.k.entries.put("A", adapter("A", true, false));
        initializer.k.entries.put("Broken", adapter("Broken", true, true));
        initializer.k.entries.put("Unsupported", adapter("Unsupported", false, false));
        AdapterEntry released = adapter("Released", true, false);
        ((AdapterWrapper) released.wrapper).released = true;
        initializer.k.entries.put("Released", released);
        new AdActionRunnable(initializer, () -> calls.add("callback")).run();
        // The callback is recorded first. A is initialised once with both of its units collected.
        // Broken throws and is only logged, Unsupported reports no initialisation support, and
        // Released is marked released, so none of those three records anything.
        assertEquals(Arrays.asList("callback", "A[unit1, unit2]true"), calls);
        // The adapter name is quoted in the log line, and "rewarded" matches the key the config
        // was stored under.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("Failed to initialize rewarded video mediation adapter \"Broken\"")));

        AtomicReference<Throwable> thrown = new AtomicReference<>();
        // An exception thrown on another thread would not fail the test, so it is caught into
        // thrown and checked after join.
        Thread worker = new Thread(() -> {
            try {
                new AdActionRunnable(initializer, () -> { }).run();
            } catch (Throwable e) {
                thrown.set(e);
            }
        });
        worker.start();
        worker.join();
        // Thrown because run() was not on the main thread, which under Robolectric is the test
        // thread.
        assertEquals("Adapters must be initialized on the main thread.", thrown.get().getMessage());
    }

    NativeAdRenderer renderer() {
        NativeAdRenderer renderer = new NativeAdRenderer();
        // UI work runs inline instead of being posted, so the assertions can follow run()
        // directly.
        renderer.uiExecutor = Runnable::run;
        return renderer;
    }

    @Test
    public void adChoicesViewGoesIntoTheAssetGroupOrAnOverlayAndIsRegistered() {
        NativeAdRenderer renderer = renderer();
        renderer.config.adChoicesInAsset = true;
        renderer.assets.adChoicesIcon = new AdChoicesIcon();
        NativeAdContainer container = new NativeAdContainer(new FrameLayout(context), new FrameLayout(context));
        FrameLayout group = new FrameLayout(context);
        // A placeholder child, so the later count of 1 shows the ad-choices view replaced what was
        // there rather than being added beside it.
        group.addView(new View(context));
        container.assetViews.put("3011", group);
        new AdActionRunnable(renderer, container).run();
        assertEquals(1, group.getChildCount());
        View choices = group.getChildAt(0);
        assertTrue(choices instanceof j0_2);
        assertEquals("Ad choices", choices.getContentDescription());
        // The new view is also registered in assetViews under the container's ad-choices asset
        // name.
        assertSame(choices, container.assetViews.get(container.adChoicesAssetName));

        NativeAdRenderer overlaid = renderer();
        overlaid.assets.adChoicesView = new View(context);
        overlaid.adChoicesOptions = new zzblv();
        overlaid.adChoicesOptions.l = 2;
        NativeAdContainer plain = new NativeAdContainer(new FrameLayout(context), new FrameLayout(context));
        new AdActionRunnable(overlaid, plain).run();
        // Without adChoicesInAsset, the view goes into an AdOverlayLayout added as the overlay
        // frame's first child.
        AdOverlayLayout overlay = (AdOverlayLayout) plain.overlayFrame.getChildAt(0);
        assertSame(overlaid.assets.adChoicesView, overlay.getChildAt(0));
        int[] rules = ((RelativeLayout.LayoutParams) overlaid.assets.adChoicesView.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        // The overlaid view gets the bottom-alignment rule and is registered under the same asset
        // name as in the first case.
        assertSame(overlaid.assets.adChoicesView, plain.assetViews.get(plain.adChoicesAssetName));
    }

    @Test
    public void mediaIsPlacedWithVideoThenWithoutAndElseTheMainImageIsShown() {
        // The media asset name is taken from the first entry of m2_2.u instead of being written
        // out.
        String mediaAsset = (String) ((o6_2) m2_2.u).get(0);
        NativeAdRenderer renderer = renderer();
        renderer.videoView = new View(context);
        renderer.assets.videoHost = binder -> calls.add(binder.group);
        NativeAdContainer container = new NativeAdContainer(new FrameLayout(context), null);
        FrameLayout media = new FrameLayout(context);
        container.assetViews.put(mediaAsset, media);
        new AdActionRunnable(renderer, container).run();
        assertSame(renderer.videoView, media.getChildAt(0));
        // The video view fills the media group, and the video host's binder carries that same
        // group.
        assertEquals(Arrays.asList(media), calls);

        // Emptied so getChildAt(0) below can only see the view this run adds.
        media.removeAllViews();
        NativeAdRenderer withoutVideo = renderer();
        withoutVideo.mediaView = new View(context);
        withoutVideo.assets.mediaHost = binder -> calls.add(binder.container);
        new AdActionRunnable(withoutVideo, container).run();
        assertSame(withoutVideo.mediaView, media.getChildAt(0));
        // Without a video view, the media view is placed and the media host is handed the whole
        // container.
        assertSame(container, calls.get(1));

        FlagStore.instance.values.put(Flags.MEDIA_FALLBACK_ENABLED, false);
        withoutVideo.assets.mainImage = new NativeImage();
        withoutVideo.assets.mainImage.drawable = new ColorDrawable(0xff0000ff);
        new AdActionRunnable(withoutVideo, container).run();
        // The media view placed earlier is gone: the group holds only the main image, shown in a
        // new ImageView.
        assertEquals(1, media.getChildCount());
        ImageView image = (ImageView) media.getChildAt(0);
        assertSame(withoutVideo.assets.mainImage.drawable, image.getDrawable());
        assertEquals(ImageView.ScaleType.CENTER_INSIDE, image.getScaleType());
        // The image is centred inside the group at full width.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, image.getLayoutParams().width);
    }

    @Test
    public void settingsValueSettlesTheFutureOrFailsItWhenEmpty() throws Exception {
        ((f_2) AdServices.instance.runtime.settings).e = "signals";
        h1_2 future = new h1_2();
        new AdActionRunnable(new SignalTaskOwner(), future).run();
        // A non-empty settings value completes the future with that value.
        assertEquals("signals", future.get());

        ((f_2) AdServices.instance.runtime.settings).e = "";
        h1_2 failed = new h1_2();
        new AdActionRunnable(new SignalTaskOwner(), failed).run();
        // An empty string counts as no value, so the future is failed instead of being completed
        // with "".
        assertTrue(failed.isCompletedExceptionally());
    }

    FutureListener recorder() {
        return new FutureListener() {
            @Override
            public void onSuccess(Object result) {
                // Success is recorded as text and failure as the throwable itself, so tests can
                // assert identity; toString feeds the AdActionRunnable toString check.
                calls.add("success " + result);
            }

            @Override
            public void onFailure(Throwable failure) {
                calls.add(failure);
            }

            @Override
            public String toString() {
                return "recorder";
            }
        };
    }

    @Test
    public void futureListenerGetsExactlyOneOutcomeWithTheCauseUnwrapped() {
        h1_2 done = new h1_2();
        done.a("value");
        new AdActionRunnable(done, recorder()).run();
        h1_2 known = new h1_2();
        IOException knownFailure = new IOException("known");
        known.d(knownFailure);
        new AdActionRunnable(known, recorder()).run();
        IOException cause = new IOException("cause");
        FutureTask<Object> failing = new FutureTask<>(() -> {
            throw cause;
        });
        failing.run();
        // The FutureTask has already run and failed. The listener must get the IOException itself,
        // not the ExecutionException that get() throws around it.
        new AdActionRunnable(failing, recorder()).run();
        FutureTask<Object> canceled = new FutureTask<>(() -> "never");
        canceled.cancel(false);
        // A cancelled future gives onFailure a CancellationException.
        new AdActionRunnable(canceled, recorder()).run();
        // Four runs and four entries: each future produced exactly one outcome.
        assertEquals(4, calls.size());
        assertEquals(Arrays.asList("success value", knownFailure, cause), calls.subList(0, 3));
        assertTrue(calls.get(3) instanceof CancellationException);
        // The runnable's toString wraps the listener's own toString.
        assertEquals("AdActionRunnable{recorder}", new AdActionRunnable(done, recorder()).toString());
    }

    /**
     * Returns a task that has already completed, so a continuation can read its result at once
     * without waiting.
     */
    Task<Object> settled(Object result) {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }

    @Test
    public void continuationSettlesTheTargetFromItsTaskOrItsFailure() {
        TaskCompletionSource<Object> target = new TaskCompletionSource<>();
        new AdActionRunnable(new ContinuationListener(t -> settled((Integer) t.getResult() * 2), target), settled(21)).run();
        // The continuation doubles the settled 21 and returns a task for 42; the target ends with
        // that task's result.
        assertEquals(42, target.getTask().getResult());

        IOException cause = new IOException("cause");
        TaskCompletionSource<Object> unwrapped = new TaskCompletionSource<>();
        new AdActionRunnable(new ContinuationListener(t -> {
            throw new RuntimeExecutionException(cause);
        }, unwrapped), settled(1)).run();
        // A RuntimeExecutionException thrown by the continuation is unwrapped, so the target fails
        // with its IOException cause.
        assertSame(cause, unwrapped.getTask().getException());

        RuntimeExecutionException wrapper = new RuntimeExecutionException(new AssertionError());
        TaskCompletionSource<Object> wrapped = new TaskCompletionSource<>();
        new AdActionRunnable(new ContinuationListener(t -> {
            throw wrapper;
        }, wrapped), settled(1)).run();
        // A task's exception must be an Exception, so an Error cause cannot be unwrapped and the
        // wrapper itself is kept.
        assertSame(wrapper, wrapped.getTask().getException());

        TaskCompletionSource<Object> nothing = new TaskCompletionSource<>();
        new AdActionRunnable(new ContinuationListener(t -> null, nothing), settled(1)).run();
        // A continuation that returns null fails the target with this message instead of leaving
        // it unsettled.
        assertEquals("Continuation returned null", nothing.getTask().getException().getMessage());
    }

    @Test
    public void callableResultOrExceptionSettlesTheSource() {
        TaskCompletionSource<Object> result = new TaskCompletionSource<>();
        new AdActionRunnable(result, () -> "done").run();
        // The callable's return value becomes the source's result.
        assertEquals("done", result.getTask().getResult());

        Exception failure = new Exception("failed");
        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        new AdActionRunnable(failed, () -> {
            throw failure;
        }).run();
        // A thrown Exception is set on the source as it is.
        assertSame(failure, failed.getTask().getException());

        AssertionError error = new AssertionError("error");
        TaskCompletionSource<Object> wrapped = new TaskCompletionSource<>();
        new AdActionRunnable(wrapped, () -> {
            throw error;
        }).run();
        // An Error cannot be a task exception, so it arrives wrapped, with the error as the cause.
        assertSame(error, wrapped.getTask().getException().getCause());
    }
}
